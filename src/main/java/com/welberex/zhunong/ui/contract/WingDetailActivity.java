/*
 * Shows a paged list of yuanbao log entries for one month, which the user picks with a year-month
 * picker. mDateStr is the shared state. initViews sets it to the current month, the picker
 * rewrites it while the wheels scroll, and getPostData splits it into year and month for each
 * request to /convert.api.php. page and pageCount drive paging: page 1 replaces the adapter's
 * data, and later pages come from the adapter's load-more callback and are appended. Confirming a
 * new month resets page to 1 before reloading.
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
import com.welberex.zhunong.adapter.WingDetailAdapter;
import com.welberex.zhunong.bean.YuanbaoDetailBean;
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

public class WingDetailActivity extends BaseTitleActivity {


    @BindView(R.id.tv_date)
    TextDrawable tvDate;
    @BindView(R.id.recy_view)
    RecyclerView rv;
    private WingDetailAdapter adapter;
    /**
     * 1-based page number sent with the next request; it is stepped back when a later page does
     * not finish loading.
     */
    private int page = 1;
    /**
     * Total pages from the last successful response; it is 0 until then, so a load-more before the
     * first reply ends the list.
     */
    private int pageCount;
    /**
     * Built on first use in selectTime and reused afterwards.
     */
    private TimePickerView pvTime;
    /**
     * Month in yyyy年MM月 form. While the picker is open it holds the scrolled, not yet confirmed
     * month, and tvDate holds the confirmed one.
     */
    private String mDateStr;


    public static void start(Context context) {
        Intent intent = new Intent(context, WingDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wing_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        mTvTitle.setText("元宝明细");
        tvDate.setTypeface(TypefaceUtil.getTypeface());
        // getPostData and selectTime parse this same pattern back, so both rely on the string
        // starting with the year, then 年, and ending with 月.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        Date curDate = new Date(System.currentTimeMillis());
        mDateStr = formatter.format(curDate);
        tvDate.setText(mDateStr);

        rv.setLayoutManager(new LinearLayoutManager(this));

        adapter = new WingDetailAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Inflated against rv to get its layout params, but not attached to it.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, rv, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv);
        tvEmpty.setText("暂无元宝明细~");
        ImageView iv = emptyView.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.zhuanrang_quesheng);
        adapter.setEmptyView(emptyView);
        rv.setAdapter(adapter);

        // Requests the next page while page is below pageCount; otherwise tells the adapter
        // there is nothing more to load.
        adapter.setOnLoadMoreListener(() -> {
            if (page < pageCount) {
                page++;
                getPostData();
            } else {
                adapter.loadMoreEnd();
            }
        }, rv);
        // First load for the current month, at page 1.
        getPostData();
    }

    @OnClick({R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                selectTime();
                break;
        }
    }

    /**
     * 获取列表数据
     */
    private void getPostData() {
        // The year is everything before 年. The month is the text between 年 and the final
        // character, so a month part such as 03 keeps its leading zero and is sent that way.
        String year = mDateStr.substring(0, mDateStr.indexOf("年"));
        String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);

        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "yuanbao_log")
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
                    YuanbaoDetailBean detailBean = HttpManager.getGson().fromJson(String.valueOf(object), YuanbaoDetailBean.class);
                    // Stored on every response, so the load-more callback always compares the next
                    // page against the latest total.
                    pageCount = detailBean.getData().getPage_info().getPage_count();

                    // page is 1 on the first load and after a month is confirmed, so replacing the
                    // data here drops the previous month's rows.
                    if (page == 1) {
                        adapter.setNewData(detailBean.getData().getList());
                    } else {
                        adapter.addData(detailBean.getData().getList());
                        adapter.loadMoreComplete();
                    }
                })
                .post();
    }

    /*弹出时间选择器*/
    private void selectTime() {
        // The picker is created once; later calls only move its wheels to mDateStr.
        if (pvTime == null) {
            //控制时间范围
            Calendar startDate = Calendar.getInstance();
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();
            String year = mDateStr.substring(0, mDateStr.indexOf("年"));
            String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
            // Calendar months are zero-based, so a parsed month of 03 becomes index 2. The day is
            // fixed at 1 because only the year and month wheels are shown.
            selectedDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
            //时间选择器
            pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
                ToastUtils.showShortToast(date.toString());

            })
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setType(new boolean[]{true, true, false, false, false, false})//年月日时分秒 的显示与否
                    .setLayoutRes(R.layout.dialog_select_date, view -> {
                        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                            // Restores the last confirmed month from tvDate and discards whatever
                            // the wheels were scrolled to.
                            mDateStr = tvDate.getText().toString();
                            pvTime.dismiss();
                        });
                        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
                            // Confirms the scrolled month and reloads from page 1, so the list is
                            // replaced rather than appended.
                            tvDate.setText(mDateStr);
                            page = 1;
                            getPostData();
                            pvTime.dismiss();
                        });
                    })
                    .isCyclic(true)//是否循环滚动
                    .setOutSideCancelable(false)//点击外部不dismiss
                    .setTimeSelectChangeListener(date -> {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
                        // Each wheel change overwrites mDateStr at once, which is why cancel has
                        // to restore it.
                        mDateStr = simpleDateFormat.format(new Date(date.getTime()));
                    })
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)
                    .build();
        } else {
            Calendar selectedDate = Calendar.getInstance();
            String year = mDateStr.substring(0, mDateStr.indexOf("年"));
            String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
            selectedDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
            // Because cancel restores mDateStr, reopening the picker shows the confirmed month.
            pvTime.setDate(selectedDate);
        }
        pvTime.show();
    }
}
