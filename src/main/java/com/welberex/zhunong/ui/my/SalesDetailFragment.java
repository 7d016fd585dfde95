/*
 * Shows a paged list of sales records for one month, with a tappable month label that opens a
 * year-and-month picker. The tag_id and act arguments from newInstance, the selected month in
 * mDateStr and the page counter together form each request in getPostData. onResume and the
 * picker's submit both reset page to 1 and reload, while the adapter's load-more callback advances
 * page. A page-1 response replaces the list and a later one appends to it, and the pageCount from
 * each response decides when load-more stops.
 */
package com.welberex.zhunong.ui.my;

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
import com.welberex.zhunong.adapter.SalesDetailAdapter;
import com.welberex.zhunong.bean.SalesDetailBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.pickerview.builder.TimePickerBuilder;
import com.welberex.zhunong.pickerview.view.TimePickerView;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.TextDrawable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 销售明细
 *
 */
public class SalesDetailFragment extends BaseFragment{
    @BindView(R.id.tv_date)
    TextDrawable tvDate;
    @BindView(R.id.recy_view)
    RecyclerView rv;

    private TimePickerView pvTime;
    /**
     * Selected month as shown on tvDate, in the yyyy年MM月 pattern; selectTime and getPostData parse
     * it back by splitting on 年, so it must keep that shape.
     */
    private String mDateStr;
    /**
     * Month currently under the picker wheels; submit copies it into mDateStr, so it is reset to
     * mDateStr before each show.
     */
    private String mPendingDateStr;
    private String tag_id;
    private String act;
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Total pages from the last response; it stays 0 until a response arrives, so an early
     * load-more call ends at once.
     */
    private int pageCount;
    private SalesDetailAdapter adapter;


    /**
     * The arguments travel in the fragment's Bundle so they survive recreation and are read back
     * in initData.
     */
    public static SalesDetailFragment newInstance(String tag_id,String act) {
        Bundle args = new Bundle();
        args.putString("tag_id", tag_id);
        args.putString("act", act);
        SalesDetailFragment fragment = new SalesDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sales_detail;
    }

    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        if (arguments != null) {
            tag_id = arguments.getString("tag_id");
            act = arguments.getString("act");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        tvDate.setTypeface(TypefaceUtil.getTypeface());
        // Defaults to the current month; no request is sent here, because the first load comes
        // from onResume.
        mDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(System.currentTimeMillis()));
        tvDate.setText(mDateStr);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SalesDetailAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, rv, false);
        TextView tv = emptyView.findViewById(R.id.tv);
        tv.setText("暂无明细记录~");

        ImageView iv = emptyView.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.empty_record);
        adapter.setEmptyView(emptyView);
        rv.setAdapter(adapter);
        // Load-more only requests another page while page is below pageCount; with pageCount 3 it
        // fetches pages 2 and 3, then marks the end.
        adapter.setOnLoadMoreListener(() -> {
            if (page < pageCount) {
                page++;
                getPostData();
            } else {
                adapter.loadMoreEnd();
            }
        }, rv);

    }

    @OnClick({R.id.tv_date})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_date){
            selectTime();
        }
    }

    private void selectTime() {
        // The picker is built once and reused; later calls only move its wheels to the month in
        // mDateStr.
        if (pvTime == null){
            Calendar startDate = Calendar.getInstance();
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();
            // The year is the text before 年 and the month is the text between 年 and the trailing
            // 月; a month of 07 parses to 7 and becomes Calendar month 6, since Calendar months
            // count from 0.
            String year = mDateStr.substring(0, mDateStr.indexOf("年"));
            String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
            selectedDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
            // The builder's own select callback only shows a toast; the chosen month is applied by
            // the custom layout's submit button below.
            pvTime = new TimePickerBuilder(getActivity(), (date, v) -> ToastUtils.showShortToast(date.toString()))
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLayoutRes(R.layout.dialog_select_date, v -> {
                        v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> pvTime.dismiss());
                        // Submitting resets paging to page 1 so the new month's result replaces
                        // the list instead of being appended to it.
                        v.findViewById(R.id.tv_submit).setOnClickListener(v12 -> {
                            mDateStr = mPendingDateStr;
                            tvDate.setText(mDateStr);
                            page = 1;
                            getPostData();
                            pvTime.dismiss();
                        });
                    })
                    .isCyclic(true)
                    .setOutSideCancelable(false)
                    .setTimeSelectChangeListener(date -> {
                        // This fires as the wheels scroll, so mPendingDateStr holds the wheel's month
                        // until submit copies it into mDateStr.
                        mPendingDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(date.getTime()));
                    })
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)
                    .build();

        }else {
            Calendar selectedDate = Calendar.getInstance();
            String year = mDateStr.substring(0, mDateStr.indexOf("年"));
            String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
            selectedDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
            pvTime.setDate(selectedDate);
        }
       // Starting mPendingDateStr at the current month means a submit without scrolling keeps the
       // same month.
       mPendingDateStr = mDateStr;
       pvTime.show();
    }

    private void getPostData(){
        // The month keeps its leading zero, so the date parameter goes out as a four-digit year, a
        // hyphen and a two-digit month.
        String year = mDateStr.substring(0, mDateStr.indexOf("年"));
        String month = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act",act)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("tag_id",tag_id)
                 .dataUserKeyParam("date",year+"-"+month)
                .dataUserKeyParam("page",String.valueOf(page))
                .onSuccess(data -> {
                    SalesDetailBean salesData = HttpManager.getGson().fromJson(
                            String.valueOf(data), SalesDetailBean.class);
                    // pageCount is refreshed on every response, so the load-more limit follows the
                    // latest month's data.
                    pageCount = salesData.getData().getPage_info().getPage_count();
                    if (page == 1) {
                        adapter.setNewData(salesData.getData().getList());
                    } else {
                        // A later page that returns no rows ends loading even if pageCount allowed
                        // more pages.
                        if (salesData.getData().getList().size() > 0) {
                            adapter.addData(salesData.getData().getList());
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }


                    }
                }).onRequestAfter(result -> {
                    // An unfinished later page steps page back and can be retried.
                    if (page > 1 && adapter.isLoading()) {
                        page--;
                        adapter.loadMoreFail();
                    }
                }).post();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first one, reloads page 1 of the selected month, which
        // replaces whatever list was shown.
        page = 1;
        getPostData();
    }
}
