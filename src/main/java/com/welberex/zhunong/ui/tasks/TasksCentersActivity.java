/*
 * Runs a task-center screen: each resume fetches the member's task data, fills a list header
 * (sign-in strip, member level, points, entry rows) and the task list, and handles sign-in, reward
 * claiming and task buttons that lead to other screens or, for task 15, to a live-stream
 * eligibility and resume check. A second path sells the helper membership: a join or upgrade
 * dialog leads to an address check, then a payment-method fetch, then a bottom pay dialog that
 * pays by WeChat, by Alipay, or through a bank-card SMS bind-pay sequence. Fields carry state
 * between these steps: dataBean is read by the click handlers, addressId and types are read by the
 * pay steps, responseBean and bankId hold the payment choices, and order_no holds the bind order.
 * Dialogs report back through onDialogLeftClick and onDialogRightClick with their integer ids.
 * Payment results arrive through the Alipay handler, through an EventBus MyEvent for WeChat, or
 * through the hlbBindPay response.
 */
package com.welberex.zhunong.ui.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.tasks.TasksCenterAdapter;
import com.welberex.zhunong.bean.GetAdListBean;
import com.welberex.zhunong.bean.hb.NoticeLiveInfo;
import com.welberex.zhunong.bean.hb.ResumeLiveInfo;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBean;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBeans;
import com.welberex.zhunong.bean.my.bank.HlbBindPayBean;
import com.welberex.zhunong.bean.pay.AliPayBean;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
import com.welberex.zhunong.bean.shop.Address;
import com.welberex.zhunong.bean.streamer.CheckStreamStatus;
import com.welberex.zhunong.bean.task.TaskItem;
import com.welberex.zhunong.bean.tasks.FamerHelperBean;
import com.welberex.zhunong.bean.tasks.InvitMemberBean;
import com.welberex.zhunong.bean.tasks.OpenHelperBean;
import com.welberex.zhunong.bean.tasks.TasksCenterBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.SelectCardPayDialog;
import com.welberex.zhunong.dialog.SignInDialog;
import com.welberex.zhunong.dialog.SignInSucessDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.home.HbShopActivity;
import com.welberex.zhunong.ui.live.CertificationResultActivity;
import com.welberex.zhunong.ui.live.EmpowerActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.mall.MallSortListActivity;
import com.welberex.zhunong.ui.my.MyLiveActivity;
import com.welberex.zhunong.ui.my.PersonalInfoActivity;
import com.welberex.zhunong.ui.my.bank.VerifyBankCardNewActivity;
import com.welberex.zhunong.ui.shop.AddressListActivity;
import com.welberex.zhunong.ui.shop.balance.SpecialBenefitsActivity;
import com.welberex.zhunong.ui.streamer.StreamBeforeActivity;
import com.welberex.zhunong.ui.streamer.StreamActivity;
import com.welberex.zhunong.ui.task.HotGoodsActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.ui.womanzone.WomanZoneActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.ClipboardUtils;
import com.welberex.zhunong.utils.LiveUtils;
import com.welberex.zhunong.utils.PayResult;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SetLabelUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.PayPassView;
import com.welberex.zhunong.view.TextDrawable;
import com.welberex.zhunong.view.TypefaceTextView;
import com.welberex.zhunong.wxapi.LiveEvent;
import com.welberex.zhunong.wxapi.MyEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the BaseDialog click listeners so every NormalSelectDialog shown here can report back
 * by id, and the SelectCardPayDialog listeners so the card picker can report a chosen card or a
 * request to add one.
 */
public class TasksCentersActivity extends BaseActivity implements BaseDialog.OnDialogRightClickListener, BaseDialog.OnDialogLeftClickListener, SelectCardPayDialog.OnSelectCardListener, SelectCardPayDialog.OnAddCardListener {

