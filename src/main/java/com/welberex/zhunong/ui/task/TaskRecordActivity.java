/*
 * Shows the user's point records as a paged list grouped by month. Each request posts the page
 * number to the task API, and toRows flattens the months in the reply into a header row per month
 * followed by its entries. The page and page_count in the reply decide whether load-more fetches
 * again. A sticky header container tracks the list through StickyItemDecoration and shows the
 * month of the row position passed to its callback.
 */
package com.welberex.zhunong.ui.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.task.TaskRecordAdapter;
import com.welberex.zhunong.bean.task.TaskRecordBean;
import com.welberex.zhunong.bean.task.TaskRecordItem;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.utils.decoration.OnStickyChangeListener;
import com.welberex.zhunong.utils.decoration.StickyHeadContainer;
import com.welberex.zhunong.utils.decoration.StickyItemDecoration;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.TextDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细：按月分组的记录列表，月份行吸顶，tvDate 显示第一条可见行的月份
 */
public class TaskRecordActivity extends BaseTitleActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.shc)
    StickyHeadContainer container;
    @BindView(R.id.tv_date)
    TextDrawable tvDate;
    private TaskRecordAdapter mAdapter;
    /**
     * page is the next page to request, set after each reply to the returned page plus one.
     * pageCount starts at 1 so the first load-more is allowed before any reply has set it.
     */
    private int page = 1;
    private int pageCount = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TaskRecordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_record;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("积分明细");
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TaskRecordAdapter();
        tvDate.setTypeface(TypefaceUtil.getTypeface());
        // The size check ignores positions outside the current data, so the callback never indexes
        // past the list.
        container.setDataCallback(position -> {
            if (mAdapter.getData().size() > position) {
                tvDate.setText(mAdapter.getData().get(position).getEndDate());
            }
        });
        rv.setAdapter(mAdapter);
        View empty = LayoutInflater.from(this).inflate(R.layout.task_record_empty, rv, false);
        empty.findViewById(R.id.empty_btn).setOnClickListener(view -> finish());
        mAdapter.setEmptyView(empty);
        // The empty view stays off until the first successful reply turns it on, so it does not
        // show while the first page is loading.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        StickyItemDecoration decoration = new StickyItemDecoration(container, 0);
        decoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int position) {
                container.scrollChild(position);
                // Hidden when there is no data, so an empty list shows no month header.
                container.setVisibility(mAdapter.getData().isEmpty() ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                container.reset();
                container.setVisibility(View.INVISIBLE);
            }
        });
        rv.addItemDecoration(decoration);
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: a reply with page 2 and page_count 3 sets page to 3, and 3 <= 3 fetches
            // again; the reply for page 3 sets page to 4, and 4 > 3 ends loading.
            if (page <= pageCount) {
                getData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, rv);
        getData(false);
    }

    /**
     * load true appends the next page; false reloads from page 1.
     */
    private void getData(boolean load) {
        // A reload starts from page 1; a load-more keeps the page set by the last reply.
        if (!load) {
            page = 1;
        }
        HttpManager.builder().tag(this)
                .url("/tx_task.api.php")
                .dataDeviceKeyParam("act", "starfish_list")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("page", String.valueOf(page))
                .onSuccess(result -> {
                    // data.list is parsed as a JSON array of months, each with its month label and
                    // its entry list.
                    List<TaskRecordBean> months = HttpManager.getGson().fromJson(result.getJSONObject("data").getString("list"),
                            new TypeToken<List<TaskRecordBean>>() {
                            }.getType());
                    List<TaskRecordItem> data = mAdapter.getData();
                    // A load-more appends and passes the last row's month, so a month split across
                    // two pages gets only one header; a load-more onto empty data falls through to
                    // a replace.
                    if (load && !data.isEmpty()) {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(toRows(data.get(data.size() - 1).getEndDate(), months));
                    } else {
                        // The empty view is enabled only now, so a first reply with no months
                        // shows it.
                        mAdapter.isUseEmpty(true);
                        mAdapter.replaceData(toRows(null, months));
                    }
                    // page and pageCount change only on success, so a failed request retries the
                    // same page.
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
     * One header row per month, then its entries; a month equal to lastMonth (continued from the
     * previous page) gets no second header.
     */
    private List<TaskRecordItem> toRows(String lastMonth, List<TaskRecordBean> months) {
        List<TaskRecordItem> rows = new ArrayList<>();
        for (TaskRecordBean month : months) {
            // With lastMonth null every month gets a header. With lastMonth equal to month A, a
            // reply holding months A and B appends A's entries without a header and gives B one.
            if (!month.getMonths().equals(lastMonth)) {
                TaskRecordItem header = new TaskRecordItem();
                header.setEndDate(month.getMonths());
                header.setTop(true);
                rows.add(header);
            }
            for (TaskRecordItem item : month.getList()) {
                // Every entry is stamped with its month, so the sticky callback can show the month
                // for any row, not only for headers.
                item.setEndDate(month.getMonths());
                rows.add(item);
            }
        }
        return rows;
    }
}
