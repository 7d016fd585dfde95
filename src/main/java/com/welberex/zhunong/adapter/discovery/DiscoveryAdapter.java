/*
 * Flattens a list of posts into adapter rows and drives one shared video player across the video
 * rows. Each post becomes a header row, then image rows or one video row, then a footer row.
 * mDiscoveryList keeps the posts, and each row entity carries a real position back into it.
 * mExpandList keeps one expand flag per row, aligned with the adapter data. setPlayPosition
 * records which row should play and rebinds the old and new rows with a payload; convertPayloads
 * then attaches the player to that row's view and starts it. Click handlers look up their row when
 * clicked and pass the matching post to listeners set by the host.
 */
package com.welberex.zhunong.adapter.discovery;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.discovery.DiscoveryItem;
import com.welberex.zhunong.bean.discovery.DiscoveryMultiItemEntity;
import com.welberex.zhunong.utils.SimpleTXVodPlayListener;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.LineCountTextView;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryAdapter extends BaseMultiItemQuickAdapter<DiscoveryMultiItemEntity, BaseViewHolder> {

    /**
     * Means that no row is playing, or that no row has just finished.
     */
    private static final int INVALID_POSITION = -1;
    /**
     * Three image slots per image row; setImage indexes this array by image count, so one image
     * row entity can carry at most three images.
     */
    private static final int[] IVS_ID = {R.id.iv1, R.id.iv2, R.id.iv3};
    /**
     * Six sharer avatar slots; sharers beyond six are signalled by the "more" indicator.
     */
    private static final int[] IVS_SHARE = {
            R.id.iv_share1, R.id.iv_share2, R.id.iv_share3, R.id.iv_share4, R.id.iv_share5,
            R.id.iv_share6
    };

    /**
     * Posts in the order received; the real position of each entity indexes this list.
     */
    private List<DiscoveryItem> mDiscoveryList;
    /**
     * One flag per adapter row, not per post, read by layout position; changeData and insert keep
     * its length equal to the row count.
     */
    private List<Boolean> mExpandList;

    /**
     * A single player for all video rows; only the row at mCurrentPlayPosition is attached to it.
     */
    private TXVodPlayer mTxVodPlayer;

    /**
     * Adapter position of the row that should be playing, or INVALID_POSITION.
     */
    private int mCurrentPlayPosition = INVALID_POSITION;
    /**
     * Set when a video plays to its end; the next setPlayPosition call clears it and releases the
     * player view once.
     */
    private int mCurrentEndPosition = INVALID_POSITION;
    /**
     * The view the player was last attached to; it is destroyed whenever playback moves or stops.
     */
    private TXCloudVideoView mCurrentVideoView;
    /**
     * Fixed width in pixels passed to LineCountTextView when it measures the content text.
     */
    private int mTextWidth;

    private OnGoodsClickListener mGoodsListener;
    private OnDownloadClickListener mDownloadListener;
    private OnShareClickListener mShareListener;
    private OnImageClickListener mImageListener;
    private OnVideoClickListener mVideoListener;
    private OnVideoProgressListener mProgressListener;
    private OnVideoEndListener mEndListener;

    public DiscoveryAdapter(Context context) {
        // Starts with no rows; data arrives through changeData or insert.
        super(new ArrayList<>());

        // item types: 1 header, 2 image, 3 portrait video, 4 landscape video, 5 footer
        addItemType(1, R.layout.item_fragment_discovery_header);
        addItemType(2, R.layout.item_fragment_discovery_image);
        addItemType(3,
                R.layout.item_fragment_discovery_video_portrait);
        addItemType(4,
                R.layout.item_fragment_discovery_video_landscape);
        addItemType(5, R.layout.item_fragment_discovery_footer);

        mExpandList = new ArrayList<>();
        mDiscoveryList = new ArrayList<>();
        mTextWidth = Utils.getDimensionPixelSize(R.dimen.dp_309);

        mTxVodPlayer = new TXVodPlayer(context);
    }

    /**
     * Full binds dispatch by row type, and types 3 and 4 share setVideo because both layouts use
     * the same view ids. Rebinds that carry a payload go to convertPayloads instead.
     */
    @Override
    protected void convert(BaseViewHolder helper, DiscoveryMultiItemEntity item) {
        if (item.getItemType() == 1) {
            setHeader(helper, item);
        } else if (item.getItemType() == 2) {
            setImage(helper, item);
        } else if (item.getItemType() == 4 ||
                item.getItemType() == 3) {
            setVideo(helper, item);
        } else if (item.getItemType() == 5) {
            setFooter(helper, item);
        }
    }

    private void setHeader(BaseViewHolder helper, DiscoveryMultiItemEntity item) {
        ImageView ivHeader = helper.getView(R.id.iv_header);
        Glide.with(mContext).load(item.getHeader())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(ivHeader);

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_time, Utils.getString(R.string.discovery_time_prefix, item.getTime()));

        LineCountTextView tvContent = helper.getView(R.id.tv_content);
        // The expand state is read by layout position, so mExpandList needs an entry for every row
        // index before binding.
        int position = helper.getLayoutPosition();
        boolean expand = mExpandList.get(position);
        // The returned flag decides whether tv_expand is shown. The callback collapses the text
        // again, clears this row's flag and shows tv_expand.
        boolean needExpand = tvContent
                .setExpandText(item.getContent(), mTextWidth, expand, v -> {
                    tvContent.setExpandText(item.getContent(), mTextWidth, false);
                    mExpandList.set(position, false);
                    helper.setVisible(R.id.tv_expand, true);
                });
        helper.setVisible(R.id.tv_expand, needExpand);

        TextView tvExpand = helper.getView(R.id.tv_expand);
        // Expanding re-reads the content from the data at this position, opens it, and stores true
        // so a later rebind keeps it open.
        tvExpand.setOnClickListener(v -> {
            DiscoveryMultiItemEntity entity = getData().get(position);
            String text = entity.getContent();
            boolean isExpand = tvContent
                    .setExpandText(text, mTextWidth, true, view -> {
                        tvContent.setExpandText(text, mTextWidth, false);
                        mExpandList.set(position, false);
                        helper.setVisible(R.id.tv_expand, true);
                    });

            mExpandList.set(position, true);
            helper.setVisible(R.id.tv_expand, isExpand);
        });
    }

    private void setImage(BaseViewHolder helper, DiscoveryMultiItemEntity item) {
        List<String> imageList = item.getImageList();
        int size = imageList.size();
        for (int i = 0; i < size; i++) {
            ImageView iv = helper.getView(IVS_ID[i]);
            Glide.with(mContext).load(imageList.get(i))
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80)
                    .into(iv);
            // The handler finds the row when clicked. getImagePosition maps the tapped slot to the
            // image's index within the whole post, and that post is reported.
            iv.setOnClickListener(v -> {
                if (mImageListener != null) {
                    int position = helper.getLayoutPosition();
                    DiscoveryMultiItemEntity entity = getData().get(position);
                    DiscoveryItem discovery = mDiscoveryList.get(entity.getRealPosition());
                    int index = entity.getImagePosition(findPosition(v));
                    mImageListener.onImageClick(discovery, index);
                }
            });
        }

        // A recycled row that showed three images and now has one would otherwise keep the old
        // pictures and click handlers in the unused slots.
        for (int i = size; i < IVS_ID.length; i++) {
            ImageView iv = helper.getView(IVS_ID[i]);
            iv.setImageDrawable(null);
            iv.setOnClickListener(null);
        }
    }

    /**
     * Maps a view id to its slot index; for example, iv3 gives 2. An unknown id falls back to 0.
     */
    private int findPosition(View v) {
        int id = v.getId();
        int position = 0;
        for (int i = 0; i < IVS_ID.length; i++) {
            if (id == IVS_ID[i]) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * A full bind always resets the row to its idle look, with cover and play icon visible;
     * playback is started only through convertPayloads.
     */
    private void setVideo(BaseViewHolder helper, DiscoveryMultiItemEntity item) {
        ImageView ivCoverBefore = helper.getView(R.id.iv_cover_before);
        ImageView ivCover = helper.getView(R.id.iv_cover);
        // The same cover goes into two views: iv_cover_before takes the click, and iv_cover is the
        // overlay hidden on the first video frame.
        Glide.with(mContext).load(item.getCover()).into(ivCoverBefore);
        Glide.with(mContext).load(item.getCover()).into(ivCover);

        helper.setVisible(R.id.iv_play, true);
        helper.setVisible(R.id.iv_cover, true);

        // Hands the shared player, this row's video view, the post and the adapter position to the
        // listener; nothing is played here.
        ivCoverBefore.setOnClickListener(v -> {
            if (mVideoListener != null) {
                int position = helper.getLayoutPosition();
                DiscoveryMultiItemEntity entity = getData().get(position);
                DiscoveryItem discovery = mDiscoveryList.get(entity.getRealPosition());
                mVideoListener.onVideoClick(mTxVodPlayer,
                        helper.getView(R.id.video_view), discovery, position);
            }
        });
    }

    private void setFooter(BaseViewHolder helper, DiscoveryMultiItemEntity item) {
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(item.getGoodsImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(ivGoods);

        helper.setText(R.id.tv_goods_name, item.getGoodsName());

        String str = Utils.getString(R.string.discovery_price_prefix, item.getPrice());
        SpannableString price = new SpannableString(str);
        // Shrinks the first character to 0.76x and, when there is a dot, everything after it. For
        // a 6-character string with the dot at index 3, the spans cover [0,1) and [4,6).
        price.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int index = str.indexOf(".");
        if (index != -1) {
            price.setSpan(new RelativeSizeSpan(0.76f), index + 1, price.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_price, price);

        str = Utils.getString(R.string.discovery_price_prefix, item.getOriginalPrice());
        SpannableString originalPrice = new SpannableString(str);
        originalPrice.setSpan(new StrikethroughSpan(), 0, originalPrice.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_original_price, originalPrice);

        str = Utils.getString(R.string.discovery_sales, item.getSales());
        SpannableString sales = new SpannableString(str);
        // Bold runs from just after the first "售" up to, but not including, the last character.
        // For "已售123件" ("售" at 1, length 6), indexes 2–4 ("123") are bold. If there is no "售", the
        // index is -1 and bold starts at 0.
        index = str.indexOf("售");
        sales.setSpan(new StyleSpan(Typeface.BOLD), index + 1, sales.length() - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_sales, sales);

        List<String> shareHeaderList = item.getShareHeaderList();
        // In BaseViewHolder, setGone with true makes the view visible and with false makes it
        // gone, so this branch shows the share strip.
        if (!shareHeaderList.isEmpty()) {
            helper.setGone(R.id.ll_share, true);
            helper.setGone(R.id.view_share_line, true);
            // Loads up to six avatars; Glide clears the remaining slots, cancelling pending loads
            // and removing avatars left from a recycled row.
            for (int i = 0; i < Math.min(IVS_SHARE.length, shareHeaderList.size()); i++) {
                ImageView iv = helper.getView(IVS_SHARE[i]);
                Glide.with(mContext).load(shareHeaderList.get(i))
                        .placeholder(R.drawable.default_img51)
                        .error(R.drawable.default_img51)
                        .into(iv);
            }
            for (int i = Math.min(IVS_SHARE.length, shareHeaderList.size()); i < IVS_SHARE.length; i++) {
                ImageView iv = helper.getView(IVS_SHARE[i]);
                Glide.with(mContext).clear(iv);
            }
            // With eight sharers, six avatars show plus the more indicator; with six or fewer, the
            // indicator is hidden.
            helper.setVisible(R.id.iv_share_more, shareHeaderList.size() > IVS_SHARE.length);
            helper.setText(R.id.tv_share_num, item.getShareNum());
        } else {
            helper.setGone(R.id.ll_share, false);
            helper.setGone(R.id.view_share_line, false);
        }

        RelativeLayout rlGoods = helper.getView(R.id.rl_goods);
        // Like the other footer handlers, this looks up the row when clicked rather than at bind
        // time.
        rlGoods.setOnClickListener(v -> {
            if (mGoodsListener != null) {
                int position = helper.getLayoutPosition();
                DiscoveryMultiItemEntity entity = getData().get(position);
                DiscoveryItem discovery = mDiscoveryList.get(entity.getRealPosition());
                mGoodsListener.onGoodsClick(discovery);
            }
        });

        // The download label depends on whether the post is an image post or a video post.
        helper.setText(R.id.tv_download, item.isImage() ?
                R.string.discovery_download_image : R.string.discovery_download_video);

        LinearLayout llDownload = helper.getView(R.id.ll_download);
        llDownload.setOnClickListener(v -> {
            if (mDownloadListener != null) {
                int position = helper.getLayoutPosition();
                DiscoveryMultiItemEntity entity = getData().get(position);
                DiscoveryItem discovery = mDiscoveryList.get(entity.getRealPosition());
                mDownloadListener.onDownloadClick(discovery);
            }
        });

        LinearLayout llShare = helper.getView(R.id.ll_share_goods);
        llShare.setOnClickListener(v -> {
            if (mShareListener != null) {
                int position = helper.getLayoutPosition();
                DiscoveryMultiItemEntity entity = getData().get(position);
                DiscoveryItem discovery = mDiscoveryList.get(entity.getRealPosition());
                mShareListener.onShareClick(discovery);
            }
        });
    }

    /**
     * Partial rebind triggered by setPlayPosition, which notifies with a Bundle payload; rows that
     * are not video do nothing here. The row at the play position, if not finished, gets a fresh
     * player listener tied to this holder, the player is attached to its view and started. Every
     * other video row shows the play icon again. The cover is shown first and hidden only when the
     * first key frame arrives.
     */
    @Override
    protected void convertPayloads(BaseViewHolder helper, DiscoveryMultiItemEntity item,
                                   List<Object> payloads) {
        int position = helper.getLayoutPosition();
        if (isVideo(item)) {
            helper.setVisible(R.id.iv_cover, true);
            TXCloudVideoView videoView = helper.getView(R.id.video_view);
            if (position == mCurrentPlayPosition && !item.isFinish()) {
                helper.setVisible(R.id.iv_play, false);

                // Each start replaces the previous listener, so player events update only the row
                // now playing; duration and last progress live in the listener and reset with each
                // start.
                mTxVodPlayer.setVodListener(new SimpleTXVodPlayListener() {

                    private int mVideoTotalDuration = -1;
                    private int mVideoProgress;

                    @Override
                    public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
                        if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                            helper.setVisible(R.id.iv_cover, false);
                        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                            helper.setVisible(R.id.iv_play, true);
                            player.stopPlay(false);
                            item.setFinish(true);
                            mCurrentEndPosition = mCurrentPlayPosition;
                            mCurrentPlayPosition = INVALID_POSITION;
                            if (mEndListener != null) {
                                mEndListener.onVideoEnd();
                            }
                        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                            // Duration is read once, from the first progress event. Progress is
                            // forwarded only when it differs from the last value, so repeated
                            // identical ticks are dropped.
                            if (mVideoTotalDuration == -1) {
                                mVideoTotalDuration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                            }
                            int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                            if (progress != mVideoProgress) {
                                mVideoProgress = progress;
                                if (mProgressListener != null) {
                                    mProgressListener.onVideoProgress(mVideoTotalDuration, mVideoProgress);
                                }
                            }
                        }
                    }
                });

                mTxVodPlayer.setPlayerView(videoView);
                mTxVodPlayer.startPlay(item.getVideo());
                mCurrentVideoView = videoView;
            } else {
                helper.setVisible(R.id.iv_play, true);
            }
        }
    }

    /**
     * Types 3 and 4 are the two video layouts.
     */
    public boolean isVideo(DiscoveryMultiItemEntity item) {
        return item.getItemType() == 4 ||
                item.getItemType() == 3;
    }

    /**
     * Switches playback between rows. If a video has just ended, its view is released first. A
     * finished target becomes INVALID_POSITION, so it is not replayed, and a call for the current
     * position does nothing. For example, playing at 3 and calling with 7 stops and detaches the
     * player, destroys the old view, and notifies rows 3 and 7: row 3 shows its play icon and row
     * 7 starts.
     */
    public void setPlayPosition(int newPlayPosition) {
        if (mCurrentEndPosition != INVALID_POSITION) {
            mCurrentEndPosition = INVALID_POSITION;
            stopPlay(false);
        }

        // newPlayPosition must be a valid index into the adapter data.
        if (newPlayPosition != INVALID_POSITION && mData.get(newPlayPosition).isFinish()) {
            newPlayPosition = INVALID_POSITION;
        }

        if (newPlayPosition != mCurrentPlayPosition) {
            int lastPlayPosition = mCurrentPlayPosition;
            mCurrentPlayPosition = newPlayPosition;
            mTxVodPlayer.stopPlay(true);
            mTxVodPlayer.setPlayerView((TXCloudVideoView) null);
            if (mCurrentVideoView != null) {
                mCurrentVideoView.onDestroy();
                mCurrentVideoView = null;
            }
            if (lastPlayPosition != INVALID_POSITION) {
                // A non-null payload sends the rebind to convertPayloads rather than a full
                // convert, so the row's other content is left as bound.
                notifyItemChanged(lastPlayPosition, new Bundle());
            }
            if (newPlayPosition != INVALID_POSITION) {
                notifyItemChanged(newPlayPosition, new Bundle());
            }
        }
    }

    public boolean isPlaying(int position) {
        return mCurrentPlayPosition == position;
    }

    /**
     * Same as setPlayPosition with INVALID_POSITION: the player stops and the last playing row is
     * rebound to its idle look.
     */
    public void pausePlay() {
        setPlayPosition(INVALID_POSITION);
    }

    /**
     * Detaches the player and destroys the attached view. With true, the player field is also set
     * to null; setPlayPosition always passes false, so the player survives there.
     */
    public void stopPlay(boolean clearLastFrame) {
        mTxVodPlayer.stopPlay(true);
        mTxVodPlayer.setPlayerView((TXCloudVideoView) null);
        if (mCurrentVideoView != null) {
            mCurrentVideoView.onDestroy();
            mCurrentVideoView = null;
        }
        if (clearLastFrame) {
            mTxVodPlayer = null;
        }
    }

    /**
     * Replaces all content. Posts are copied, rows are rebuilt with real positions from 0, and one
     * false flag is stored per row. The flags are filled before setNewData because binding reads
     * mExpandList by position.
     */
    public void changeData(List<DiscoveryItem> discoveryList) {
        mDiscoveryList.clear();
        mDiscoveryList.addAll(discoveryList);

        mExpandList.clear();
        List<DiscoveryMultiItemEntity> entityList = formatDiscovery(discoveryList, 0);
        int size = entityList.size();
        for (int i = 0; i < size; i++) {
            mExpandList.add(false);
        }

        setNewData(entityList);
    }

    /**
     * Appends posts. The new posts' real positions start at the old post count; for example, with
     * 10 posts loaded the first new one gets 10. Flags are appended before addData for the same
     * reason as in changeData.
     */
    public void insert(List<DiscoveryItem> discoveryList) {
        int position = mDiscoveryList.size();
        mDiscoveryList.addAll(discoveryList);

        List<DiscoveryMultiItemEntity> entityList = formatDiscovery(discoveryList, position);
        int size = entityList.size();
        for (int i = 0; i < size; i++) {
            mExpandList.add(false);
        }
        addData(entityList);
    }

    /**
     * Each post gives a header, then image rows if its classify is "1" and otherwise one video
     * row, then a footer. Every entity carries startPosition + i. For example, a video post then
     * an image post from 0 gives header0, video0, footer0, header1, the image rows of post 1,
     * footer1.
     */
    private List<DiscoveryMultiItemEntity> formatDiscovery(List<DiscoveryItem> discoveryItemList, int startPosition) {
        List<DiscoveryMultiItemEntity> entityList = new ArrayList<>();
        int size = discoveryItemList.size();
        for (int i = 0; i < size; i++) {
            int position = startPosition + i;
            DiscoveryItem discovery = discoveryItemList.get(i);
            entityList.add(DiscoveryMultiItemEntity.buildHeader(discovery, position));
            if ("1".equals(discovery.getClassify())) {
                entityList.addAll(DiscoveryMultiItemEntity.buildImageList(discovery, position));
            } else {
                entityList.add(DiscoveryMultiItemEntity.buildVideo(discovery, position));
            }
            entityList.add(DiscoveryMultiItemEntity.buildFooter(discovery, position));
        }
        return entityList;
    }

    public void setOnGoodsClickListener(OnGoodsClickListener goodsListener) {
        mGoodsListener = goodsListener;
    }

    public void setOnDownloadClickListener(OnDownloadClickListener downloadListener) {
        mDownloadListener = downloadListener;
    }

    public void setOnShareClickListener(OnShareClickListener shareListener) {
        mShareListener = shareListener;
    }

    public void setOnImageClickListener(OnImageClickListener imageListener) {
        mImageListener = imageListener;
    }

    public void setOnVideoClickListener(OnVideoClickListener videoListener) {
        mVideoListener = videoListener;
    }

    public void setOnVideoProgressListener(OnVideoProgressListener progressListener) {
        mProgressListener = progressListener;
    }

    public void setOnVideoEndListener(OnVideoEndListener endListener) {
        mEndListener = endListener;
    }

    public interface OnGoodsClickListener {
        void onGoodsClick(DiscoveryItem discovery);
    }

    public interface OnDownloadClickListener {
        void onDownloadClick(DiscoveryItem discovery);
    }

    public interface OnShareClickListener {
        void onShareClick(DiscoveryItem discovery);
    }

    public interface OnImageClickListener {
        void onImageClick(DiscoveryItem discovery, int position);
    }

    public interface OnVideoClickListener {
        void onVideoClick(TXVodPlayer txVodPlayer, TXCloudVideoView videoView,
                          DiscoveryItem discovery, int position);
    }

    /**
     * totalDuration is the first duration reported since the current start; progress arrives only
     * when it has changed.
     */
    public interface OnVideoProgressListener {
        void onVideoProgress(int totalDuration, int progress);
    }

    public interface OnVideoEndListener {
        void onVideoEnd();
    }
}
