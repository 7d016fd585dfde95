/*
 * Lists the member's orders under five status tabs, fetching pages from the order API and
 * appending them as the list scrolls. The selected tab index doubles as the status parameter. The
 * page and pageCount fields, written by each successful response, decide whether load-more asks
 * for another page or ends. Row buttons confirm receipt or open the comment screen, and other taps
 * open the order detail. Any child screen that returns RESULT_OK reloads the current tab from page
 * 1.
 */
package com.welberex.zhunong.ui.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.order.OrderAdapter;
import com.welberex.zhunong.bean.my.order.OrderBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * 我的订单：全部、待付款、待发货、待收货、待评价。空列表的“去逛逛”以 main_page=2 返回。
 */
public class OrderActivity extends BaseTitleActivity {

    private static final String KEY_INDEX = "key_index";
    /**
     * Tab order matters because a tab's position is sent as the status value, so 全部 is 0 and 待评价
     * is 4.
     */
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价"};

    private OrderAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private int mIndex;
    /**
     * Next page to request, counting from 1; after each success it becomes the server's returned
     * page plus one.
     */
    private int page = 1;
    /**
     * Total pages reported by the server, compared with page to decide whether more can be loaded.
     */
    private int pageCount = 1;

    public static void startForResult(BaseActivity activity, BaseFragment fragment, int index) {
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra(KEY_INDEX, index);
        // The fragment, not the activity, starts this screen, so the fragment's onActivityResult
        // receives request code 2336 and the main_page extra.
        fragment.startActivityForResult(intent, 2336);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        // Defaults to the first tab; the value must lie in 0..4 because it later indexes the tabs.
        mIndex = getIntent().getIntExtra(KEY_INDEX, 0);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("我的订单");
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderAdapter();
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_cashout_record, mRecyclerView, false);
        ((TextView) emptyView.findViewById(R.id.empty_tip1)).setText(getString(R.string.order_empty_shop_tip1));
        ((TextView) emptyView.findViewById(R.id.empty_tip2)).setText(getString(R.string.order_empty_shop_tip2));
        TextView emptyBtn = emptyView.findViewById(R.id.empty_btn);
        emptyBtn.setText(getString(R.string.order_empty_btn));
        emptyBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("main_page", 2);
            setResult(RESULT_OK, intent);
            finish();
        });
        mAdapter.setEmptyView(emptyView);
        // Kept off until the first full load succeeds, so the empty view does not flash while the
        // list is still loading.
        mAdapter.isUseEmpty(false);
        mAdapter.setOnItemClickListener((adapter, view, position) -> toDetail(mAdapter.getItem(position)));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderBean order = mAdapter.getItem(position);
            // Only the red button acts on status: 3 asks to confirm receipt and 4 opens the
            // comment screen. Any other child view or status falls through to the detail page.
            if (view.getId() == R.id.btn_red && order.getStatus() == 3) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.order_dialog_title)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> confirmReceive(order.getId()))
                        .show();
            } else if (view.getId() == R.id.btn_red && order.getStatus() == 4) {
                OrderCommentActivity.startForResult(this, order.getId());
            } else {
                toDetail(order);
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: a reply with page 2 and page_count 3 sets page to 3, so the next scroll
            // fetches page 3. That reply sets page to 4, and the following scroll calls
            // loadMoreEnd.
            if (page <= pageCount) {
                getData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        for (String title : TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The starting tab is selected before the listener is attached, so this does not fetch;
        // the getData call below does the first load.
        tabLayout.getTabAt(mIndex).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mIndex = tab.getPosition();
                getData(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getData(false);
    }

    private void toDetail(OrderBean order) {
        OrderSelfDetailActivity.startForResult(this, order.getId(), order.getVersion(), false);
    }

    private void getData(boolean isLoadMore) {
        // A fresh load, whether from a tab change, a confirmation or a returning screen, restarts
        // at page 1 and replaces the list.
        if (!isLoadMore) {
            page = 1;
        }
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "member_order_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("status", String.valueOf(mIndex))
                .dataUserKeyParam("page", String.valueOf(page))
                .onSuccess(data -> {
                    List<OrderBean> list = HttpManager.getGson().fromJson(data.getJSONObject("data").getString("list"),
                            new TypeToken<List<OrderBean>>() {
                            }.getType());
                    // Load-more appends and clears the loading state, while a full load enables
                    // the empty view and swaps in the whole list.
                    if (isLoadMore) {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(list);
                    } else {
                        mAdapter.isUseEmpty(true);
                        mAdapter.setNewData(list);
                    }
                    page = data.getJSONObject("data").getInt("page") + 1;
                    pageCount = data.getJSONObject("data").getInt("page_count");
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
     * Confirms receipt of one order, then reloads the current tab from page 1 so the list reflects
     * the server's new state.
     */
    private void confirmReceive(String orderId) {
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "confirm_receive_goods")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_id", orderId)
                .onSuccess(object -> getData(false))
                .post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so RESULT_OK from the comment screen, the detail screen
        // or any other child triggers a reload.
        if (resultCode == RESULT_OK) {
            getData(false);
        }
    }
}
