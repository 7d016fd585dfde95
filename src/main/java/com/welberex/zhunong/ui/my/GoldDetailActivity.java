/*
 * Lists one user's balance records for a chosen month under one of two tabs, fetching them from
 * the server page by page and appending more as the list scrolls. The tab index is kept as the
 * string mType, the month as mDateStr in the yyyy年MM月 form, and paging as page and pageCount; all
 * the handlers below read and change this shared state. Switching tabs or confirming a month in
 * the picker resets page to 1 and refetches, while load-more raises page until it reaches
 * pageCount. initViews relies on initData having already stored the launch type in mType.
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

import com.google.gson.Gson;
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

public class GoldDetailActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_date)
    TextDrawable tvDate;
    /**
     * The array index doubles as the tab index kept in mType, and index plus one is sent to the
     * server as tag_id.
     */
    String[] titleList = new String[]{"可用余额", "余额增量"};
    List<TextView> titleTvList = new ArrayList<>();
    private static final String KEY_TYPE = "mType";
    /**
     * type is the starting tab index as a string, so "1" opens on the second tab; it must parse as
     * an integer because initViews and getPostData call Integer.parseInt on it.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, GoldDetailActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }
    /**
     * Holds the default "0" until initData replaces it with the launch extra; later, tab clicks
     * overwrite it.
     */
    String mType = "0";
    FragmentContainerHelper fragmentcontainerhelp;
    private TimePickerView pvTime;
    private String mDateStr;
    private GoldDetailAdapter adapter;
    /**
     * 1-based page currently requested; page 1 replaces the adapter data, and higher pages append
     * to it.
     */
    private int page = 1;
    /**
     * Total page count from the latest successful response; load-more stops asking once page
     * reaches it.
     */
    private int pageCount;

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        // Overwrites the default tab with the launch value that initViews reads next.
        mType = bundle.getString(KEY_TYPE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("余额明细");
        // Builds the tab strip first, so fragmentcontainerhelp exists before the next line uses
        // it.
        changeCateLayout();
        // Only a non-zero launch type moves the indicator, without animation; for example "1"
        // selects the second tab before the first request.
        if (!mType.equals("0")) {
            fragmentcontainerhelp.handlePageSelected(Integer.parseInt(mType), false);
        }
        tvDate.setTypeface(TypefaceUtil.getTypeface());
        // Every later substring parse of mDateStr expects this exact pattern: year digits before
        // 年, a two-digit month, then a closing 月.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        String date = formatter.format(new Date(System.currentTimeMillis()));
        mDateStr = date;
        tvDate.setText(date);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoldDetailAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, recyclerView, false);
        emptyView.setPadding(0,0,0,50);
        ((TextView)emptyView.findViewById(R.id.tv)).setText("暂无明细记录~");
        ((ImageView)emptyView.findViewById(R.id.iv)).setImageResource(R.drawable.empty_record);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // Runs when the list nears its end and fetches the next page while page < pageCount; with
        // pageCount 3 and page 3 it calls loadMoreEnd instead of asking for a fourth page.
        adapter.setOnLoadMoreListener(() -> {
            if (page < pageCount) {
                page = page + 1;
                getPostData(mType);
            } else {
                adapter.loadMoreEnd();
            }
        }, recyclerView);
        // First load for the starting tab and the current month, at page 1.
        getPostData(mType);
    }

    /**
     * Each title is half the screen wide and 31dp high, and the helper animates selection changes
     * over 500 ms.
     */
    private void changeCateLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(magicIndicator);
        fragmentcontainerhelp.setDuration(500);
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
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_tab2, null);
                TextView titleText = inflate.findViewById(R.id.title_text);
                titleText.setWidth(w);
                titleText.setHeight(h);
                titleText.setText(titleList[index]);
                titleTvList.add(titleText);
                commonPagerTitleView.setContentView(inflate);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(0xff404040);
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_16));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(0xff616161);
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_14));

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selects the tab with animation, then resets to page 1 so the response
                        // replaces the list instead of appending to the other tab's records.
                        fragmentcontainerhelp.handlePageSelected(index, true);
                        page = 1;
                        mType = index + "";
                        getPostData(mType);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed 19dp by 2dp rounded line in one colour marks the selected title.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 19));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1));
                linePagerIndicator.setColors(Color.parseColor("#FF4F44"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }


    @OnClick(R.id.tv_date)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_date) {
            selectTime();
        }
    }
    /**
     * The first call builds the picker, seeding its wheels from mDateStr and bounding them by the
     * fixed start below and the current time; later calls reuse it and only reposition the wheels.
     */
    private void selectTime() {//时间选择器
        if (pvTime == null) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(2000, Calendar.JANUARY, 1);
            Calendar endDate = Calendar.getInstance();

            Calendar selectedDate = Calendar.getInstance();
            // Year is the text before 年, and month is the text between 年 and the last character; a
            // month part of 07 becomes Calendar index 6, because Calendar months count from 0.
            String year = mDateStr.substring(0, mDateStr.indexOf("年"));
            String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
            selectedDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
            // The picker's own select callback only toasts the chosen Date; the custom layout's
            // cancel and submit buttons below do the real work.
            pvTime = new TimePickerBuilder(this, (date, v) -> ToastUtils.showShortToast(date.toString()))

                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLayoutRes(R.layout.dialog_select_date, view -> {
                        (view.findViewById(R.id.tv_cancel)).setOnClickListener(v -> {
                            // Cancel discards wheel changes by restoring mDateStr from the month
                            // still shown in tvDate.
                            mDateStr = tvDate.getText().toString();
                            pvTime.dismiss();
                        });
                        (view.findViewById(R.id.tv_submit)).setOnClickListener(v -> {
                            // mDateStr already holds the month the wheels last moved to, so submit
                            // shows it and fetches page 1 of that month for the current tab.
                            tvDate.setText(mDateStr);
                            page = 1;
                            getPostData(mType);
                            pvTime.dismiss();
                        });
                    })
                    .isCyclic(true).setOutSideCancelable(false) //设置是否循环滚动
                    .setTimeSelectChangeListener(date -> {

                        // Each wheel change rewrites mDateStr in the same pattern the parsers
                        // expect, which is why cancel has to restore it.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
                        String date1 = formatter.format(new Date(date.getTime()));
                        mDateStr = date1;
                    })
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)
                    .build();
        } else {
            // After a cancel, mDateStr matches tvDate again, so the reused picker reopens on the
            // month currently displayed.
            Calendar selectedDate = Calendar.getInstance();
            String year = mDateStr.substring(0, mDateStr.indexOf("年"));
            String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
            selectedDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
            pvTime.setDate(selectedDate);
        }

        pvTime.show();
    }
    /**
     * Sends tab type as tag_id (tab "0" sends 1), the user id, the year and month split from
     * mDateStr, and the current page.
     */
    private void getPostData(String type) {
        String year = mDateStr.substring(0, mDateStr.indexOf("年"));
        String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "gold_coins_log_new")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("tag_id", (Integer.parseInt(type) + 1) + "")
                .dataUserKeyParam("year", year)
                .dataUserKeyParam("month", month)
                .dataUserKeyParam("page",String.valueOf(page))
                .onSuccess(object -> {
                    Gson gson = HttpManager.getGson();
                    YuanbaoDetailBean recordBean = gson.fromJson(String.valueOf(object), YuanbaoDetailBean.class);
                    // pageCount is refreshed from every successful response, so a new tab or month
                    // brings its own total.
                    pageCount = recordBean.getData().getPage_info().getPage_count();
                    // Page 1 covers the first load and any tab or month change and replaces the
                    // list; later pages append and end the load-more state.
                    if (page==1) {
                        adapter.setNewData(recordBean.getData().getList());
                    }else {
                        adapter.addData(recordBean.getData().getList());
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                    }
                })
                .onRequestAfter(result -> {
                    // An unfinished later page steps page back and can be retried.
                    if (page > 1 && adapter.isLoading()) {
                        // After a later page succeeds, loadMoreComplete has already ended loading,
                        // so only an unfinished request gets here; page 3 drops back to 2, and the
                        // next load-more asks for 3 again.
                        page--;
                        adapter.loadMoreFail();
                    }
                })
                .post();
    }
}
