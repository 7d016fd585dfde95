/*
 * Runs the anchor's live room screen in one of two modes: a camera mode that previews, counts down
 * and pushes the local camera, and a high mode that plays a pull URL into the layout while the
 * anchor manages the room. Each launch path first calls the live API (preview_broadcast,
 * add_live_new or start_notice_live, start_senior_live, or again_live_info), then logs in to IM
 * through LiveRoom. Once setInfo has stored the stream info, a one-second ticker polls room state
 * every five ticks and counts red packets down. Incoming IM messages go to the comment list,
 * scroll tips, gift animations or the red packet queue. Dialogs share listener callbacks told
 * apart by the ID_ constants, and destroyAll tears down the player, push, ticker and video view.
 */
package com.welberex.zhunong.ui.streamer;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.StreamCommentAdapter;
import com.welberex.zhunong.bean.live.FinishInfo;
import com.welberex.zhunong.bean.streamer.ImMessage;
import com.welberex.zhunong.bean.streamer.Motion;
import com.welberex.zhunong.bean.streamer.PersonalInfo;
import com.welberex.zhunong.bean.streamer.RedPacketConfigTotal;
import com.welberex.zhunong.bean.streamer.StartLive2;
import com.welberex.zhunong.bean.streamer.Stream;
import com.welberex.zhunong.bean.streamer.StreamInfo;
import com.welberex.zhunong.bean.streamer.StreamMember;
import com.welberex.zhunong.bean.streamer.StreamState;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.CommentSendDialog;
import com.welberex.zhunong.dialog.LiveRedPacketDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.dialog.PersonalInfoDialog;
import com.welberex.zhunong.dialog.StreamBeautyDialog;
import com.welberex.zhunong.dialog.StreamCloseDialog;
import com.welberex.zhunong.dialog.StreamContributeAudienceDialog;
import com.welberex.zhunong.dialog.StreamExplainGoodsDialog;
import com.welberex.zhunong.dialog.StreamOptionsDialog;
import com.welberex.zhunong.dialog.StreamSendRedPacketDialog;
import com.welberex.zhunong.liveroom.Callbacks;
import com.welberex.zhunong.liveroom.LiveRoom;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.live.LiveDetailFinishActivity;
import com.welberex.zhunong.ui.live.LiveShareFragment;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.NumberUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.SimpleSVGACallback;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.LiveGiftTipView;
import com.welberex.zhunong.view.LiveScrollTipView;
import com.welberex.zhunong.view.MaxWidthTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.xmagic.XMagicImpl;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

/**
 * 直播推流页面
 */
