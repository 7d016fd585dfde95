/*
 * Drives the signed-in user's profile tab. It shows a MyIndex profile with counts, badges and role
 * labels, keeps that profile current by polling, and sends taps on to other screens or dialogs.
 * When the tab becomes visible while logged in, countdownStart sends one profile request and one
 * unread-message request. Each successful profile request then posts mRequestRunnable thirty
 * seconds later through mHandler, until hiding or pausing runs countdownEnd. setData draws both
 * the cached copy and fresh replies, then writes the cache back. The live button chains the
 * apply-form check, the live status check, a resume dialog and notice dialogs before the
 * pre-stream screen.
 */
package com.welberex.zhunong.ui.my;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.GetAdListBean;
import com.welberex.zhunong.bean.hb.NoticeLiveInfo;
import com.welberex.zhunong.bean.hb.ResumeLiveInfo;
import com.welberex.zhunong.bean.my.MemberInfo;
import com.welberex.zhunong.bean.my.MyIndex;
import com.welberex.zhunong.bean.my.apply.ApplyShop;
import com.welberex.zhunong.bean.my.message.MsgUnreadCountBean;
import com.welberex.zhunong.bean.streamer.CheckStreamStatus;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.CenterSelectDialog;
import com.welberex.zhunong.dialog.InviteDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.network.callback.SuccessBeanResultCallback;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.contracts.ServicesPlatformActivity;
import com.welberex.zhunong.ui.home.HbShopActivity;
import com.welberex.zhunong.ui.live.CertificationResultActivity;
import com.welberex.zhunong.ui.live.EmpowerActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.login.RealNameInputActivity;
import com.welberex.zhunong.ui.my.apply.ApplyShopActivity2;
import com.welberex.zhunong.ui.my.flash.FlashOrderActivity;
import com.welberex.zhunong.ui.my.order.OrderActivity;
import com.welberex.zhunong.ui.my.order.OrderReturnActivity;
import com.welberex.zhunong.ui.shop.balance.YiGouActivity;
import com.welberex.zhunong.ui.streamer.StreamActivity;
import com.welberex.zhunong.ui.streamer.StreamBeforeActivity;
import com.welberex.zhunong.ui.tasks.NewTaskCenterActivity;
import com.welberex.zhunong.ui.tasks.SmallGameActivity;
import com.welberex.zhunong.ui.tasks.TasksCentersActivity;
import com.welberex.zhunong.ui.web.EarningsWebActivity;
import com.welberex.zhunong.ui.web.NoviceGuideActivity;
import com.welberex.zhunong.ui.web.VipWebActivity;
import com.welberex.zhunong.ui.womanzone.WomanZoneActivity;
import com.welberex.zhunong.utils.AlipayParser;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.ImageViewExtKt;
import com.welberex.zhunong.utils.LiveUtils;
import com.welberex.zhunong.utils.LoginEvent;
import com.welberex.zhunong.utils.NumberUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.WechatLogin;
import com.welberex.zhunong.view.ListenScrollView;
import com.welberex.zhunong.view.MyBadgeView;
import com.welberex.zhunong.view.behavior.MyLightMenuLayout;
import com.welberex.zhunong.zxing.CaptureActivity;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements the dialog listener interfaces so every dialog built here can pass this fragment as
 * its listener. Each callback tells the dialogs apart by the integer id set on the builder.
 */
