/*
 * Runs one page of a vertically paged live viewer. It loads a room's detail, then either plays the
 * live pull stream or a recorded playback, joins the room's chat group, and reacts to the group's
 * typed messages: comments, gifts, likes, red packets, order tips, goods changes, kicks and anchor
 * resume. A page becomes active through startLive, which initViews calls when the host reports
 * this position as current and which a matching LiveStartEvent also calls; a LiveStartEvent for
 * any other position runs stopLive. stopLive cancels the named runnables on mHandler, resets state
 * and views, and drops the LiveRoom, whose null value later callbacks check so they can ignore
 * late results. Next to the room it runs a timed viewing-reward task (progress polling, a per-gear
 * minute countdown, claims) and a diamond recharge chain: pay switch, order creation, a pay-method
 * dialog, then card SMS, SDK or web payment, with paid results ending in goToPaySucess, which
 * polls the balance and reopens the gift dialog.
 */
package com.welberex.zhunong.ui.live;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.StreamCommentAdapter;
import com.welberex.zhunong.bean.live.LiveDetail2;
import com.welberex.zhunong.bean.live.LiveProgressBean;
import com.welberex.zhunong.bean.my.bank.NewMsgListBean;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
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
import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.dialog.PayNewDialogs;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.PersonalInfoDialog;
import com.welberex.zhunong.dialog.StreamContributeAudienceDialog;
import com.welberex.zhunong.dialog.UnionpaySelectCardPayDialog;
import com.welberex.zhunong.liveroom.Callbacks;
import com.welberex.zhunong.liveroom.LiveRoom;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.LiveDetailOrientationEventListener;
import com.welberex.zhunong.view.CircleTextProgressbar;
import com.welberex.zhunong.view.LiveExplainGoodsWindow;
import com.welberex.zhunong.view.LiveGiftTipView;
import com.welberex.zhunong.view.MaxWidthTextView;
import com.welberex.zhunong.view.RoundTextView;
import com.welberex.zhunong.view.heart.HeartView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.warkiz.tickseekbar.TickSeekBar;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import com.bumptech.glide.Glide;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.LiveScrollTipView;
import com.welberex.zhunong.view.PayPassView;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.billy.android.swipe.consumer.DrawerConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.welberex.zhunong.bean.live.LiveInfo;
import com.welberex.zhunong.bean.live.MemberInfo;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SimpleGlideRequestListener;
import com.welberex.zhunong.utils.SimpleSVGACallback;
import com.welberex.zhunong.utils.SimpleSVGAParseCallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import jp.wasabeef.glide.transformations.BlurTransformation;
import android.view.GestureDetector;
import android.view.MotionEvent;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.bean.streamer.StreamMember;
import com.welberex.zhunong.utils.ImageViewExtKt;
import com.welberex.zhunong.utils.NumberUtils;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import androidx.core.location.LocationManagerCompat;
import butterknife.OnClick;
import com.welberex.zhunong.bean.streamer.PersonalInfo;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.LocationUtils;
import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.my.OpenAnchorActivity;
import com.welberex.zhunong.ui.shop.balance.SpecialBenefitsActivity;
import com.welberex.zhunong.utils.floatwindow.FloatWindowManager;
import org.json.JSONObject;
import com.welberex.zhunong.network.utils.NetUtils;
import com.welberex.zhunong.utils.event.MainDialogEvent;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import android.view.ViewParent;
import com.welberex.zhunong.ui.streamer.StreamAudienceFragment;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.AppletUtilsKt;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import androidx.viewpager2.widget.ViewPager2;
import com.welberex.zhunong.adapter.hblive.HblivePagerAdapters;
import com.welberex.zhunong.ui.live.newlive.AttentionLiveFragment;
import com.welberex.zhunong.ui.live.newlive.HotLiveFragment;
import com.welberex.zhunong.ui.tasks.TasksCentersActivity;
import com.welberex.zhunong.utils.LiveMuteEvent;
import com.welberex.zhunong.utils.ViewUtils;
import com.welberex.zhunong.utils.event.LiveStartEvent;
import org.greenrobot.eventbus.Subscribe;
import com.welberex.zhunong.utils.TextViewTools;
import com.welberex.zhunong.bean.GetAdListBean;
import com.welberex.zhunong.bean.pay.PayNewBean;
import com.welberex.zhunong.ui.web.AliPayWebActivity;
import com.welberex.zhunong.utils.DensityUtils;
import com.welberex.zhunong.bean.my.bank.GetOrderNoBean;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBean;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBeans;
import com.welberex.zhunong.bean.my.bank.PayTypeBean;
import com.welberex.zhunong.bean.my.bank.SendSmsBean;
import com.welberex.zhunong.bean.my.order.QueryOrderInfoBean;
import com.welberex.zhunong.dialog.PayOrderDialog;
import com.welberex.zhunong.ui.my.bank.UnionpayBankCardActivity;
import com.welberex.zhunong.wxapi.MyEvent;
import com.unionpay.UPPayAssistEx;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the callback target for the dialogs, windows and live room it works with. A callback
 * shared by several sources, such as the BaseDialog done, left and right clicks, reaches this one
 * object and has to tell its source apart.
 * <p>
 * 说明:直播详情界面
 * <p>
 * One live room page. Status "1" uses a right-side drawer layout; other statuses use the anchor
 * info bar and video controls. Many dialogs report back through the listener interfaces below.
 * <p>
 * One page of the live pager: plays a room through LiveRoom and handles its goods window, gifts,
 * likes, share, close, red packet and order feeds. stopLive() returns it to a blank state for
 * reuse.
 * <p>
 * Detail screen for a single live room. It plays the stream or the playback video, and it acts as
 * the listener for most of its dialogs. Dialogs are told apart only by the integer dialogId they
 * pass back.
 * <p>
 * One page of the live detail pager, identified by mPosition. It also acts as the listener for the
 * dialogs and views it opens.
 * <p>
 * Fragment for the live room detail. The shown part drives the timed-viewing reward task: it loads
 * gear progress, counts down to the next gear and posts claims.
 * <p>
 * Live-room screen that also runs diamond recharge payments. Results arrive through server
 * callbacks, the UnionPay SDK and EventBus, and all of them end in goToPaySucess or a toast.
 */
