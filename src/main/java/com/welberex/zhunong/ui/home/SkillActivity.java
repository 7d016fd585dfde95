/*
 * Shows a two-tab flash-sale list, ten items per page, from one endpoint: the "正在抢购" tab fetches
 * goods of type "1" and the "即将开抢" tab fetches type "2". A tab click, a pull-to-refresh or a
 * reminder change first resets paging through initializeDate and then calls skillGoods. The first
 * response after a reset replaces the list, and later responses requested by onLoadMoreRequested
 * are appended. The fields type, typeData, page, mTotal and mIsLoadMore are the shared paging
 * state these paths read and write. Reminder buttons require a stored uid and enabled
 * notifications before remind posts the change, and a buy tap opens the goods screen.
 */
package com.welberex.zhunong.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.newadapter.SkillAdapter;
import com.welberex.zhunong.bean.newbean.RemindBean;
import com.welberex.zhunong.bean.newbean.SkillGoodsBean;
import com.welberex.zhunong.dialog.OpenNotificationDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.RefreshUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 秒杀
 */
public class SkillActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener,
        SkillAdapter.OnRemindListener,
        SkillAdapter.OnCancerRemindListener,
        OpenNotificationDialog.OnButtonClickListener,
        SkillAdapter.OnRabListener {
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.be_being_rv)
    RecyclerView beBeingRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.null_data_image)
    ImageView nullDataImage;
    @BindView(R.id.null_data_ll)
    LinearLayout nullDataLl;
    @BindView(R.id.null_data_tv)
    TextView nullDataTv;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    /**
     * Drives the indicator's selection animation; tab clicks and the empty-list fallback in
     * skillGoods both select a tab through it.
     */
    private FragmentContainerHelper fragmentcontainerhelp;
    private SkillAdapter skillAdapter;
    /**
     * Tab titles; index 0 maps to request type "1" and index 1 to "2", and the navigator's tab
     * count is this array's length.
     */
    String[] titleList = new String[]{"正在抢购","即将开抢"};
    private List<SkillGoodsBean.DataBean> infoRanking = new ArrayList<>();
    private SkillGoodsBean responseBean;
    /**
     * True while the first tab is current; refresh and load-more read it to choose between "1" and
     * "2".
     */
    private boolean type = true;
    /**
     * One-based page number sent with each request; initializeDate resets it to 1.
     */
    private int page = 1;
    /**
     * Item count of the most recent response; load-more treats any count other than 10 as the last
     * page, so a page of 7 ends paging.
     */
    protected int mTotal = 0;
    private boolean mIsError = false;
    /**
     * False means the next successful response is a first page that replaces the list; skillGoods
     * sets it true once that page is handled.
     */
    private boolean mIsLoadMore = false;
    /**
     * Request type of the current tab, reused when a reminder change reloads the list.
     */
    private String typeData;
    private static final int REMIND = 100;
    private static final int CANCER_REMIND = 200;
    /**
     * Becomes 1 after the first empty type "1" first page, so the automatic jump to the second tab
     * happens at most once per screen instance.
     */
    private int num = 0;

    /**
     * Launches this screen with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SkillActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Adds the status bar height to the search bar's top padding so its content is pushed
        // below the status bar.
        int statusBarHeight = ScreenUtils.getStatusBarSize(this);
        llSearch.setPaddingRelative(llSearch.getPaddingStart(), llSearch.getPaddingTop() + statusBarHeight, llSearch.getPaddingEnd(), llSearch.getPaddingBottom());

        // The indicator is built before the first request because an empty first response selects
        // a tab through fragmentcontainerhelp.
        changeCateLayout();
        typeData = "1";
        skillGoods(typeData);
        // Pull-to-refresh restarts from page 1 of whichever tab is current.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            initializeDate();
            if (type) {
                typeData = "1";
                skillGoods(typeData);
            } else {
                typeData = "2";
                skillGoods(typeData);
            }

        });
        // A zero finish duration closes the header right after finishRefresh.
        refreshHeader.setFinishDuration(0);

        // The adapter is given the infoRanking list, which skillGoods clears and refills on every
        // first page.
        skillAdapter = new SkillAdapter(infoRanking);
        beBeingRv.setLayoutManager(new LinearLayoutManager(this));
        skillAdapter.setOnLoadMoreListener(this, beBeingRv);//设置回调方法
        beBeingRv.setAdapter(skillAdapter);
        skillAdapter.setOnRemindListener(this);
        skillAdapter.setCancerOnRemindListener(this);
        skillAdapter.setOnRabListener(this);
        ((DefaultItemAnimator) beBeingRv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void changeCateLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(magicIndicator);
        fragmentcontainerhelp.setDuration(500);
        // Each of the two titles is half the screen width, so together they span it; the height is
        // 31 dp.
        int w = ScreenUtils.getScreenWidth() / 2;
        int h = ScreenUtils.dp2px(this, 31);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View viewTwo = LayoutInflater.from(context).inflate(R.layout.item_tab2, null);
                TextView titleText = viewTwo.findViewById(R.id.title_text);
                titleText.setWidth(w);
                titleText.setHeight(h);
                titleText.setText(titleList[index]);
                titleText.setTextColor(Color.WHITE);
                titleText.setTextSize(16);
                commonPagerTitleView.setContentView(viewTwo);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.WHITE);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.WHITE);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                // Clicking a title animates the indicator, resets paging and loads that tab's type
                // from page 1, even when the tab was already selected.
                commonPagerTitleView.setOnClickListener(v -> {
                    fragmentcontainerhelp.handlePageSelected(index, true);
                    initializeDate();
                    if (index==0){
                        type = true;
                        typeData = "1";
                        skillGoods(typeData);
                    }else if (index==1){
                        type = false;
                        typeData = "2";
                        skillGoods(typeData);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-size white underline, 19 dp wide and 2 dp high, with 1 dp corners.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 19));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Tapping the search bar area closes the screen.
     */
    @OnClick({R.id.ll_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_search) {
            finish();
        }
    }

    /**
     * Inside this method the parameter type is the request type string and hides the boolean field
     * type, which is why the fallback below writes this.type.
     */
    private void skillGoods(String type) {
        HttpManager.builder()
                .loader(this)
                .url("/yo/index.php")
                .dataDeviceKeyParam("act", "get_skill_goods")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("type", type)
                .dataDeviceKeyParam("page", String.valueOf(page))
                .dataDeviceKeyParam("page_size", "10")
                .onSuccess(t -> {
                    // Stops the pull-to-refresh animation on every success, whether or not the
                    // request came from a refresh.
                    refreshLayout.finishRefresh();
                    responseBean = HttpManager.getGson().fromJson(String.valueOf(t), SkillGoodsBean.class);
                    // The size of this page is stored for onLoadMoreRequested to decide whether
                    // another page may exist.
                    mTotal = responseBean.getData().size();
                    // First page after a reset: replace the list contents and choose between
                    // showing the list and the empty view.
                    if (!mIsLoadMore) {
                        mIsLoadMore = true;
                        infoRanking.clear();
                        infoRanking.addAll(responseBean.getData());
                        skillAdapter.setNewData(infoRanking);
                        if (infoRanking.size() > 0) {
                            nullDataLl.setVisibility(View.GONE);
                        } else {
                            nullDataLl.setVisibility(View.VISIBLE);
                            if (TextUtils.equals("1", type)) {
                                // If type "1" is empty the first time, the screen switches to the
                                // second tab and loads type "2" instead. Paging is reset first,
                                // so that response is handled as a first page and replaces the
                                // list.
                                if (num == 0) {
                                    this.type = false;
                                    typeData = "2";
                                    initializeDate();
                                    skillGoods(typeData);
                                    fragmentcontainerhelp.handlePageSelected(1, true);
                                    nullDataLl.setVisibility(View.GONE);
                                }
                                // Set on every empty type "1" first page, so later empty results
                                // stay on the first tab and show the empty view.
                                num = 1;
                                nullDataImage.setBackgroundResource(R.drawable.no_shangpin);
                                nullDataTv.setText("当前暂无秒杀商品");
                            } else {
                                nullDataImage.setBackgroundResource(R.drawable.no_miaosha);
                                nullDataTv.setText("当前暂无秒杀预告");
                            }
                        }
                    } else {
                        // Later pages are appended and the load-more footer is marked complete.
                        skillAdapter.addData(responseBean.getData());
                        skillAdapter.loadMoreComplete();
                    }
                    // Load-more is enabled again after every successful response.
                    skillAdapter.setEnableLoadMore(true);
                }).onRequestAfter(isCanceled -> {
                    // When RefreshUtils.endFailedRequest returns true, page is stepped back, so
                    // the next load-more asks for the same page again.
                    if (RefreshUtils.endFailedRequest(isCanceled, refreshLayout, skillAdapter, page)) {
                        page--;
                    }
                }).post();
    }

    @Override
    public void onLoadMoreRequested() {
        AppUtils.runOnUIDelayed(() -> {
            if (type) {
                if (10 != mTotal) {
                    skillAdapter.loadMoreEnd();
                } else {
                    if (!mIsError) {
                        page++;
                        skillGoods("1");
                    } else {
                        mIsError = true;
                        skillAdapter.loadMoreFail();
                    }
                }
            } else {
                if (10 != mTotal) {
                    skillAdapter.loadMoreEnd();
                } else {
                    if (!mIsError) {
                        page++;
                        skillGoods("2");
                    } else {
                        mIsError = true;
                        skillAdapter.loadMoreFail();
                    }
                }
            }
        }, 650);
    }

    /**
     * Resets paging so the next skillGoods response is treated as page one; every tab switch,
     * refresh and reminder reload calls this first.
     */
    private void initializeDate() {
        page = 1;
        mTotal = 0;
        mIsError = false;
        mIsLoadMore = false;
    }

    @Override
    public void onRemindClick(int position, String goodsid, String seckillId) {
        if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
            LoginActivity.startForResult(this);
        } else {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                OpenNotificationDialog openNotificationDialog = new OpenNotificationDialog.Builder().setOnButtonClickListener(this).build();
                openNotificationDialog.showDialog(getSupportFragmentManager());
            } else {
                remind(position, goodsid, seckillId, "1");
            }
        }
    }

    @Override
    public void onCancerRemindClick(int position, String goodsid, String seckillId) {
        if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
            LoginActivity.startForResult(this);
        } else {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                OpenNotificationDialog openNotificationDialog = new OpenNotificationDialog.Builder().setOnButtonClickListener(this).build();
                openNotificationDialog.showDialog(getSupportFragmentManager());
            } else {
                remind(position, goodsid, seckillId, "2");
            }
        }
    }

    /**
     * After a successful post, the current tab is reloaded from page 1 so the list shows the
     * server's reminder state. A toast then shows the message with the success image when the
     * returned remind value is 1 and the failure image otherwise, and nothing when msg is empty.
     */
    private void remind(int position, String goodsid, String seckillId, String status) {
        HttpManager.builder()
                .loader(this)
                .url("/tx_seckill.api.php")
                .dataDeviceKeyParam("act", "remind")
                .dataDeviceKeyParam("goods_id", goodsid)
                .dataDeviceKeyParam("seckill_id", seckillId)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("remind_status", status)
                .onSuccess(t -> {
                    RemindBean remindBean = HttpManager.getGson().fromJson(String.valueOf(t), RemindBean.class);
                    initializeDate();
                    skillGoods(typeData);
                    if (!TextUtils.isEmpty(remindBean.getMsg())) {
                        if (remindBean.getData().getRemind()==1) {
                            ToastUtils.showShortImageToast(R.drawable.follow_success_img, remindBean.getMsg());
                        } else {
                            ToastUtils.showShortImageToast(R.drawable.follow_failure_img, remindBean.getMsg());
                        }
                    }
                }).post();
    }

    @Override
    public void onGoSetting() {
        toSettings();
    }

    @Override
    public void onJump() {

    }

    /**
     * Opens this app's notification settings, with the intent form chosen by API level;
     * FLAG_ACTIVITY_NEW_TASK is set in every branch.
     */
    private void toSettings() {
        Intent localIntent = new Intent();
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //8.0及以上
            // From API 26 the package name goes in the extra named by Settings.EXTRA_APP_PACKAGE.
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0-7.1
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // For API 21 to 25 the screen reads the package and uid from these extras.
            localIntent.putExtra("app_package", getPackageName());
            localIntent.putExtra("app_uid", getApplicationInfo().uid);
        } else { //5.0以下
            // Below API 21, the app's details screen in system settings opens instead.
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.addCategory(Intent.CATEGORY_DEFAULT);
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        startActivity(localIntent);
    }

    @Override
    public void onRabClick(String id) {
        // id must be a decimal integer string, or Integer.parseInt throws NumberFormatException.
        MallGoodsActivity.startForResult(this, Integer.parseInt(id));
    }
}
