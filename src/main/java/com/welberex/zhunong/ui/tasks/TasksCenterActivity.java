/*
 * Task-center screen. It loads the member's task summary and shows it in a header above a
 * RecyclerView of tasks. From there it handles daily sign-in, reminder toggling, reward claims and
 * jumps to other screens. It also runs the paid join or upgrade flow for the helper membership: a
 * choice dialog, a shipping-address check, a payment-options request, then WeChat Pay, Alipay or a
 * bound bank card confirmed by SMS code. getData runs on every onResume and rebuilds the header
 * through chageHeadView, which also refreshes dataBean for later click handlers. Fields such as
 * addressId, types, bankId, phones and order_no carry state between the asynchronous payment
 * steps, and dialog ids route the BaseDialog button callbacks.
 */
package com.welberex.zhunong.ui.tasks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.welberex.zhunong.bean.task.TaskItem;
import com.welberex.zhunong.bean.tasks.FamerHelperBean;
import com.welberex.zhunong.bean.tasks.InvitMemberBean;
import com.welberex.zhunong.bean.tasks.OpenHelperBean;
import com.welberex.zhunong.bean.tasks.TasksCenterBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.SelectCardPayDialog;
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
import com.welberex.zhunong.ui.my.PersonalInfoActivity;
import com.welberex.zhunong.ui.my.bank.VerifyBankCardNewActivity;
import com.welberex.zhunong.ui.shop.AddressListActivity;
import com.welberex.zhunong.ui.shop.balance.SpecialBenefitsActivity;
import com.welberex.zhunong.ui.streamer.StreamBeforeActivity;
import com.welberex.zhunong.ui.task.HotGoodsActivity;
import com.welberex.zhunong.ui.task.TaskRecordActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.ui.womanzone.WomanZoneActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.ClipboardUtils;
import com.welberex.zhunong.utils.LiveUtils;
import com.welberex.zhunong.utils.NumberUtils;
import com.welberex.zhunong.utils.PayResult;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.CarouselViewNews;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the BaseDialog button callbacks, so the NormalSelectDialog instances built here can
 * report clicks by id. It also implements the card-select callbacks, so SelectCardPayDialog can
 * report a picked card or a request to add one.
 */
public class TasksCenterActivity extends BaseActivity implements BaseDialog.OnDialogRightClickListener, BaseDialog.OnDialogLeftClickListener, SelectCardPayDialog.OnSelectCardListener, SelectCardPayDialog.OnAddCardListener {

    /**
     * Dialog ids passed to the dialog builders; onDialogLeftClick and onDialogRightClick compare
     * the id they receive against these to decide what a button press does.
     */
    private final int DIALOG_VIP = 100;
    private final int DIALOG_SIGNIN_SUCESS = 101;
    /**
     * Ids for the live-broadcast dialogs, routed through the same click callbacks as the other
     * dialog ids.
     */
    private static final int ID_NOTICE_LIVE = 1639;
    private static final int ID_RESUME_LIVE = 1638;
    private final int DIALOG_NOTICE = 102;
    private final int DIALOG_SIGNIN_OPEN_VIP = 103;
    private final int DIALOG_SIGNIN_TASK_FINISH = 104;
    private final int DIALOG_ADDRESS = 105;
    private final int DIALOG_ADDRESS_CANCEL = 106;
    /**
     * The what value of the Message posted by the Alipay worker thread, so mHandler can recognise
     * the payment result among other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    /**
     * Guards the automatic upgrade dialog for type "msg", so it appears once per activity instance
     * even though chageHeadView runs on every resume.
     */
    private boolean open = true;
    /**
     * Latest task summary from getData. It is null until the first response arrives, and most
     * header click handlers read it.
     */
    private TasksCenterBean dataBean;
    private FrameLayout mAdContainer;
    private TasksCenterAdapter mAdapter;
    /**
     * Request code for the address list; onActivityResult uses it to resume the payment flow with
     * the chosen address.
     */
    private final static int REQUEST_CODE_ADDRESS = 837;
    /**
     * Request code for adding a bank card; when it comes back, with any result code, paySwitchs
     * refreshes the card list shown in the open pay dialog.
     */
    private final static int REQUEST_CODE_BANK = 880;
    /**
     * Scheduled-live notices fetched for task 15, plus the index of the next one to offer;
     * checkNoticeLiveInfo walks them one dialog at a time.
     */
    List<NoticeLiveInfo> mNoticeList;
    int mNoticePosition;
    /**
     * The value "msg" makes chageHeadView open the upgrade dialog once. The field is null when the
     * launch extra is missing, and TextUtils.equals then treats it as no match.
     */
    private String type = "";   //card==首页点击到任务
    /**
     * Invitation page address, built once when the activity object is created from the uid stored
     * at that moment; tapping welfareTv opens it.
     */
    private String inviteUrl = "https://api.app.example/webView.api.php?act=v2_starfish_invitation_new&member_id=" + SharedPreferencesUtils.getUid();
    /**
     * Shipping address id for the helper order. Empty means none has been chosen yet, and
     * addressListRequests then falls back to the default address.
     */
    private String addressId = "";

    /**
     * Starts the screen with an empty type, so the back actions simply finish it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TasksCenterActivity.class);
        intent.putExtra("type", "");
        context.startActivity(intent);
    }

    /**
     * A type of "card" makes both back actions open the main screen on tab 0 before finishing. A
     * type of "msg" opens the upgrade dialog after the first data load.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, TasksCenterActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so callers can pass a non-Activity context, such as the
     * application context.
     */
    public static void startNew(Context context) {
        Intent intent = new Intent(context, TasksCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "");
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.activity_open_rl)
    RelativeLayout activityOpenRl;
    @BindView(R.id.activity_open_iv)
    ImageView activityOpenIv;
    @BindView(R.id.immediately_tv)
    TextView immediatelyTv;
    @BindView(R.id.opens_tv)
    TextView opensTv;

