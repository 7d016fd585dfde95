/*
 * Binds a product-detail banner in which one item can be a video and the others are images. A
 * single adapter-wide status controls the video item. In convert, STATUS_NORMAL shows the cover
 * and play button, STATUS_PLAY starts the VideoView and, once it is prepared, a once-per-second
 * countdown, and STATUS_RELEASE stops both. The bind code, the countdown runnable and
 * setVideoMutel share the fields holding the video views, the MediaPlayer and the mute flag. When
 * playback ends or fails, the status falls back to STATUS_NORMAL and the completion listener is
 * told.
 */
package com.welberex.zhunong.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.GoodsDetailBanner;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.ToastUtils;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class GoodsDetailBannerAdapter extends BaseMultiItemQuickAdapter<GoodsDetailBanner, BaseViewHolder> {

    /**
     * These are the values for mStatus; setStatus only stores one, and the video item shows the
     * new state the next time convert binds it.
     */
    public final static int STATUS_NORMAL = 0x3333;
    public final static int STATUS_PLAY = 0x4444;
    public final static int STATUS_RELEASE = 0x5555;

    private int mStatus = STATUS_NORMAL;
    private OnVideoCompleteListener mListener;

    /**
     * These hold the views from the latest bind of the video item; the countdown runnable reads
     * them and stops at once while either is still null.
     */
    private VideoView videoView;
    /**
     * Playback starts muted, and the toggle survives rebinds because it is held here rather than
     * in a view.
     */
    private boolean isMutel = true;
    private boolean isPause = false;
    private TextView tvVideoTime;
    /**
     * This stays null until the VideoView reports it is prepared; until then, mute changes only
     * swap the icon.
     */
    private MediaPlayer mediaPlayer;
    private Handler handler = new Handler();
    /**
     * Shows the remaining time as mm:ss and reposts itself every second until it is removed.
     * Example: for a 95000 ms video at position 0, duration is 95 and position 0 is raised to 1,
     * so 94 seconds remain and "01:34" is shown. Minutes are taken modulo 60, so any hour part is
     * dropped.
     */
    private Runnable run = new Runnable() {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        int duration;
        int currentPosition;

        @Override
        public void run() {
            if (videoView == null || tvVideoTime == null) {
                return;
            }
            currentPosition = videoView.getCurrentPosition() / 1000;
            duration = videoView.getDuration() / 1000;
            // At the very start, the first second counts as already elapsed unless the video is
            // one second long or shorter.
            if (currentPosition == 0 && duration > 1) {
                currentPosition = 1;
            }
            int time = duration - currentPosition;

            int second = time % 60;
            int minute = time / 60;
            // The builder is reused on every tick, so it is cleared before each format; otherwise
            // the texts would pile up in it.
            mFormatBuilder.setLength(0);
            tvVideoTime.setText(mFormatter.format("%02d:%02d", minute % 60, second).toString());

            handler.postDelayed(run, 1000);    //1s循环调用
        }
    };

    public GoodsDetailBannerAdapter(List<GoodsDetailBanner> data) {
        super(data);

        // Plain and rotating images share one layout; only the video type has its own.
        addItemType(GoodsDetailBanner.TYPE_NORMAL, R.layout.item_goods_detail_banner_normal);
        addItemType(GoodsDetailBanner.TYPE_VIDEO, R.layout.item_goods_detail_banner_video);
        addItemType(GoodsDetailBanner.TYPE_ROTATE_IMAGE, R.layout.item_goods_detail_banner_normal);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBanner item) {
        ImageView iv = helper.getView(R.id.iv);
        if (item.getType() == GoodsDetailBanner.TYPE_VIDEO) {
            ImageView ivPlay = helper.getView(R.id.iv_play);
            videoView = helper.getView(R.id.video_view);
            ProgressBar pb = helper.getView(R.id.pb);
            tvVideoTime = helper.getView(R.id.tv_video_time);
            // Tapping the time label flips mute, and quick repeated taps are ignored.
            tvVideoTime.setOnClickListener(v -> {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                isMutel = !isMutel;
                setVideoMutel(isMutel, tvVideoTime);
            });
            // Mute is applied on every bind so the icon matches isMutel after views are recycled.
            setVideoMutel(isMutel, tvVideoTime);

            if (mStatus == STATUS_NORMAL) {
                loadImage(item, iv);
                iv.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                // Stopping playback and removing the runnable here keeps the countdown from
                // writing into a video that is no longer playing.
                videoView.stopPlayback();
                handler.removeCallbacks(run);
            } else if (mStatus == STATUS_PLAY) {
                // The cover and a progress bar stay visible until the prepared callback hides
                // both.
                loadImage(item, iv);
                isPause = false;
                iv.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
                pb.setVisibility(View.VISIBLE);
                videoView.setVideoPath(item.getVideoUrl());
                // The MediaPlayer exists only after preparation, so mute is applied again here and
                // the countdown is started here.
                videoView.setOnPreparedListener(mediaPlayer -> {
                    iv.setVisibility(View.GONE);
                    pb.setVisibility(View.GONE);
                    this.mediaPlayer = mediaPlayer;
                    setVideoMutel(isMutel, tvVideoTime);
                    handler.post(run);
                });
                // Returning true marks the error as handled, so VideoView shows no dialog of its
                // own. The status is reset so the next bind shows the cover again.
                videoView.setOnErrorListener((iMediaPlayer, i, i1) -> {
                    pb.setVisibility(View.GONE);
                    iv.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                    mStatus = STATUS_NORMAL;
                    ToastUtils.showShortToast("视频无法播放");
                    if (mListener != null) {
                        mListener.onVideoComplete();
                    }
                    return true;
                });
                videoView.setOnCompletionListener(iMediaPlayer -> {
                    iv.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                    mStatus = STATUS_NORMAL;
                    if (mListener != null) {
                        mListener.onVideoComplete();
                    }
                });
                // Tapping the video toggles pause and shows the play icon while paused.
                videoView.setOnClickListener(v -> {
                    isPause = !isPause;
                    if (isPause) {
                        videoView.pause();
                        ivPlay.setVisibility(View.VISIBLE);
                    } else {
                        ivPlay.setVisibility(View.GONE);
                        videoView.start();
                    }
                });
                videoView.start();
            } else if (mStatus == STATUS_RELEASE) {
                handler.removeCallbacks(run);
                videoView.stopPlayback();
            }
        } else {
            TextView tvPicNumber = helper.getView(R.id.tv_banner_pic_number);
            // When the first item is the video, it is left out of the total: one video and three
            // images give size 4 and labels such as "2/3". The index shown comes from the item's
            // own getPosition.
            if (mData.size() > 0) {
                if (mData.get(0).getType() == GoodsDetailBanner.TYPE_VIDEO) {
                    tvPicNumber.setText(String.format(Locale.getDefault(), "%d/%d", item.getPosition(), mData.size() - 1));
                } else {
                    tvPicNumber.setText(String.format(Locale.getDefault(), "%d/%d", item.getPosition(), mData.size()));
                }
            }
            loadImage(item, iv);
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's current bounds, so they are first set to 14
     * dp square; without bounds, the icon would not be drawn.
     */
    private void setVideoMutel(boolean mutel, TextView tv) {
        if (mutel){
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0f, 0f);
            }
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.goods_mutel);
            int size = ScreenUtils.dp2px(mContext, 14);
            if (drawable != null) {
                drawable.setBounds(0, 0, size, size);
            }
            tv.setCompoundDrawables(drawable, null, null, null);
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1f, 1f);
            }
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.goods_unmutel);
            int size = ScreenUtils.dp2px(mContext, 14);
            if (drawable != null) {
                drawable.setBounds(0, 0, size, size);
            }
            tv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Glide refuses to start a load for a destroyed Activity, so the call is skipped in that case;
     * a null context also skips loading.
     */
    private void loadImage(GoodsDetailBanner goodsDetailBanner, ImageView imageView) {
        if (mContext != null) {
            if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
                return;
            }
            Glide.with(mContext)
                    .load(goodsDetailBanner.getUrl())
                    .centerCrop()
                    .placeholder(R.drawable.default_img166_196)
                    .error(R.drawable.default_img166_196)
                    .into(imageView);
        }
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

    public interface OnVideoCompleteListener {
        void onVideoComplete();
    }

    public void setOnVideoCompleteListener(OnVideoCompleteListener mListener) {
        this.mListener = mListener;
    }
}
