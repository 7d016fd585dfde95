package com.welberex.zhunong.ui.live;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;
import com.billy.android.swipe.SwipeConsumer;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.live.LiveDetail2;
import com.welberex.zhunong.bean.live.LiveInfo;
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
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.my.OpenAnchorActivity;
import com.welberex.zhunong.ui.shop.balance.SpecialBenefitsActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.floatwindow.FloatWindowManager;
import com.welberex.zhunong.view.LiveExplainGoodsWindow;
import com.welberex.zhunong.view.LiveGiftTipView;
import com.welberex.zhunong.view.LiveScrollTipView;
import java.util.List;
import org.json.JSONObject;

/**
 * One page of the live pager: plays a room through LiveRoom and handles its goods window, gifts,
 * likes, share, close, red packet and order feeds. stopLive() returns it to a blank state for
 * reuse.
 */
public class LiveDetailFragment extends BaseFragment implements BaseDialog.OnDialogDoneClickListener,
        CommentSendDialog.OnDialogSendClickListener, BaseDialog.OnDialogLeftClickListener,
        BaseDialog.OnDialogRightClickListener , LiveDetailExplainDetailDialog.OnExplainGoodsClickListener,
        LiveDetailOptionsDialog.OnLiveDetailOptionsClickListener , LiveGiftDialog.OnSendGiftListener, BaseDialog.OnDialogSelectCardClickListeners,
        LiveExplainGoodsDialog.OnExplainGoodsClickListener, CenterSelectDialog.OnDoneClickListener,Callbacks.OnLiveRoomPlayListener,
        LiveExplainGoodsWindow.OnSendClickListener,LiveExplainGoodsWindow.OnBuyClickListener,
        LiveExplainGoodsWindow.OnGoodsNumListener,LiveGiftTipView.OnPlayGiftListener,BottomFollowDialog.OnFollowChangeListener,
        LiveCloseDialog.OnDoneClickListener, LiveShareFragment.RemoveShareFragment,
        PersonalInfoDialog.OnFollowChangeListener, PersonalInfoDialog.OnAudienceOptionsClickListener,
        StreamContributeAudienceDialog.OnAudienceClickListener,
        StreamContributeAudienceDialog.OnAudienceOptionsClickListener,
        LiveRechargeDialog.OnBalanceChangeListener,
        LiveRedPacketDialog.OnRobFinishListener, LiveRedPacketDialog.OnGoLoginListener,
        UnionpaySelectCardPayDialog.OnUnionpayAddCardListener, UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener {

    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;
    @BindView(R.id.rl_video_control)
    RelativeLayout mRlVideoControl;
    @BindView(R.id.ll_anchor_info)
    LinearLayout mLlAnchorInfo;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.view_order_info)
    ViewSwitcher mViewOrderInfo;
    @BindView(R.id.tv_like_num)
    TextView mTvLikeNum;
    @BindView(R.id.view_stub_slide_tip)
    ViewStub mViewStubSlideTip;
    @BindView(R.id.tv_goods_num_horizontal)
    TextView mTvGoodsNumHorizontal;

    private LiveDetail2 mLiveDetail;
    private String mRoomId;
    private Handler mHandler;
    private LiveRoom mLiveRoom;
    private LiveDetailActivity2 mContainerActivity;
    private int mPosition;
    private boolean mIsHigh;

    private boolean mFollow;
    private String mBalance;

    // 全屏
    private boolean mIsHorizontal;
    private boolean mLocked;
    private String mSeeNum;
    private boolean mLiked;
    private long mLikeNum;

    private boolean mTrackingSeekBar;
    private boolean mVideoControlVisible;
    private String mVideoUrl;
    private boolean mVideoStart;
    private boolean mApplyFloatWindowPermission;

    private boolean mIsShowLikeView;
    private long mShowLikeNum;
    private long mTempLikeNum;
    private long mTempLikeNumNotSend;

    private SwipeConsumer mSwipeConsumer;

    private int mPendingGoodsId;
    private String mPendingGoodsSort;

    private LiveExplainGoodsWindow mExplainGoodsWindow;

    private LiveRedPacketDialog mLiveRedPacketDialog;
    private List<ImMessage> mRedPacketList;
    private boolean mHasRedPacket;
    private boolean mFirstReceiveRedPacket;

    private List<ImMessage> mOrderInfoList;
    private boolean mIsShowOrderInfo;

    private boolean mShowGift;
    private List<String> mGiftSourceList;
    private List<String> mSendGiftList;

    private boolean mSendGoodsEnable;

    private boolean mLiveMuted;
    private int mJoinGroupRetryCount;

    private Runnable mHideVideoControlRunnable;
    private Runnable mOrderInfoRunnable;
    private Runnable mFollowDialogRunnable;
    private Runnable mLikeRequestRunnable;
    private Runnable mShowLikeViewRunnable;
    private Runnable mLikeMoreRunnable;
    private Runnable mDecodeFailRunnable;
    private Runnable mJoinGroupRetryRunnable;
    private Runnable mPlayRetryRunnable;
    private Runnable mSendGiftRunnable;
    private Runnable mLiveReportRunnable;

    View mSlideTipView;

    @OnClick(R.id.btn_goods)
    void onGoodsClick() {
        if (mLiveDetail == null) {
            return;
        }
        hidePromptOnly();
        // The last argument is true only when the live status is exactly "2".
        mExplainGoodsWindow = new LiveExplainGoodsWindow(mBaseActivity, mFlVideo,
                mLiveDetail.getLiveInfo().getLiveId(), mIsHigh, "2".equals(mLiveDetail.getLiveInfo().getStatus()));
        mExplainGoodsWindow.setOnSendClickListener(this);
        mExplainGoodsWindow.setOnBuyClickListener(this);
        mExplainGoodsWindow.setOnGoodsNumListener(this);
        // The field is cleared on dismiss because onBackPressed treats a non-null window as open.
        mExplainGoodsWindow.setOnDismissListener(() -> {
            showPromptOnly();
            mExplainGoodsWindow = null;
        });
        mExplainGoodsWindow.show();
        mExplainGoodsWindow.startAnim();
    }

    @Override
    public void onGoodsNum(String goodsNum) {
        mGoodsNum = goodsNum;
        mTvGoodsNum.setText(goodsNum);
        if (mIsHorizontal) {
            mTvGoodsNumHorizontal.setText(goodsNum);
        }
    }

    private String mGoodsNum;

    @Override
    public void onSendClick(String sort) {
        // A login prompt takes over, so the goods window closes instead of staying over it.
        if (!login()) {
            if (mExplainGoodsWindow != null) {
                mExplainGoodsWindow.endAnim();
            }
            return;
        }
        if (!mSendGoodsEnable) {
            ToastUtils.showShortToast("发送商品过于频繁，请3秒后重试");
            return;
        }
        HttpManager.builder().loader(this)
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act","request_explain")
                .dataDeviceKeyParam("group_id",mLiveDetail.getLiveInfo().getGroupId())
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("sort", sort)
                .onSuccess(data -> {
                    ToastUtils.showShortToast(data.getString("msg"));
                    // The 3 second cooldown starts only after a successful request. A failed one
                    // leaves sending enabled.
                    mSendGoodsEnable = false;
                    mHandler.postDelayed(() -> mSendGoodsEnable = true, 3000);
                })
                .post();
    }


    @Override
    public void onBuyClick(int goodsId, String type, String url) {
        // Taps within 1000 ms of the previous one are dropped, so one product opens one screen.
        if (ButtonUtils.isFastDoubleClick(-1, 1000))
            return;
        if (!TextUtils.isEmpty(url)) {
            // "supermarket" and "anchor" go to their own screens. Any other url, or an empty one,
            // opens the goods detail.
            if (url.equals("supermarket")) {
                Intent intent = new Intent(getActivity(), SpecialBenefitsActivity.class);
                intent.putExtra("roomId", mLiveDetail.getLiveInfo().getRoomId());
                intent.putExtra("liveId", mLiveDetail.getLiveInfo().getLiveId());
                intent.putExtra("liveStatus", mLiveDetail.getLiveInfo().getStatus());
                startActivity(intent);
            } else if (url.equals("anchor")) {
                OpenAnchorActivity.start(getActivity());
            } else {
                setData(goodsId, type);
            }
        } else {
            setData(goodsId, type);
        }
    }
    private void setData(int goodsId, String type){
        // With overlay permission the goods detail opens and the current player moves into a
        // floating window.
        if (FloatWindowManager.getInstance().checkPermission(mBaseActivity)) {
            toGoodsDetail(goodsId, type);
            FloatWindowManager.getInstance().showWindow(mBaseActivity, getCurrentPlayView(), mIsHigh);
        } else {
            if(SharedPreferencesUtils.getOpenWindow()){
                // Dialog 1651 carries the goods id as a string plus the type, so its left or right
                // click can resume the navigation.
                new NormalSelectDialog.Builder()
                        .setId(1651)
                        .setSingle("直播小窗口播放需要授予悬浮窗权限，是否去开启？")
                        .setOnLeftClickListener("暂不开启", this)
                        .setOnRightClickListener("立即开启", this)
                        .setCustomData(String.valueOf(goodsId),type)
                        .build()
                        .showDialog(this);
            }else{
                toGoodsDetail(Integer.parseInt(String.valueOf(goodsId)),type);
            }
        }
    }

    private void toGoodsDetail(int goodsId, String type) {
        MallGoodsActivity.startFromLive(mBaseActivity, this, goodsId,
                mLiveDetail.getLiveInfo().getRoomId(),
                mLiveDetail.getLiveInfo().getLiveId(), mLiveDetail.getLiveInfo().getStatus(), type, 0x6666);
    }

    // 礼物
    private LiveGiftDialog liveGiftDialog;

    @OnClick(R.id.btn_gift)
    void onGiftClick() {
        if (!login()) {
            return;
        }
        liveGiftDialog = ((LiveGiftDialog.Builder) new LiveGiftDialog.Builder()
                .setId(1653)
                .setGiftTip(mLiveDetail.getGiftTip())
                .setGiftList(mLiveDetail.getGiftList())
                .setBalance(mBalance)
                .setRechargeList(mLiveDetail.getRechargeList())
                .setClickListener(this)
                .setFragment(this)
                .setOnSendGiftListener(this)
                .setOnRightClickListener(null, this))
                .build();
        liveGiftDialog.showDialog(this);
    }

    @Override
    public void onSendGift(String giftId) {
        // Only the add that finds the list empty posts mSendGiftRunnable, so one send is ever
        // pending. Taps within the next second join the same batch without reposting.
        boolean isEmpty = mSendGiftList.isEmpty();
        mSendGiftList.add(giftId);
        if (isEmpty) {
            //自己送的延迟发送
            mHandler.postDelayed(mSendGiftRunnable, 1000);
        }
    }

    @Override
    public void onBalanceChange(String newBalance) {
        mBalance = newBalance;
    }

    @OnClick(R.id.btn_options)
    void onOptionsClick() {
        new LiveDetailOptionsDialog.Builder()
                .setOnLiveDetailOptionsClickListener(this)
                .build()
                .showDialog(this);
    }

    @Override
    public void onShareClick() {
        if (!login()) {
            return;
        }
        HttpManager.builder().loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "live_share")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("live_id", mLiveDetail.getLiveInfo().getLiveId())
                .onSuccess(data -> {
                    JSONObject djson = data.getJSONObject("data");
                    showShareFragment(djson.getString("share_qrcode"), djson.getString("share_text"));
                })
                .post();
    }

    private void showShareFragment(String goodsUrl, String shareText) {
        FragmentManager fm = mBaseActivity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(LiveShareFragment.TAG);
        // The share fragment is added only when none is tagged yet, so repeated taps never stack
        // copies. Right swipe stays locked until removeShareFragment unlocks it.
        if (fragment == null) {
            mSwipeConsumer.lockRight();
            LiveInfo liveInfo = mLiveDetail.getLiveInfo();
            // commitAllowingStateLoss lets this run after state is saved. The transaction is then
            // lost if the activity is recreated.
            fm.beginTransaction().add(R.id.fl_share_container,
                    LiveShareFragment.newInstance(liveInfo.getCover(), goodsUrl, liveInfo.getRoomId(), mSeeNum,
                            liveInfo.getName(), liveInfo.getAnchorHeader(), liveInfo.getAnchorName(), liveInfo.getFans(),
                            shareText, "", false), LiveShareFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onReportClick() {
        if (!login()) {
            return;
        }
        ReportActivity.start(mBaseActivity, mLiveDetail.getLiveInfo().getRoomId(), "1");
    }


    @OnClick(R.id.btn_like)
    void onLikeClick() {
        if (!login()) {
            return;
        }
        // Removing and reposting the request makes the like call fire 2 seconds after the last
        // tap. With mLikeNum 120 and three quick taps, the label reads 123 and one request goes
        // out.
        mHandler.removeCallbacks(mLikeRequestRunnable);
        mTempLikeNum++;
        mTempLikeNumNotSend++;
        // While not yet liked, every tap calls setLike with the running total, including unsent
        // taps.
        if (!mLiked) {
            long temp = mLikeNum + mTempLikeNumNotSend;
            setLike(temp);
        }

        addLikeView(1);
        mTvLikeNum.setText(Utils.formatNumber(mLikeNum + mTempLikeNumNotSend));
        mHandler.postDelayed(mLikeRequestRunnable, 2000);
    }


    private LiveCloseDialog liveCloseDialog;

    @Override
    public void followAndQuit(BaseDialog dialog) {
        if (!login()) {
            if (liveCloseDialog != null) {
                liveCloseDialog.dismiss();
            }
            return;
        }
        String anchorId = mLiveDetail.getLiveInfo().getAnchorId();
        String roomId = mLiveDetail.getLiveInfo().getRoomId();
        HttpManager.builder().loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "add_fav_member")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("fav_member_id", anchorId)
                .dataUserKeyParam("group_id", roomId)
                .onSuccess(data -> {
                    // The activity closes only after the follow succeeds. On failure the dialog
                    // stays open.
                    mBaseActivity.finish();
                    dialog.dismiss();
                })
                .post();
    }

    @Override
    public void quit() {
        mBaseActivity.finish();
    }

    @OnClick(R.id.btn_close)
    void onCloseClick() {
        // The confirm dialog appears only while a stream is playing. Otherwise the page closes at
        // once.
        if (mLiveRoom != null && mLiveRoom.isLivePlay()) {
            //正在播放时，显示确认关闭对话框
            liveCloseDialog = new LiveCloseDialog.Builder()
                    .setOnDoneClickListener(this)
                    .setImage(mLiveDetail.getLiveInfo().getAnchorHeader())
                    .setFollow(mFollow)
                    .build();
            liveCloseDialog.showDialog(this);
        } else {
            mBaseActivity.finish();
        }
    }


    @OnClick({R.id.btn_video_control, R.id.iv_play})
    void onVideoControlClick() {
        // Taps before the video has started are ignored.
        if (!mVideoStart) {
            return;
        }
        if (mLiveRoom != null) {
            // On a true result the control is shown and its hide scheduled. On false any pending
            // hide is cancelled first, so it cannot hide the control just set.
            boolean pause = mLiveRoom.resumeOrPause();
            if (pause) {
                setVideoControlState(true);
                hideVideoControlDelay();
            } else {
                removeHideDelay();
                setVideoControlState(false);
            }
        }
    }

    /**
     * In landscape, back returns to portrait unless the screen is locked, in which case it is
     * swallowed. In portrait it closes the goods window, then the share page, then the live
     * itself, one per press.
     */
    public void onBackPressed() {
        if (mIsHorizontal) {
            if (!mLocked) {
                // 竖屏
                onScaleClick();
            }
        } else {
            //先关闭商品讲解
            if (mExplainGoodsWindow != null) {
                mExplainGoodsWindow.endAnim();
                return;
            }
            //再关闭分享界面
            if (removeShareFragment()) {
                return;
            }
            //再关闭直播界面
            onCloseClick();
        }
    }

    @Override
    public boolean removeShareFragment() {
        FragmentManager fm = mBaseActivity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(LiveShareFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            mSwipeConsumer.unlockRight();
            return true;
        }
        return false;
    }

    private void stopLive() {
        // Guarded by mLiveRoom, which is nulled at the end, so a second call does nothing.
        if (mLiveRoom != null) {
            mContainerActivity.removeFragment(mPosition);
            // Pending runnables are removed before resetAll so none runs against the cleared lists
            // and views.
            removeHandlerCallbacks();
            resetAll();
            stopCountdown();
            FloatWindowManager.getInstance().dismissWindow();
            mLiveRoom.stopVideo();
            mLiveRoom.exit();
            // The play listener is dropped after exit so late callbacks no longer reach this
            // fragment.
            mLiveRoom.setPlayListener(null);
            mLiveRoom = null;
        }
    }

    private void removeHandlerCallbacks() {
        mHandler.removeCallbacks(mHideVideoControlRunnable);
        mHandler.removeCallbacks(mOrderInfoRunnable);
        mHandler.removeCallbacks(mFollowDialogRunnable);
        mHandler.removeCallbacks(mLikeRequestRunnable);
        mHandler.removeCallbacks(mShowLikeViewRunnable);
        mHandler.removeCallbacks(mLikeMoreRunnable);
        mHandler.removeCallbacks(mDecodeFailRunnable);
        mHandler.removeCallbacks(mJoinGroupRetryRunnable);
        mHandler.removeCallbacks(mPlayRetryRunnable);
        mHandler.removeCallbacks(mSendGiftRunnable);
        mHandler.removeCallbacks(mLiveReportRunnable);
    }

    private void resetAll() { //重置所有参数和布局
        mIsHorizontal = false;
        mLocked = false;
        mIsShowLikeView = false;
        mShowLikeNum = 0;
        mTempLikeNum = 0;
        mTempLikeNumNotSend = 0;
        mTrackingSeekBar = false;
        mVideoControlVisible = false;
        mVideoUrl = "";
        mVideoStart = false;
        mApplyFloatWindowPermission = false;
        mPendingGoodsId = 0;
        mPendingGoodsSort = "";
        mLiveRedPacketDialog = null;
        mRedPacketList.clear();
        mHasRedPacket = false;
        // Set back to true, so the next room is treated as receiving its first red packet again.
        mFirstReceiveRedPacket = true;
        mOrderInfoList.clear();
        mIsShowOrderInfo = false;
        mShowGift = false;
        mGiftSourceList.clear();
        mSendGiftList.clear();
        // Reset to true so the send cooldown from the previous room does not carry over.
        mSendGoodsEnable = true;
        mLiveMuted = false;
        mJoinGroupRetryCount = 0;

        // An inflated ViewStub has left the hierarchy and cannot inflate again. The tip view is
        // removed and both references nulled.
        if (mSlideTipView != null && mSlideTipView.getParent() != null) {
            ((ViewGroup) mSlideTipView.getParent()).removeView(mSlideTipView);
            mSlideTipView = null;
            mViewStubSlideTip = null;
        }

        mLlAnchorInfo.setVisibility(View.GONE);
        mRlVideoControl.setVisibility(View.GONE);
        switchVideoControl(false);
        hidePrompt();
        mTvGoodsNum.setText("");
        ((LiveScrollTipView) mViewOrderInfo.getCurrentView()).setData(null);
        ((LiveScrollTipView) mViewOrderInfo.getNextView()).setData(null);
    }



    @Override
    public void onGroupDestroyed(String groupId) {
        // Only the destroy event for this fragment's own room ends the live. Other groups are
        // ignored.
        if (TextUtils.equals(mRoomId, groupId)) {
            //直播间结束，转跳到结束界面
            String liveId = mLiveDetail.getLiveInfo().getLiveId();
            String cover = mLiveDetail.getLiveInfo().getCover();
            LiveDetailFinishActivity.start(mBaseActivity, liveId, cover);
            mBaseActivity.finish();
        }
    }

    @Override
    public void onReceiveMessage(String messageString) {
        ImMessage message = ImMessage.createFromJson(messageString);
        // Messages that createFromJson cannot parse come back null and are dropped.
        if (message != null) {
            handleReceiveMessage(message);
        }
    }
}
