package com.welberex.zhunong.ui.live;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.billy.android.swipe.SwipeConsumer;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.live.LiveDetail2;
import com.welberex.zhunong.bean.my.bank.NewMsgListBean;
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
import com.welberex.zhunong.dialog.PersonalInfoDialog;
import com.welberex.zhunong.dialog.StreamContributeAudienceDialog;
import com.welberex.zhunong.dialog.UnionpaySelectCardPayDialog;
import com.welberex.zhunong.liveroom.Callbacks;
import com.welberex.zhunong.liveroom.LiveRoom;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.streamer.StreamAudienceFragment;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.AppletUtilsKt;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.ImageViewExtKt;
import com.welberex.zhunong.utils.LocationUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.floatwindow.FloatWindowManager;
import com.welberex.zhunong.view.LiveExplainGoodsWindow;
import com.welberex.zhunong.view.LiveGiftTipView;
import com.welberex.zhunong.view.RoundTextView;
import com.welberex.zhunong.view.heart.HeartView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Detail screen for a single live room. It plays the stream or the playback video, and it acts as
 * the listener for most of its dialogs. Dialogs are told apart only by the integer dialogId they
 * pass back.
 */
public class LiveDetailFragment extends BaseFragment implements LiveCloseDialog.OnDoneClickListener, CommentSendDialog.OnDialogSendClickListener,
        Callbacks.OnLiveRoomPlayListener, LiveShareFragment.RemoveShareFragment, BaseDialog.OnDialogDoneClickListener,
        BaseDialog.OnDialogLeftClickListener, BaseDialog.OnDialogRightClickListener, LiveExplainGoodsWindow.OnSendClickListener,
        LiveExplainGoodsWindow.OnBuyClickListener, LiveExplainGoodsWindow.OnGoodsNumListener, PersonalInfoDialog.OnFollowChangeListener,
        PersonalInfoDialog.OnAudienceOptionsClickListener, BottomFollowDialog.OnFollowChangeListener, LiveDetailOptionsDialog.OnLiveDetailOptionsClickListener,
        StreamContributeAudienceDialog.OnAudienceClickListener, StreamContributeAudienceDialog.OnAudienceOptionsClickListener, LiveDetailExplainDetailDialog.OnExplainGoodsClickListener,
        LiveExplainGoodsDialog.OnExplainGoodsClickListener, LiveGiftDialog.OnSendGiftListener, LiveRechargeDialog.OnBalanceChangeListener,LiveRedPacketDialog.OnRobFinishListener,
        LiveRedPacketDialog.OnGoLoginListener, LiveGiftTipView.OnPlayGiftListener, CenterSelectDialog.OnDoneClickListener,
        UnionpaySelectCardPayDialog.OnUnionpayAddCardListener, UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener, BaseDialog.OnDialogSelectCardClickListeners {

    @BindView(R.id.heart_view)
    HeartView mHeartView;

    @BindView(R.id.get_award_ll)
    LinearLayout getAwardLl;
    @BindView(R.id.get_award_tv)
    TextView getAwardTv;

    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;
    @BindView(R.id.pl_video_view)
    PLVideoTextureView mPlVideoView;
    @BindView(R.id.iv_center_video_control)
    ImageView mIvCenterVideoControl;
    @BindView(R.id.iv_video_control)
    ImageView mIvVideoControl;
    @BindView(R.id.tv_follow_horizontal)
    RoundTextView mTvFollowHorizontal;
    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;
    @BindView(R.id.ll_prompt)
    LinearLayout mLlPrompt;
    @BindView(R.id.iv_prompt)
    ImageView mIvPrompt;
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;
    private boolean mIsHorizontal;

    private boolean mIsHigh;

    private String mRoomId;
    private boolean mIsLogin;
    private boolean mFollow;
    private LiveDetail2 mLiveDetail;
    private Handler mHandler;
    private SwipeConsumer mSwipeConsumer;
    private LiveExplainGoodsWindow mExplainGoodsWindow;

    private boolean mShowPrompt;
    private boolean mVideoControlVisible;
    private boolean mIsShowLikeView;
    private long mShowLikeNum;
    private LiveRoom mLiveRoom;
    private boolean mApplyFloatWindowPermission;
    /**
     * Set together with mPendingGoodsSort when the float-window permission is requested. onRestart
     * reads both once and then resets them to 0 and "".
     */
    private int mPendingGoodsId;
    private String mPendingGoodsSort;
    private Runnable mHideVideoControlRunnable;
    private Runnable mShowLikeViewRunnable;

    private LiveGiftDialog liveGiftDialog;
    private String mDiamondId;
    private String money;
    private NewMsgListBean newMsgListBean;
    private String payType;
    private UnionpaySelectCardPayDialog selectUnionpayCardPayDialog;
    private boolean webJump;

    private boolean process;

    /**
     * Left-button handler. For dialog 1651, datas must hold the goods id as a parseable int at
     * index 0 and the sort at index 1. Otherwise parseInt or the array access throws.
     */
    @Override
    public void onDialogLeftClick(int dialogId, String[] datas) {
        if(dialogId == 1641){
            mBaseActivity.finish();
        }else if(dialogId == 1639){
            mBaseActivity.finish();
        }else if (dialogId == 1650) {
            mBaseActivity.finish();
        } else if (dialogId == 1651) {
            SharedPreferencesUtils.setOpenWindow(false);
            toGoodsDetail(Integer.parseInt(datas[0]), datas[1]);
        }else if(dialogId == 840){
            ToastUtils.showShortToast("已取消支付");
        }else if(dialogId == 851){
            selectUnionpayCardPayDialog.selectCardPayDialog(newMsgListBean,mBaseActivity);
        }else if(dialogId == 1653){
            // Clicks within 1000 ms of the previous one are dropped, so the web page cannot open
            // twice.
            if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                return;
            } else {
                NormalWebActivity.start(getContext(), "用户充值协议", "https://api.shop.example/webView.api.php?act=recharge_protocol");
                if (liveGiftDialog != null) {
                    liveGiftDialog.cancleLiveRechargeDialog();
                    liveGiftDialog.dismiss();
                    // webJump is only set when the gift dialog existed and was dismissed.
                    webJump = true;
                }
            }
        }
    }

    /**
     * Right-button handler. Dialogs 1648 and 1649 need four entries in datas: user id, type, nick
     * and the id used in the audience list. Dialog 1651 needs the same two entries as on the left
     * button.
     */
    @Override
    public void onDialogRightClick(int dialogId, String[] datas) {
        if (dialogId == 1641) {
            loginAndJoin(mLiveDetail);
        } else if (dialogId == 1648) {
            shutUpRequest(datas[0], datas[1], datas[2], datas[3]);
        } else if (dialogId == 1649) {
            kickOutRequest(datas[0], datas[1], datas[2], datas[3]);
        } else if (dialogId == 1639) {
            liveDetailRequest();
        }else if(dialogId == 1650){
            refreshLiveDetail();
        }else if(dialogId == 1651){
            // Records the goods to open before leaving for the permission screen. onRestart opens
            // them once the user comes back, whether or not permission was granted.
            mApplyFloatWindowPermission = true;
            mPendingGoodsId = Integer.parseInt(datas[0]);
            mPendingGoodsSort = datas[1];
            FloatWindowManager.getInstance().applyPermission(mBaseActivity);
        }else if(dialogId == 1653) {
            money = datas[0];
            paySwitch();
        }else if(dialogId == 840){
            // Only "6", "9" and "10" are handled. Any other value at datas[0] closes with no
            // action.
            if("6".equals(datas[0])){
                payType = "6";
                payType("15");
            }else if("9".equals(datas[0])){
                payType = "9";
                AppletUtilsKt.startApplet(mBaseActivity,mDiamondId,"",SharedPreferencesUtils.getUid(),"1");
                inquireOrder();
            }else if("10".equals(datas[0])){
                payType = "10";
                ysAliPay();
            }
        }else if(dialogId == 851){
            payType("14");
        }else if(dialogId == 852){
            queryOrderInfo();
        }
    }

    @Override
    public void onDoneClick(int dialogId) {
        if(dialogId == 1652){
            LocationUtils.toLocationSetting(mBaseActivity);
        }
    }

    /**
     * Same endpoint and act as kickOutRequest. Only the type and the toast differ. Needs
     * mLiveDetail to be loaded, or building the request throws.
     */
    private void shutUpRequest(final String userId, final String shutUpType, final String nick, final String userIdEm) {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "limit_member")
                .dataUserKeyParam("operator_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("member_id", userId)
                .dataUserKeyParam("live_id", mLiveDetail.getLiveInfo().getLiveId())
                .dataUserKeyParam("type", shutUpType)
                .onSuccess(response -> {
                    ToastUtils.showShortToast(nick + "已被禁言");
                    // An empty userIdEm skips the local list update, and only the server-side
                    // change happens.
                    if (!TextUtils.isEmpty(userIdEm)) {
                        StreamContributeAudienceDialog optionsDialog = (StreamContributeAudienceDialog) getChildFragmentManager().findFragmentByTag(StreamContributeAudienceDialog.class.getSimpleName());
                        if (optionsDialog != null) {
                            for (Fragment fragment : optionsDialog.getChildFragmentManager().getFragments()) {
                                // Only the first StreamAudienceFragment in the dialog is updated.
                                if (fragment instanceof StreamAudienceFragment) {
                                    ((StreamAudienceFragment) fragment).shutUpAudience(userIdEm);
                                    break;
                                }
                            }
                        }
                    }
                }).post();
    }

    /**
     * Removes the member through the same limit_member call. On success, the member is dropped
     * from the open audience dialog, if there is one.
     */
    private void kickOutRequest(final String userId, final String kickOutType, final String nick, final String userIdEm) {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "limit_member")
                .dataUserKeyParam("operator_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("member_id", userId)
                .dataUserKeyParam("live_id", mLiveDetail.getLiveInfo().getLiveId())
                .dataUserKeyParam("type", kickOutType)
                .onSuccess(response -> {
                    ToastUtils.showShortToast(nick + "已被踢出直播间");
                    if (!TextUtils.isEmpty(userIdEm)) {
                        StreamContributeAudienceDialog optionsDialog = (StreamContributeAudienceDialog) getChildFragmentManager().findFragmentByTag(StreamContributeAudienceDialog.class.getSimpleName());
                        if (optionsDialog != null) {
                            for (Fragment fragment : optionsDialog.getChildFragmentManager().getFragments()) {
                                if (fragment instanceof StreamAudienceFragment) {
                                    ((StreamAudienceFragment) fragment).removeAudience(userIdEm);
                                    break;
                                }
                            }
                        }
                    }
                }).post();
    }

    /**
     * Called when the host comes back to the foreground. The live detail and goods are reloaded
     * only on the transition from logged-out to logged-in, so repeated restarts do not refetch.
     */
    public void onRestart() {
        setMute(false);
        if (!mIsLogin && SharedPreferencesUtils.isLogin()) {
            mIsLogin = true;
            refreshLiveDetail();
            refreshGoodsList();
        }
        // Consumed once, so a later restart does not reopen the goods detail.
        if (mApplyFloatWindowPermission) {
            toGoodsDetail(mPendingGoodsId,mPendingGoodsSort);
            if (FloatWindowManager.getInstance().checkPermission(mBaseActivity)) {
                FloatWindowManager.getInstance().showWindow(mBaseActivity, getCurrentPlayView(), mIsHigh);
            }
            mApplyFloatWindowPermission = false;
            mPendingGoodsId = 0;
            mPendingGoodsSort = "";
        }
    }

    private void refreshGoodsList() {
        if (mExplainGoodsWindow != null) {
            mExplainGoodsWindow.refreshGoodsList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the float window puts the play view back into mFlVideo, unless it is
        // already there. It has to be removed from its current parent first, because addView
        // throws if the view already has a parent.
        if (requestCode == 26214) {
            FloatWindowManager.getInstance().dismissWindow();
            View playView = getCurrentPlayView();
            ViewParent viewParent = playView.getParent();
            if (mFlVideo != viewParent) {
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(playView);
                }
                FrameLayout.LayoutParams params;
                if (mIsHigh) {
                    // In the high layout the height is 16:9 of the screen width. For example, a
                    // 1080 px width gives 1080 / 16 * 9 = 607.5, which is truncated to 607 px.
                    float horizontalVideoHeightWithScale = ScreenUtils.getScreenWidth() / 16F * 9;
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            (int) horizontalVideoHeightWithScale);
                    int topMargin140 = Utils.getDimensionPixelSize(R.dimen.dp_140);
                    // The top offset adds the status bar height, so the video sits below it.
                    params.topMargin = topMargin140 + ScreenUtils.getStatusBarSize(mBaseActivity);
                } else {
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                }
                mFlVideo.addView(playView, params);
            }
        }else if(requestCode == 896){
            newMsgList(1);
        }
    }

    /**
     * Status "1" uses the TXCloudVideoView. Any other status, and a detail that is not loaded yet,
     * falls back to the PLVideoTextureView.
     */
    private View getCurrentPlayView() {
        if (mLiveDetail != null && "1".equals(mLiveDetail.getLiveInfo().getStatus())) {
            return mVideoView;
        } else {
            return mPlVideoView;
        }
    }

    private void refreshLiveDetail() {
        HttpManager.builder()
                .loader(this)
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act", "live_detail")
                .dataDeviceKeyParam("live_room_id", mRoomId)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("lat", SharedPreferencesUtils.getLatitude())
                .dataDeviceKeyParam("lng", SharedPreferencesUtils.getLongitude())
                .onSuccess(new SuccessBeanCallback<LiveDetail2>() {
                    @Override
                    public void onSuccess(LiveDetail2 data, String desc) {
                        // The response may arrive after the activity is destroyed or the room is
                        // released. In that case it is ignored so the views are not touched.
                        if (mBaseActivity.isDestroyed() || mLiveRoom == null) {
                            return;
                        }
                        // Stored for every status. Only "1" and "2" update the screen.
                        mLiveDetail = data;
                        String status = data.getLiveInfo().getStatus();
                        if ("1".equals(status)) {
                            setLiveInfo(data);
                            if (mIsHorizontal) {
                                setFollow(mTvFollowHorizontal, mFollow);
                            }
                            // Leaves the current group before joining again. The join runs in the
                            // quit callback, so it never overlaps the old membership.
                            mLiveRoom.quitGroup(() -> {
                                loginAndJoin(data);
                            });
                            if(data.isTaskShow()&&SharedPreferencesUtils.isLogin()){
                                process = true;
                                getAwardLl.setVisibility(View.VISIBLE);
                                getAwardTv.setVisibility(View.VISIBLE);
                                liveProgress();
                            }else {
                                process = false;
                                getAwardLl.setVisibility(View.INVISIBLE);
                                if(!SharedPreferencesUtils.isLogin()){
                                    ((LiveDetailActivity2) LiveDetailFragment.this.getActivity()).setViewTask();
                                }
                            }
                        } else if ("2".equals(status)) {
                            setPlaybackInfo(data);
                        }
                    }
                })
                .onFailure((errorCode, errorDesc) -> handleRequestFail(errorCode, errorDesc, 1650))
                .onNetworkUnavailable(() -> handleRequestFail(-1, "请检查网络", 1650))
                .post();
    }


    /**
     * Formats seconds as mm:ss. For example, 125 gives "02:05". Minutes are not wrapped at 60, so
     * 3700 gives "61:40". A negative value gives "".
     */
    private String duration2Minutes(long duration) {
        if (duration < 0) {
            return "";
        }
        long minutes = duration / 60;
        duration %= 60;
        return (minutes < 10 ? "0" + minutes : minutes) + ":" + (duration < 10 ? "0" + duration : duration);
    }

    private void showPoorNetwork() {
        showPrompt(R.drawable.live_detail_poor_network_img, R.string.live_detail_poor_network, R.color.live_detail_prompt_mask_color);
    }

    private void showAnchorPoorNetwork() {
        showPrompt(R.drawable.live_detail_poor_network_img, R.string.live_detail_anchor_poor_network, R.color.live_detail_prompt_mask_color);
    }

    private void showVideoError() {
        showPrompt(R.drawable.live_detail_poor_network_img, R.string.live_detail_video_error, R.color.live_detail_prompt_mask_color);
    }

    private void showPrompt(int ivPromptId, int tvPromptId, int llPromptColor) {
        mIvPrompt.setImageResource(ivPromptId);
        mTvPrompt.setText(tvPromptId);
        mLlPrompt.setBackgroundResource(llPromptColor);
        mLlPrompt.setVisibility(View.VISIBLE);
        mShowPrompt = true;
    }

    /**
     * Loading variant. It only swaps in the gif and does not change the visibility of mLlPrompt.
     */
    private void showPrompt() {
        ImageViewExtKt.loadGif(mIvPrompt, R.drawable.loadings_gifs, true);
        mShowPrompt = true;
    }

    private void showPrompt(String tvPrompt) {
        mIvPrompt.setImageResource(R.drawable.live_detail_poor_network_img);
        mTvPrompt.setText(tvPrompt);
        mLlPrompt.setBackgroundResource(R.color.live_detail_prompt_mask_color);
        mLlPrompt.setVisibility(View.VISIBLE);
        mShowPrompt = true;
    }


    /**
     * showPromptOnly and hidePromptOnly change visibility without touching mShowPrompt. This lets
     * a prompt be hidden for a while and restored later. Only hidePrompt clears it.
     */
    private void showPromptOnly() {
        if (mShowPrompt) {
            mLlPrompt.setVisibility(View.VISIBLE);
        }
    }

    private void hidePromptOnly() {
        if (mShowPrompt) {
            mLlPrompt.setVisibility(View.GONE);
        }
    }

    private void hidePrompt() {
        mLlPrompt.setVisibility(View.GONE);
        mShowPrompt = false;
    }

    private void hideVideoControlDelay() {
        // Each call posts the runnable again, so callers cancel a pending one with removeHideDelay
        // first, or the controls hide earlier than 5 s after the latest touch.
        mHandler.postDelayed(mHideVideoControlRunnable, 5000);
    }

    private void removeHideDelay() {
        mHandler.removeCallbacks(mHideVideoControlRunnable);
    }

    private void switchVideoControl(boolean newVisible) {
        if (newVisible) {
            mIvCenterVideoControl.setVisibility(View.VISIBLE);
        } else {
            mIvCenterVideoControl.setVisibility(View.GONE);
        }
        mVideoControlVisible = newVisible;
    }

    private void setVideoControlState(boolean isPlay) {
        // isPlay 播放
        if (isPlay) {
            mIvCenterVideoControl.setImageResource(R.drawable.live_detail_video_pause_big_img);
            mIvVideoControl.setImageResource(R.drawable.live_detail_video_pause_img);
        } else {
            mIvCenterVideoControl.setImageResource(R.drawable.live_detail_video_play_big_img);
            mIvVideoControl.setImageResource(R.drawable.live_detail_video_play_img);
        }
    }

    /**
     * Returns true if the user is already logged in. Otherwise it starts the login screen for a
     * result and returns false, and the caller should stop there.
     */
    private boolean login() {
        if (SharedPreferencesUtils.isLogin()) {
            return true;
        }
        LoginActivity.startForResult(mBaseActivity,this);
        return false;
    }

    /**
     * Counts of zero or less are ignored, and so are likes while the swipe consumer is closed.
     */
    private void addLikeView(long num) {
        if (num <= 0) {
            return;
        }
        if (mSwipeConsumer.isClosed()) {
            return;
        }
        // The first batch shows one heart at once and queues the rest for the runnable, which
        // starts after 80 ms. For example, num 3 shows one heart and leaves mShowLikeNum at 2.
        // While hearts are still playing, new counts are only added to the queue.
        if (!mIsShowLikeView) {
            mIsShowLikeView = true;
            mHeartView.setVisibility(View.VISIBLE);
            mShowLikeNum = num;
            mShowLikeNum--;
            mHeartView.addHeartView();
            mHandler.postDelayed(mShowLikeViewRunnable, 80);
        } else {
            mShowLikeNum += num;
        }
    }
}