    /**
     * Handles the bound title and banner views. The rules link reads dataBean, and the
     * join/upgrade entry reads both dataBean and isHelper, so both depend on getData having
     * returned at least once.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_right_title, R.id.farm_entrance_image,R.id.immediately_ll,R.id.activity_open_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_right_title:
                NormalWebActivity.start(this, "攻略说明", dataBean.getSignRule());
                break;
            case R.id.farm_entrance_image:
                ToastUtils.showShortToast("久久农场~");
                break;
            case R.id.iv_title_left:
                if (TextUtils.equals("card", type)) {
                    MainActivity.startSingle(this, 0);
                }
                finish();
                break;
            case R.id.immediately_ll:
                // Helpers get the upgrade dialog for the next level, e.g. helper level 2 shows the
                // V3 title; other members get the join dialog. The level argument is used only in
                // the upgrade title.
                if (isHelper) {
                    openDialog(false, dataBean.getMember_info().getHelperLevel() + 1, "");
                } else {
                    openDialog(true, dataBean.getMember_info().getHelperLevel() + 1, "");
                }
                break;
            case R.id.activity_open_iv:
                SpecialBenefitsActivity.start(this);
                break;
        }
    }

    /**
     * Follows the same rule as the title back button; super is not called, so finish is the only
     * step that closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.equals("card", type)) {
            MainActivity.startSingle(this, 0);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tasks_center;
    }

    @Override
    protected void initData(Bundle intent, Bundle savedInstanceState) {
        super.initData(intent, savedInstanceState);
        type = intent.getString("type");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        // The title bar sits under the status bar. Top padding pushes its content down, and its
        // height becomes the status-bar height plus 42dp. The background starts fully transparent.
        int statusBarSize = ScreenUtils.getStatusBarSize(this);
        flTitle.setPadding(0, statusBarSize, 0, 0);
        flTitle.getLayoutParams().height = statusBarSize + ScreenUtils.dp2px(this, 42);
        // mutate gives this view its own drawable state, so the alpha changes here and in the
        // scroll listener do not affect other users of the same background resource.
        flTitle.getBackground().mutate().setAlpha(0);
        EventBus.getDefault().register(this);
        selectCardPayDialog = new SelectCardPayDialog();
        selectCardPayDialog.OnSelectCardListener(this);
        selectCardPayDialog.OnAddCardListener(this);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TasksCenterAdapter();
        rlv.setAdapter(mAdapter);
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fades the title background in as the list scrolls. While the offset is under 123
                // px, alpha is offset×2 and the texts and back icon stay white; e.g. 60 px gives
                // alpha 120 of 255. From 123 px on, the bar is opaque, with dark text and a dark
                // back icon.
                if (recyclerView.computeVerticalScrollOffset() < 123) {
                    flTitle.getBackground().mutate().setAlpha(recyclerView.computeVerticalScrollOffset() * 2);
                    tvTitle.setTextColor(Color.WHITE);
                    tvRightTitle.setTextColor(Color.WHITE);
                    ivTitleLeft.setImageResource(R.drawable.title_back_whtie);
                } else {
                    flTitle.getBackground().mutate().setAlpha(255);
                    tvTitle.setTextColor(0xff404040);
                    tvRightTitle.setTextColor(0xff404040);
                    ivTitleLeft.setImageResource(R.drawable.title_back);
                }
            }
        });

        // The header must exist before any data arrives, because chageHeadView writes into the
        // views that addHeadView looks up.
        addHeadView();
        // Task button: status 1 claims the reward, status 2 jumps to the screen for the task id,
        // and other statuses do nothing. The id must be a numeric string because it is parsed with
        // Integer.parseInt.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn) {
                TaskItem item = mAdapter.getData().get(position);
                if (item.getStatus() == 1) {
                    //领取
                    postTaskFinish(item.getId());
                } else if (item.getStatus() == 2) {
                    //跳转
                    switch (Integer.parseInt(item.getId())) {
                        // Ids 3 and 9 open main tab 0 and then post LiveEvent("live") to EventBus
                        // subscribers.
                        case 3:
                            MainActivity.startSingle(this, 0);
                            //去直播
                            EventBus.getDefault().post(new LiveEvent("live"));
                            break;
                        case 4:
                            MainActivity.startSingle(this, 0);
                            break;
                        case 5:
                            // This task requires login; without it, the login screen is started
                            // for a result instead.
                            if (SharedPreferencesUtils.isLogin()) {
                                WomanZoneActivity.start(this);
                            } else {
                                LoginActivity.startForResult(this);
                            }
                            break;
                        case 6:
                        case 17:
                            //热销产品
                            HotGoodsActivity.start(this);
                            break;
                        case 7:
                            //完善个人信息
                            PersonalInfoActivity.start(this);
                            break;
                        case 8:
                            MallSortListActivity.start(this, null);
                            break;
                        case 9:
                            MainActivity.startSingle(this, 0);
                            EventBus.getDefault().post(new LiveEvent("live"));
                            break;
                        case 10:
                            HbShopActivity.start(this, "");
                            break;
                        case 11:
                            MainActivity.startSingle(this, 0);
                            break;
                        case 14:
                            MainActivity.startSingle(this, 1);
                            break;
                        case 15:
                            // Starting a live requires real-name authentication and anchor rights,
                            // as checked by checkAnchor. The server's list of scheduled lives is
                            // then offered one by one before the pre-stream screen opens.
                            if (checkAnchor()) {
                                HttpManager.builder()
                                        .loader(this)
                                        .url("/live.api.php")
                                        .dataUserKeyParam("act", "check_live_status")
                                        .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                                        .onSuccess(new SuccessBeanCallback<List<NoticeLiveInfo>>() {
                                            @Override
                                            public void onSuccess(List<NoticeLiveInfo> list, String msg) {
                                                mNoticeList = list;
                                                mNoticePosition = 0;
                                                checkNoticeLiveInfo();
                                            }
                                        })
                                        .post();
                            }
                            break;
                    }
                }
            }
        });
        getAdList();
    }

    /**
     * Requests the ad positions and keeps the status of the last entry whose position is rwzx.
     * Only status "2" calls loadInterstitialAd; with no matching entry the status stays empty and
     * nothing happens.
     */
    private void getAdList() {
        HttpManager.builder()
                .url("/yo/ad.php")
                .dataDeviceKeyParam("act", "getAdList")
                .dataDeviceKeyParam("positions", "rwzx")
                .dataDeviceKeyParam("device", "1")
                .onSuccess(o -> {
                    GetAdListBean adListBean = HttpManager.getGson().fromJson(String.valueOf(o), GetAdListBean.class);
                    String status = "";
                    for (int i = 0; i < adListBean.getData().size(); i++) {
                        if (TextUtils.equals("rwzx", adListBean.getData().get(i).getPosition())) {
                            status = adListBean.getData().get(i).getStatus();
                        }
                    }
                    if (!TextUtils.isEmpty(status)) {
                        if (TextUtils.equals("2", status)) {
                            loadInterstitialAd();
                        }
                    }
                })
                .post();
    }

    /**
     * Header views looked up in addHeadView and filled by chageHeadView on every data load.
     */
    LinearLayout welfareLl, tasksCodeLl, consumptionLl, informationRl, recommendLl, stockRightsLl, stockCodeLl;
    private ImageView openTv, openIv, vLogoIv, taskSunImage;
    TextView welfareTv;
    private TextView nameStockTv, numStockTv, taskNickName, sunNum, taskLevelTv, dataTv, exchangeTv, dialogBuyTv, dialogTitleTv, thinkAgainTv, dialogOpenTv, dialogMessageTv, thinkOpenTv;
    private ProgressBar helpPb;
    RelativeLayout helpLevelRl, generalRl, openRl, lookTeamRl, myIntegralRl, myInviteRl;
    private RelativeLayout updateRl, openRls, rl_t;
    CircleImageView taskHeadeImage;
    private CarouselViewNews carouselViewNews;
    /**
     * Copy of member_info.isHelper from the last load, read by the immediately_ll click.
     */
    private boolean isHelper;
    private boolean color = true;
    /**
     * At 1000 ms, welfareTv changes colour once per second.
     */
    private int TIME = 1000;  //文字闪烁间隔
    /**
     * News titles and icons for the carousel, cleared and refilled on each load.
     */
    private ArrayList<OpenHelperBean> listString = new ArrayList<>();
    // 福利文字在白色与金色之间交替闪烁
    Handler handler = new Handler();
    /**
     * Reschedules itself before changing the colour, so the blinking continues even when
     * setTextColor throws and the exception is caught. The chain runs until onDestroy removes the
     * callback.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                handler.postDelayed(this, TIME);
                if (color) {
                    color = false;
                    welfareTv.setTextColor(Utils.getColor(R.color.white));
                } else {
                    color = true;
                    welfareTv.setTextColor(Utils.getColor(R.color.color_FF804911));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Views of the referrer dialog, reassigned each time communityDialog builds a new dialog.
     */
    private TextDrawable shareUrlTv;
    private TextView nickNameTv;
    private TextDrawable loginNameTv, wechatIdTv;
    private ImageView dialogCommunityHeadeImage;
    /**
     * Selected payment method in payDialog: 0 is WeChat Pay, 1 is Alipay and 3 is bank card. The
     * confirm button dispatches on this value.
     */
    private int payType;
    /**
     * Payment options from the last getPayListNew response; payDialog and the card-select dialog
     * both read it.
     */
    private PaySwitchBean responseBean;
    private ImageView imgClosed;
    private TextView tvConfirm;
    private TypefaceTextView tvMoney;
    private TextDrawable tvTitlePay;
    /**
     * The join flag saved when the buy button is pressed. The address step runs in between, so
     * addressListRequests and onDialogRightClick pass this saved value on to paySwitch.
     */
    private boolean types;
    /**
     * Created once in initViews and reused for every card selection.
     */
    private SelectCardPayDialog selectCardPayDialog;
    private TextView tvBankCard;
    /**
     * card_id used for card payment. It is the first card after each payment-options load, or the
     * card picked in the card-select dialog.
     */
    private String bankId;

    /**
     * Inflates the header, attaches it to the adapter and stores its child views in fields. Many
     * listeners set here read dataBean when clicked, so they assume a load has already finished.
     */
    private void addHeadView() {
        View head = LayoutInflater.from(this).inflate(R.layout.head_tasks_center, rlv, false);
        mAdapter.addHeaderView(head);

        // 签到区域
        View lineSignin = head.findViewById(R.id.line_signin);
        tvSignin = head.findViewById(R.id.tv_signin);
        tvSigninTip = head.findViewById(R.id.tv_signin_tip);
        btnOpenNotice = head.findViewById(R.id.btn_open_notice);
        llSignin = head.findViewById(R.id.ll_signin);
        tvSigninBtn = head.findViewById(R.id.tv_signin_btn);
        flSigninBtn = head.findViewById(R.id.fl_signin_btn);
        rlSignin = head.findViewById(R.id.rl_signin);
        // Insets the sign-in line by a fourteenth of the content width on each side. For example,
        // a 1080 px screen with 40dp = 120 px gives (1080 - 120) / 14 = 68 px.
        int margin = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(this, 40)) / 14;
        ((FrameLayout.LayoutParams) lineSignin.getLayoutParams()).leftMargin = margin;
        ((FrameLayout.LayoutParams) lineSignin.getLayoutParams()).rightMargin = margin;

