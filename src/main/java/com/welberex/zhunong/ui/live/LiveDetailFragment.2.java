package com.welberex.zhunong.ui.live;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.billy.android.swipe.SwipeConsumer;
import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.live.LiveDetail2;
import com.welberex.zhunong.bean.streamer.ImMessage;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.BottomFollowDialog;
import com.welberex.zhunong.dialog.CenterSelectDialog;
import com.welberex.zhunong.dialog.CommentSendDialog;
import com.welberex.zhunong.dialog.InquireOrderDialog;
import com.welberex.zhunong.dialog.LiveCloseDialog;
import com.welberex.zhunong.dialog.LiveDetailExplainDetailDialog;
import com.welberex.zhunong.dialog.LiveDetailOptionsDialog;
import com.welberex.zhunong.dialog.LiveExplainGoodsDialog;
import com.welberex.zhunong.dialog.LiveGiftDialog;
import com.welberex.zhunong.dialog.LiveRechargeDialog;
import com.welberex.zhunong.dialog.LiveRedPacketDialog;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.PersonalInfoDialog;
import com.welberex.zhunong.dialog.StreamContributeAudienceDialog;
import com.welberex.zhunong.dialog.UnionpaySelectCardPayDialog;
import com.welberex.zhunong.liveroom.Callbacks;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.CircleTextProgressbar;
import com.welberex.zhunong.view.LiveExplainGoodsWindow;
import com.welberex.zhunong.view.LiveGiftTipView;
import com.welberex.zhunong.view.LiveScrollTipView;
import com.welberex.zhunong.view.PayPassView;
import com.welberex.zhunong.view.heart.HeartView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveDetailFragment extends BaseFragment implements LiveCloseDialog.OnDoneClickListener,
        CommentSendDialog.OnDialogSendClickListener, Callbacks.OnLiveRoomPlayListener,
        LiveShareFragment.RemoveShareFragment, BaseDialog.OnDialogDoneClickListener,
        BaseDialog.OnDialogLeftClickListener, BaseDialog.OnDialogRightClickListener,
        LiveExplainGoodsWindow.OnSendClickListener, LiveExplainGoodsWindow.OnBuyClickListener,
        LiveExplainGoodsWindow.OnGoodsNumListener, PersonalInfoDialog.OnFollowChangeListener,
        PersonalInfoDialog.OnAudienceOptionsClickListener, BottomFollowDialog.OnFollowChangeListener,
        LiveDetailOptionsDialog.OnLiveDetailOptionsClickListener, StreamContributeAudienceDialog.OnAudienceClickListener,
        StreamContributeAudienceDialog.OnAudienceOptionsClickListener, LiveDetailExplainDetailDialog.OnExplainGoodsClickListener,
        LiveExplainGoodsDialog.OnExplainGoodsClickListener, LiveGiftDialog.OnSendGiftListener,
        LiveRechargeDialog.OnBalanceChangeListener, LiveRedPacketDialog.OnRobFinishListener,
        LiveRedPacketDialog.OnGoLoginListener, LiveGiftTipView.OnPlayGiftListener, CenterSelectDialog.OnDoneClickListener,
        UnionpaySelectCardPayDialog.OnUnionpayAddCardListener, UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener,
        BaseDialog.OnDialogSelectCardClickListeners {


    private final int DIALOG_SIGNIN_SUCESS = 101;
    private final float IV_GOODS_TRANSLATION_X = Utils.getDimension(R.dimen.dp_132);

    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;
    @BindView(R.id.view_order_info)
    ViewSwitcher mViewOrderInfo;
    @BindView(R.id.heart_view)
    HeartView mHeartView;
    @BindView(R.id.tv_count)
    CircleTextProgressbar mTvCount;

    private int mPosition;
    private boolean mIsShowLikeView;
    private long mShowLikeNum = 0L;
    private long mTempLikeNum = 0L;
    private long mTempLikeNumNotSend = 0L;
    private boolean mVideoStart = false;
    private boolean mApplyFloatWindowPermission = false;
    private int mPendingGoodsId = 0;
    private String mPendingGoodsSort = "";
    private boolean mFirstReceiveRedPacket = true;
    private List<ImMessage> mOrderInfoList = new LinkedList<>();
    private String mGiftDirPath = Utils.getGiftDir();
    private List<String> mGiftSourceList = new LinkedList<>();
    private List<String> mSendGiftList = new ArrayList<>();
    private boolean mSendGoodsEnable = true;
    private boolean mLiveMuted = false;
    private int mJoinGroupRetryCount = 0;
    private LiveExplainGoodsWindow mExplainGoodsWindow;

    private LiveDetail2 mLiveDetail;//直播间信息

    private String mCover;//封面
    private boolean mIsShowOrderInfo;//是否显示下单消息
    /**
     * Bound to the main looper, so every runnable posted here can update views directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private String mBalance;//钻石余额
    private boolean mFollow;//是否关注
    private List<String> mTags = new ArrayList<>();


    private RelativeLayout rl_o_new, rl_os_new;
    private RelativeLayout rl_t_new, rl_ts_new;
    private RelativeLayout rl_th_new, rl_ths_new;
    private String level = "1";
    private boolean mLiked;
    private long mLikeNum;
    private int task = 0;
    private int leftTime = 0;
    private String mVideoUrl = "";
    private boolean mFromHot;
    private boolean webJump = false;
    private int onClickTask;
    private String mRoomId;
    private TextView timeTv;
    private boolean process = false;
    @BindView(R.id.tv_like_num)
    TextView mTvLikeNum;
    private SwipeConsumer mSwipeConsumer;
    private LiveDetailActivity2 mContainerActivity;

    /**
     * Copy-on-write lets the list be iterated while entries are added or removed.
     */
    private List<ImMessage> mRedPacketList = new CopyOnWriteArrayList<>();
    private int msgNum = 0;
    private boolean mHasRedPacket = false;

    private int mSeconds;
    private PayPassDialog payPassDialog;

    private UnionpaySelectCardPayDialog selectUnionpayCardPayDialog;

    /**
     * 隐藏主播操作按钮<p>
     */
    private Runnable mHideVideoControlRunnable = () -> switchVideoControl(false);

    /**
     * 显示最新下单消息<p>
     * 每隔3秒显示动画切换消息<p>
     * 无消息显示时，隐藏下单信息布局
     */
    private Runnable mOrderInfoRunnable = new Runnable() {
        @Override
        public void run() {
            // When the queue is empty, a blank tip is switched in and no further run is scheduled.
            // The switcher always fills the hidden view and then flips, so the animation runs on
            // both paths.
            if (mOrderInfoList.isEmpty()) {
                mIsShowOrderInfo = false;
                LiveScrollTipView tipView = ((LiveScrollTipView) mViewOrderInfo.getNextView());
                tipView.setData(null);
                mViewOrderInfo.showNext();
            } else {
                LiveScrollTipView tipView = ((LiveScrollTipView) mViewOrderInfo.getNextView());
                // Messages are consumed oldest first, one every 3 seconds.
                tipView.setData(mOrderInfoList.remove(0));
                mViewOrderInfo.showNext();
                mHandler.postDelayed(this, 3000);
            }
        }
    };

    /**
     * 未关注时弹出关注的弹框<p>
     */
    private Runnable mFollowDialogRunnable = () -> {
        // Checked at run time, so following the anchor after this was posted suppresses the
        // dialog.
        if (!mFollow) {
            new BottomFollowDialog.Builder()
                    .setData(mLiveDetail.getLiveInfo().getAnchorHeader(), mLiveDetail.getLiveInfo().getAnchorName(),
                            mLiveDetail.getLiveInfo().getAnchorId(), mLiveDetail.getLiveInfo().getRoomId())
                    .setOnFollowChangeListener(this)
                    .build()
                    .showDialog(getChildFragmentManager());
        }
    };

    String results = "";

    /**
     * 上报点赞<p>
     */
    private Runnable mLikeRequestRunnable = () -> {
        // Snapshot and reset before the request, so taps made while it is in flight count toward
        // the next report instead of being lost or sent twice.
        long likeNum = mTempLikeNum;
        mTempLikeNum = 0;
        HttpManager.builder().tag(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "add_like_num")
                .dataUserKeyParam("live_id", mLiveDetail.getLiveInfo().getLiveId())
                .dataUserKeyParam("group_id", mLiveDetail.getLiveInfo().getGroupId())
                .dataUserKeyParam("num", String.valueOf(likeNum))
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(responseObj -> {
                    long newLikeNum = responseObj.getJSONObject("data").getLong("new_like_num");
                    // Hearts for other viewers' likes: server total minus the last known total and
                    // this viewer's own unsent taps. Example: mLikeNum 100, 5 unsent taps, server
                    // returns 112, so 7 hearts are added.
                    addLikeView(newLikeNum - mLikeNum - mTempLikeNumNotSend);
                    // Only the reported batch is confirmed. Taps made after the snapshot stay
                    // pending, and the floor of 0 keeps the displayed total from dropping below
                    // the server's.
                    mTempLikeNumNotSend -= likeNum;
                    if (mTempLikeNumNotSend < 0) {
                        mTempLikeNumNotSend = 0;
                    }

                    mLikeNum = newLikeNum;
                    // The shown count is the server total plus taps not yet reflected by the
                    // server.
                    mTvLikeNum.setText(Utils.formatNumber(mLikeNum + mTempLikeNumNotSend));
                })
                .onFailure(false)
                .onLoginInvalid(false)
                .onNetworkUnavailable(false)
                .post();
    };

    /**
     * 显示点赞，每次80毫秒<p>
     */
    private Runnable mShowLikeViewRunnable = new Runnable() {
        @Override
        public void run() {
            // Drains one queued heart per 80 ms. mIsShowLikeView is cleared only once the queue is
            // empty, so it can be started again.
            if (mShowLikeNum <= 0) {
                mIsShowLikeView = false;
            } else {
                mShowLikeNum--;
                // The count still drops while the swipe consumer is not open, so hearts queued in
                // that state are discarded rather than shown later.
                if (mSwipeConsumer.isOpened()) {
                    mHeartView.addHeartView();
                }
                mHandler.postDelayed(this, 80);
            }
        }
    };

    /**
     * 连续点赞<p>
     * 每150毫秒累加一次
     */
    private Runnable mLikeMoreRunnable = new Runnable() {
        @Override
        public void run() {
            // mTempLikeNum is what the next report sends. mTempLikeNumNotSend is what the label
            // adds on top of mLikeNum until a response confirms it.
            mTempLikeNum++;
            mTempLikeNumNotSend++;
            if (!mLiked) {
                setLike(mLikeNum + mTempLikeNumNotSend);
            }
            addLikeView(1);
            mTvLikeNum.setText(Utils.formatNumber(mLikeNum + mTempLikeNumNotSend));
            // Reposts itself every 150 ms. It runs until its callbacks are removed from mHandler.
            mHandler.postDelayed(this, 150);
        }
    };

    private Runnable mDecodeFailRunnable = () -> showNext();

    private Runnable mJoinGroupRetryRunnable = new Runnable() {
        @Override
        public void run() {
            loginAndJoin(mLiveDetail);
        }
    };

    private Runnable mPlayRetryRunnable = () -> handleAnchorResume();

    /**
     * 发送连续送礼的消息<p>
     */
    private Runnable mSendGiftRunnable = () -> {
        // The batch is taken and cleared before the request, so gifts sent meanwhile go into the
        // next batch.
        if (mSendGiftList.isEmpty() || mLiveDetail == null) {
            return;
        }
        String giftIds = Utils.generateStr(mSendGiftList);
        mSendGiftList.clear();
        HttpManager.builder().tag(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "succession_reward_gift")
                .dataUserKeyParam("live_id", mLiveDetail.getLiveInfo().getLiveId())
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("gift_ids", giftIds)
                .onSuccess(objectResponseObj -> {
                    mBalance = objectResponseObj.getJSONObject("data").getString("diamond_balance");
                    notifyBalance(mBalance);
                })
                .onFailure((object, code, msg) -> {
                    // A failure response without a balance ends here silently, with no recharge
                    // dialog and no toast.
                    try {
                        mBalance = object.getJSONObject("data").getString("diamond_balance");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    notifyBalance(mBalance);

                    // Code 3 opens the recharge dialog in addition to the toast.
                    if (code == 3) {
                        showRechargeDialog();
                    }

                    ToastUtils.showShortToast(msg);
                })
                .post();
    };


    /**
     * 直播间上报<p>
     */
    private Runnable mLiveReportRunnable = new Runnable() {
        @Override
        public void run() {
            reportRequest();
            // The interval is read from mLiveDetail on every run, so it must be loaded before this
            // is first posted.
            mHandler.postDelayed(this, mLiveDetail.getReportMilliseconds());
        }
    };

    public static LiveDetailFragment newInstance(String roomId, String cover, boolean fromHot, int position) {
        LiveDetailFragment fragment = new LiveDetailFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in initData.
        bundle.putString("key_room_id", roomId);
        bundle.putString("key_cover", cover);
        bundle.putBoolean("key_from_hot", fromHot);
        bundle.putInt("key_position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        mRoomId = arguments.getString("key_room_id");
        mCover = arguments.getString("key_cover");
        mFromHot = arguments.getBoolean("key_from_hot");
        mPosition = arguments.getInt("key_position");
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // The host activity must be LiveDetailActivity2, or this cast throws.
        mContainerActivity = (LiveDetailActivity2) mBaseActivity;
        setCover();
        // Only the fragment at the container's current position starts playback. Other pages show
        // only their cover until selected.
        if (mContainerActivity.isCurrentPosition(mPosition)) {
            startLive();
        }
        mTvCount.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        mTvCount.setOutWidth(8);
        mTvCount.setProgressLineWidth(8);
        mTvCount.setCountdownProgressListener(1, progressListener);
        mTvCount.setOutLineColor(Color.parseColor("#B3000000"));
        mTvCount.setProgressColor(Color.parseColor("#FF3A44"));
        mTvCount.setInCircleColor(Color.parseColor("#33000000"));

        //选择银行卡支付弹框回调实现
        selectUnionpayCardPayDialog = new UnionpaySelectCardPayDialog();
        selectUnionpayCardPayDialog.OnUnionpaySelectCardListener(this);
        selectUnionpayCardPayDialog.OnUnionpayAddCardListener(this);  //添加银行卡
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset first so the gift panel reopens only once after returning.
        if (webJump) {
            webJump = false;
            onGiftOpen();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (liveDialog != null) {
            liveDialog.dismiss();
        }
        if (liveTaskDialogs != null) {
            liveTaskDialogs.dismiss();
        }
        // Cleared when paused, so a pending countdown tick goes to the finish branch.
        leftTime = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are cancelled by the position tag.
        HttpManager.cancel(String.valueOf(mPosition));
        // Playback is stopped while mContainerActivity and mVideoView are still set.
        stopLive();
        mContainerActivity = null;
        if (mVideoView != null) {
            mVideoView.onDestroy();
            mVideoView = null;
        }
        // Removes the pending task timer and result polling so they do not touch views after they
        // are destroyed.
        handlers.removeCallbacks(update_thread);
        mHandlers.removeCallbacks(runnables);
        if (mExplainGoodsWindow != null) {
            mExplainGoodsWindow.destroyBannerAd();
        }
        Glide.with(this).pauseRequests();
        mTvCount.stop();
        mTvCount.setProgress(0);
    }

    private Dialog liveTaskDialogs;
    private Dialog liveDialog;

    private int numOrder = 0, sunOrder = 0;
    private String order_no = "";

    private Handler mHandleres = new Handler();

    /**
     * 支付密码倒计时，每秒刷新一次，结束后设置重试<p>
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Shows the remaining seconds, then decrements. Starting from 60, the values 60 down
            // to 1 are shown, then the retry state is set.
            if (mSeconds > 0) {
                PayPassView payViewPass = payPassDialog.getPayViewPass();
                payViewPass.setTimeText(getString(R.string.null_tv, mSeconds));
                mSeconds--;
                mHandleres.postDelayed(this, 1000);
            } else {
                setRetry();
            }
        }
    };

    private CircleTextProgressbar.OnCountdownProgressListener progressListener = (id, progress) -> {
        // Reports once the circular progress reaches 100.
        if (progress == 100) {
            reportRequests(false);
        }
    };

    private List<Fragment> fragments = new ArrayList<>();

    private Handler mHandlers = new Handler();

    /**
     * 每2秒查询一次直播任务，直到有结果<p>
     */
    Runnable runnables = new Runnable() {
        @Override
        public void run() {
            // Reposts before checking, then removes itself once results is non-empty. This polls
            // every 2 seconds until a result arrives.
            mHandlers.postDelayed(this, 2000);
            if (TextUtils.isEmpty(results)) {
                liveProgress();
            } else {
                mHandlers.removeCallbacks(runnables);
            }
        }
    };

    /**
     * 定时器handler<p>
     */
    @SuppressLint("HandlerLeak")
    Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Tick message: refresh the countdown and schedule the next decrement.
                case 0:
                    if (task == 1) {
                        timeTv.setText(formatLongToTimeStr(leftTime));
                    } else if (task == 2) {
                        timeTv.setText(formatLongToTimeStr(leftTime));
                    } else if (task == 3) {
                        timeTv.setText(formatLongToTimeStr(leftTime));
                    }
                    //每隔1000ms重新执行倒计时
                    handlers.postDelayed(update_thread, 1000);
                    break;
                // Finish message: show the claim state for the current task, stop the timer and
                // enable the claim button.
                case 1:
                    if (task == 1) {
                        onClickTask = 1;
                        rl_o_new.setVisibility(View.VISIBLE);
                        rl_os_new.setVisibility(View.GONE);
                    } else if (task == 2) {
                        onClickTask = 2;
                        rl_t_new.setVisibility(View.VISIBLE);
                        rl_ts_new.setVisibility(View.GONE);
                    } else if (task == 3) {
                        onClickTask = 3;
                        rl_th_new.setVisibility(View.VISIBLE);
                        rl_ths_new.setVisibility(View.GONE);
                    }
                    leftTime = 0;
                    handlers.removeCallbacks(update_thread);
                    timeTv.setText("领取");
                    timeTv.setEnabled(true);
                    reportRequests(false);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    Runnable update_thread = () -> {
        // Decrements before testing. Starting from leftTime 3, ticks show 2 and 1, and the third
        // tick sends the finish message.
        --leftTime;
        if (leftTime > 0) {
            //发送消息
            Message message = new Message();
            message.what = 0;
            handlers.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 1;
            handlers.sendMessage(message);

        }
    };

    private String bankId = "";
    private final int DIALOG_PAY = 840;
    private final int DIALOG_PAY_LAST = 851;//去银行卡支付

    private String unionpayBankId = "";

    /**
     * The id 852 must equal INQUIRE_ORDER for dialog callbacks to be matched.
     */
    private InquireOrderDialog inquireOrderDialog = new InquireOrderDialog.Builder()
            .setId(852)
            .build();
    private final int INQUIRE_ORDER = 852;
}
