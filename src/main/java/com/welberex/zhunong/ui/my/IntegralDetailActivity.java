/*
 * Shows a paged list of detail records for one chosen month, with the list kind set by the "type"
 * extra passed to start(). In initViews the type sets the title and the act and endpoint that
 * getPostData posts to. mDateStr holds the month as "yyyy年MM月" text; every request cuts it into
 * year and month parameters. The page and pageCount fields drive load-more. The month picker
 * rewrites mDateStr as its wheels turn: confirm reloads from page 1, and cancel restores mDateStr
 * from the date label.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.IntegralDetailAdapter;
import com.welberex.zhunong.bean.YuanbaoDetailBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.pickerview.builder.TimePickerBuilder;
import com.welberex.zhunong.pickerview.view.TimePickerView;
import com.welberex.zhunong.ui.MainActivity;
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
 * Both extras must be given through start(); initViews compares them with equals, so they have to
 * be non-null by the time views are set up.
 */
public class IntegralDetailActivity extends BaseTitleActivity {

    private static final String KEY_TYPE = "key_type";
    private static final String KEY_COMPLETE = "key_complete";
    @BindView(R.id.ll_complete)
    LinearLayout ll_complete;
    @BindView(R.id.tv_date)
    TextDrawable tvDate;
    @BindView(R.id.recy_view)
    RecyclerView rv;

    /**
     * 1-based page to request next; load-more raises it, a month change resets it to 1, and an
     * unfinished later page steps it back.
     */
    private int page = 1;
    /**
     * Total pages reported by the last successful response; load-more stops once page reaches it.
     */
    private int pageCount;
    private IntegralDetailAdapter adapter;
    /**
     * Current month as "yyyy年MM月" text; both the picker and getPostData parse it by the position
     * of 年.
     */
    private String mDateStr;
    // 时间选择器
    private TimePickerView pvTime;

    /**
     * Defaults used until initData overwrites them from the extras.
     */
    private String type = "0";
    private String complete = "0";
    /**
     * act and php name the request action and endpoint path; initViews may replace them according
     * to type.
     */
    private String act = "txs_log";
    private String php = "/convert.api.php";

    public static void start(Context mContext, String type, String complete) {
        Intent intent = new Intent(mContext, IntegralDetailActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_COMPLETE, complete);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wing_detail;
    }

    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        // Read under the same keys start() wrote; a missing key yields null here.
        type = arguments.getString(KEY_TYPE);
        complete = arguments.getString(KEY_COMPLETE);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The completion row is shown only when complete is exactly "1".
        if (complete.equals("1")) {
            ll_complete.setVisibility(View.VISIBLE);
        } else {
            ll_complete.setVisibility(View.GONE);
        }
        // Each known type sets the title, act and endpoint; any other value keeps the defaults
        // ("txs_log" on "/convert.api.php") and leaves the title unchanged.
        if (type.equals("0")) {
            mTvTitle.setText("服务商");
            act = "partner_log";
            php = "/convert.api.php";
        } else if (type.equals("1")) {
            mTvTitle.setText("积分明细");
            act = "txs_log";
            php = "/convert.api.php";
        } else if (type.equals("4")) {
            mTvTitle.setText("钱包明细");
            act = "electronic_wallet_log";
            php = "/convert.api.php";
        } else if (type.equals("5")) {
            mTvTitle.setText("运营中心");
            act = "operations_center_log";
            php = "/tx_user.api.php";
        }

