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

/**
 * Acts as the callback target for the dialogs, windows and live room it works with. A callback
 * shared by several sources, such as the BaseDialog done, left and right clicks, reaches this one
 * object and has to tell its source apart.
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
     * Changing any of these key strings makes values stored under the old string unreadable
     * through the new one.
     */
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_COVER = "key_cover";
    private static final String KEY_ROOM_ID = "key_room_id";
    private static final String KEY_FROM_HOT = "key_from_hot";
    /**
     * If passed to a Fragment's startActivityForResult, a request code has to fit in the lower 16
     * bits. 26214 and 896 both do, and any new request code should stay below 65536.
     */
    private static final int REQUEST_CODE_GOODS = 26214;
    private static final int DELAY_GIFT_DECODE_FAIL = 5000;
    /**
     * With JOIN_GROUP_RETRY_COUNT at 5 and this delay at 5000, five spaced retries span 25000 of
     * the same units in total.
     */
    private static final int DELAY_JOIN_GROUP_RETRY = 5000;
    private static final int JOIN_GROUP_RETRY_COUNT = 5;
    private static final int DELAY_LIKE = 2000;
    private static final int DELAY_LIKE_MORE = 150;
    private static final int DELAY_LIKE_VIEW_SHOW = 80;
    private static final int DELAY_PLAY_RETRY = 8000;
    private static final int DELAY_LOGIN = 1500;
    private static final int DELAY_SEND_GOODS = 3000;
    private static final int DELAY_ORDER_INFO = 3000;
    private static final int DELAY_SEND_GIFT = 1000;
    private static final int DURATION_HIDE_VIDEO_CONTROL = 5000;
    /**
     * 60 * 5 * 1000 = 300000, which is five minutes when read as milliseconds.
     */
    private static final int DELAY_FOLLOW_DIALOG = 60 * 5 * 1000;
    /**
     * Each id value here differs from the others. A new id should take an unused value, or two
     * sources would compare equal wherever these ids are matched.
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
    private static final int TO_LIGT=1653;
    private static final int TIME_RETRY = 60;
    private static final int REQUEST_CODE_UNIONPAY = 896;
    private static final int YUN_PAY = 10;
    /**
     * This is a blank final, so Java requires every constructor to assign it exactly once. The
     * same holds for DIALOG_PAY, DIALOG_PAY_LAST, INQUIRE_ORDER and IV_GOODS_TRANSLATION_X.
     */
    private final int DIALOG_SIGNIN_SUCESS;
    private Handler mHandler;
    private String mRoomId;
    private String mCover;
    private boolean mFromHot;

    private int mPosition;
    private LiveDetailActivity2 mContainerActivity;
    private LiveRoom mLiveRoom;
    private LiveDetail2 mLiveDetail;
    private List<String> mTags;

    private StreamCommentAdapter mCommentAdapter;
    private LinearLayoutManager mCommentLayoutManager;

    private Dialog liveDialog;
    private Dialog liveTaskDialog;
    private Dialog liveTaskDialogs;
    private LiveGiftDialog liveGiftDialog;
    private LoadingDialog mLoadingDialog;
    private PayNewDialogs payDialog;
    private PayPassDialog payPassDialog;

    /**
     * Tasks run by a ScheduledExecutorService execute on its own threads, not the main thread. Any
     * view change they make has to be handed back to the main thread, for example through a
     * Handler.
     */
    private ScheduledExecutorService mExecutorService;
    private SwipeConsumer mSwipeConsumer;

    private boolean mIsHorizontal;
    private LiveDetailOrientationEventListener mOrientationListener;

    private String mPullUrl;
    private String mSeeNum;
    private String mGoodsNum;

    //左滑关注提示view
    View mSlideTipView;

    //连击爱心变量
    private long mLikeNum;
    private long mTempLikeNum;
    private long mTempLikeNumNotSend;
    private long mShowLikeNum;
    private boolean mIsShowLikeView;
    private boolean mLiked;

    private int onClickTask;

    private boolean mIsShowOrderInfo;
    private List<ImMessage> mOrderInfoList;

    private LiveExplainGoodsWindow mExplainGoodsWindow;

    private boolean mLiveMuted;
    private int mJoinGroupRetryCount;

    private boolean mIsLogin;

    //打赏
    private String mDiamondId;
    private String mBalance;
    private long mShellNum;
    private int msgNum;

    private List<Fragment> fragments;
    /**
     * ButterKnife fills the annotated fields from generated code in this package, so they must not
     * be private. They stay null until binding has run.
     */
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
    /**
     * A ViewStub inflates only once and is then replaced in the hierarchy. After the first
     * inflate, the tip is reached through mSlideTipView, not through the stub.
     */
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
    /**
     * ButterKnife fills the array in the order the ids are listed, so index 0 is iv_crown1 and
     * index 2 is iv_crown3. Reordering the ids reorders the slots, and the same applies to
     * mIvAudiences.
     */
    @BindViews({R.id.iv_crown1, R.id.iv_crown2, R.id.iv_crown3})
    ImageView[] mIvCrowns;
    @BindViews({R.id.iv_audience1, R.id.iv_audience2, R.id.iv_audience3})
    ImageView[] mIvAudiences;
    @BindView(R.id.tv_count)
    CircleTextProgressbar mTvCount;

    private boolean mFollow;
    private boolean mLocked;
    private boolean mShowPrompt;
    private boolean mShowGift;
    private boolean mApplyFloatWindowPermission;
    private RelativeLayout attentionRl, dialogRl, hotRl;
    private TextView attentionTv, hotTv;
    private View attentionV, hotV, v_o, v_t;
    /**
     * Index order follows the listed ids: code_o, then code_t, then code_th.
     */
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
    private int mPendingGoodsId;
    private String mPendingGoodsSort;
    private List<ImMessage> mRedPacketList;
    private boolean mHasRedPacket;
    private boolean mFirstReceiveRedPacket;

    private LiveRedPacketDialog mLiveRedPacketDialog;
    private String mGiftDirPath;
    private List<String> mGiftSourceList;
    private List<String> mSendGiftList;

    private boolean mSendGoodsEnable;
    private boolean mIsHigh;
    private String level;

    String results;

    private boolean process;

    private Handler mHandlers;
    Runnable runnables;
    Handler handlers;
    Runnable update_thread;
    private boolean mTrackingSeekBar;
    private NewMsgListBean newMsgListBean;
    private LiveProgressBean.DataBean info;
    private int task;

    private int mSeconds;
    private boolean mVideoStart;
    private boolean mVideoControlVisible;
    private String mVideoUrl;
    private int leftTime;
    private boolean webJump;

    private View progress_v_t, progress_v_th;
    private RelativeLayout rl_o, rl_t, rl_th, rl_os, rl_ts, rl_ths, rl_o_new, rl_t_new, rl_th_new, rl_os_new,
            rl_ts_new, rl_ths_new;
    private LinearLayout ll_t, ll_th;
    private TextView taskTimeOne, taskTimeTwo, taskTimeThree, taskCodeOneTv, taskCodeTwoTv,
            taskCodeThreeTv, titleTaskTv, titleCodeTv, timeTv, taskCodeTwosTv, taskTimeOnes, taskTimeTwos, taskCodeOnesTvs,
            taskCodeThreesTvs, taskTimeThrees, titleTaskTvs, titleCodeTvs, taskCodeTwoTvs, taskCodeThreeTvs,
            taskCodeOneTvs, taskTimeOneSum, taskTimeTwoSum, taskTimeThreeSum, taskTimeOneSums, taskTimeTwoSums,
            taskTimeThreeSums;
    private String bankId;
    private UnionpaySelectCardPayDialog selectUnionpayCardPayDialog;

    private InquireOrderDialog inquireOrderDialog;

    private final int DIALOG_PAY;
    private final int DIALOG_PAY_LAST;
    private final int INQUIRE_ORDER;
    private String payType;
    private String money;
    private String order_no;
    private View view_two_s, view_one;
    private PaySwitchBean responseBeans;
    private String unionpayBankId,unionpayBankPhone;

    private int numOrder,sunOrder;
    private Handler mHandleres;
    private Runnable runnable;

    private final float IV_GOODS_TRANSLATION_X;

    private CircleTextProgressbar.OnCountdownProgressListener progressListener;

    /**
     * Handler.removeCallbacks matches by identity, so cancelling a posted task needs the instance
     * stored in these fields. A fresh Runnable with the same body would not remove it.
     */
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
}
