/*
 * Lists shopping-voucher log entries for one chosen month, loaded page by page from the server.
 * initViews formats the current month as year-年-month-月 text, sets up the list, empty view and
 * load-more listener, then loads page 1. storedValueLog reads the year and month back out of
 * mDateStr, so that string must keep the yyyy年MM月 shape. page and pageCount drive paging.
 * selectTime opens a month picker: scrolling it updates mDateStr, cancel restores the last
 * confirmed month, and submit reloads page 1 for the picked month.
 */
package com.welberex.zhunong.ui.fast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.fast.CouponDetailAdapter;
import com.welberex.zhunong.bean.fast.StoredValueLogBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.pickerview.builder.TimePickerBuilder;
import com.welberex.zhunong.pickerview.view.TimePickerView;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.TextDrawable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 购物券明细
 */

public class CouponDetailActivity extends BaseTitleActivity {
    @BindView(R.id.tv_date)
    TextDrawable tvDate;

    @BindView(R.id.recy_view)
    RecyclerView rv;
    private CouponDetailAdapter adapter;
    /**
     * Page last requested. It starts at 1 and is reset to 1 when a new month is submitted.
     */
    private int page = 1;
    /**
     * Total pages from the latest reply. It stays 0 until the first reply, so a load-more before
     * then ends the list.
     */
    private int pageCount;

    private TimePickerView pvTime;
    /**
     * Month currently shown in the picker, in yyyy年MM月 form. The scroll listener overwrites it,
     * and requests read it.
     */
    private String mDateStr;
    /**
     * Last month the user confirmed. Cancel copies it back into mDateStr so an abandoned scroll
     * does not change later requests.
     */
    private String mConfirmedDateStr;


    public static void start(Context context) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("购物券明细");

        tvDate.setTypeface(TypefaceUtil.getTypeface());
        // 年 and 月 are literal characters in the pattern, and storedValueLog and selectTime later
        // split the text on them.
        mDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(System.currentTimeMillis()));
        tvDate.setText(mDateStr);
        mConfirmedDateStr = mDateStr;

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponDetailAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());

        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, rv, false);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText("暂无购物券明细~");
        ImageView iv = view.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.default_yinji);
        adapter.setEmptyView(view);

        rv.setAdapter(adapter);

        // page is the page last loaded, so load-more fetches the next page while page < pageCount,
        // using the pageCount from the last response. Otherwise the list is marked as ended.
        adapter.setOnLoadMoreListener(() -> {
            if (page < pageCount) {
                ++page;
                storedValueLog();
            } else {
                adapter.loadMoreEnd();
            }
        }, rv);

        storedValueLog();

    }

    private void storedValueLog() {
        // year is the text before 年. The month is the text between 年 and the last character, which
        // this format makes 月. For yyyy年MM月 text this gives a four-digit year and a two-digit
        // month that keeps its leading zero, such as 03.
        String year = mDateStr.substring(0, mDateStr.indexOf("年"));
        String mon = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);

        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act","stored_value_log")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("year", year)
                .dataUserKeyParam("month", mon)
                .dataUserKeyParam("page", String.valueOf(page))
                .onRequestAfter(r -> {
                    // A load-more that did not complete steps page back and can be retried.
                    if (page > 1 && adapter.isLoading()) {
                        page--;
                        adapter.loadMoreFail();
                    }
                })
                .onSuccess(object -> {
                    StoredValueLogBean storedValueLogBean = HttpManager.getGson().fromJson(String.valueOf(object), StoredValueLogBean.class);

                    // pageCount is taken from every reply, so load-more always compares against
                    // the latest total.
                    pageCount = storedValueLogBean.getData().getPage_info().getPage_count();

                    // Page 1 replaces the list, which covers both the first load and a newly
                    // submitted month. Later pages append and end the loading state.
                    if (page == 1) {
                        adapter.setNewData(storedValueLogBean.getData().getList());
                    }else{
                        adapter.addData(storedValueLogBean.getData().getList());
                        adapter.loadMoreComplete();
                    }
                })
                .post();
    }

    @OnClick({R.id.tv_date})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_date) {
            selectTime();
        }
    }

    private void selectTime() {
        // The picker is built once and reused. Later opens only move its selection to mDateStr.
        if (pvTime == null) {
            //控制时间范围
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so 0 here is January. The range ends at the current
            // time.
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();
            Calendar selectDate = Calendar.getInstance();

            String year = mDateStr.substring(0, mDateStr.indexOf("年"));
            String mon = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
            // The day is fixed at 1 because the picker shows only the year and month columns.
            selectDate.set(Integer.parseInt(year), Integer.parseInt(mon) - 1, 1);
            //时间选择器 ，自定义布局
            pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
                // This callback only shows a toast. The month actually used comes from mDateStr
                // when the submit button is pressed.
                ToastUtils.showShortToast(date.toString());
            })
                    .setDate(selectDate)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLayoutRes(R.layout.dialog_select_date, v -> {
                        //自定义布局中的控件初始化及事件处理
                        View tvCancel = v.findViewById(R.id.tv_cancel);
                        View tvSubmit = v.findViewById(R.id.tv_submit);
                        tvCancel.setOnClickListener(view -> {
                            // Cancel discards whatever the scroll listener wrote into mDateStr by
                            // restoring the confirmed month.
                            mDateStr = mConfirmedDateStr;
                            pvTime.dismiss();
                        });
                        tvSubmit.setOnClickListener(view -> {
                            // Submit commits the scrolled month and resets page to 1 before
                            // reloading, so the reply takes the replace-list branch.
                            tvDate.setText(mDateStr);
                            mConfirmedDateStr = mDateStr;
                            page = 1;
                            storedValueLog();
                            pvTime.dismiss();
                        });
                    })
                    .isCyclic(true)
                    .setOutSideCancelable(false)
                    .setTimeSelectChangeListener(date -> mDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(date.getTime())))
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2f)
                    .build();
        }else{
            // Reopening moves the existing picker to mDateStr. After a cancel, that value equals
            // the confirmed month.
            Calendar selectDate = Calendar.getInstance();
            String year = mDateStr.substring(0, mDateStr.indexOf("年"));
            String mon = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
            selectDate.set(Integer.parseInt(year), Integer.parseInt(mon) - 1, 1);
            pvTime.setDate(selectDate);

        }
        pvTime.show();
    }
}