        tvDate.setTypeface(TypefaceUtil.getTypeface());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        // Starts on the current month, so the first load shows this month's records.
        mDateStr = format.format(new Date(System.currentTimeMillis()));
        tvDate.setText(mDateStr);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same type, so rows can follow the list kind.
        adapter = new IntegralDetailAdapter(type);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, rv, false);
        ((TextView) emptyView.findViewById(R.id.tv)).setText("暂无明细记录~");
        ((ImageView) emptyView.findViewById(R.id.iv)).setImageResource(R.drawable.empty_record);
        adapter.setEmptyView(emptyView);
        rv.setAdapter(adapter);
        // When the list scrolls to its end: with pageCount 3, pages 2 and 3 are fetched in turn,
        // and at page 3 the list is marked as having no more data.
        adapter.setOnLoadMoreListener(() -> {
            if (page < pageCount) {
                page += 1;
                getPostData();
            } else {
                adapter.loadMoreEnd();
            }
        }, rv);

        getPostData();
    }

    @OnClick({R.id.tv_date, R.id.ll_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                // 时间选择器
                selectTime();
                break;
            case R.id.ll_complete:
                MainActivity.startSingle(this, 1);
                break;
        }
    }

    private void selectTime() {
        // 时间选择器
        if (pvTime == null) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();
            // Year is the text before 年 and month is what lies between 年 and the final 月; a month
            // "03" parses to 3, and 3 − 1 gives Calendar's zero-based month index 2.
            String substring = mDateStr.substring(0, mDateStr.indexOf("年"));
            String substring1 = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
            selectedDate.set(Integer.parseInt(substring), Integer.parseInt(substring1) - 1, 1);

            // This select callback only shows a toast; the reload is done by the submit button of
            // the custom layout below.
            pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
                ToastUtils.showShortToast(date.toString());
            })
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLayoutRes(R.layout.dialog_select_date, v -> {
                        // Wheel changes have already rewritten mDateStr, so cancel copies it back
                        // from the label, which still shows the last confirmed month.
                        v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
                            mDateStr = tvDate.getText().toString();
                            pvTime.dismiss();
                        });
                        // Confirm shows the chosen month, resets to page 1 so the response
                        // replaces the list instead of extending it, and refetches.
                        v.findViewById(R.id.tv_submit).setOnClickListener(v1 -> {
                            tvDate.setText(mDateStr);
                            page = 1;
                            getPostData();
                            pvTime.dismiss();
                        });
                    }).isCyclic(true)
                    .setOutSideCancelable(false)
                    .setTimeSelectChangeListener(date -> {
                        SimpleDateFormat s = new SimpleDateFormat("yyyy年MM月");
                        mDateStr = s.format(new Date(date.getTime()));
                    })
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)
                    .build();
        } else {
            // The picker is built once and reused; later opens only move its wheels to the current
            // mDateStr.
            Calendar selectedDate = Calendar.getInstance();
            String substring = mDateStr.substring(0, mDateStr.indexOf("年"));
            String substring1 = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
            selectedDate.set(Integer.parseInt(substring), Integer.parseInt(substring1) - 1, 1);
            pvTime.setDate(selectedDate);
        }
        pvTime.show();
    }

    private void getPostData() {
        // Same year and month split as in selectTime, sent as separate request parameters.
        String substring = mDateStr.substring(0, mDateStr.indexOf("年"));
        String substring1 = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);

        HttpManager.builder().tag(this).loader(this)
                .url(php)
                .dataUserKeyParam("act", act)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("year", substring)
                .dataUserKeyParam("month", substring1)
                .dataUserKeyParam("page", String.valueOf(page))
                .onSuccess(responeObj -> {
                    YuanbaoDetailBean responeBean = HttpManager.getGson().fromJson(String.valueOf(responeObj), YuanbaoDetailBean.class);
                    pageCount = responeBean.getData().getPage_info().getPage_count();
                    // Page 1 (first load or a new month) replaces the whole list; later pages are
                    // appended and the load-more footer is released.
                    if (page == 1) {
                        adapter.setNewData(responeBean.getData().getList());
                    } else {
                        adapter.addData(responeBean.getData().getList());
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                    }
                }).onRequestAfter(result -> {
                    // An unfinished later page steps page back and can be retried.
                    if (page > 1 && adapter.isLoading()) {
                        page--;
                        adapter.loadMoreFail();
                    }
                }).post();
    }
}