        // 邀请有奖
        tvInviteTitle = head.findViewById(R.id.tv_invite_title);
        tvInviteTip = head.findViewById(R.id.tv_invite_tip);
        btnInvite = head.findViewById(R.id.btn_invite);
        tvInviteNumberToday = head.findViewById(R.id.tv_invite_number_today);
        tvInviteNumberTotal = head.findViewById(R.id.tv_invite_number_total);
        rlInvite = head.findViewById(R.id.rl_invite);

        taskHeadeImage = head.findViewById(R.id.task_heade_image);
        taskNickName = head.findViewById(R.id.task_nick_name);
        sunNum = head.findViewById(R.id.sun_num);
        lookTeamRl = head.findViewById(R.id.look_team_rl);
        myIntegralRl = head.findViewById(R.id.my_integral_rl);
        myInviteRl = head.findViewById(R.id.my_invite_rl);
        informationRl = head.findViewById(R.id.information_rl);
        openTv = head.findViewById(R.id.open_tv);
        openIv = head.findViewById(R.id.open_iv);
        generalRl = head.findViewById(R.id.general_rl);
        helpLevelRl = head.findViewById(R.id.help_level_rl);
        taskLevelTv = head.findViewById(R.id.task_level_tv);
        vLogoIv = head.findViewById(R.id.v_logo_iv);
        dataTv = head.findViewById(R.id.data_tv);
        exchangeTv = head.findViewById(R.id.exchange_tv);
        taskSunImage = head.findViewById(R.id.task_sun_image);
        helpPb = head.findViewById(R.id.help_pb);
        openRl = head.findViewById(R.id.open_rl);

        welfareTv = head.findViewById(R.id.welfare_tv);
        welfareLl = head.findViewById(R.id.welfare_ll);
        tasksCodeLl = head.findViewById(R.id.tasks_code_ll);
        shareUrlTv = head.findViewById(R.id.share_url_tv);
        nameStockTv = head.findViewById(R.id.name_stock_tv);
        numStockTv = head.findViewById(R.id.num_stock_tv);
        consumptionLl = head.findViewById(R.id.consumption_ll);
        recommendLl = head.findViewById(R.id.recommend_ll);
        stockRightsLl = head.findViewById(R.id.stock_rights_ll);
        stockCodeLl = head.findViewById(R.id.stock_code_ll);
        carouselViewNews = head.findViewById(R.id.carouselView_news);
        rl_t = head.findViewById(R.id.rl_t);

        // Starts the welfare text blinking; onDestroy removes this callback.
        handler.postDelayed(runnable, TIME);   //定时切换文字颜色

        carouselViewNews.addView(R.layout.item_carouselview_news);
        carouselViewNews.setOnClickListener((CarouselViewNews.OnClickItemListener) index ->
                NormalWebActivity.start(TasksCenterActivity.this, "新闻详情", "https://api.app.example/webView.api.php?act=v2_news"));

