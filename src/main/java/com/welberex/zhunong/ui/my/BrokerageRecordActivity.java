/*
 * Lists monthly live commission groups for a chosen month, with a sticky date header and paging.
 * getData turns each server group into one header row followed by its entries. The header text
 * follows the scroll position through the sticky decoration. Tapping the date bar or a header
 * opens a year-month picker whose confirmation reloads page 1 for that month. Tapping an entry
 * opens BrokerageDetailActivity for its id.
 */
package com.welberex.zhunong.ui.my;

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
import com.welberex.zhunong.adapter.my.BrokerageRecordAdapter;
import com.welberex.zhunong.bean.my.BrokerageBean;
import com.welberex.zhunong.bean.my.BrokerageItem;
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

public class BrokerageRecordActivity extends BaseTitleActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    private BrokerageRecordAdapter mAdapter;
    @BindView(R.id.shc)
    StickyHeadContainer container;

    private TimePickerView pvTime;
    /**
     * mDateStr follows the picker while it scrolls and is the month sent by getData.
     * mConfirmedDateStr holds the last confirmed month, so a cancel can restore mDateStr to it.
     */
    private String mDateStr;
    private String mConfirmedDateStr;
    @BindView(R.id.tv_date)
    TextDrawable tvDate;
    private int page = 1;
    private int pageCount = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BrokerageRecordActivity.class));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("带货积分");
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BrokerageRecordAdapter();
        tvDate.setTypeface(TypefaceUtil.getTypeface());
        // The sticky header shows the end date of the row at pos. The size check skips positions
        // beyond the loaded data.
        container.setDataCallback(pos -> {
            if (mAdapter.getData().size() > pos) {
                tvDate.setText(mAdapter.getData().get(pos).getEndDate());
            }
        });
        // The month label uses the "yyyy年MM月" form. getData and onViewClicked both parse it back
        // from that form.
        mDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(System.currentTimeMillis()));
        mConfirmedDateStr = mDateStr;
        tvDate.setText(mDateStr);
        findViewById(R.id.ll_date).setOnClickListener(view -> onViewClicked(mDateStr));
        rv.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.brokerage_record_empty, rv, false);
        mAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until the first page has loaded.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        StickyItemDecoration mDecoration = new StickyItemDecoration(container, 0);
        mDecoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int position) {
                container.scrollChild(position);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                container.reset();
                // With no data the header stays visible, so the month selector is still reachable
                // on an empty list.
                if (mAdapter.getData().size() == 0) {
                    container.setVisibility(View.VISIBLE);
                } else {
                    container.setVisibility(View.INVISIBLE);
                }
            }
        });
        rv.addItemDecoration(mDecoration);
        mAdapter.setOnLoadMoreListener(() -> {
            // page holds the next page to fetch, so paging stops once it passes the server's
            // page_count.
            if (page <= pageCount) {
                getData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, rv);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A header row reopens the picker at that group's month. Any other row opens the
            // detail page for its id.
            if (mAdapter.getData().get(position).isTop()) {
                mDateStr = mAdapter.getData().get(position).getEndDate();
                onViewClicked(mDateStr);
            } else {
                BrokerageDetailActivity.start(BrokerageRecordActivity.this, mAdapter.getData().get(position).getId());
            }
        });
        getData(false);
    }

    void getData(boolean isLoadMore) {
        if (!isLoadMore) {
            page = 1;
        }
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "live_commission_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("date", mDateStr.replace("年", "-").replace("月", ""))
                .dataUserKeyParam("page", String.valueOf(page))
                .onSuccess(jsonObject -> {
                    List<BrokerageBean> list = HttpManager.getGson().fromJson(jsonObject.getJSONObject("data")
                            .getString("live_commission_list"), new TypeToken<List<BrokerageBean>>() {
                    }.getType());
                    if (isLoadMore) {
                        mAdapter.loadMoreComplete();
                        // The last loaded row's end date is passed to addDataList, which skips a
                        // new header for a group with that same end date. That row is refreshed
                        // after the append.
                        String date = mAdapter.getData().get(mAdapter.getData().size() - 1).getEndDate();
                        int position = mAdapter.getData().size() - 1;
                        mAdapter.addData(addDataList(date, list));
                        mAdapter.notifyItemChanged(position);
                    } else {
                        mAdapter.isUseEmpty(true);
                        mAdapter.setNewData(fromBrokerageBean(list));
                    }
                    // The server's page + 1 becomes the next page to request, and page_count sets
                    // the limit checked by the load-more listener.
                    page = jsonObject.getJSONObject("data").getInt("page") + 1;
                    pageCount = jsonObject.getJSONObject("data").getInt("page_count");
                })
                .onRequestAfter(result -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if (isLoadMore && mAdapter.isLoading()) {
                        mAdapter.loadMoreFail();
                    }
                })
                .post();
    }

    /**
     * Flattens groups for appending. Only a group whose end date differs from endDate gets a
     * header row. Each entry is stamped with its group's end date, so the sticky header and header
     * taps can read it.
     */
    private List<BrokerageItem> addDataList(String endDate, List<BrokerageBean> list) {
        List<BrokerageItem> addList = new ArrayList<>();
        for (BrokerageBean item : list) {
            if (endDate.equals(item.getEndDate())) {
                for (int i = 0; i < item.getLiveList().size(); i++) {
                    BrokerageItem data = item.getLiveList().get(i);
                    data.setEndDate(item.getEndDate());
                    addList.add(data);
                }
            } else {
                BrokerageItem top = new BrokerageItem();
                top.setEndDate(item.getEndDate());
                top.setTop(true);
                addList.add(top);
                for (int i = 0; i < item.getLiveList().size(); i++) {
                    BrokerageItem data = item.getLiveList().get(i);
                    data.setEndDate(item.getEndDate());
                    addList.add(data);
                }
            }
        }
        return addList;
    }

    /**
     * Builds a fresh list with one header row, marked with setTop, before each group's entries.
     */
    private List<BrokerageItem> fromBrokerageBean(List<BrokerageBean> list) {
        List<BrokerageItem> addList = new ArrayList<>();
        for (BrokerageBean item : list) {
            BrokerageItem top = new BrokerageItem();
            top.setEndDate(item.getEndDate());
            top.setTop(true);
            addList.add(top);
            for (int i = 0; i < item.getLiveList().size(); i++) {
                BrokerageItem data = item.getLiveList().get(i);
                data.setEndDate(item.getEndDate());
                addList.add(data);
            }
        }
        return addList;
    }

    /**
     * date must contain "年" and end with one trailing character after the month digits. For
     * "…年03月", the month is the text between them, 03, which becomes Calendar month 2 because
     * Calendar months start at zero.
     */
    public void onViewClicked(String date) {
        // The picker is built once and reused, and later calls only move its selection.
        if (pvTime == null) {
            //控制时间范围
            Calendar startDate = Calendar.getInstance();
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();
            String year = date.substring(0, date.indexOf("年"));
            String month = date.substring(date.indexOf("年") + 1, date.length() - 1);
            selectedDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);

            pvTime = new TimePickerBuilder(this, (date1, v) -> //选中事件回调
                    ToastUtils.showShortToast(date1.toString()))
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLayoutRes(R.layout.dialog_select_date, v -> {
                        v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
                            // Cancel discards the month scrolled to and restores the confirmed
                            // one.
                            mDateStr = mConfirmedDateStr;
                            pvTime.dismiss();
                        });
                        v.findViewById(R.id.tv_submit).setOnClickListener(v1 -> {
                            // Confirm keeps the month scrolled to, updates the label and reloads
                            // from page 1.
                            mConfirmedDateStr = mDateStr;
                            tvDate.setText(mDateStr);
                            pvTime.dismiss();
                            getData(false);
                        });
                    })
                    .isCyclic(true)
                    .setOutSideCancelable(false)
                    .setTimeSelectChangeListener(date12 -> mDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(date12.getTime())))
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)
                    .build();
        } else {
            Calendar selectedDate = Calendar.getInstance();
            String year = date.substring(0, date.indexOf("年"));
            String month = date.substring(date.indexOf("年") + 1, date.length() - 1);
            selectedDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
            pvTime.setDate(selectedDate);
        }
        pvTime.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brokerage_record;
    }
}
