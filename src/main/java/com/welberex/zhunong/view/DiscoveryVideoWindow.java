/*
 * Shows a video full-screen in a transparent popup, with back, play/pause, a seek bar and time
 * labels over a player view the caller supplies. The caller's view goes into the container when
 * the window is built and is taken out again on dismiss. Taps on the play controls call the given
 * TXVodPlayer directly. The caller pushes playback position in through setProgress. While the user
 * drags the seek bar, a flag keeps those pushes from moving the bar, and the player only seeks
 * once the drag is released.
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

public class DiscoveryVideoWindow extends PopupWindow {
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
     * The player view is inserted at index 0 so that, in the FrameLayout, it is drawn beneath the
     * control views from the inflated layout; dismiss relies on it staying at that index.
     */
    public DiscoveryVideoWindow(Context context, final TXVodPlayer videoPlayer, TXCloudVideoView newPlayerView) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_discovery_video, null);
        setContentView(contentView);

        mFlContainer = contentView.findViewById(R.id.fl_container);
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

        // The two back buttons and the scale button all do the same thing: they close the window.
        mIvBackVertical.setOnClickListener(v -> dismiss());
        mIvBackHorizontal.setOnClickListener(v -> dismiss());
        mIvScale.setOnClickListener(v -> dismiss());
        mIvCenterPlay.setOnClickListener(v -> {
            videoPlayer.resume();
            mIvPlay.setImageResource(R.drawable.window_discovery_video_pause_img);
            // The pause image is shown rotated by 270 while playing, and the play image at
            // rotation 0 while paused; each branch sets both image and rotation so the pair stays
            // consistent.
            mIvPlay.setRotation(270);
            mIvCenterPlay.setVisibility(View.INVISIBLE);
        });
        mIvPlay.setOnClickListener(v -> {
            // The branch follows the player's own isPlaying state rather than a local flag, so it
            // stays correct if playback was changed elsewhere.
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
        });
        mSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Only user drags update the label here; programmatic updates already set the
                // label in setProgress.
                if (seekParams.fromUser) {
                    mTvProgress.setText(formatTime(seekParams.progress));
                }
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {
                // While this flag is true, setProgress leaves the bar and label alone, so incoming
                // playback updates cannot yank the thumb away from the user's finger.
                mTrackingSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {
                // Seeking happens once, on release, to the bar's final value, not on every drag
                // step.
                videoPlayer.seek(seekBar.getProgress());
                mTrackingSeekBar = false;
            }
        });
    }

    @Override
    public void dismiss() {
        // Detaches the caller's player view so it can be added to another parent afterwards; an
        // Android view can have only one parent at a time.
        mFlContainer.removeViewAt(0);//Remove the newPlayerView.
        super.dismiss();
    }

    /**
     * Only the first call sets the maximum and the total label and reveals the bottom bar, which
     * stays hidden until then. A different progressMax passed on later calls is ignored.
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
        // Treats the value as seconds and never rolls over into hours: 125 gives "02:05" and 3725
        // gives "62:05". Zero or a negative value gives an empty string.
        if (progress > 0) {
            long min = progress / 60;
            long second = progress % 60;
            return (min < 10 ? "0" + min : min) + ":" + (second < 10 ? "0" + second : second);
        }
        return "";
    }
}
