/*
 * Lists the user's bill records for one month with paged loading. initViews selects the current
 * month and loads page 1; scrolling triggers load-more for later pages; the month picker stages a
 * pending month that its submit button commits before reloading from page 1. page and pageCount,
 * taken from each response, decide when loading stops.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.BillRecordAdapter;
import com.welberex.zhunong.bean.my.wallet.RechargeRecord;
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
import java.util.List;

public class BillRecordActivity extends BaseTitleActivity {

    @BindView(R.id.tv_date)
    TextDrawable tvDate;
    @BindView(R.id.rv)
    RecyclerView rv;


    private BillRecordAdapter mAdapter;

    /**
     * page is the next page to request and pageCount the server's last page.
     */
    private int page = 1;
    private int pageCount = 1;

    TimePickerView pvTime;
    private String mDateStr;
    private String mDate;
    /**
     * Pending values follow the picker wheel; only submit copies them into the committed month, so
     * cancel keeps the old one.
     */
    private String mPendingDateStr;
    private String mPendingDate;

    public static void start(Context context) {
        Intent intent = new Intent(context, BillRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("账单");
        tvDate.setTypeface(TypefaceUtil.getTypeface());
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BillRecordAdapter();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        mAdapter.setEmptyView(view);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv.setAdapter(mAdapter);

        // Example: a response with page 2 and page_count 3 sets page to 3, so 3 <= 3 loads again;
        // after page 3, page is 4, and loadMoreEnd stops loading.
        mAdapter.setOnLoadMoreListener(() -> {
            if (page <= pageCount) {
                getData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, rv);

        // Display label and the yyyy-MM value sent as the date parameter are kept separately.
        mDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(System.currentTimeMillis()));
        mDate = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));

        tvDate.setText(mDateStr);
        getData(false);
    }

    void getData(boolean isLoadMore) {
        // A fresh load restarts at page 1 and its result replaces the list.
        if (!isLoadMore) {
            page = 1;
        }
        HttpManager.builder().loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "shell_log_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("date", mDate)
                .dataUserKeyParam("page", String.valueOf(page))
                .onSuccess(data -> {
                    List<RechargeRecord> list = HttpManager.getGson().fromJson(data.getJSONObject("data").getString("shell_log_list"), new TypeToken<List<RechargeRecord>>() {
                    }.getType());
                    if (isLoadMore) {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(list);
                    } else {
                        // Enables the empty view so an empty month shows the placeholder.
                        mAdapter.isUseEmpty(true);
                        mAdapter.setNewData(list);
                    }
                    // Next page comes from the server's page plus one, not a local counter.
                    page = data.getJSONObject("data").getInt("page") + 1;
                    pageCount = data.getJSONObject("data").getInt("page_count");
                }).onRequestAfter(result -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if (isLoadMore && mAdapter.isLoading()) {
                        mAdapter.loadMoreFail();
                    }
                }).post();
    }


    @OnClick(R.id.tv_date)
    public void onViewClicked() {
        // Built once on the first tap and reused afterwards.
        if (pvTime == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startData = Calendar.getInstance();
            // Earliest selectable month is January 2000 (Calendar months start at 0); the latest
            // is now.
            startData.set(2000, 0, 1);
            Calendar endData = Calendar.getInstance();
            // This callback only shows a toast; the month is committed by the custom submit
            // button.
            pvTime = new TimePickerBuilder(this, (date, v) -> {
                ToastUtils.showShortToast(date.toString());
            }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                    .setDate(selectedDate)
                    .setRangDate(startData, endData)
                    .setLayoutRes(R.layout.dialog_select_date, view -> {
                        TextView tvCancel = view.findViewById(R.id.tv_cancel);
                        TextView tvSubmit = view.findViewById(R.id.tv_submit);
                        tvCancel.setOnClickListener(view1 -> {
                            pvTime.dismiss();
                        });
                        tvSubmit.setOnClickListener(view1 -> {
                            // If the wheel never moved, the pending date is null and the current
                            // month is kept; pending values persist between openings, so a later
                            // submit without scrolling reapplies the last scrolled month.
                            if (mPendingDate != null) {
                                mDateStr = mPendingDateStr;
                                mDate = mPendingDate;
                            }
                            tvDate.setText(mDateStr);
                            pvTime.dismiss();
                            getData(false);
                        });
                    }).isCyclic(true)
                    .setOutSideCancelable(false)
                    .setTimeSelectChangeListener(date -> {
                        mPendingDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(date.getTime()));
                        mPendingDate = new SimpleDateFormat("yyyy-MM").format(new Date(date.getTime()));
                    })
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2)
                    .build();
        }
        pvTime.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }
}