public class MyssFragment extends BaseFragment implements BaseDialog2.OnDialogRightClickListener, CenterSelectDialog.OnDoneClickListener,
        BaseDialog.OnDialogLeftClickListener, BaseDialog.OnDialogRightClickListener, InviteDialog.OnBindSuccessListener {

    public static final String TAG = "MyssFragment";

    private static final String STATUS_COMPLETE = "2";
    private static final String STATUS_ING = "1";
    private static final String STATUS_FAIL = "3";

    /**
     * Request code for the settings page; onActivityResult reads the key_logout extra only for
     * this code.
     */
    private static final int REQUEST_CODE_SETTING = 0x5555;
    /**
     * Request code for the camera scanner; its result carries the scanned text under key_result.
     */
    private static final int REQUEST_CODE_QRCODE = 0x0333;

    /**
     * Dialog ids given to the dialog builders and compared in onDoneClick, onDialogLeftClick and
     * onDialogRightClick. Each id must stay distinct from the others here, or a button press would
     * run the wrong branch.
     */
    private static final int ID_OPEN_WECHAT = 303;
    private static final int ID_OPEN_ALIPAY = 304;
    private static final int ID_REAL_NAME = 305;
    private static final int ID_BIND_DIALOG = 306;
    private static final int ID_RESUME_LIVE = 1638;
    private static final int ID_NOTICE_LIVE = 1639;
    private static final int ID_FORBIDDEN_LIVE = 1640;
    private static final int ID_RENEW_PAY = 1641;
    /**
     * Modes for userInfoRequest. Any value other than STATE_REFRESH schedules the next poll after
     * a successful reply; STATE_REFRESH sends a single request that does not reschedule.
     */
    private static final int STATE_NONE = 0x8888;
    private static final int STATE_REFRESH = 0x9999;

    /**
     * Delay in milliseconds between profile polls: 30 * 1000 = 30000, which is thirty seconds.
     */
    private static final int REQUEST_INTERVAL = 30 * 1000;
    @BindView(R.id.helper_logo)
    ImageView helperLogo;
    @BindView(R.id.helper_levels_tv)
    TextView helperLevelsTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.launch_live_svg)
    SVGAImageView launchLiveSvg;
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * True until a live reply has been drawn. While it is true, userInfoRequest first draws the
     * cached profile so the screen is not blank during the request. logoutInitView sets it back to
     * true.
     */
    private boolean mDataNotLoaded = true;
    /**
     * Tracks whether this tab is shown among its siblings. onResume and onPause start or stop
     * polling only while it is true, because a hidden tab has already stopped in onHiddenChanged.
     */
    private boolean mThisPageIsShowing = true;
    /**
     * Guards the polling chain. countdownStart does nothing while it is true, so repeated
     * visibility events never start a second chain, and the post-request hook reschedules only
     * while it stays true.
     */
    private boolean mIsCountdown = false;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    /**
     * The last MyIndex passed to setData. Null means nothing has been drawn yet; check() then
     * requests data instead of acting on the tap.
     */
    private MyIndex mLastData;
    @BindView(R.id.tv_message_num)
    TextView mTvMessageNum;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.iv_bind)
    ImageView mIvBind;
    @BindView(R.id.tv_bind)
    TextView mTvBind;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_public_num)
    TextView mTvPublicNum;
    @BindView(R.id.tv_woman_desc)
    TextView mTvWomanDesc;
    @BindView(R.id.tv_vip_state)
    TextView mTvVipState;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_footprint)
    TextView mTvFootprint;
    @BindView(R.id.tv_haixing)
    TextView mTvHaixing;
    @BindView(R.id.tv_haixings)
    TextView mTvHaixings;
    @BindView(R.id.badge_order_unpaid)
    MyBadgeView mTvNoPaymentNum;//未付款数量
    @BindView(R.id.badge_order_undelivered)
    MyBadgeView mTvDeliverNum;//未发货数量
    @BindView(R.id.badge_order_shipped)
    MyBadgeView mTvReceiveNum;//未收货数量
    @BindView(R.id.badge_order_appraise)
    MyBadgeView mTvAppraiseNum;//未评论数量
    @BindView(R.id.badge_order_service)
    MyBadgeView mTvServiceNum;//退换售后数量
    @BindView(R.id.tv_hot_line)
    TextView mTvHotLine; //客服热线
    @BindView(R.id.tv_light_message_num)
    TextView mTvLightMessageNum; //消息数量
    @BindView(R.id.rl_light_menu)
    MyLightMenuLayout mLightMenu;
    @BindView(R.id.ll_light_menu)
    LinearLayout llLightMenu;
    @BindView(R.id.ll_vip1)
    LinearLayout mLlVip1;
    @BindView(R.id.ll_vip2)
    LinearLayout mLlVip2;
    @BindView(R.id.ll_haixing)
    LinearLayout mLlHaixing;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.tv_channel)
    LinearLayout tvChannel;
    @BindView(R.id.v_t)
    View v_t;
    /**
     * Hot line number from the last drawn data. It is used by the call dialog, both dial intents
     * and the live page.
     */
    private String mConsumerPhone;//客服电话
    /**
     * The notice list from check_live_status. checkNoticeLiveInfo reads it in order, using
     * mNoticePosition as the index of the next notice to offer.
     */
    private List<NoticeLiveInfo> mNoticeList;
    private int mNoticePosition;
    /**
     * Interrupted-live info from check_live_status. When it has a live id, it is offered before
     * any notice.
     */
    private ResumeLiveInfo mResumeLiveInfo;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible restyles the status bar, then either restarts polling or, when logged
        // out, opens login for a result. If that login is cancelled, onActivityResult switches to
        // the home tab. Becoming hidden stops polling.
        if (!hidden) {
            setStatusBarDarkFont();
            if (SharedPreferencesUtils.isLogin()) {
                countdownStart();
            } else {
                LoginActivity.startForResult(mBaseActivity, this);
            }
            mThisPageIsShowing = true;
        } else {
            mThisPageIsShowing = false;
            countdownEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts polling only for a tab that is shown and logged in. countdownStart ignores the
        // call if a chain is already running.
        if (mThisPageIsShowing) {
            if (SharedPreferencesUtils.isLogin()) {
                countdownStart();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling on pause only when the tab is shown; a hidden tab already stopped when it
        // was hidden.
        if (mThisPageIsShowing) {
            countdownEnd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myss;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        setStatusBarDarkFont();
        int statusSize = ScreenUtils.getStatusBarSize(mBaseActivity);
        // Pushes both menu bars below the status bar, minus a 4 dp overlap. For example, with a
        // status bar size of 72, dp2px returning 12 and a top padding of 10, the new top padding
        // is 10 + 72 - 12 = 70.
        llMenu.setPaddingRelative(llMenu.getPaddingStart(), llMenu.getPaddingTop() + statusSize - ScreenUtils.dp2px(mBaseActivity, 4), llMenu.getPaddingEnd(), llMenu.getPaddingBottom());
        llLightMenu.setPaddingRelative(llLightMenu.getPaddingStart(), llLightMenu.getPaddingTop() + statusSize - ScreenUtils.dp2px(mBaseActivity, 4), llLightMenu.getPaddingEnd(), llLightMenu.getPaddingBottom());

        myBindStateLl.setVisibility(View.GONE);

        // Any scroll away from the top turns the top bar white and shows the title and the
        // divider. Back at scrollY 0 the bar turns transparent and both are hidden again.
        scrollView.setOnScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY>0){
                llMenu.setBackgroundResource(R.color.white);
                titleTv.setVisibility(View.VISIBLE);
                v_t.setVisibility(View.VISIBLE);
            }else{
                llMenu.setBackgroundResource(R.color.transparent);
                titleTv.setVisibility(View.GONE);
                v_t.setVisibility(View.GONE);
            }
        });
        MyApp.initRegistrationID();
        // Loads the task-center and live animations as looping images through
        // ImageViewExtKt.loadGif.
        ImageViewExtKt.loadGif(mIvTaskLeft, R.drawable.my_task_left_imgs, true); //任务中心点击
        ImageViewExtKt.loadGif(launchLiveSvg, R.drawable.launch_live, true); //直播
        //是否加载广告
        getAdList();
    }

    /**
     * Asks the ad endpoint about the wd position. The loop keeps the status of the last wd entry
     * in the list, and only the value "2" calls loadBannerAd. An empty list, or no wd entry,
     * leaves status empty and nothing happens.
     */
    private void getAdList() {
        HttpManager.builder().url("/yo/ad.php")
                .dataDeviceKeyParam("act", "getAdList")
                .dataDeviceKeyParam("positions", "wd")
                .dataDeviceKeyParam("device", "1")
                .onSuccess(object -> {
                    GetAdListBean bean = HttpManager.getGson().fromJson(String.valueOf(object), GetAdListBean.class);
                    String status="";
                    for (int i=0;i<bean.getData().size();i++){
                        if (TextUtils.equals("wd",bean.getData().get(i).getPosition())){
                            status=bean.getData().get(i).getStatus();
                        }

                    }
                    Log.e("xxxxxxxxxxxx",status+"");
                    if (!TextUtils.isEmpty(status)) {
                        if (TextUtils.equals("2", status)) {
                            loadBannerAd();
                        }
                    }
                }).post();
    }

    private void loadBannerAd() {

    }

    private void destroyBannerAd() {

    }

    /**
     * Starts one polling chain. The profile request here schedules the later ones, while the
     * unread-message count is fetched only once per start.
     */
    private void countdownStart() {
        if (!mIsCountdown) {
            mIsCountdown = true;
            userInfoRequest(STATE_NONE);
            refreshMessageNum();
        }
    }

    /**
     * Stops polling in three steps. It cancels in-flight requests built with the tag this, drops
     * any pending mRequestRunnable, and clears the flag so a later countdownStart can begin a new
     * chain.
     */
    private void countdownEnd() {
        HttpManager.cancel(this);
        mHandler.removeCallbacks(mRequestRunnable);
        mIsCountdown = false;
    }

    //消息
    private void refreshMessageNum() {
        // Fetches the unread message count for the header badge. It is tagged with this, so
        // countdownEnd cancels it as well.
        HttpManager.builder().tag(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "msg_unread_countV3")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    MsgUnreadCountBean bean = HttpManager.getGson().fromJson(String.valueOf(object), MsgUnreadCountBean.class);
                    // Counts above 99 collapse to "99+": "150" shows "99+" and "42" shows "42". A
                    // count of exactly "0" hides the badge with INVISIBLE, which keeps its layout
                    // space.
                    String count = Integer.parseInt(bean.getData().getMsg_unread_count()) > 99 ? "99+" : bean.getData().getMsg_unread_count();
                    mTvMessageNum.setText(count);
                    mTvMessageNum.setVisibility(TextUtils.equals("0", bean.getData().getMsg_unread_count()) ? View.INVISIBLE : View.VISIBLE);
                })
                .onFailure(false)
                .onLoginInvalid(false)
                .onNetworkUnavailable(false)
                .post();
    }

    private void userInfoRequest(int state) {
        // Builds the profile request for the stored uid and position. The optional hooks depend on
        // state and mDataNotLoaded and are added before the request is sent. An invalid login goes
        // to toLogin.
        HttpManagerBuilder builder = HttpManager.builder().tag(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "user_index")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("lat", SharedPreferencesUtils.getLatitude())
                .dataUserKeyParam("lng", SharedPreferencesUtils.getLongitude())
                .onSuccess(new SuccessBeanResultCallback<MyIndex>() {
                    @Override
                    public void onSuccess(MyIndex data, JSONObject resultObject, String msg) {
                        // datas and isHelper are refreshed on every reply, even when setData is
                        // skipped below. Tap handlers such as onRoleClick therefore see the newest
                        // roles.
                        datas = data;
                        isHelper = datas.getInfo().isHelper();
                        // New_level picks the level badge. "1", "2" or "3" loads the matching
                        // label image; "0" or an empty value hides the badge; any other value
                        // leaves the view as it was.
                        if (!TextUtils.isEmpty(data.getInfo().getNew_level())) {
                            if (!data.getInfo().getNew_level().equals("0")) {
                                switch (data.getInfo().getNew_level()) {
                                    case "1":
                                        //设置图片
                                        Glide.with(getActivity()).load(R.drawable.label_v1).placeholder(R.drawable.default_img80).centerCrop().into(img_level);
                                        img_level.setVisibility(View.VISIBLE);
                                        break;
                                    case "2":
                                        //设置图片
                                        Glide.with(getActivity()).load(R.drawable.label_v2).placeholder(R.drawable.default_img80).centerCrop().into(img_level);
                                        img_level.setVisibility(View.VISIBLE);
                                        break;
                                    case "3":
                                        //设置图片
                                        Glide.with(getActivity()).load(R.drawable.label_v3).placeholder(R.drawable.default_img80).centerCrop().into(img_level);
                                        img_level.setVisibility(View.VISIBLE);
                                        break;
                                }
                            } else {
                                img_level.setVisibility(View.GONE);
                            }
                        } else {
                            img_level.setVisibility(View.GONE);
                        }
                        // Helpers get the colored logo, their numeric level in green and the green
                        // level background. Everyone else sees level "0" in grey.
                        if (isHelper) {
                            helperLogo.setBackgroundResource(R.drawable.v_logo);
                            helperLevelsTv.setText(String.valueOf(datas.getInfo().getHelperLevel()));
                            helperLevelsTv.setTextColor(Color.parseColor("#00c01b"));
                            isHelperTv.setBackgroundResource(R.drawable.draw_agent_level_g);
                        } else {
                            helperLogo.setBackgroundResource(R.drawable.v_logos);
                            helperLevelsTv.setText("0");
                            helperLevelsTv.setTextColor(Color.parseColor("#ADADAD"));
                            isHelperTv.setBackgroundResource(R.drawable.draw_agent_level_grey);
                        }
                        // The anchor icon shows only for Anchor "1". The channel entry shows only
                        // for Channel 2.
                        if (TextUtils.equals("1", datas.getInfo().getAnchor())) {
                            isAnchor.setVisibility(View.VISIBLE);
                        } else {
                            isAnchor.setVisibility(View.GONE);
                        }
                        if (datas.getInfo().getChannel()==2) {
                            tvChannel.setVisibility(View.VISIBLE);
                        } else {
                            tvChannel.setVisibility(View.GONE);
                        }

                        // Sets the role label. AuthRoleOne 2 gives the district agent label.
                        // Otherwise AuthRoleTwo 2 gives the community head label. With neither,
                        // the label is cleared and authRl is hidden. In every branch the level
                        // text is the helper level, green above 0 and grey at 0 or below.
                        if (datas.getInfo().getAuthRoleOne() == 2) {
                            authRoleTv.setText("区代理");
                            taskLevelTv.setText(String.valueOf(datas.getInfo().getHelperLevel()));
                            //根据等级的不同，显示不同的颜色
                            if (datas.getInfo().getHelperLevel()>0){
                                taskLevelTv.setTextColor(Color.parseColor("#8FCA4B"));
                            }else{
                                taskLevelTv.setTextColor(Color.parseColor("#989CA2"));
                            }
                            authRl.setVisibility(View.VISIBLE);
                        } else {
                            authRoleTv.setText("");//普通会员
                            taskLevelTv.setText(String.valueOf(datas.getInfo().getHelperLevel()));
                            //根据等级的不同，显示不同的颜色
                            if (datas.getInfo().getHelperLevel()>0){
                                taskLevelTv.setTextColor(Color.parseColor("#8FCA4B"));
                            }else{
                                taskLevelTv.setTextColor(Color.parseColor("#989CA2"));
                            }
                            if(datas.getInfo().getAuthRoleTwo() == 2) {
                                authRoleTv.setText("社区长");
                                authRl.setVisibility(View.VISIBLE);
                            }else{
                                authRoleTv.setText("");//普通会员没社区长

                                authRl.setVisibility(View.GONE);
                            }

                        }

                        // The full redraw happens only while polling is active, so a reply that
                        // lands after countdownEnd updates only the role views above. Clearing
                        // mDataNotLoaded stops later requests from drawing the cache first.
                        if (mIsCountdown) {
                            setData(data);
                            mDataNotLoaded = false;
                        }

                        regionTv.setTypeface(TypefaceUtil.getFzTypeface());
                        // Province_identity 1 shows the province name; any other value shows the
                        // fixed operations-center text in the same typeface.
                        if (datas.getInfo().getProvince_identity() == 1) { //省份身份
                            regionTv.setText(datas.getInfo().getProvince_name());
                        } else {
                            regionTv.setText("运营中心");
                        }
                    }
                })
                .onLoginInvalid(msg -> toLogin());

        // Reschedules only after a successful reply and only while polling runs. The pending
        // callback is removed first, so at most one runnable waits and overlapping requests, such
        // as the one from onBindSuccess, cannot double the poll rate.
        if (state != STATE_REFRESH) {
            builder.onRequestAfter(failed -> {
                if (!failed && mIsCountdown) {
                    mHandler.removeCallbacks(mRequestRunnable);
                    mHandler.postDelayed(mRequestRunnable, REQUEST_INTERVAL);
                }
            });
        }

        if (mDataNotLoaded) {
            // Until live data has been drawn, this draws the cached JSON before the request goes
            // out. A cache that fails to parse only prints the exception.
            builder.onRequestBefore(() -> {
                try {
                    String info = SharedPreferencesUtils.getMyInfo();
                    if (!TextUtils.isEmpty(info)) {
                        setData(HttpManager.getGson().fromJson(info, MyIndex.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        builder.post();
    }

    /**
     * The latest reply from userInfoRequest, stored before the mIsCountdown check. Unlike
     * mLastData, logoutInitView does not clear it.
     */
    private MyIndex datas;

    private boolean isHelper = false;
    @BindView(R.id.is_agency)
    ImageView isAgency;
    @BindView(R.id.is_helper_tv)
    TextView isHelperTv;
    @BindView(R.id.is_helper)
    ImageView isHelpers;
    @BindView(R.id.task_level_tv)
    TextView taskLevelTv;
    @BindView(R.id.auth_role_tv)
    TextView authRoleTv;
    @BindView(R.id.img_level)
    ImageView img_level;
    @BindView(R.id.label_iv)
    ImageView labelIv;
    @BindView(R.id.auth_Rl)
    RelativeLayout authRl;
    @BindView(R.id.is_anchor)
    ImageView isAnchor;
    @BindView(R.id.region_tv)
    TextView regionTv;
    @BindView(R.id.my_bind_state_LL)
    LinearLayout myBindStateLl;
    @BindView(R.id.iv_task_left)
    ImageView mIvTaskLeft;
    @BindView(R.id.scrollView)
    ListenScrollView scrollView;

    /**
     * Skips the work when the data equals what is already drawn (by MyIndex.equals, or both null)
     * or when it is null. Otherwise it fills every profile view and saves the data as the cache
     * that userInfoRequest draws first.
     */
    private void setData(MyIndex data) {
        if (Objects.equals(data, mLastData)) {
            return;
        }
        if (data == null) {
            return;
        }
        mLastData = data;

        MemberInfo info = data.getInfo();
        Glide.with(this).load(info.getHeaderImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIvHeader);
        mTvName.setText(info.getNickName());
        //绑定
        if (data.isWechatNotBind()) {
            mIvBind.setImageResource(R.drawable.my_wechat_img);
            mTvBind.setText(R.string.my_not_bind);
        } else if (data.isInviteNotBind()) {
            mIvBind.setImageResource(R.drawable.my_invite_img);
            mTvBind.setText(R.string.my_invite);
        } else {
            mIvBind.setImageResource(R.drawable.my_wechat_img);
            mTvBind.setText(R.string.my_bind);
        }
        //女人专区
        if ("1".equals(info.getWomanOpen())) {
            mTvVipState.setText(R.string.my_vip_opened_state);
            mLlVip1.setVisibility(View.INVISIBLE);
            mLlVip2.setVisibility(View.VISIBLE);
            String balance = info.getWomanBalance();
            // Shrinks the decimal part to 84 %. For "12.50" the point is at index 2, so the span
            // covers indices 3 to 5, which is the "50". A balance without a point is shown
            // unchanged.
            int pointIndex = balance.indexOf(".");
            if (pointIndex == -1) {
                mTvBalance.setText(balance);
            } else {
                SpannableString ss = new SpannableString(balance);
                ss.setSpan(new RelativeSizeSpan(0.84f), pointIndex + 1, balance.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mTvBalance.setText(ss);
            }
            mTvPublicNum.setText(info.getWomanPublicNum());
        } else {
            mTvVipState.setText(R.string.my_vip_normal_state);
            mLlVip1.setVisibility(View.VISIBLE);
            // Non-members see a description with the data's public number formatted into the
            // my_vip_item2_desc string.
            mTvWomanDesc.setText(Utils.getString(R.string.my_vip_item2_desc, data.getWomanPublicNum()));
            mLlVip2.setVisibility(View.INVISIBLE);
        }
        mTvFollow.setText(data.getFollowCount());
        mTvFans.setText(data.getFansCount());
        mTvCoupon.setText(data.getCouponCount());
        mTvFootprint.setText(data.getFootprintCount());
        // These haixing and income views change only when showHaixing is true; otherwise they keep
        // their previous text.
        if (data.showHaixing()) {
            mTvHaixing.setText(data.getHaixing());
            mTvHaixings.setText("积分余额：" + NumberUtils.formatNum(data.getHaixing(), false));
            String balance = data.getIncome();
            mTvIncome.setText(balance);
            // An income ending in w or W, such as "1.2w", gets its last character shrunk to 79 %.
            // Any other value keeps the plain text set just above.
            if (balance.endsWith("w") || balance.endsWith("W")) {
                SpannableString ss = new SpannableString(balance);
                ss.setSpan(new RelativeSizeSpan(0.79f), balance.length() - 1, balance.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mTvIncome.setText(ss);
            }
        }
        //待付款
        mTvNoPaymentNum.setNum(data.getOrderUnpaidCount());
        //代发货
        mTvDeliverNum.setNum(data.getOrderUndeliveredCount());
        //待收货
        mTvReceiveNum.setNum(data.getOrderShippedCount());
        //待评价
        mTvAppraiseNum.setNum(data.getOrderAppraiseCount());
        //退换/售后
        mTvServiceNum.setNum(data.getOrderServiceCount());

        //客服热线
        mConsumerPhone = data.getConsumerHotLine();
        // Keeps the hot line number for the call dialog and the dial intents.
        mTvHotLine.setText(mConsumerPhone);

        // 缓存
        SharedPreferencesUtils.setMyInfo(data);
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. It carries the poll runnable and hands back the result of bindAlipay's
     * background work.
     */
    private Handler mHandler = new Handler();
    /**
     * The poll body reused for every tick. It always passes STATE_NONE, so each successful tick
     * schedules the next one.
     */
    private Runnable mRequestRunnable = () -> userInfoRequest(STATE_NONE);

    private void checkLoginState() {
        HttpManager.builder().url("/api/hblog.php?act=hblog")
                .onFailure((code, msg) -> {
                    if (code == 2) {
                        mBaseActivity.finish();
                    }
                })
                .onLoginInvalid(false)
                .onNetworkUnavailable(false)
                .post();
    }

    private void checkBind(MyIndex data) {
        if (data == null || !data.isWechatNotBind()) {
            return;
        }
        boolean show = SharedPreferencesUtils.shouldShowBindDialog();
        if (!show) {
            return;
        }
        new CenterSelectDialog.Builder().setId(ID_BIND_DIALOG).setType(9)
                .setOnDoneClickListener(this).build().showDialog(this);
    }


    /**
     * Runs when the profile request reports an invalid login. It clears the stored session, blanks
     * the screen and opens login for a result; cancelling that login returns to the home tab.
     */
    private void toLogin() {
        Log.e("-----toLogin", "-----toLogin");
        SharedPreferencesUtils.logout();
        logoutInitView();
        LoginActivity.startForResult(mBaseActivity, this);
    }

    /**
     * Resets the texts to "-" placeholders and the badges to zero. It then clears mLastData, sets
     * mDataNotLoaded and empties the cache, so the next login starts blank and check() fetches
     * again.
     */
    private void logoutInitView() {
        //消息
        mTvMessageNum.setText("0");
        mTvMessageNum.setVisibility(View.INVISIBLE);

        mTvLightMessageNum.setText("0");
        mTvLightMessageNum.setVisibility(View.INVISIBLE);

        //头像
        mIvHeader.setImageResource(R.drawable.default_img51);
        //等级
        img_level.setVisibility(View.GONE);
        //昵称
        mTvName.setText("-");
        mTvTag.setText("");
        //微信
        mIvBind.setImageResource(R.drawable.default_img51);
        mTvBind.setText("-");
        //钱包
        mTvBalance.setText("-");
        mTvPublicNum.setText("-");
        mTvVipState.setText(R.string.my_vip_normal_state);
        //关注
        mTvFollow.setText("-");
        //粉丝
        mTvFans.setText("-");
        //优惠券
        mTvCoupon.setText("-");
        //足迹
        mTvFootprint.setText("-");
        //待付款
        mTvNoPaymentNum.setNum(0);//未付款数量
        //代发货
        mTvDeliverNum.setNum(0);
        //待收货
        mTvReceiveNum.setNum(0);
        //待评价
        mTvAppraiseNum.setNum(0);
        //退换/售后
        mTvServiceNum.setNum(0);

        mLastData = null;
        mDataNotLoaded = true;

        SharedPreferencesUtils.setMyInfo(null);
    }

    /**
     * The login request returns to the home tab on any non-OK result. The settings page returns
     * key_logout to log out here. Requests 2336 and 2338 share the main_page switch: 1 circle, 2
     * shop, 3 live; other values do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == LoginActivity.REQUEST_CODE_LOGIN) {
            if (resultCode != Activity.RESULT_OK) {
                toHomePage();
            }
        } else if (requestCode == REQUEST_CODE_SETTING) {  //设置页面退出登录
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getBooleanExtra("key_logout", false)) {
                    // Posts LoginEvent(false) so EventBus subscribers elsewhere learn of the
                    // logout, then blanks this page and switches to the home tab.
                    EventBus.getDefault().post(new LoginEvent(false));
                    logoutInitView();
                    toHomePage();
                }
            }
        } else if (requestCode == 2336) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The return from request 2336 may ask for another main section through main_page.
                // The default of 0 matches no branch, so nothing happens.
                int mainPage = data.getIntExtra("main_page", 0);
                if (mainPage == 1) {
                    toLifeCirClePage();//圈子
                } else if (mainPage == 2) {
                    HbShopActivity.start(getActivity(), "");
                } else if (mainPage == 3) {
                    toLivePage();
                }
            }
        }else if (requestCode == OrderReturnActivity.REQUEST_CODE){
            if (resultCode == Activity.RESULT_OK && data != null) {
                // OrderReturnActivity.REQUEST_CODE uses the same main_page handling as the branch
                // above.
                int mainPage = data.getIntExtra("main_page", 0);
                if (mainPage == 1) {
                    toLifeCirClePage();//圈子
                } else if (mainPage == 2) {
                    HbShopActivity.start(getActivity(), "");
                } else if (mainPage == 3) {
                    toLivePage();
                }
            }
        }else if (requestCode==REQUEST_CODE_QRCODE){
            if (resultCode == Activity.RESULT_OK && data != null) {
                //扫描结果回调
                String code = data.getStringExtra("key_result");
                if (!TextUtils.isEmpty(code)) {
                    // The scanned text is read as a URL and its device query value is taken. A
                    // scan with no text, or without that parameter, shows the retry toast instead.
                    String deviceId = AppUtils.readValueFromUrlStrByParamName(code, "device");
                    if (!TextUtils.isEmpty(deviceId)) {
                        //扫码成功
                        PlasticBagActicity.start(mBaseActivity, deviceId);
                    } else {
                        ToastUtils.showShortToast("扫码失败，请重试~");
                    }
                } else {
                    ToastUtils.showShortToast("扫码失败，请重试~");
                }

            }
        }
    }

    private void toHomePage() {
        // Each of these helpers asks the hosting MainActivity to switch by calling change with its
        // own value. When the fragment is hosted by any other activity, nothing happens.
        if (mBaseActivity instanceof MainActivity) {
            ((MainActivity) mBaseActivity).change(0);
        }
    }

    private void toLifeCirClePage() {
        if (mBaseActivity instanceof MainActivity) {
            ((MainActivity) mBaseActivity).change(7);
        }
    }

    private void toMallPage() {
        if (mBaseActivity instanceof MainActivity) {
            ((MainActivity) mBaseActivity).change(2);
        }
    }

    private void toLivePage() {
        if (mBaseActivity instanceof MainActivity) {
            ((MainActivity) mBaseActivity).change(1);
        }
    }

    @OnClick(R.id.tv_tube_server)
    void onServerClick() {
                TubeServerListActivity.start(mBaseActivity);
    }

    @OnClick(R.id.iv_setting)
    void onSettingClick() {
        SettingActivity.start(mBaseActivity, this, REQUEST_CODE_SETTING);
    }

    @OnClick({R.id.tv_message_num, R.id.iv_light_message, R.id.tv_light_message_num})
    void onMessageClick() {
        MessageNewActivity.start(mBaseActivity);
    }

    @OnClick(R.id.auth_role_tv)
    void onRoleClick() {
        // Only the district-agent role (AuthRoleOne 2) leads anywhere. The check uses datas from
        // an earlier profile reply.
        if (datas.getInfo().getAuthRoleOne() == 2) {
            CommunityActivity.start(mBaseActivity);
        }
    }

    /**
     * 赚钱小游戏
     */
    @OnClick(R.id.task_level_tv)
    void onStarGameClick() {
        SmallGameActivity.start(mBaseActivity);
    }

    /**
     * 优购精选点击查看
     */
    @OnClick(R.id.rl_shop)
    void onShopJiuJiuClick() {
        YiGouActivity.newInstance("9");
    }

    /**
     * 渠道
     */
    @OnClick(R.id.tv_channel)
    void onChannelClick() {
        MychannelActivity.start(mBaseActivity);
    }


    @OnClick({R.id.iv_bind, R.id.tv_bind})
    void onBindClick() {
        // Without drawn data, check() starts a fetch and drops the tap, so the user has to tap
        // again. When both bindings are already done, the tap does nothing.
        if (!check()) {
            return;
        }
        if (mLastData.isWechatNotBind()) {
            showOpenDialog(true,"");
        } else if (mLastData.isInviteNotBind()) {
            bindInvite();
        }
    }

    /**
     * The id decides which branch onDialogRightClick takes on the open button. params travels as
     * custom data and reaches bindAlipay as data[0]. The cancel button has no listener, so it only
     * closes the dialog.
     */
    private void showOpenDialog(boolean isWechat,String params) {
        NormalSelectDialog.Builder builder = new NormalSelectDialog.Builder();
        if (isWechat) {
            builder.setId(ID_OPEN_WECHAT);
            builder.setSingle("海贝淘想要打开微信");
        } else {
            builder.setId(ID_OPEN_ALIPAY);
            builder.setSingle("海贝淘想要打开支付宝");
        }
        builder.setOnLeftClickListener("取消", null)
                .setOnRightClickListener("打开",this).setCanceledOnTouchOutside(false).setCustomData(params)
                .build().showDialog(getChildFragmentManager());
    }

    private void bindWechat() {
        // After a successful WeChat login, the returned union id, open id, avatar and nickname go
        // straight to the real-name input screen.
        WechatLogin.newBuilder(mBaseActivity).loading(true)
                .onSuccess((unionid, openid, iconUrl, nickname) -> RealNameInputActivity.start(mBaseActivity, unionid, openid, iconUrl, nickname))
                .login();
    }

    private void bindAlipay(String params) {
        // authV2 blocks while the auth flow runs, so it runs on AsyncTask's thread pool. The
        // parsed pair is posted back through mHandler before a screen is started. If AlipayParser
        // returns null, the flow ends with no message.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            AuthTask authTask = new AuthTask(mBaseActivity);
            Map<String, String> result = authTask.authV2(params, true);
            String[] info = AlipayParser.parse(result);
            if (info != null) {
                mHandler.post(() -> RealNameInputActivity.start(mBaseActivity, info[0], info[1]));
            }
        });
    }

    private void bindInvite() {
        new InviteDialog.Builder().setOnBindSuccessListener(this).build().showDialog(getChildFragmentManager());
    }

    @Override
    public void onBindSuccess() {
        // After the invite dialog reports success, one extra profile request refreshes the bind
        // state. Because it uses STATE_NONE, it can also reschedule polling, still limited to one
        // pending runnable.
        userInfoRequest(STATE_NONE);
    }

    @OnClick(R.id.tv_vip_state)
    void onVipStateClick() {
        if (!check()) {
            return;
        }
        // Members whose zone is open, WomanOpen "1", go to the zone; others see its rights page.
        // The tap is dropped while no data is drawn.
        if ("1".equals(mLastData.getInfo().getWomanOpen())) {
            WomanZoneActivity.start(mBaseActivity);
        } else {
            WomanZoneActivity.startRights(mBaseActivity);
        }
    }

    @OnClick({R.id.tv_woman_desc})
    void onWomanClick() {
        WomanZoneActivity.start(mBaseActivity);
    }

    @OnClick({R.id.tv_public_num})
    void onPublicClick() {
        WomanZoneActivity.startPublic(mBaseActivity);
    }

    @OnClick(R.id.tv_follow)
    void onFollowClick() {
        // Taps that ButtonUtils.isFastDoubleClick reports within its 1000 window are ignored, so
        // one burst of taps cannot open the page twice. The next three handlers use the same
        // guard.
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
            return;
        }
        FollowActivity.start(mBaseActivity);
    }

    @OnClick(R.id.tv_haixing) //淘粉
    void onTaoFansClick() {
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
            return;
        }
        TaoFansActivity.start(mBaseActivity);
    }

    @OnClick(R.id.tv_coupon_list)
    void onCouponClick() {
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
            return;
        }
        CouponAllActivity.start(mBaseActivity);
    }

    @OnClick(R.id.tv_footprint)
    void onFootprintClick() {
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
            return;
        }
        FootprintActivity.start(mBaseActivity);
    }

    @OnClick(R.id.task_center_tv)
    void onTaskCenterClick() {
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
            return;
        }
        // The task center needs a session; without one, login opens for a result instead.
        if (SharedPreferencesUtils.isLogin()) {
            NewTaskCenterActivity.start(mBaseActivity, true);
        } else {
            LoginActivity.startForResult(mBaseActivity, this);
        }
    }

    @OnClick(R.id.order_all_tv)
    void onOrderAllClick() {
        // The five order entries open OrderActivity with values 0 to 4, one per entry, matching
        // the order of the badges.
        OrderActivity.startForResult(mBaseActivity, this, 0);
    }

    @OnClick(R.id.order_nopay_tv)
    void onOrderUnpaidClick() {
        OrderActivity.startForResult(mBaseActivity, this, 1);
    }

    @OnClick(R.id.order_nosend_tv)
    void onOrderUndeliveredClick() {
        OrderActivity.startForResult(mBaseActivity, this, 2);
    }

    @OnClick(R.id.order_norece_tv)
    void onOrderShippedClick() {
        OrderActivity.startForResult(mBaseActivity, this, 3);
    }

    @OnClick(R.id.order_noappraisel_tv)
    void onOrderAppraiseClick() {
        OrderActivity.startForResult(mBaseActivity, this, 4);
    }

    @OnClick(R.id.order_refund_tv)
    void onOrderService() {
        OrderReturnActivity.startForResult(mBaseActivity, this);
    }

    @OnClick(R.id.iv_scan)
    void onSao() {
        // The scanner opens only after the camera permission is granted. Its result is handled in
        // onActivityResult under REQUEST_CODE_QRCODE.
        requestRuntimePermission(Manifest.permission.CAMERA, () -> startActivityForResult(new Intent(mBaseActivity, CaptureActivity.class), REQUEST_CODE_QRCODE));

    }

    @OnClick(R.id.tv_fans)
    void onFansClick() {
        // The four member-list web pages differ only in the level value (1 fans, 2 members, 3
        // community, 4 counters). The current uid is appended at the end of each address.
        VipWebActivity.start(mBaseActivity, "粉丝", "https://api.shop.example/webView.api.php?act=member_fans_list&level=1&uid=" + SharedPreferencesUtils.getUid());
    }

    @OnClick({R.id.tv_vip_member}) //会员
    void onVipClick() {
        VipWebActivity.start(mBaseActivity, "会员", "https://api.shop.example/webView.api.php?act=member_fans_list&level=2&uid=" + SharedPreferencesUtils.getUid());
    }

    @OnClick({R.id.tv_community_member}) //社区
    void onCommunityClick() {
        VipWebActivity.start(mBaseActivity, "社区", "https://api.shop.example/webView.api.php?act=member_fans_list&level=3&uid=" + SharedPreferencesUtils.getUid());
    }

    @OnClick({R.id.tv_spacial_counter}) //专柜
    void onSpacialCounterClick() {
        VipWebActivity.start(mBaseActivity, "专柜", "https://api.shop.example/webView.api.php?act=member_fans_list&level=4&uid=" + SharedPreferencesUtils.getUid());
    }

    @OnClick({R.id.tv_businesscard}) //名片
    void onBusinessCardClick() {
        ShareCodeActivity.start(mBaseActivity);
    }

    @OnClick({R.id.tv_level}) // 等级
    void onLevelClick() {
        // Opens the member identity web page for the current uid.
        VipWebActivity.start(mBaseActivity, "会员信息", "https://api.shop.example/webView.api.php?act=member_identity&uid=" + SharedPreferencesUtils.getUid());
    }

    @OnClick({R.id.tv_profit})
    void onProfitClick() {
        // Opens the commission web page for the current uid in the earnings web view.
        EarningsWebActivity.start(mBaseActivity, "https://api.shop.example/financeWebView.api.php?act=own_commission&uid=" + SharedPreferencesUtils.getUid());
    }

    @OnClick({R.id.tv_contract})
    void onOontractClick() {
        ServicesPlatformActivity.start(mBaseActivity);
    }

    @OnClick(R.id.my_live_tv)
    void onLiveClick() {
        // Entry point for going live. The apply-form check must succeed before the live status is
        // checked. Failure codes route the user: 2 real-name prompt, 3 review pending, 4 anchor
        // application, 5 review failed, 6 expired rights with a renew dialog, 7 closed rights with
        // a call-support dialog. Any other code shows the server's message.
        HttpManager.builder().loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "live_apply_form")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> checkLiveStatus())
                .onFailure((code, message) -> {
                    if (code == 2) {
                        new CenterSelectDialog.Builder().setId(ID_REAL_NAME)
                                .setType(3)
                                .setOnDoneClickListener(this).build().showDialog(this);
                    } else if (code == 3) {
                        CertificationResultActivity.start(mBaseActivity, CertificationResultActivity.STATUS_EXAMINE);
                    } else if (code == 4) {
                        OpenAnchorActivity.start(mBaseActivity);
                    } else if (code == 5) {
                        CertificationResultActivity.start(mBaseActivity, CertificationResultActivity.STATUS_EXAMINE_FAILURE);
                    } else if (code == 6) {
                        new NormalSelectDialog.Builder()
                                .setId(ID_RENEW_PAY)
                                .setCanceledOnTouchOutside(false)
                                .setSingle("您的直播权限已到期")
                                .setOnLeftClickListener("取消", null)
                                .setOnRightClickListener("去续费", this)
                                .build().showDialog(getChildFragmentManager());

                    } else if (code == 7) {
                        new NormalSelectDialog.Builder()
                                .setId(ID_FORBIDDEN_LIVE)
                                .setCanceledOnTouchOutside(false)
                                .setSingle("因涉嫌违规内容\n直播权限被关闭")
                                .setOnLeftClickListener("取消", null)
                                .setOnRightClickListener("联系客服", this)
                                .build().showDialog(getChildFragmentManager());
                    } else {
                        ToastUtils.showShortToast(message);
                    }
                })
                .post();
    }

    private void checkLiveStatus() {
        // On success it stores the resume info and the notice list and restarts the notice walk at
        // index 0. It then starts the dialog chain with checkResumeLiveInfo.
        HttpManager.builder().loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "check_live_status")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<CheckStreamStatus>() {
                    @Override
                    public void onSuccess(CheckStreamStatus data, String msg) {
                        mResumeLiveInfo = data.getResumeLiveInfo();
                        mNoticePosition = 0;
                        mNoticeList = data.getNoticeLiveInfoList();
                        checkResumeLiveInfo();
                    }
                })
                .post();
    }

    private boolean checkAnchor() {
        if (!check()) {
            return false;
        } else if ("0".equals(mLastData.getInfo().getAuth())) {
            String status = mLastData.getInfo().getAuthStatus();
            if ("0".equals(status)) {
                EmpowerActivity.start(mBaseActivity);
            } else if ("1".equals(status)) {
                CertificationResultActivity.start(mBaseActivity, CertificationResultActivity.STATUS_EXAMINE);
            } else if ("3".equals(status)) {
                CertificationResultActivity.start(mBaseActivity, CertificationResultActivity.STATUS_EXAMINE_FAILURE);
            } else {
                ToastUtils.showShortToast("请先进行实名认证");
            }
            return false;
        } else if ("0".equals(mLastData.getInfo().getAnchor())) {
            ToastUtils.showShortToast("无主播权限");
            return false;
        } else if (!mLastData.getInfo().isAnchorStatus()) {
            new NormalSelectDialog.Builder().setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setSingle(mLastData.getInfo().getTimeoutMsg())
                    .setOnDoneClickListener("关闭", null)
                    .build().showDialog(this);
            return false;
        } else {
            return true;
        }
    }

    private boolean check() {
        // Acts as a gate for tap handlers. Without drawn data it starts a profile request and
        // returns false, so the tap is dropped rather than reading a null mLastData.
        if (mLastData == null) {
            userInfoRequest(STATE_NONE);
            return false;
        }
        return true;
    }

    private void checkResumeLiveInfo() {
        // An interrupted live with a live id is offered first. Its custom data order (id, high
        // flag, cover) is what onDialogRightClick reads as data[0], data[1] and data[2]. Without
        // one, the notice chain starts.
        if (mResumeLiveInfo == null || TextUtils.isEmpty(mResumeLiveInfo.getLiveId())) {
            checkNoticeLiveInfo();
        } else {
            new NormalSelectDialog.Builder()
                    .setId(ID_RESUME_LIVE)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("直播恢复")
                    .setMessage("系统检测到有一个非用户原因造成的直播中断，是否继续？")
                    .setOnLeftClickListener("取消", this)
                    .setOnRightClickListener("继续直播", this)
                    .setCustomData(mResumeLiveInfo.getLiveId(), mResumeLiveInfo.getHigh(), mResumeLiveInfo.getLiveCover())
                    .build().showDialog(getChildFragmentManager());
        }
    }

    private void checkNoticeLiveInfo() {
        // Shows one notice per call and advances mNoticePosition; declining a notice calls back
        // here to offer the next. With two notices, the user sees notice 0, then notice 1, and a
        // third call opens StreamBeforeActivity.
        if (mNoticeList.size() > mNoticePosition) {
            NoticeLiveInfo info = mNoticeList.get(mNoticePosition);
            mNoticePosition++;

            new NormalSelectDialog.Builder()
                    .setId(ID_NOTICE_LIVE)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("直播预告")
                    .setMessage("您有一个" + info.getTime() + "的直播预告已经开始\n是否需要开启直播？")
                    .setOnLeftClickListener("暂不开启", this)
                    .setOnRightClickListener("现在直播", this)
                    .setCustomData(info.getLiveId())
                    .build().showDialog(getChildFragmentManager());
        } else {
            StreamBeforeActivity.start(mBaseActivity);
        }
    }

    @OnClick({R.id.tv_my_live})
    void onLiveAboutClick() {
        // Passes the stored hot line number to the live page; it is null until setData has run.
        MyLiveActivity.start(mBaseActivity, mConsumerPhone);
    }

    @OnClick({R.id.tv_live_wallet})
    void onLiveWalletClick() {
        MyWalletActivity.start(mBaseActivity);
    }

    //名片
    @OnClick({R.id.tv_businesscards})
    void onMingPian() {
        ActivityUtils.startActivity(MyCardActivity.class);
    }

    //我的团队
    @OnClick({R.id.tv_myteam})
    void onTeam() {
        ActivityUtils.startActivity(MyTeamActivity.class);
    }

    @OnClick({R.id.tv_apply_anchor})
    void onApplyAnchorClick() {
        // Uses the same failure routing as onLiveClick. On success it opens the anchor application
        // directly instead of checking live status.
        HttpManager.builder().loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "live_apply_form")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> OpenAnchorActivity.start(mBaseActivity))
                .onFailure((code, message) -> {
                    if (code == 2) {
                        new CenterSelectDialog.Builder().setId(ID_REAL_NAME)
                                .setType(3)
                                .setOnDoneClickListener(this).build().showDialog(this);
                    } else if (code == 3) {
                        CertificationResultActivity.start(mBaseActivity, CertificationResultActivity.STATUS_EXAMINE);
                    } else if (code == 4) {
                        OpenAnchorActivity.start(mBaseActivity);
                    } else if (code == 5) {
                        CertificationResultActivity.start(mBaseActivity, CertificationResultActivity.STATUS_EXAMINE_FAILURE);
                    } else if (code == 6) {
                        new NormalSelectDialog.Builder()
                                .setId(ID_RENEW_PAY)
                                .setCanceledOnTouchOutside(false)
                                .setSingle("您的直播权限已到期")
                                .setOnLeftClickListener("取消", null)
                                .setOnRightClickListener("去续费", this)
                                .build().showDialog(getChildFragmentManager());

                    } else if (code == 7) {
                        new NormalSelectDialog.Builder()
                                .setId(ID_FORBIDDEN_LIVE)
                                .setCanceledOnTouchOutside(false)
                                .setSingle("因涉嫌违规内容\n直播权限被关闭")
                                .setOnLeftClickListener("取消", null)
                                .setOnRightClickListener("联系客服", this)
                                .build().showDialog(getChildFragmentManager());
                    } else {
                        ToastUtils.showShortToast(message);
                    }
                })
                .post();
    }

    @OnClick(R.id.guide_tv)
    void onGuideClick() {
        NoviceGuideActivity.start(mBaseActivity);
    }

    @OnClick(R.id.about_us_tv)
    void onAboutUsClick() {
        AboutUsActivity.start(mBaseActivity);
    }

    @OnClick(R.id.apply_shop_tv)
    void onApplyShopClick() {
        HttpManager.builder().loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "shop_join_v1")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<ApplyShop>() {
                    @Override
                    public void onSuccess(ApplyShop applyShop, String msg) {
                        // Routes by the shop_join_v1 status. "0" opens the application form; "1",
                        // "2" and "3" open the result screen with that status; any other value
                        // does nothing.
                        switch (applyShop.getStatus()) {
                            case "1": //等候
                                ShopResultActivity.startShopResult("1", mBaseActivity, applyShop);
                                break;
                            case "2": // 已开店
                                ShopResultActivity.startShopResult("2", mBaseActivity, applyShop);

                                break;
                            case "0":
                                ApplyShopActivity2.start(mBaseActivity, applyShop);
                                break;
                            case "3":
                                ShopResultActivity.startShopResult("3", mBaseActivity, applyShop);
                                break;
                        }
                    }
                })
                .post();
    }

    @OnClick(R.id.service_hot_line_tv)
    void onServiceHotLineClick() {
        // The call dialog appears only once a hot line number is known.
        if (!TextUtils.isEmpty(mConsumerPhone)) {
            new TipDialog.Builder()
                    .setId(TipDialog.DIALOG_CALL)
                    .setTitle(getString(R.string.call_phone))
                    .setOnLeftClickListener("取消", null)
                    .setOnRightClickListener("确定", this)
                    .build().showDialog(getChildFragmentManager());
        }
    }

    /**
     * Handles only the hot line tip dialog, id DIALOG_CALL. ACTION_DIAL opens the dialer with the number
     * filled in and needs no call permission.
     */
    @Override
    public void onDialogRightClick(int id) {
        if (id == TipDialog.DIALOG_CALL) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mConsumerPhone));
            mBaseActivity.startActivity(intent);
        }
    }

    @Override
    public void onDoneClick(int id) {
        if (id == ID_REAL_NAME) {
            EmpowerActivity.start(mBaseActivity);
        } else if (id == ID_BIND_DIALOG) {
            ThirdAccountActivity.start(mBaseActivity);
        }
    }

    @Override
    public void onDialogLeftClick(int id, String[] data) {
        // Only declining a notice continues the chain. Cancelling the resume dialog ends here
        // without opening any further screen.
        if (id == ID_NOTICE_LIVE) {
            checkNoticeLiveInfo();
        }
    }

    @Override
    public void onDialogRightClick(int id, String[] data) {
        // Both live branches wait for LiveUtils.LIVE_PERMISSIONS before streaming. data is the
        // custom data set on the matching dialog builder, so its indexes must stay in step with
        // checkResumeLiveInfo and checkNoticeLiveInfo.
        if (id == ID_RESUME_LIVE) {
            requestRuntimePermission(LiveUtils.LIVE_PERMISSIONS, () -> {
                // A high flag of "1" resumes with the cover as well; any other value uses the
                // plain resume with only the live id.
                if ("1".equals(data[1])) {
                    StreamActivity.startHighResume(mBaseActivity, data[0], data[2]);
                } else {
                    StreamActivity.startResume(mBaseActivity, data[0]);
                }
            });
        } else if (id == ID_NOTICE_LIVE) {
            requestRuntimePermission(LiveUtils.LIVE_PERMISSIONS, () -> StreamActivity.startHerald(mBaseActivity, data[0]));
        } else if (id == ID_OPEN_WECHAT) {  //绑定微信
            bindWechat();
        } else if (id == ID_OPEN_ALIPAY) { //绑定支付宝
            // params set in showOpenDialog comes back here as data[0].
            bindAlipay(data[0]);
        } else if (id == ID_FORBIDDEN_LIVE) {
            // The closed-rights dialog's support button opens the dialer with the stored hot line
            // number filled in, the same way the call dialog does.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mConsumerPhone));
            mBaseActivity.startActivity(intent);
        } else if (id == ID_RENEW_PAY) {
            // The expired-rights dialog's renew button leads to the anchor application screen.
            OpenAnchorActivity.start(mBaseActivity);
        }
    }

    private void openDialog() {

        final Dialog dialog = new Dialog(mBaseActivity, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_open, null);
        //获取当前Activity所在的窗体
        Window window = dialog.getWindow();
        //去掉窗体内边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗体的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为包裹内容
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        window.setAttributes(lp);
        dialog.setContentView(view);
        RelativeLayout updateLL = dialog.findViewById(R.id.update_rl);
        RelativeLayout openLL = dialog.findViewById(R.id.open_rl);
        TextView sureTv = dialog.findViewById(R.id.dialog_open_tv);
        TextView cancleTv = dialog.findViewById(R.id.think_open_tv);
        updateLL.setVisibility(View.GONE);
        openLL.setVisibility(View.VISIBLE);
        dialog.show();
        sureTv.setOnClickListener((v) -> {
            TasksCentersActivity.start(mBaseActivity);
            dialog.dismiss();
        });
        cancleTv.setOnClickListener((v) -> {
            dialog.dismiss();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyBannerAd();
    }

    @OnClick({R.id.group_booking_tv, R.id.booking_prize_tv, R.id.booking_no_tv})
    void onBookingClick(View view) {
        // The three booking entries open FlashOrderActivity with types 1, 2 and 3, passing this
        // fragment so the activity can report back.
        switch (view.getId()) {
            case R.id.group_booking_tv: //拼团
                FlashOrderActivity.startActivity(mBaseActivity, this, 1);
                break;
            case R.id.booking_prize_tv: //抽奖
                FlashOrderActivity.startActivity(mBaseActivity, this, 2);
                break;
            case R.id.booking_no_tv: //高额拿
                FlashOrderActivity.startActivity(mBaseActivity, this, 3);
                break;
        }
    }
}