        // With notifications allowed, the reminder is toggled on the server directly. Otherwise a
        // guide dialog appears, and its right button (DIALOG_NOTICE) opens the system notification
        // settings.
        btnOpenNotice.setOnClickListener(v -> {
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                // 已经打开通知权限，直接调用接口开启
                postChangeRemind();
            } else {
                // 未打开通知权限，弹出引导对话框
                new NormalSelectDialog.Builder()
                        .setId(DIALOG_NOTICE)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("开启系统通知")
                        .setMessage("连续签到可获得额外积分奖励，开启通知不错过漏签提醒。")
                        .setOnLeftClickListener("取消", null)
                        .setOnRightClickListener("去开启", TasksCenterActivity.this)
                        .build()
                        .showDialog(getSupportFragmentManager());
            }
        });

        tasksCodeLl.setOnClickListener(v -> {
            TasksIntegralActivity.start(TasksCenterActivity.this);
        });
        exchangeTv.setOnClickListener(v -> {
            ScoreConversionActivity.start(TasksCenterActivity.this);
        });
        sunNum.setOnClickListener(v -> {
            //阳光记录
            TaskRecordActivity.start(TasksCenterActivity.this);
        });
        taskSunImage.setOnClickListener(v -> {
            //阳光记录
            TaskRecordActivity.start(TasksCenterActivity.this);
        });
        btnInvite.setOnClickListener(v -> {
            //邀请好友
            MainActivity.startSingle(TasksCenterActivity.this, 2);
        });
        // Helpers who have reached the next-level target see the upgrade dialog first, while
        // helpers below it go straight to the team page. Non-helpers see the join dialog.
        // Declining either dialog still opens the team page through the "lookTeamRl" tag.
        lookTeamRl.setOnClickListener(v -> {
            //查看团队信息
            if (dataBean.getMember_info().isHelper()) {
                if (dataBean.getNow_levl_num() >= dataBean.getUp_level_num()) {
                    openDialog(false, dataBean.getMember_info().getHelperLevel() + 1, "lookTeamRl");
                } else {
                    TeamActivity.start(this);
                }
            } else {
                openDialog(true, dataBean.getMember_info().getHelperLevel() + 1, "lookTeamRl");
            }
        });
        // Sends a sign-in only while today's flag in dataBean is not 1; the flag updates when
        // postSignIn reloads the data.
        flSigninBtn.setOnClickListener(v -> {
//          签到
            if (dataBean.getSignToday() != 1) {
                postSignIn();
            }
        });
        openRl.setOnClickListener(v -> {
            if (dataBean.getMember_info().isHelper()) {
                openDialog(false, dataBean.getMember_info().getHelperLevel() + 1, "");
            } else {
                openDialog(true, dataBean.getMember_info().getHelperLevel() + 1, "");
            }
        });
        // An empty referrer is sent as "-1"; the response fills the referrer dialog.
        informationRl.setOnClickListener(v -> {
            //查看推荐人信息
            if (TextUtils.isEmpty(dataBean.getMember_info().getRefer())) {
                invitMember("-1");
            } else {
                invitMember(dataBean.getMember_info().getRefer());
            }
        });
        myInviteRl.setOnClickListener(v -> {
            //推荐人信息
            if (TextUtils.isEmpty(dataBean.getMember_info().getRefer())) {
                invitMember("-1");
            } else {
                invitMember(dataBean.getMember_info().getRefer());
            }
        });
        consumptionLl.setOnClickListener(v -> {
            //消费记录
            ConsumeRecordActivity.start(TasksCenterActivity.this);
        });
        recommendLl.setOnClickListener(v -> {
            //推荐团队
            TeamActivity.start(TasksCenterActivity.this);
        });
        stockRightsLl.setOnClickListener(v -> {
            //股权记录
            StockDividendActivity.start(TasksCenterActivity.this);
        });
        stockCodeLl.setOnClickListener(v -> {
            TasksIntegralActivity.start(TasksCenterActivity.this);
        });
        welfareTv.setOnClickListener(v -> {
            InvitesFriendsActivity.start(this, inviteUrl);
        });

    }

    /**
     * Builds a new dialog on each call, showing a member's nickname, login name, WeChat id and
     * avatar. Tapping the login name or the WeChat id copies it to the clipboard when it is
     * non-empty.
     */
    private void communityDialog(String nickName, String login_name, String wx_num, String head_image) {
        Dialog mDialog = new Dialog(this, R.style.Theme_Light_Dialog);

        // 绑定布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_community, null);

        // 设置自定义样式
        Window window = mDialog.getWindow();
        // Clears the decor padding and wraps the content, so the dialog takes its size from the
        // layout itself.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // 设置弹出布局
        mDialog.setContentView(contentView);

        /**
         * 初始化布局内控件 一定要在setContentView之后才初始化
         */
        nickNameTv = mDialog.findViewById(R.id.nick_name_tv);
        loginNameTv = mDialog.findViewById(R.id.login_name_tv);
        wechatIdTv = mDialog.findViewById(R.id.wechat_id_tv);
        dialogCommunityHeadeImage = mDialog.findViewById(R.id.dialog_community_heade_image);
        nickNameTv.setText(nickName);
        loginNameTv.setText(login_name);
        wechatIdTv.setText(wx_num);
        Glide.with(this).load(head_image)
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(dialogCommunityHeadeImage);

        // 显示
        mDialog.show();
        loginNameTv.setOnClickListener(view1 -> {
            if (!TextUtils.isEmpty(login_name)) {
                ClipboardUtils.copyToClipboard(this, login_name);
                ToastUtils.showShortToast("复制成功");
            }
        });
        wechatIdTv.setOnClickListener(view1 -> {
            if (!TextUtils.isEmpty(wx_num)) {
                ClipboardUtils.copyToClipboard(this, wx_num);
                ToastUtils.showShortToast("复制成功");
            }
        });


    }

    /**
     * Shows the join dialog (join true) or the upgrade-to-V{level} dialog. The buy button saves
     * join into types and starts the address check that leads to payment. The string tag decides
     * what both decline buttons do: "lookTeamRl" opens the team, "btnInvite" opens main tab 2,
     * "mAdapter" and "flSigninBtn" show failure toasts, and any other tag just closes the dialog.
     */
    private void openDialog(boolean join, int level, String string) {
        Dialog mDialog = new Dialog(this, R.style.Theme_Light_Dialog);

        // 绑定布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_open, null);

        // 设置自定义样式
        Window window = mDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // 设置弹出布局
        mDialog.setContentView(contentView);

        /**
         * 初始化布局内控件 一定要在setContentView之后才初始化
         */
        thinkAgainTv = mDialog.findViewById(R.id.think_again_tv);
        dialogBuyTv = mDialog.findViewById(R.id.dialog_buy_tv);
        dialogTitleTv = mDialog.findViewById(R.id.dialog_title_tv);
        dialogMessageTv = mDialog.findViewById(R.id.dialog_message_tv);
        updateRl = mDialog.findViewById(R.id.update_rl);
        openRls = mDialog.findViewById(R.id.open_rl);
        dialogOpenTv = mDialog.findViewById(R.id.dialog_open_tv);
        thinkOpenTv = mDialog.findViewById(R.id.think_open_tv);

        // Join and upgrade differ only in their texts and in which of the two footer blocks is
        // visible.
        if (join) {
            dialogTitleTv.setText("加入农业小助手团队");
            dialogMessageTv.setText("成功支付即可获得海量积分哦~");
            dialogBuyTv.setText("立即购买");
            updateRl.setVisibility(View.GONE);
            openRls.setVisibility(View.VISIBLE);
        } else {
            dialogTitleTv.setText("升级成为V" + level + "农业小助手");
            dialogMessageTv.setText("支付¥600即可升级，享有更多收益");
            dialogBuyTv.setText("立即升级");
            updateRl.setVisibility(View.VISIBLE);
            openRls.setVisibility(View.GONE);
        }

        // 显示
        mDialog.show();

        // Stores the mode in types, because the address and payment-option requests that follow
        // are asynchronous and read it later.
        dialogBuyTv.setOnClickListener(view -> {
            //立即购买
            mDialog.dismiss();
            types = join;
            addressListRequests();
        });
        dialogOpenTv.setOnClickListener(view -> {
            mDialog.dismiss();
            SpecialBenefitsActivity.start(this);
        });
        thinkOpenTv.setOnClickListener(view -> {
            switch (string) {
                case "mAdapter":
                    //领取
                    ToastUtils.showShortToast("领取失败~");
                    break;
                case "btnInvite":
                    MainActivity.startSingle(this, 2);
                    break;
                case "flSigninBtn":
                    ToastUtils.showShortToast("签到失败~");
                    break;
                case "lookTeamRl":
                    TeamActivity.start(this);
                    break;
            }
            mDialog.dismiss();
        });

        thinkAgainTv.setOnClickListener(view -> {
            //我再想想
            switch (string) {
                case "mAdapter":
                    //领取
                    ToastUtils.showShortToast("领取失败~");
                    break;
                case "btnInvite":
                    MainActivity.startSingle(this, 2);
                    break;
                case "flSigninBtn":
                    ToastUtils.showShortToast("签到失败~");
                    break;
                case "lookTeamRl":
                    TeamActivity.start(this);
                    break;
            }
            mDialog.dismiss();
        });

    }

    /**
     * Fetches the member for a referrer value and shows communityDialog with the nickname, login
     * name, WeChat id and head image from the response.
     */
    private void invitMember(String refer) {
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "inviteMember")
                .dataUserKeyParam("refer", refer)
                .onSuccess(o -> {
                    InvitMemberBean memberBean = HttpManager.getGson().fromJson(String.valueOf(o), InvitMemberBean.class);
                    communityDialog(memberBean.getData().getNick_name(), memberBean.getData().getLogin_name(), memberBean.getData().getWx_num(), memberBean.getData().getHead_image());
                })
                .post();
    }

    /**
     * Creates a WeChat Pay order for the helper purchase with the chosen address and hands the
     * signed prepay fields to the WeChat app. The payment outcome arrives later through MyEvent,
     * not in this callback.
     */
    private void famerhelper() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/wxpay/index_famerhelper.php")
                .dataUserKeyParam("act", "payV3")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("address_id", addressId)
                .dataUserKeyParam("type", "2")
                .onSuccess(o -> {
                    //立即支付
                    FamerHelperBean bean = HttpManager.getGson().fromJson(String.valueOf(o), FamerHelperBean.class);
                    PayReq req = new PayReq();
                    IWXAPI api = WXAPIFactory.createWXAPI(TasksCenterActivity.this, "WECHAT_APP_ID");
                    api.registerApp("WECHAT_APP_ID");
                    // The request is sent only when the installed WeChat app reports an API level
                    // at or above this value; otherwise a toast says payment cannot proceed.
                    if (api.getWXAppSupportAPI() >= 570425345) {
                        req.appId = bean.getData().getPrepay_result().getAppid();

                        req.partnerId = bean.getData().getPrepay_result().getPartnerid();
                        req.prepayId = bean.getData().getPrepay_result().getPrepayid();
                        req.nonceStr = bean.getData().getPrepay_result().getNoncestr();
                        // The timestamp arrives as a number, but PayReq expects it as a string.
                        req.timeStamp = String.valueOf(bean.getData().getPrepay_result().getTimestamp());

                        req.packageValue = bean.getData().getPrepay_result().getPackageX();
                        req.sign = bean.getData().getPrepay_result().getSign();
                        ToastUtils.showShortToast(getString(R.string.pay_loading));
                        api.sendReq(req);
                        // Marks the payment as started here, so onEventMainThread opens the
                        // success screen on pay_result_ok.
                        SharedPreferencesUtils.setAdPay("2");
                    } else {
                        ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
                    }
                })
                .post();
    }

    /**
     * Creates an Alipay order for the helper purchase. Status 1 carries the order string to pay,
     * 911 sends the user to log in again, and any other status shows the server message.
     */
    private void postAliPay() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/alipay/index_famerhelper.php")
                .dataUserKeyParam("act", "aliHelperPay")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", "2")
                .dataUserKeyParam("address_id", addressId)
                .onSuccess(o -> {
                    AliPayBean bean = HttpManager.getGson().fromJson(String.valueOf(o), AliPayBean.class);
                    int status = bean.getStatus();
                    if (status == 1) {
                        String orderStr = bean.getData().getOrderStr();
                        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new
                        // thread. Its raw result returns to the main thread through mHandler,
                        // tagged with SDK_PAY_FLAG.
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(TasksCenterActivity.this);
                            String result = alipay.pay(orderStr, true);
                            Message msg1 = new Message();
                            msg1.what = SDK_PAY_FLAG;
                            msg1.obj = result;
                            mHandler.sendMessage(msg1);
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if (status == 911) {
                        // Stores the 911 login key before opening the login screen for a result.
                        SharedPreferencesUtils.setKeyLogin("911");
                        LoginActivity.startForResult(TasksCenterActivity.this);
                    } else {
                        ToastUtils.showShortToast(o.getString("msg"));
                    }
                }).post();
    }

    /**
     * Created on the main thread, so handleMessage runs there. It turns the Alipay result string
     * into a PayResult; success opens the payment result screen, and any other status shows a
     * failure toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtils.showShortToast("支付成功");
                        PayResultSuccessActivity.start(TasksCenterActivity.this, false);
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
     * Address check that runs before payment. When addresses exist and addressId is empty, the
     * default address is taken (the last flagged one if several are); an existing addressId is
     * kept. With an id, paySwitch loads the payment options. Otherwise, and also for an empty
     * list, a dialog offers to edit addresses, and its right button opens the address list for
     * REQUEST_CODE_ADDRESS.
     */
    private void addressListRequests() {
        HttpManager.builder()
                .url("/dataAuth.api.php")
                .loader(this)
                .dataUserKeyParam("act", "address_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<List<Address>>() {
                    @Override
                    public void onSuccess(List<Address> list, String msg) {
                        if (list.size() > 0) {
                            if (TextUtils.isEmpty(addressId)) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).isDefault()) {
                                        addressId = list.get(i).getId();
                                    }
                                }
                            } else {
                                for (int i = 0; i < list.size(); i++) {
                                    if (TextUtils.equals(addressId, list.get(i).getId())) {
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(addressId)) {
                                paySwitch(types);
                            } else {
                                new NormalSelectDialog.Builder()
                                        .setId(DIALOG_ADDRESS_CANCEL)
                                        .setTitle("开通农业小助手，有好礼相赠哦！快去完善收货地址吧~")
                                        .setOnLeftClickListener("取消", null)
                                        .setOnRightClickListener("去修改", TasksCenterActivity.this)
                                        .build()
                                        .showDialog(getSupportFragmentManager());
                            }

                        } else {
                            new NormalSelectDialog.Builder()
                                    .setId(DIALOG_ADDRESS_CANCEL)
                                    .setTitle("开通农业小助手，有好礼相赠哦！快去完善收货地址吧~")
                                    .setOnLeftClickListener("取消", null)
                                    .setOnRightClickListener("去修改", TasksCenterActivity.this)
                                    .build()
                                    .showDialog(getSupportFragmentManager());
                        }
                    }
                })
                .post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("key_address")) {
                //获取已添加地址id
                addressId = data.getStringExtra("key_address");
            } else if (data.hasExtra("key_address_list")) {
                //地址列表返回id
                List<String> list = data.getStringArrayListExtra("key_address_list");
                // If the current id is absent from the returned id list, it is cleared, so the
                // default address is used instead; an empty id stays empty.
                if (!TextUtils.isEmpty(addressId) && !list.contains(addressId)) {
                    addressId = "";
                }
            }
            //刷新网络从新获取默认地址
            addressListRequests();
        } else if (requestCode == REQUEST_CODE_BANK) {
            //刷新网络
            paySwitchs();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (carouselViewNews != null) {
            carouselViewNews.startLooping();//开启轮播
        }
        getData();
    }

    @Override
    protected void onPause() {
        // Stops the carousel while the screen is hidden; onResume starts it again.
        super.onPause();
        if (carouselViewNews != null) {
            carouselViewNews.stopLooping();//停止轮播
        }

    }


    /*签到区域*/
    TextView tvSignin;
    TextView tvSigninTip;
    TextDrawable btnOpenNotice;
    /**
     * llSignin holds one cell per sign-in day and is rebuilt on every load.
     */
    LinearLayout llSignin;
    TextDrawable tvSigninBtn;
    FrameLayout flSigninBtn;
    RelativeLayout rlSignin;

    /*邀请有奖*/
    TextDrawable tvInviteTitle;
    TextView tvInviteTip;
    TextView btnInvite;
    TypefaceTextView tvInviteNumberToday;
    TypefaceTextView tvInviteNumberTotal;
    LinearLayout rlInvite;


    /**
     * Parses the response's data object into dataBean, then redraws the header and the task list.
     * onResume, sign-in and reward claims all call it.
     */
    private void getData() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_task.api.php")
                .dataDeviceKeyParam("act", "index")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(o -> {
                    dataBean = HttpManager.getGson().fromJson(o.getString("data"), TasksCenterBean.class);
                    chageHeadView(dataBean);
                })
                .post();
    }

    /*新闻*/
    private void chageHeadView(TasksCenterBean bean) {
        // Redraws every header part from the bean: news carousel, exchange block, sign-in days,
        // invite counts, member card and helper level, then the task list. It also rebinds openTv
        // and openIv, so their clicks use this bean.
        listString.clear();
        // With articles, the carousel gets a fresh list that switches every 4000 ms; with none,
        // the news row is hidden.
        if (bean.getArticles_info().size() > 0) {
            rl_t.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getArticles_info().size(); i++) {
                listString.add(new OpenHelperBean(bean.getArticles_info().get(i).getTitle(), bean.getArticles_info().get(i).getIcon()));
            }
            if (carouselViewNews != null) {
                carouselViewNews.upDataListAndView(listString, 4000);
                carouselViewNews.startLooping();//开启轮播
            }
        } else {
            rl_t.setVisibility(View.GONE);
        }
        nameStockTv.setText(bean.getExchange_info().getName());
        numStockTv.setText(bean.getExchange_info().getNum());
        shareUrlTv.setText(bean.getExchange_info().getHref());
        // Copies the exchange link to the clipboard only when it is non-empty, then shows a
        // success toast.
        shareUrlTv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getExchange_info().getHref())) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("copy", bean.getExchange_info().getHref());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShortImageToast(R.drawable.dialog_state_success_img, getString(R.string.scanresult_copyfinish));
            }
        });

        changeRemindStatus();
        // When today is signed, the button's start icon is removed and it fades to 0.7 alpha.
        if (bean.getSignToday() == 1) {
            tvSignin.setText("今日已签到");
            tvSigninBtn.setText("今日已签到");
            tvSigninBtn.setDrawableStart(null);
            flSigninBtn.setAlpha(0.7f);
        } else {
            tvSignin.setText("今日还未签到哦～");
        }


        // 初始该区域
        llSignin.removeAllViews();
        // Creates one cell per sign-in day, each with weight 1, so the days share the row width
        // equally. The row was emptied just before, so a reload does not duplicate cells.
        for (TasksCenterBean.SignBean sign_items : bean.getSign()) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_experiences, llSignin, false);
            llSignin.addView(itemView);
            ((LinearLayout.LayoutParams) itemView.getLayoutParams()).weight = 1f;

            TextView textReward = itemView.findViewById(R.id.tv_experience);
            ImageView imgReward = itemView.findViewById(R.id.integral_image);
            TextView textDay = itemView.findViewById(R.id.day_tv);
            ImageView imgDay = itemView.findViewById(R.id.day_image);
            RelativeLayout rlRead = itemView.findViewById(R.id.layout_rl);
            RelativeLayout rl = itemView.findViewById(R.id.rl_o);

            textReward.setText(String.format("+%s", sign_items.getPrice()));
            textDay.setText(sign_items.getText());
            // Day label rules: "已签到" hides the text and shows the day image, "今日已签" keeps the text
            // in the highlight colour, and any other label is plain text in the normal colour.
            if (TextUtils.equals("今日已签", sign_items.getText()) || TextUtils.equals("已签到", sign_items.getText())) {
                if (TextUtils.equals("已签到", sign_items.getText())) {
                    textDay.setVisibility(View.GONE);
                    imgDay.setVisibility(View.VISIBLE);
                } else {
                    textDay.setTextColor(ContextCompat.getColor(this, R.color.color_b3db84));
                    textDay.setVisibility(View.VISIBLE);
                    imgDay.setVisibility(View.GONE);
                }
            } else {
                textDay.setVisibility(View.VISIBLE);
                imgDay.setVisibility(View.GONE);
                textDay.setTextColor(ContextCompat.getColor(this, R.color.main_tab_text_normal_color));
            }

            // Status 2 and 3 use the highlighted background and hide the reward; status 1 and any
            // other value use the grey background and show it.
            if (sign_items.getStatus() == 1) {
                rl.setBackgroundResource(R.drawable.draw_center_task_gray);
                rlRead.setVisibility(View.VISIBLE);
                textReward.setVisibility(View.VISIBLE);
            } else if (sign_items.getStatus() == 2) {
                rl.setBackgroundResource(R.drawable.draw_center_task);
                rlRead.setVisibility(View.GONE);
                textReward.setVisibility(View.INVISIBLE);
            } else if (sign_items.getStatus() == 3) {
                rl.setBackgroundResource(R.drawable.draw_center_task);
                rlRead.setVisibility(View.GONE);
                textReward.setVisibility(View.INVISIBLE);
            } else {
                rl.setBackgroundResource(R.drawable.draw_center_task_gray);
                rlRead.setVisibility(View.VISIBLE);
                textReward.setVisibility(View.VISIBLE);
            }

        }

        // 邀请有奖
        tvInviteNumberToday.setText(String.valueOf(bean.getToday_opening()));
        tvInviteNumberTotal.setText(String.valueOf(bean.getAll_opening()));

        Glide.with(this).load(bean.getMember_info().getHead_image())
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(taskHeadeImage);
        taskNickName.setText(bean.getMember_info().getNick_name());
        // Credit is cut to an int before formatting, e.g. 1234.9 becomes 1234 before formatBigNum
        // runs.
        sunNum.setText(NumberUtils.formatBigNum(String.valueOf((int) bean.getMember_info().getCredit())));
        taskLevelTv.setText(String.valueOf(bean.getMember_info().getHelperLevel()));
        isHelper = bean.getMember_info().isHelper();
        // Helpers see the level progress block; non-helpers see the join prompt and the join
        // banner.
        if (bean.getMember_info().isHelper()) {
            taskLevelTv.setTextColor(Color.parseColor("#00C01B"));
            vLogoIv.setImageResource(R.drawable.v_logo);
            generalRl.setVisibility(View.GONE);
            helpLevelRl.setVisibility(View.VISIBLE);
            dataTv.setVisibility(View.VISIBLE);
            openIv.setVisibility(View.GONE);
            openTv.setVisibility(View.VISIBLE);
            // Once the current count reaches the target, e.g. 10/10, the upgrade icon replaces
            // openTv. Below it, e.g. 3/10, openTv shows the upgrade image but is disabled.
            if (bean.getNow_levl_num() >= bean.getUp_level_num()) {
                openIv.setVisibility(View.VISIBLE);
                openTv.setVisibility(View.INVISIBLE);
                openTv.setEnabled(true);
            } else {
                openIv.setVisibility(View.GONE);
                openTv.setVisibility(View.VISIBLE);
                openTv.setEnabled(false);
                openTv.setImageResource(R.drawable.renwu_shengji);
            }
            // The bar's max is the target count and its progress the current count, both cut to
            // int; dataTv shows them as current/target.
            helpPb.setMax((int) bean.getUp_level_num());
            helpPb.setProgress((int) bean.getNow_levl_num());
            helpPb.setProgress((int) bean.getNow_levl_num());
            dataTv.setText(NumberUtils.formatBigNum(String.valueOf((int) bean.getNow_levl_num())) + "/" + NumberUtils.formatBigNum(String.valueOf((int) bean.getUp_level_num())));
            // Shareholder value 2 hides the banner. Otherwise the banner shows only when the cycle
            // count is above 0 and nothing was bought this month. The cycle must be a numeric
            // string, because it is parsed with Integer.parseInt.
            if (bean.getMember_info().getShareholder() == 2){
                activityOpenRl.setVisibility(View.GONE);
            }else {
                if (Integer.parseInt(bean.getMember_info().getShareholder_cycle()) > 0) {
                    if (bean.getMember_info().isIs_thismonth_buy()) {
                        activityOpenRl.setVisibility(View.GONE);
                    } else {
                        activityOpenRl.setVisibility(View.VISIBLE);
                        activityOpenIv.setImageResource(R.drawable.down_btns);
                    }
                } else {
                    activityOpenRl.setVisibility(View.GONE);
                }
            }

        } else {
            taskLevelTv.setTextColor(Color.parseColor("#989CA2"));
            vLogoIv.setImageResource(R.drawable.v_logos);
            generalRl.setVisibility(View.VISIBLE);
            helpLevelRl.setVisibility(View.GONE);
            dataTv.setVisibility(View.GONE);
            openIv.setVisibility(View.GONE);
            openTv.setVisibility(View.VISIBLE);
            openTv.setImageResource(R.drawable.renwu_kaitong);
            opensTv.setText("加入农业小助手");
            immediatelyTv.setText("立即加入");
            openTv.setEnabled(true);
            activityOpenRl.setVisibility(View.VISIBLE);
            activityOpenIv.setImageResource(R.drawable.down_btn);
        }
        mAdapter.setNewData(bean.getTaskList());
        // For type "msg", the upgrade dialog opens after the first load only; clearing open makes
        // later resumes skip it.
        if (TextUtils.equals("msg", type)) {
            if (open) {
                //弹出农业助手支付窗口
                open = false;
                openDialog(false, bean.getMember_info().getHelperLevel() + 1, "");
            }
        }
        // Helpers get the upgrade dialog; others go to the special benefits screen.
        openTv.setOnClickListener(view -> {
            if (bean.getMember_info().isHelper()) {
                openDialog(false, bean.getMember_info().getHelperLevel() + 1, "");
            } else {
                SpecialBenefitsActivity.start(TasksCenterActivity.this);
            }
        });
        openIv.setOnClickListener(view -> {
            openDialog(false, bean.getMember_info().getHelperLevel() + 1, "");
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        mHandlers.removeCallbacks(runnables);
        EventBus.getDefault().unregister(this);
    }

    /*短信验证码倒计时设置*/
    private static final int TIME_RETRY = 60;
    /**
     * Seconds left in the SMS resend countdown, set to TIME_RETRY by startCountdown.
     */
    private int mSeconds;
    private PayPassDialog payPassDialog;
    private Handler mHandlers = new Handler();
    /**
     * Each tick shows the seconds left, decrements the count and reposts itself after 1 s; when
     * the count reaches 0, the next tick calls setRetry. Starting from 60, it shows 60 down to 1,
     * and the resend button returns after about 60 s.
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
     * Shows the "on" icon for remind 1 and the "off" icon for any other value. It reads dataBean,
     * so it can run only after a load.
     */
    private void changeRemindStatus() {
        if (dataBean.getRemind() == 1) {
            btnOpenNotice.setDrawableEnd(R.drawable.signin_opened);
        } else {
            btnOpenNotice.setDrawableEnd(R.drawable.signin_closed);
        }
    }

    /**
     * Toggles the sign-in reminder on the server. The response carries the new remind value, which
     * is stored in dataBean before the icon and the toast are updated.
     */
    private void postChangeRemind() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_task.api.php")
                .dataDeviceKeyParam("act", "sign_remind")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(o -> {
                    dataBean.setRemind(o.getJSONObject("data").getInt("remind"));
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
     * Signs in for today. On success the button greys out at once, and the success dialog shows
     * the reward and the streak from sign_day. getData then reloads, so the day cells and totals
     * match the server.
     */
    private void postSignIn() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_task.api.php")
                .dataDeviceKeyParam("act", "sign_save")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(o -> {
                    tvSigninBtn.setText("今日已签到");
                    tvSigninBtn.setDrawableStart(null);
                    flSigninBtn.setAlpha(0.7f);
                    int isVip = o.getJSONObject("data").getInt("is_vip");
                    String price = o.getJSONObject("data").getString("price");
                    String priceVip = o.getJSONObject("data").getString("price_vip");
                    String signDay = o.getJSONObject("data").getString("sign_day");
                    new SignInSucessDialog.Builder()
                            .setId(DIALOG_SIGNIN_SUCESS)
                            .setMessage(price)
                            .setTitle("已连续签到" + signDay + "天")
                            .setCustomData(String.valueOf(0))
                            .build()
                            .showDialog(getSupportFragmentManager());
                    getData();
                })
                .onFailure((errCode, msg) -> {
                    ToastUtils.showShortImageToast(R.drawable.toast_task_fail, "签到失败");
                })
                .post();
    }

    /**
     * Claims the reward of a task in status 1 and shows the reward amount in the success dialog.
     * It then reloads the data so the task's new status appears.
     */
    private void postTaskFinish(String task_id) {
        HttpManager.builder()
                .loader(this)
                .url("/tx_task.api.php")
                .dataDeviceKeyParam("act", "get_starfish")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("task_id", task_id)
                .onSuccess(o -> {
                    int isVip = o.getJSONObject("data").getInt("is_vip");
                    String price = o.getJSONObject("data").getString("price");
                    String priceVip = o.getJSONObject("data").getString("price_vip");
                    new SignInSucessDialog.Builder()
                            .setId(DIALOG_SIGNIN_SUCESS)
                            .setMessage(price)
                            .setCustomData(String.valueOf(0))
                            .build()
                            .showDialog(getSupportFragmentManager());
                    getData();
                })
                .onFailure((errCode, msg) -> {
                    ToastUtils.showShortImageToast(R.drawable.toast_task_fail, "领取失败");
                })
                .post();
    }

    private void loadInterstitialAd() {

    }

    /**
     * Returns true only when the member is authenticated and has anchor rights. Unauthenticated
     * members are routed by auth status: 0 to the authorisation screen, 1 to the pending-review
     * result, 3 to the failed-review result, and any other value gets a toast. With no data
     * loaded, it returns false without any message.
     */
    private boolean checkAnchor() {
        if (dataBean != null && dataBean.getMember() != null) {
            if ("0".equals(dataBean.getMember().getAuth())) {
                String authStatus = dataBean.getMember().getAuthStatus();
                if ("0".equals(authStatus)) {
                    EmpowerActivity.start(TasksCenterActivity.this);
                } else if ("1".equals(authStatus)) {
                    CertificationResultActivity.start(TasksCenterActivity.this, CertificationResultActivity.STATUS_EXAMINE);
                } else if ("3".equals(authStatus)) {
                    CertificationResultActivity.start(TasksCenterActivity.this, CertificationResultActivity.STATUS_EXAMINE_FAILURE);
                } else {
                    ToastUtils.showShortToast("请先进行实名认证");
                }
                return false;
            } else {
                if ("0".equals(dataBean.getMember().getAnchor())) {
                    ToastUtils.showShortToast("无主播权限");
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the next pending notice and advances mNoticePosition; the dialog's left button calls
     * back here for the following notice. When none remain, it opens the pre-stream screen. For
     * example, two notices give two dialogs and then the screen, while an empty list opens the
     * screen at once.
     */
    private void checkNoticeLiveInfo() {
        if (mNoticeList.size() > mNoticePosition) {
            NoticeLiveInfo notice_live_info = mNoticeList.get(mNoticePosition);
            mNoticePosition++;
            new NormalSelectDialog.Builder()
                    .setId(ID_NOTICE_LIVE)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("直播预告")
                    .setMessage("您有一个" + notice_live_info.getTime() + "的直播预告已经开始\n是否需要开启直播？")
                    .setOnLeftClickListener("暂不开启", this)
                    .setOnRightClickListener("现在直播", this)
                    .setCustomData(notice_live_info.getLiveId())
                    .build()
                    .showDialog(getSupportFragmentManager());
        } else {
            StreamBeforeActivity.start(this);
        }
    }

    /**
     * Offers to resume an interrupted live when the info carries a live id, passing the id, the
     * high flag and the cover as custom data. Otherwise it moves on to the scheduled notices.
     */
    final void checkResumeLiveInfo(ResumeLiveInfo resume_live_info) {
        if (resume_live_info != null && !TextUtils.isEmpty(resume_live_info.getLiveId())) {
            new NormalSelectDialog.Builder()
                    .setId(ID_RESUME_LIVE)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("直播恢复")
                    .setMessage("系统检测到有一个非用户原因造成的直播中断，是否继续？")
                    .setOnLeftClickListener("取消", this)
                    .setOnRightClickListener("继续直播", this)
                    .setCustomData(resume_live_info.getLiveId(), resume_live_info.getHigh(), resume_live_info.getLiveCover())
                    .build()
                    .showDialog(getSupportFragmentManager());
        } else {
            checkNoticeLiveInfo();
        }
    }

    @Override
    public void onDialogLeftClick(int id, String[] customData) {
        if (id == DIALOG_SIGNIN_OPEN_VIP) {
            //继续签到
            postSignIn();
        } else if (id == DIALOG_SIGNIN_TASK_FINISH) {
            //关闭弹框，获取任务奖励
            postTaskFinish(customData[0]);
        } else if (ID_NOTICE_LIVE == id) {
            checkNoticeLiveInfo();
        } else if (id == DIALOG_ADDRESS) {
            AddressListActivity.startForResult(TasksCenterActivity.this, REQUEST_CODE_ADDRESS, AddressListActivity.TYPE_TASK, addressId);
        }
    }

    @Override
    public void onDialogRightClick(int id, String[] customData) {

        if (id == DIALOG_NOTICE) {
            Intent intent = new Intent();

            // Opens this app's notification settings. Android 8 and later use the app-package
            // extra, 5.0 to 7.1 use the app_package and app_uid extras, and earlier versions open
            // the app details page. NEW_TASK is added before starting the intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            } else {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (DIALOG_SIGNIN_OPEN_VIP == id) {
            if (SharedPreferencesUtils.isLogin()) {
                WomanZoneActivity.start(this);
            } else {
                LoginActivity.startForResult(this);
            }
        } else if (DIALOG_SIGNIN_TASK_FINISH == id) {
            if (SharedPreferencesUtils.isLogin()) {
                WomanZoneActivity.start(this);
            } else {
                LoginActivity.startForResult(this);
            }
        } else if (ID_RESUME_LIVE == id) {
            // customData holds the live id, the high flag and the cover, in that order; the lambda
            // passed with the live permissions reports whether the high flag is "1".
            requestRuntimePermission(LiveUtils.LIVE_PERMISSIONS, () -> "1".equals(customData[1]));
        } else if (ID_NOTICE_LIVE == id) {
        } else if (id == DIALOG_ADDRESS) {
            //支付相关
            paySwitch(types);
        } else if (id == DIALOG_ADDRESS_CANCEL) {
            // Opens the address list for a result, passing the current addressId; onActivityResult
            // then repeats the address check.
            AddressListActivity.startForResult(TasksCenterActivity.this, REQUEST_CODE_ADDRESS, AddressListActivity.TYPE_TASK, addressId);
        }


    }

    /**
     * Receives payment results on the main thread. Only pay_result_ok, together with the marker
     * "2" set by famerhelper, opens the success screen; error and cancel messages change nothing
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        if ("pay_result_ok".equals(event.getMsg())) {
            if (TextUtils.equals("2", SharedPreferencesUtils.getAdPay())) {
                PayResultSuccessActivity.start(this, false);
            }
        } else if ("pay_result_err".equals(event.getMsg())) {

        } else if ("pay_result_cancel".equals(event.getMsg())) {

        }
    }

    /**
     * Bottom sheet for choosing how to pay. It shows 1860 for join and 600 for upgrade, and lists
     * only the methods enabled in responseBean. It pre-selects the first enabled method in the
     * order WeChat, Alipay, card, and labels the card row with the first card's bank. The confirm
     * button dispatches on payType.
     */
    private void payDialog(boolean join) {
        Dialog mDialog = new Dialog(this, R.style.Theme_Light_Dialog);

        // 绑定布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);

        // 设置自定义样式
        Window window = mDialog.getWindow();
        // Anchors the sheet at the bottom, full width, with the dialogStyle animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // 设置弹出布局
        mDialog.setContentView(contentView);

        /**
         * 初始化布局内控件 一定要在setContentView之后才初始化
         */
        imgClosed = mDialog.findViewById(R.id.img_closed);
        tvConfirm = mDialog.findViewById(R.id.tv_confirm);
        tvMoney = mDialog.findViewById(R.id.tv_money);
        ImageView iv_wechat_check = mDialog.findViewById(R.id.iv_wechat_check);
        ImageView iv_alipay_check = mDialog.findViewById(R.id.iv_alipay_check);
        ImageView iv_bank_card = mDialog.findViewById(R.id.iv_bank_card);
        LinearLayout ll_wechat = mDialog.findViewById(R.id.ll_wechat);
        View wechat_v = mDialog.findViewById(R.id.wechat_v);
        LinearLayout ll_alipay = mDialog.findViewById(R.id.ll_alipay);
        View alipay_v = mDialog.findViewById(R.id.alipay_v);
        LinearLayout ll_bank_card = mDialog.findViewById(R.id.ll_bank_card);
        tvTitlePay = mDialog.findViewById(R.id.tv_title_pay);
        tvBankCard = mDialog.findViewById(R.id.tv_bank_card);

        // 显示
        mDialog.show();
        if (join) {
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
                    // The card label uses the last four characters of the shown number, e.g.
                    // "6222********1234" gives "Bank(1234)". A number shorter than four
                    // characters, or an empty one, leaves only the bank name. phones takes this
                    // card's mobile number for the SMS step.
                    String card_suffix = "";
                    if (!TextUtils.isEmpty(responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show())) {
                        String account_number = responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show();
                        if (account_number.length() >= 4) {
                            card_suffix = account_number.substring(account_number.length() - 4);
                        }
                    }

                    if (!TextUtils.isEmpty(card_suffix)) {
                        tvBankCard.setText(responseBean.getData().getBank().getBanklist().get(0).getBank() + "(" + card_suffix + ")");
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
            // Default method: WeChat when enabled, else Alipay, else the card. With only the card
            // available, the confirm text asks to add a card when none is bound.
            if (responseBean.getData().getWechat().isStatus()) {
                payType = 0;
                iv_wechat_check.setImageResource(R.drawable.coupon_selected);
                iv_alipay_check.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                iv_bank_card.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else {
                if (!responseBean.getData().getWechat().isStatus() && responseBean.getData().getAli().isStatus()) {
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
        }
        mDialog.findViewById(R.id.ll_wechat).setOnClickListener(view -> {
            payType = 0;
            iv_wechat_check.setImageResource(R.drawable.coupon_selected);
            iv_alipay_check.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            iv_bank_card.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            tvConfirm.setText("立即支付");
        });
        mDialog.findViewById(R.id.ll_alipay).setOnClickListener(view -> {
            payType = 1;
            iv_alipay_check.setImageResource(R.drawable.coupon_selected);
            iv_wechat_check.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            iv_bank_card.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            tvConfirm.setText("立即支付");
        });
        // Selecting the card row only changes the confirm text, depending on whether any card is
        // bound; the card list itself opens from tvTitlePay.
        mDialog.findViewById(R.id.ll_bank_card).setOnClickListener(view -> {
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
        tvTitlePay.setOnClickListener(view -> {
            payType = 3;
            iv_bank_card.setImageResource(R.drawable.coupon_selected);
            iv_wechat_check.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            iv_alipay_check.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                tvConfirm.setText("立即支付");
            } else {
                tvConfirm.setText("立即添加银行卡");
            }
            // Opens the card list; picking a card calls onSelectCardActClick, and adding one calls
            // onAddCardActClick.
            selectCardPayDialog.selectCardPayDialog(responseBean.getData().getBank(), TasksCenterActivity.this);
        });
        imgClosed.setOnClickListener(view -> {
            mDialog.dismiss();
        });

        tvConfirm.setOnClickListener(view -> {
            // Taps within 2000 ms of the last accepted one are ignored, which keeps a quick double
            // tap from sending two order requests.
            if (ButtonUtils.isFastDoubleClick(-1, 2000)) {
                return;
            }
            if (payType == 0) {
                famerhelper();
            } else if (payType == 1) {
                postAliPay();
            } else if (payType == 3) {
                // The confirm text acts as the state flag: it is set to "立即添加银行卡" whenever the
                // loaded card list is empty, and card binding then starts instead of payment.
                if (TextUtils.equals("立即添加银行卡", tvConfirm.getText().toString())) {
                    VerifyBankCardNewActivity.startForResult(this, REQUEST_CODE_BANK);
                } else {
                    hlbAvanceBindPayDialog(phones);
                }
            }
        });
    }


    /**
     * Loads the payment options for goods 908. It marks the first bound card as selected and takes
     * its card_id as bankId, then opens payDialog with the saved types flag.
     */
    private void paySwitch(boolean join) {
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", "908")
                .onSuccess(o -> {
                    responseBean = HttpManager.getGson().fromJson(String.valueOf(o), PaySwitchBean.class);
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

    /**
     * Sends the same request as paySwitch, but updates the open pay dialog and the card-select
     * list instead of opening a new dialog; it runs after returning from card binding. It needs
     * payDialog to have been shown already, since it writes into that dialog's views. With no
     * cards, it closes the card list and switches the confirm button to add-card.
     */
    private void paySwitchs() {
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", "908")
                .onSuccess(o -> {
                    responseBean = HttpManager.getGson().fromJson(String.valueOf(o), PaySwitchBean.class);
                    if (responseBean != null && responseBean.getData() != null) {
                        if (responseBean.getData().getBank().isStatus()) {
                            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                                responseBean.getData().getBank().getBanklist().get(0).setSelect(true);
                                bankId = responseBean.getData().getBank().getBanklist().get(0).getCard_id();
                                String card_suffix = "";
                                String account_number = responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show();
                                if (account_number.length() >= 4) {
                                    card_suffix = account_number.substring(account_number.length() - 4);
                                }
                                String bankText = "";

                                if (!TextUtils.isEmpty(card_suffix)) {
                                    bankText = responseBean.getData().getBank().getBanklist().get(0).getBank() + "(" + card_suffix + ")";
                                } else {
                                    bankText = responseBean.getData().getBank().getBanklist().get(0).getBank();
                                }
                                tvBankCard.setText(bankText);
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

    /**
     * Opens the bottom password dialog for card payment and shows the card's phone number.
     * Entering the full code calls hlbBindPay, and closing the dialog stops the countdown. The
     * resend callback restarts the countdown and requests a new SMS for the current order_no.
     */
    private void hlbAvanceBindPayDialog(String phone) {
        payPassDialog = new PayPassDialog(this, R.style.dialog_pay_theme);
        payPassDialog.setAlertDialog(false)
                .setWindowSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, 0.4f)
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
                        hlbBindPay(passContent);
                    }

                    @Override
                    public void onPayClose() {
                        payPassDialog.dismiss();
                        mHandlers.removeCallbacks(runnables);
                    }

                    @Override
                    public void onPayForget() {
                        //忘记密码
                        payPassDialog.dismiss();
                        ToastUtils.showShortToast("忘记密码:");
                    }

                    @Override
                    public void onStarTime() {
                        //倒计时开始
                        startCountdown();
                        hlbSendBindSms();
                    }

                    @Override
                    public void onStarInit() {
                        //立即开始
                        startCountdown();
                    }
                });
        payPassDialog.getPayViewPass().setStarTime();
        // An order kept from an earlier attempt for the same card and address is reused and only
        // its SMS is resent. Otherwise a new order is created first.
        if (!TextUtils.isEmpty(order_no) && TextUtils.equals(orderBankId, bankId) && TextUtils.equals(orderAddressId, addressId)) {
            hlbSendBindSms();
        } else {
            hlbAvanceBindPayHelper();
        }
    }

    /**
     * Phone number of the selected card, shown in the password dialog. It is set from the first
     * card on each load, or from the card picked in the list.
     */
    private String phones = "";


    @Override
    public void onSelectCardActClick(String text, String bankId, String mobile) {
        tvConfirm.setText("立即支付");
        tvTitlePay.setVisibility(View.VISIBLE);
        this.bankId = bankId;
        tvBankCard.setText(text);
        this.phones = mobile;
        selectCardPayDialog.dismissDialog();
    }

    @Override
    public void onAddCardActClick() {
        selectCardPayDialog.dismissDialog();
        VerifyBankCardNewActivity.startForResult(this, REQUEST_CODE_BANK);
    }

    //设置倒计时
    private void startCountdown() {
        // Disables the resend button and restarts the 60 s countdown. Pending ticks are removed
        // first, so only one tick chain runs even when this is called twice.
        mSeconds = TIME_RETRY;
        payPassDialog.getPayViewPass().setClickables(false);
        mHandlers.removeCallbacks(runnables);
        mHandlers.post(runnables);
    }

    private void setRetry() {
        // Called by the countdown at zero; it re-enables the resend button and shows the retry
        // text.
        payPassDialog.getPayViewPass().setClickables(true);
        payPassDialog.getPayViewPass().setTimeText("重新发送");
    }

    /**
     * Empty means no order is available to reuse. orderBankId and orderAddressId record the card
     * and address the order was created for.
     */
    private String order_no = "";
    private String orderBankId;
    private String orderAddressId;

    /**
     * Creates a card-payment order for the selected card and address, and shows the server
     * message. On success it stores order_no together with the card and address used. On failure
     * it shows the error and closes the password dialog, leaving order_no unchanged.
     */
    private void hlbAvanceBindPayHelper() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbAvanceBindPayHelper")
                .dataUserKeyParam("bank_id", bankId)
                .dataUserKeyParam("address_id", addressId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", "2")
                .onSuccess(o -> {
                    HlbAvanceBindPayBeans bindPayBeans = HttpManager.getGson().fromJson(String.valueOf(o), HlbAvanceBindPayBeans.class);
                    ToastUtils.showShortToast(bindPayBeans.getData().getPrepay_result().getMsg());
                    order_no = bindPayBeans.getData().getPrepay_result().getOrder_no();
                    orderBankId = bankId;
                    orderAddressId = addressId;
                })
                .onFailure((o, errCode, msg) -> {
                    ToastUtils.showShortToast(msg);
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                })
                .post();
    }

    /**
     * Asks the server to send the SMS code for order_no. A failure closes the password dialog and
     * clears order_no, so the next confirm creates a fresh order.
     */
    private void hlbSendBindSms() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbSendBindSms")
                .dataUserKeyParam("order_no", order_no)
                .onSuccess(o -> {
                    HlbAvanceBindPayBean bindPayBean = HttpManager.getGson().fromJson(String.valueOf(o), HlbAvanceBindPayBean.class);
                    ToastUtils.showShortToast(bindPayBean.getData().getMsg());
                })
                .onFailure((o, errCode, msg) -> {
                    ToastUtils.showShortToast(msg);
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                    order_no = "";
                })
                .post();

    }

    /**
     * Confirms the card payment with the SMS code for the current order_no. Success and error code 3
     * clear order_no, so the next attempt makes a new order. A retry after any other failure
     * reuses the existing order.
     */
    private void hlbBindPay(String code) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbBindPay")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", code)
                .dataUserKeyParam("order_no", order_no)
                .dataUserKeyParam("pay_type", "2")
                .onSuccess(o -> {
                    HlbBindPayBean hlbBindPayBean = HttpManager.getGson().fromJson(String.valueOf(o), HlbBindPayBean.class);
                    order_no = "";
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                    ToastUtils.showShortToast("支付成功");
                    PayResultSuccessActivity.start(TasksCenterActivity.this, false);
                })
                .onFailure((errCode, msg) -> {
                    ToastUtils.showShortToast(msg);
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                    if (errCode == 3) {
                        order_no = "";
                    }
                })
                .post();
    }
}
