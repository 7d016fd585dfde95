/*
 * Lists the user's share-change records for one chosen month, page by page. mDateStr holds the
 * month as a yyyy年MM月 string and is shared by the header text, the request and the month picker.
 * getPostData splits that string into year and month and fetches the current page. Page 1 replaces
 * the list, while later pages are appended. The adapter's load-more callback advances page up to
 * pageCount from the last response. Confirming a month in the picker resets page to 1 and reloads.
 */
package com.welberex.zhunong.ui.contract;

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
import com.welberex.zhunong.adapter.StockDetailAdapter;
import com.welberex.zhunong.bean.StockDetailBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.pickerview.builder.TimePickerBuilder;
import com.welberex.zhunong.pickerview.view.TimePickerView;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.view.TextDrawable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 股票明细
 */
public class StockDetailActivity extends BaseTitleActivity {

    @BindView(R.id.tv_date)
    TextDrawable tvDate;
    @BindView(R.id.recy_view)
    RecyclerView rv;
    /**
     * Built on the first call to selectTime and reused on later calls.
     */
    private TimePickerView pvTime;
    /**
     * The month in yyyy年MM月 form. While the picker is open it follows the wheels, so it can differ
     * from tvDate until cancel or submit brings them back in line.
     */
    private String    mDateStr;
    private int page   = 1;
    /**
     * Total page count from the last successful response. It stays 0 until then, so a load-more
     * before the first reply ends loading at once.
     */
    private int pageCount;
    private StockDetailAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, StockDetailActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_detail;
    }

    @OnClick(R.id.tv_date)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                selectTime();
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("股票明细");
        tvDate.setTypeface(TypefaceUtil.getTypeface());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        Date curDate = new Date(System.currentTimeMillis());
        // Starts on the current month, so the first request covers it.
        mDateStr = formatter.format(curDate);
        tvDate.setText(mDateStr);

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StockDetailAdapter();
        // The adapter shows this view in place of rows when the list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, rv, false);
        TextView tvEmpty = view.findViewById(R.id.tv);
        tvEmpty.setText("暂无明细记录~");
        ImageView ivEmpty = view.findViewById(R.id.iv);
        ivEmpty.setImageResource(R.drawable.empty_record);
        adapter.setEmptyView(view);
        rv.setAdapter(adapter);
        // Requests the next page while it is within pageCount, otherwise marks load-more as
        // finished.
        adapter.setOnLoadMoreListener(() -> {
            if (page < pageCount) {
                page++;
                getPostData();
            } else {
                adapter.loadMoreEnd();
            }
        }, rv);

        getPostData();
    }

    private void getPostData() {
        // The year is everything before 年, and the month runs from after 年 to just before the
        // final 月. A month part such as 03 is therefore sent with its leading zero.
        String year = mDateStr.substring(0, mDateStr.indexOf("年"));
        String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length()-1);

        HttpManager.builder()
                .tag(this).loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "shares_num_log")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("year", year)
                .dataUserKeyParam("month", month)
                .dataUserKeyParam("page", String.valueOf(page))
                .onRequestAfter(r -> {
                    // A load-more that did not complete steps page back and can be retried.
                    if (page > 1 && adapter.isLoading()) {
                        page--;
                        adapter.loadMoreFail();
                    }
                })
                .onSuccess(object -> {
                    StockDetailBean bean = HttpManager.getGson().fromJson(String.valueOf(object), StockDetailBean.class);
                    // pageCount is refreshed from every response, so a new month's page total
                    // replaces the old one.
                    pageCount = bean.getData().getPage_info().getPage_count();
                    // Because page 1 replaces the data, changing the month discards the previous
                    // month's rows instead of mixing them.
                    if(page == 1) {
                        adapter.setNewData(bean.getData().getList());
                    } else{
                        adapter.addData(bean.getData().getList());
                        adapter.loadMoreComplete();
                    }
                })
                .post();
    }

    private void selectTime() {
        if (pvTime == null) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();

            Calendar calendar = Calendar.getInstance();
            String year = mDateStr.substring(0, mDateStr.indexOf("年"));
            String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length()-1);
            // A month part of 03 parses to 3, and set receives 2 because Calendar months count
            // from 0. The day is fixed to 1.
            calendar.set(Integer.parseInt(year), Integer.parseInt(month)-1, 1);
            // The builder's own callback only shows a toast. The cancel and submit buttons in the
            // custom layout below do the real work.
            pvTime = new TimePickerBuilder(this, (date, v) -> ToastUtils.showShortToast(date.toString()))
                    .setDate(calendar)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLayoutRes(R.layout.dialog_select_date, v -> {
                        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
                            // Cancel restores mDateStr from tvDate, which holds the last confirmed
                            // month. This undoes whatever the wheels wrote.
                            mDateStr = tvDate.getText().toString();
                            pvTime.dismiss();
                        });
                        v.findViewById(R.id.tv_submit).setOnClickListener(view -> {
                            // Submit shows the month that the wheels left in mDateStr. Resetting
                            // page to 1 makes the reload replace the list.
                            tvDate.setText(mDateStr);
                            page = 1;
                            getPostData();
                            pvTime.dismiss();
                        });
                    })
                    .isCyclic(true)
                    .setOutSideCancelable(false)
                    .setTimeSelectChangeListener(date -> {
                        // Runs on every wheel change and rewrites mDateStr in the same yyyy年MM月
                        // format that getPostData parses.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
                        Date curDate = new Date(date.getTime());
                        mDateStr = formatter.format(curDate);
                    })
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)
                    .build();
        } else {
            // On reuse, the picker is moved to the month in mDateStr, which after cancel or submit
            // matches the displayed month.
            Calendar calendar = Calendar.getInstance();
            String year = mDateStr.substring(0, mDateStr.indexOf("年"));
            String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length()-1);
            calendar.set(Integer.parseInt(year), Integer.parseInt(month)-1, 1);
            pvTime.setDate(calendar);
        }

        pvTime.show();
    }
}