    @BindView(R.id.opens_tv)
    TextView opensTv;
    @BindView(R.id.activity_open_iv)
    ImageView activityOpenIv;
    @BindView(R.id.activity_open_rl)
    RelativeLayout activityOpenRl;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.immediately_tv)
    TextView immediatelyTv;

    /**
     * Holds the task rows; addHeadView adds the header that carries most of the screen's content.
     */
    private TasksCenterAdapter mAdapter;
    /**
     * Starts true and is set false the first time the "msg" launch type opens the upgrade dialog,
     * so later getData refreshes on each resume do not open it again.
     */
    private boolean open = true;
    /**
     * Selected payment method in the pay dialog: 0 for WeChat, 1 for Alipay, 3 for bank card; the
     * confirm button branches on it.
     */
    private int payType;

    /**
     * Header views are bound once in addHeadView; the dialog views are reassigned every time
     * openDialog or communityDialog builds a new dialog.
     */
    private TextView taskLevelTv, taskNickName, levlNumTv, levelNumTv, integralTv, nickNameTv, thinkOpenTv, dialogOpenTv, thinkAgainTv, dialogBuyTv, dialogTitleTv, dialogMessageTv;
    private TextDrawable loginNameTv, wechatIdTv;
    CircleImageView taskHeadeImage;
    private ImageView vLogoIv, labelIv, dialogCommunityHeadeImage, imgClosed, openTv, openIv;
    private RelativeLayout updateRl, openRls;
    /**
     * Sign-in days from the latest getData; it starts empty, so welfareTv shows a "still loading"
     * toast when tapped before the first response.
     */
    private List<TasksCenterBean.SignBean> mlist;

    /**
     * Null until the first getData succeeds; the immediately_ll click and checkAnchor check for
     * null before reading it.
     */
    private TasksCenterBean dataBean;
    /**
     * Copied from member info in chageHeadView; true makes the immediately_ll click open the
     * upgrade version of openDialog instead of the join version.
     */
    private boolean isHelper;
    /**
     * Built once, when the activity object is created, from the uid stored at that moment; the
     * invite row passes it to InvitesFriendsActivity.
     */
    private String inviteUrl = "https://api.app.example/webView.api.php?act=v2_starfish_invitation_new&member_id=" + SharedPreferencesUtils.getUid();

    private ProgressBar helpPb;
    LinearLayout consumptionLl;
    LinearLayout recommendLl;
    LinearLayout stockRightsLl;
    LinearLayout stockCodeLl;
    TextView welfareTv;
    TextView tvSignin;
    TextDrawable btnOpenNotice;
    TextView tvSigninTip;
    LinearLayout llSignin;
    TextDrawable tvSigninBtn;
    FrameLayout flSigninBtn;
    RelativeLayout rlSignin;
    /**
     * Launch type taken from the intent extra: "card" makes back navigation return to MainActivity
     * tab 0, and "msg" opens the upgrade dialog after the first data load.
     */
    private String type = "";

    /**
     * Payment switches from the latest paySwitch or paySwitchs response; payDialog reads it to
     * decide which methods to show and preselect.
     */
    private PaySwitchBean responseBean;
    /**
     * Created once in initViews and reused; paySwitchs refreshes its card list after a card is
     * added.
     */
    private SelectCardPayDialog selectCardPayDialog;
    /**
     * Shipping address id sent with each payment request; empty means none is chosen yet, and
     * addressListRequests fills it from the default address.
     */
    private String addressId = "";
    /**
     * isJoin of the last buy click in openDialog; the address step and paySwitch read it later to
     * choose the 1860 or 600 price in payDialog.
     */
    private boolean types;
    private boolean color = true;
    /**
     * card_id of the card to pay with; paySwitch and paySwitchs preselect the first card, and
     * onSelectCardActClick replaces it with the card the user picks.
     */
    private String bankId;
    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.rl_z)
    RelativeLayout rlz;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.sign_rl)
    RelativeLayout signRl;
    /**
     * These pay-dialog views are kept in fields so that paySwitchs and onSelectCardActClick can
     * update the dialog that payDialog left open.
     */
    private TextDrawable tvTitlePay;
    private TextView tvBankCard, tvConfirm;
    private TypefaceTextView tvMoney;
    /**
     * Current SMS-code dialog; the bind-pay callbacks dismiss it and the countdown writes its
     * remaining time into it.
     */
    private PayPassDialog payPassDialog;
    private int TIME = 1000;
    /**
     * Seconds left before the SMS code can be re-sent; startCountdown sets it to 60 and runnables
     * counts it down.
     */
    private int mSeconds;
    private ArrayList<OpenHelperBean> listString = new ArrayList<>();
    /**
     * Mobile number passed to the bind-pay dialog; it is taken from the first card in payDialog
     * and paySwitchs, and replaced with the callback's value in onSelectCardActClick.
     */
    private String phones = "";
    private String phone = "";
    /**
     * Request code for AddressListActivity; its result re-runs addressListRequests.
     */
    private final static int REQUEST_CODE_ADDRESS = 837;
    /**
     * Request code for VerifyBankCardNewActivity; any result for it reloads the card list through
     * paySwitchs.
     */
    private final static int REQUEST_CODE_BANK = 880;
    private final static int TIME_RETRY = 60;

    /**
     * Live announcements from the check_live_status response, and the index of the next one to
     * offer; checkNoticeLiveInfo moves the index forward by one each time it shows an
     * announcement.
     */
    List<NoticeLiveInfo> mNoticeList;
    int mNoticePosition;

    /**
     * Dialog ids for the live-resume and live-announcement prompts, matched in the dialog click
     * callbacks.
     */
    private final static int ID_RESUME_LIVE = 1638;
    private final static int ID_NOTICE_LIVE = 1639;


    /**
     * Dialog ids passed to the dialogs shown here and compared in onDialogLeftClick and
     * onDialogRightClick to decide what a button does.
     */
    private final int DIALOG_VIP = 100;
    private final int DIALOG_SIGNIN_SUCESS = 101;
    private final int DIALOG_NOTICE = 102;
    private final int DIALOG_SIGNIN_OPEN_VIP = 103;
    private final int DIALOG_SIGNIN_TASK_FINISH = 104;
    private final int DIALOG_ADDRESS = 105;
    private final int DIALOG_ADDRESS_CANCEL = 106;

    /**
     * Starts the screen with an empty type, so neither the "card" back behaviour nor the "msg"
     * dialog applies.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TasksCentersActivity.class);
        intent.putExtra("type", "");
        context.startActivity(intent);
    }

    /**
     * Starts the screen with a launch type; "card" and "msg" change back navigation and the
     * first-load dialog.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, TasksCentersActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the activity can be started from a context that is not an
     * Activity.
     */
    public static void startNew(Context context) {
        Intent intent = new Intent(context, TasksCentersActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "");
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tasks_centers;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Bundle options) {
        super.initData(savedInstanceState, options);
        type = savedInstanceState.getString("type");
    }

    @OnClick({R.id.iv_title_left, R.id.farm_entrance_image, R.id.immediately_ll, R.id.sign_rl, R.id.activity_open_iv, R.id.iv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                // When the screen was opened with type "card", MainActivity tab 0 is shown before
                // this activity finishes, so the user does not end up back on the launching
                // screen.
                if (TextUtils.equals("card", type)) {
                    MainActivity.startSingle(this, 0);
                }
                finish();
                break;
            case R.id.activity_open_iv:
                //开会员
                SpecialBenefitsActivity.start(this);
                break;
            case R.id.farm_entrance_image:
                ToastUtils.showShortToast("久久农场~");
                break;
            case R.id.immediately_ll:
                //立即开会员
                if (dataBean == null) {
                    break;
                }
                // Members who are already helpers get the upgrade dialog and others get the join
                // dialog; both offer the next level, so helperLevel 2 gives a "V3" title.
                if (isHelper) {
                    openDialog(false, dataBean.getMember_info().getHelperLevel() + 1, "");
                } else {
                    openDialog(true, dataBean.getMember_info().getHelperLevel() + 1, "");
                }
                break;
            case R.id.sign_rl:
            // The header sign-in area and the title-bar icon both post a sign-in.
            case R.id.iv_right_title:
                // 签到
                postSignIn();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        if (TextUtils.equals("card", type)) {
            MainActivity.startSingle(this, 0);
        }
        finish();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Light status-bar icons while the title bar is still transparent over the header; the
        // scroll listener switches to dark icons once the bar is opaque.
        ImmersionBar.with(this).statusBarDarkFont(false).init();

        getAdList();

        // Pads the title bar by the status-bar height and makes it 42dp taller than that, then
        // starts its background at alpha 0 so the header shows through.
        int statusBarHeight = ScreenUtils.getStatusBarSize(this);
        flTitle.setPadding(0, statusBarHeight, 0, 0);
        flTitle.getLayoutParams().height = statusBarHeight + ScreenUtils.dp2px(this, 42);
        flTitle.getBackground().mutate().setAlpha(0);

        // Registration lets onEventMainThread receive the WeChat pay result; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);

        // Starts the three-second timer that hides rlz.
        startCountdowns();

        mlist = new ArrayList<>();
        // The card picker is created once and reports back through onSelectCardActClick and
        // onAddCardActClick.
        selectCardPayDialog = new SelectCardPayDialog();
        selectCardPayDialog.OnSelectCardListener(this);
        selectCardPayDialog.OnAddCardListener(this);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TasksCenterAdapter();
        rlv.setAdapter(mAdapter);
        // Fades the title bar in while scrolling: below an offset of 123 px the alpha is twice the
        // offset (60 px gives 120 of 255) and the title stays white; from 123 px on, the bar is
        // opaque with dark text and a dark back icon. mutate() stops the alpha change from
        // reaching other users of the same drawable.
        rlv.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (recyclerView.computeVerticalScrollOffset() < 123) {
                            flTitle.getBackground().mutate().setAlpha(recyclerView.computeVerticalScrollOffset() * 2);
                            tvTitle.setTextColor(0xFFFFFFFF);
                            ivTitleLeft.setImageResource(R.drawable.title_back_whtie);
                            ImmersionBar.with(TasksCentersActivity.this).statusBarDarkFont(false).init();
                        } else {
                            flTitle.getBackground().mutate().setAlpha(255);
                            tvTitle.setTextColor(0xFF404040);
                            ivTitleLeft.setImageResource(R.drawable.title_back);
                            ImmersionBar.with(TasksCentersActivity.this).statusBarDarkFont(true).init();
                        }
                    }
                }
        );

        // The header must exist before onResume's getData reaches chageHeadView, because that
        // method writes into the header views bound here.
        addHeadView();

        //领取
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn) {
                TaskItem item = mAdapter.getData().get(position);
                if (item.getStatus() == 1) {
                    postTaskFinish(item.getId());
                } else if (item.getStatus() == 2) {
                    // Task ids arrive as strings and must be numeric for parseInt; an id with no
                    // case here does nothing.
                    switch (Integer.parseInt(item.getId())) {
                        case 3:
                        case 9:
                            MainActivity.startSingle(TasksCentersActivity.this, 0);
                            // Opens main tab 0 and then posts a LiveEvent("live") for subscribers
                            // elsewhere.
                            EventBus.getDefault().post(new LiveEvent("live"));
                            break;
                        case 4:
                        case 11:
                            MainActivity.startSingle(TasksCentersActivity.this, 0);
                            break;
                        case 14:
                            MainActivity.startSingle(TasksCentersActivity.this, 1);
                            break;
                        case 6:
                        case 17:
                            HotGoodsActivity.start(TasksCentersActivity.this);
                            break;
                        case 5:
                            // The women's zone needs a login; without one the login screen is
                            // started for a result.
                            if (SharedPreferencesUtils.isLogin()) {
                                WomanZoneActivity.start(TasksCentersActivity.this);
                            } else {
                                LoginActivity.startForResult(TasksCentersActivity.this);
                            }
                            break;
                        case 10:
                            HbShopActivity.start(TasksCentersActivity.this, "");
                            break;
                        case 15:
                            // Task 15 continues only if checkAnchor passes. The live-status
                            // response resets the announcement list to position 0 before
                            // checkResumeLiveInfo, which then falls through to the announcements
                            // when nothing needs resuming.
                            if (checkAnchor()) {
                                HttpManager.builder()
                                        .loader(this)
                                        .url("/live.api.php")
                                        .dataUserKeyParam("act", "check_live_status")
                                        .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                                        .onSuccess(new SuccessBeanCallback<CheckStreamStatus>() {
                                            @Override
                                            public void onSuccess(CheckStreamStatus response, String msg) {
                                                mNoticePosition = 0;
                                                mNoticeList = response.getNoticeLiveInfoList();
                                                checkResumeLiveInfo(response.getResumeLiveInfo());
                                            }
                                        })
                                        .post();
                            }
                            break;
                        case 7:
                            PersonalInfoActivity.start(TasksCentersActivity.this);
                            break;
                        case 8:
                            MallSortListActivity.start(TasksCentersActivity.this, null);
                            break;
                    }
                }
            }

        });
    }

    /**
     * Fetches the ad setting for position "rwzx" when the screen opens; if several entries match,
     * the last one's status wins, and status "2" starts a reward video for that position.
     */
    private void getAdList() {

        HttpManager.builder()
                .url("/yo/ad.php")
                .dataDeviceKeyParam("act", "getAdList")
                .dataDeviceKeyParam("positions", "rwzx")
                .dataDeviceKeyParam("device", "1")
                .onSuccess((response) -> {
                    GetAdListBean responseBean = HttpManager.getGson().fromJson(String.valueOf(response), GetAdListBean.class);
                    String isVideo = "";
                    for (int i = 0; i < responseBean.getData().size(); i++) {
                        if (TextUtils.equals("rwzx", responseBean.getData().get(i).getPosition())) {
                            isVideo = responseBean.getData().get(i).getStatus();
                        }
                    }
                    if (!TextUtils.isEmpty(isVideo) && TextUtils.equals("2", isVideo)) {
                        loadRewardVideoAd("rwzx");
                    }
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                })
                .post();
    }

    /**
     * Same ad lookup for position "rwzx_qd", run after a successful sign-in; status "2" starts a
     * reward video, and any other status shows the sign-in calendar dialog (setSign false) built
     * from the current mlist.
     */
    private void getAdListSign() {

        HttpManager.builder()
                .url("/yo/ad.php")
                .dataDeviceKeyParam("act", "getAdList")
                .dataDeviceKeyParam("positions", "rwzx_qd")
                .dataDeviceKeyParam("device", "1")
                .onSuccess((response) -> {
                    GetAdListBean responseBean = HttpManager.getGson().fromJson(String.valueOf(response), GetAdListBean.class);
                    String isVideo = "";
                    for (int i = 0; i < responseBean.getData().size(); i++) {
                        if (TextUtils.equals("rwzx_qd", responseBean.getData().get(i).getPosition())) {
                            isVideo = responseBean.getData().get(i).getStatus();
                        }
                    }
                    if (!TextUtils.isEmpty(isVideo) && TextUtils.equals("2", isVideo)) {
                        loadRewardVideoAd("rwzx_qd");
                    } else {
                        //展示
                        SignInDialog signInDialog = new SignInDialog.Builder()
                                .setSign(false)
                                .setListData(mlist)
                                .build();
                        signInDialog.showDialog(getSupportFragmentManager());
                    }

                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                })
                .post();
    }

    /**
     * Inflates the list header, attaches it to the adapter and binds its views to fields, then
     * sets the click handlers that do not depend on loaded data.
     */
    private void addHeadView() {

        View headView = LayoutInflater.from(this).inflate(R.layout.head_tasks_centers, rlv, false);
        mAdapter.addHeaderView(headView);

        View lineSignin = headView.findViewById(R.id.line_signin);

        // The connecting line under the sign-in days is inset by one fourteenth of the screen
        // width less 40dp on each side, using integer division: 1080 px wide at density 3 gives
        // (1080 − 120) / 14 = 68 px.
        int line = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(this, 40)) / 14;
        ((FrameLayout.LayoutParams) lineSignin.getLayoutParams()).leftMargin = line;
        ((FrameLayout.LayoutParams) lineSignin.getLayoutParams()).rightMargin = line;

        tvSignin = headView.findViewById(R.id.tv_signin);
        tvSigninTip = headView.findViewById(R.id.tv_signin_tip);
        btnOpenNotice = headView.findViewById(R.id.btn_open_notice);
        llSignin = headView.findViewById(R.id.ll_signin);
        tvSigninBtn = headView.findViewById(R.id.tv_signin_btn);
        flSigninBtn = headView.findViewById(R.id.fl_signin_btn);
        rlSignin = headView.findViewById(R.id.rl_signin);

        taskHeadeImage = headView.findViewById(R.id.task_heade_image);
        taskNickName = headView.findViewById(R.id.task_nick_name);
        openTv = headView.findViewById(R.id.open_tv);
        openIv = headView.findViewById(R.id.open_iv);
        taskLevelTv = headView.findViewById(R.id.task_level_tv);
        vLogoIv = headView.findViewById(R.id.v_logo_iv);
        levlNumTv = headView.findViewById(R.id.levl_num_tv);
        levelNumTv = headView.findViewById(R.id.level_num_tv);
        integralTv = headView.findViewById(R.id.integral_tv);
        helpPb = headView.findViewById(R.id.help_pb);
        consumptionLl = headView.findViewById(R.id.consumption_ll);
        recommendLl = headView.findViewById(R.id.recommend_ll);
        stockRightsLl = headView.findViewById(R.id.stock_rights_ll);
        stockCodeLl = headView.findViewById(R.id.stock_code_ll);
        welfareTv = headView.findViewById(R.id.welfare_tv);
        TextView labelOpenTv = headView.findViewById(R.id.open_label_tv);
        labelIv = headView.findViewById(R.id.label_iv);
        TextView lookStrategyTv = headView.findViewById(R.id.look_strategy_tv);
        labelOpenTv.setOnClickListener((v) -> SpecialBenefitsActivity.start(TasksCentersActivity.this));
        // Opens the sign rule page from the loaded data, titled with the strategy text.
        lookStrategyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalWebActivity.start(TasksCentersActivity.this, "攻略说明", dataBean.getSignRule());
            }
        });

        // If the app's system notifications are on, the server toggles the sign-in reminder; if
        // they are off, a dialog is shown instead, and its right button (DIALOG_NOTICE in
        // onDialogRightClick) opens the system notification settings.
        btnOpenNotice.setOnClickListener((v) -> {
            if (NotificationManagerCompat.from(TasksCentersActivity.this).areNotificationsEnabled()) {
                postChangeRemind();
            } else {
                new NormalSelectDialog.Builder()
                        .setId(DIALOG_NOTICE)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("开启系统通知")
                        .setMessage("连续签到可获得额外积分奖励，开启通知不错过漏签提醒。")
                        .setOnLeftClickListener("取消", null)
                        .setOnRightClickListener("去开启", this)
                        .build().showDialog(getSupportFragmentManager());
            }
        });
        // Before today's sign-in it signs in; afterwards it shows the sign-in calendar dialog
        // (setSign true), but only once mlist has been loaded.
        welfareTv.setOnClickListener((v) -> {
            if (dataBean.getSignToday() != 1) {
                postSignIn();
            } else {
                if (mlist.size() > 0) {
                    SignInDialog signInDialog = new SignInDialog.Builder()
                            .setSign(true)
                            .setListData(mlist)
                            .build();
                    signInDialog.showDialog(getSupportFragmentManager());
                } else {
                    ToastUtils.showShortToast("加载数据中，请稍后再试~");
                }

            }

        });
        // Signs in only while today is unsigned; after that the button does nothing.
        flSigninBtn.setOnClickListener((v) -> {
            if (dataBean.getSignToday() != 1) {
                postSignIn();
            }
        });

        consumptionLl.setOnClickListener((v) -> ConsumeRecordActivity.start(TasksCentersActivity.this));
        // Passes the loaded member phone to MyLiveActivity, so it relies on dataBean having been
        // loaded.
        recommendLl.setOnClickListener((v) -> MyLiveActivity.start(TasksCentersActivity.this, dataBean.getMember_info().getPhone()));
        stockRightsLl.setOnClickListener((v) -> TasksIntegralActivity.start(TasksCentersActivity.this));
        stockCodeLl.setOnClickListener((v) -> InvitesFriendsActivity.start(TasksCentersActivity.this, inviteUrl));

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandlers.removeCallbacks(runnables);
    }

    /**
     * Loads the task-center data with a loading indicator, stores it in dataBean and renders it;
     * no failure callback is set here.
     */
    private void getData() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_task.api.php")
                .dataDeviceKeyParam("act", "index")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess((response) -> {
                    dataBean = HttpManager.getGson().fromJson(response.getString("data"), TasksCenterBean.class);
                    chageHeadView(dataBean);
                })
                .post();
    }

    /**
     * Renders a fresh TasksCenterBean into the header and list. It is reached from getData, so the
     * bean is also dataBean by this point, which changeRemindStatus relies on.
     */
    private void chageHeadView(TasksCenterBean bean) {

        changeRemindStatus();

        //签到
        if (bean.getSignToday() == 1) {
            welfareTv.setText("已签到");
            welfareTv.setTextColor(Utils.getColor(R.color.color_a1743c));
            welfareTv.setBackgroundResource(R.drawable.draw_welfare_bgs);
            tvSignin.setText("今日已签到");
            tvSigninBtn.setText("今日已签到");
            tvSigninBtn.setDrawableStart(null);
            flSigninBtn.setAlpha(0.7f);
            ivRightTitle.setVisibility(View.VISIBLE);
            ivRightTitle.setBackgroundResource(R.drawable.wode_yiqiandao);
            signRl.setVisibility(View.GONE);
        } else {
            welfareTv.setText("我要签到");
            welfareTv.setTextColor(Utils.getColor(R.color.color_804911));
            welfareTv.setBackgroundResource(R.drawable.draw_welfare_bg);
            tvSignin.setText("今日还未签到哦～");
            ivRightTitle.setVisibility(View.GONE);
            ivRightTitle.setBackgroundResource(R.drawable.renwu_qiandao);
            signRl.setVisibility(View.VISIBLE);
            // The day of the month is shown with two digits: 7 becomes "07", 15 stays "15".
            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            if (day > 9) {
                dayTv.setText(String.valueOf(day));
            } else {
                dayTv.setText("0" + day);
            }

        }

        mlist = bean.getSign();
        // prices is non-empty only right after postSignIn succeeds. Clearing it before
        // getAdListSign means later refreshes do not show the sign-in ad or dialog again.
        if (!TextUtils.isEmpty(prices)) {
            prices = "";
            getAdListSign();
        }

        // The day row is rebuilt from scratch on each refresh, and every day gets weight 1 so the
        // days share the width equally.
        llSignin.removeAllViews();
        for (TasksCenterBean.SignBean data : bean.getSign()) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_experiences, llSignin, false);
            llSignin.addView(v);
            ((LinearLayout.LayoutParams) v.getLayoutParams()).weight = 1;
            TextView tvExperience = v.findViewById(R.id.tv_experience);
            ImageView integralImage = v.findViewById(R.id.integral_image);
            TextView dayTv = v.findViewById(R.id.day_tv);
            ImageView dayImage = v.findViewById(R.id.day_image);
            RelativeLayout layoutRl = v.findViewById(R.id.layout_rl);
            RelativeLayout rlO = v.findViewById(R.id.rl_o);

            tvExperience.setText(String.format("+%s", data.getPrice()));
            dayTv.setText(data.getText());
            // A day whose text is "已签到" shows the check image instead of the text; "今日已签" keeps
            // the text in the highlight colour; every other text is shown in the normal colour.
            if (TextUtils.equals("今日已签", data.getText()) || TextUtils.equals("已签到", data.getText())) {
                if (TextUtils.equals("已签到", data.getText())) {
                    dayTv.setVisibility(View.GONE);
                    dayImage.setVisibility(View.VISIBLE);
                } else {
                    dayTv.setTextColor(ContextCompat.getColor(this, R.color.color_b3db84));
                    dayTv.setVisibility(View.VISIBLE);
                    dayImage.setVisibility(View.GONE);
                }
            } else {
                dayTv.setVisibility(View.VISIBLE);
                dayImage.setVisibility(View.GONE);
                dayTv.setTextColor(ContextCompat.getColor(this, R.color.main_tab_text_normal_color));
            }

            // Statuses 2 and 3 show the highlighted background and hide the reward; status 1 and
            // any other value use the gray background with the reward shown.
            if (data.getStatus() == 1) {
                rlO.setBackgroundResource(R.drawable.draw_center_task_gray);
                layoutRl.setVisibility(View.VISIBLE);
                tvExperience.setVisibility(View.VISIBLE);
            } else if (data.getStatus() == 2) {
                rlO.setBackgroundResource(R.drawable.draw_center_task);
                layoutRl.setVisibility(View.GONE);
                tvExperience.setVisibility(View.INVISIBLE);
            } else if (data.getStatus() == 3) {
                rlO.setBackgroundResource(R.drawable.draw_center_task);
                layoutRl.setVisibility(View.GONE);
                tvExperience.setVisibility(View.INVISIBLE);
            } else {
                rlO.setBackgroundResource(R.drawable.draw_center_task_gray);
                layoutRl.setVisibility(View.VISIBLE);
                tvExperience.setVisibility(View.VISIBLE);
            }
        }

        Glide.with(this)
                .load(bean.getMember_info().getHead_image())
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(taskHeadeImage);
        taskNickName.setText(bean.getMember_info().getNick_name());
        taskLevelTv.setText(String.valueOf(bean.getMember_info().getHelperLevel()));
        isHelper = bean.getMember_info().isHelper();

        // The level values are cast to int before display, so 12.8 is shown as 12.
        levlNumTv.setText("已拥有: " + (int) bean.getNow_levl_num());
        levelNumTv.setText("还需" + bean.getNeed_levl_num() + "成长值可升级");
        integralTv.setText((int) bean.getMember_info().getCredit() + "");

        SetLabelUtils.setTag(bean.getMember_info().getLevel(), labelIv);

        // Replaces the whole task list with the tasks from this response.
        mAdapter.setNewData(bean.getTaskList());

        //接收弹窗通知
        if (TextUtils.equals("msg", type) && open) {
            open = false;
            openDialog(false, bean.getMember_info().getHelperLevel() + 1, "");
        }

        // The listeners are set again on every refresh and capture this bean, so they act on the
        // latest member info: helpers get the upgrade dialog and others the benefits page.
        openTv.setOnClickListener(v -> {
            if (bean.getMember_info().isHelper()) {
                openDialog(false, bean.getMember_info().getHelperLevel() + 1, "");
            } else {
                SpecialBenefitsActivity.start(this);
            }
        });
        openIv.setOnClickListener(v -> openDialog(false, bean.getMember_info().getHelperLevel() + 1, ""));
    }

    /**
     * Asks the server to toggle the sign-in reminder, stores the returned remind flag in dataBean,
     * and updates the switch icon and toast from it (1 means on).
     */
    private void postChangeRemind() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_task.api.php")
                .dataDeviceKeyParam("act", "sign_remind")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess((response) -> {
                    dataBean.setRemind(response.getJSONObject("data").getInt("remind"));
                    changeRemindStatus();
                    if (dataBean.getRemind() == 1) {
                        ToastUtils.showShortImageToast(R.drawable.toast_task_success, "已开通签到提醒");
                    } else {
                        ToastUtils.showShortImageToast(R.drawable.toast_task_fail, "已取消签到提醒");
                    }
                })
                .post();
    }

    /**
     * Shows the on or off icon from dataBean's remind flag, so dataBean must already be loaded.
     */
    private void changeRemindStatus() {
        if (dataBean.getRemind() == 1) {
            btnOpenNotice.setDrawableEnd(R.drawable.signin_opened);
        } else {
            btnOpenNotice.setDrawableEnd(R.drawable.signin_closed);
        }
    }

    //签到
    private void postSignIn() {
        // On success the header is switched to the signed state at once. The returned price goes
        // into prices, and the getData that follows reaches chageHeadView, which sees prices set
        // and runs getAdListSign.
        HttpManager.builder()
                .loader(this)
                .url("/tx_task.api.php")
                .dataDeviceKeyParam("act", "sign_save")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess((response) -> {
                    ivRightTitle.setBackgroundResource(R.drawable.wode_yiqiandao);
                    tvSigninBtn.setText("今日已签到");
                    tvSigninBtn.setDrawableStart(null);
                    flSigninBtn.setAlpha(0.7f);
                    String price = response.getJSONObject("data").getString("price");
                    String sig_day = response.getJSONObject("data").getString("sign_day");

                    prices = price;

                    welfareTv.setText("已签到");
                    welfareTv.setTextColor(Utils.getColor(R.color.color_a1743c));

                    getData();
                })
                .onFailure(((code, msg) -> ToastUtils.showShortImageToast(R.drawable.toast_task_fail, "签到失败")))
                .post();
    }

    //领取
    private void postTaskFinish(String task_id) {
        // Claims a finished task's reward, shows the amount in SignInSucessDialog, and reloads the
        // data so the task's button reflects its new status.
        HttpManager.builder()
                .loader(this)
                .url("/tx_task.api.php")
                .dataDeviceKeyParam("act", "get_starfish")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("task_id", task_id)
                .onSuccess((response) -> {
                    int isVip = response.getJSONObject("data").getInt("is_vip");
                    String price = response.getJSONObject("data").getString("price");
                    String price_Vip = response.getJSONObject("data").getString("price_vip");

                    SignInSucessDialog signInSucessDialog = new SignInSucessDialog.Builder()
                            .setId(DIALOG_SIGNIN_SUCESS)
                            .setMessage(price)
                            .setCustomData(String.valueOf(0))
                            .build();
                    signInSucessDialog.showDialog(getSupportFragmentManager());
                    getData();
                })
                .onFailure(((code, msg) -> ToastUtils.showShortImageToast(R.drawable.toast_task_fail, "领取失败")))
                .post();
    }


    /**
     * Offers the announcements one at a time: each dialog moves mNoticePosition forward, and its
     * left button (handled in onDialogLeftClick) calls this method again for the next one. Once
     * the list is used up, the pre-stream screen opens. With two announcements, that is two
     * dialogs and then StreamBeforeActivity.
     */
    private void checkNoticeLiveInfo() {
        if (mNoticeList.size() > mNoticePosition) {
            NoticeLiveInfo noticeLiveInfo = mNoticeList.get(mNoticePosition);
            mNoticePosition++;
            new NormalSelectDialog.Builder()
                    .setId(ID_NOTICE_LIVE)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("直播预告")
                    .setMessage("您有一个" + noticeLiveInfo.getTime() + "的直播预告已经开始\n是否需要开启直播？")
                    .setOnLeftClickListener("暂不开启", this)
                    .setOnRightClickListener("现在直播", this)
                    .setCustomData(noticeLiveInfo.getLiveId())
                    .build().showDialog(getSupportFragmentManager());
        } else {
            StreamBeforeActivity.start(TasksCentersActivity.this);
        }
    }

    /**
     * Returns true only for a member who has passed identity verification (auth other than "0")
     * and has the anchor right (anchor other than "0"). Otherwise it routes by authStatus — "0" to
     * the empower screen, "1" to the under-review result, "3" to the failed result, anything else
     * to a toast — or shows the no-permission toast, and returns false.
     */
    private boolean checkAnchor() {
        if (dataBean == null || dataBean.getMember() == null) {
            return false;
        }
        if ("0".equals(dataBean.getMember().getAuth())) {
            String status = dataBean.getMember().getAuthStatus();
            if ("0".equals(status)) {
                EmpowerActivity.start(this);
            } else if ("1".equals(status)) {
                CertificationResultActivity.start(this, CertificationResultActivity.STATUS_EXAMINE);
            } else if ("3".equals(status)) {
                CertificationResultActivity.start(this, CertificationResultActivity.STATUS_EXAMINE_FAILURE);
            } else {
                ToastUtils.showShortToast("请先进行实名认证");
            }
            return false;
        }

        //主播资格
        if ("0".equals(dataBean.getMember().getAnchor())) {
            ToastUtils.showShortToast("无主播权限");
            return false;
        }

        return true;
    }

    //直播异常，恢复直播窗口
    final void checkResumeLiveInfo(ResumeLiveInfo resumeLiveInfo) {
        if (resumeLiveInfo != null && !TextUtils.isEmpty(resumeLiveInfo.getLiveId())) {
            new NormalSelectDialog.Builder()
                    .setId(ID_RESUME_LIVE)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("直播恢复")
                    .setMessage("系统检测到有一个非用户原因造成的直播中断，是否继续？")
                    .setOnLeftClickListener("取消", this)
                    .setOnRightClickListener("继续直播", this)
                    .setCustomData(resumeLiveInfo.getLiveId(), resumeLiveInfo.getHigh(), resumeLiveInfo.getLiveCover())
                    .build().showDialog(getSupportFragmentManager());
        } else {
            checkNoticeLiveInfo();
        }
    }

    @Override
    public void onDialogLeftClick(int id, String... params) {
        if (id == DIALOG_SIGNIN_OPEN_VIP){
            postSignIn();
        }else if (id == DIALOG_SIGNIN_TASK_FINISH){
            postTaskFinish(params[0]);
        }else if (id == ID_NOTICE_LIVE){
            checkNoticeLiveInfo();
        }else if (id == DIALOG_ADDRESS){
            AddressListActivity.startForResult(TasksCentersActivity.this, REQUEST_CODE_ADDRESS, AddressListActivity.TYPE_TASK, addressId);
        }

    }

    @Override
    public void onDialogRightClick(int id, String... params) {
        if (id == DIALOG_NOTICE) {
            Intent intent = new Intent();
            // API 26 and above take the package under the official extra key; API 21 to 25 use the
            // app_package and app_uid extras; older versions fall back to the app details page.
            if (Build.VERSION.SDK_INT >= 26) {
                //android 8.0引导
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            } else if (Build.VERSION.SDK_INT >= 21) {
                //android 5.0-7.0
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            } else {
                //其他
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            }
            // NEW_TASK is set so the settings screen opens in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (id == DIALOG_SIGNIN_OPEN_VIP) {
            if (SharedPreferencesUtils.isLogin()) {
                WomanZoneActivity.start(TasksCentersActivity.this);
            } else {
                LoginActivity.startForResult(TasksCentersActivity.this);
            }
        } else if (id == DIALOG_SIGNIN_TASK_FINISH) {
            if (SharedPreferencesUtils.isLogin()) {
                WomanZoneActivity.start(TasksCentersActivity.this);
            } else {
                LoginActivity.startForResult(TasksCentersActivity.this);
            }
        } else if (id == ID_RESUME_LIVE) { //继续直播

            // params follow setCustomData(liveId, high, cover) from checkResumeLiveInfo. params[1]
            // is the high value: "1" resumes in high mode with the cover.
            requestRuntimePermission(LiveUtils.LIVE_PERMISSIONS, () -> {
                if ("1".equals(params[1])) {
                    StreamActivity.startHighResume(this, params[0], params[2]);
                } else {
                    StreamActivity.startResume(this, params[0]);
                }
            });
        } else if (id == ID_NOTICE_LIVE) {
            requestRuntimePermission(LiveUtils.LIVE_PERMISSIONS, () -> StreamActivity.startHerald(this, params[0]));
        } else if (id == DIALOG_ADDRESS) {
            paySwitch(types);
        } else if (id == DIALOG_ADDRESS_CANCEL){
            AddressListActivity.startForResult(TasksCentersActivity.this, REQUEST_CODE_ADDRESS, AddressListActivity.TYPE_TASK, addressId);
        }
    }

    /**
     * Shows a contact card for an invited member; tapping the login name or WeChat id copies it to
     * the clipboard when it is not empty.
     */
    private void communityDialog(String nickName, String loginName, String wechatId, String headImage) {

        Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_community, null);

        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(dialogView);
        nickNameTv = dialog.findViewById(R.id.nick_name_tv);
        loginNameTv = dialog.findViewById(R.id.login_name_tv);
        wechatIdTv = dialog.findViewById(R.id.wechat_id_tv);
        dialogCommunityHeadeImage = dialog.findViewById(R.id.dialog_community_heade_image);


        nickNameTv.setText(nickName);
        loginNameTv.setText(loginName);
        wechatIdTv.setText(wechatId);
        Glide.with(this)
                .load(headImage)
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(dialogCommunityHeadeImage);

        dialog.show();

        loginNameTv.setOnClickListener((v) -> {
            if (!TextUtils.isEmpty(loginName)) {
                ClipboardUtils.copyToClipboard(TasksCentersActivity.this, loginName);
                ToastUtils.showShortToast("复制成功");
            }

        });

        wechatIdTv.setOnClickListener((v) -> {
            if (!TextUtils.isEmpty(wechatId)) {
                ClipboardUtils.copyToClipboard(TasksCentersActivity.this, wechatId);
                ToastUtils.showShortToast("复制成功");
            }
        });

    }


    /**
     * Builds the join (isJoin true) or upgrade dialog for the given level. The buy button stores
     * isJoin in types and starts the address check. The open button goes to the benefits page. The
     * two secondary buttons act on tag, but every caller in this class passes "", so they only
     * dismiss the dialog.
     */
    private void openDialog(boolean isJoin, int level, String tag) {

        Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_open, null);

        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(dialogView);

        thinkAgainTv = dialog.findViewById(R.id.think_again_tv);
        dialogBuyTv = dialog.findViewById(R.id.dialog_buy_tv);
        dialogTitleTv = dialog.findViewById(R.id.dialog_title_tv);
        dialogMessageTv = dialog.findViewById(R.id.dialog_message_tv);
        updateRl = dialog.findViewById(R.id.update_rl);
        openRls = dialog.findViewById(R.id.open_rl);
        dialogOpenTv = dialog.findViewById(R.id.dialog_open_tv);
        thinkOpenTv = dialog.findViewById(R.id.think_open_tv);

        // The dialog is shown before its texts are set; the views already exist once
        // setContentView has run.
        dialog.show();

        if (isJoin) {
            dialogTitleTv.setText("加入农业小助手团队");
            dialogMessageTv.setText("成功支付即可获得海量积分哦~");
            dialogBuyTv.setText("立即购买");
            updateRl.setVisibility(View.GONE);
            openRls.setVisibility(View.VISIBLE);
        } else {
            dialogTitleTv.setText("升级成为V" + level + "农业小助手");
            dialogMessageTv.setText("支付\u00a5600即可升级，享有更多收益");
            dialogBuyTv.setText("立即升级");
            updateRl.setVisibility(View.VISIBLE);
            openRls.setVisibility(View.GONE);
        }

        dialogBuyTv.setOnClickListener((v) -> {
            dialog.dismiss();
            types = isJoin;
            addressListRequests();
        });

        dialogOpenTv.setOnClickListener((v) -> {
            dialog.dismiss();
            SpecialBenefitsActivity.start(TasksCentersActivity.this);

        });
        thinkOpenTv.setOnClickListener((v) -> {
            switch (tag) {
                case "flSigninBtn":
                    ToastUtils.showShortToast("签到失败~");
                    break;
                case "mAdapter":
                    ToastUtils.showShortToast("领取失败~");
                    break;
                case "lookTeamRl":
                    TeamActivity.start(TasksCentersActivity.this);
                    break;
                case "btnInvite":
                    MainActivity.startSingle(this, 2);
                    break;
            }
            dialog.dismiss();
        });

        thinkAgainTv.setOnClickListener((v) -> {
            switch (tag) {
                case "flSigninBtn":
                    ToastUtils.showShortToast("签到失败~");
                    break;
                case "mAdapter":
                    ToastUtils.showShortToast("领取失败~");
                    break;
                case "lookTeamRl":
                    TeamActivity.start(TasksCentersActivity.this);
                    break;
                case "btnInvite":
                    MainActivity.startSingle(this, 2);
                    break;
            }
            dialog.dismiss();
        });


    }


    //邀请成员信息
    private void invitMember(String refer) {
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "inviteMember")
                .dataUserKeyParam("refer", refer)
                .onSuccess((response) -> {
                    InvitMemberBean invitMemberBean = HttpManager.getGson().fromJson(String.valueOf(response), InvitMemberBean.class);
                    communityDialog(invitMemberBean.getData().getNick_name(),
                            invitMemberBean.getData().getLogin_name(),
                            invitMemberBean.getData().getWx_num(),
                            invitMemberBean.getData().getHead_image());
                })
                .post();
    }


    //购买农业小助手
    private void famerhelper() {
        // WeChat payment for the helper order: the server's prepay result is copied field by field
        // into a PayReq and sent to the WeChat client. AdPay "2" is stored so that
        // onEventMainThread can tell this payment's result event apart from others.
        HttpManager.builder()
                .loader(this)
                .url("/pay/wxpay/index_famerhelper.php")
                .dataUserKeyParam("act", "payV3")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("address_id", addressId)
                .dataUserKeyParam("type", "2")
                .onSuccess((response) -> {
                    FamerHelperBean famerHelperBean = HttpManager.getGson().fromJson(String.valueOf(response), FamerHelperBean.class);
                    PayReq req = new PayReq();
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(TasksCentersActivity.this, "YOUR_WECHAT_APP_ID");
                    // 将该app注册到微信
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    // The request is sent only if the installed WeChat client reports a supported
                    // API level at or above a fixed threshold; otherwise a "not supported" toast
                    // is shown.
                    boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
                    if (isPaySupported) {
                        req.appId = famerHelperBean.getData().getPrepay_result().getAppid();
                        req.partnerId = famerHelperBean.getData().getPrepay_result().getPartnerid();
                        req.prepayId = famerHelperBean.getData().getPrepay_result().getPrepayid();
                        req.nonceStr = famerHelperBean.getData().getPrepay_result().getNoncestr();
                        req.timeStamp = String.valueOf(famerHelperBean.getData().getPrepay_result().getTimestamp());
                        req.packageValue = famerHelperBean.getData().getPrepay_result().getPackageX();
                        req.sign = famerHelperBean.getData().getPrepay_result().getSign();
                        ToastUtils.showShortToast(getString(R.string.pay_loading));
                        msgApi.sendReq(req);
                        SharedPreferencesUtils.setAdPay("2");
                    } else {
                        ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
                    }

                })
                .post();
    }

    /**
     * Message code the Alipay worker thread uses to hand its result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    // 支付宝支付
    private void postAliPay() {
        // Alipay payment: status 1 gives an order string that PayTask.pay handles on a new thread,
        // because that call blocks until the payment ends. Status 911 stores the login key and
        // opens the login screen. Any other status shows the server message.
        HttpManager.builder()
                .loader(this)
                .url("/pay/alipay/index_famerhelper.php")
                .dataUserKeyParam("act", "aliHelperPay")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", "2")
                .dataUserKeyParam("address_id", addressId)
                .onSuccess((response) -> {
                    Log.e("ssddfggh", "" + String.valueOf(response));
                    AliPayBean aliPayBean = HttpManager.getGson().fromJson(String.valueOf(response), AliPayBean.class);
                    if (aliPayBean.getStatus() == 1) {
                        String orderStr = aliPayBean.getData().getOrderStr();
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(TasksCentersActivity.this);
                                String result = alipay.pay(orderStr, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if (aliPayBean.getStatus() == 911) {
                        SharedPreferencesUtils.setKeyLogin("911");
                        LoginActivity.startForResult(TasksCentersActivity.this);
                    } else {
                        ToastUtils.showShortToast(response.getString("msg"));
                    }
                })
                .post();
    }

    /**
     * Receives the Alipay result on the main thread and turns it into a success or failure toast;
     * on success it also opens the payment success screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);

                    // 判断resultStatus 为"9000"则代表支付成功
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShortToast("支付成功");
                        PayResultSuccessActivity.start(TasksCentersActivity.this, false);
                    } else {
                        ToastUtils.showShortToast("支付失败");
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Makes sure the order has a shipping address before payment. If addressId is empty, the
     * default address is chosen, and the last one marked default wins if there are several. A
     * non-empty addressId is left unchanged. With an address it moves on to paySwitch; with none,
     * or with an empty list, the user is asked to add one (DIALOG_ADDRESS_CANCEL).
     */
    private void addressListRequests() {
        HttpManager.builder()
                .url("/dataAuth.api.php")
                .loader(this)
                .dataUserKeyParam("act", "address_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<List<Address>>() {
                    @Override
                    public void onSuccess(List<Address> response, String msg) {
                        if (response.size() > 0) {
                            if (TextUtils.isEmpty(addressId)) {
                                for (int a = 0; a < response.size(); a++) {
                                    if (response.get(a).isDefault()) {
                                        addressId = response.get(a).getId();
                                    }
                                }
                            } else {
                                for (int a = 0; a < response.size(); a++) {
                                    if (TextUtils.equals(addressId, response.get(a).getId())) {
                                        //有值
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(addressId)){
                                paySwitch(types);
                            }else {
                                NormalSelectDialog.Builder builder = new NormalSelectDialog.Builder()
                                        .setId(DIALOG_ADDRESS_CANCEL)
                                        .setTitle("开通农业小助手，有好礼相赠哦！快去完善收货地址吧~")
                                        .setOnLeftClickListener("取消", null)
                                        .setOnRightClickListener("去修改", TasksCentersActivity.this);
                                builder.build().showDialog(getSupportFragmentManager());
                            }
                        } else {
                            NormalSelectDialog.Builder builder = new NormalSelectDialog.Builder()
                                    .setId(DIALOG_ADDRESS_CANCEL)
                                    .setTitle("开通农业小助手，有好礼相赠哦！快去完善收货地址吧~")
                                    .setOnLeftClickListener("取消", null)
                                    .setOnRightClickListener("去修改", TasksCentersActivity.this);
                            builder.build().showDialog(getSupportFragmentManager());
                        }
                    }
                })
                .post();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("key_address")) {
                addressId = data.getStringExtra("key_address");
            } else if (data.hasExtra("key_address_list")) {
                ArrayList<String> list = data.getStringArrayListExtra("key_address_list");
                if (!TextUtils.isEmpty(addressId) && !list.contains(addressId)) {
                    addressId = "";
                }
            }
            addressListRequests();
        } else if (requestCode == REQUEST_CODE_BANK) {
            paySwitchs();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent msg) {
        if ("pay_result_ok".equals(msg.getMsg())) {
            if (TextUtils.equals("2", SharedPreferencesUtils.getAdPay())) {
                PayResultSuccessActivity.start(this, false);
            }
        } else if ("pay_result_err".equals(msg.getMsg())) {

        } else if ("pay_result_cancel".equals(msg.getMsg())) {

        }
    }

    /**
     * Bottom sheet for choosing how to pay: the amount is 1860 for joining and 600 for upgrading.
     * Each method is shown only if the server switch enables it, and the confirm button starts the
     * chosen payment.
     */
    private void payDialog(boolean isJoin) {

        Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(dialogView);
        imgClosed = dialog.findViewById(R.id.img_closed);
        tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvMoney = dialog.findViewById(R.id.tv_money);

        ImageView iv_wechat_check = dialog.findViewById(R.id.iv_wechat_check);
        ImageView iv_alipay_check = dialog.findViewById(R.id.iv_alipay_check);
        ImageView iv_bank_card = dialog.findViewById(R.id.iv_bank_card);
        LinearLayout ll_wechat = dialog.findViewById(R.id.ll_wechat);
        View wechat_v = dialog.findViewById(R.id.wechat_v);
        LinearLayout ll_alipay = dialog.findViewById(R.id.ll_alipay);
        View alipay_v = dialog.findViewById(R.id.alipay_v);
        LinearLayout ll_bank_card = dialog.findViewById(R.id.ll_bank_card);
        tvTitlePay = dialog.findViewById(R.id.tv_title_pay);
        tvBankCard = dialog.findViewById(R.id.tv_bank_card);

        dialog.show();

        if (isJoin) {
            tvMoney.setText("1860");
        } else {
            tvMoney.setText("600");
        }

        if (responseBean != null && responseBean.getData() != null) {
            if (responseBean.getData().getWechat().isStatus()) {
                ll_wechat.setVisibility(View.VISIBLE);
                wechat_v.setVisibility(View.VISIBLE);
            } else {
                ll_wechat.setVisibility(View.GONE);
                wechat_v.setVisibility(View.GONE);
            }

            if (responseBean.getData().getAli().isStatus()) {
                ll_alipay.setVisibility(View.VISIBLE);
                alipay_v.setVisibility(View.VISIBLE);
            } else {
                ll_alipay.setVisibility(View.GONE);
                alipay_v.setVisibility(View.GONE);
            }

            if (responseBean.getData().getBank().isStatus()) {
                ll_bank_card.setVisibility(View.VISIBLE);
                if (responseBean.getData().getBank().getBanklist().size() > 0) {
                    tvTitlePay.setVisibility(View.VISIBLE);
                    String accountNumber = "";
                    if (!TextUtils.isEmpty(responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show())) {
                        accountNumber = responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show();
                    }
                    // Only the last four digits of the card number are shown: "6222****1234" gives
                    // "Bank(1234)". A number shorter than four characters shows the bank name
                    // alone.
                    if (accountNumber.length() >= 4) {
                        accountNumber = accountNumber.substring(accountNumber.length() - 4);
                    } else {
                        accountNumber = "";
                    }

                    if (!TextUtils.isEmpty(accountNumber)) {
                        String bank = responseBean.getData().getBank().getBanklist().get(0).getBank() + "(" + accountNumber + ")";
                        tvBankCard.setText(bank);
                    } else {
                        tvBankCard.setText(responseBean.getData().getBank().getBanklist().get(0).getBank());
                    }
                    phones = responseBean.getData().getBank().getBanklist().get(0).getMobile();
                } else {
                    tvTitlePay.setVisibility(View.GONE);
                    tvBankCard.setText("银行卡支付");
                }
            } else {
                ll_bank_card.setVisibility(View.GONE);
            }

            // Preselects WeChat if enabled, else Alipay, else bank card. If no method is enabled,
            // payType keeps its previous value.
            if (responseBean.getData().getWechat().isStatus()) {
                payType = 0;
                iv_wechat_check.setImageResource(R.drawable.coupon_selected);
                iv_alipay_check.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                iv_bank_card.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!responseBean.getData().getWechat().isStatus() && responseBean.getData().getAli().isStatus()) {
                payType = 1;
                iv_alipay_check.setImageResource(R.drawable.coupon_selected);
                iv_wechat_check.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                iv_bank_card.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!responseBean.getData().getWechat().isStatus() && !responseBean.getData().getAli().isStatus() && responseBean.getData().getBank().isStatus()) {
                payType = 3;
                iv_bank_card.setImageResource(R.drawable.coupon_selected);
                iv_wechat_check.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                iv_alipay_check.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                if (responseBean.getData().getBank().getBanklist().size() > 0) {
                    tvConfirm.setText("立即支付");
                } else {
                    tvConfirm.setText("立即添加银行卡");
                }
            }
        }


        dialog.findViewById(R.id.ll_wechat).setOnClickListener(v -> {
            payType = 0;
            iv_wechat_check.setImageResource(R.drawable.coupon_selected);
            iv_alipay_check.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            iv_bank_card.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            tvConfirm.setText("立即支付");
        });

        dialog.findViewById(R.id.ll_alipay).setOnClickListener(v -> {
            payType = 1;
            iv_alipay_check.setImageResource(R.drawable.coupon_selected);
            iv_wechat_check.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            iv_bank_card.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            tvConfirm.setText("立即支付");
        });
        dialog.findViewById(R.id.ll_bank_card).setOnClickListener(v -> {
            payType = 3;
            iv_bank_card.setImageResource(R.drawable.coupon_selected);
            iv_wechat_check.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            iv_alipay_check.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                tvConfirm.setText("立即支付");
            } else {
                tvConfirm.setText("立即添加银行卡");
            }
        });

        // Tapping the selected-card row also selects bank payment and opens the card picker with
        // the current card list.
        tvTitlePay.setOnClickListener(v -> {
            payType = 3;
            iv_bank_card.setImageResource(R.drawable.coupon_selected);
            iv_wechat_check.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            iv_alipay_check.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                tvConfirm.setText("立即支付");
            } else {
                tvConfirm.setText("立即添加银行卡");
            }
            selectCardPayDialog.selectCardPayDialog(responseBean.getData().getBank(), this);
        });
        imgClosed.setOnClickListener(v -> {
            dialog.dismiss();
        });


        tvConfirm.setOnClickListener(v -> {
            // Ignores a second tap within 2000 ms so that a single order is not submitted twice.
            if (ButtonUtils.isFastDoubleClick(-1, 2000)) {
                return;
            }

            if (payType == 0) {
                famerhelper();
            } else if (payType == 1) {
                postAliPay();
            } else if (payType == 3) {
                // For bank payment the button text shows whether a card exists: with the add-card
                // text it opens card verification, otherwise it starts the SMS bind-pay dialog for
                // the selected card's phone.
                if(TextUtils.equals("立即添加银行卡", tvConfirm.getText().toString())){
                    VerifyBankCardNewActivity.startForResult(this, REQUEST_CODE_BANK);
                }else {
                    hlbAvanceBindPayDialog(phones);
                }
            }
        });

    }

    private void paySwitch(boolean isJoin) {
        // Loads the payment switches for goods 908, preselects the first bank card and records its
        // id in bankId, then opens payDialog. It passes types, which is also what every caller
        // gives as isJoin.
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", "908")
                .onSuccess((response) -> {
                    PaySwitchBean bean = HttpManager.getGson().fromJson(String.valueOf(response), PaySwitchBean.class);
                    responseBean = bean;
                    if (responseBean != null && responseBean.getData() != null) {
                        if (responseBean.getData().getBank().isStatus()) {
                            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                                responseBean.getData().getBank().getBanklist().get(0).setSelect(true);
                                bankId = responseBean.getData().getBank().getBanklist().get(0).getCard_id();
                            }
                        }
                    }
                    payDialog(types);
                })
                .post();
    }

    private void paySwitchs() {
        // Reloads the payment switches after a card is added and updates the pay dialog that is
        // already open. With cards, the first card becomes the selection; with none, the picker
        // closes and the button asks for a card again. Either way the picker gets the new list.
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", "908")
                .onSuccess((response) -> {
                    PaySwitchBean bean = HttpManager.getGson().fromJson(String.valueOf(response), PaySwitchBean.class);
                    responseBean = bean;
                    if (responseBean != null && responseBean.getData() != null) {
                        if (responseBean.getData().getBank().isStatus()) {
                            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                                responseBean.getData().getBank().getBanklist().get(0).setSelect(true);
                                bankId = responseBean.getData().getBank().getBanklist().get(0).getCard_id();
                                String accountNumber = responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show();
                                if (accountNumber != null && accountNumber.length() >= 4) {
                                    accountNumber = accountNumber.substring(accountNumber.length() - 4);
                                } else {
                                    accountNumber = "";
                                }

                                if (!TextUtils.isEmpty(accountNumber)) {
                                    String bank = responseBean.getData().getBank().getBanklist().get(0).getBank() + "(" + accountNumber + ")";
                                    tvBankCard.setText(bank);
                                } else {
                                    tvBankCard.setText(responseBean.getData().getBank().getBanklist().get(0).getBank());
                                }
                                phones = responseBean.getData().getBank().getBanklist().get(0).getMobile();
                                tvConfirm.setText("立即支付");
                                tvTitlePay.setVisibility(View.VISIBLE);
                            } else {
                                selectCardPayDialog.dismissDialog();
                                tvConfirm.setText("立即添加银行卡");
                                tvBankCard.setText("银行卡支付");
                                tvTitlePay.setVisibility(View.GONE);
                            }

                            selectCardPayDialog.setRefresh(responseBean.getData().getBank().getBanklist());
                        }
                    }

                })
                .post();
    }


    // 汇利宝高级账户绑卡（签约）
    private void hlbAvanceBindPayDialog(String phone) {
        //高级版
        payPassDialog = new PayPassDialog(this, R.style.dialog_pay_theme);
        payPassDialog.setAlertDialog(false)
                .setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f)
                .setOutColse(false)
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);

        payPassDialog.getPayViewPass()
                .setHintText("短信验证")
                .setForgetText("密码忘记?")
                .setPhoneText(phone)
                .setForgetColor(getResources().getColor(R.color.colorAccent))
                .setForgetSize(16)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        //输入完成
                        hlbBindPay(passContent);
                    }

                    @Override
                    public void onPayClose() {
                        payPassDialog.dismiss();
                        mHandlers.removeCallbacks(runnables);
                    }

                    @Override
                    public void onPayForget() {
                        payPassDialog.dismiss();
                        ToastUtils.showShortToast("忘记密码:");
                    }

                    //开始计时
                    @Override
                    public void onStarTime() {
                        startCountdown();
                        hlbSendBindSms();
                    }

                    @Override
                    public void onStarInit() {
                        startCountdown();
                    }
                });
        payPassDialog.getPayViewPass().setStarTime();

        // A leftover order_no from an earlier attempt for the same card and address is reused and
        // only its SMS is re-sent. Otherwise a new bind order is created, and
        // hlbAvanceBindPayHelper stores its number for the later hlbBindPay call.
        if (!TextUtils.isEmpty(order_no) && TextUtils.equals(orderBankId, bankId) && TextUtils.equals(orderAddressId, addressId)) {
            hlbSendBindSms();
        } else {
            hlbAvanceBindPayHelper();
        }


    }

    @Override
    public void onSelectCardActClick(String cardText, String cardId, String acountNumber) {
        tvConfirm.setText("立即支付");
        tvTitlePay.setVisibility(View.VISIBLE);
        bankId = cardId;
        tvBankCard.setText(cardText);
        phones = acountNumber;
        selectCardPayDialog.dismissDialog();
    }

    @Override
    public void onAddCardActClick() {
        selectCardPayDialog.dismissDialog();
        VerifyBankCardNewActivity.startForResult(this, REQUEST_CODE_BANK);
    }


    /**
     * Drives the SMS resend countdown; onDestroy and onPayClose remove its callbacks.
     */
    private Handler mHandlers = new Handler();


    /**
     * One countdown tick: while seconds remain, it shows the value, subtracts one and schedules
     * itself a second later. Starting from 60, it shows 60 down to 1 and then re-enables
     * resending.
     */
    private Runnable runnables = new Runnable() {
        @Override
        public void run() {
            if (mSeconds > 0) {
                payPassDialog.getPayViewPass().setTimeText(getString(R.string.null_tv, mSeconds));
                mSeconds--;
                mHandlers.postDelayed(this, 1000);

            } else {
                setRetry();
            }
        }
    };

    /**
     * Any pending tick is removed before posting, so a restart never leaves two chains running,
     * which would count down twice as fast.
     */
    private void startCountdown() {
        mSeconds = 60;
        payPassDialog.getPayViewPass().setClickables(false);
        mHandlers.removeCallbacks(runnables);
        mHandlers.post(runnables);
    }

    /**
     * Drives the header timer that hides rlz.
     */
    private Handler handler = new Handler();
    private int second;

    /**
     * With second at 3, ticks run at about 0, 1, 2 and 3 seconds, and the last one hides rlz.
     */
    private void startCountdowns() {
        second = 3;
        handler.post(runnable);
    }

    /**
     * 计时的方法
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (second > 0) {
                second--;
                handler.postDelayed(this, 1000);
            } else {
                handler.removeCallbacks(runnable);
                rlz.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Makes the resend action tappable again and sets its text to the resend label.
     */
    private void setRetry() {
        payPassDialog.getPayViewPass().setClickables(true);
        payPassDialog.getPayViewPass().setTimeText("重新发送");

    }


    /**
     * Bind-pay order number shared by the SMS resend and hlbBindPay. Empty means no order yet, and
     * the next pay dialog then creates one. It is cleared when an SMS resend fails, hlbBindPay
     * succeeds or hlbBindPay fails with code 3.
     */
    private String order_no = "";
    /**
     * Card and address the current order_no was created for; the reuse check compares them with
     * bankId and addressId.
     */
    private String orderBankId;
    private String orderAddressId;

    // 是否已申请汇利宝到帐卡（签约）
    private void hlbAvanceBindPayHelper() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbAvanceBindPayHelper")
                .dataUserKeyParam("bank_id", bankId)
                .dataUserKeyParam("address_id", addressId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", "2")
                .onSuccess((response) -> {
                    HlbAvanceBindPayBeans responseBean = HttpManager.getGson().fromJson(String.valueOf(response), HlbAvanceBindPayBeans.class);
                    ToastUtils.showShortToast(responseBean.getData().getPrepay_result().getMsg());
                    order_no = responseBean.getData().getPrepay_result().getOrder_no();
                    orderBankId = bankId;
                    orderAddressId = addressId;

                })
                .onFailure((data, code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                })
                .post();
    }

    // 重发短信
    private void hlbSendBindSms() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbSendBindSms")
                .dataUserKeyParam("order_no", order_no)
                .onSuccess((response) -> {
                    HlbAvanceBindPayBean responseBean = HttpManager.getGson().fromJson(String.valueOf(response), HlbAvanceBindPayBean.class);
                    ToastUtils.showShortToast(responseBean.getData().getMsg());
                })
                .onFailure((data, code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                    order_no = "";
                })
                .post();
    }

    // 绑卡支付
    private void hlbBindPay(String code) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbBindPay")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", code)
                .dataUserKeyParam("order_no", order_no)
                .dataUserKeyParam("pay_type", "2")
                .onSuccess((response) -> {
                    HlbBindPayBean responseBean = HttpManager.getGson().fromJson(String.valueOf(response), HlbBindPayBean.class);
                    order_no = "";
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                    ToastUtils.showShortToast("支付成功");
                    PayResultSuccessActivity.start(this, false);
                })
                .onFailure((data, msg) -> {
                    ToastUtils.showShortToast(msg);
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                    if (data == 3) {
                        order_no = "";
                    }
                })
                .post();
    }

    /**
     * Reward price from the last successful sign-in. A non-empty value tells the next
     * chageHeadView to run getAdListSign, and chageHeadView clears it when it does.
     */
    private String prices = "";

    private FrameLayout mAdContainer;


    private void loadInterstitialAd() {

    }

    private void loadRewardVideoAd(String positions) {

    }
}
