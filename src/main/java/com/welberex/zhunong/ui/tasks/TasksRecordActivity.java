/*
 * Shows the signed-in member's point records for one chosen month as a scrolling list grouped
 * under month header rows, with a pinned header and a month picker. initViews wires the list,
 * sticky header and load-more, then getData(false) fetches page 1. Later pages come through the
 * load-more listener, which calls getData(true) while page is not past pageCount. Responses are
 * flattened into rows by fromTaskRecordBean for a fresh load or by addDataList for an appended
 * page. The picker keeps a pending month in mPendingDateStr and commits it to mDateStr, which
 * every request sends, only when its submit button is pressed; that also reloads from page 1.
 */
package com.welberex.zhunong.ui.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.task.TaskRecordAdapter;
import com.welberex.zhunong.bean.task.TaskRecordBean;
import com.welberex.zhunong.bean.task.TaskRecordItem;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.pickerview.builder.TimePickerBuilder;
import com.welberex.zhunong.pickerview.view.TimePickerView;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.utils.decoration.OnStickyChangeListener;
import com.welberex.zhunong.utils.decoration.StickyHeadContainer;
import com.welberex.zhunong.utils.decoration.StickyItemDecoration;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.TextDrawable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TasksRecordActivity extends BaseTitleActivity {

    private static final String TAG = "MyTaskActivity";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_date)
    TextDrawable tvDate;
    @BindView(R.id.ll_date)
    FrameLayout llDate;
    @BindView(R.id.shc)
    StickyHeadContainer container;
    private TaskRecordAdapter mAdapter;
    /**
     * Next page to request; set from the server's returned page plus one after each success, and
     * reset to 1 on a fresh load.
     */
    private int page = 1;
    /**
     * Total pages reported by the server; load-more stops once page exceeds it.
     */
    private int pageCount = 1;
    /**
     * Committed month filter in the display form built from the "yyyy年MM月" pattern; it is
     * converted to "yyyy-MM" before it is sent.
     */
    private String mDateStr;

    public static void start(Context context) {
        Intent starter = new Intent(context, TasksRecordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_record_a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("积分明细");
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TaskRecordAdapter();
        tvDate.setTypeface(TypefaceUtil.getTypeface());
        // Keeps the date label in step with scrolling by showing the month of the first visible
        // row; the size check skips positions not backed by data.
        container.setDataCallback(firstVisibleItemPosition -> {
            if (mAdapter.getData().size() > firstVisibleItemPosition)
                tvDate.setText(mAdapter.getData().get(firstVisibleItemPosition).getEndDate());
        });
        // Starts on the current month.
        mDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(System.currentTimeMillis()));
        tvDate.setText(mDateStr);
        // The lambda reads mDateStr at click time, so the picker always opens on the month last
        // committed, not the one set here.
        findViewById(R.id.ll_date).setOnClickListener(view -> onViewClicked(mDateStr));
        rv.setAdapter(mAdapter);
        View inflate = LayoutInflater.from(this).inflate(R.layout.task_record_empty, rv, false);
        inflate.findViewById(R.id.empty_btn).setOnClickListener(view -> finish());
        mAdapter.setEmptyView(inflate);
        // The empty view stays off until a fresh load has returned (the success handler turns it
        // on), so no empty placeholder shows before the first response.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        StickyItemDecoration decoration = new StickyItemDecoration(container, 0);
        decoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            // The pinned header is shown only when the adapter has rows, so an empty list leaves
            // no stale header visible.
            @Override
            public void onScrollable(int position) {
                container.scrollChild(position);
                if (mAdapter.getData().size() == 0) {
                    container.setVisibility(View.INVISIBLE);
                } else {
                    container.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onInVisible() {
                container.reset();
                container.setVisibility(View.INVISIBLE);
            }
        });
        rv.addItemDecoration(decoration);
        // Example: a response with page 2 and page_count 3 leaves page at 3, so one more request
        // is made; after page 3 returns, page is 4 and the next call ends loading instead.
        mAdapter.setOnLoadMoreListener(() -> {
            if (page <= pageCount) {
                getData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, rv);
        getData(false);
    }

    private void getData(boolean load) {
        // A fresh load always restarts at the first page; an appending load keeps the page
        // advanced by the last success.
        if (!load)
            page = 1;
        HttpManager.builder().tag(this)
                .url("/tx_task.api.php")
                .dataDeviceKeyParam("act", "starfish_list")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("page", String.valueOf(page))
                .dataDeviceKeyParam("date", mDateStr.replace("年", "-").replace("月", ""))
                .onSuccess(result -> {
                    List<TaskRecordBean> listTask = HttpManager.getGson().fromJson(result.getJSONObject("data").getString("list"),
                            new TypeToken<List<TaskRecordBean>>() {
                            }.getType());
                    if (!listTask.isEmpty()) {
                        Log.i(TAG, "getData: " + listTask.get(0).getMonths());
                    }
                    if (load) {
                        mAdapter.loadMoreComplete();
                        // Only reached for appended pages, when the adapter already holds rows;
                        // the last row's month lets addDataList skip a second header for a month
                        // that continues across the page boundary.
                        String endDate = mAdapter.getData().get(mAdapter.getData().size() - 1).getEndDate();
                        int size = mAdapter.getData().size() - 1;
                        mAdapter.addData(addDataList(endDate, listTask));
                        // size is the index of the old last row, taken before addData, so that row
                        // is refreshed now that new rows follow it.
                        mAdapter.notifyItemChanged(size);
                    } else {
                        mAdapter.isUseEmpty(true);
                        mAdapter.replaceData(fromTaskRecordBean(listTask));
                    }
                    // Takes the next page from what the server says it served rather than
                    // incrementing the local counter.
                    page = result.getJSONObject("data").getInt("page") + 1;
                    pageCount = result.getJSONObject("data").getInt("page_count");
                })
                .onRequestAfter(r -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if (load && mAdapter.isLoading()) {
                        mAdapter.loadMoreFail();
                    }
                })
                .post();
    }

    /**
     * Flattens month groups into rows: each group gives one header row (top set, endDate set to
     * the month) followed by its records, each tagged with the same month. Example: groups with 2
     * and 1 records give 5 rows, with headers at positions 0 and 3.
     */
    private List<TaskRecordItem> fromTaskRecordBean(List<TaskRecordBean> listTask) {
        List<TaskRecordItem> list = new ArrayList<>();
        for (TaskRecordBean item : listTask) {
            TaskRecordItem newItem = new TaskRecordItem();
            newItem.setEndDate(item.getMonths());
            newItem.setTop(true);
            list.add(newItem);
            for (int i = 0; i < item.getList().size(); i++) {
                TaskRecordItem item2 = item.getList().get(i);
                item2.setEndDate(item.getMonths());
                list.add(item2);
            }
        }
        return list;
    }

    /**
     * Same flattening as fromTaskRecordBean for an appended page, except that a group whose month
     * equals endDate adds its records without a header, since that header is already in the list.
     * Every group is compared against the same endDate.
     */
    private List<TaskRecordItem> addDataList(String endDate, List<TaskRecordBean> listTask) {
        List<TaskRecordItem> list = new ArrayList<>();
        for (TaskRecordBean taskRecordBean : listTask) {
            if (endDate.equals(taskRecordBean.getMonths())) {
                for (int i = 0; i < taskRecordBean.getList().size(); i++) {
                    TaskRecordItem item = taskRecordBean.getList().get(i);
                    item.setEndDate(taskRecordBean.getMonths());
                    list.add(item);
                }
            } else {
                TaskRecordItem item1 = new TaskRecordItem();
                item1.setEndDate(taskRecordBean.getMonths());
                item1.setTop(true);
                list.add(item1);
                for (int i = 0; i < taskRecordBean.getList().size(); i++) {
                    TaskRecordItem item = taskRecordBean.getList().get(i);
                    item.setEndDate(taskRecordBean.getMonths());
                    list.add(item);
                }
            }
        }
        return list;
    }

    private TimePickerView pvTime;
    private String mPendingDateStr;

    /**
     * Opens a year-month picker on the month in str, which must contain 年 and end in 月 with digits
     * on either side, or the parsing throws. The picker is built once and reused; later calls only
     * move its selection.
     */
    public void onViewClicked(String str) {
        //时间选择器
        mPendingDateStr = str;
        if (pvTime == null) {
            Calendar startDate = Calendar.getInstance();
            // Earliest choice is year 2000, month index 0, day 1 (Calendar months are zero-based);
            // the latest, endDate, is the current time.
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();
            Calendar select = Calendar.getInstance();
            String year = str.substring(0, str.indexOf("年"));
            // Month text is everything between 年 and the final character; one is subtracted
            // because Calendar months count from 0.
            String month = str.substring(str.indexOf("年") + 1, str.length() - 1);
            select.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);

            pvTime = new TimePickerBuilder(this, (date, v) -> ToastUtils.showShortToast(date.toString()))
                    .setDate(select)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLayoutRes(R.layout.dialog_select_date, v -> {
                        // Cancel closes without touching mDateStr, so the next open still shows
                        // the committed month.
                        v.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> pvTime.dismiss());
                        v.findViewById(R.id.tv_submit).setOnClickListener(view1 -> {
                            // Commits the pending month, updates the label and reloads from page 1
                            // with the new filter.
                            mDateStr = mPendingDateStr;
                            tvDate.setText(mDateStr);
                            pvTime.dismiss();
                            getData(false);
                        });
                    })
                    .isCyclic(true)
                    .setOutSideCancelable(false)
                    .setTimeSelectChangeListener(date -> mPendingDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(date.getTime())))
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)
                    .build();
        } else {
            Calendar select = Calendar.getInstance();
            String year = str.substring(0, str.indexOf("年"));
            String month = str.substring(str.indexOf("年") + 1, str.length() - 1);
            select.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
            pvTime.setDate(select);
        }
        pvTime.show();
    }
}
