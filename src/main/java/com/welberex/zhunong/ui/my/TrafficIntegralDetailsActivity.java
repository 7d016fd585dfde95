/*
 * Shows a paged list of traffic-credit log entries for the member id held in shared preferences,
 * filtered by one of four tabs and by a chosen year and month. Three things change the shared
 * state (mType, mDateStr, page) and then call getPostData: tab clicks, the month picker's confirm
 * button and the adapter's load-more callback. getPostData posts those values, then replaces the
 * rows when page is 1 or appends them otherwise. pageCount, taken from each response, decides when
 * load-more stops. mDateStr must be set before any request or picker opening, because both parse
 * the year and month out of it.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.GoldDetailAdapter;
import com.welberex.zhunong.bean.YuanbaoDetailBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.pickerview.builder.TimePickerBuilder;
import com.welberex.zhunong.pickerview.view.TimePickerView;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.view.CustomLoadMoreView;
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

public class TrafficIntegralDetailsActivity extends BaseTitleActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_date)
    TextDrawable tvDate;
    /**
     * Only used to move the MagicIndicator selection on tab clicks, with a 500 ms animation; no
     * pages are attached to it.
     */
    FragmentContainerHelper fragmentcontainerhelp;
    /**
     * Each label's array index becomes mType and is sent as tag_id, so the order matters: the
     * first tab sends "0" and the fourth sends "3".
     */
    String[] titleList = new String[]{"全部", "购买", "释放", "转让"};

    List<TextView> titleTvList = new ArrayList<>();
    /**
     * Current tab index as a string, sent as tag_id; it starts at "0" to match the first tab.
     */
    String mType = "0";
    /**
     * 1-based page to request; it is reset to 1 whenever the tab or month changes so that the
     * response replaces the list.
     */
    private int page = 1;
    private GoldDetailAdapter adapter;
    /**
     * Total page count from the most recent response. It stays 0 until the first response arrives,
     * so a load-more before then ends the list.
     */
    private int pageCount;

    public static void start(Context context) {
        Intent intent = new Intent(context, TrafficIntegralDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_traffic_integral_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("流量积分");
        changeCateLayout();
        tvDate.setTypeface(TypefaceUtil.getTypeface());
        // Produces the year digits, 年, a two-digit month and 月; every parse of mDateStr relies on
        // that exact shape, and it must be set before the first getPostData below.
        mDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(System.currentTimeMillis()));
        tvDate.setText(mDateStr);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoldDetailAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Inflated with recyclerView as parent only for layout params and not attached; the
        // adapter shows it while the list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, recyclerView, false);
        emptyView.setPadding(0, 0, 0, 50);
        TextView tvEmptyHint = emptyView.findViewById(R.id.tv);
        tvEmptyHint.setText("暂无明细记录~");
        ImageView ivEmpty = emptyView.findViewById(R.id.iv);
        ivEmpty.setImageResource(R.drawable.empty_record);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            // page is compared with pageCount from the last response before it is advanced. Once
            // page reaches it, the list is marked as fully loaded.
            if (page < pageCount) {
                page++;
                getPostData(mType);
            } else {
                adapter.loadMoreEnd();
            }
        }, recyclerView);
        // First load uses page 1, tab "0" and the current month.
        getPostData(mType);
    }

    private void changeCateLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(magicIndicator);
        fragmentcontainerhelp.setDuration(500);
        // Gives each tab a quarter of the screen width so the four titles span it; for example, a
        // 1080 px screen gives 270 px per tab.
        int width = ScreenUtils.getScreenWidth() / 4;
        int height = ScreenUtils.dp2px(this, 31);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.item_tab2, null);
                TextView titleText = customLayout.findViewById(R.id.title_text);
                titleText.setWidth(width);
                titleText.setHeight(height);
                titleText.setText(titleList[i]);
                titleTvList.add(titleText);
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(0xff404040);
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_16));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(0xff616161);
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_14));
                    }
                });
                // A click moves the indicator, then restarts at page 1 for type i; for example,
                // the third tab sets mType to "2".
                commonPagerTitleView.setOnClickListener(v -> {
                    fragmentcontainerhelp.handlePageSelected(i, true);
                    page = 1;
                    mType = i + "";
                    getPostData(mType);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a fixed 19dp-wide, 2dp-high rounded line under the selected title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 19));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#FF4F44"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    @OnClick({R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                selectTime();
                break;
        }
    }

    private TimePickerView pvTime;
    private String mDateStr;

    /**
     * The picker is built once and reused; each opening preselects the month held in mDateStr.
     */
    private void selectTime() {//弹出选择时间器

        if (pvTime == null) {
            Calendar startDate = Calendar.getInstance();
            // Lower bound of the selectable range; the upper bound, endDate, is the current time.
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();

            Calendar selectedDate = Calendar.getInstance();

            // The year is the text before 年, and the month is the text between 年 and the final 月;
            // for example, a month part of "07" parses to 7, and minus 1 gives 6 because Calendar
            // months are zero-based.
            String year = mDateStr.substring(0, mDateStr.indexOf("年"));
            String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);

            selectedDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);

            //时间选择器 ，自定义布局
            pvTime = new TimePickerBuilder(TrafficIntegralDetailsActivity.this, (date, v) -> {
                //选中事件回调
                ToastUtils.showShortToast(date.toString());
            })
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLayoutRes(R.layout.dialog_select_date, view -> {
                        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                            // Scrolling has already changed mDateStr, so go back to the month on the label.
                            mDateStr = tvDate.getText().toString();
                            pvTime.dismiss();
                        });
                        // Confirm shows the month reached by scrolling on the label, then reloads
                        // from page 1 for the current tab.
                        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
                            tvDate.setText(mDateStr);
                            page = 1;
                            getPostData(mType);
                            pvTime.dismiss();
                        });
                    })
                    .isCyclic(true)
                    .setOutSideCancelable(false)
                    .setTimeSelectChangeListener(date -> {
                        // Runs while the wheels scroll and reformats the date into the same 年/月
                        // shape, so getPostData can parse it after confirm.
                        mDateStr = new SimpleDateFormat("yyyy年MM月")
                                .format(new Date(date.getTime()));
                    })
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)
                    .build();
        } else {
            // Reopening resets the wheels to the current mDateStr, which after a cancel matches
            // the label again.
            Calendar selectedDate = Calendar.getInstance();

            String year = mDateStr.substring(0, mDateStr.indexOf("年"));
            String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
            selectedDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
            pvTime.setDate(selectedDate);
        }
        pvTime.show();

    }


    /**
     * tag_id is the tab index; year and month are cut from mDateStr the same way as in selectTime,
     * and page is sent as a string.
     */
    private void getPostData(String tag_id) {
        String year = mDateStr.substring(0, mDateStr.indexOf("年"));
        String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
        HttpManager.builder().tag(this).url("/convert.api.php")
                .loader(this)
                .dataUserKeyParam("act", "traffic_credits_log")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("tag_id", tag_id)
                .dataUserKeyParam("year", year)
                .dataUserKeyParam("month", month)
                .dataUserKeyParam("page", String.valueOf(page))
                .onSuccess(object -> {
                    YuanbaoDetailBean yuanbaoDetailBean = HttpManager.getGson().fromJson(String.valueOf(object), YuanbaoDetailBean.class);
                    // Refreshed on every success so the load-more check compares against the
                    // latest total.
                    pageCount = yuanbaoDetailBean.getData().getPage_info().getPage_count();
                    // Page 1 (first load, tab or month change) replaces all rows. A later page
                    // appends its rows when it has any, and an empty later page ends load-more.
                    if (page == 1) {
                        adapter.setNewData(yuanbaoDetailBean.getData().getList());
                    } else {
                        if (yuanbaoDetailBean.getData().getList().size() > 0) {
                            adapter.addData(yuanbaoDetailBean.getData().getList());
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                })
                .onRequestAfter(result -> {
                    // An unfinished later page steps page back and can be retried.
                    if (page > 1 && adapter.isLoading()) {
                        page--;
                        adapter.loadMoreFail();
                    }
                })
                .post();
    }
}
