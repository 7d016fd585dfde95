/*
 * Shows the signed-in member's after-sale (return) records in a paged list, fetched by POST to
 * tx_order.api.php with act member_return_list. initViews sets up the adapter, the click handlers
 * and the empty view, then calls getData(false) for page 1. After that, the adapter's load-more
 * callback calls getData(true) while page does not exceed pageCount. page, pageCount and mPageSize
 * are shared state that each successful getData response overwrites. getReData reads them to
 * reload every loaded row in one request after a RESULT_OK comes back.
 */
package com.welberex.zhunong.ui.my.order;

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

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.order.OrderServiceAdapter;
import com.welberex.zhunong.bean.my.order.AfterSaleBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.shop.ShopHomeActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;

import java.util.List;

/**
 *  售后
 */
public class OrderReturnActivity extends BaseTitleActivity {

    /**
     * Request code under which startForResult launches this screen.
     */
    public static final int REQUEST_CODE = 2338;
    /**
     * Result extra key; the empty view's button puts 2 under it before finishing with RESULT_OK.
     */
    public static final String KEY_CHANGE = "main_page";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Next page number to request; starts at 1 and, after each successful getData, becomes the
     * server's page plus one.
     */
    private int page = 1;
    /**
     * Total pages, taken from the last response's page_count.
     */
    private int pageCount = 1;
    /**
     * Rows per page, taken from page_size; getReData multiplies it by the number of pages loaded.
     */
    private int mPageSize = 10;

    private OrderServiceAdapter mAdapter;


    /**
     * The activity only builds the Intent; the fragment starts it, so the result is delivered to
     * the fragment's onActivityResult.
     */
    public static void startForResult(BaseActivity activity, BaseFragment fragment) {
        Intent intent = new Intent(activity, OrderReturnActivity.class);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText(R.string.after_title);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        mAdapter = new OrderServiceAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the return detail for the tapped record, passing the record's id.
            AfterSaleBean bean = mAdapter.getData().get(position);
            ReturnDetailActivity.startForResult(this, bean.getId());
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Only the shop row reacts to child clicks; it opens that record's shop home by
                // shop id, and any other child id does nothing.
                case R.id.layout_shop:
                    ShopHomeActivity.start(this, mAdapter.getData().get(position).getShopId());
                    break;
            }
        });

        // Inflated against the RecyclerView without attaching, so the root's layout params are
        // resolved for that parent.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_cashout_record, recyclerView, false);
        ImageView imgEmpty = emptyView.findViewById(R.id.empty_img);
        TextView tvTip1 = emptyView.findViewById(R.id.empty_tip1);
        TextView tvTip2 = emptyView.findViewById(R.id.empty_tip2);
        TextView tvTop = emptyView.findViewById(R.id.empty_btn);
        tvTop.setText(getString(R.string.order_empty_btn));
        // The cast requires the image's parent to be a LinearLayout; the 24dp top margin is
        // written into the existing params object.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgEmpty.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dp2px(this, 24);
        imgEmpty.setImageResource(R.drawable.order_default_img);
        tvTip1.setText(getString(R.string.order_empty_shop_tip1));
        tvTip2.setText(getString(R.string.order_empty_shop_tip2));
        tvTop.setVisibility(View.GONE);
        tvTop.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra(KEY_CHANGE, 2);
            setResult(RESULT_OK, intent);
            finish();
        });
        mAdapter.setEmptyView(emptyView);
        // Keeps the empty view off until the first successful response sets it back to true, so it
        // does not show while page 1 is loading.
        mAdapter.isUseEmpty(false);
        mAdapter.setOnLoadMoreListener(() -> {
            // More is loaded while the next page number is at most page_count. Otherwise the
            // footer shows its end state.
            if (page <= pageCount) {
                getData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, recyclerView);

        getData(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2340 with RESULT_OK triggers the in-place reload; other results are
        // ignored here after the superclass call.
        if (requestCode == 2340 && resultCode == RESULT_OK) {
            getReData();
        }
    }

    private void getData(boolean isLoadMore) {
        if (!isLoadMore) {
            // A fresh load restarts at page 1; a load-more keeps the page set by the previous
            // response.
            page = 1;
        }
        HttpManager.builder().loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "member_return_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("page", String.valueOf(page))
                .onSuccess(response -> {
                    // data.list is a JSON string that Gson parses into the bean list.
                    List<AfterSaleBean> orderStatusBeans = HttpManager.getGson().fromJson(response.getJSONObject("data").getString("list"), new TypeToken<List<AfterSaleBean>>() {}.getType());
                    if (isLoadMore) {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(orderStatusBeans);
                    } else {
                        // replaceData drops the existing rows, so a fresh load never duplicates
                        // them.
                        mAdapter.replaceData(orderStatusBeans);
                    }
                    // Example: a response with page 2 and page_count 3 sets page to 3, so one more
                    // load-more runs; after page 3 arrives, page is 4 and the next callback calls
                    // loadMoreEnd.
                    page = response.getJSONObject("data").getInt("page") + 1;
                    pageCount = response.getJSONObject("data").getInt("page_count");
                    mPageSize = response.getJSONObject("data").getInt("page_size");
                    mAdapter.isUseEmpty(true);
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
     * Refreshes in place by asking for page 1 sized to cover every page loaded so far. page is the
     * next page, so with mPageSize 10 and page 3 it asks for 20 rows. page and pageCount are left
     * unchanged.
     */
    private void getReData() {
        HttpManager.builder().loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "member_return_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("page", "1")
                .dataUserKeyParam("pagesize", "" + mPageSize * (page - 1))
                .onSuccess(response -> {
                    List<AfterSaleBean> orderStatusBeans = HttpManager.getGson().fromJson(response.getJSONObject("data").getString("list"), new TypeToken<List<AfterSaleBean>>() {}.getType());
                    // page and pageCount stay as they were, so the next load-more still asks for
                    // the page after the rows now shown.
                    mAdapter.replaceData(orderStatusBeans);
                })
                .post();
    }
}
