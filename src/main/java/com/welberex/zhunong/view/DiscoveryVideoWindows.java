/*
 * Shows a video full-screen in a transparent popup that wraps a caller-supplied player view with
 * back, play/pause, seek and time controls. It also tracks a stopped state. The caller pushes
 * position through setProgress, and can flip the controls to paused with setPause or to stopped
 * with setStop. After setStop, the next tap on either play control restarts the stored url with
 * startPlay instead of resuming. Until then, taps pause or resume the player. A tracking flag
 * keeps setProgress from moving the seek bar while the user drags it, and the seek happens on
 * release.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class DiscoveryVideoWindows extends PopupWindow {
    private ImageView mIvBackVertical;
    private ImageView mIvBackHorizontal;
    private ImageView mIvCenterPlay;
    private LinearLayout mLlBottom;
    private ImageView mIvPlay;
    private TextView mTvProgress;
    private TickSeekBar mSeekBar;
    private TextView mTvTotal;
    private ImageView mIvScale;
    private FrameLayout mFlContainer;
    private boolean mTotalSet = false;
    private boolean mTrackingSeekBar = false;
    /**
     * "1" means the player can be resumed or paused. "0" is set only by setStop and makes the next
     * play tap start url from scratch.
     */
    private String type = "1";
    private String url = "";


    public DiscoveryVideoWindows(Context context, final TXVodPlayer videoPlayer, TXCloudVideoView newPlayerView) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_discovery_videos, null);
        setContentView(contentView);

        mFlContainer = contentView.findViewById(R.id.fl_container);
        // Index 0 puts the player view beneath the overlay controls; dismiss removes whatever is
        // at index 0.
        mFlContainer.addView(newPlayerView, 0);
        mIvBackVertical = contentView.findViewById(R.id.iv_back_vertical);
        mIvBackHorizontal = contentView.findViewById(R.id.iv_back_horizontal);
        mIvCenterPlay = contentView.findViewById(R.id.iv_center_play);
        mLlBottom = contentView.findViewById(R.id.ll_bottom);
        mIvPlay = contentView.findViewById(R.id.iv_play);
        mTvProgress = contentView.findViewById(R.id.tv_progress);
        mSeekBar = contentView.findViewById(R.id.seek_bar);
        mTvTotal = contentView.findViewById(R.id.tv_total);
        mIvScale = contentView.findViewById(R.id.iv_scale);

        mIvBackVertical.setOnClickListener(v -> dismiss());
        mIvBackHorizontal.setOnClickListener(v -> dismiss());
        mIvScale.setOnClickListener(v -> dismiss());
        mIvCenterPlay.setOnClickListener(v -> {
            // In the stopped state, playback starts again from the stored url, and type goes back
            // to "1" so later taps resume or pause instead.
            if(type.equals("0")){
                type = "1";
                videoPlayer.startPlay(url);
                mIvPlay.setImageResource(R.drawable.window_discovery_video_pause_img);
                mIvPlay.setRotation(270);
                mIvCenterPlay.setVisibility(View.INVISIBLE);
            }else{
                videoPlayer.resume();
                mIvPlay.setImageResource(R.drawable.window_discovery_video_pause_img);
                mIvPlay.setRotation(270);
                mIvCenterPlay.setVisibility(View.INVISIBLE);
            }

        });
        // Same stopped-state check as the centre button, so either control restarts playback after
        // setStop.
        mIvPlay.setOnClickListener(v -> {
            if(type.equals("0")){
                type = "1";
                videoPlayer.startPlay(url);
                mIvPlay.setImageResource(R.drawable.window_discovery_video_pause_img);
                mIvPlay.setRotation(270);
                mIvCenterPlay.setVisibility(View.INVISIBLE);
            }else {
                // Decides from the player's reported state rather than from the icon currently
                // shown.
                if (videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                    mIvPlay.setImageResource(R.drawable.window_discovery_video_play_img);
                    mIvPlay.setRotation(0);
                    mIvCenterPlay.setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.resume();
                    mIvPlay.setImageResource(R.drawable.window_discovery_video_pause_img);
                    mIvPlay.setRotation(270);
                    mIvCenterPlay.setVisibility(View.INVISIBLE);
                }
            }
        });
        mSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                if (seekParams.fromUser) {
                    mTvProgress.setText(formatTime(seekParams.progress));
                }
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {
                // Blocks setProgress updates to the bar and label until the finger lifts.
                mTrackingSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {
                // One seek to the final thumb position on release.
                videoPlayer.seek(seekBar.getProgress());
                mTrackingSeekBar = false;
            }
        });
    }

    @Override
    public void dismiss() {
        // Detaches the caller's player view so it can be attached to a new parent later, since an
        // Android view may have only one parent.
        mFlContainer.removeViewAt(0);//Remove the newPlayerView.
        super.dismiss();
    }

    /**
     * Only the first call fixes the bar's maximum and the total label and makes the bottom bar
     * visible; later values of progressMax are ignored. Position updates are skipped while the
     * user is dragging.
     */
    public void setProgress(int progressMax, int progress) {
        if (!mTotalSet) {
            mTotalSet = true;
            mTvTotal.setText(formatTime(progressMax));
            mSeekBar.setMax(progressMax);
            mLlBottom.setVisibility(View.VISIBLE);
        }
        if (!mTrackingSeekBar) {
            mTvProgress.setText(formatTime(progress));
            mSeekBar.setProgress(progress);
        }
    }

    private String formatTime(int progress) {
        // Minutes and seconds from a count of seconds, zero-padded below 10: 65 gives "01:05".
        // Values of 0 or below give an empty string.
        if (progress > 0) {
            long min = progress / 60;
            long second = progress % 60;
            return (min < 10 ? "0" + min : min) + ":" + (second < 10 ? "0" + second : second);
        }
        return "";
    }

    /**
     * Only switches the controls to the paused look; it leaves type unchanged and makes no player
     * call, so the next play tap goes through the isPlaying check.
     */
    public void setPause() {
        mIvCenterPlay.setVisibility(View.VISIBLE);
        mIvPlay.setImageResource(R.drawable.window_discovery_video_play_img);
        mIvPlay.setRotation(0);
    }

    /**
     * Switches the controls to the paused look and records url, so the next tap on either play
     * control calls startPlay(url) rather than resume.
     */
    public void setStop(String url){
        mIvCenterPlay.setVisibility(View.VISIBLE);
        mIvPlay.setImageResource(R.drawable.window_discovery_video_play_img);
        mIvPlay.setRotation(0);
        this.type = "0";
        this.url = url;
    }
}
