/*
 * Shows the user's credit record: a summary request fills three totals and the category tabs, then
 * a paged list request loads the entries for the selected category and month. getProfitDetail runs
 * once from initViews and, when tabs come back, picks the first tab and calls getOwnCommission.
 * Tab clicks, the month picker's confirm button and load-more all call getOwnCommission again,
 * sharing categoryId, mDateStr, page, mTotal and mIsLoadMore. Tab clicks and month changes first
 * call initializeDate, so the next response replaces the list instead of appending. Requests use a
 * page size of 10, and a short page ends paging.
 */
package com.welberex.zhunong.ui.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.tasks.CodeTimeAdapter;
import com.welberex.zhunong.bean.tasks.OwnCommissionBean;
import com.welberex.zhunong.bean.tasks.ProfitDetailBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.pickerview.builder.TimePickerBuilder;
import com.welberex.zhunong.pickerview.view.TimePickerView;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.view.TextDrawable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * 任务中心 - 积分记录页
 */
public class TasksIntegralActivity extends BaseTitleActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.present_code_tv)
    TextView presentCodeTv;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.tv_date)
    TextDrawable tvDate;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    /**
     * Key of the selected tab, sent as credit_kind; set from the first tab on load and from each
     * tab click.
     */
    private int categoryId;
    /**
     * Month in "yyyy年MM月" form; while the picker is open it holds the month being scrolled to, and
     * tvDate holds the last confirmed one.
     */
    private String mDateStr;
    private TimePickerView pvTime;
    private CommonNavigator commonNavigator;
    private List<OwnCommissionBean.DataBean> info;
    private CodeTimeAdapter codeTimeAdapter;
    /**
     * One-based page number sent to the server; raised by load-more and lowered again when that
     * load does not succeed.
     */
    private int page = 1;
    /**
     * Row count of the most recent page; exactly 10 means a full page and so possibly more rows.
     */
    protected int mTotal = 0;
    /**
     * mIsLoadMore false means the next successful response is a first page that replaces the list;
     * mIsError is cleared by initializeDate and checked in onLoadMoreRequested.
     */
    private boolean mIsError = false, mIsLoadMore = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, TasksIntegralActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_integral;
    }

    @OnClick({R.id.exchange_code_tv, R.id.withdraw_deposit_tv, R.id.ll_date})
    public void onViewClicked(View view) {
        // All three clickable views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.exchange_code_tv:
                // 积分兑换
                ScoreConversionActivity.start(this);
                break;
            case R.id.withdraw_deposit_tv:
                // 提现
                TasksCashoutActivity.start(this);
                break;
            case R.id.ll_date:
                selectTime();
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        mTvTitle.setText("积分记录");

        tvDate.setTypeface(TypefaceUtil.getTypeface());
        // 获取当前年月
        mDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(System.currentTimeMillis()));
        // mDateStr, formatted just above with the default locale, is parsed back later by its 年
        // and 月 characters, so both must stay in the pattern; tvDate starts out showing the same
        // month.
        tvDate.setText(mDateStr);

        info = new ArrayList<>();

        rv.setLayoutManager(new LinearLayoutManager(this));
        codeTimeAdapter = new CodeTimeAdapter(info);
        // Binding the listener to rv lets the adapter ask for the next page when the list scrolls
        // to its end.
        codeTimeAdapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(codeTimeAdapter);
        // Only the summary is requested here; the list request waits until the summary supplies a
        // category.
        getProfitDetail();

    }

    /*
     *  查询积分概况及分类
     * */
    private void getProfitDetail() {
        HttpManager.builder()
                .loader(this)
                .url("/finance.api.php")
                .dataUserKeyParam("act", "profit_detail")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    ProfitDetailBean responseBean = HttpManager.getGson().fromJson(String.valueOf(object), ProfitDetailBean.class);
                    // A status of 1 counts as success; any other status shows the server message
                    // and leaves the list untouched.
                    if (responseBean.getStatus() == 1) {
                        presentCodeTv.setText(responseBean.getData().getCredit());
                        dayTv.setText(responseBean.getData().getCreditBuy());
                        totalTv.setText(responseBean.getData().getCreditTotal());
                        changeCateLayout(responseBean);
                        // With no tabs there is no category to query, so the list is never
                        // requested and keeps its initial state.
                        if (responseBean.getData().getTabs().size() > 0) {
                            categoryId = responseBean.getData().getTabs().get(0).getKey();
                            //获取我的提成
                            getOwnCommission();
                        }
                    } else {
                        ToastUtils.showShortToast(responseBean.getMsg());
                    }
                })
                .post();
    }

    /*
     *  分类id   ---> 获取 我的提成
     * */
    private void getOwnCommission() {
        // Sends the selected category, page and a page size of 10; the month is turned from
        // "yyyy年MM月" into "yyyy-MM" by replacing 年 with a dash and dropping 月.
        HttpManager.builder()
                .loader(this)
                .url("/finance.api.php")
                .dataUserKeyParam("act", "own_commission")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("credit_kind", String.valueOf(categoryId))
                .dataUserKeyParam("page", String.valueOf(page))
                .dataUserKeyParam("page_size","10")
                .dataUserKeyParam("date", mDateStr.replace("年","-").replace("月",""))
                .onSuccess(object -> {
                    OwnCommissionBean ownCommissionBean = HttpManager.getGson().fromJson(String.valueOf(object), OwnCommissionBean.class);
                    // On status 1, mTotal keeps this page's row count for onLoadMoreRequested to
                    // compare with 10.
                    if (ownCommissionBean.getStatus() == 1) {
                        //刷新数据
                        mTotal = ownCommissionBean.getData().size();
                        // First page after start or a reset: replace the list and choose between
                        // the list and the empty view; flipping the flag makes later responses
                        // append.
                        if (!mIsLoadMore) {
                            mIsLoadMore = true;
                            info.clear();
                            info.addAll(ownCommissionBean.getData());
                            codeTimeAdapter.setNewData(info);
                            if (info.size()>0){
                                rv.setVisibility(View.VISIBLE);
                                layoutEmpty.setVisibility(View.GONE);
                            }else {
                                rv.setVisibility(View.GONE);
                                layoutEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A later page is appended and the load-more footer is released so the
                            // next request can fire.
                            codeTimeAdapter.addData(ownCommissionBean.getData());
                            codeTimeAdapter.loadMoreComplete();
                        }
                        // Re-enabled after every success so scrolling to the end can request
                        // another page.
                        codeTimeAdapter.setEnableLoadMore(true);
                    } else {
                        ToastUtils.showShortToast(ownCommissionBean.getMsg());
                    }
                })
                .onRequestAfter(response -> {
                    // A non-success status or a network failure never reaches onSuccess: a load-more
                    // still marked loading steps page back and can be retried.
                    if (mIsLoadMore && codeTimeAdapter.isLoading()) {
                        page--;
                        codeTimeAdapter.loadMoreFail();
                    }
                })
                .post();
    }

    /**
     * 动态修改替换头部数据
     */
    private void changeCateLayout(ProfitDetailBean responseBean) {
        // Skips when the summary carries no data.
        if (responseBean == null || responseBean.getData() == null)
            return;
        // Tabs are built only once; later summaries do not rebuild them, and getCount keeps
        // reading the tabs of the response captured here.
        if (commonNavigator != null) {
            return;
        }
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);

        final FragmentContainerHelper fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(magicIndicator);
        fragmentcontainerhelp.setDuration(500);
        // Each tab title is a third of the screen width, so three tabs fill one screen and any
        // more scroll.
        int itemWidth = ScreenUtils.getScreenWidth() / 3;
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return responseBean.getData().getTabs().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                final View pagerTabView = LayoutInflater.from(context).inflate(R.layout.item_tab4, null);
                TextView titleTv = (TextView) pagerTabView.findViewById(R.id.title_text);
                titleTv.setWidth(itemWidth);
                titleTv.setText(responseBean.getData().getTabs().get(i).getName());

                commonPagerTitleView.setContentView(pagerTabView);
                // The selected tab is bold at 15sp in a darker gray; the others use normal weight
                // at 13sp.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        titleTv.setTextColor(0xFF404040);
                        titleTv.setTextSize(15);
                        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        titleTv.setTextColor(0xFF616161);
                        titleTv.setTextSize(13);
                        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                commonPagerTitleView.setOnClickListener(v -> {

                    // Moves the indicator line to the tapped tab with the 500 ms animation set
                    // above.
                    fragmentcontainerhelp.handlePageSelected(i, true);

                    // Resets paging before switching category so the response replaces the list
                    // rather than appending to it.
                    initializeDate();

                    categoryId = responseBean.getData().getTabs().get(i).getKey();
                    // Switching category also returns the month to the current one, both in
                    // mDateStr and on screen.
                    mDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(System.currentTimeMillis()));
                    tvDate.setText(mDateStr);
                    getOwnCommission();
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 17));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#FF4F44"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Builds the year-month picker on first use; later calls only move it to the month in mDateStr
     * before showing it.
     */
    private void selectTime() {
        //时间选择器
        if (pvTime == null) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(2000, 0, 1);
            // The selectable range ends at the current time, so future months cannot be picked.
            Calendar endDate = Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();
            // Splits mDateStr at 年: the year is the text before it and the month the text between
            // it and the final 月; the month is reduced by one because Calendar months start at
            // zero, e.g. "07" becomes index 6.
            String year = mDateStr.substring(0, mDateStr.indexOf("年"));
            String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
            calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);//设置为当前选中的年月

            // The picker's select callback only shows a toast; the chosen month is tracked by the
            // change listener and applied by the custom buttons below.
            pvTime = new TimePickerBuilder(this, (date, v) -> {
                ToastUtils.showShortToast(date.toString());
            })
                    .setDate(calendar)
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setType(new boolean[]{true, true, false, false, false, false})//只显示年月
                    .setLayoutRes(R.layout.dialog_select_date, view1 -> {//自定义布局
                        view1.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                            // Cancel restores the pending month from tvDate, discarding whatever
                            // was scrolled to.
                            mDateStr = tvDate.getText().toString();
                            pvTime.dismiss();
                        });
                        view1.findViewById(R.id.tv_submit).setOnClickListener(v -> {
                            // Confirm shows the pending month, resets paging and reloads the list
                            // for that month.
                            tvDate.setText(mDateStr);
                            pvTime.dismiss();
                            initializeDate();
                            getOwnCommission();
                        });
                    })
                    .isCyclic(true)
                    .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                    .setTimeSelectChangeListener(date -> {
                        // Updates the pending month on every scroll, before the user confirms.
                        mDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(date.getTime()));
                    })
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)
                    .build();
        } else {
            // The cached picker keeps its last position, so it is moved to mDateStr, which matches
            // tvDate after any cancel or confirm.
            Calendar calendar = Calendar.getInstance();
            String year = mDateStr.substring(0, mDateStr.indexOf("年"));
            String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
            calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);//设置为当前选中的年月
            pvTime.setDate(calendar);
        }
        pvTime.show();
    }

    @Override
    public void onLoadMoreRequested() {
        // Waits 650 ms on the UI thread before deciding.
        AppUtils.runOnUIDelayed(() -> {
            // Only a full page asks for more: e.g. a last page of 7 rows ends paging, while 10
            // rows moves on to page 2.
            if (10 != mTotal) {
                codeTimeAdapter.loadMoreEnd();
            } else {
                if (!mIsError) {
                    // This increment is undone in onRequestAfter if the request does not succeed.
                    page++;
                    getOwnCommission();
                } else {
                    mIsError = true;
                    codeTimeAdapter.loadMoreFail();
                }
            }
        }, 650);
    }

    /**
     * Returns paging to its first-page state; callers change the category or month and then call
     * getOwnCommission.
     */
    private void initializeDate() {
        page = 1;
        mTotal = 0;
        mIsError = false;
        mIsLoadMore = false;
        // Scrolls to the top so the replaced list starts at its first row.
        rv.scrollToPosition(0);
    }

}
