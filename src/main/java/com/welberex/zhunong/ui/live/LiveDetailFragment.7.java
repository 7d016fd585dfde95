package com.welberex.zhunong.ui.live;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.StreamCommentAdapter;
import com.welberex.zhunong.bean.streamer.ImMessage;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.BottomFollowDialog;
import com.welberex.zhunong.dialog.CenterSelectDialog;
import com.welberex.zhunong.dialog.CommentSendDialog;
import com.welberex.zhunong.dialog.LiveCloseDialog;
import com.welberex.zhunong.dialog.LiveDetailExplainDetailDialog;
import com.welberex.zhunong.dialog.LiveDetailOptionsDialog;
import com.welberex.zhunong.dialog.LiveExplainGoodsDialog;
import com.welberex.zhunong.dialog.LiveGiftDialog;
import com.welberex.zhunong.dialog.LiveRechargeDialog;
import com.welberex.zhunong.dialog.LiveRedPacketDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.dialog.PersonalInfoDialog;
import com.welberex.zhunong.dialog.StreamContributeAudienceDialog;
import com.welberex.zhunong.dialog.UnionpaySelectCardPayDialog;
import com.welberex.zhunong.liveroom.Callbacks;
import com.welberex.zhunong.liveroom.LiveRoom;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.utils.NetUtils;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.event.MainDialogEvent;
import com.welberex.zhunong.view.LiveExplainGoodsWindow;
import com.welberex.zhunong.view.LiveGiftTipView;
import com.welberex.zhunong.view.LiveScrollTipView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LiveDetailFragment extends BaseFragment implements LiveCloseDialog.OnDoneClickListener,
        CommentSendDialog.OnDialogSendClickListener, Callbacks.OnLiveRoomPlayListener,
        LiveShareFragment.RemoveShareFragment, BaseDialog.OnDialogDoneClickListener,
        BaseDialog.OnDialogLeftClickListener, BaseDialog.OnDialogRightClickListener,
        LiveExplainGoodsWindow.OnSendClickListener, LiveExplainGoodsWindow.OnBuyClickListener,
        LiveExplainGoodsWindow.OnGoodsNumListener, PersonalInfoDialog.OnFollowChangeListener,
        PersonalInfoDialog.OnAudienceOptionsClickListener, BottomFollowDialog.OnFollowChangeListener,
        LiveDetailOptionsDialog.OnLiveDetailOptionsClickListener,
        StreamContributeAudienceDialog.OnAudienceClickListener,
        StreamContributeAudienceDialog.OnAudienceOptionsClickListener,
        LiveDetailExplainDetailDialog.OnExplainGoodsClickListener, LiveExplainGoodsDialog.OnExplainGoodsClickListener,
        LiveGiftDialog.OnSendGiftListener, LiveRechargeDialog.OnBalanceChangeListener,
        LiveRedPacketDialog.OnRobFinishListener, LiveRedPacketDialog.OnGoLoginListener,
        LiveGiftTipView.OnPlayGiftListener, CenterSelectDialog.OnDoneClickListener,
        UnionpaySelectCardPayDialog.OnUnionpayAddCardListener, UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener,
        BaseDialog.OnDialogSelectCardClickListeners {
    @BindView(R.id.view_order_info)
     ViewSwitcher mViewOrderInfo;
    private ScheduledExecutorService mExecutorService;


    @BindView(R.id.rl_video_control)
     RelativeLayout mRlVideoControl;

    private long mTempLikeNumNotSend;
    private boolean mVideoStart;


    private boolean mIsHorizontal;
    @BindView(R.id.tv_like_num)
     TextView mTvLikeNum;
    private boolean mLiked;
    private StreamCommentAdapter mCommentAdapter;
    private LinearLayoutManager mCommentLayoutManager;
    private String mGoodsNum;
    @BindView(R.id.tv_goods_num)
     TextView mTvGoodsNum;
    @BindView(R.id.tv_goods_num_horizontal)
     TextView mTvGoodsNumHorizontal;
    private long mLikeNum;

    private List<ImMessage> mRedPacketList;
    private boolean mHasRedPacket;
    private boolean mFirstReceiveRedPacket;
    @BindView(R.id.iv_red_packet_tip)
     ImageView mIvRedPacketTip;
    @BindView(R.id.tv_red_packet_tip_num)
     TextView mTvRedPacketNum;
    @BindView(R.id.tv_red_packet_countdown)
     TextView mTvRedPacketCountdown;

    private List<ImMessage> mOrderInfoList;
    private boolean mIsShowOrderInfo;
    @BindView(R.id.iv_svga)
     SVGAImageView mIvSvga;
    private boolean mShowGift;
    private String mGiftDirPath;
    private List<String> mGiftSourceList;
    private Handler mHandler;

    private Runnable mOrderInfoRunnable;
    private Runnable mDecodeFailRunnable;
    private Runnable mPlayRetryRunnable;

    private LiveRedPacketDialog mLiveRedPacketDialog;
    private LiveRoom mLiveRoom;
    private String mPullUrl;
    private String mRoomId;
    private String mVideoUrl;
    @BindView(R.id.pl_video_view)
     PLVideoTextureView mPlVideoView;
    @BindView(R.id.progress_bar_playable)
     ProgressBar mProgressBarPlayable;
    @BindView(R.id.rv_comment)
     RecyclerView mRvComment;
    @BindView(R.id.seek_bar_play)
     TickSeekBar mSeekBarPlay;
    @BindView(R.id.tv_video_current)
     TextView mTvVideoCurrent;
    @BindView(R.id.tv_video_total)
     TextView mTvVideoTotal;
    @BindView(R.id.video_view)
     TXCloudVideoView mVideoView;
    @BindView(R.id.view_gift_tip)
     LiveGiftTipView mViewGift;
    @BindView(R.id.surplus_msg)
     TextView surplusMsg;

    /**
     * The screen closes first, then the event is posted.
     */
    @Override
    public void onForceOffline() {
        mBaseActivity.finish();
        EventBus.getDefault().post(new MainDialogEvent());
    }

    @Override
    public void onLiveStartPlay() {
        hidePrompt();
    }

    @Override
    public void onLivePlayError(int i, String str) {
        if (NetUtils.isNetworkAvailable()) {
            showAnchorPoorNetwork();
        } else {
            showPoorNetwork();
        }
        // Playback is retried after 8 seconds. handleAnchorResume cancels a pending retry.
        mHandler.postDelayed(mPlayRetryRunnable, 8000);
    }

    @Override
    public void onVideoStartPlay() {
        mVideoStart = true;
        hidePrompt();
        switchVideoControl(true);
        setVideoControlState(true);
        hideVideoControlDelay();
    }

    @Override
    public void onVideoPlayError(int what, String str) {
        // The video is stopped and its controls hidden before the error is shown. The message
        // depends on whether any network is available.
        mVideoStart = false;
        if (mLiveRoom != null) {
            mLiveRoom.stopVideo();
            mRlVideoControl.setVisibility(View.GONE);
            switchVideoControl(false);
        }
        if (NetUtils.isNetworkAvailable()) {
            showVideoError();
        } else {
            showPoorNetwork();
        }
    }

    @Override
    public void onVideoPlayEnd() {
        // When the video ends, the controls are hidden and the same url and view are handed back
        // to the room with the loading state shown.
        mVideoStart = false;
        if (mLiveRoom != null) {
            mRlVideoControl.setVisibility(View.GONE);
            switchVideoControl(false);
            showLoading();
            mLiveRoom.resetVideo(mVideoUrl, mPlVideoView);
        }
    }

    @Override
    public void onVideoLoading() {
        removeHideDelay();
    }

    @Override
    public void onVideoLoadingEnd() {
        hideVideoControlDelay();
    }

    private boolean mTrackingSeekBar;

    /**
     * Both bars take the total duration as their max, so progress values share one scale. The
     * controls become visible only once the duration is known.
     */
    @Override
    public void onVideoTotalDuration(int duration) {
        String sTotal = duration2Minutes(duration);
        mTvVideoTotal.setText(sTotal);
        mProgressBarPlayable.setMax(duration);
        mSeekBarPlay.setMax(duration);
        mSeekBarPlay.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                if (seekParams.fromUser) {
                    mTvVideoCurrent.setText(duration2Minutes(seekParams.progress));
                }
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {
                mTrackingSeekBar = true;
                removeHideDelay();
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {
                if (mLiveRoom != null) {
                    // Seeking happens only when the finger is released; while dragging, only the
                    // time label moves.
                    mLiveRoom.seek(seekBar.getProgress());
                }
                mTrackingSeekBar = false;
                hideVideoControlDelay();
            }
        });
        mRlVideoControl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoProgress(int playableProgress, int currentProgress) {
        // While the user drags the seek bar, progress updates are ignored so the thumb does not
        // jump back under the finger.
        if (!mTrackingSeekBar) {
            mProgressBarPlayable.setProgress(playableProgress);
            mSeekBarPlay.setProgress(currentProgress);
            mTvVideoCurrent.setText(duration2Minutes(currentProgress));
        }
    }

    /**
     * These dialog ids close the screen. 1640 is the kick-out notice built in showKickOutDialog.
     */
    @Override
    public void onDialogDoneClick(int id, String[] values) {
        switch (id) {
            case 1638:
            case 1639:
            case 1640:
            case 1650:
                mBaseActivity.finish();
                break;
            default:
                break;
        }
    }

    /**
     * The message type string picks the handler. Types not listed are ignored.
     */
    private void handleReceiveMessage(ImMessage msg) {
        String type = msg.getType();
        switch (type) {
            case "22":
                handleGift(msg);
                break;
            case "19":
            case "20":
            case "24": {
                handleComment(msg);
                break;
            }
            case "13":
                handleLikeMessage(msg);
                break;
            case "23":
                handleRedPacket(msg);
                break;
            case "11":
            case "12":
            case "14":
            case "21":
                handleScrollTip(msg);
                break;
            case "18":
                setSeeNum(msg.getSeeNum());
                setMembersHeader(msg.getMemberHeaders());
                break;
            case "15":
                showExplainGoodsDialog(msg);
                break;
            case "16":
                handleGoodsChange(msg);
                break;
            case "17":
                showKickOutDialog(msg);
                break;
            case "2":
                handleAnchorResume();
                break;
            case "1":
                handleChat(msg);
                break;
        }
    }

    private void handleChat(ImMessage msg) {
        String groupId = msg.getGroupId();
        // Chat from another group is dropped. A message with no group id is accepted.
        if (!TextUtils.isEmpty(groupId) && !TextUtils.equals(groupId, mRoomId)) {
            return;
        }
        handleComment(msg);
    }


    private int msgNum;

    /**
     * Clearing the unread count, then jumping to the last item.
     */
    @OnClick(R.id.surplus_msg)
    void onsurplusMsgClick() {
        msgNum = 0;
        surplusMsg.setVisibility(View.GONE);
        mRvComment.scrollToPosition(mCommentAdapter.getItemCount() - 1);
    }


    private void handleComment(ImMessage msg) {
        // needScroll is measured before addData so the item count is the one the user was looking
        // at. With 50 items, a last visible position of 45 is above 40, so the list keeps
        // following new comments; a position of 30 leaves the user's scroll place alone.
        boolean needScroll = mCommentLayoutManager.findLastVisibleItemPosition() > mCommentAdapter.getItemCount() - 10;
        mCommentAdapter.addData(msg);
        if (needScroll) {
            // Near the bottom but not at it, the unread count is raised and shown instead of
            // jumping the list. At the very bottom it scrolls to the new item and resets the
            // count.
            if (mRvComment.canScrollVertically(1)) {
                msgNum++;
                surplusMsg.setText(msgNum + "条新消息");
                surplusMsg.setVisibility(View.VISIBLE);
            } else {
                msgNum = 0;
                surplusMsg.setVisibility(View.GONE);
                mRvComment.scrollToPosition(mCommentAdapter.getItemCount() - 1);
            }
        }
        List<ImMessage> list = mCommentAdapter.getData();
        // Past 600 entries the oldest 100 are dropped. Clearing the subList view removes them from
        // the adapter's own list, so 601 entries become 501. The removal notice is offset by the
        // header count so it matches adapter positions.
        if (list.size() > 600) {
            List<ImMessage> imMessages = list.subList(0, 100);
            imMessages.clear();
            mCommentAdapter.notifyItemRangeRemoved(mCommentAdapter.getHeaderLayoutCount(), 100);
        }
    }

    /**
     * One scroll tip is shown at a time and held for 3 seconds. Tips that arrive meanwhile are
     * queued in mOrderInfoList.
     */
    private void handleScrollTip(ImMessage msg) {
        if (!mIsShowOrderInfo) {
            mIsShowOrderInfo = true;
            LiveScrollTipView view = (LiveScrollTipView) mViewOrderInfo.getNextView();
            view.setData(msg);
            mViewOrderInfo.showNext();
            mHandler.postDelayed(mOrderInfoRunnable, 3000);
        } else {
            mOrderInfoList.add(msg);
        }
    }

    private void handleLikeMessage(ImMessage msg) {
        long likeNum = msg.getLikeNum();
        if (!mLiked) {
            // The shown total adds mTempLikeNumNotSend on top of the server total.
            setLike(mTempLikeNumNotSend + likeNum);
        } else {
            String sLikeNum = Utils.formatNumber(mTempLikeNumNotSend + likeNum);
            mTvLikeNum.setText(sLikeNum);
        }
        // Only the growth since the previous like message is animated. mLikeNum starts at 0, so
        // the first message animates its whole total.
        long showLikeNum = likeNum - mLikeNum;
        addLikeView(showLikeNum);
        mLikeNum = likeNum;
    }

    private void showExplainGoodsDialog(ImMessage msg) {
        if (mIsHorizontal) {
            return;
        }
        // Any explain-goods dialog still open is dismissed so only the latest goods are shown.
        // Nothing is shown in horizontal mode.
        LiveExplainGoodsDialog explainGoodsDialog = (LiveExplainGoodsDialog) getChildFragmentManager().findFragmentByTag(LiveExplainGoodsDialog.class.getSimpleName());
        if (explainGoodsDialog != null) {
            explainGoodsDialog.dismiss();
        }
        new LiveExplainGoodsDialog.Builder()
                .setGoods(msg.getGoods())
                .setOnExplainGoodsClickListener(this)
                .build()
                .showDialog(this);
    }

    /**
     * The horizontal label is refreshed only while horizontal.
     */
    private void handleGoodsChange(ImMessage msg) {
        refreshGoodsList();
        mGoodsNum = msg.getGoodsNum();
        mTvGoodsNum.setText(mGoodsNum);
        if (mIsHorizontal) {
            mTvGoodsNumHorizontal.setText(mGoodsNum);
        }
    }

    private void showKickOutDialog(ImMessage msg) {
        // Only the member named in the message is affected. Play is stopped before the notice
        // appears, and the notice cannot be dismissed except through its button.
        if (SharedPreferencesUtils.getUid().equals(msg.getMemberId())) {
            stopLive();
            new NormalSelectDialog.Builder()
                    .setId(1640)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setSingle(msg.getContent())
                    .setOnDoneClickListener("我知道了", this)
                    .build()
                    .showDialog(this);
        }
    }

    private void handleAnchorResume() {
        // A pending retry is cancelled first so it cannot restart play again right after this
        // re-enter.
        mHandler.removeCallbacks(mPlayRetryRunnable);
        showLoading();
        mLiveRoom.stopPlay();
        mLiveRoom.enter(mPullUrl, mVideoView);
    }

    /**
     * A gift also updates the count and header row and is added to the comment list.
     */
    private void handleGift(ImMessage msg) {
        setShellNum(msg.getSunNum());
        setMembersHeader(msg.getMemberHeaders());
        mViewGift.handleGiftMessage(msg);
        handleComment(msg);
    }

    @Override
    public void onPlayGift(String url) {
        if (mIsHorizontal) {
            return;
        }
        // Only one gift animation runs at a time. Later urls wait in mGiftSourceList in arrival
        // order. Gifts sent while horizontal are dropped, not queued.
        if (!mShowGift) {
            mShowGift = true;
            showGiftAnim(url);
        } else {
            mGiftSourceList.add(url);
        }
    }

    private void showGiftAnim(String url) {
        File file = Utils.getGiftFile(mGiftDirPath, url);
        if (file.exists()) {
            startAnim(file.getAbsolutePath());
            return;
        }
        HttpManager.builder()
                .tag(this)
                .url(url)
                .onDownloadSuccess(absolutePath -> {
                    // The download can finish after the screen is gone. A null mLiveRoom is
                    // treated the same as a destroyed activity.
                    if (mBaseActivity.isDestroyed() || mLiveRoom == null) {
                        return;
                    }
                    startAnim(absolutePath);
                })
                .onDownloadFailure(msg -> {
                    // A failed download's file is deleted so the next exists() check does not pick
                    // up a partial file from the cache.
                    deleteGiftFile(file.getAbsolutePath());
                    showNext();
                })
                .download(mGiftDirPath);
    }

    private void startAnim(String path) {
        SVGAParser parser = SVGAParser.Companion.shareParser();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fis == null) {
            // The file could not be opened. It is dropped from the cache and the queue moves on,
            // otherwise mShowGift would stay true and no later gift would play.
            deleteGiftFile(path);
            showNext();
            return;
        }
        // Fallback in case decoding never calls back within 5 seconds. Both callbacks remove it,
        // so it fires only when neither has run.
        mHandler.postDelayed(mDecodeFailRunnable, 5000);
        parser.decodeFromInputStream(fis, path, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                mHandler.removeCallbacks(mDecodeFailRunnable);
                mIvSvga.setVideoItem(videoItem);
                mIvSvga.startAnimation();
            }

            @Override
            public void onError() {
                mHandler.removeCallbacks(mDecodeFailRunnable);
                deleteGiftFile(path);
                showNext();
            }
        }, true);
    }

    /**
     * This ends one gift animation. When the queue is empty it clears mShowGift so the next
     * onPlayGift plays at once; otherwise it plays the oldest queued url.
     */
    private void showNext() {
        if (mBaseActivity.isDestroyed() || mLiveRoom == null) {
            return;
        }
        if (mGiftSourceList.isEmpty()) {
            mShowGift = false;
        } else {
            showGiftAnim(mGiftSourceList.remove(0));
        }
    }

    private void deleteGiftFile(String path) {
        try {
            File f = new File(path);
            f.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleRedPacket(ImMessage msg) {
        mRedPacketList.add(msg);
        checkRedPacket();
    }

    /**
     * The countdown always shows the head of the list. The count badge appears only for two or
     * more packets.
     */
    private void checkRedPacket() {
        mHasRedPacket = !mRedPacketList.isEmpty();
        if (mHasRedPacket) {
            mIvRedPacketTip.setVisibility(View.VISIBLE);
            int size = mRedPacketList.size();
            if (size > 1) {
                mTvRedPacketNum.setText(String.valueOf(size));
                mTvRedPacketNum.setVisibility(View.VISIBLE);
            } else {
                mTvRedPacketNum.setVisibility(View.INVISIBLE);
            }
            mTvRedPacketCountdown.setVisibility(View.VISIBLE);
            mTvRedPacketCountdown.setText(formatRedPacketCountdown(mRedPacketList.get(0).getCountdown()));
            startCountdown();
        } else {
            stopCountdown();
            mIvRedPacketTip.setVisibility(View.INVISIBLE);
            mTvRedPacketNum.setVisibility(View.INVISIBLE);
            mTvRedPacketCountdown.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A countdown of 125 gives "02:05". Zero or negative gives an empty string.
     */
    private String formatRedPacketCountdown(int countdown) {
        if (countdown > 0) {
            long minutes = countdown / 60;
            long seconds = countdown % 60;
            return (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);
        }
        return "";
    }

    /**
     * Only one scheduler exists at a time, so repeated red packets do not stack extra timers.
     * Ticks start immediately and then run every second. Countdowns are decremented on the
     * scheduler thread, while the views are updated on the handler's thread.
     */
    private void startCountdown() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newScheduledThreadPool(1);
            mExecutorService.scheduleAtFixedRate(() -> {
                if (mHasRedPacket) {
                    for (ImMessage msg : mRedPacketList) {
                        msg.countdown();
                    }
                    mHandler.post(() -> {
                        // The list can be emptied between the tick and this posted update.
                        if (mRedPacketList.isEmpty()) {
                            return;
                        }
                        int countdown = mRedPacketList.get(0).getCountdown();
                        String sCountdown = formatRedPacketCountdown(countdown);
                        mTvRedPacketCountdown.setText(sCountdown);
                        if (mLiveRedPacketDialog != null && mLiveRedPacketDialog.isAdded()) {
                            mLiveRedPacketDialog.setTime(countdown);
                        }
                        checkFirstRedPacket();
                    });
                }
            }, 0, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * The executor is nulled after shutdown so the next startCountdown builds a fresh one.
     */
    private void stopCountdown() {
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService = null;
        }
    }

    /**
     * The first red packet opens by itself once, when the head of the list reaches 0. It does not
     * open if its dialog is already showing.
     */
    private void checkFirstRedPacket() {
        if (mFirstReceiveRedPacket && !mRedPacketList.isEmpty() && mRedPacketList.get(0).getCountdown() == 0) {
            mFirstReceiveRedPacket = false;
            if (mLiveRedPacketDialog == null || !mLiveRedPacketDialog.isAdded()) {
                onRedPacketTipClick();
            }
        }
    }
}
