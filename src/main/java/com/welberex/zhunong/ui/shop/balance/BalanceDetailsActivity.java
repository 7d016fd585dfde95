/*
 * Shows a month-labelled list whose rows come from a fixed set of number strings, with a header
 * that shows the current month as year-年-month-月 text. initViews fills 15 rows and lets load-more
 * add one batch of five before ending. Pull-to-refresh only closes its indicator. selectTime turns
 * mDateStr back into a year and month to position a year/month picker. The picker's change
 * listener rewrites mDateStr, and its submit button copies that text into the header.
 */
package com.welberex.zhunong.ui.shop.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.pickerview.builder.TimePickerBuilder;
import com.welberex.zhunong.pickerview.view.TimePickerView;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.TextDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BalanceDetailsActivity extends BaseTitleActivity {
    @BindView(R.id.my_recycler_view)
    RecyclerView                    mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout              mRefreshLayout;
    private   BalanceDetailsAdapter mAdapter;
    private   TimePickerView        pvTime;
    private   String                mDateStr;
    private   TextDrawable          textDrawable;
    private   List<String>          data    = new ArrayList<>();

    /**
     * Starts this screen with no extras, so nothing needs to be passed in.
     */
    public static void newInstance() {
        ActivityUtils.startActivity(BalanceDetailsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_details;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("余额明细");
        mIvTitleLeft.setOnClickListener(view -> onBackPressed());
        mAdapter = new BalanceDetailsAdapter(R.layout.item_balance_detalis);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        View headerView = getHeaderView();
        textDrawable = headerView.findViewById(R.id.tv_date);
        textDrawable.setTypeface(TypefaceUtil.getTypeface());
        // The pattern yields a four-digit year, 年, a two-digit month and 月 with no day.
        // selectTime's parsing depends on exactly this shape.
        mDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(System.currentTimeMillis()));
        textDrawable.setText(mDateStr);
        // Tapping the month text opens SpecialBenefitsActivity; it does not open the picker built
        // in selectTime.
        textDrawable.setOnClickListener(view -> ActivityUtils.startActivity(SpecialBenefitsActivity.class));

        // Adding the header to the adapter makes it scroll with the rows.
        mAdapter.addHeaderView(headerView);
        // Load-more comes from the adapter's listener below, so the refresh layout's own pull-up
        // loading is switched off.
        mRefreshLayout.setEnableLoadMore(false);
        // Refresh reloads nothing; it only ends the indicator with a success state.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.finishRefresh(true));

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Posting delays the adapter change to a later frame, because RecyclerView rejects adapter
        // updates while it is scrolling or computing a layout.
        mAdapter.setOnLoadMoreListener(() -> mRecyclerView.post(() -> {
            List<String> more = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                more.add(String.valueOf(i));
            }
            mAdapter.addData(more);
            // Ending after one batch caps the list at 20 rows: the initial 15 plus these 5.
            mAdapter.loadMoreEnd();
        }), mRecyclerView);

        for (int i = 0; i < 15; i++) {
            data.add(String.valueOf(i));
        }
        mAdapter.setNewData(data);

    }

    private View getHeaderView() {
        // Passing the RecyclerView as parent with attachToRoot false gives the header that
        // parent's layout params without attaching it, since the adapter places it.
        return LayoutInflater.from(this).inflate(R.layout.header_balance_dateils_select_time, mRecyclerView, false);
    }

    /**
     * Builds the picker on the first call and reuses it on later calls; in both cases the picker
     * opens at the month held in mDateStr.
     */
    private void selectTime() {
        if (pvTime == null) {

            //          时间选择器 ，自定义布局
            Calendar startDate = Calendar.getInstance();
            // Month 0 is January in Calendar, so the earliest choice is the start of 2000; endDate
            // stays at the current time.
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();

            //时间选择器
            Calendar calendar = Calendar.getInstance();
            // For text shaped like yyyy年MM月, indexOf("年") is 4, so the year is chars 0–3 and the
            // month is chars 5–6, ending before the final 月 at index 7.
            String substring = mDateStr.substring(0, mDateStr.indexOf("年"));
            String substring2 = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
            // The parsed month is 1-based text such as "03", so subtracting 1 gives Calendar's
            // zero-based 2; the day is fixed at 1.
            calendar.set(Integer.parseInt(substring), Integer.parseInt(substring2) - 1, 1);
            pvTime = new TimePickerBuilder(this, (date, v) -> {
                ToastUtils.showShortToast(date.toString());
            })
                    .setDate(calendar)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLayoutRes(R.layout.dialog_select_date, v -> {
                        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
                            // pvTime is already assigned by the time this click runs, so the
                            // lambda can dismiss it.
                            pvTime.dismiss();
                        });
                        v.findViewById(R.id.tv_submit).setOnClickListener(view -> {
                            // Shows whatever the change listener last stored in mDateStr while the
                            // wheels moved.
                            textDrawable.setText(mDateStr);
                            pvTime.dismiss();
                        });
                    })
                    .isCyclic(true)
                    .setOutSideCancelable(false)
                    .setTimeSelectChangeListener(date -> mDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(date.getTime())))
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)
                    .build();
        } else {
            // On a reused picker, the wheels are reset from the current mDateStr so they match the
            // header text.
            Calendar calendar = Calendar.getInstance();
            String substring = mDateStr.substring(0, mDateStr.indexOf("年"));
            String substring2 = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
            calendar.set(Integer.parseInt(substring), Integer.parseInt(substring2) - 1, 1);
            pvTime.setDate(calendar);
        }
        pvTime.show();
    }


    /**
     * Adapter over String items that takes its row layout id from the caller; convert sets no
     * views on the row.
     */
    public static class BalanceDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public BalanceDetailsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
        }

    }


}