public class LiveDetailFragment extends BaseFragment implements LiveCloseDialog.OnDoneClickListener,
        CommentSendDialog.OnDialogSendClickListener, Callbacks.OnLiveRoomPlayListener,
        LiveShareFragment.RemoveShareFragment,
        BaseDialog.OnDialogDoneClickListener, BaseDialog.OnDialogLeftClickListener,
        BaseDialog.OnDialogRightClickListener,
        LiveExplainGoodsWindow.OnSendClickListener, LiveExplainGoodsWindow.OnBuyClickListener,
        LiveExplainGoodsWindow.OnGoodsNumListener,
        PersonalInfoDialog.OnFollowChangeListener, PersonalInfoDialog.OnAudienceOptionsClickListener,
        BottomFollowDialog.OnFollowChangeListener,
        LiveDetailOptionsDialog.OnLiveDetailOptionsClickListener, StreamContributeAudienceDialog.OnAudienceClickListener,
        StreamContributeAudienceDialog.OnAudienceOptionsClickListener, LiveDetailExplainDetailDialog.OnExplainGoodsClickListener,
        LiveExplainGoodsDialog.OnExplainGoodsClickListener, LiveGiftDialog.OnSendGiftListener,
        LiveRechargeDialog.OnBalanceChangeListener,
        LiveRedPacketDialog.OnRobFinishListener, LiveRedPacketDialog.OnGoLoginListener, LiveGiftTipView.OnPlayGiftListener,
        CenterSelectDialog.OnDoneClickListener, UnionpaySelectCardPayDialog.OnUnionpayAddCardListener,
        UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener, BaseDialog.OnDialogSelectCardClickListeners {

    /**
     * Argument keys written by newInstance and read back in initData. Together the room id,
     * optional cover, hot-list flag and pager position decide which room this page shows and where
     * it sits in the host's pager.
     */
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_COVER = "key_cover";
    private static final String KEY_ROOM_ID = "key_room_id";
    private static final String KEY_FROM_HOT = "key_from_hot";
    /**
     * Request code for MallGoodsActivity.startFromLive; onActivityResult matches it to close the
     * float window and put the player view back into mFlVideo with its portrait sizing.
     */
    private static final int REQUEST_CODE_GOODS = 26214;
    /**
     * Milliseconds startAnim waits for SVGA decoding of a gift file before mDecodeFailRunnable
     * gives up on it and moves to the next queued gift.
     */
    private static final int DELAY_GIFT_DECODE_FAIL = 5000;
    /**
     * Join-group retry policy: 5000 ms between attempts, and loginAndJoin stops retrying when the
     * failure counter goes past 5, that is on the sixth consecutive failure, and shows the
     * chat-fail dialog instead.
     */
    private static final int DELAY_JOIN_GROUP_RETRY = 5000;
    private static final int JOIN_GROUP_RETRY_COUNT = 5;
    /**
     * Like timing in milliseconds: DELAY_LIKE is the quiet time after the last tap before the
     * batched count is posted, DELAY_LIKE_MORE is the repeat step while the like icon is held
     * down, and DELAY_LIKE_VIEW_SHOW spaces out the heart animations.
     */
    private static final int DELAY_LIKE = 2000;
    private static final int DELAY_LIKE_MORE = 150;
    private static final int DELAY_LIKE_VIEW_SHOW = 80;
    /**
     * Wait after a live play error before handleAnchorResume re-enters the same pull stream.
     */
    private static final int DELAY_PLAY_RETRY = 8000;
    /**
     * Delay between receiving a running live's detail and the first chat login attempt.
     */
    private static final int DELAY_LOGIN = 1500;
    /**
     * Cool-down after a successful goods explain request; onSendClick refuses new requests until
     * it ends.
     */
    private static final int DELAY_SEND_GOODS = 3000;
    /**
     * How long each order tip stays on screen before mOrderInfoRunnable rotates to the next queued
     * one.
     */
    private static final int DELAY_ORDER_INFO = 3000;
    /**
     * Window after the first gift of a batch; gifts sent inside it go out in the same succession
     * request.
     */
    private static final int DELAY_SEND_GIFT = 1000;
    /**
     * Idle time after which the playback centre control hides itself.
     */
    private static final int DURATION_HIDE_VIDEO_CONTROL = 5000;
    /**
     * Five minutes: 60 × 5 × 1000 = 300000 ms of watching without following before
     * BottomFollowDialog is offered.
     */
    private static final int DELAY_FOLLOW_DIALOG = 60 * 5 * 1000;
    /**
     * Dialog ids. Every NormalSelectDialog built in this fragment carries one of them, and
     * onDialogLeftClick, onDialogRightClick and onDialogDoneClick compare against them to decide
     * what a button does.
     */
    private static final int ID_FORCE_OFFLINE = 1638;
    private static final int ID_REQUEST_FAIL = 1639;
    private static final int ID_KICK_OUT = 1640;
    private static final int ID_CHAT_FAIL = 1641;
    private static final int ID_SHUT_UP_REQUEST = 1648;
    private static final int ID_KICK_OUT_REQUEST = 1649;
    private static final int ID_REFRESH_REQUEST_FAIL = 1650;
    private static final int ID_APPLY_FLOAT_WINDOW = 1651;
    private static final int ID_TO_LOCATION_SETTING = 1652;
    /**
     * Id given to the gift dialog. Its left click opens the recharge agreement page; its right
     * click starts a recharge for the amount passed in datas[0].
     */
    private static final int TO_LIGT=1653;
    /**
     * Seconds the SMS resend button stays disabled after a code is requested; startCountdowns
     * copies it into mSeconds.
     */
    private static final int TIME_RETRY = 60;
    /**
     * Request code for adding a bank card; its result refreshes the card list of the open
     * selection dialog through newMsgList(1).
     */
    private static final int REQUEST_CODE_UNIONPAY = 896;
    private static final int YUN_PAY = 10;


    private final int DIALOG_SIGNIN_SUCESS = 101;
    /**
     * Main-looper handler for the room timers. removeHandlerCallbacks clears the named runnables
     * on it when the page stops; lambdas posted directly, such as the send-goods cool-down, are
     * not in that list.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private String mRoomId;
    private String mCover;
    private boolean mFromHot;

    /**
     * Pager index of this page. It is also the network tag of liveDetailRequest, so onDestroyView
     * can cancel that request through HttpManager.cancel(String.valueOf(mPosition)).
     */
    private int mPosition;
    private LiveDetailActivity2 mContainerActivity;
    /**
     * Set in startLive and cleared in stopLive. Network callbacks, gift downloads and showNext
     * test it for null to ignore results arriving after the page stopped.
     */
    private LiveRoom mLiveRoom;
    /**
     * Last room detail from liveDetailRequest or refreshLiveDetail. Most click handlers read it
     * directly, so they rely on the first detail response having arrived.
     */
    private LiveDetail2 mLiveDetail;
    /**
     * Role tags attached to outgoing chat messages: "6" when the member's manage status is "1",
     * "5" when the anchor status is "1". setLiveInfo clears and rebuilds it each time.
     */
    private List<String> mTags = new ArrayList<>();

    /**
     * Comment list adapter; handleComment appends to it, trims it past 600 items, and addRemind
     * sets its header.
     */
    private StreamCommentAdapter mCommentAdapter;
    private LinearLayoutManager mCommentLayoutManager;

    //直播大厅
    private Dialog liveDialog;
    private Dialog liveTaskDialog;
    private Dialog liveTaskDialogs;
    // 礼物
    private LiveGiftDialog liveGiftDialog;
    /**
     * Loading dialog for payment result waits. queryWtzOrder creates it only when it is null, and
     * closeLoadingDialog closes and nulls it so the next wait builds a new one.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Pay-method chooser built by showPayDialog with id DIALOG_PAY. Several payment paths dismiss
     * it once they have taken over.
     */
    private PayNewDialogs payDialog;
    /**
     * SMS code entry dialog for card payments; the countdown runnable and setRetry write into its
     * PayPassView.
     */
    private PayPassDialog payPassDialog;

    /**
     * Single-thread scheduler ticking red packet countdowns once a second. startCountdown creates
     * it only when null and stopCountdown shuts it down and clears it, so at most one runs at a
     * time.
     */
    private ScheduledExecutorService mExecutorService;
    /**
     * Right-edge drawer consumer, added once by initDrawerConsumer. Full screen and the share page
     * lock it; heart animations are drawn only while it is open.
     */
    private SwipeConsumer mSwipeConsumer;

    // 全屏
    private boolean mIsHorizontal;
    /**
     * Created when entering full screen and disabled and nulled when leaving it; while enabled it
     * switches between landscape and reverse landscape as the device turns.
     */
    private LiveDetailOrientationEventListener mOrientationListener;

    /**
     * Pull URL of a running live, kept so handleAnchorResume can re-enter the same stream after
     * errors or resume messages.
     */
    private String mPullUrl;
    /**
     * Audience count text. setSeeNum touches the drawer label only when it changes, and
     * showShareFragment passes the current value to the share page.
     */
    private String mSeeNum;
    /**
     * Goods count text, refreshed from the detail, goods window callbacks and goods-change
     * messages, and copied to the landscape label.
     */
    private String mGoodsNum;

    //左滑关注提示view
    View mSlideTipView;

    //连击爱心变量
    private long mLikeNum;
    /**
     * Taps not yet posted to the server. mLikeRequestRunnable copies and zeroes it before posting,
     * so taps made during the request form the next batch.
     */
    private long mTempLikeNum = 0L;
    /**
     * Taps whose effect is not yet part of mLikeNum. It is added to mLikeNum for display, reduced
     * by each successful post's batch size, and kept at zero or above.
     */
    private long mTempLikeNumNotSend = 0L;
    /**
     * Hearts still waiting to be drawn; mShowLikeViewRunnable removes one per DELAY_LIKE_VIEW_SHOW
     * until it reaches zero.
     */
    private long mShowLikeNum = 0L;
    /**
     * True while the heart drawing loop runs, so addLikeView adds to mShowLikeNum instead of
     * starting a second loop.
     */
    private boolean mIsShowLikeView;
    /**
     * Once true, setLike no longer changes the like icon. It becomes true the first time any like
     * total passed to setLike is above zero.
     */
    private boolean mLiked;

    /**
     * 1-based index of the gear whose claim button is enabled. It is set only where a gear has
     * status 2, or advanced after a successful claim.
     * <p>
     * Tier (1 to 3) that timeTv will claim when clicked.
     */
    private int onClickTask;

    /**
     * True while the order tip rotation runs; tips arriving meanwhile are queued in mOrderInfoList
     * and shown oldest first.
     */
    private boolean mIsShowOrderInfo;
    private List<ImMessage> mOrderInfoList = new LinkedList<>();

    /**
     * Non-null only while the goods window is open. Its dismiss listener clears it, and
     * onBackPressed closes it before anything else.
     */
    private LiveExplainGoodsWindow mExplainGoodsWindow;
    /**
     * Last mute state sent to the room, so setMute skips repeated calls with the same value.
     */
    private boolean mLiveMuted = false;
    private int mJoinGroupRetryCount = 0;

    /**
     * Login state read at startLive. onRestart compares it with the stored state to refresh detail
     * and goods once after the user logs in from this page.
     */
    private boolean mIsLogin;

    //打赏
    private String mDiamondId;
    /**
     * Diamond balance as text. It goes to the gift dialog and is updated by gift sends, the
     * recharge dialog callback and balanceRequest.
     */
    private String mBalance;
    /**
     * Current shell total; setShellNum updates labels only when the value changes.
     */
    private long mShellNum;
    /**
     * Comments that arrived while the list could still scroll down; shown in the surplus badge and
     * reset to zero whenever the user reaches the bottom or sends a message.
     */
    private int msgNum = 0;

    /**
     * Pages for the live-hall dialog's pager, cleared and rebuilt on every liveDialog call.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.fl_goods)
    FrameLayout mFlGoods;
    @BindView(R.id.fl_goods_horizontal)
    FrameLayout mFlGoodsHorizontal;
    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.view_status_bar_horizontal)
    View mViewStatusBarHorizontal;
    @BindView(R.id.swipe_wrapper)
    SmartSwipeWrapper mSwipeWrapper;
    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;
    @BindView(R.id.pl_video_view)
    PLVideoTextureView mPlVideoView;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.progress_bar_playable)
    ProgressBar mProgressBarPlayable;
    @BindView(R.id.rl_video_control)
    RelativeLayout mRlVideoControl;
    @BindView(R.id.tv_video_current)
    TextView mTvVideoCurrent;
    @BindView(R.id.seek_bar_play)
    TickSeekBar mSeekBarPlay;
    @BindView(R.id.tv_video_total)
    TextView mTvVideoTotal;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.iv_video_control)
    ImageView mIvVideoControl;
    @BindView(R.id.iv_center_video_control)
    ImageView mIvCenterVideoControl;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.layout_drawer)
    ConstraintLayout mLayoutDrawer;
    @BindView(R.id.view_drawer_status_bar)
    View mViewDrawerStatusBar;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    MaxWidthTextView mTvName;
    @BindView(R.id.tv_follow)
    RoundTextView mTvFollow;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_see_num)
    TextView mTvSeeNum;
    @BindView(R.id.tv_like_num)
    TextView mTvLikeNum;
    @BindView(R.id.tv_shell_num)
    TextView mTvShellNum;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.ll_prompt)
    LinearLayout mLlPrompt;
    @BindView(R.id.iv_prompt)
    ImageView mIvPrompt;
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;
    @BindView(R.id.ll_drawer_anchor_info)
    LinearLayout mLlDrawerAnchorInfo;
    @BindView(R.id.iv_drawer_header)
    ImageView mIvDrawerHeader;
    @BindView(R.id.tv_drawer_name)
    MaxWidthTextView mTvDrawerName;
    @BindView(R.id.tv_drawer_code)
    TextView mTvDrawerCode;
    @BindView(R.id.tv_drawer_follow)
    RoundTextView mTvDrawerFollow;
    @BindView(R.id.tv_drawer_see_num)
    TextView mTvDrawerSeeNum;
    @BindView(R.id.ll_drawer_location)
    LinearLayout mLlDrawerLocation;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.iv_location)
    SVGAImageView mIvLocation;
    @BindView(R.id.rl_horizontal)
    RelativeLayout mRlHorizontal;
    @BindView(R.id.ll_anchor_info)
    LinearLayout mLlAnchorInfo;
    @BindView(R.id.ll_shell_num_horizontal)
    LinearLayout mLlShellNumHorizontal;
    @BindView(R.id.iv_header_horizontal)
    ImageView mIvHeaderHorizontal;
    @BindView(R.id.tv_name_horizontal)
    MaxWidthTextView mTvNameHorizontal;
    @BindView(R.id.tv_shell_num_horizontal)
    TextView mTvShellNumHorizontal;
    @BindView(R.id.tv_see_num_horizontal)
    TextView mTvSeeNumHorizontal;
    @BindView(R.id.tv_goods_num_horizontal)
    TextView mTvGoodsNumHorizontal;
    @BindView(R.id.tv_follow_horizontal)
    RoundTextView mTvFollowHorizontal;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.iv_lock)
    ImageView mIvLock;
    @BindView(R.id.view_stub_slide_tip)
    ViewStub mViewStubSlideTip;
    @BindView(R.id.view_gift_tip)
    LiveGiftTipView mViewGift;
    @BindView(R.id.view_order_info)
    ViewSwitcher mViewOrderInfo;
    @BindView(R.id.heart_view)
    HeartView mHeartView;
    @BindView(R.id.iv_red_packet_tip)
    ImageView mIvRedPacketTip;
    @BindView(R.id.tv_red_packet_tip_num)
    TextView mTvRedPacketNum;
    @BindView(R.id.tv_red_packet_countdown)
    TextView mTvRedPacketCountdown;
    @BindView(R.id.iv_svga)
    SVGAImageView mIvSvga;
    @BindView(R.id.iv_goods)
    SVGAImageView mIvGoods;
    @BindViews({R.id.iv_crown1, R.id.iv_crown2, R.id.iv_crown3})
    ImageView[] mIvCrowns;
    @BindViews({R.id.iv_audience1, R.id.iv_audience2, R.id.iv_audience3})
    ImageView[] mIvAudiences;
    @BindView(R.id.tv_count)
    CircleTextProgressbar mTvCount;

    /**
     * Whether this user follows the anchor. It changes only on server success or when a follow
     * dialog reports a change for this room's anchor.
     */
    private boolean mFollow;
    /**
     * True while full screen is locked. The orientation listener is then disabled, and the scale,
     * horizontal goods and horizontal follow clicks are ignored.
     */
    private boolean mLocked;
    /**
     * Whether a prompt is requested. hidePromptOnly and showPromptOnly read it to hide the prompt
     * under the goods window and bring it back afterwards.
     */
    private boolean mShowPrompt;
    /**
     * True while a gift animation is being fetched, decoded or played; onPlayGift queues further
     * gift URLs in mGiftSourceList until showNext clears it.
     */
    private boolean mShowGift;
    /**
     * Set when the float-window permission screen is opened from a goods click, so onRestart can
     * finish the trip to goods detail.
     */
    private boolean mApplyFloatWindowPermission = false;
    private RelativeLayout attentionRl, dialogRl, hotRl;
    private TextView attentionTv, hotTv;
    private View attentionV, hotV, v_o, v_t;
    @BindViews({R.id.code_o, R.id.code_t, R.id.code_th})
    TextView[] mCode;
    @BindView(R.id.surplus_msg)
    TextView surplusMsg;
    @BindView(R.id.ceshi)
    TextView ceshi;
    @BindView(R.id.get_award_ll)
    LinearLayout getAwardLl;
    @BindView(R.id.get_award_tv)
    TextView getAwardTv;
    private ImageView iv_one, iv_two, ivCloseLive;
    private LiveCloseDialog liveCloseDialog;
    /**
     * Goods id and type remembered for that trip; onRestart uses and then resets them.
     */
    private int mPendingGoodsId = 0;
    private String mPendingGoodsSort = "";

    /**
     * Pending red packets in arrival order. Copy-on-write because the countdown thread iterates it
     * while the main thread adds and removes packets.
     */
    private List<ImMessage> mRedPacketList = new CopyOnWriteArrayList<>();
    /**
     * Read by the countdown thread so ticks do nothing while there are no packets.
     */
    private boolean mHasRedPacket = false;
    /**
     * Allows the automatic opening of a red packet dialog only once per started page: the first
     * time the head packet's countdown reaches zero.
     */
    private boolean mFirstReceiveRedPacket = true;

    private LiveRedPacketDialog mLiveRedPacketDialog;
    /**
     * Directory for cached gift SVGA files; showGiftAnim checks it before downloading.
     */
    private String mGiftDirPath = Utils.getGiftDir();
    /**
     * Gift animation URLs waiting for the current animation to finish; showNext takes them from
     * the front.
     */
    private List<String> mGiftSourceList = new LinkedList<>();
    /**
     * Gift ids sent by this user and not yet posted; mSendGiftRunnable joins them with
     * Utils.generateStr and clears the list.
     */
    private List<String> mSendGiftList = new ArrayList<>();
    /**
     * False during the DELAY_SEND_GOODS cool-down after a goods explain request.
     */
    private boolean mSendGoodsEnable = true;
    /**
     * True when the detail's high flag is "1". In portrait such streams are shown at 16:9 below
     * the top area instead of full screen.
     */
    private boolean mIsHigh;
    /**
     * Member level sent in chat messages; "1" until a detail response supplies the real value.
     */
    private String level = "1";

    /**
     * Raw text of the last live_progress response; the runnables poll removes itself once it is
     * non-empty.
     */
    String results = "";
    private boolean process = false;

    /**
     * Handler for the progress polling runnable; onDestroyView removes the poll from it.
     */
    private Handler mHandlers = new Handler();

    /**
     * 每2秒查询一次直播任务，直到有结果<p>
     */
    Runnable runnables = new Runnable() {
        @Override
        public void run() {
            // Reposts before checking, then removes itself once results is non-empty. liveProgress
            // replaces that repost with its own, so one poll stays pending until a result arrives.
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
                // A countdown tick: show the remaining time on timeTv and schedule update_thread
                // again one second later. All three task values show the same formatted time.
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
                // The countdown reached zero: the current gear's claimable row is shown, ticking
                // stops, timeTv turns into an enabled claim button, and reportRequests(false)
                // posts viewing time and then reloads progress through liveProgress.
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
    // seconds left until the current task gear can be claimed
    private int leftTime = 0;

    /**
     * Posted once a second through handlers. It decrements leftTime and sends what 0 while time
     * remains, or what 1 at zero. Example: leftTime 2 → tick leaves 1 and sends 0, which updates
     * the text and posts the next tick; that tick leaves 0 and sends 1, enabling the claim. Only
     * what 0 reposts it, so the chain stops there.
     */
    Runnable update_thread = () -> {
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
    /**
     * While the user drags the seek bar, onVideoProgress leaves the bar and time label alone so
     * the thumb does not jump back.
     */
    private boolean mTrackingSeekBar;
    /**
     * Bank card list from the cards request, reused when the card payment confirm dialog's left
     * button reopens card selection.
     */
    private NewMsgListBean newMsgListBean;
    /**
     * Latest task progress. Claim clicks take gear reward amounts from it and show a wait toast
     * while it is null or too short.
     */
    private LiveProgressBean.DataBean info;
    /**
     * 1-based gear whose countdown is running; handlers uses it to choose which gear becomes
     * claimable at zero.
     */
    private int task = 0;

    /**
     * Seconds left before the SMS code can be resent.
     */
    private int mSeconds;
    /**
     * True from the start of playback until it errors or ends; taps on the video and control
     * clicks do nothing while it is false.
     */
    private boolean mVideoStart = false;
    private boolean mVideoControlVisible;
    private String mVideoUrl = "";
    /**
     * Set when the recharge agreement page is opened from the gift dialog, so onResume reopens the
     * gift dialog once on return.
     */
    private boolean webJump = false;

    private View progress_v_t, progress_v_th;
    private RelativeLayout rl_o, rl_t, rl_th, rl_os, rl_ts, rl_ths, rl_o_new, rl_t_new, rl_th_new, rl_os_new,
            rl_ts_new, rl_ths_new;
    private LinearLayout ll_t, ll_th;
    private TextView taskTimeOne, taskTimeTwo, taskTimeThree, taskCodeOneTv, taskCodeTwoTv,
            taskCodeThreeTv, titleTaskTv, titleCodeTv, timeTv, taskCodeTwosTv, taskTimeOnes, taskTimeTwos, taskCodeOnesTvs,
            taskCodeThreesTvs, taskTimeThrees, titleTaskTvs, titleCodeTvs, taskCodeTwoTvs, taskCodeThreeTvs,
            taskCodeOneTvs, taskTimeOneSum, taskTimeTwoSum, taskTimeThreeSum, taskTimeOneSums, taskTimeTwoSums,
            taskTimeThreeSums;

    private String bankId = "";
    /**
     * Card chooser, created in initViews with this fragment as its select-card and add-card
     * listener.
     */
    private UnionpaySelectCardPayDialog selectUnionpayCardPayDialog;

    /**
     * Payment status prompt built once with id 852, the value of INQUIRE_ORDER, so its right click
     * reaches queryOrderInfo.
     */
    private InquireOrderDialog inquireOrderDialog = new InquireOrderDialog.Builder()
            .setId(852)
            .build();
    /**
     * Id of the pay-method dialog; its right click carries the chosen method code in datas[0].
     */
    private final int DIALOG_PAY = 840;
    private final int DIALOG_PAY_LAST = 851;//去银行卡支付
    private final int INQUIRE_ORDER = 852;
    /**
     * Method code chosen in the pay dialog ("6", "9" or "10"); inquireOrder dismisses payDialog
     * unless it is "1".
     */
    private String payType;
    /**
     * Recharge amount taken from the gift dialog's right click; used as the order price and the
     * pay dialog title.
     */
    private String money;
    /**
     * Order number of the bind-card SMS flow. When empty, hlbAvanceBindPayDialog requests a new
     * one; failures reset it to empty.
     */
    private String order_no = "";
    private View view_two_s, view_one;
    /**
     * Enabled pay methods from paySwitch, handed to the pay dialog.
     */
    private PaySwitchBean responseBeans;

    /**
     * Card chosen in the card selection dialog; sendSms and unionPay send its id, and the code
     * dialog shows its phone.
     */
    private String unionpayBankId = "";
    private String unionpayBankPhone;

    /**
     * Retry counters: numOrder for card order polling in queryWtzOrder, sunOrder for balance
     * polling in balanceRequest; each is reset when its loop ends.
     */
    private int numOrder = 0, sunOrder = 0;

    /**
     * Handler for the SMS resend countdown; onDestroyView and onPayClose remove the countdown from
     * it.
     */
    private Handler mHandleres = new Handler();

    /**
     * 支付密码倒计时，每秒刷新一次，结束后设置重试<p>
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example: started at 60, it shows 60, 59, … 1 one second apart, and the next tick
            // calls setRetry to re-enable resending.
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
    /**
     * Distance the goods frame slides left as the drawer opens; onSwipeProcess scales it by the
     * swipe progress.
     */
    private final float IV_GOODS_TRANSLATION_X = Utils.getDimension(R.dimen.dp_132);

    /**
     * Listener of the circular task view; when its progress reaches 100 the viewing time is
     * reported and progress reloaded.
     */
    private CircleTextProgressbar.OnCountdownProgressListener progressListener = (id, progress) -> {
        if (progress == 100) {
            reportRequests(false);
        }
    };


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
            // An empty queue ends the rotation: the next view is cleared and shown, so the tip
            // area goes blank, and clearing mIsShowOrderInfo lets the next tip start a new
            // rotation.
            if (mOrderInfoList.isEmpty()) {
                mIsShowOrderInfo = false;
                LiveScrollTipView tipView = ((LiveScrollTipView) mViewOrderInfo.getNextView());
                tipView.setData(null);
                mViewOrderInfo.showNext();
            } else {
                // Otherwise the oldest queued tip is shown and the runnable posts itself again.
                LiveScrollTipView tipView = ((LiveScrollTipView) mViewOrderInfo.getNextView());
                tipView.setData(mOrderInfoList.remove(0));
                mViewOrderInfo.showNext();
                mHandler.postDelayed(this, DELAY_ORDER_INFO);
            }
        }
    };

    /**
     * 未关注时弹出关注的弹框<p>
     */
    private Runnable mFollowDialogRunnable = () -> {
        // Checked when it fires, since the user may have followed during the five minutes.
        if (!mFollow) {
            new BottomFollowDialog.Builder()
                    .setData(mLiveDetail.getLiveInfo().getAnchorHeader(), mLiveDetail.getLiveInfo().getAnchorName(),
                            mLiveDetail.getLiveInfo().getAnchorId(), mLiveDetail.getLiveInfo().getRoomId())
                    .setOnFollowChangeListener(this)
                    .build()
                    .showDialog(getChildFragmentManager());
        }
    };

    /**
     * 上报点赞<p>
     */
    private Runnable mLikeRequestRunnable = () -> {
        // Copies and zeroes the pending count first, so taps made while the request is in flight
        // start a new batch.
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
                    // Example: mLikeNum 100, 5 taps in this batch and no others pending, server
                    // total 110. Hearts drawn = 110 − 100 − 5 = 5 for likes by others; pending
                    // becomes 0; mLikeNum becomes 110 and the label shows 110.
                    long newLikeNum = responseObj.getJSONObject("data").getLong("new_like_num");
                    addLikeView(newLikeNum - mLikeNum - mTempLikeNumNotSend);
                    mTempLikeNumNotSend -= likeNum;
                    // Kept at zero or above, since pending counts can be cut by other paths.
                    if (mTempLikeNumNotSend < 0) {
                        mTempLikeNumNotSend = 0;
                    }

                    mLikeNum = newLikeNum;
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
            // Draws one heart per tick while the drawer is open; when the queue is empty it stops
            // and clears mIsShowLikeView.
            if (mShowLikeNum <= 0) {
                mIsShowLikeView = false;
            } else {
                mShowLikeNum--;
                if (mSwipeConsumer.isOpened()) {
                    mHeartView.addHeartView();
                }
                mHandler.postDelayed(this, DELAY_LIKE_VIEW_SHOW);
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
            // Each tick while the like icon is held counts one tap, like onLikeClick, but does not
            // post; the release handler schedules the post.
            mTempLikeNum++;
            mTempLikeNumNotSend++;
            if (!mLiked) {
                setLike(mLikeNum + mTempLikeNumNotSend);
            }
            addLikeView(1);
            mTvLikeNum.setText(Utils.formatNumber(mLikeNum + mTempLikeNumNotSend));
            mHandler.postDelayed(this, DELAY_LIKE_MORE);
        }
    };

    /**
     * Fallback when SVGA decoding neither completes nor fails within DELAY_GIFT_DECODE_FAIL: the
     * next queued gift is tried.
     */
    private Runnable mDecodeFailRunnable = () -> showNext();

    private Runnable mJoinGroupRetryRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads mLiveDetail when it runs, so a retry uses the latest detail.
            loginAndJoin(mLiveDetail);
        }
    };

    /**
     * Re-enters the pull stream after a play error.
     */
    private Runnable mPlayRetryRunnable = () -> handleAnchorResume();

    /**
     * 发送连续送礼的消息<p>
     */
    private Runnable mSendGiftRunnable = () -> {
        // Nothing to post, or the page has no detail.
        if (mSendGiftList.isEmpty() || mLiveDetail == null) {
            return;
        }
        // All ids sent since the batch began go in one request and the list is cleared, so gifts
        // sent afterwards start a new batch.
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
                    // A failure body without a balance ends handling silently. Otherwise the gift
                    // dialog balance is updated, code 3 opens recharge, and the server message is
                    // shown.
                    try {
                        mBalance = object.getJSONObject("data").getString("diamond_balance");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    notifyBalance(mBalance);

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
            // Reports viewing time, then reschedules itself with the detail's report interval read
            // at run time. setLiveInfo starts it only for logged-in users; stopLive removes it.
            reportRequest();
            mHandler.postDelayed(this, mLiveDetail.getReportMilliseconds());
        }
    };

    /**
     * Packs the room id, optional cover URL, hot-list origin and pager position into arguments so
     * they survive fragment recreation.
     */
    public static LiveDetailFragment newInstance(String roomId, String cover, boolean fromHot, int position) {
        LiveDetailFragment fragment = new LiveDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ROOM_ID, roomId);
        bundle.putString(KEY_COVER, cover);
        bundle.putBoolean(KEY_FROM_HOT, fromHot);
        bundle.putInt(KEY_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        mRoomId = arguments.getString(KEY_ROOM_ID);
        mCover = arguments.getString(KEY_COVER);
        mFromHot = arguments.getBoolean(KEY_FROM_HOT);
        mPosition = arguments.getInt(KEY_POSITION);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // The host must be LiveDetailActivity2; the cast fails for any other activity.
        mContainerActivity = (LiveDetailActivity2) mBaseActivity;
        // The blurred cover is shown right away, before any detail arrives.
        setCover();
        // Only the page the host reports as current starts playing; other pages wait for a
        // LiveStartEvent with their position.
        if (mContainerActivity.isCurrentPosition(mPosition)) {
            startLive();
        }
        // Configures the circular task countdown; listener id 1 routes its progress to
        // progressListener.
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
        // webJump is set on leaving for the recharge agreement page; returning here reopens the
        // gift dialog once.
        if (webJump) {
            webJump = false;
            onGiftOpen();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hall and task dialogs close on pause. Zeroing leftTime sends the next update_thread tick
        // into its zero branch.
        if (liveDialog != null) {
            liveDialog.dismiss();
        }
        if (liveTaskDialogs != null) {
            liveTaskDialogs.dismiss();
        }
        leftTime = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a detail request still in flight under this page's tag before stopping the room.
        HttpManager.cancel(String.valueOf(mPosition));
        stopLive();
        mContainerActivity = null;
        if (mVideoView != null) {
            mVideoView.onDestroy();
            mVideoView = null;
        }
        // Removes the pending task timer, result polling and SMS countdown so they do not touch
        // views after they are destroyed.
        handlers.removeCallbacks(update_thread);
        // Each timer runs on its own handler, so each is removed from the handler it was posted
        // to.
        mHandlers.removeCallbacks(runnables);
        mHandleres.removeCallbacks(runnable);
        if (mOrientationListener != null) {
            mOrientationListener.disable();
            mOrientationListener = null;
        }
        if (mExplainGoodsWindow != null) {
            mExplainGoodsWindow.destroyBannerAd();
        }
        // Pauses image loads tied to this fragment and resets the circular task countdown.
        Glide.with(this).pauseRequests();
        mTvCount.stop();
        mTvCount.setProgress(0);
    }

    private void startLive() {

        // The host learns which fragment now belongs to this position before any loading starts.
        mContainerActivity.setCurrentFragment(mPosition, this);

        setStatusBarSize();

        showLoading();

        loadGoodsAnim();

        // initDrawerConsumer adds the drawer only the first time; a restarted page only locks it
        // again.
        initDrawerConsumer();

        initComment();

        mViewGift.setOnPlayGiftListener(this);

        // When one gift animation finishes, showNext plays the next queued gift or clears
        // mShowGift.
        mIvSvga.setCallback(new SimpleSVGACallback() {

            @Override
            public void onFinished() {
                //播放完一个，接着播放下一个
                showNext();
            }

        });
        // Login state is read here for onRestart. A new LiveRoom is made for each start, and its
        // presence marks the page as active for later callbacks.
        mIsLogin = SharedPreferencesUtils.isLogin();
        mLiveRoom = new LiveRoom();
        mLiveRoom.setPlayListener(this);
        // The detail response decides between live stream and playback.
        liveDetailRequest();
    }

    /**
     * 设置状态条的高度
     */
    private void setStatusBarSize() {
        // The portrait spacers take the status bar size as their height and the landscape spacer
        // as its width.
        int statusBarSize = ScreenUtils.getStatusBarSize(mBaseActivity);

        ViewGroup.LayoutParams layoutParams = mViewStatusBar.getLayoutParams();
        layoutParams.height = statusBarSize;
        mViewStatusBar.setLayoutParams(layoutParams);

        layoutParams = mViewDrawerStatusBar.getLayoutParams();
        layoutParams.height = statusBarSize;
        mViewDrawerStatusBar.setLayoutParams(layoutParams);

        layoutParams = mViewStatusBarHorizontal.getLayoutParams();
        layoutParams.width = statusBarSize;
        mViewStatusBarHorizontal.setLayoutParams(layoutParams);
    }

    private void initDrawerConsumer() {
        // A consumer is added only when none exists, so restarts do not stack drawers. It starts
        // locked; handleSwipe or the slide tip unlocks it.
        if (mSwipeWrapper.getAllConsumers().isEmpty()) {
            mSwipeConsumer = mSwipeWrapper.addConsumer(new DrawerConsumer())
                    .lockRight()
                    .addListener(new SimpleSwipeListener() {

                        @Override
                        public void onSwipeProcess(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction, boolean settling, float progress) {
                            // Progress runs from 0 to 1, so the goods frame moves from 0 to
                            // −IV_GOODS_TRANSLATION_X as the drawer opens.
                            mFlGoods.setTranslationX(-progress * IV_GOODS_TRANSLATION_X);
                        }

                    });
        } else {
            mSwipeConsumer.lockRight();
        }
    }

    private void loadGoodsAnim() {
        // Decodes the goods button animation from assets and starts it once decoding completes.
        SVGAParser.Companion.shareParser().decodeFromAssets("live_detail_goods_img.svga", new SimpleSVGAParseCallback() {

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {

                mIvGoods.setVideoItem(videoItem);

                mIvGoods.startAnimation();
            }
        });
    }

    private void initComment() {
        // Item animations are off so frequent inserts and trims of the comment list don't animate.
        mCommentLayoutManager = new LinearLayoutManager(mBaseActivity);
        mRvComment.setLayoutManager(mCommentLayoutManager);
        mRvComment.setItemAnimator(null);
        mCommentAdapter = new StreamCommentAdapter();
        mRvComment.setAdapter(mCommentAdapter);

        // Tapping a comment opens that member's info card through onAudienceClick(String).
        mCommentAdapter.setOnCommentClickListener(this::onAudienceClick);

        mRvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (dy < 0) {
                        //往回滚动
                        boolean b = mRvComment.canScrollVertically(1);
                        if (!b) {
                            //已到最底部，清空未读消息提示
                            msgNum = 0;
                            surplusMsg.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }


    private void setCover() {
        // With no cover URL nothing is loaded; checkCover calls this again once the detail
        // supplies one.
        if (TextUtils.isEmpty(mCover)) {
            return;
        }
        // The cover is blurred with radius 15 and sampling 6; once it loads, the wrapper
        // background switches to the live detail colour.
        Glide.with(this).load(mCover)
                .transform(new BlurTransformation(15, 6))
                .listener(new SimpleGlideRequestListener() {

                    @Override
                    public void loadSuccess() {
                        super.loadSuccess();

                        mSwipeWrapper.setBackgroundColor(Utils.getColor(R.color.live_detail_bg_color));
                    }
                })
                .into(mIvCover);
    }

    private void liveDetailRequest() {
        // Tagged with mPosition so onDestroyView can cancel it. It sends the member id and the
        // stored latitude and longitude along with the room id.
        HttpManager.builder()
                .tag(String.valueOf(mPosition))
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act", "live_detail")
                .dataDeviceKeyParam("live_room_id", mRoomId)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("lat", SharedPreferencesUtils.getLatitude())
                .dataDeviceKeyParam("lng", SharedPreferencesUtils.getLongitude())
                .onSuccess(new SuccessBeanCallback<LiveDetail2>() {

                    @Override
                    public void onSuccess(LiveDetail2 data, String message) {
                        // The answer may arrive after the activity is gone or after the page
                        // stopped (mLiveRoom null); both cases are ignored.
                        if (mBaseActivity.isDestroyed()) {
                            return;
                        }
                        if (mLiveRoom != null) {
                            mLiveDetail = data;
                            LiveInfo liveInfo = data.getLiveInfo();
                            checkCover(liveInfo.getCover());//设置背景
                            checkHighLive();
                            level = data.getMemberInfo().getLevel_new();
                            String status = liveInfo.getStatus();
                            // Status "1", a running live: hide the test label, enter the pull
                            // stream, fill the drawer, open it, join chat after DELAY_LOGIN, and
                            // for a logged-in user with the task enabled show the reward entry and
                            // load progress. Status "2" plays the recording. Other statuses get
                            // only the cover and layout.
                            if ("1".equals(status)) {
                                ceshi.setVisibility(View.GONE);
                                showLoading();
                                mPullUrl = liveInfo.getPullUrl();
                                mLiveRoom.enter(mPullUrl, mVideoView);
                                //直播没结束
                                setLiveInfo(data);
                                //滑动设置
                                handleSwipe();
                                //直播间评论
                                mHandler.postDelayed(mJoinGroupRetryRunnable, DELAY_LOGIN);
                                if (data.isTaskShow()&&SharedPreferencesUtils.isLogin()) {
                                    process = true;
                                    getAwardLl.setVisibility(View.VISIBLE);
                                    getAwardTv.setVisibility(View.VISIBLE);
                                    liveProgress();
                                } else {
                                    process = false;
                                    getAwardLl.setVisibility(View.INVISIBLE);
                                    // A logged-out viewer makes the host update its task view.
                                    if (!SharedPreferencesUtils.isLogin()) {
                                        ((LiveDetailActivity2) getActivity()).setViewTask();

                                    }
                                }

                            } else if ("2".equals(status)) {
                                setPlaybackInfo(data);
                                mLiveRoom.playVideo(mVideoUrl, mPlVideoView);
                            }
                        }
                    }

                }).onFailure((code, msg) -> handleRequestFail(code, msg, ID_REQUEST_FAIL))
                .onNetworkUnavailable(() -> handleRequestFail(-1, "请检查网络", ID_REQUEST_FAIL))
                .post();
    }

    private void checkHighLive() {
        mIsHigh = "1".equals(mLiveDetail.getLiveInfo().getHigh());
        final View view = getCurrentPlayView();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Example: a 1080 px wide screen gives 1080 / 16 × 9 = 607 px of player height, placed
        // below dp_140 plus the status bar, with the full-screen button just beneath it.
        if (mIsHigh && !mIsHorizontal) {
            //高清直播，显示正中间，竖屏下
            int height = (int) (ScreenUtils.getScreenWidth() / 16f * 9f);
            layoutParams.height = height;

            int marginTop = Utils.getDimensionPixelSize(R.dimen.dp_140) + ScreenUtils.getStatusBarSize(mBaseActivity);
            layoutParams.topMargin = marginTop;

            view.setLayoutParams(layoutParams);

            layoutParams = (FrameLayout.LayoutParams) mIvFullScreen.getLayoutParams();
            layoutParams.topMargin = height + marginTop;
            mIvFullScreen.setLayoutParams(layoutParams);

            // Full screen is offered only while the live is running.
            if (mLiveDetail != null && "1".equals(mLiveDetail.getLiveInfo().getStatus())) {
                //直播中可以点击全屏
                mIvFullScreen.setVisibility(View.VISIBLE);
            } else {
                mIvFullScreen.setVisibility(View.GONE);
            }
        } else {
            //普通直播，显示全屏
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.topMargin = 0;
            view.setLayoutParams(layoutParams);
            mIvFullScreen.setVisibility(View.GONE);
        }
    }

    private void checkCover(String cover) {
        // Only fills the cover when none came in the arguments, so a cover from the list is kept.
        if (TextUtils.isEmpty(mCover)) {
            mCover = cover;
            setCover();
        }
    }

    private void loginAndJoin(LiveDetail2 data) {
        // Uses the detail's IM app id, signature and this member's id, nickname and avatar to log
        // in and join the room's group.
        long sdkAppId = data.getImAppId();
        String userSig = data.getSign();
        MemberInfo memberInfo = data.getMemberInfo();
        String uid = memberInfo.getMemberId();
        String nickName = memberInfo.getNickName();

        String faceUrl = memberInfo.getHeaderImage();
        String roomId = data.getLiveInfo().getRoomId();
        // A stopped page has no room, so a late retry does nothing.
        if (mLiveRoom == null) {
            return;
        }
        // Success resets the retry count and shows the start reminder; failure retries after
        // DELAY_JOIN_GROUP_RETRY until the counter passes JOIN_GROUP_RETRY_COUNT, then shows the
        // chat-fail dialog.
        mLiveRoom.loginAndJoinGroup(sdkAppId, userSig, uid, nickName, faceUrl, roomId, () -> {
            mJoinGroupRetryCount = 0;
            addRemind(data.getStartRemind());
        }, (errorCode, errorDesc) -> {
            if (++mJoinGroupRetryCount > JOIN_GROUP_RETRY_COUNT) {
                mJoinGroupRetryCount = 0;
                showChatFailDialog();
            } else {
                ToastUtils.showShortToast("聊天服务连接失败，正在重连");
                mHandler.postDelayed(mJoinGroupRetryRunnable, DELAY_JOIN_GROUP_RETRY);
            }
        });
    }

    private void addRemind(String remind) {
        // Posted to the list so its width and height are measured. The reminder becomes the
        // adapter header, pushed down by a top margin so it sits at the bottom of the empty list.
        mRvComment.post(() -> {
            int adapterWidth = mRvComment.getWidth();
            int adapterHeight = mRvComment.getHeight();

            TextView tvRemind = (TextView) LayoutInflater.from(mBaseActivity).inflate(R.layout.item_stream_comment, mRvComment, false);
            tvRemind.setText(remind);
            tvRemind.setTextColor(Utils.getColor(R.color.stream_remind_text_color));

            TextPaint textPaint = new TextPaint();
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setTextSize(Utils.getDimensionPixelSize(R.dimen.sp_12));

            // StaticLayout measures the text wrapped at the list width with the item's line
            // spacing to get its height.
            StaticLayout staticLayout = new StaticLayout(remind, textPaint,
                    adapterWidth, Layout.Alignment.ALIGN_NORMAL,
                    tvRemind.getLineSpacingMultiplier(), tvRemind.getLineSpacingExtra(), tvRemind.getIncludeFontPadding());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Example: list 600 px high, text 40 px and dp_13 at 39 px gives a margin of 521 px; a
            // result of zero or less leaves the margin at 0.
            int topMargin = adapterHeight - staticLayout.getHeight() - Utils.getDimensionPixelSize(R.dimen.dp_13);
            if (topMargin > 0) {
                params.topMargin = topMargin;
            }

            tvRemind.setLayoutParams(params);

            mCommentAdapter.setHeaderView(tvRemind);

            // Scrolling by the largest int brings the list to its end.
            mRvComment.scrollBy(0, Integer.MAX_VALUE);
        });
    }

    private void showChatFailDialog() {
        // Non-cancelable: the left button closes the activity and the right one tries the join
        // again.
        new NormalSelectDialog.Builder()
                .setId(ID_CHAT_FAIL)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSingle("聊天服务连接失败")
                .setOnLeftClickListener("取消", this)
                .setOnRightClickListener("重试", this)
                .build()
                .showDialog(this);
    }

    @Override
    public void onExplainGoodsClick(int mallStyle, String mallId, String liveStudioId) {
        onBuyClick(mallStyle, mallId, liveStudioId);
    }

    private void handleRequestFail(int flag, String msg, int tag) {
        // Codes 2 and 3 are shown as the in-page prompt. Any other code, including −1 for no
        // network, raises a retry dialog whose id (tag) tells the click handlers whether to repeat
        // the first detail request or the refresh.
        if (flag != 2 && flag != 3) {
            new NormalSelectDialog.Builder()
                    .setId(tag)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setSingle(msg)
                    .setOnLeftClickListener("取消", this)
                    .setOnRightClickListener("重试", this)
                    .build()
                    .showDialog(this);
        } else {
            showPrompt(msg);
        }
    }

    private void setLiveInfo(LiveDetail2 detail) {
        // Skipped once the activity is gone or the page has stopped.
        if (mBaseActivity.isDestroyed() || mLiveRoom == null) return;
        LiveInfo liveInfo = detail.getLiveInfo();
        MemberInfo memberInfo = detail.getMemberInfo();

        Glide.with(this)
                .load(liveInfo.getAnchorHeader())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIvDrawerHeader);
        mTvDrawerName.setCustomText(liveInfo.getAnchorName());
        // Shell total, audience count, room code, like total, location, balance and goods count
        // all come from this detail.
        mShellNum = liveInfo.getSunNum();
        mTvShellNum.setText(Utils.formatNumber(mShellNum));
        mSeeNum = liveInfo.getSeeNum();
        mTvDrawerSeeNum.setText(liveInfo.getSeeNum());
        mTvDrawerCode.setText(Utils.getString(R.string.live_detail_code_prefix, liveInfo.getRoomId()));
        mLikeNum = liveInfo.getLikeNum();
        setLike(mLikeNum);
        setLocation(liveInfo);
        mBalance = memberInfo.getBalance();
        mGoodsNum = liveInfo.getGoodsNum();
        mTvGoodsNum.setText(mGoodsNum);

        // Follow status "1" means followed; an unfollowed, logged-in viewer is offered the follow
        // dialog after DELAY_FOLLOW_DIALOG.
        mFollow = TextUtils.equals("1", memberInfo.getFollowStatus());
        setFollow(mTvDrawerFollow, mFollow);
        if (!mFollow && SharedPreferencesUtils.isLogin()) {
            mHandler.postDelayed(mFollowDialogRunnable, DELAY_FOLLOW_DIALOG);
        }

        // Rebuilt on each call, so a refresh after login picks up new roles.
        mTags.clear();
        if ("1".equals(memberInfo.getManageStatus())) {
            mTags.add("6");
        }
        if ("1".equals(memberInfo.getAnchorStatus())) {
            mTags.add("5");
        }

        // The pending red packets are replaced with the detail's list and the tip and countdown
        // refreshed.
        mRedPacketList.clear();
        mRedPacketList.addAll(detail.getRedPacketList());
        checkRedPacket();
        setMembersHeader(detail.getMemberHeaderList());
        setExplainGoods(detail.getCurrentGoods());

        if (SharedPreferencesUtils.isLogin()) {
            // Removing before posting keeps a refresh from running two report loops.
            mHandler.removeCallbacks(mLiveReportRunnable);
            mHandler.postDelayed(mLiveReportRunnable, detail.getReportMilliseconds());
        }

        // Pressing starts the repeating like counter and cancels any pending post; release or
        // cancel stops it and posts the batch 2 s later. A logged-out press starts login and
        // returns false, so the touch is not consumed.
        mIvLike.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!login()) {
                        return false;
                    }

                    mHandler.removeCallbacks(mLikeRequestRunnable);
                    mHandler.post(mLikeMoreRunnable);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mHandler.removeCallbacks(mLikeMoreRunnable);
                    mHandler.postDelayed(mLikeRequestRunnable, 2 * 1000L);
                    break;
            }
            return true;
        });
    }

    private void setLocation(LiveInfo liveInfo) {
        // Show-location "1" shows city and distance; find-location "1" plays the animated pin and
        // lets onLocationClick open the map, otherwise a static icon is used.
        if ("1".equals(liveInfo.getShowLocation())) {
            mTvLocation.setText(liveInfo.getCity());
            mTvDistance.setText(Utils.getString(R.string.live_detail_distance_suffix, liveInfo.getDistance()));
            mLlDrawerLocation.setVisibility(View.VISIBLE);

            if ("1".equals(liveInfo.getFindLocation())) {
                loadLocationAnim();
            } else {
                mIvLocation.setImageResource(R.drawable.live_detail_location_img);
            }
        } else {
            mLlDrawerLocation.setVisibility(View.INVISIBLE);
        }
    }

    private void loadLocationAnim() {
        SVGAParser.Companion.shareParser().decodeFromAssets("live_detail_location_img.svga", new SimpleSVGAParseCallback() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                mIvLocation.setVideoItem(videoItem);
                mIvLocation.startAnimation();
            }
        });
    }

    private void setLike(long like) {
        // One-way switch: after the first positive total, the liked icon and visible count stay,
        // and later totals are written to mTvLikeNum directly. A zero total changes nothing.
        if (!mLiked) {
            mLiked = like > 0;
            if (mLiked) {
                mIvLike.setImageResource(R.drawable.live_detail_liked_img);
                mTvLikeNum.setText(Utils.formatNumber(like));
                mTvLikeNum.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setFollow(RoundTextView tvFollow, boolean follow) {
        // Followed shows the followed colour and text; not followed shows the rounded background
        // with the follow text.
        if (follow) {
            tvFollow.setBgResource(R.color.live_detail_followed_bg_color);
            tvFollow.setTvText(R.string.live_detail_followed);
        } else {
            tvFollow.setBgResource(R.drawable.common_round_short_bg);
            tvFollow.setTvText(R.string.live_detail_follow);
        }
    }

    private void setPlaybackInfo(LiveDetail2 detail) {
        // Fills the top anchor bar rather than the drawer, stores the playback URL and installs
        // tap handling on the video frame.
        if (mBaseActivity.isDestroyed() || mLiveRoom == null) return;
        LiveInfo liveInfo = detail.getLiveInfo();

        Glide.with(this)
                .load(liveInfo.getAnchorHeader())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIvHeader);
        mTvName.setCustomText(liveInfo.getAnchorName());
        mTvSeeNum.setText(Utils.getString(R.string.live_detail_see_num, liveInfo.getSeeNum()));
        mGoodsNum = liveInfo.getGoodsNum();
        mTvGoodsNum.setText(mGoodsNum);
        mVideoUrl = liveInfo.getPlayback();

        mFollow = TextUtils.equals("1", detail.getMemberInfo().getFollowStatus());
        checkFollow(detail);
        setFollow(mTvFollow, mFollow);

        mLlAnchorInfo.setVisibility(View.VISIBLE);

        // A single tap toggles the centre control, which hides itself after
        // DURATION_HIDE_VIDEO_CONTROL when shown; a double tap pauses or resumes. Both do nothing
        // before playback starts.
        GestureDetector gestureDetector = new GestureDetector(mBaseActivity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mVideoStart) {
                    if (mVideoControlVisible) {
                        removeHideDelay();
                        switchVideoControl(false);
                    } else {
                        switchVideoControl(true);
                        hideVideoControlDelay();
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onVideoControlClick();
                return true;
            }
        });

        // The detector's result decides whether the touch is consumed.
        mFlVideo.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    private void checkFollow(LiveDetail2 detail) {
        // The anchor watching their own recording gets no follow button.
        if (TextUtils.equals(detail.getLiveInfo().getAnchorId(), detail.getMemberInfo().getMemberId())) {
            mTvFollow.setVisibility(View.GONE);
        } else {
            mTvFollow.setVisibility(View.VISIBLE);
        }
    }

    private void setMembersHeader(List<StreamMember> members) {
        // Fills the three slots from the right. Example: two members give num = 3 − 2 = 1, so slot
        // 0 is hidden and members 0 and 1 fill slots 1 and 2.
        int size = members.size();
        int length = mIvAudiences.length;
        int num = length - size;

        // Hide the slots that have no member
        for (int i = 0; i < num; i++) {
            mIvAudiences[i].setVisibility(View.INVISIBLE);
            mIvCrowns[i].setVisibility(View.INVISIBLE);
            mCode[i].setVisibility(View.INVISIBLE);
        }

        for (int i = num; i < length; i++) {
            StreamMember member = members.get(i - num);
            ImageView iv = mIvAudiences[i];
            if (getContext() != null) {
                Glide.with(getContext())
                        .load(member.getImage())
                        .placeholder(R.drawable.default_img51)
                        .error(R.drawable.default_img51)
                        .into(iv);
            }
            iv.setVisibility(View.VISIBLE);

            TextView mCodeTv = mCode[i];
            mCodeTv.setText(NumberUtils.formatNum(member.getDiamondNumSum(), false));
            ImageView iv1 = mIvCrowns[i];
            String ranking = member.getRanking();
            // Ranks 1 to 3 pick the badge background and crown image, and a sum of "0" hides the
            // badge; any other rank hides the crown.
            if ("1".equals(ranking)) {
                mCodeTv.setBackgroundResource(R.drawable.draw_live_code_o);
                iv1.setImageResource(R.drawable.stream_crown_img1);
                iv1.setVisibility(View.VISIBLE);
                if (TextUtils.equals("0", member.getDiamondNumSum())) {
                    mCodeTv.setVisibility(View.INVISIBLE);
                } else {
                    mCodeTv.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(ranking)) {
                mCodeTv.setBackgroundResource(R.drawable.draw_live_code_t);
                iv1.setImageResource(R.drawable.stream_crown_img2);
                iv1.setVisibility(View.VISIBLE);
                if (TextUtils.equals("0", member.getDiamondNumSum())) {
                    mCodeTv.setVisibility(View.INVISIBLE);
                } else {
                    mCodeTv.setVisibility(View.VISIBLE);
                }
            } else if ("3".equals(ranking)) {
                mCodeTv.setBackgroundResource(R.drawable.draw_live_code_th);
                iv1.setImageResource(R.drawable.stream_crown_img3);
                iv1.setVisibility(View.VISIBLE);
                if (TextUtils.equals("0", member.getDiamondNumSum())) {
                    mCodeTv.setVisibility(View.INVISIBLE);
                } else {
                    mCodeTv.setVisibility(View.VISIBLE);
                }
            } else {
                iv1.setVisibility(View.INVISIBLE);
            }
            // The badge is also hidden when its formatted text reads "0".
            if (mCodeTv != null && TextUtils.equals("0", mCodeTv.getText().toString())) {
                mCodeTv.setVisibility(View.INVISIBLE);
            }
        }

    }

    private void setSeeNum(String seeNum) {
        // The drawer label is written only when the count text changes.
        if (!TextUtils.equals(mSeeNum, seeNum)) {
            mSeeNum = seeNum;
            mTvDrawerSeeNum.setText(seeNum);
        }
    }

    private void setExplainGoods(Goods2 goods) {
        // The goods being explained when the viewer enters opens its dialog, but only if it has an
        // id.
        if (goods != null && !TextUtils.isEmpty(goods.getId())) {
            new LiveDetailExplainDetailDialog.Builder()
                    .setGoods(goods)
                    .setOnExplainGoodsClickListener(this)
                    .build()
                    .showDialog(this);
        }
    }

    private void setShellNum(long shellNum) {
        // The landscape label is updated only while in full screen; onFullScreenClick sets it on
        // entry.
        if (mShellNum != shellNum) {
            mShellNum = shellNum;
            mTvShellNum.setText(Utils.formatNumber(mShellNum));
            if (mIsHorizontal) {
                mTvShellNumHorizontal.setText(Utils.formatNumber(mShellNum));
            }
        }
    }

    // Opens the right side; the first time from the hot list, the slide tip keeps it locked until tapped
    private void handleSwipe() {
        // showSlideTip calls setShowSlideTip as it shows the tip; in that branch the drawer opens
        // but stays locked until the tip image is tapped.
        if (mFromHot && SharedPreferencesUtils.isShowSlideTip()) {
            showSlideTip();

            mSwipeWrapper.post(() -> mSwipeConsumer.setRightOpen());
        } else {
            mSwipeWrapper.post(() -> {
                mSwipeConsumer.unlockRight();
                mSwipeConsumer.setRightOpen();
            });
        }
    }

    private void showSlideTip() {
        SharedPreferencesUtils.setShowSlideTip();

        // A ViewStub inflates only once; resetAll removes the inflated tip and nulls the stub, so
        // later starts of this page show no tip.
        if (mViewStubSlideTip != null) {
            mSlideTipView = mViewStubSlideTip.inflate();
            ImageView iv = mSlideTipView.findViewById(R.id.iv);
            iv.setOnClickListener(v -> {
                mSlideTipView.setVisibility(View.GONE);
                mSwipeWrapper.post(() -> mSwipeConsumer.unlockRight());
            });
            ImageViewExtKt.loadGif(iv, R.drawable.live_detail_slide_tip_img);
        }
    }

    @OnClick({R.id.tv_follow, R.id.tv_drawer_follow, R.id.tv_follow_horizontal})
    void onFollowClick(View v) {
        // While landscape is locked the horizontal follow button does nothing.
        if (v.getId() == R.id.tv_follow_horizontal && mLocked) return;
        if (login()) {
            String anchorId = mLiveDetail.getLiveInfo().getAnchorId();
            String groupId = mLiveDetail.getLiveInfo().getRoomId();
            // The button to update depends on status: the drawer one for a running live, the top
            // bar one for playback; the landscape button is also updated while in full screen.
            RoundTextView followView = "1".equals(mLiveDetail.getLiveInfo().getStatus()) ? mTvDrawerFollow : mTvFollow;
            // Toggles the follow: a followed anchor is unfollowed, otherwise followed with the
            // group id. mFollow changes only when the server succeeds.
            if (mFollow) {
                HttpManager.builder()
                        .loader(this)
                        .url("/live.api.php")
                        .dataUserKeyParam("act", "cancel_fav_member")
                        .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                        .dataUserKeyParam("fav_member_id", anchorId)
                        .onSuccess(result -> {
                            mFollow = false;
                            setFollow(followView, false);
                            if (mIsHorizontal) setFollow(mTvFollowHorizontal, false);
                        })
                        .post();
            } else {
                HttpManager.builder()
                        .loader(this)
                        .url("/live.api.php")
                        .dataUserKeyParam("act", "add_fav_member")
                        .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                        .dataUserKeyParam("fav_member_id", anchorId)
                        .dataUserKeyParam("group_id", groupId)
                        .onSuccess(result -> {
                            mFollow = true;
                            setFollow(followView, true);
                            if (mIsHorizontal) setFollow(mTvFollowHorizontal, true);
                        })
                        .post();
            }
        }
    }

    @OnClick({R.id.tv_audience, R.id.iv_audience})
    void onAudienceClick() {
        // Debounced for 2 s. Opens the contribution and audience list; a member whose manage
        // status is "1" gets mute and kick options.
        if (ButtonUtils.isFastDoubleClick(-1, 2000)) return;
        LiveInfo liveInfo = mLiveDetail.getLiveInfo();
        new StreamContributeAudienceDialog.Builder()
                .setManage("1".equals(mLiveDetail.getMemberInfo().getManageStatus()))
                .setData(liveInfo.getLiveId(), liveInfo.getGroupId(), liveInfo.getAnchorId())
                .setOnAudienceClickListener(this)
                .setOnAudienceOptionsClickListener(this)
                .build()
                .showDialog(this);
    }

    @Override
    public void onAudienceClick(String id) {
        // Logged in: fetches the tapped member's info card and shows it with this fragment as
        // follow and options listener. Logged out: closes the audience dialog if it is open and
        // starts login.
        if (SharedPreferencesUtils.isLogin()) {
            HttpManager.builder()
                    .loader(this)
                    .url("/live.api.php")
                    .dataUserKeyParam("act", "info_card")
                    .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                    .dataUserKeyParam("clicked_member_id", id)
                    .onSuccess(new SuccessBeanCallback<PersonalInfo>() {
                        @Override
                        public void onSuccess(PersonalInfo data, String msg) {
                            new PersonalInfoDialog.Builder()
                                    .setPersonalInfo(data)
                                    .setShowInviteAndWechat(false)
                                    .setManage(mLiveDetail.getMemberInfo().getManageStatus())
                                    .setOnFollowChangeListener(LiveDetailFragment.this)
                                    .setOnAudienceOptionsClickListener(LiveDetailFragment.this)
                                    .build()
                                    .showDialog(LiveDetailFragment.this);
                        }
                    })
                    .post();
        } else {
            BaseDialog dialog = (BaseDialog) getChildFragmentManager().findFragmentByTag(StreamContributeAudienceDialog.class.getSimpleName());
            if (dialog != null) {
                dialog.dismiss();
            }
            LoginActivity.startForResult(mBaseActivity, this);
        }
    }

    @Override
    public void onAudienceOptionsClick(String id, String name, String header, String anchorId, boolean kick) {
        // kick picks the dialog id, title and message. The left button has no listener, and the
        // custom data comes back as datas in onDialogRightClick.
        int dialogId = kick ? ID_KICK_OUT_REQUEST : ID_SHUT_UP_REQUEST;
        String title = kick ? "踢出房间" : "禁言操作";
        String message = kick ? "用户被踢出房间后将无法再次进入直播间观看直播。" : "用户被禁言后将无法在本场直播中发表任何评论。";
        new NormalSelectDialog.Builder()
                .setId(dialogId)
                .setTitle(title)
                .setMessage(message)
                .setOnLeftClickListener("取消", null)
                .setOnRightClickListener("确定", this)
                .setCustomData(id, name, header, anchorId)
                .build()
                .showDialog(this);
    }

    @Override
    public void onFollowChange(String anchorId, boolean follow) {
        // Only changes to this room's anchor update the state, and only the drawer button is
        // redrawn.
        if (anchorId.equals(mLiveDetail.getLiveInfo().getAnchorId())) {
            mFollow = follow;
            setFollow(mTvDrawerFollow, follow);
        }
    }

    @OnClick(R.id.cl_red_packet_tip)
    void onRedPacketTipClick() {
        // Always opens the oldest pending packet with its current countdown; the dialog is kept so
        // the countdown thread can update its time.
        if (mRedPacketList.isEmpty()) return;
        ImMessage imMessage = mRedPacketList.get(0);
        mLiveRedPacketDialog = new LiveRedPacketDialog.Builder()
                .setImage(mLiveDetail.getLiveInfo().getAnchorHeader())
                .setName(mLiveDetail.getLiveInfo().getAnchorName())
                .setId(imMessage.getRedPacketId())
                .setTime(imMessage.getCountdown())
                .setOnRobFinishListener(this)
                .setOnGoLoginListener(this)
                .build();
        mLiveRedPacketDialog.showDialog(this);
    }

    @OnClick(R.id.ll_location)
    void onLocationClick() {
        // Debounced 1 s. Nothing happens unless find-location is "1". With location services on
        // and permission granted it opens the anchor's location page; with them off it offers the
        // settings dialog, handled in onDoneClick.
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) return;
        LiveInfo liveInfo = mLiveDetail.getLiveInfo();
        if ("1".equals(liveInfo.getFindLocation())) {
            LocationManager manager = (LocationManager) mBaseActivity.getSystemService(Context.LOCATION_SERVICE);
            if (LocationManagerCompat.isLocationEnabled(manager)) {
                requestRuntimePermission(LocationUtils.LOCATION_PERMISSION, () -> LiveFindLocationActivity.start(mBaseActivity,
                        liveInfo.getLat(), liveInfo.getLng(), liveInfo.getPoiName(), liveInfo.getAddress()));
            } else {
                new CenterSelectDialog.Builder()
                        .setId(ID_TO_LOCATION_SETTING)
                        .setType(CenterSelectDialog.TYPE_LOCATION)
                        .setOnDoneClickListener(this)
                        .build()
                        .showDialog(this);
            }
        }
    }

    @Override
    public void onGoLogin() {
        LoginActivity.startForResult(mBaseActivity, this);
    }

    @Override
    public void onRobFinish(String id) {
        // Removes the first packet with the grabbed id and refreshes the tip. Removing while
        // iterating is allowed because the copy-on-write iterator walks a snapshot.
        for (ImMessage imMessage : mRedPacketList) {
            if (id.equals(imMessage.getRedPacketId())) {
                mRedPacketList.remove(imMessage);
                break;
            }
        }
        checkRedPacket();
    }

    @OnClick(R.id.iv_full_screen)
    void onFullScreenClick() {
        // A running gift animation is stopped; onPlayGift ignores new gifts while horizontal.
        if (mShowGift) mIvSvga.stopAnimation();
        mIvFullScreen.setVisibility(View.GONE);
        View playView = getCurrentPlayView();
        // The player fills the whole screen.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playView.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        params.topMargin = 0;
        playView.setLayoutParams(params);
        mFlGoods.setVisibility(View.INVISIBLE);
        mIvClose.setVisibility(View.INVISIBLE);
        LiveInfo liveInfo = mLiveDetail.getLiveInfo();
        Glide.with(this).load(liveInfo.getAnchorHeader()).placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(mIvHeaderHorizontal);
        mTvNameHorizontal.setCustomText(liveInfo.getAnchorName());
        mTvGoodsNumHorizontal.setText(mGoodsNum);
        setFollow(mTvFollowHorizontal, mFollow);
        // Live: the drawer is locked and hidden and the shell count shown. Playback: the top bar
        // is hidden, the audience count shown, and the video controls inset past the status bar
        // side.
        if ("1".equals(liveInfo.getStatus())) {
            mSwipeConsumer.lockRight();
            mLayoutDrawer.setVisibility(View.INVISIBLE);
            mTvShellNumHorizontal.setText(Utils.formatNumber(mShellNum));
            mLlShellNumHorizontal.setVisibility(View.VISIBLE);
            mTvSeeNumHorizontal.setVisibility(View.GONE);
        } else {
            mLlAnchorInfo.setVisibility(View.INVISIBLE);
            mLlShellNumHorizontal.setVisibility(View.GONE);
            mTvSeeNumHorizontal.setText(Utils.getString(R.string.live_detail_see_num, liveInfo.getSeeNum()));
            mTvSeeNumHorizontal.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mRlVideoControl.getLayoutParams();
            params2.setMarginStart(ScreenUtils.getStatusBarSize(mBaseActivity) + Utils.getDimensionPixelSize(R.dimen.dp_46));
            params2.setMarginEnd(Utils.getDimensionPixelSize(R.dimen.dp_56));
            mRlVideoControl.setLayoutParams(params2);
        }
        mRlHorizontal.setVisibility(View.VISIBLE);
        mIsHorizontal = true;
        // Pager swiping stays off until onScaleClick turns it back on.
        mContainerActivity.setViewPagerEnable(false);
        mBaseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mLocked = false;
        mIvLock.setImageResource(R.drawable.live_detail_lock_img);
        // A new orientation listener is made on each entry; it switches between the two landscape
        // orientations as the device turns.
        mOrientationListener = new LiveDetailOrientationEventListener(mBaseActivity);
        mOrientationListener.setOnOrientationChangeListener(isLandscape -> {
            if (isLandscape) {
                mBaseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                mBaseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        });
        mOrientationListener.enable();
    }

    @OnClick(R.id.iv_scale)
    void onScaleClick() {
        // checkHighLive runs again with mIsHorizontal false to restore the portrait size and
        // position. It uses the orientation listener created by onFullScreenClick.
        if (mLocked) return;
        mIsHorizontal = false;
        checkHighLive();
        mFlGoods.setVisibility(View.VISIBLE);
        mIvClose.setVisibility(View.VISIBLE);
        LiveInfo liveInfo = mLiveDetail.getLiveInfo();
        if ("1".equals(liveInfo.getStatus())) {
            mSwipeConsumer.unlockRight();
            mLayoutDrawer.setVisibility(View.VISIBLE);
        } else {
            mLlAnchorInfo.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlVideoControl.getLayoutParams();
            params.setMarginStart(0);
            params.setMarginEnd(Utils.getDimensionPixelSize(R.dimen.dp_93));
            mRlVideoControl.setLayoutParams(params);
        }
        mRlHorizontal.setVisibility(View.GONE);
        mLocked = false;
        mOrientationListener.disable();
        mOrientationListener = null;
        mBaseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mContainerActivity.setViewPagerEnable(true);
    }

    @OnClick(R.id.iv_lock)
    void onLockClick() {
        // Locking keeps the current landscape side by disabling the orientation listener;
        // unlocking enables it again.
        if (mLocked) {
            mLocked = false;
            mIvLock.setImageResource(R.drawable.live_detail_lock_img);
            mOrientationListener.enable();
        } else {
            mLocked = true;
            mIvLock.setImageResource(R.drawable.live_detail_locked_img);
            mOrientationListener.disable();
        }
    }

    @OnClick(R.id.tv_goods_horizontal)
    void onHorizontalGoodsClick() {
        // Leaves full screen first and opens the goods window 500 ms later, after the rotation
        // back to portrait.
        if (mLocked) return;
        onScaleClick();
        mHandler.postDelayed(this::onGoodsClick, 500);
    }

    @OnClick(R.id.tv_send)
    void onSendClick() {
        // Logged-out viewers are sent to login; otherwise the comment input dialog opens.
        if (login()) {
            new CommentSendDialog.Builder()
                    .setOnDialogSendClickListener(this)
                    .build()
                    .showDialog(this);
        }
    }

    @Override
    public void onDialogSendClick(String content) {
        if (mLiveRoom == null) return;
        // Builds a chat message with this member's nickname, role tags and level and sends it to
        // the group as JSON. On success it is added locally, the list jumps to its end and the
        // unread badge clears.
        ImMessage msg = ImMessage.createChatMessage(mRoomId, mLiveDetail.getMemberInfo().getNickName(), content, mTags, level);
        mLiveRoom.sendGroupTextMessage(HttpManager.getGson().toJson(msg), () -> {
            mCommentAdapter.addData(msg);
            mRvComment.scrollToPosition(mCommentAdapter.getItemCount() - 1);
            msgNum=0;
            surplusMsg.setVisibility(View.GONE);
        }, (code, desc) -> {
            // Error 10016 with desc "1" is a mute by the anchor or a manager, any other 10016 a
            // sensitive-word block; 10017 is a mute; other codes give a generic failure.
            if (code == 10016) {
                if ("1".equals(desc)) {
                    ToastUtils.showShortToast("您已被主播或管理禁言");
                } else {
                    ToastUtils.showShortToast("您的评论中包含敏感字不可发送");
                }
            } else if (code == 10017) {
                ToastUtils.showShortToast("您已经被禁言");
            } else {
                ToastUtils.showShortToast("发送失败");
            }
        });
    }

    @OnClick(R.id.btn_goods)
    void onGoodsClick() {
        // Needs the detail. The prompt is hidden while the window is open and restored on dismiss;
        // the last constructor flag marks playback (status "2").
        if (mLiveDetail == null) {
            return;
        }
        hidePromptOnly();
        mExplainGoodsWindow = new LiveExplainGoodsWindow(mBaseActivity, mFlVideo,
                mLiveDetail.getLiveInfo().getLiveId(), mIsHigh, "2".equals(mLiveDetail.getLiveInfo().getStatus()));
        mExplainGoodsWindow.setOnSendClickListener(this);
        mExplainGoodsWindow.setOnBuyClickListener(this);
        mExplainGoodsWindow.setOnGoodsNumListener(this);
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

    @Override
    public void onSendClick(String sort) {
        // Logged-out viewers get login and the window closes its animation. During the cool-down a
        // toast refuses the request; success shows the server message and starts DELAY_SEND_GOODS.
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
                    mSendGoodsEnable = false;
                    mHandler.postDelayed(() -> mSendGoodsEnable = true, DELAY_SEND_GOODS);
                })
                .post();
    }


    @Override
    public void onBuyClick(int goodsId, String type, String url) {
        // Debounced 1 s. The url value "supermarket" opens the benefits page with room, live and
        // status; "anchor" opens the anchor application page; any other value, or none, goes to
        // setData.
        if (ButtonUtils.isFastDoubleClick(-1, 1000))
            return;
        if (!TextUtils.isEmpty(url)) {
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
        // With overlay permission: opens goods detail and moves the player into the float window.
        // Without it: while the stored open-window flag is true, a dialog offers the permission
        // screen (declining clears the flag); once cleared, goods detail opens with no float
        // window.
        if (FloatWindowManager.getInstance().checkPermission(mBaseActivity)) {
            toGoodsDetail(goodsId, type);
            FloatWindowManager.getInstance().showWindow(mBaseActivity, getCurrentPlayView(), mIsHigh);
        } else {
            if(SharedPreferencesUtils.getOpenWindow()){
                new NormalSelectDialog.Builder()
                        .setId(ID_APPLY_FLOAT_WINDOW)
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
        // Started for a result with REQUEST_CODE_GOODS so onActivityResult can take the player
        // back.
        MallGoodsActivity.startFromLive(mBaseActivity, this, goodsId,
                mLiveDetail.getLiveInfo().getRoomId(),
                mLiveDetail.getLiveInfo().getLiveId(), mLiveDetail.getLiveInfo().getStatus(), type, REQUEST_CODE_GOODS);
    }

    @OnClick(R.id.btn_gift)
    void onGiftClick() {
        if (!login()) {
            return;
        }
        // A new gift dialog is built each time with the current balance. This fragment gets its
        // send, balance, recharge (TO_LIGT right click) and agreement (left click) callbacks.
        liveGiftDialog = new LiveGiftDialog.Builder()
                .setId(TO_LIGT)
                .setGiftTip(mLiveDetail.getGiftTip())
                .setGiftList(mLiveDetail.getGiftList())
                .setBalance(mBalance)
                .setRechargeList(mLiveDetail.getRechargeList())
                .setClickListener(this)
                .setFragment(this)
                .setOnSendGiftListener(this)
                .setOnRightClickListener(null, this)
                .build();
        liveGiftDialog.showDialog(this);
    }

    @Override
    public void onSendGift(String giftId) {
        // The first gift in an empty batch schedules the post DELAY_SEND_GIFT later; gifts added
        // before it runs join the same post. Example: three taps within a second make one request
        // with three ids.
        boolean isEmpty = mSendGiftList.isEmpty();
        mSendGiftList.add(giftId);
        if (isEmpty) {
            //自己送的延迟发送
            mHandler.postDelayed(mSendGiftRunnable, DELAY_SEND_GIFT);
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
        // Fetches the share QR code and text for this live, then shows the share page.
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
        // Adds the share page only if none is showing, and locks the drawer until
        // removeShareFragment unlocks it.
        if (fragment == null) {
            mSwipeConsumer.lockRight();
            LiveInfo liveInfo = mLiveDetail.getLiveInfo();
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
        // Each tap joins the batch and restarts the DELAY_LIKE timer, so a burst of taps produces
        // one post 2 s after the last tap.
        mHandler.removeCallbacks(mLikeRequestRunnable);
        mTempLikeNum++;
        mTempLikeNumNotSend++;
        if (!mLiked) {
            setLike(mLikeNum + mTempLikeNumNotSend);
        }

        addLikeView(1);
        mTvLikeNum.setText(Utils.formatNumber(mLikeNum + mTempLikeNumNotSend));
        mHandler.postDelayed(mLikeRequestRunnable, DELAY_LIKE);
    }

    @Override
    public void followAndQuit(BaseDialog dialog) {
        // Called from the close dialog. Logged-out viewers go to login and the dialog closes;
        // otherwise the activity finishes only after the follow succeeds.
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
        // Confirmation with a follow option appears only while the live stream plays; otherwise
        // the activity closes at once.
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
        if (!mVideoStart) {
            return;
        }
        if (mLiveRoom != null) {
            // A true result shows the pause icons and schedules auto-hide; false shows the play
            // icons and keeps the control on screen.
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

    public void onBackPressed() {
        // Back order: full screen returns to portrait (ignored while locked), then the goods
        // window closes, then the share page, then the close flow runs.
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
        // Returns whether a share page was removed, so onBackPressed stops there; the drawer is
        // unlocked again.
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
        // Runs only while a room exists, so a second call does nothing. The host forgets this
        // page, timers and state are reset, the red packet thread and float window stop, and the
        // room's video is stopped and exited before the room is dropped.
        if (mLiveRoom != null) {
            mContainerActivity.removeFragment(mPosition);
            removeHandlerCallbacks();
            resetAll();
            stopCountdown();
            FloatWindowManager.getInstance().dismissWindow();
            mLiveRoom.stopVideo();
            mLiveRoom.exit();
            mLiveRoom.setPlayListener(null);
            mLiveRoom = null;
        }
    }

    /**
     * Must list each named runnable posted to mHandler so none fires on a stopped page.
     */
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
        // Returns every page flag and queue to its initial value so the page can be started again.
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
        mFirstReceiveRedPacket = true;
        mOrderInfoList.clear();
        mIsShowOrderInfo = false;
        mShowGift = false;
        mGiftSourceList.clear();
        mSendGiftList.clear();
        mSendGoodsEnable = true;
        mLiveMuted = false;
        mJoinGroupRetryCount = 0;

        // The inflated slide tip is removed and the stub reference dropped, since a ViewStub
        // cannot inflate twice.
        if (mSlideTipView != null && mSlideTipView.getParent() != null) {
            ((ViewGroup) mSlideTipView.getParent()).removeView(mSlideTipView);
            mSlideTipView = null;
            mViewStubSlideTip = null;
        }

        // Views are returned to their empty state, including both order tip views.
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
        // Only this room's group counts; it opens the finish page for this live and closes the
        // activity.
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
        // Messages that do not parse are dropped.
        ImMessage message = ImMessage.createFromJson(messageString);
        if (message != null) {
            handleReceiveMessage(message);
        }
    }

    @Override
    public void onForceOffline() {
        // Closes the page and posts a MainDialogEvent on the default EventBus.
        mBaseActivity.finish();
        EventBus.getDefault().post(new MainDialogEvent());
    }

    @Override
    public void onLiveStartPlay() {
        // Live playback started, so any prompt is cleared.
        hidePrompt();
    }

    @Override
    public void onLivePlayError(int i, String str) {
        // Chooses the anchor prompt when the local network works and the network prompt when it
        // doesn't, then re-enters the stream after DELAY_PLAY_RETRY.
        if (NetUtils.isNetworkAvailable()) {
            showAnchorPoorNetwork();
        } else {
            showPoorNetwork();
        }
        mHandler.postDelayed(mPlayRetryRunnable, DELAY_PLAY_RETRY);
    }

    @Override
    public void onVideoStartPlay() {
        // Playback began: prompt cleared, centre control shown with the pause icons and hidden
        // after the idle delay.
        mVideoStart = true;
        hidePrompt();
        switchVideoControl(true);
        setVideoControlState(true);
        hideVideoControlDelay();
    }

    @Override
    public void onVideoPlayError(int what, String str) {
        // Stops the video and hides its controls; the prompt shows a video error or a network
        // error depending on connectivity.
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
        // A finished recording is reset to its start with resetVideo while the controls are
        // hidden.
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
        // While buffering the control stays on screen; auto-hide resumes when loading ends.
        removeHideDelay();
    }

    @Override
    public void onVideoLoadingEnd() {
        hideVideoControlDelay();
    }

    @Override
    public void onVideoTotalDuration(int duration) {
        // The duration sets both bars' maximum. While dragging only the time label follows the
        // thumb; the seek happens on release. duration2Minutes treats the values as seconds.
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
        // Ignored while the user drags, so the thumb is not pulled back.
        if (!mTrackingSeekBar) {
            mProgressBarPlayable.setProgress(playableProgress);
            mSeekBarPlay.setProgress(currentProgress);
            mTvVideoCurrent.setText(duration2Minutes(currentProgress));
        }
    }

    @Override
    public void onDialogDoneClick(int id, String[] values) {
        // Only the error and kick dialogs close the activity; other single-button dialogs close
        // with no action here.
        switch (id) {
            case ID_FORCE_OFFLINE:
            case ID_REQUEST_FAIL:
            case ID_KICK_OUT:
            case ID_REFRESH_REQUEST_FAIL:
                mBaseActivity.finish();
                break;
            default:
                break;
        }
    }

    private void handleReceiveMessage(ImMessage msg) {
        // Routes by type text; unlisted types are ignored. "18" updates audience count and top
        // members, "2" re-enters the stream, "1" is a chat checked against this room.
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
        // A chat with no group id, or with this room's id, is shown; chats for other groups are
        // dropped.
        if (!TextUtils.isEmpty(groupId) && !TextUtils.equals(groupId, mRoomId)) {
            return;
        }
        handleComment(msg);
    }

    @OnClick(R.id.surplus_msg)
    void onsurplusMsgClick() {
        // Clears the unread badge and jumps to the newest comment.
        msgNum = 0;
        surplusMsg.setVisibility(View.GONE);
        mRvComment.scrollToPosition(mCommentAdapter.getItemCount() - 1);
    }


    private void handleComment(ImMessage msg) {
        // The list follows new comments only when the last visible row was within the final 10
        // items. Example: 50 items with row 45 visible → 45 > 40, so it follows; with row 30
        // visible it stays. When following but the list can still scroll down, the unread count
        // grows instead.
        boolean needScroll = mCommentLayoutManager.findLastVisibleItemPosition() > mCommentAdapter.getItemCount() - 10;
        mCommentAdapter.addData(msg);
        if (needScroll) {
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
        // Past 600 items the oldest 100 are removed through a subList view of the adapter data;
        // the removal is reported after the header rows, so the header stays.
        if (list.size() > 600) {
            List<ImMessage> imMessages = list.subList(0, 100);
            imMessages.clear();
            mCommentAdapter.notifyItemRangeRemoved(mCommentAdapter.getHeaderLayoutCount(), 100);
        }
    }

    private void handleScrollTip(ImMessage msg) {
        // The first tip shows at once and starts the rotation; tips arriving while it runs are
        // queued.
        if (!mIsShowOrderInfo) {
            mIsShowOrderInfo = true;
            LiveScrollTipView view = (LiveScrollTipView) mViewOrderInfo.getNextView();
            view.setData(msg);
            mViewOrderInfo.showNext();
            mHandler.postDelayed(mOrderInfoRunnable, DELAY_ORDER_INFO);
        } else {
            mOrderInfoList.add(msg);
        }
    }

    private void handleLikeMessage(ImMessage msg) {
        // Server totals from others' likes arrive here. Example: known 100, message 108, 2 own
        // taps pending → label 110, 8 hearts drawn, mLikeNum 108.
        long likeNum = msg.getLikeNum();
        if (!mLiked) {
            setLike(mTempLikeNumNotSend + likeNum);
        } else {
            String sLikeNum = Utils.formatNumber(mTempLikeNumNotSend + likeNum);
            mTvLikeNum.setText(sLikeNum);
        }
        long showLikeNum = likeNum - mLikeNum;
        addLikeView(showLikeNum);
        mLikeNum = likeNum;
    }

    private void showExplainGoodsDialog(ImMessage msg) {
        // Skipped in full screen; an open explain dialog is replaced by the new goods.
        if (mIsHorizontal) {
            return;
        }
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

    private void handleGoodsChange(ImMessage msg) {
        // The open goods window reloads its list and the counts take the message's value.
        refreshGoodsList();
        mGoodsNum = msg.getGoodsNum();
        mTvGoodsNum.setText(mGoodsNum);
        if (mIsHorizontal) {
            mTvGoodsNumHorizontal.setText(mGoodsNum);
        }
    }

    private void showKickOutDialog(ImMessage msg) {
        // Acts only when the kicked member is this user: the room stops, then a non-cancelable
        // notice appears whose button closes the activity through ID_KICK_OUT.
        if (SharedPreferencesUtils.getUid().equals(msg.getMemberId())) {
            stopLive();
            new NormalSelectDialog.Builder()
                    .setId(ID_KICK_OUT)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setSingle(msg.getContent())
                    .setOnDoneClickListener("我知道了", this)
                    .build()
                    .showDialog(this);
        }
    }

    private void handleAnchorResume() {
        // Cancels a pending retry and restarts the pull stream with the saved URL; it needs a live
        // room.
        mHandler.removeCallbacks(mPlayRetryRunnable);
        showLoading();
        mLiveRoom.stopPlay();
        mLiveRoom.enter(mPullUrl, mVideoView);
    }

    private void handleGift(ImMessage msg) {
        // A gift updates the shell total and top members, feeds the gift banner and appears as a
        // comment.
        setShellNum(msg.getSunNum());
        setMembersHeader(msg.getMemberHeaders());
        mViewGift.handleGiftMessage(msg);
        handleComment(msg);
    }

    @Override
    public void onPlayGift(String url) {
        // Ignored in full screen. Only one animation runs at a time; later URLs wait in
        // mGiftSourceList and showNext takes them in order.
        if (mIsHorizontal) {
            return;
        }
        if (!mShowGift) {
            mShowGift = true;
            showGiftAnim(url);
        } else {
            mGiftSourceList.add(url);
        }
    }

    private void showGiftAnim(String url) {
        // A cached file plays directly; otherwise it is downloaded into the gift directory. A
        // failed download deletes any partial file and moves on.
        File file = Utils.getGiftFile(mGiftDirPath, url);
        if (file.exists()) {
            startAnim(file.getAbsolutePath());
            return;
        }
        HttpManager.builder()
                .tag(this)
                .url(url)
                .onDownloadSuccess(absolutePath -> {
                    if (mBaseActivity.isDestroyed() || mLiveRoom == null) {
                        return;
                    }
                    startAnim(absolutePath);
                })
                .onDownloadFailure(msg -> {
                    deleteGiftFile(file.getAbsolutePath());
                    showNext();
                })
                .download(mGiftDirPath);
    }

    private void startAnim(String path) {
        SVGAParser parser = SVGAParser.Companion.shareParser();
        FileInputStream fis = null;
        // An unopenable file is deleted and skipped. mDecodeFailRunnable is armed for
        // DELAY_GIFT_DECODE_FAIL while decoding; completion or error disarms it, and an error
        // deletes the cached file so it is fetched again next time.
        try {
            fis = new FileInputStream(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fis == null) {
            deleteGiftFile(path);
            showNext();
            return;
        }
        mHandler.postDelayed(mDecodeFailRunnable, DELAY_GIFT_DECODE_FAIL);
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

    private void showNext() {
        // Does nothing after the page stopped. An empty queue clears mShowGift so the next gift
        // plays at once.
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
        // Failure to delete is only logged.
        try {
            File f = new File(path);
            f.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleRedPacket(ImMessage msg) {
        // Each red packet message joins the end of the list and the tip is refreshed.
        mRedPacketList.add(msg);
        checkRedPacket();
    }

    private void checkRedPacket() {
        // The count badge appears only with two or more packets, and the countdown shown is the
        // oldest packet's. Packets start the ticking thread; an empty list stops it.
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

    private String formatRedPacketCountdown(int countdown) {
        // mm:ss with zero padding: 125 → "02:05". Zero or less gives an empty string.
        if (countdown > 0) {
            long minutes = countdown / 60;
            long seconds = countdown % 60;
            return (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);
        }
        return "";
    }

    private void startCountdown() {
        // Ticks on a background thread every second starting now: each packet's countdown is
        // decremented there, then the label, open dialog and first-packet check are updated on the
        // main thread.
        if (mExecutorService == null) {
            mExecutorService = Executors.newScheduledThreadPool(1);
            mExecutorService.scheduleAtFixedRate(() -> {
                if (mHasRedPacket) {
                    for (ImMessage msg : mRedPacketList) {
                        msg.countdown();
                    }
                    mHandler.post(() -> {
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

    private void stopCountdown() {
        // shutdown stops further periodic ticks; clearing the field lets startCountdown create a
        // new scheduler.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService = null;
        }
    }

    private void checkFirstRedPacket() {
        // The first time the oldest packet reaches zero, its dialog opens by itself unless one is
        // already showing.
        if (mFirstReceiveRedPacket && !mRedPacketList.isEmpty() && mRedPacketList.get(0).getCountdown() == 0) {
            mFirstReceiveRedPacket = false;
            if (mLiveRedPacketDialog == null || !mLiveRedPacketDialog.isAdded()) {
                onRedPacketTipClick();
            }
        }
    }

    @Override
    public void onDialogLeftClick(int dialogId, String[] datas) {
        // The chat, first detail and refresh failure dialogs close the activity from their left
        // button.
        if(dialogId == ID_CHAT_FAIL){
            mBaseActivity.finish();
        }else if(dialogId == ID_REQUEST_FAIL){
            mBaseActivity.finish();
        }else if (dialogId == ID_REFRESH_REQUEST_FAIL) {
            mBaseActivity.finish();
        } else if (dialogId == ID_APPLY_FLOAT_WINDOW) {
            SharedPreferencesUtils.setOpenWindow(false);
            toGoodsDetail(Integer.parseInt(datas[0]), datas[1]);
        }else if(dialogId == DIALOG_PAY){
            ToastUtils.showShortToast("已取消支付");
        }else if(dialogId == DIALOG_PAY_LAST){
            selectUnionpayCardPayDialog.selectCardPayDialog(newMsgListBean,mBaseActivity);
        }else if(dialogId == TO_LIGT){
            if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                return;
            } else {
                NormalWebActivity.start(getContext(), "用户充值协议", "https://api.shop.example/webView.api.php?act=recharge_protocol");
                if (liveGiftDialog != null) {
                    liveGiftDialog.cancleLiveRechargeDialog();
                    liveGiftDialog.dismiss();
                    webJump = true;
                }
            }
        }
    }

    @Override
    public void onDialogRightClick(int dialogId, String[] datas) {
        // Retries the chat join or the detail request, or runs a mute or kick with the dialog's
        // custom data.
        if (dialogId == ID_CHAT_FAIL) {
            loginAndJoin(mLiveDetail);
        } else if (dialogId == ID_SHUT_UP_REQUEST) {
            shutUpRequest(datas[0], datas[1], datas[2], datas[3]);
        } else if (dialogId == ID_KICK_OUT_REQUEST) {
            kickOutRequest(datas[0], datas[1], datas[2], datas[3]);
        } else if (dialogId == ID_REQUEST_FAIL) {
            liveDetailRequest();
        }else if(dialogId == ID_REFRESH_REQUEST_FAIL){
            refreshLiveDetail();
        }else if(dialogId == ID_APPLY_FLOAT_WINDOW){
            mApplyFloatWindowPermission = true;
            mPendingGoodsId = Integer.parseInt(datas[0]);
            mPendingGoodsSort = datas[1];
            FloatWindowManager.getInstance().applyPermission(mBaseActivity);
        }else if(dialogId == TO_LIGT) {
            money = datas[0];
            paySwitch();
        }else if(dialogId == DIALOG_PAY){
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
        }else if(dialogId == DIALOG_PAY_LAST){
            payType("14");
        }else if(dialogId == INQUIRE_ORDER){
            queryOrderInfo();
        }
    }

    @Override
    public void onDoneClick(int dialogId) {
        // Only the location settings dialog is handled.
        if(dialogId == ID_TO_LOCATION_SETTING){
            LocationUtils.toLocationSetting(mBaseActivity);
        }
    }

    private void shutUpRequest(final String userId, final String shutUpType, final String nick, final String userIdEm) {
        // The type is passed through to limit_member. On success, if userIdEm is non-empty, the
        // open audience dialog's StreamAudienceFragment marks that user as muted.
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
                    if (!TextUtils.isEmpty(userIdEm)) {
                        StreamContributeAudienceDialog optionsDialog = (StreamContributeAudienceDialog) getChildFragmentManager().findFragmentByTag(StreamContributeAudienceDialog.class.getSimpleName());
                        if (optionsDialog != null) {
                            for (Fragment fragment : optionsDialog.getChildFragmentManager().getFragments()) {
                                if (fragment instanceof StreamAudienceFragment) {
                                    ((StreamAudienceFragment) fragment).shutUpAudience(userIdEm);
                                    break;
                                }
                            }
                        }
                    }
                }).post();
    }

    private void kickOutRequest(final String userId, final String kickOutType, final String nick, final String userIdEm) {
        // Same request as shutUpRequest with the kick type; on success the audience page removes
        // the user.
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

    public void onRestart() {
        // Public entry for returning to the page. Unmutes, refreshes detail and goods once after a
        // login that happened elsewhere, and finishes a pending float-window trip: goods detail
        // opens either way, and the player floats only if permission was granted.
        setMute(false);
        if (!mIsLogin && SharedPreferencesUtils.isLogin()) {
            mIsLogin = true;
            refreshLiveDetail();
            refreshGoodsList();
        }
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
        // Only an open goods window is refreshed.
        if (mExplainGoodsWindow != null) {
            mExplainGoodsWindow.refreshGoodsList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from goods detail: the float window closes and the player view, if it now sits
        // elsewhere, is detached and re-added to mFlVideo with the portrait sizing of
        // checkHighLive.
        if (requestCode == REQUEST_CODE_GOODS) {
            FloatWindowManager.getInstance().dismissWindow();
            View playView = getCurrentPlayView();
            ViewParent viewParent = playView.getParent();
            if (mFlVideo != viewParent) {
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(playView);
                }
                FrameLayout.LayoutParams params;
                if (mIsHigh) {
                    float horizontalVideoHeightWithScale = ScreenUtils.getScreenWidth() / 16F * 9;
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            (int) horizontalVideoHeightWithScale);
                    int topMargin140 = Utils.getDimensionPixelSize(R.dimen.dp_140);
                    params.topMargin = topMargin140 + ScreenUtils.getStatusBarSize(mBaseActivity);
                } else {
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                }
                mFlVideo.addView(playView, params);
            }
        }else if(requestCode == REQUEST_CODE_UNIONPAY){
            // Back from adding a card: the card list in the open chooser is refreshed.
            newMsgList(1);
        }
    }

    private View getCurrentPlayView() {
        // Status "1" uses the live video view; any other status, or no detail yet, uses the
        // texture view for recordings.
        if (mLiveDetail != null && "1".equals(mLiveDetail.getLiveInfo().getStatus())) {
            return mVideoView;
        } else {
            return mPlVideoView;
        }
    }

    private void refreshLiveDetail() {
        // Same request as liveDetailRequest but with a loader and no stream re-entry. For a
        // running live it refills the drawer, leaves and re-joins the chat group with the new
        // identity, and redoes the task entry; for playback it refills the top bar.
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
                        if (mBaseActivity.isDestroyed() || mLiveRoom == null) {
                            return;
                        }
                        mLiveDetail = data;
                        String status = data.getLiveInfo().getStatus();
                        if ("1".equals(status)) {
                            setLiveInfo(data);
                            if (mIsHorizontal) {
                                setFollow(mTvFollowHorizontal, mFollow);
                            }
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
                .onFailure((errorCode, errorDesc) -> handleRequestFail(errorCode, errorDesc, ID_REFRESH_REQUEST_FAIL))
                .onNetworkUnavailable(() -> handleRequestFail(-1, "请检查网络", ID_REFRESH_REQUEST_FAIL))
                .post();
    }


    private String duration2Minutes(long duration) {
        // Seconds to mm:ss: 754 → "12:34". Minutes are not capped, so 3700 → "61:40"; a negative
        // value gives an empty string.
        if (duration < 0) {
            return "";
        }
        long minutes = duration / 60;
        duration %= 60;
        return (minutes < 10 ? "0" + minutes : minutes) + ":" + (duration < 10 ? "0" + duration : duration);
    }

    private void showPoorNetwork() {
        // The poor-network, anchor poor-network and video-error prompts differ only in their text.
        showPrompt(R.drawable.live_detail_poor_network_img, R.string.live_detail_poor_network, R.color.live_detail_prompt_mask_color);
    }

    private void showAnchorPoorNetwork() {
        showPrompt(R.drawable.live_detail_poor_network_img, R.string.live_detail_anchor_poor_network, R.color.live_detail_prompt_mask_color);
    }

    private void showVideoError() {
        showPrompt(R.drawable.live_detail_poor_network_img, R.string.live_detail_video_error, R.color.live_detail_prompt_mask_color);
    }

    private void showPrompt(int ivPromptId, int tvPromptId, int llPromptColor) {
        // Shows the prompt with the given image, text and mask colour and records it in
        // mShowPrompt.
        mIvPrompt.setImageResource(ivPromptId);
        mTvPrompt.setText(tvPromptId);
        mLlPrompt.setBackgroundResource(llPromptColor);
        mLlPrompt.setVisibility(View.VISIBLE);
        mShowPrompt = true;
    }

    private void showPrompt() {
        ImageViewExtKt.loadGif(mIvPrompt, R.drawable.loadings_gifs, true);
        mShowPrompt = true;
    }

    private void showPrompt(String tvPrompt) {
        // Prompt for server codes 2 and 3, showing the server message with the network image.
        mIvPrompt.setImageResource(R.drawable.live_detail_poor_network_img);
        mTvPrompt.setText(tvPrompt);
        mLlPrompt.setBackgroundResource(R.color.live_detail_prompt_mask_color);
        mLlPrompt.setVisibility(View.VISIBLE);
        mShowPrompt = true;
    }


    private void showPromptOnly() {
        // Visibility-only toggles; mShowPrompt is kept so a prompt hidden under the goods window
        // can return.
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
        // Clears the prompt for good until the next showPrompt.
        mLlPrompt.setVisibility(View.GONE);
        mShowPrompt = false;
    }

    private void hideVideoControlDelay() {
        // Schedules the centre control to hide; removeHideDelay cancels it.
        mHandler.postDelayed(mHideVideoControlRunnable, DURATION_HIDE_VIDEO_CONTROL);
    }

    private void removeHideDelay() {
        mHandler.removeCallbacks(mHideVideoControlRunnable);
    }

    private void switchVideoControl(boolean newVisible) {
        // Records the new state so single taps know whether to show or hide.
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

    private boolean login() {
        // Returns true when logged in; otherwise starts login for a result and returns false, so
        // callers simply return.
        if (SharedPreferencesUtils.isLogin()) {
            return true;
        }
        LoginActivity.startForResult(mBaseActivity,this);
        return false;
    }

    private void addLikeView(long num) {
        // Nothing is drawn for zero or negative counts or while the drawer is closed. The first
        // call draws one heart now and queues the rest; later calls add to the queue. Example: 5 →
        // one heart now and four more 80 ms apart.
        if (num <= 0) {
            return;
        }
        if (mSwipeConsumer.isClosed()) {
            return;
        }
        if (!mIsShowLikeView) {
            mIsShowLikeView = true;
            mHeartView.setVisibility(View.VISIBLE);
            mShowLikeNum = num;
            mShowLikeNum--;
            mHeartView.addHeartView();
            mHandler.postDelayed(mShowLikeViewRunnable, DELAY_LIKE_VIEW_SHOW);
        } else {
            mShowLikeNum += num;
        }
    }

    private void reportRequest() {
        // Posts the detail's report time as viewing time; failures and missing network are silent.
        HttpManager.builder()
                .tag(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "add_viewing_time")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("viewing_time", String.valueOf(mLiveDetail.getReportTime()))
                .onFailure(false)
                .onNetworkUnavailable(false)
                .post();
    }

    private void showRechargeDialog() {
        // Both helpers reach only a gift dialog that has been opened; otherwise they do nothing.
        LiveGiftDialog liveGiftDialog = this.liveGiftDialog;
        if (liveGiftDialog != null) {
            liveGiftDialog.onRecharge();
        }
    }

    private void notifyBalance(String balance) {
        LiveGiftDialog liveGiftDialog = this.liveGiftDialog;
        if (liveGiftDialog != null) {
            liveGiftDialog.onBalanceChange(balance);
        }
    }

    private LiveGiftDialog findGiftDialog() {
        return (LiveGiftDialog) getChildFragmentManager().findFragmentByTag(LiveGiftDialog.class.getSimpleName());
    }

    @Subscribe
    public void onLiveMuteEvent(LiveMuteEvent event) {
        setMute(true);
    }

    private void setMute(boolean muted) {
        // Sent only when a room exists and the state actually changes.
        if (mLiveRoom != null && muted != mLiveMuted) {
            mLiveMuted = muted;
            mLiveRoom.setMute(muted);
        }
    }

    @Subscribe
    public void onLiveStart(LiveStartEvent event) {
        // The selected position starts; any other page receiving the event stops.
        if (event.getPosition() == mPosition) {
            startLive();
        } else {
            stopLive();
        }
    }

    @OnClick({R.id.iv_atmosphere, R.id.iv_hots})
    void onLiveDialogClick() {
        liveDialog();
    }

    @OnClick(R.id.iv_farm_entrance)
    void onFarmEntranceClick() {
        // Logged-in viewers go to the task centre; others go to login.
        if (login()) {
            TasksCentersActivity.start(getContext());
        }
    }

    private void liveDialog() {
        // Builds a right-anchored, full-height dialog each time with a followed page and a hot
        // page, starting on hot. Swiping is off, so only the two tabs change pages, and the
        // underline views mark the selected tab.
        fragments.clear();
        liveDialog = new Dialog(getContext(), R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live, null);
        Window window = liveDialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.dialogStyles);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        liveDialog.setContentView(view);
        ivCloseLive = liveDialog.findViewById(R.id.iv_close_live);

        attentionRl = liveDialog.findViewById(R.id.attention_rl);
        attentionTv = liveDialog.findViewById(R.id.attention_tv);
        attentionV = liveDialog.findViewById(R.id.attention_v);

        hotRl = liveDialog.findViewById(R.id.hot_rl);
        hotTv = liveDialog.findViewById(R.id.hot_tv);
        hotV = liveDialog.findViewById(R.id.hot_v);


        ViewPager2 viewPager = liveDialog.findViewById(R.id.view_pager_live);
        dialogRl = liveDialog.findViewById(R.id.dialog_rl);

        ViewUtils.getWindowWight(mContainerActivity, dialogRl);

        // ViewPager2's first child is its internal RecyclerView; a cache of 3 keeps both pages
        // alive.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        recyclerView.setItemViewCacheSize(3);
        viewPager.setUserInputEnabled(false);
        fragments.add(AttentionLiveFragment.newInstance());
        fragments.add(HotLiveFragment.newInstance());
        HblivePagerAdapters adapter = new HblivePagerAdapters(this, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(1, false);

        attentionV.setVisibility(View.GONE);
        hotV.setVisibility(View.VISIBLE);

        liveDialog.show();

        attentionRl.setOnClickListener(view1 -> {
            attentionV.setVisibility(View.VISIBLE);
            hotV.setVisibility(View.GONE);
            viewPager.setCurrentItem(0, false);
        });
        hotRl.setOnClickListener(view1 -> {
            attentionV.setVisibility(View.GONE);
            hotV.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(1, false);
        });


        ivCloseLive.setOnClickListener(view1 -> liveDialog.dismiss());

        // Hides the navigation bar once the dialog is shown.
        liveDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Keep the dialog immersive whenever the system bars are shown again
        liveDialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                liveDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        });
    }

    @OnClick(R.id.get_award_ll)
    void onGetAwardClick() {
        // Debounced 1 s; reloads entry progress and opens the task sheet, which loads its own
        // data.
        if (ButtonUtils.isFastDoubleClick(-1, 1000L)) return;
        liveProgress();
        liveTaskDialogs();
    }

    private void liveProgress() {
        // Stores the raw response in results, starts the circle view and applies the data through
        // setState. Each call also moves the runnables poll to 3 s from now, replacing any pending
        // one.
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "live_progress")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    results = "" + String.valueOf(object);
                    mTvCount.start();
                    LiveProgressBean liveProgressBean = HttpManager.getGson().fromJson(String.valueOf(object), LiveProgressBean.class);
                    info = liveProgressBean.getData();
                    setState(info);
                })
                .post();

        mHandlers.removeCallbacks(runnables);
        mHandlers.postDelayed(runnables, 3000);

    }

    // Shows the first unfinished gear: its reward and countdown while running, the claim text once reached
    private void setState(LiveProgressBean.DataBean info) {
        // Status 1 is a running gear and 2 a claimable one; the task sheet shows 3 as claimed. The
        // circle counts the running gear's minutes in milliseconds at watched ÷ required × 100.
        // Example: sum "6", gear "10" → 600000 ms and progress 60.
        switch (info.getGear().size()) {
            case 1:
                if (info.getGear().get(0).getStatus() == 1) {
                    getAwardTv.setText("¥" + info.getGear().get(0).getStarfish());
                    mTvCount.setTimeMillis(Integer.parseInt(info.getGear().get(0).getNum()) * 60 * 1000);
                    mTvCount.setProgress((int) ((Double.parseDouble(info.getSum())) / ((Double.parseDouble(info.getGear().get(0).getNum()))) * 100));
                } else {
                    // A single gear that is not running fills the circle; claimable shows the
                    // claim text, anything else hides the entry.
                    mTvCount.stop();
                    mTvCount.setProgress(100);
                    if (info.getGear().get(0).getStatus() == 2) {
                        getAwardTv.setText("领取");
                    } else {
                        getAwardTv.setVisibility(View.GONE);
                        getAwardLl.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            // Gears are checked in order and the first running or claimable one wins; if none
            // does, the last gear decides between the claim text and hiding the entry.
            case 2:
                if (info.getGear().get(0).getStatus() == 1) {
                    getAwardTv.setText("¥" + info.getGear().get(0).getStarfish());
                    mTvCount.setTimeMillis(Integer.parseInt(info.getGear().get(0).getNum()) * 60 * 1000);
                    mTvCount.setProgress((int) ((Double.parseDouble(info.getSum())) / ((Double.parseDouble(info.getGear().get(0).getNum()))) * 100));
                } else if (info.getGear().get(0).getStatus() == 2) {
                    getAwardTv.setText("领取");
                    mTvCount.stop();
                    mTvCount.setProgress(100);
                } else if (info.getGear().get(1).getStatus() == 1) {
                    getAwardTv.setText("¥" + info.getGear().get(1).getStarfish());
                    mTvCount.setTimeMillis(Integer.parseInt(info.getGear().get(1).getNum()) * 60 * 1000);
                    mTvCount.setProgress((int) ((Double.parseDouble(info.getSum())) / ((Double.parseDouble(info.getGear().get(1).getNum()))) * 100));
                } else {
                    mTvCount.stop();
                    mTvCount.setProgress(100);
                    if (info.getGear().get(1).getStatus() == 2) {
                        getAwardTv.setText("领取");
                    } else {
                        getAwardTv.setVisibility(View.GONE);
                        getAwardLl.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 3:
                if (info.getGear().get(0).getStatus() == 1) {
                    getAwardTv.setText("¥" + info.getGear().get(0).getStarfish());
                    mTvCount.setTimeMillis(Integer.parseInt(info.getGear().get(0).getNum()) * 60 * 1000);
                    mTvCount.setProgress((int) ((Double.parseDouble(info.getSum())) / ((Double.parseDouble(info.getGear().get(0).getNum()))) * 100));
                } else if (info.getGear().get(0).getStatus() == 2) {
                    getAwardTv.setText("领取");
                    mTvCount.stop();
                    mTvCount.setProgress(100);
                } else if (info.getGear().get(1).getStatus() == 1) {
                    getAwardTv.setText("¥" + info.getGear().get(1).getStarfish());
                    mTvCount.setTimeMillis(Integer.parseInt(info.getGear().get(1).getNum()) * 60 * 1000);
                    mTvCount.setProgress((int) ((Double.parseDouble(info.getSum())) / ((Double.parseDouble(info.getGear().get(1).getNum()))) * 100));
                } else if (info.getGear().get(1).getStatus() == 2) {
                    getAwardTv.setText("领取");
                    mTvCount.stop();
                    mTvCount.setProgress(100);
                } else if (info.getGear().get(2).getStatus() == 1) {
                    getAwardTv.setText("¥" + info.getGear().get(2).getStarfish());
                    mTvCount.setTimeMillis(Integer.parseInt(info.getGear().get(2).getNum()) * 60 * 1000);
                    mTvCount.setProgress((int) ((Double.parseDouble(info.getSum())) / ((Double.parseDouble(info.getGear().get(2).getNum()))) * 100));
                } else {
                    mTvCount.stop();
                    mTvCount.setProgress(100);
                    if (info.getGear().get(2).getStatus() == 2) {
                        getAwardTv.setText("领取");
                    } else {
                        getAwardTv.setVisibility(View.GONE);
                        getAwardLl.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }
    }

    // Refreshes only the award label from the current progress
    private void liveProgresss() {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "live_progress")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    LiveProgressBean liveProgressBean = HttpManager.getGson().fromJson(String.valueOf(object), LiveProgressBean.class);
                    info = liveProgressBean.getData();
                    if (info.getGear().size() == 1) {
                        if (info.getGear().get(0).getStatus() == 1) {
                            getAwardTv.setText("¥" + info.getGear().get(0).getStarfish());
                        } else {
                            if (info.getGear().get(0).getStatus() == 2) {
                                getAwardTv.setText("领取");
                            } else {
                                getAwardTv.setVisibility(View.GONE);
                                getAwardLl.setVisibility(View.INVISIBLE);
                            }
                        }

                    } else if (info.getGear().size() == 2) {
                        if (info.getGear().get(0).getStatus() == 1) {
                            getAwardTv.setText("¥" + info.getGear().get(0).getStarfish());
                        } else if (info.getGear().get(0).getStatus() == 2) {
                            getAwardTv.setText("领取");
                        } else if (info.getGear().get(1).getStatus() == 1) {
                            getAwardTv.setText("¥" + info.getGear().get(1).getStarfish());
                        } else {
                            if (info.getGear().get(1).getStatus() == 2) {
                                getAwardTv.setText("领取");
                            } else {
                                getAwardTv.setVisibility(View.GONE);
                                getAwardLl.setVisibility(View.INVISIBLE);
                            }
                        }

                    } else if (info.getGear().size() == 3) {
                        if (info.getGear().get(0).getStatus() == 1) {
                            getAwardTv.setText("¥" + info.getGear().get(0).getStarfish());
                        } else if (info.getGear().get(0).getStatus() == 2) {
                            getAwardTv.setText("领取");
                        } else if (info.getGear().get(1).getStatus() == 1) {
                            getAwardTv.setText("¥" + info.getGear().get(1).getStarfish());
                        } else if (info.getGear().get(1).getStatus() == 2) {
                            getAwardTv.setText("领取");
                        } else if (info.getGear().get(2).getStatus() == 1) {
                            getAwardTv.setText("¥" + info.getGear().get(2).getStarfish());
                        } else if (info.getGear().get(2).getStatus() == 2) {
                            getAwardTv.setText("领取");
                        } else {
                            getAwardTv.setVisibility(View.GONE);
                            getAwardLl.setVisibility(View.INVISIBLE);
                        }

                    }

                })
                .post();
    }

    private void liveProgressDialogData() {
        // Fills the task sheet for one to three gears, hiding unused columns, and sets timeTv: a
        // running gear starts update_thread from (gear minutes − watched minutes) × 60 s, a
        // claimable one enables the claim through onClickTask, a claimed one greys the button.
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act","live_progress")
                .dataUserKeyParam("member_id",SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    LiveProgressBean liveProgressBean = HttpManager.getGson().fromJson(String.valueOf(object),LiveProgressBean.class);
                    LiveProgressBean.DataBean data = liveProgressBean.getData();
                    int size = data.getGear().size();
                    switch (size){
                        case 1:
                            iv_one.setVisibility(View.INVISIBLE);
                            iv_two.setVisibility(View.INVISIBLE);
                            ll_t.setVisibility(View.INVISIBLE);
                            ll_th.setVisibility(View.INVISIBLE);
                            v_o.setVisibility(View.INVISIBLE);
                            v_t.setVisibility(View.INVISIBLE);
                            progress_v_t.setVisibility(View.INVISIBLE);
                            progress_v_th.setVisibility(View.INVISIBLE);
                            taskCodeOneTvs.setText("¥"+data.getGear().get(0).getStarfish());
                            taskCodeOnesTvs.setText(TextViewTools.getMoneyString(data.getGear().get(0).getStarfish()));
                            taskTimeOneSums.setText(data.getGear().get(0).getNum() + "分钟");
                            if(data.getGear().get(0).getStatus() == 1){
                                timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                timeTv.setEnabled(false);
                                task = 1;
                                // Example: gear "10" and sum "6" give leftTime 240 s; the first
                                // tick leaves 239, shown as "00:04".
                                leftTime = (Integer.parseInt(data.getGear().get(0).getNum()) - Integer.parseInt(data.getSum()))*60;
                                handlers.postDelayed(update_thread,1000);
                            }else if (data.getGear().get(0).getStatus() == 2){
                                rl_o_new.setVisibility(View.VISIBLE);
                                rl_os_new.setVisibility(View.GONE);
                                timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                timeTv.setEnabled(true);
                                timeTv.setText("领取");
                                onClickTask = 1;
                            }else if (data.getGear().get(0).getStatus() == 3){
                                rl_o_new.setVisibility(View.GONE);
                                rl_os_new.setVisibility(View.VISIBLE);
                                timeTv.setBackgroundResource(R.drawable.draw_task_time_gray);
                                timeTv.setEnabled(false);
                                timeTv.setText("已领取");
                            }
                            break;
                        case 2:
                            iv_two.setVisibility(View.INVISIBLE);
                            ll_th.setVisibility(View.INVISIBLE);
                            v_t.setVisibility(View.INVISIBLE);
                            progress_v_th.setVisibility(View.INVISIBLE);
                            taskCodeOneTvs.setText("¥"+data.getGear().get(0).getStarfish());
                            taskCodeOnesTvs.setText(TextViewTools.getMoneyString(data.getGear().get(0).getStarfish()));
                            taskTimeOneSums.setText(data.getGear().get(0).getNum() + "分钟");
                            taskCodeTwoTvs.setText("¥"+data.getGear().get(1).getStarfish());
                            taskCodeTwosTv.setText(TextViewTools.getMoneyString(data.getGear().get(1).getStarfish()));
                            taskTimeTwoSums.setText(data.getGear().get(1).getNum() + "分钟");
                            if(data.getGear().get(0).getStatus() == 1){
                                timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                timeTv.setEnabled(false);
                                task = 1;
                                leftTime = (Integer.parseInt(data.getGear().get(0).getNum()) - Integer.parseInt(data.getSum()))*60;
                                handlers.postDelayed(update_thread,1000);
                            }else if (data.getGear().get(0).getStatus() == 2){
                                rl_o_new.setVisibility(View.VISIBLE);
                                rl_os_new.setVisibility(View.GONE);
                                timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                timeTv.setEnabled(true);
                                timeTv.setText("领取");
                                onClickTask = 1;
                            }else if (data.getGear().get(0).getStatus() == 3){
                                // First gear claimed: the second gear's status decides the button.
                                if(data.getGear().get(1).getStatus() == 1){
                                    task = 2;
                                    rl_o_new.setVisibility(View.GONE);
                                    rl_os_new.setVisibility(View.VISIBLE);
                                    leftTime = (Integer.parseInt(data.getGear().get(1).getNum()) - Integer.parseInt(data.getSum()))*60;
                                    handlers.postDelayed(update_thread,1000);
                                } else if (data.getGear().get(1).getStatus() == 2){
                                    rl_o_new.setVisibility(View.GONE);
                                    rl_os_new.setVisibility(View.VISIBLE);
                                    rl_t_new.setVisibility(View.VISIBLE);
                                    rl_ts_new.setVisibility(View.GONE);
                                    timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                    timeTv.setEnabled(true);
                                    timeTv.setText("领取");
                                    onClickTask = 2;
                                }else if (data.getGear().get(1).getStatus() == 3){
                                    rl_o_new.setVisibility(View.GONE);
                                    rl_os_new.setVisibility(View.VISIBLE);
                                    rl_t_new.setVisibility(View.GONE);
                                    rl_ts_new.setVisibility(View.VISIBLE);
                                    timeTv.setBackgroundResource(R.drawable.draw_task_time_gray);
                                    timeTv.setEnabled(false);
                                    timeTv.setText("已领取");
                                }
                            }
                            break;
                        case 3:
                            taskCodeOneTvs.setText("¥"+data.getGear().get(0).getStarfish());
                            taskCodeOnesTvs.setText(TextViewTools.getMoneyString(data.getGear().get(0).getStarfish()));
                            taskTimeOneSums.setText(data.getGear().get(0).getNum() + "分钟");
                            taskCodeTwoTvs.setText("¥"+data.getGear().get(1).getStarfish());
                            taskCodeTwosTv.setText(TextViewTools.getMoneyString(data.getGear().get(1).getStarfish()));
                            taskTimeTwoSums.setText(data.getGear().get(1).getNum() + "分钟");
                            taskCodeThreeTvs.setText("¥"+data.getGear().get(2).getStarfish());
                            taskCodeThreesTvs.setText(TextViewTools.getMoneyString(data.getGear().get(2).getStarfish()));
                            taskTimeThreeSums.setText(data.getGear().get(2).getNum() + "分钟");

                            if(data.getGear().get(0).getStatus() == 1){
                                timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                timeTv.setEnabled(false);
                                task = 1;
                                leftTime = (Integer.parseInt(data.getGear().get(0).getNum()) - Integer.parseInt(data.getSum()))*60;
                                handlers.postDelayed(update_thread,1000);
                            }else if (data.getGear().get(0).getStatus() == 2){
                                rl_o_new.setVisibility(View.VISIBLE);
                                rl_os_new.setVisibility(View.GONE);
                                timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                timeTv.setEnabled(true);
                                timeTv.setText("领取");
                                onClickTask = 1;
                            }else if (data.getGear().get(0).getStatus() == 3){
                                if(data.getGear().get(1).getStatus() == 1){
                                    rl_o_new.setVisibility(View.GONE);
                                    rl_os_new.setVisibility(View.VISIBLE);
                                    timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                    timeTv.setEnabled(false);
                                    task = 2;
                                    leftTime = (Integer.parseInt(data.getGear().get(1).getNum()) - Integer.parseInt(data.getSum()))*60;
                                    handlers.postDelayed(update_thread,1000);

                                } else if (data.getGear().get(1).getStatus() == 2){
                                    rl_o_new.setVisibility(View.GONE);
                                    rl_os_new.setVisibility(View.VISIBLE);
                                    rl_t_new.setVisibility(View.VISIBLE);
                                    rl_ts_new.setVisibility(View.GONE);
                                    timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                    timeTv.setEnabled(true);
                                    timeTv.setText("领取");
                                    onClickTask = 2;
                                }else if (data.getGear().get(1).getStatus() == 3){
                                    // First two gears claimed: the third gear's status decides the
                                    // button.
                                    if(data.getGear().get(2).getStatus() == 1){
                                        rl_o_new.setVisibility(View.GONE);
                                        rl_os_new.setVisibility(View.VISIBLE);
                                        rl_t_new.setVisibility(View.GONE);
                                        rl_ts_new.setVisibility(View.VISIBLE);
                                        timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                        timeTv.setEnabled(false);
                                        task = 3;
                                        leftTime = (Integer.parseInt(data.getGear().get(2).getNum()) - Integer.parseInt(data.getSum()))*60;
                                        handlers.postDelayed(update_thread,1000);
                                    } else if (data.getGear().get(2).getStatus() == 2) {
                                        rl_o_new.setVisibility(View.GONE);
                                        rl_os_new.setVisibility(View.VISIBLE);
                                        rl_t_new.setVisibility(View.GONE);
                                        rl_ts_new.setVisibility(View.VISIBLE);
                                        rl_th_new.setVisibility(View.VISIBLE);
                                        rl_ths_new.setVisibility(View.GONE);
                                        timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                        timeTv.setEnabled(true);
                                        timeTv.setText("领取");
                                        onClickTask = 3;
                                    }else if (data.getGear().get(2).getStatus() == 3){
                                        rl_o_new.setVisibility(View.GONE);
                                        rl_os_new.setVisibility(View.VISIBLE);
                                        rl_t_new.setVisibility(View.GONE);
                                        rl_ts_new.setVisibility(View.VISIBLE);
                                        rl_th_new.setVisibility(View.GONE);
                                        rl_ths_new.setVisibility(View.VISIBLE);
                                        timeTv.setBackgroundResource(R.drawable.draw_task_time_gray);
                                        timeTv.setEnabled(false);
                                        timeTv.setText("已领取");
                                    }
                                }
                            }
                            break;
                    }
                })
                .post();

    }

    private void postTaskFinish(String starfish,int tak){
        // Claims the reward with task id 3; tak is the gear being claimed. Success moves to the
        // next gear (the third greys the button), checks the ad switch, reloads entry progress and
        // reports viewing time, which reloads the sheet. Failure closes the sheet and reloads
        // progress.
        HttpManager.builder()
                .loader(this)
                .url("/tx_task_new.api.php")
                .dataDeviceKeyParam("act","get_starfish")
                .dataDeviceKeyParam("member_id",SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("task_id",String.valueOf(3))
                .onSuccess(object -> {
                    switch (tak){
                        case 1:
                            task = 2;
                            onClickTask = 2;
                            break;
                        case 2:
                            task = 3;
                            onClickTask = 3;
                            break;
                        case 3:
                            timeTv.setBackgroundResource(R.drawable.draw_task_time_gray);
                            break;
                    }
                    getAdList();
                    ToastUtils.showShortToast("领取成功" + "+¥" + starfish);
                    liveProgress();
                    reportRequests(true);
                })
                .onFailure((ret, msg) -> {
                    ToastUtils.showShortImageToast(R.drawable.toast_task_fail,msg);
                    if (liveTaskDialogs != null) {
                        liveTaskDialogs.dismiss();
                    }
                    liveProgress();
                })
                .post();
    }

    private void liveTaskDialog() {
        liveTaskDialog = new Dialog(mBaseActivity, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_live_task, null);
        Window dialogWindow = liveTaskDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        liveTaskDialog.setCancelable(false);
        liveTaskDialog.setContentView(view);
        ImageView closed = liveTaskDialog.findViewById(R.id.img_closed);
        LinearLayout go_task_ll = liveTaskDialog.findViewById(R.id.go_task_ll);
        titleTaskTv = liveTaskDialog.findViewById(R.id.title_task_tv);
        titleCodeTv = liveTaskDialog.findViewById(R.id.title_code_tv);

        taskCodeOneTv = liveTaskDialog.findViewById(R.id.task_code_one_tv);
        taskTimeOneSum = liveTaskDialog.findViewById(R.id.task_time_one_sum);

        taskCodeTwoTv = liveTaskDialog.findViewById(R.id.task_code_two_tv);
        taskTimeTwoSum = liveTaskDialog.findViewById(R.id.task_time_two_sum);

        taskCodeThreeTv = liveTaskDialog.findViewById(R.id.task_code_three_tv);
        taskTimeThreeSum = liveTaskDialog.findViewById(R.id.task_time_three_sum);

        taskTimeOne = liveTaskDialog.findViewById(R.id.task_time_one);
        taskTimeTwo = liveTaskDialog.findViewById(R.id.task_time_two);
        taskTimeThree = liveTaskDialog.findViewById(R.id.task_time_three);

        view_one = liveTaskDialog.findViewById(R.id.view_one);
        view_two_s = liveTaskDialog.findViewById(R.id.view_two_s);

        rl_t = liveTaskDialog.findViewById(R.id.rl_t);
        rl_th = liveTaskDialog.findViewById(R.id.rl_th);
        rl_o = liveTaskDialog.findViewById(R.id.rl_o);
        liveTaskDialog.show();

        taskTimeOne.setOnClickListener(v -> {
            if (info != null && info.getGear().size() > 0) {
                postTaskFinish(info.getGear().get(0).getStarfish(), 1);
            } else {
                ToastUtils.showShortToast("正在获取数据，请稍后~");
            }
        });
        taskTimeTwo.setOnClickListener(v -> {
            if (info != null && info.getGear().size() > 1) {
                postTaskFinish(info.getGear().get(1).getStarfish(), 2);
            } else {
                ToastUtils.showShortToast("正在获取数据，请稍后~");
            }
        });
        taskTimeThree.setOnClickListener(v -> {
            if (info != null && info.getGear().size() > 2) {
                postTaskFinish(info.getGear().get(2).getStarfish(), 3);
            } else {
                ToastUtils.showShortToast("正在获取数据，请稍后~");
            }
        });

        closed.setOnClickListener(v -> {
            leftTime = 0;
            handlers.removeCallbacks(update_thread);
            liveTaskDialog.dismiss();
        });
        go_task_ll.setOnClickListener(v -> {
            leftTime = 0;
            handlers.removeCallbacks(update_thread);
            liveTaskDialog.dismiss();
            TasksCentersActivity.start(mBaseActivity);
        });
    }

    /**
     * 用户观看直播时间
     */
    private void reportRequests(boolean isTasks) {
        // Posts the detail's report time. On success isTasks true reloads the task sheet and false
        // reloads entry progress; failures are silent.
        HttpManager.builder()
                .tag(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "add_viewing_time")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("viewing_time", String.valueOf(mLiveDetail.getReportTime()))
                .onSuccess(response -> {
                    if (isTasks) {
                        liveProgressDialogData();
                    } else {
                        liveProgress();
                    }
                })
                .onFailure(false)
                .onNetworkUnavailable(false)
                .post();
    }


    public String formatLongToTimeStr(int l) {
        // Formats seconds as hours and minutes, adding one to the minute count before printing and
        // dropping seconds. Example: 125 → 2 min 5 s → "00:03"; 3720 → 62 min → 1 h 2 min →
        // "01:03".
        StringBuilder builder = new StringBuilder();
        int hour = 0;
        int minute = 0;
        int second = 0;
        second = l;
        if (second > 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour > 9) {
            builder.append(hour).append(":");
        } else {
            builder.append("0").append(hour).append(":");
        }
        minute++;
        if (minute > 9) {
            builder.append(minute);
        } else {
            builder.append("0").append(minute);
        }
        return builder.toString();
    }

    private void liveTaskDialogs() {
        // Builds the non-cancelable bottom task sheet, binds its views into fields, shows it and
        // loads gear data. The claim button claims the gear in onClickTask; closing zeroes
        // leftTime and stops the countdown.
        liveTaskDialogs = new Dialog(mBaseActivity, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_live_tasks, null);
        Window dialogWindow = liveTaskDialogs.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        liveTaskDialogs.setCancelable(false);
        liveTaskDialogs.setContentView(view);
        ImageView closed = liveTaskDialogs.findViewById(R.id.close_img);

        taskCodeOneTvs = liveTaskDialogs.findViewById(R.id.task_code_one_tv);
        taskCodeOnesTvs = liveTaskDialogs.findViewById(R.id.task_code_ones_tv);
        taskTimeOneSums = liveTaskDialogs.findViewById(R.id.task_time_one_sum);

        taskCodeTwoTvs = liveTaskDialogs.findViewById(R.id.task_code_two_tv);
        taskCodeTwosTv = liveTaskDialogs.findViewById(R.id.task_code_twos_tv);
        taskTimeTwoSums = liveTaskDialogs.findViewById(R.id.task_time_two_sum);

        taskCodeThreeTvs = liveTaskDialogs.findViewById(R.id.task_code_three_tv);
        taskCodeThreesTvs = liveTaskDialogs.findViewById(R.id.task_code_threes_tv);
        taskTimeThreeSums = liveTaskDialogs.findViewById(R.id.task_time_three_sum);

        iv_one = liveTaskDialogs.findViewById(R.id.iv_one);
        iv_two = liveTaskDialogs.findViewById(R.id.iv_two);

        timeTv = liveTaskDialogs.findViewById(R.id.time_tv);
        rl_o_new = liveTaskDialogs.findViewById(R.id.rl_o_new);
        rl_os_new = liveTaskDialogs.findViewById(R.id.rl_os_new);
        rl_t_new = liveTaskDialogs.findViewById(R.id.rl_t_new);
        rl_ts_new = liveTaskDialogs.findViewById(R.id.rl_ts_new);
        rl_th_new = liveTaskDialogs.findViewById(R.id.rl_th_new);
        rl_ths_new = liveTaskDialogs.findViewById(R.id.rl_ths_new);

        ll_t = liveTaskDialogs.findViewById(R.id.ll_t);
        ll_th = liveTaskDialogs.findViewById(R.id.ll_th);
        v_o = liveTaskDialogs.findViewById(R.id.v_o);
        progress_v_t = liveTaskDialogs.findViewById(R.id.progress_v_t);
        v_t = liveTaskDialogs.findViewById(R.id.v_t);
        progress_v_th = liveTaskDialogs.findViewById(R.id.progress_v_th);
        liveTaskDialogs.show();
        liveProgressDialogData();

        timeTv.setOnClickListener(v -> {
            switch (onClickTask) {
                case 1:
                    if (info != null && info.getGear().size() > 0) {
                        postTaskFinish(info.getGear().get(0).getStarfish(), 1);
                    } else {
                        ToastUtils.showShortToast("正在获取数据，请稍后~");
                    }
                    break;
                case 2:
                    if (info != null && info.getGear().size() > 1) {
                        postTaskFinish(info.getGear().get(1).getStarfish(), 2);
                    } else {
                        ToastUtils.showShortToast("正在获取数据，请稍后~");
                    }
                    break;
                case 3:
                    if (info != null && info.getGear().size() > 2) {
                        postTaskFinish(info.getGear().get(2).getStarfish(), 3);
                    } else {
                        ToastUtils.showShortToast("正在获取数据，请稍后~");
                    }
                    break;
            }

        });
        closed.setOnClickListener(v -> {
            leftTime = 0;
            handlers.removeCallbacks(update_thread);
            liveTaskDialogs.dismiss();
        });

    }

    /**
     * 获取广告
     */
    private void getAdList() {
        // Asks for the ad switch of the task reward position; the last matching entry's status is
        // kept, and "2" leads to loadInterstitialAd. Failure shows the server message.
        HttpManager.builder()
                .url("/yo/ad.php")
                .dataDeviceKeyParam("act", "getAdList")
                .dataDeviceKeyParam("positions", "zbj_rwlq")
                .dataDeviceKeyParam("device", "1")
                .onSuccess(response -> {
                    GetAdListBean bean = HttpManager.getGson().fromJson(String.valueOf(response), GetAdListBean.class);
                    String status = "";
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (TextUtils.equals("zbj_rwlq", bean.getData().get(i).getPosition())) {
                            status = bean.getData().get(i).getStatus();
                        }
                    }
                    if (!TextUtils.isEmpty(status)) {
                        if (TextUtils.equals("2", status)) {
                            loadInterstitialAd();
                        }
                    }
                })
                .onFailure((code, message) -> ToastUtils.showShortToast(message))
                .post();
    }

    private void loadInterstitialAd() {
        float screenWidth = DensityUtils.getScreenWidth(mBaseActivity);
        float imgMargin = getResources().getDimension(R.dimen.dp_50);

        DensityUtils.px2dip(mBaseActivity, screenWidth - imgMargin * 2);

    }

    /**
     * 支付开关
     */
    private void paySwitch() {
        // Loads which pay methods are enabled, then creates the order; the switch result
        // configures the pay dialog.
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getInvestPayList")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    responseBeans = HttpManager.getGson().fromJson(String.valueOf(response), PaySwitchBean.class);
                    postCreatOrder();
                })
                .post();
    }

    /**
     * 创建订单
     */
    private void postCreatOrder() {
        // Creates an order for money and keeps its diamond_id, which the later pay, query and
        // balance calls all send.
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "create_diamond_order")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("price", money)
                .onSuccess(response -> {
                    mDiamondId = response.getJSONObject("data").getString("diamond_id");
                    showPayDialog();
                })
                .post();
    }

    /**
     * 支付弹窗显示
     */
    private void showPayDialog() {
        // Non-cancelable. Left click shows a cancel toast, right click carries the method, and the
        // select-card click reaches OnDialogSelectCardsClick.
        payDialog = new PayNewDialogs.Builder()
                .setId(DIALOG_PAY)
                .setTitle(money)
                .setPaySwitch(responseBeans)
                .setOnRightClickListener(null, this)
                .setOnLeftClickListener(null, this)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .build();
        payDialog.showDialog(this);
    }

    /**
     * 获取银行卡列表
     */
    private void newMsgList(int type) {
        // Type 0 opens the card chooser with the fetched cards; any other type refreshes the open
        // chooser's list.
        HttpManager.builder()
                .loader(this)
                .url("/union_wtz.api.php")
                .dataUserKeyParam("act", "cards")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    newMsgListBean = HttpManager.getGson().fromJson(String.valueOf(response), NewMsgListBean.class);
                    if (type == 0) {
                        selectUnionpayCardPayDialog.selectCardPayDialog(newMsgListBean, mBaseActivity);
                    } else {
                        selectUnionpayCardPayDialog.setRefresh(newMsgListBean.getData());
                    }
                })
                .post();
    }

    /**
     * 支付宝支付
     */
    private void ysAliPay() {
        // Requests a pay page with pay type 17, marks the order as handled, shows the inquiry
        // prompt and opens the returned page in the web pay activity.
        HttpManager.builder()
                .url("/pay/invest_pay.php")
                .dataUserKeyParam("act", "pay")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("diamond_id", mDiamondId)
                .dataUserKeyParam("pay_type", "17")
                .onSuccess(response -> {
                    PayNewBean bean = HttpManager.getGson().fromJson(String.valueOf(response), PayNewBean.class);
                    setOrderIsDeal();
                    inquireOrder();
                    AliPayWebActivity.start(mBaseActivity, "支付宝支付", bean.getData().getResponse(), mDiamondId, true);
                })
                .onFailure((code, message) -> {
                    ToastUtils.showShortToast("支付失败");
                })
                .post();
    }


    private void payType(String api_id) {
        // Gets a merchant order number for the given api id: "14" continues to the SMS card
        // payment, any other value to getTn. Failure shows the message and the pay dialog again.
        HttpManager.builder().loader(this).url("/pay/invest_pay.php").dataUserKeyParam("act", "getOrderNo").dataUserKeyParam("diamond_id", mDiamondId).dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).dataUserKeyParam("pay_type", api_id).onSuccess(data -> {
            GetOrderNoBean orderNoBean = HttpManager.getGson().fromJson(String.valueOf(data), GetOrderNoBean.class);
            if (TextUtils.equals("14", api_id)) {
                sendSms(orderNoBean.getData().getOut_trade_no(), "");
            } else {
                getTn(orderNoBean.getData().getOut_trade_no());
            }
        }).onFailure((errorCode, msg) -> {
            ToastUtils.showShortToast(msg);
            showPayDialog();
        }).post();
    }

    private void getTn(String out_trade_no) {
        // Gets the payment response for pay type 15. A non-empty one marks the order, shows the
        // inquiry prompt, closes the pay dialog and hands the response to UPPayAssistEx.startPay
        // with mode "00".
        HttpManager.builder().loader(this).url("/pay/invest_pay.php").dataUserKeyParam("act", "pay").dataUserKeyParam("diamond_id", mDiamondId).dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).dataUserKeyParam("pay_type", "15").dataUserKeyParam("trade_order_no", out_trade_no).onSuccess(data -> {
            PayNewBean payNewBean = HttpManager.getGson().fromJson(String.valueOf(data), PayNewBean.class);
            if (!TextUtils.isEmpty(payNewBean.getData().getResponse())) {
                setOrderIsDeal();
                inquireOrder();
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                UPPayAssistEx.startPay(mBaseActivity, null, null, payNewBean.getData().getResponse(), "00");
            } else {
                ToastUtils.showShortToast("网络异常，请稍后再试~");
            }
        }).post();
    }

    private void sendSms(String outTradeNo, String s) {
        // Sends the card SMS for the order. An empty s is the first request and opens the code
        // dialog with the card phone and the returned txn time; resends pass "0" and only show the
        // message.
        HttpManager.builder().loader(this).url("/pay/invest_pay.php").dataUserKeyParam("act", "sendSms").dataUserKeyParam("diamond_id", mDiamondId).dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).dataUserKeyParam("order_no", outTradeNo).dataUserKeyParam("bank_id", unionpayBankId).onSuccess(data -> {
            SendSmsBean smsBean = HttpManager.getGson().fromJson(String.valueOf(data), SendSmsBean.class);
            ToastUtils.showShortToast(smsBean.getMsg());
            if (TextUtils.isEmpty(s)) {
                hlbAvanceBindPayDialog(unionpayBankPhone, "14", outTradeNo, smsBean.getData().getTxn_time());
            }
        }).post();
    }

    private void hlbAvanceBindPayDialog(String phone, String paytype, String order_no, String txnTime) {
        // For pay type "14" a finished code goes to unionPay with the order number and txn time,
        // other types go to hlbBindPay. A resend request restarts the countdown and resends the
        // SMS the matching way. Other types also need an order number first: resend with the
        // stored order_no or request one.
        payPassDialog = new PayPassDialog(mBaseActivity, R.style.dialog_pay_theme);
        payPassDialog.setAlertDialog(false)
                .setWindowSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f).setOutColse(false)
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        payPassDialog.getPayViewPass().setHintText("短信验证").setForgetText("密码忘记?").setPhoneText(phone).setForgetColor(getResources().getColor(R.color.colorAccent))
                .setForgetSize(16f)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        if (TextUtils.equals("14", paytype)) {
                            unionPay(passContent, order_no, txnTime);
                        } else {
                            hlbBindPay(passContent);
                        }
                    }

                    @Override
                    public void onPayClose() {
                        payPassDialog.dismiss();
                        mHandleres.removeCallbacks(runnable);
                        ToastUtils.showShortToast("取消支付");
                    }

                    @Override
                    public void onPayForget() {
                        payPassDialog.dismiss();
                    }

                    @Override
                    public void onStarTime() {
                        startCountdowns();
                        if (TextUtils.equals("14", paytype)) {
                            payTypeSms();
                        } else {
                            hlbSendBindSms();
                        }
                    }

                    @Override
                    public void onStarInit() {
                        startCountdowns();
                    }
                });
        payPassDialog.getPayViewPass().setStarTime();
        if (!TextUtils.equals("14", paytype)) {
            if (!TextUtils.isEmpty(LiveDetailFragment.this.order_no)) {//是否获取下发短信验证码的order_no
                hlbSendBindSms();
            } else {
                hlbAvanceBindPayHelper();
            }
        }
    }


    /**
     * 提前绑卡协议流程API接口获取订单编号
     */
    private void hlbAvanceBindPayHelper() {
        // Stores the returned order number for later resend and pay calls; failure closes the code
        // dialog.
        HttpManager.builder().loader(this).url("/pay/helibaopay/pay.php").dataUserKeyParam("act", "hlbAvanceBindPayAnchor").dataUserKeyParam("bank_id", bankId).dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).onSuccess(data -> {
            HlbAvanceBindPayBeans hlbAvanceBindPayBeans = HttpManager.getGson().fromJson(String.valueOf(data), HlbAvanceBindPayBeans.class);
            ToastUtils.showShortToast(hlbAvanceBindPayBeans.getData().getPrepay_result().getMsg());
            order_no = hlbAvanceBindPayBeans.getData().getPrepay_result().getOrder_no();
        }).onFailure((data, errorCode, msg) -> {
            ToastUtils.showShortToast(msg);
            if (payPassDialog != null) {
                payPassDialog.dismiss();
            }
        }).post();
    }

    /**
     * 短信重复接口
     */
    private void hlbSendBindSms() {
        // Failure closes the dialog and clears order_no so the next attempt requests a new one.
        HttpManager.builder().loader(this).url("/pay/helibaopay/pay.php").dataUserKeyParam("act", "hlbSendBindSms").dataUserKeyParam("order_no", order_no).onSuccess(data -> {
            HlbAvanceBindPayBean avanceBindPayBean = HttpManager.getGson().fromJson(String.valueOf(data), HlbAvanceBindPayBean.class);
            ToastUtils.showShortToast(avanceBindPayBean.getData().getMsg());
        }).onFailure((data, errorCode, msg) -> {
            ToastUtils.showShortToast(msg);
            if (payPassDialog != null) {
                payPassDialog.dismiss();
            }
            LiveDetailFragment.this.order_no = "";
        }).post();
    }

    private void payTypeSms() {
        // Resend path for type 14: a new order number, then sendSms with "0" so the open dialog is
        // reused.
        HttpManager.builder().loader(this).url("/pay/unionpay/pay.php").dataUserKeyParam("act", "get_order_no").dataUserKeyParam("pay_type", "14").dataUserKeyParam("uid", SharedPreferencesUtils.getUid()).dataUserKeyParam("oid", mDiamondId).onSuccess(data -> {
            PayTypeBean payTypeBean = HttpManager.getGson().fromJson(String.valueOf(data), PayTypeBean.class);
            sendSms(payTypeBean.getData().getOut_trade_no(), "0");
        }).post();
    }

    private void setRetry() {
        // Countdown over: the resend text becomes clickable again.
        payPassDialog.getPayViewPass().setClickables(true);
        payPassDialog.getPayViewPass().setTimeText("重新发送");
    }

    private void startCountdowns() {
        // Disables resend and restarts the countdown from TIME_RETRY, removing any running one
        // first so two never tick together.
        mSeconds = TIME_RETRY;
        payPassDialog.getPayViewPass().setClickables(false);
        mHandleres.removeCallbacks(runnable);
        mHandleres.post(runnable);
    }


    /**
     * 提前绑卡协议流程 验证码确认支付api接口
     */
    private void hlbBindPay(String code) {
        // Error code 3 closes the dialog and clears order_no; other errors keep it open for
        // another code.
        HttpManager.builder().loader(this).url("/pay/helibaopay/pay.php").dataUserKeyParam("act", "hlbBindPay").dataUserKeyParam("uid", SharedPreferencesUtils.getUid()).dataUserKeyParam("code", code).dataUserKeyParam("order_no", order_no).dataUserKeyParam("pay_type", "1").onSuccess(data -> {
            ToastUtils.showShortToast("支付成功");
            payPassDialog.dismiss();
            goToPaySucess();
        }).onFailure((errorCode, msg) -> {
            ToastUtils.showShortToast(msg);
            if (errorCode == 3) {
                payPassDialog.dismiss();
                LiveDetailFragment.this.order_no = "";
            }
        }).post();
    }

    private void unionPay(String code, String order_no, String txnTime) {
        // Pays with the SMS code for the chosen card, then confirms the result through
        // queryWtzOrder.
        HttpManager.builder().loader(this).url("/pay/invest_pay.php").dataUserKeyParam("act", "pay").dataUserKeyParam("diamond_id", mDiamondId).dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).dataUserKeyParam("pay_type", "14").dataUserKeyParam("bank_id", unionpayBankId).dataUserKeyParam("trade_order_no", order_no).dataUserKeyParam("code", code).dataUserKeyParam("txn_time", txnTime)
                .onSuccess(data -> queryWtzOrder(order_no))
                .onFailure((errorCode, msg) -> ToastUtils.showShortToast(msg)).post();
    }

    private void queryWtzOrder(String out_trade_no) {
        // Polls the card order. Success closes the dialogs and runs goToPaySucess. Error 3 shows a
        // loading dialog and retries every 2 s; counting the first call, at most six queries run
        // before the timeout toast. Other errors stop with their message.
        HttpManager.builder().url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "query_wtz_order")
                .dataUserKeyParam("order_no", out_trade_no)
                .onSuccess(data -> {
                    numOrder = 0;
                    closeLoadingDialog();
                    payPassDialog.dismiss();
                    ToastUtils.showShortToast("支付成功");
                    if (liveGiftDialog != null) {
                        liveGiftDialog.cancleLiveRechargeDialog();
                        liveGiftDialog.dismiss();
                    }
                    goToPaySucess();
                })
                .onFailure((errorCode, msg) -> {
                    if (errorCode == 3) {
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialog.Builder()
                                    .setTag(this)
                                    .setText(msg)
                                    .build();
                            mLoadingDialog.showDialog(this);
                        }
                        if (numOrder < 5) {
                            new Handler().postDelayed(() -> {
                                queryWtzOrder(out_trade_no);
                                numOrder++;
                            }, 2000);
                        } else {
                            numOrder = 0;
                            closeLoadingDialog();
                            ToastUtils.showShortToast("处理超时，请稍后查询~");
                        }
                    } else {
                        numOrder = 0;
                        closeLoadingDialog();
                        ToastUtils.showShortToast(msg);
                    }
                })
                .post();
    }

    private void closeLoadingDialog() {
        // Closes and forgets the loading dialog so the next wait builds a fresh one.
        if (mLoadingDialog != null) {
            mLoadingDialog.closeNormal();
            mLoadingDialog = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent myEvent) {
        // Payment results from EventBus on the main thread: "pay_result_ok" runs goToPaySucess;
        // errors and cancel only toast; "pay_order_fail" closes the pay dialog;
        // "pay_order_success" shows a loading dialog for 1.5 s, then closes it and the pay dialog.
        if ("pay_result_ok".equals(myEvent.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_success));
            goToPaySucess();
        } else if ("pay_result_err".equals(myEvent.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_fail));
        } else if ("pay_result_cancel".equals(myEvent.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_cancel));
        } else if ("pay_order_fail".equals(myEvent.getMsg())) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
            ToastUtils.showShortToast(getString(R.string.pay_fail));
        } else if ("pay_order_success".equals(myEvent.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_success));
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog.Builder()
                        .setTag(this)
                        .setText("正在加载~")
                        .build();
            }
            mLoadingDialog.showDialog(LiveDetailFragment.this);
            new Handler().postDelayed(() -> {
                if (mLoadingDialog != null) {
                    mLoadingDialog.closeNormal();
                }
                if (payDialog != null) {
                    payDialog.dismiss();
                }
            }, 1500);
        }
    }

    void setOrderIsDeal() {
        // Flags the order's completion status before payment starts; the result is ignored.
        HttpManager.builder().loader(this).url("/pay/invest_pay.php").dataUserKeyParam("act", "remark_complate_status").dataUserKeyParam("diamond_id", mDiamondId).onSuccess(data -> {
        }).onFailure(false).post();
    }

    @Override
    public void OnDialogSelectCardsClick(int dialogId, String[] v) {
        // The pay dialog's select-card click opens the card chooser with a fresh card list.
        if (dialogId == DIALOG_PAY) {
            newMsgList(0);
        }
    }

    @Override
    public void onUnionpaySelectCardActClick(String bankName, String unionPayBankId, String tnlBankPhone) {
        // Keeps the chosen card's id and phone for the SMS flow and asks for confirmation with
        // DIALOG_PAY_LAST.
        selectUnionpayCardPayDialog.dismissDialog();
        unionpayBankId = unionPayBankId;
        unionpayBankPhone = tnlBankPhone;
        new PayOrderDialog.Builder().setId(DIALOG_PAY_LAST).setDataBank(bankName, 1)
                .setOnRightClickListener(null, this)
                .setOnLeftClickListener(null, this)
                .build()
                .showDialog(this);
    }

    @Override
    public void onUnionpayAddCardActClick() {
        // Opens the add-card page; its result refreshes the chooser in onActivityResult.
        UnionpayBankCardActivity.startForResult(mBaseActivity, REQUEST_CODE_UNIONPAY);
    }

    private void goToPaySucess() {
        // Closes the pay dialog and confirms the payment by reading the balance.
        if (payDialog != null) {
            payDialog.dismiss();
        }
        balanceRequest();
    }

    private void balanceRequest() {
        // Checks is_pay for the order: "0" retries every 1.5 s up to three times, then shows a
        // processing toast; any other value stores the new balance, reopens the gift dialog and
        // shows success. Example: paid on the second check → one retry, then success.
        HttpManager.builder().loader(this).url("/tx_user.api.php").dataUserKeyParam("act", "search_member_balance").dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).dataUserKeyParam("diamond_id", mDiamondId).onSuccess(data -> {
            String currentDiamondBlance = data.getJSONObject("data").getJSONObject("member").getString("diamond_balance");
            String isPay = data.getJSONObject("data").getJSONObject("member").getString("is_pay");
            if (TextUtils.equals("0", isPay) && sunOrder < 3) {
                new Handler().postDelayed(() -> {
                    sunOrder = ++sunOrder;
                    balanceRequest();
                }, 1500);

            } else if (TextUtils.equals("0", isPay)) {
                sunOrder = 0;
                ToastUtils.showShortToast("订单处理中~");
            } else {
                sunOrder = 0;
                mBalance = currentDiamondBlance;
                onGiftOpen();
                ToastUtils.showShortDefaultSuccessImageToast("充值成功");
            }
        }).post();
    }

    private void inquireOrder() {
        // Closes the recharge part and the gift dialog, closes the pay dialog unless payType is
        // "1", and shows the inquiry prompt a second later.
        if (liveGiftDialog != null) {
            liveGiftDialog.cancleLiveRechargeDialog();
            liveGiftDialog.dismiss();
        }
        if (payDialog != null && !TextUtils.equals("1", payType)) {
            payDialog.dismiss();
        }
        if (inquireOrderDialog != null) {
            new Handler().postDelayed(() -> inquireOrderDialog.showDialog(this), 1000);
        }
    }

    private void queryOrderInfo() {
        // Success shows the server message and reopens the gift dialog. Failure code 2 counts as
        // paid and runs goToPaySucess; other codes reopen the gift dialog with the message. Both
        // paths close the prompt.
        HttpManager.builder().loader(this).url("/pay/invest_pay.php").dataUserKeyParam("act", "queryOrderInfo").dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).dataUserKeyParam("diamond_id", mDiamondId).onSuccess(data -> {
            QueryOrderInfoBean infoBean = HttpManager.getGson().fromJson(String.valueOf(data), QueryOrderInfoBean.class);
            ToastUtils.showShortToast(infoBean.getMsg());
            if (inquireOrderDialog != null) {
                inquireOrderDialog.dismiss();
            }
            if (payDialog != null) {
                payDialog.dismiss();
            }
            onGiftOpen();
        }).onFailure((errorCode, msg) -> {
            if (errorCode == 2) {
                ToastUtils.showShortToast("支付成功");
                goToPaySucess();
            } else {
                onGiftOpen();
                ToastUtils.showShortToast(msg);
            }
            if (inquireOrderDialog != null) {
                inquireOrderDialog.dismiss();
            }

        }).post();
    }

    private void onGiftOpen() {
        // Reopens the gift dialog with the open-gift flag off, then a second later turns it back
        // on and shows the recharge part.
        SharedPreferencesUtils.setOpenGife(false);
        onGiftClick();
        if (liveGiftDialog != null) {
            new Handler().postDelayed(() -> {
                SharedPreferencesUtils.setOpenGife(true);
                liveGiftDialog.onRechargeShow();
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the open-gift flag in case the page is destroyed within that second.
        SharedPreferencesUtils.setOpenGife(true);
    }


    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_detail;
    }

    private void showLoading() {
    }
}