public class StreamActivity extends BaseActivity implements BaseDialog.OnDialogCancelListener,
        StreamCloseDialog.OnDoneClickListener, StreamOptionsDialog.OnOptionsChangeListener,
        StreamBeautyDialog.OnBeautyOptionsListener, CommentSendDialog.OnDialogSendClickListener, Callbacks.OnLiveRoomPushListener,
        LiveShareFragment.RemoveShareFragment, BaseDialog.OnDialogDoneClickListener,
        BaseDialog.OnDialogLeftClickListener, BaseDialog.OnDialogRightClickListener,
        StreamExplainGoodsDialog.OnGoodsNumChangeListener, StreamContributeAudienceDialog.OnAudienceClickListener,
        StreamContributeAudienceDialog.OnAudienceOptionsClickListener, PersonalInfoDialog.OnAudienceOptionsClickListener,
        LiveRedPacketDialog.OnRobFinishListener, LiveGiftTipView.OnPlayGiftListener, SensorEventListener {
    /**
     * Intent extra keys. initData reads every one back, but each start method fills only the
     * subset its mode needs, so the others come back as null strings, false or 0.
     */
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_IS_HIGH = "key_is_high";
    private static final String KEY_HERALD_ID = "key_herald_id";
    private static final String KEY_COVER_PATH = "key_cover_path";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_THEME = "key_theme";
    private static final String KEY_SHOP_ID = "key_shop_id";
    private static final String KEY_GOODS_IDS = "key_goods_ids";
    private static final String KEY_LIVE_ID = "key_live_id";
    private static final String KEY_ADDRESS = "key_address";
    private static final String KEY_FIND_LOCATION = "key_find_location";
    private static final String KEY_SHOW_LOCATION = "key_show_location";
    private static final String KEY_LATITUDE = "key_latitude";
    private static final String KEY_LONGITUDE = "key_longitude";
    private static final String KEY_POI_NAME = "key_poi_name";
    private static final String KEY_SHOP_ID_GOODS_ID = "key_shop_id_goods_id";

    // 美颜回调
    public interface XMagicCallback {
        XMagicImpl getXMagic();
    }
    /**
     * Stores the callback that the lifecycle and sensor methods query; until it is set, those
     * forwards are skipped.
     */
    public void setXMagicListener(XMagicCallback xMagicCallback) {
        this.mXMagicCallback = xMagicCallback;
    }

    /**
     * Ids handed to dialogs so the shared callbacks (onDialogCancel, onDoneClick,
     * onDialogLeftClick, onDialogRightClick, onDialogDoneClick) can tell which dialog fired; they
     * only need to be distinct from one another.
     */
    private static final int ID_BEAUTY_DIALOG_START = 1638;
    private static final int ID_BEAUTY_DIALOG = 1641;
    private static final int ID_GOODS_DIALOG = 1640;
    private static final int ID_SEND_DIALOG = 1639;
    private static final int ID_OPTIONS_DIALOG = 1648;
    private static final int ID_CLOSE_DIALOG = 1649;
    private static final int ID_FORCE_OFFLINE = 1650;
    private static final int ID_PREVIEW_LOGIN = 1651;
    private static final int ID_PUSH_ERROR = 1652;
    private static final int ID_STATE_ERROR = 1653;
    private static final int ID_SHUT_UP_REQUEST = 1654;
    private static final int ID_KICK_OUT_REQUEST = 1655;
    private static final int ID_CREATE_GROUP_FAIL = 1656;
    private static final int ID_RESUME_FAIL = 1657;//恢复直播失败
    private static final int ID_START_HIGH_ERROR = 1664;//高级直播开启失败
    /**
     * Handler delays in milliseconds: how long each scroll tip stays, how long an SVGA decode may
     * run before the gift queue moves on, and the wait before a failed pull is retried.
     */
    private static final int DELAY_ORDER_INFO = 3000;
    private static final int DELAY_GIFT_DECODE_FAIL = 5000;
    private static final int DELAY_PLAY_RETRY = 4000;
    /**
     * Counted in ticks of the one-second ticker in startTiming, so a state request goes out about
     * every five seconds.
     */
    private static final int REQUEST_INTERVAL = 5;

    /**
     * Stored under KEY_TYPE by the two resume starters; a launch without it reads 0 and takes the
     * fresh-start path in initViews.
     */
    private static final int TYPE_RESUME = 1365;

    /**
     * Camera mode for a scheduled live: with mHeraldId set, the start request sends
     * start_notice_live with this id instead of the setup form fields.
     */
    public static void startHerald(Context context, String heraldId) {
        Intent intent = new Intent(context, StreamActivity.class);
        intent.putExtra(KEY_IS_HIGH, false);
        intent.putExtra(KEY_HERALD_ID, heraldId);
        context.startActivity(intent);
    }

    /**
     * Camera mode for a new live built from the setup form; selectShopIdGoodsId becomes the goods
     * parameter of add_live_new.
     */
    public static void start(Context context, String coverPath, String title, String theme,
                             String shopId, String goodsIds, String showLocation, String findLocation,
                             String latitude, String longitude, String poiName, String address,
                             String selectShopIdGoodsId) {
        Intent intent = new Intent(context, StreamActivity.class);
        intent.putExtra(KEY_IS_HIGH, false);
        intent.putExtra(KEY_COVER_PATH, coverPath);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_THEME, theme);
        intent.putExtra(KEY_SHOP_ID, shopId);
        intent.putExtra(KEY_GOODS_IDS, goodsIds);
        intent.putExtra(KEY_SHOW_LOCATION, showLocation);
        intent.putExtra(KEY_FIND_LOCATION, findLocation);
        intent.putExtra(KEY_LATITUDE, latitude);
        intent.putExtra(KEY_LONGITUDE, longitude);
        intent.putExtra(KEY_POI_NAME, poiName);
        intent.putExtra(KEY_ADDRESS, address);
        intent.putExtra(KEY_SHOP_ID_GOODS_ID, selectShopIdGoodsId);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above without selected goods, so mSelectShopIdGoodsId stays null when
     * add_live_new is built.
     */
    public static void start(Context context, String coverPath, String title, String theme,
                             String shopId, String goodsIds, String showLocation, String findLocation,
                             String latitude, String longitude, String poiName, String address) {
        Intent intent = new Intent(context, StreamActivity.class);
        intent.putExtra(KEY_IS_HIGH, false);
        intent.putExtra(KEY_COVER_PATH, coverPath);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_THEME, theme);
        intent.putExtra(KEY_SHOP_ID, shopId);
        intent.putExtra(KEY_GOODS_IDS, goodsIds);
        intent.putExtra(KEY_SHOW_LOCATION, showLocation);
        intent.putExtra(KEY_FIND_LOCATION, findLocation);
        intent.putExtra(KEY_LATITUDE, latitude);
        intent.putExtra(KEY_LONGITUDE, longitude);
        intent.putExtra(KEY_POI_NAME, poiName);
        intent.putExtra(KEY_ADDRESS, address);
        context.startActivity(intent);
    }

    /**
     * High mode with no camera preview: initViews blurs coverPath into the background and sends
     * start_senior_live for liveId.
     */
    public static void start(Context context, String liveId, String coverPath) {
        Intent intent = new Intent(context, StreamActivity.class);
        intent.putExtra(KEY_IS_HIGH, true);
        intent.putExtra(KEY_LIVE_ID, liveId);
        intent.putExtra(KEY_COVER_PATH, coverPath);
        context.startActivity(intent);
    }

    /**
     * Camera-mode resume of liveId: skips the start panel and goes through again_live_info, IM
     * login and the countdown.
     */
    public static void startResume(Context context, String liveId) {
        Intent intent = new Intent(context, StreamActivity.class);
        intent.putExtra(KEY_IS_HIGH, false);
        intent.putExtra(KEY_TYPE, TYPE_RESUME);
        intent.putExtra(KEY_LIVE_ID, liveId);
        context.startActivity(intent);
    }

    /**
     * High-mode resume: again_live_info, then the same play, login and group creation steps as a
     * fresh high start.
     */
    public static void startHighResume(Context context, String liveId, String coverUrl) {
        Intent intent = new Intent(context, StreamActivity.class);
        intent.putExtra(KEY_IS_HIGH, true);
        intent.putExtra(KEY_TYPE, TYPE_RESUME);
        intent.putExtra(KEY_LIVE_ID, liveId);
        intent.putExtra(KEY_COVER_PATH, coverUrl);
        context.startActivity(intent);
    }

    public XMagicCallback mXMagicCallback;

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.iv_live_bg)
    ImageView mIvLiveBg;
    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;
    @BindView(R.id.ll_top_info)
    LinearLayout mLlTopInfo;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_nick_name)
    MaxWidthTextView mTvNickName;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    /**
     * Three parallel arrays indexed by leaderboard slot; setMemberHeaders indexes all of them with
     * the same slot number, so they must match the length of mIvAudiences.
     */
    @BindViews({R.id.iv_audience1, R.id.iv_audience2, R.id.iv_audience3})
    ImageView[] mIvAudiences;
    @BindViews({R.id.code_o, R.id.code_t, R.id.code_th})
    TextView[] mCode;
    @BindViews({R.id.iv_crown1, R.id.iv_crown2, R.id.iv_crown3})
    ImageView[] mIvCrowns;
    @BindView(R.id.tv_see_num)
    TextView mTvSeeNum;
    @BindView(R.id.tv_shell_num)
    TextView mTvShellNum;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.view_gift_tip)
    LiveGiftTipView mViewGift;//送礼物svg

    @BindView(R.id.ll_stream_options)
    LinearLayout mLlOptions;
    @BindView(R.id.iv_beauty)
    ImageView mIvBeauty;
    @BindView(R.id.iv_options)
    ImageView mIvOptions;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ll_code)
    LinearLayout mLlCode;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.tv_countdown)
    TextView mTvCountdown;
    @BindView(R.id.ll_xmagic)
    LinearLayout mLlXMagic;

    private ArrayList<Motion> mMotionList = null;
    private ArrayList<Motion> mBackgroundList = null;
    private ArrayList<Motion> mGreenList = null;

    @BindView(R.id.livepusher_bp_beauty_pannel)
    RelativeLayout mBeautyPanelView;//美颜面板

    @BindView(R.id.iv_flash_light)
    ImageView mIvFlashLight;
    @BindView(R.id.iv_mirror)
    ImageView mIvMirror;
    @BindView(R.id.fl_start)
    FrameLayout mFlStart;

    @BindView(R.id.ll_loading)//加载中....
    LinearLayout mLlLoading;
    @BindView(R.id.fl_high_container)
    FrameLayout mFlHighContainer;
    @BindView(R.id.pb_high)
    ProgressBar mPbHigh;
    @BindView(R.id.tv_red_packet_countdown)
    TextView mTvRedPacketCountdown;
    @BindView(R.id.iv_red_packet_tip)
    ImageView mIvRedPacketTip;
    @BindView(R.id.tv_red_packet_tip_num)
    TextView mTvRedPacketNum;

    @BindView(R.id.view_order_info)
    ViewSwitcher mViewOrderInfo;//推单消息滚动提示
    @BindView(R.id.iv_svga)
    SVGAImageView mIvSvga;//svga动画显示区域

    /**
     * Wraps push, play and IM. It is created in initViews and set to null by destroyAll, after
     * which later teardown calls skip it.
     */
    private LiveRoom mLiveRoom;

    /**
     * Single-thread scheduler created by startTiming; it runs the poll and the red packet
     * countdown off the main thread and is shut down in destroyAll.
     */
    private ScheduledExecutorService mExecutorService;
    private boolean mIsHigh;
    private int mType;
    private String mCoverPath;

    private String mHeraldId;
    private String mStreamTitle;
    private String mStreamThemeId;
    private String mShopId;
    private String mGoodsIds;
    private String mShowLocation;
    private String mFindLocation;
    private String mLatitude;
    private String mLongitude;
    private String mPoiName;
    private String mAddress;
    /**
     * Guards both start buttons against a second add_live_new or start_notice_live request while
     * one is in flight; it is cleared in onRequestAfter whatever the outcome.
     */
    private boolean mIsStartRequest;

    private String mSelectShopIdGoodsId;

    private List<StreamMember> mMemberHeaderList;

    private StreamCommentAdapter mCommentAdapter;
    private LinearLayoutManager mCommentLayoutManager;

    /**
     * Reused tag list for outgoing chat messages; it is cleared and refilled with a single "5"
     * before each send.
     */
    private List<String> mTags = new ArrayList<>();
    private String mLiveId;
    /**
     * Null until a start, resume or high request succeeds. onBackPressed and streamCloseRequest
     * use that to decide whether there is a live to close, while many click handlers read it
     * without a check.
     */
    private StreamInfo mStreamInfo;
    private String mGroupId;
    private long mSeeNum = 0;
    private long mShellNum = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Ticks since the last state response. Starting at 4 means the first tick reaches
     * REQUEST_INTERVAL and polls at once. It is guarded by the activity's monitor because both the
     * ticker thread and the request callback write it.
     */
    private long mRequestSeconds = 4;

    /**
     * Scroll tips waiting while one is on screen; mOrderInfoRunnable takes them in arrival order.
     */
    private List<ImMessage> mOrderInfoList = new LinkedList<>();
    /**
     * Pending red packets, oldest first. It is a copy-on-write list because the ticker thread
     * iterates it while main-thread code adds and removes entries.
     */
    private List<ImMessage> mRedPacketList = new CopyOnWriteArrayList<>();

    /**
     * True while a gift animation is loading or playing; onPlayGift queues further URLs in
     * mGiftSourceList until showNext finds the queue empty.
     */
    private boolean mShowGift;
    private List<String> mGiftSourceList = new LinkedList<>();

    /**
     * Last red packet dialog shown; the ticker pushes the countdown into it while it is added.
     */
    private LiveRedPacketDialog mLiveRedPacketDialog;

    /**
     * Allows the red packet dialog to open automatically only once per activity, which
     * checkFirstRedPacket does.
     */
    private boolean mFirstSendRedPacket = true;
    private String level = "1";//用户等级
    private String mGiftDirPath;

    /**
     * True during the five-second start countdown; back presses are ignored then.
     */
    private boolean mIsCountdown;

    private CountdownRunnable mCountdownRunnable;


    /**
     * Kept so mPlayRetryRunnable can enter the same stream again after a play error.
     */
    private String mPullUrl;

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
    }

    @Override
    protected void setFullScreen() {
        super.setFullScreen();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stream;
    }

    @Override
    protected void initData(Bundle initBundle, Bundle savedInstanceState) {
        super.initData(initBundle, savedInstanceState);
        mIsHigh = initBundle.getBoolean(KEY_IS_HIGH);
        mType = initBundle.getInt(KEY_TYPE);
        mHeraldId = initBundle.getString(KEY_HERALD_ID);
        mCoverPath = initBundle.getString(KEY_COVER_PATH);
        mStreamTitle = initBundle.getString(KEY_TITLE);
        mStreamThemeId = initBundle.getString(KEY_THEME);
        mShopId = initBundle.getString(KEY_SHOP_ID);
        mGoodsIds = initBundle.getString(KEY_GOODS_IDS);
        mLiveId = initBundle.getString(KEY_LIVE_ID);
        mShowLocation = initBundle.getString(KEY_SHOW_LOCATION);
        mFindLocation = initBundle.getString(KEY_FIND_LOCATION);
        mLatitude = initBundle.getString(KEY_LATITUDE);
        mLongitude = initBundle.getString(KEY_LONGITUDE);
        mPoiName = initBundle.getString(KEY_POI_NAME);
        mAddress = initBundle.getString(KEY_ADDRESS);
        mSelectShopIdGoodsId = initBundle.getString(KEY_SHOP_ID_GOODS_ID);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setStatusBarSize();
        // The push listener is registered before any request so onPushError, onReceiveMessage and
        // onForceOffline reach this activity.
        mLiveRoom = new LiveRoom();
        mLiveRoom.setPushListener(this);
        if (mIsHigh) {
            setLiveBg();
            mLlOptions.setVisibility(View.INVISIBLE);
            mIvBeauty.setVisibility(View.GONE);//美颜
            mIvOptions.setVisibility(View.GONE);//选项
        } else {
            mLlOptions.setVisibility(View.VISIBLE);
            mIvBeauty.setVisibility(View.VISIBLE);
            mIvOptions.setVisibility(View.VISIBLE);
            // The camera preview starts right away, so the anchor sees the camera and beauty panel
            // before the live exists.
            mLiveRoom.startCameraPreview(mVideoView, mBeautyPanelView, this);
        }
        mCommentLayoutManager = new LinearLayoutManager(this);
        mRvComment.setLayoutManager(mCommentLayoutManager);
        // With no item animator, frequent comment inserts and the bulk removal in handleComment do
        // not run animations.
        mRvComment.setItemAnimator(null);
        mCommentAdapter = new StreamCommentAdapter();
        mRvComment.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnCommentClickListener(this::onAudienceClick);


        // The shared SVGA parser needs a context before startAnim decodes any gift file.
        SVGAParser.Companion.shareParser().init(this);
        mGiftDirPath = Utils.getGiftDir();
        mViewGift.setOnPlayGiftListener(this);
        // When a gift animation finishes, showNext plays the next queued gift or clears mShowGift.
        mIvSvga.setCallback(new SimpleSVGACallback() {
            @Override
            public void onFinished() {
                showNext();
            }
        });

        // A resume hides the beauty panel and start button because the live already exists;
        // otherwise high mode starts at once and camera mode waits for the anchor to press start.
        if (mType == TYPE_RESUME) {
            mLlXMagic.setVisibility(View.GONE);
            mFlStart.setVisibility(View.GONE);
            resumeLiveRequest();
        } else {
            if (mIsHigh) {
                startHighRequest();
            } else {
                livePreviewRequest();
            }
        }
    }

    private void setStatusBarSize() {
        // Sizes the spacer view to the status bar height so the top info sits below it in the
        // full-screen layout.
        int statusBarSize = ScreenUtils.getStatusBarSize(this);
        ViewGroup.LayoutParams layoutParams = mViewStatusBar.getLayoutParams();
        layoutParams.height = statusBarSize;
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    private void setLiveBg() {
        // In high mode the blurred cover image stands in for the camera preview as the background.
        Glide.with(this).load(mCoverPath).transform(new BlurTransformation(15, 6)).into(mIvLiveBg);
    }

    /**
     * Camera-mode preparation: fetches IM credentials, shows the start panel on success and logs
     * in. Any failure, including no network, ends in the retry dialog keyed ID_PREVIEW_LOGIN.
     */
    private void livePreviewRequest() {
        mLlLoading.setVisibility(View.VISIBLE);
        HttpManager.builder()
                .tag(this)//请求标签
                .url("/live.api.php")
                .dataUserKeyParam("act", "preview_broadcast")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<StartLive2>() {
                    @Override
                    public void onSuccess(StartLive2 startLive2, String message) {
                        // The start panel appears before the IM login finishes; the loading
                        // overlay stays until the login succeeds.
                        showFirstBeautyDialog(startLive2.getMotionList(), startLive2.getBackgroundList(), startLive2.getGreenList());//展示美颜选项
                        login(startLive2);//登录IM
                    }
                })
                .onFailure((errorCode, errorMessage) -> showInitErrorDialog())
                .onNetworkUnavailable(() -> showInitErrorDialog())
                .post();
    }

    //只有当数据初始化失败时才会执行!!!
    private void showInitErrorDialog() {
        mLlLoading.setVisibility(View.GONE);
        // The dialog cannot be dismissed, so the anchor must choose: 取消 finishes the activity and
        // 重试 repeats livePreviewRequest, via onDialogLeftClick and onDialogRightClick.
        new NormalSelectDialog.Builder()
                .setId(ID_PREVIEW_LOGIN)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSingle("直播间数据初始化失败")
                .setOnLeftClickListener("取消", this)
                .setOnRightClickListener("重试", this)
                .build()
                .showDialog(this);

    }

    /**
     * Reveals the beauty panel and the start button that leads to onStartClick.
     */
    private void showFirstBeautyDialog(ArrayList<Motion> motionList, ArrayList<Motion> backgroundList, ArrayList<Motion> greenList) {

        mLlXMagic.setVisibility(View.VISIBLE);
        mFlStart.setVisibility(View.VISIBLE);
    }

    /**
     * On success only the loading overlay is hidden. A failed login reuses the init error dialog,
     * so 重试 repeats the whole preview request.
     */
    private void login(StartLive2 startLive2) {
        mLiveRoom.login(startLive2.getImAppId(), startLive2.getSign(),
                SharedPreferencesUtils.getUid(), startLive2.getNickName(),
                startLive2.getHeaderImage(), () -> mLlLoading.setVisibility(View.GONE),
                (errCode, errInfo) -> showInitErrorDialog());
    }

    /**
     * High start. On success setInfo must run before loginAndCreateGroup, because the group
     * creation lambda reads mStreamInfo.
     */
    private void startHighRequest() {
        mLlLoading.setVisibility(View.VISIBLE);
        HttpManager.builder()
                .tag(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "start_senior_live")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("live_id", mLiveId)
                .dataUserKeyParam("live_background", "")
                .onSuccess(new SuccessBeanCallback<Stream>() {
                    @Override
                    public void onSuccess(Stream data, String message) {
                        setInfo(data);
                        startPlay(data.getInfo().getPullUrl());
                        loginAndCreateGroup(data);
                    }
                })
                .onFailure((errCode, errInfo) -> showStartHighErrorDialog())
                .onNetworkUnavailable(() -> showStartHighErrorDialog())
                .post();
    }

    /**
     * Registers play callbacks, moves mVideoView into the high container and enters the pull URL.
     */
    private void startPlay(String pullUrl) {
        mPullUrl = pullUrl;
        mLiveRoom.setPlayListener(new Callbacks.SimplePlayListener() {
            @Override
            public void onLiveStartPlay() {
                mPbHigh.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLivePlayError(int errCode, String errMsg) {
                // Each reported error schedules a retry after DELAY_PLAY_RETRY. If the retried
                // play also reports an error, this runs again, so retries continue until play
                // starts or destroyAll removes the runnable.
                ToastUtils.showShortToast("播放失败，正在重试");
                mPbHigh.setVisibility(View.VISIBLE);
                mHandler.postDelayed(mPlayRetryRunnable, DELAY_PLAY_RETRY);
            }
        });
        // The view is detached from its layout parent first because addView rejects a child that
        // already has a parent; index 0 places it beneath the container's other children.
        ViewGroup parent = (ViewGroup) mVideoView.getParent();
        if (parent != null) {
            parent.removeView(mVideoView);
        }
        mFlHighContainer.addView(mVideoView, 0);
        mFlHighContainer.setVisibility(View.VISIBLE);
        mLiveRoom.enter(mPullUrl, mVideoView);
    }

    /**
     * Stops the failed player before entering again with the stored pull URL.
     */
    private Runnable mPlayRetryRunnable = new Runnable() {
        @Override
        public void run() {
            mLiveRoom.stopPlay();
            mLiveRoom.enter(mPullUrl, mVideoView);
        }
    };

    /**
     * The group id serves as both the group id and its name. A login failure shows the high start
     * error dialog; a group failure shows the create-group dialog.
     */
    private void loginAndCreateGroup(Stream data) {
        mLiveRoom.login(data.getImAppId(), data.getSign(),
                SharedPreferencesUtils.getUid(),
                data.getInfo().getNickName(),
                data.getInfo().getHeaderImage(),
                () -> mLiveRoom.createIMGroup(mStreamInfo.getGroupId(), mStreamInfo.getGroupId(),
                        this::onGroupCreated, (errCode, errMessage) -> showCreateGroupFailDialog()),
                (errCode, errMessage) -> showStartHighErrorDialog());
    }

    /**
     * Last step of a high start: shows comments, sends the resume notice when resuming, refreshes
     * the red packet tip and starts the ticker without pushing, because high mode plays instead of
     * pushing.
     */
    private void onGroupCreated() {
        mLlLoading.setVisibility(View.GONE);
        mRvComment.setVisibility(View.VISIBLE);
        if (mType == TYPE_RESUME) {
            sendResumeMessage(ImMessage.createResume(), RETRY_TIME);
        }
        checkRedPacket();
        startTiming(false);
    }

    /**
     * Cancel finishes the activity; retry repeats startHighRequest.
     */
    private void showStartHighErrorDialog() {
        mLlLoading.setVisibility(View.GONE);
        new NormalSelectDialog.Builder()
                .setId(ID_START_HIGH_ERROR)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSingle("直播开启失败")
                .setOnLeftClickListener("取消", this)
                .setOnRightClickListener("重试", this)
                .build()
                .showDialog(this);
    }

    //获取恢复直播所需的信息
    private void resumeLiveRequest() {
        mLlLoading.setVisibility(View.VISIBLE);
        HttpManager.builder()
                .tag(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "again_live_info")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("live_id", mLiveId)
                .onSuccess(new SuccessBeanCallback<Stream>() {
                    @Override
                    public void onSuccess(Stream data, String message) {
                        // A high resume repeats the high start steps. A camera resume logs in
                        // first and only then sets the info and counts down.
                        if (mIsHigh) {
                            setInfo(data);
                            startPlay(data.getInfo().getPullUrl());
                            loginAndCreateGroup(data);
                        } else {
                            loginAndStart(data);
                        }
                    }
                })
                .onFailure((errCode, errInfo) -> showResumeFailDialog(errInfo))
                .onNetworkUnavailable(() -> showResumeFailDialog("直播恢复失败"))
                .post();
    }

    //登入 启动
    private void loginAndStart(Stream data) {
        // Here setInfo runs only after login succeeds, so a login failure leaves mStreamInfo unset
        // and a back press still just finishes.
        mLiveRoom.login(data.getImAppId(),
                data.getSign(),
                SharedPreferencesUtils.getUid(),
                data.getInfo().getNickName(),
                data.getInfo().getHeaderImage(),
                () -> {
                    mLlLoading.setVisibility(View.GONE);
                    setInfo(data);
                    streamCountdown();
                },
                (errCode, errInfo) -> showResumeFailDialog("直播恢复失败"));
    }

    /**
     * Retry repeats resumeLiveRequest and cancel finishes. The text is the server's error message,
     * or a fixed one when there is no network.
     */
    private void showResumeFailDialog(String msg) {
        mLlLoading.setVisibility(View.GONE);
        new NormalSelectDialog.Builder()
                .setId(ID_RESUME_FAIL)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSingle(msg)
                .setOnLeftClickListener("取消", this)
                .setOnRightClickListener("重试", this)
                .build()
                .showDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mVideoView)
            mVideoView.onResume();
        if (mXMagicCallback != null && mXMagicCallback.getXMagic() != null) {
            mXMagicCallback.getXMagic().onResume();
            mXMagicCallback.getXMagic().activityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mVideoView)
            mVideoView.onPause();
        if (mXMagicCallback != null && mXMagicCallback.getXMagic() != null) {
            mXMagicCallback.getXMagic().onPause();
            mXMagicCallback.getXMagic().activityPause();
        }
    }

    @Override
    public void onStartLive(BaseDialog dialog) {
        if (mIsStartRequest) {
            return;
        }
        mIsStartRequest = true;
        mLlLoading.setVisibility(View.VISIBLE);
        HttpManagerBuilder builder = HttpManager.builder()
                .tag(this)
                .url("/live.api.php")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<Stream>() {
                    @Override
                    public void onSuccess(Stream data, String message) {
                        dialog.dismiss();
                        setInfo(data);
                        streamCountdown();
                    }
                })
                .onRequestAfter(success -> {
                    mLlLoading.setVisibility(View.GONE);
                    mIsStartRequest = false;
                });

        // With no herald id a new live is created from the form fields; otherwise the scheduled
        // live is started by its id and no form fields are sent.
        if (TextUtils.isEmpty(mHeraldId)) {
            builder.dataUserKeyParam("act", "add_live_new")//开启
                    .dataUserKeyParam("goods", mSelectShopIdGoodsId)
                    .dataUserKeyParam("live_cover", mCoverPath)
                    .dataUserKeyParam("live_name", mStreamTitle)
                    .dataUserKeyParam("live_column", mStreamThemeId)
                    .dataUserKeyParam("shop_id", mShopId)
                    .dataUserKeyParam("goods_ids", mGoodsIds)
                    .dataUserKeyParam("is_show_location", mShowLocation)
                    .dataUserKeyParam("is_find_location", mFindLocation)
                    .dataUserKeyParam("lat", mLatitude)
                    .dataUserKeyParam("lng", mLongitude)
                    .dataUserKeyParam("address", mPoiName)
                    .dataUserKeyParam("detailed_address", mAddress);
        } else {
            builder.dataUserKeyParam("act", "start_notice_live")//开启
                    .dataUserKeyParam("live_id", mHeraldId);
        }
        builder.post();
    }

    /**
     * Adopts the server's stream info and id, which replace any liveId from the intent. It appends
     * the response's red packets to the queue and switches the UI from setup to live.
     */
    private void setInfo(Stream data) {
        mStreamInfo = data.getInfo();
        mLiveId = mStreamInfo.getId();
        mGroupId = mStreamInfo.getGroupId();
        mMotionList = data.getMotionList();
        mBackgroundList = data.getBackgroundList();
        mGreenList = data.getGreenList();
        // addAll appends rather than replaces, so packets already queued stay in place.
        mRedPacketList.addAll(data.getRedPacketList());
        mLlOptions.setVisibility(View.INVISIBLE);
        mLlTopInfo.setVisibility(View.VISIBLE);
        Glide.with(this).load(mStreamInfo.getHeaderImage())
                .placeholder(R.drawable.default_img51)//getHeaderImage 是头像
                .error(R.drawable.default_img51)
                .into(mIvHeader);
        mTvNickName.setCustomText(mStreamInfo.getNickName());
        mTvCode.setText(Utils.getString(R.string.stream_code_prefix, mStreamInfo.getRoomId()));
        mTvGoodsNum.setText(mStreamInfo.getGoodsNum());
        animBottomView(true);
    }

    /**
     * Runs the 5-4-3-2-1 start countdown. The progress callback shows each number and posts the
     * runnable again a second later; after "1" the next run calls the end block, about five
     * seconds after the start.
     */
    private void streamCountdown() {
        mLlXMagic.setVisibility(View.GONE);
        mFlStart.setVisibility(View.GONE);

        mIsCountdown = true;
        mTvCountdown.setVisibility(View.VISIBLE);
        mHandler.post(mCountdownRunnable = new CountdownRunnable(5, (runnable, text) -> {
            mTvCountdown.setText(text);
            mHandler.postDelayed(runnable, 1000);
        }, () -> {
            mTvCountdown.setVisibility(View.GONE);
            mRvComment.setVisibility(View.VISIBLE);
            ViewParent parent = mTvCountdown.getParent();//获取父view
            if (parent != null) {
                ((ViewGroup) parent).removeView(mTvCountdown);//倒计时界面消失  至下面开播界面
            }
            // Back presses work again once the countdown ends.
            mIsCountdown = false;
            // The red packet countdowns are adjusted before the ticker starts, using the same 5
            // that the start countdown ran for.
            offsetCountdownTime();
            checkRedPacket();
            startTiming(true);//红包倒计时、状态轮询并开始推流
        }));
    }

    /**
     * Refreshes mHasRedPacket from the queue, then calls countdown(5) on each queued packet.
     */
    private void offsetCountdownTime() {
        mHasRedPacket = !mRedPacketList.isEmpty();
        if (mHasRedPacket) {
            for (ImMessage redpacket : mRedPacketList) {
                redpacket.countdown(5);
            }
        }
    }

    private boolean mHasRedPacket;

    /**
     * Syncs the tip views with the queue: the count badge appears only for two or more packets,
     * and the timer shows the head packet's countdown.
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
        } else {
            mIvRedPacketTip.setVisibility(View.INVISIBLE);
            mTvRedPacketNum.setVisibility(View.INVISIBLE);
            mTvRedPacketCountdown.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Formats seconds as mm:ss, padding values below 10: 125 gives minutes 2 and seconds 5, so
     * "02:05"; 6000 gives "100:00". Zero or a negative value gives an empty string.
     */
    private String formatRedPacketCountdown(int countdown) {
        if (countdown > 0) {
            long minutes = countdown / 60;
            long seconds = countdown % 60;
            return (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);
        } else {
            return "";
        }
    }

    /**
     * Creates the one-second ticker; with isPush true it also starts the camera push. Each call
     * makes a new executor, which only destroyAll shuts down.
     */
    private void startTiming(boolean isPush) {
        mExecutorService = Executors.newScheduledThreadPool(1);//线程池
        //此线程池可以在指定的时间内无限循环执行任务
        mExecutorService.scheduleAtFixedRate(() -> {
            //每隔几秒请求一次直播状态
            boolean poll;
            synchronized (StreamActivity.this) {
                // Polls only when the counter equals REQUEST_INTERVAL. It resets in the response's
                // onRequestAfter, so while a request is pending the counter passes 5 and no second
                // request goes out. Trace: 4 becomes 5 and polls, the reset sets 0, and five ticks
                // later it hits 5 again.
                poll = ++mRequestSeconds == REQUEST_INTERVAL;
            }
            if (poll) {
                stateRequest();
            }
            // Red packet countdowns advance on the ticker thread; the text and dialog updates are
            // posted to the main thread.
            if (mHasRedPacket) {
                for (ImMessage redPacket : mRedPacketList) {
                    redPacket.countdown();
                }
                mHandler.post(() -> {
                    if (!mRedPacketList.isEmpty()) {
                        int countdown = mRedPacketList.get(0).getCountdown();
                        String text = formatRedPacketCountdown(countdown);
                        if (mTvRedPacketCountdown!=null){//非空判断
                            mTvRedPacketCountdown.setText(text);
                        }
                        //更新红包弹窗的倒计时
                        if (mLiveRedPacketDialog != null && mLiveRedPacketDialog.isAdded()) {
                            mLiveRedPacketDialog.setTime(countdown);
                        }
                        // Checked on every tick so the dialog can open automatically when the head
                        // packet reaches 0.
                        checkFirstRedPacket();
                    }
                });
            }
        }, 0, 1, TimeUnit.SECONDS);
        if (isPush) {
            Log.e("whtt", "startPush");
            // The push uses the push URL and group id stored by setInfo. On success a resumed live
            // sends its resume notice; on failure the create-group dialog appears.
            mLiveRoom.start(mStreamInfo.getPushUrl(),
                    mStreamInfo.getGroupId(), () -> {
                        if (mType == TYPE_RESUME) {
                            sendResumeMessage(ImMessage.createResume(), RETRY_TIME);
                        }
                    },
                    (errCode, errInfo) -> showCreateGroupFailDialog());
        }
    }

    /**
     * Attempts after the first one, so a resume notice is sent at most four times.
     */
    private static final int RETRY_TIME = 3;

    /**
     * Retries only on failure, counting down: starting at 3 the calls run with 3, 2, 1 and 0, and
     * a failure at 0 stops.
     */
    private void sendResumeMessage(String message, int retryTime) {
        mLiveRoom.sendGroupTextMessage(message, null, (errCode, errMessage) -> {
            if (retryTime > 0) {
                sendResumeMessage(message, retryTime - 1);
            }
        });
    }

    /**
     * Shown when IM group creation or the push start fails. Cancel closes the live on the server
     * and then finishes; retry creates the group again, via onDialogLeftClick and
     * onDialogRightClick.
     */
    private void showCreateGroupFailDialog() {
        mLlLoading.setVisibility(View.GONE);
        new NormalSelectDialog.Builder()
                .setId(ID_CREATE_GROUP_FAIL)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSingle("聊天群创建失败")
                .setOnLeftClickListener("取消", this)
                .setOnRightClickListener("重试", this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    /**
     * State poll for the ticker. Failure, invalid-login and no-network handling are all given
     * false, and the counter reset in onRequestAfter lets the next poll go out five ticks later.
     */
    private void stateRequest() {
        HttpManager.builder()
                .tag(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "anchor_get_live_info")
                .dataUserKeyParam("live_id", mLiveId)
                .dataUserKeyParam("group_id", mGroupId)
                .onSuccess(new SuccessBeanCallback<StreamState>() {
                    @Override
                    public void onSuccess(StreamState data, String message) {
                        String status = data.getStatus();
                        if ("1".equals(status)) {//主播正常
                            // level is kept for tagging the anchor's own chat messages in
                            // onDialogSendClick.
                            level = data.getLevel();
                            setSeeNum(data.getSeeNum());
                            setShellNum(data.getShellNum());
                            setMemberHeaders(data.getMemberHeaderList());
                        } else {
                            handleStateError(status, message);//异常状态显示
                        }
                    }
                })
                .onFailure(false)
                .onLoginInvalid(false)
                .onNetworkUnavailable(false)
                .onRequestAfter(success -> {
                    synchronized (StreamActivity.this) {
                        mRequestSeconds = 0;
                    }
                })
                .post();
    }

    /**
     * Touches the view only when the value changes, because this runs on every poll.
     */
    private void setSeeNum(long newSeeNum) {
        if (mSeeNum != newSeeNum) {
            mSeeNum = newSeeNum;
            mTvSeeNum.setText(String.valueOf(mSeeNum));
        }
    }

    private void setShellNum(long newShellNum) {
        if (mShellNum != newShellNum) {
            mShellNum = newShellNum;
            mTvShellNum.setText(Utils.formatNumber(mShellNum));
        }
    }

    /**
     * Fills the three leaderboard slots from the right, hiding the leading slots when there are
     * fewer members than slots. Example with one member: invisibleCount = 2, so slots 0 and 1 are
     * hidden and slot 2 shows members.get(0). The destroyed check stops view work when a poll
     * returns late.
     */
    private void setMemberHeaders(List<StreamMember> members) {
        if (isDestroyed()) {
            return;
        }
        mMemberHeaderList = members;
        int memberSize = members.size();
        int ivSize = mIvAudiences.length;
        int invisibleCount = ivSize - memberSize;
        for (int i = 0; i < invisibleCount; i++) {
            mIvAudiences[i].setVisibility(View.INVISIBLE);
            ImageView ivCrown = mIvCrowns[i];
            ivCrown.setVisibility(View.INVISIBLE);
            ivCrown.setVisibility(View.INVISIBLE);
            mCode[i].setVisibility(View.INVISIBLE);
        }
        for (int i = invisibleCount; i < ivSize; i++) {
            StreamMember streamMember = members.get(i - invisibleCount);
            ImageView ivAudience = mIvAudiences[i];
            Glide.with(this).load(streamMember.getImage())
                    .placeholder(R.drawable.default_img51)
                    .error(R.drawable.default_img51)
                    .into(ivAudience);
            ivAudience.setVisibility(View.VISIBLE);
            TextView codeView = mCode[i];
            codeView.setText(NumberUtils.formatNum(streamMember.getDiamondNumSum(), false));
            ImageView ivCrown = mIvCrowns[i];
            // Ranks 1 to 3 choose the badge background and crown image; any other rank hides the
            // crown but leaves the badge. A "0" sum hides the badge.
            String ranking = streamMember.getRanking();
            if ("1".equals(ranking)) {//第一
                codeView.setBackgroundResource(R.drawable.draw_live_code_o);
                ivCrown.setImageResource(R.drawable.stream_crown_img1);
                ivCrown.setVisibility(View.VISIBLE);
                if (TextUtils.equals("0", streamMember.getDiamondNumSum())) {
                    codeView.setVisibility(View.INVISIBLE);
                } else {
                    codeView.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(ranking)) {//第 二
                codeView.setBackgroundResource(R.drawable.draw_live_code_t);
                ivCrown.setImageResource(R.drawable.stream_crown_img2);
                ivCrown.setVisibility(View.VISIBLE);
                if (TextUtils.equals("0", streamMember.getDiamondNumSum())) {
                    codeView.setVisibility(View.INVISIBLE);
                } else {
                    codeView.setVisibility(View.VISIBLE);
                }
            } else if ("3".equals(ranking)) {//第三
                codeView.setBackgroundResource(R.drawable.draw_live_code_th);
                ivCrown.setImageResource(R.drawable.stream_crown_img3);
                ivCrown.setVisibility(View.VISIBLE);
                if (TextUtils.equals("0", streamMember.getDiamondNumSum())) {
                    codeView.setVisibility(View.INVISIBLE);
                } else {
                    codeView.setVisibility(View.VISIBLE);
                }
            } else {
                ivCrown.setVisibility(View.INVISIBLE);
            }

            // A badge whose formatted text is "0" is hidden whatever the rank.
            if (codeView != null) {
                if (TextUtils.equals("0", codeView.getText().toString())) {
                    codeView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Statuses 2 and 5 tear down at once; 3 and 4 first send close_live and tear down after it
     * returns, whether it succeeded or not. Any other status leaves the live running. The dialog's
     * 确定 finishes the activity.
     */
    private void handleStateError(String status, String message) {
        if ("2".equals(status) || "5".equals(status)) {
            destroyAll(true);
            showStateErrorDialog(message);
        } else if ("3".equals(status) || "4".equals(status)) {
            HttpManager.builder()
                    .loader(this)
                    .url("/live.api.php")
                    .dataUserKeyParam("act", "close_live")
                    .dataUserKeyParam("live_id", mStreamInfo.getId())
                    .dataUserKeyParam("anchor_id", SharedPreferencesUtils.getUid())
                    .onRequestAfter(success -> {
                        destroyAll(true);
                        showStateErrorDialog(message);
                    })
                    .post();
        }
    }

    private void showStateErrorDialog(String message) {
        new NormalSelectDialog.Builder()
                .setId(ID_STATE_ERROR)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSingle(message)
                .setOnDoneClickListener("确定", this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @OnClick(R.id.iv_change_camera)//切换摄像头
    void onChangeCameraClick() {
        if (mLiveRoom.switchCamera() && mIvFlashLight.isSelected()) {
            mIvFlashLight.setSelected(false);
        }
    }

    @OnClick(R.id.iv_mirror)//镜像
    void onMirrorClick() {
        boolean isOpen = mLiveRoom.switchMirror();
        mIvMirror.setSelected(isOpen);
        ToastUtils.showShortToast(isOpen ? "镜像成功" : "取消镜像成功");
    }

    @OnClick(R.id.iv_flash_light)//闪光灯
    void onFlashLightClick() {
        if (mLiveRoom.isFrontCamera()) {
            ToastUtils.showShortToast("仅在使用后置摄像头时可打开闪光灯");
        } else {
            mIvFlashLight.setSelected(mLiveRoom.switchFlashLight());
        }
    }

    @OnClick(R.id.iv_top_close)//顶部关闭
    void onTopCloseClick() {
        mLlXMagic.setVisibility(View.GONE);
        finish();
    }

    @OnClick({R.id.tv_audience, R.id.rl_audience})//显示观众列表
    void onAudienceClick() {
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
            return;
        }
        new StreamContributeAudienceDialog.Builder()
                .setManage(true)
                .setData(mStreamInfo.getId(), mStreamInfo.getGroupId(), mStreamInfo.getAnchorId())
                .setOnAudienceClickListener(this)
                .setOnAudienceOptionsClickListener(this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void onAudienceClick(String memberId) {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "info_card")//点击观众头像后的个人信息框内的内容
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("clicked_member_id", memberId)
                .onSuccess(new SuccessBeanCallback<PersonalInfo>() {
                    @Override
                    public void onSuccess(PersonalInfo data, String message) {
                        new PersonalInfoDialog.Builder()
                                .setPersonalInfo(data)
                                .setManage("1")
                                .setOnAudienceOptionsClickListener(StreamActivity.this)
                                .build()
                                .showDialog(getSupportFragmentManager());
                    }
                })
                .post();
    }

    @Override
    public void onAudienceOptionsClick(String memberId, String type, String nickName, String message, boolean isDeport) {
        int dialogId = isDeport ? ID_KICK_OUT_REQUEST : ID_SHUT_UP_REQUEST;
        String title = isDeport ? "踢出房间" : "禁言操作";
        String content = isDeport ? "用户被踢出房间后将无法再次进入直播间观看直播。" : "用户被禁言后将无法在本场直播中发表任何评论。";
        new NormalSelectDialog.Builder()
                .setId(dialogId)
                .setTitle(title)
                .setMessage(content)
                .setOnLeftClickListener("取消", null)
                .setOnRightClickListener("确定", this)
                .setCustomData(memberId, type, nickName, message)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @OnClick(R.id.iv_send)//点击直播评论框的图标
    void onSendClick() {
        animBottomView(false);
        new CommentSendDialog.Builder()
                .setId(ID_SEND_DIALOG)
                .setHint("和大家说点什么… ")
                .setOnDialogSendClickListener(this)
                .setOnCancelListener(this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void onDialogSendClick(String content) {
        // The message carries tag "5" and the anchor level taken from the last poll.
        mTags.clear();
        mTags.add("5");
        ImMessage message = ImMessage.createChatMessage(mGroupId, mStreamInfo.getNickName(), content, mTags, level);
        // The message enters the local comment list only after the IM send succeeds.
        mLiveRoom.sendGroupTextMessage(HttpManager.getGson().toJson(message), () -> {
            mCommentAdapter.addData(message);
            mRvComment.scrollToPosition(mCommentAdapter.getItemCount() - 1);
        }, (errCode, errInfo) -> {//code 10016 时 errInfo 为 "1" 表示被禁言，否则含敏感字；其他情况为发送失败
            if (errCode == 10016) {
                if ("1".equals(errInfo)) {
                    ToastUtils.showShortToast("您已被主播或管理禁言");
                } else {
                    ToastUtils.showShortToast("您的评论中包含敏感字不可发送");
                }
            } else {
                ToastUtils.showShortToast("发送失败");
            }
        });
    }

    @OnClick(R.id.iv_goods)
    void onGoodsClick() {
        animBottomView(false);
        new StreamExplainGoodsDialog.Builder()
                .setId(ID_GOODS_DIALOG)
                .setLiveId(mStreamInfo.getId())
                .setFindLocation(mStreamInfo.getFindLocation())
                .setOnGoodsNumChangeListener(this)
                .setOnCancelListener(this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void onGoodsNumChange(String goodsNum) {
        LogUtils.e("----onGoodsNumChange = " + goodsNum);
        mTvGoodsNum.setText(goodsNum);
    }

    @OnClick(R.id.iv_red_packet)
    void onRedPacketClick() {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "red_packet_config")
                .onSuccess(new SuccessBeanCallback<RedPacketConfigTotal>() {
                    @Override
                    public void onSuccess(RedPacketConfigTotal data, String message) {
                        new StreamSendRedPacketDialog.Builder()
                                .setConfig(data.getConfig())
                                .setLiveId(mLiveId)
                                .setActivity(StreamActivity.this)
                                .build()
                                .showDialog(StreamActivity.this);
                    }
                })
                .post();
    }

    @OnClick(R.id.iv_red_packet_tip)
    void onRedPacketTipClick() {
        if (mRedPacketList.isEmpty()) {
            return;
        }
        ImMessage message = mRedPacketList.get(0);
        mLiveRedPacketDialog = new LiveRedPacketDialog.Builder()
                .setImage(mStreamInfo.getHeaderImage())
                .setName(mStreamInfo.getNickName())
                .setId(message.getRedPacketId())
                .setTime(message.getCountdown())
                .setOnRobFinishListener(this)
                .build();
        mLiveRedPacketDialog.showDialog(this);
    }

    @Override
    public void onRobFinish(String redPacketId) {
        for (ImMessage redPacket : mRedPacketList) {
            if (redPacketId.equals(redPacket.getRedPacketId())) {
                mRedPacketList.remove(redPacket);
                break;
            }
        }
        checkRedPacket();
    }

    @OnClick(R.id.iv_beauty)//美颜
    void onBeautyClick() {
        animBottomView(false);
        mLlXMagic.setVisibility(View.VISIBLE);
        animXmagicView(true);
    }

    @Override
    public void onBeautySelect(int beauty) {
        mLiveRoom.setBeauty(beauty);
    }

    @Override
    public void onLevelChange(int level) {
        mLiveRoom.setBeautyLevel(level);
    }

    @Override
    public void onMotionSelect(int type, String path) {
        mLiveRoom.setMotion(type, path);
    }

    @OnClick(R.id.iv_share)//分享
    void onShareClick() {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "live_share")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("live_id", mStreamInfo.getId())
                .onSuccess(data -> {
                    JSONObject jsonData = data.getJSONObject("data");
                    showShareFragment(jsonData.getString("share_qrcode"), jsonData.getString("share_text"));
                })
                .post();
    }

    private void showShareFragment(String shareQR, String shareText) {
        // Adds the overlay only when none with its tag exists, so repeated taps don't stack
        // copies; commitAllowingStateLoss keeps the commit from throwing after state is saved.
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(LiveShareFragment.TAG) == null) {
            fm.beginTransaction()
                    .add(R.id.fl_share_container, LiveShareFragment.newInstance(mCoverPath, shareQR,
                            mStreamInfo.getRoomId(), Utils.formatNumber(mSeeNum), mStreamInfo.getLiveName(),
                            mStreamInfo.getHeaderImage(), mStreamInfo.getNickName(), mStreamInfo.getFans(),
                            shareText, "", false), LiveShareFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.iv_options)
    void onOptionsClick() {
        animBottomView(false);
        new StreamOptionsDialog.Builder()
                .setId(ID_OPTIONS_DIALOG)
                .setItemState(mLiveRoom.isFrontCamera(), mLiveRoom.isMirror(), mLiveRoom.isFlashLight())
                .setOnOptionsChangeListener(this)
                .setOnCancelListener(this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public boolean onCameraChange() {
        return mLiveRoom.switchCamera();
    }

    @Override
    public boolean onMirrorChange() {
        return mLiveRoom.switchMirror();
    }

    @Override
    public boolean onFlashLightChange() {
        if (mLiveRoom.isFrontCamera()) {
            ToastUtils.showShortToast("仅在使用后置摄像头时可打开闪光灯");
            return false;
        }
        return mLiveRoom.switchFlashLight();
    }

    @OnClick(R.id.iv_close)//叉号
    void onCloseClick() {
        new StreamCloseDialog.Builder()
                .setId(ID_CLOSE_DIALOG)
                .setOnDoneClickListener(this)
                .setOnCancelListener(this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @OnClick(R.id.iv_xmagic_close)//美颜页面的关闭
    void onXMagicClick() {
        //开播前不关闭美颜面板
        if (mFlStart.isShown()) {
            return;
        }
        animXmagicView(false);
        mLlXMagic.setVisibility(View.GONE);
        animBottomView(true);
    }

    @OnClick({R.id.iv_start})//主界面的开始直播
    void onStartClick() {
        if (mIsStartRequest) {
            return;
        }
        mIsStartRequest = true;
        mLlLoading.setVisibility(View.VISIBLE);
        HttpManagerBuilder builder = HttpManager.builder()
                .tag(this)
                .url("/live.api.php")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<Stream>() {
                    @Override
                    public void onSuccess(Stream data, String message) {
                        setInfo(data);
                        streamCountdown();
                    }
                })
                .onRequestAfter(success -> {
                    mLlLoading.setVisibility(View.GONE);
                    mIsStartRequest = false;
                });
        if (TextUtils.isEmpty(mHeraldId)) {
            builder.dataUserKeyParam("act", "add_live_new")//开启
                    .dataUserKeyParam("goods", mSelectShopIdGoodsId)
                    .dataUserKeyParam("live_cover", mCoverPath)
                    .dataUserKeyParam("live_name", mStreamTitle)
                    .dataUserKeyParam("live_column", mStreamThemeId)
                    .dataUserKeyParam("shop_id", mShopId)
                    .dataUserKeyParam("goods_ids", mGoodsIds)
                    .dataUserKeyParam("is_show_location", mShowLocation)
                    .dataUserKeyParam("is_find_location", mFindLocation)
                    .dataUserKeyParam("lat", mLatitude)
                    .dataUserKeyParam("lng", mLongitude)
                    .dataUserKeyParam("address", mPoiName)
                    .dataUserKeyParam("detailed_address", mAddress);
        } else {
            builder.dataUserKeyParam("act", "start_notice_live")//开启
                    .dataUserKeyParam("live_id", mHeraldId);
        }
        builder.post();
    }

    @OnClick(R.id.iv_xmagic_beauty)
    void onXMagicBeautyClick() {
    }

    @Override
    public void onBackPressed() {
        if (mIsCountdown) {
            return;
        }
        if (mStreamInfo == null) {
            mLlXMagic.setVisibility(View.GONE);
            finish();
        } else {
            if (!removeShareFragment()) {
                onCloseClick();
            }
        }
    }

    @Override
    public void onDoneClick(BaseDialog dialog, int id) {
        if (id == ID_CLOSE_DIALOG) {
            streamCloseRequest(dialog, id);
        }
    }

    private void animBottomView(boolean isShow) {
        // Only alpha animates; visibility and layout stay unchanged.
        mLlBottom.animate()
                .alpha(isShow ? 1.0f : 0.0f)
                .start();
    }

    private void animXmagicView(boolean isShow) {
        mBeautyPanelView.animate()
                .alpha(isShow ? 1.0f : 0.0f)
                .start();
    }

    @Override
    public void onDialogCancel(int id, String[] customData) {
        if (id == ID_BEAUTY_DIALOG || id == ID_GOODS_DIALOG || id == ID_SEND_DIALOG || id == ID_OPTIONS_DIALOG) {
            animBottomView(true);
        }
    }

    private void streamCloseRequest(BaseDialog dialog, int id) {
        // Without stream info there is nothing to close on the server. From the close dialog,
        // success opens the summary screen and finishes. From the create-group path the dialog is
        // null and finish runs after the request whatever its result.
        if (mStreamInfo == null) {
            finish();
            return;
        }
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "close_live")
                .dataUserKeyParam("live_id", mStreamInfo.getId())
                .dataUserKeyParam("anchor_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<FinishInfo>() {
                    @Override
                    public void onSuccess(FinishInfo data, String message) {
                        if (id == ID_CLOSE_DIALOG) {
                            dialog.dismiss();
                            String liveCover = mStreamInfo.getLiveCover();
                            LiveDetailFinishActivity.start(StreamActivity.this, data, liveCover);
                            finish();
                        }
                    }
                })
                .onRequestAfter(success -> {
                    if (id == ID_CREATE_GROUP_FAIL) {
                        finish();
                    }
                })
                .post();
    }

    @Override
    public boolean removeShareFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(LiveShareFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // In camera mode the live ends with its group destroyed; if an earlier teardown already
        // nulled mLiveRoom, this call skips the room.
        super.onDestroy();
        destroyAll(true);
    }

    /**
     * Countdown that schedules itself. Each run hands the current number to the progress callback,
     * which must post the runnable again, and then decrements. Once mCurrent reaches 0 the end
     * action runs and nothing posts it again, so starting from 5 gives five progress calls and
     * then the end.
     */
    static class CountdownRunnable implements Runnable {

        private int mCurrent;

        private CountdownProgress mProgress;

        private Runnable mEnd;

        CountdownRunnable(int current, CountdownProgress progress, Runnable end) {
            mCurrent = current;
            mProgress = progress;
            mEnd = end;
        }

        @Override
        public void run() {
            if (mCurrent > 0) {
                mProgress.onProgress(this, String.valueOf(mCurrent--));
            } else {
                mEnd.run();
            }
        }
    }

    /**
     * Receives the runnable along with the text, so the caller decides when the next step runs.
     */
    interface CountdownProgress {

        void onProgress(Runnable runnable, String progress);
    }

    /**
     * Removes all scheduled runnables and ends play or push. In camera mode the group is destroyed
     * only when destroyGroup is true; high mode always destroys it. It then releases the room,
     * ticker and video view, nulling each, so a second call only repeats the callback removals.
     */
    private void destroyAll(boolean destroyGroup) {
        mHandler.removeCallbacks(mOrderInfoRunnable);
        mHandler.removeCallbacks(mCountdownRunnable);
        mHandler.removeCallbacks(mDecodeFailRunnable);
        mHandler.removeCallbacks(mPlayRetryRunnable);
        if (mLiveRoom != null) {
            if (mIsHigh) {
                mLiveRoom.stopPlay();
                mLiveRoom.destroyGroup();
            } else {
                mLiveRoom.end(destroyGroup);
            }
            mLiveRoom.setPushListener(null);
            mLiveRoom = null;
        }
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService = null;
        }
        if (mVideoView != null) {
            mVideoView.onDestroy();
            mVideoView = null;
        }
    }

    @Override
    public void onGroupDestroyed(String message) {
        com.welberex.zhunong.utils.LogUtils.log("onGroupDestroyed() = " + message);
    }

    @Override
    public void onReceiveMessage(String jsonString) {
        ImMessage message = ImMessage.createFromJson(jsonString);
        if (message != null) {
            handleReceiveMessage(message);
        }
    }

    private void handleReceiveMessage(ImMessage message) {
        // Routes each message by its type string; unlisted types are ignored.
        switch (message.getType()) {
            case "1":
                handleChat(message);
                break;
            case "11":
            case "12":
            case "14":
            case "21":
                handleScrollTip(message);
                break;
            case "19":
            case "20":
            case "24":
                handleComment(message);
                break;
            case "22":
                handleGift(message);
                break;
            case "23":
                handleRedPacket(message);
                break;
            default:
                break;
        }
    }

    private void handleChat(ImMessage message) {
        // Accepts only chat with an empty group id or this room's group id.
        String groupId = message.getGroupId();
        if (TextUtils.isEmpty(groupId)
                || TextUtils.equals(groupId, mGroupId)) {
            handleComment(message);
        }
    }

    private void handleComment(ImMessage message) {
        // Scrolls to the end only when the last visible row is among the last ten: with 50 items,
        // row 41 counts (41 > 40) and row 40 does not. Past 600 entries the oldest 100 are
        // dropped, leaving 501.
        boolean atBottom = mCommentLayoutManager.findLastVisibleItemPosition() > mCommentAdapter.getItemCount() - 10;
        mCommentAdapter.addData(message);
        if (atBottom) {
            mRvComment.scrollToPosition(mCommentAdapter.getItemCount() - 1);
        }
        if (mCommentAdapter.getData().size() > 600) {
            mCommentAdapter.getData().subList(0, 100).clear();
            mCommentAdapter.notifyItemRangeRemoved(0, 100);
        }
    }

    private boolean mIsShowOrderInfo;

    private void handleScrollTip(ImMessage message) {
        // One tip shows at a time; later ones wait in mOrderInfoList, and mOrderInfoRunnable
        // rotates them every DELAY_ORDER_INFO.
        if (!mIsShowOrderInfo) {
            mIsShowOrderInfo = true;
            ((LiveScrollTipView) mViewOrderInfo.getNextView()).setData(message);
            mViewOrderInfo.showNext();
            mHandler.postDelayed(mOrderInfoRunnable, DELAY_ORDER_INFO);
        } else {
            mOrderInfoList.add(message);
        }
    }

    private void handleGift(ImMessage message) {
        // A gift goes both to the tip view, which may call onPlayGift, and into the comment list.
        mViewGift.handleGiftMessage(message);
        handleComment(message);
    }

    /**
     * Fallback when decoding takes longer than DELAY_GIFT_DECODE_FAIL; it moves the gift queue on.
     */
    private Runnable mDecodeFailRunnable = () -> showNext();

    @Override
    public void onPlayGift(String url) {
        if (!mShowGift) {
            mShowGift = true;
            showGiftAnim(url);
        } else {
            mGiftSourceList.add(url);
        }
    }

    private void showGiftAnim(String giftUrl) {
        // Plays from the cached file when it exists, otherwise downloads into the gift directory.
        // A failed download deletes the file at the cached path and moves on.
        File giftFile = Utils.getGiftFile(mGiftDirPath, giftUrl);
        if (giftFile.exists()) {
            startAnim(giftFile.getAbsolutePath());
        } else {
            HttpManager.builder()
                    .tag(this)
                    .url(giftUrl)
                    .onDownloadSuccess(path -> {
                        if (!isDestroyed()) {
                            startAnim(path);
                        }
                    })
                    .onDownloadFailure(msg -> {
                        deleteGiftFile(giftFile.getAbsolutePath());
                        showNext();
                    })
                    .download(mGiftDirPath);
        }
    }

    private void startAnim(String path) {
        // Decodes the file with a timeout fallback. A file that cannot be opened or decoded is
        // deleted so the next request for it downloads again. Success starts the animation, whose
        // finish calls showNext.
        SVGAParser svgaParser = SVGAParser.Companion.shareParser();
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fileInputStream == null) {
            deleteGiftFile(path);
            showNext();
        } else {
            mHandler.postDelayed(mDecodeFailRunnable, DELAY_GIFT_DECODE_FAIL);
            svgaParser.decodeFromInputStream(fileInputStream, path, new SVGAParser.ParseCompletion() {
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
    }

    /**
     * Plays the next queued gift, or clears mShowGift when the queue is empty; does nothing once
     * the activity is destroyed.
     */
    private void showNext() {
        if (isDestroyed()) {
            return;
        }
        if (mGiftSourceList.isEmpty()) {
            mShowGift = false;
        } else {
            String url = mGiftSourceList.remove(0);
            showGiftAnim(url);
        }
    }

    private void deleteGiftFile(String path) {
        try {
            new File(path).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the next queued tip and posts itself again; when the queue is empty it shows a cleared
     * view and ends the rotation.
     */
    private Runnable mOrderInfoRunnable = new Runnable() {
        @Override
        public void run() {
            if (mOrderInfoList.isEmpty()) {
                mIsShowOrderInfo = false;
                ((LiveScrollTipView) mViewOrderInfo.getNextView()).setData(null);
                mViewOrderInfo.showNext();
            } else {
                ((LiveScrollTipView) mViewOrderInfo.getNextView()).setData(mOrderInfoList.remove(0));
                mViewOrderInfo.showNext();
                mHandler.postDelayed(this, DELAY_ORDER_INFO);
            }
        }
    };

    private void handleRedPacket(ImMessage message) {
        // Appends the packet and refreshes the tip; its countdown advances on the next tick.
        mRedPacketList.add(message);
        checkRedPacket();
    }

    private void checkFirstRedPacket() {
        // Opens the dialog once, when the head packet's countdown reaches 0 and no red packet
        // dialog is showing.
        if (mFirstSendRedPacket
                && !mRedPacketList.isEmpty()
                && mRedPacketList.get(0).getCountdown() == 0) {
            mFirstSendRedPacket = false;
            if (mLiveRedPacketDialog == null || !mLiveRedPacketDialog.isAdded()) {
                onRedPacketTipClick();
            }
        }
    }

    @Override
    public void onForceOffline() {
        destroyAll(false);
        new NormalSelectDialog.Builder()
                .setId(ID_FORCE_OFFLINE)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSingle("该账号已在其他地点登录")
                .setOnDoneClickListener("确定", this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void onPushError(int errCode, String errMsg) {
        com.welberex.zhunong.utils.LogUtils.log("onPushError() = " + errCode + ", " + errMsg);
        // Code 2103 only shows a toast and keeps pushing. Any other code tears down without
        // destroying the group and forces an exit through the dialog.
        if (errCode == 2103) {
            ToastUtils.showShortToast(errMsg);
        } else {
            destroyAll(false);
            new NormalSelectDialog.Builder()
                    .setId(ID_PUSH_ERROR)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setSingle(errMsg)
                    .setOnDoneClickListener("确定", this)
                    .build()
                    .showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void onPushNetBusy() {
        ToastUtils.showShortToast("当前网络质量不佳");
    }

    @Override
    public void onDialogDoneClick(int id, String[] customData) {
        if (id == ID_FORCE_OFFLINE) {
            finish();
        } else if (id == ID_PUSH_ERROR) {
            finish();
        } else if (id == ID_STATE_ERROR) {
            finish();
        }
    }

    @Override
    public void onDialogLeftClick(int id, String[] customData) {
        // Cancel finishes, except after a group failure, where the live is first closed on the
        // server.
        if (id == ID_PREVIEW_LOGIN) {
            finish();
        } else if (id == ID_CREATE_GROUP_FAIL) {
            streamCloseRequest(null, id);
        } else if (id == ID_RESUME_FAIL) {
            finish();
        } else if (id == ID_START_HIGH_ERROR) {
            finish();
        }
    }

    @Override
    public void onDialogRightClick(int id, String[] customData) {
        if (id == ID_PREVIEW_LOGIN) {
            livePreviewRequest();
        } else if (id == ID_SHUT_UP_REQUEST) {
            shutUpRequest(customData[0], customData[1], customData[2], customData[3]);
        } else if (id == ID_KICK_OUT_REQUEST) {
            kickOutRequest(customData[0], customData[1], customData[2], customData[3]);
        } else if (id == ID_CREATE_GROUP_FAIL) {
            // A high live retries with the same success steps as the first attempt. A camera live
            // failed after its push and timer started, so its retry passes no success callback. A
            // new failure shows this dialog again.
            mLiveRoom.createIMGroup(mStreamInfo.getGroupId(),
                    mStreamInfo.getGroupId(),
                    mIsHigh ? this::onGroupCreated : null,
                    (errCode, errInfo) -> showCreateGroupFailDialog());
        } else if (id == ID_RESUME_FAIL) {
            resumeLiveRequest();
        } else if (id == ID_START_HIGH_ERROR) {
            startHighRequest();
        }
    }

    /**
     * Sends limit_member with the type from the member options. On success it marks the row on the
     * audience page of an open contribute dialog, found by its class-name tag.
     */
    private void shutUpRequest(String memberId, String type, String nickName, String itemId) {//禁言
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "limit_member")
                .dataUserKeyParam("operator_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("member_id", memberId)
                .dataUserKeyParam("live_id", mStreamInfo.getId())
                .dataUserKeyParam("type", type)
                .onSuccess(data -> {
                    ToastUtils.showShortToast(nickName + "已被禁言");
                    if (!TextUtils.isEmpty(itemId)) {
                        StreamContributeAudienceDialog streamContributeAudienceDialog = (StreamContributeAudienceDialog) getSupportFragmentManager()
                                .findFragmentByTag(StreamContributeAudienceDialog.class.getSimpleName());
                        if (streamContributeAudienceDialog != null) {
                            List<Fragment> childFragments = streamContributeAudienceDialog.getChildFragmentManager().getFragments();
                            for (Fragment fragment : childFragments) {
                                if (fragment instanceof StreamAudienceFragment) {
                                    StreamAudienceFragment streamAudienceFragment = (StreamAudienceFragment) fragment;
                                    streamAudienceFragment.shutUpAudience(itemId);
                                    break;
                                }
                            }
                        }
                    }
                })
                .post();
    }

    /**
     * Same request as shutUpRequest, where the type decides the action; success removes the row
     * from the audience page.
     */
    private void kickOutRequest(String memberId, String type, String nickName, String itemId) {//踢出房间
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "limit_member")
                .dataUserKeyParam("operator_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("member_id", memberId)
                .dataUserKeyParam("live_id", mStreamInfo.getId())
                .dataUserKeyParam("type", type)
                .onSuccess(data -> {
                    ToastUtils.showShortToast(nickName + "已被踢出直播间");
                    if (!TextUtils.isEmpty(itemId)) {
                        StreamContributeAudienceDialog streamContributeAudienceDialog = (StreamContributeAudienceDialog) getSupportFragmentManager()
                                .findFragmentByTag(StreamContributeAudienceDialog.class.getSimpleName());
                        if (streamContributeAudienceDialog != null) {
                            List<Fragment> childFragments = streamContributeAudienceDialog.getChildFragmentManager().getFragments();
                            for (Fragment fragment : childFragments) {
                                if (fragment instanceof StreamAudienceFragment) {
                                    StreamAudienceFragment streamAudienceFragment = (StreamAudienceFragment) fragment;
                                    streamAudienceFragment.removeAudience(itemId);
                                    break;
                                }
                            }
                        }
                    }
                })
                .post();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mXMagicCallback != null && mXMagicCallback.getXMagic() != null) {
            mXMagicCallback.getXMagic().onSensorChanged(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    /**
     * The ratio, filter, green and background handlers have empty bodies, so those choices from
     * the beauty dialog change nothing here.
     */
    @Override
    public void onRatioChange(int xmagicRatio) {
    }

    @Override
    public void onFilterSelect(int index) {
    }

    @Override
    public void onGreenSelect(int index, String itemPath) {
    }

    @Override
    public void onBackgroundSelect(int index, String itemPath) {
    }
}
