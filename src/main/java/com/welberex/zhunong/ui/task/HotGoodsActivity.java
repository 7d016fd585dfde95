/*
 * Shows a two-column, paged grid of hot goods fetched from the task API. initViews sets up the
 * adapter, its empty view and its listeners, then calls getData(false) to load page 1. The
 * adapter's load-more callback calls getData(true) while page does not exceed pageCount. Each
 * successful response sets page to the server's page plus one and sets pageCount, and both
 * callbacks read these fields.
 */
package com.welberex.zhunong.ui.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.shop.ShopHomeGoodsAdapter;
import com.welberex.zhunong.bean.shop.GoodsBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;

import java.util.List;

public class HotGoodsActivity extends BaseTitleActivity {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private ShopHomeGoodsAdapter mAdapter;
    /**
     * Holds the next page to request, not the last page loaded; a fresh load resets it to 1.
     */
    private int page = 1;
    /**
     * Starts at 1 so that the first load-more check passes before any response has arrived.
     */
    private int pageCount = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HotGoodsActivity.class));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("热门商品");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new ShopHomeGoodsAdapter("0");
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, mRecyclerView, false);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv);
        ImageView iv = (ImageView) emptyView.findViewById(R.id.iv);
        tv.setText("没有发现任何商品\n要不要去其他的频道看看呢~");
        iv.setImageResource(R.drawable.empty_goods_list);
        mAdapter.setEmptyView(emptyView);
        // Keeps the empty view hidden until the first response succeeds, so the no-goods message
        // does not show while the grid is still loading.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // For example, after the server reports page 3 with page_count 3, page is 4, so the
            // next scroll ends loading instead of sending a request.
            if (page <= pageCount)
                getData(true);
            else
                mAdapter.loadMoreEnd();
        }, mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the tapped item by its detail URL and goods id; the id string must be numeric,
            // since Integer.parseInt throws otherwise.
            JumpUtil.JumpActivity(mAdapter.getData().get(position).getDetailUrl(),Integer.parseInt(mAdapter.getData().get(position).getGoodsId()),this);
        });
        getData(false);

    }

    /**
     * When isMore is false, the list restarts from page 1 and is replaced; when true, the stored
     * next page is requested and appended.
     */
    void getData(boolean isMore) {
        if (!isMore) {
            page = 1;
        }

        HttpManager.builder()
                .loader(this)
                .url("/tx_task.api.php")
                .dataDeviceKeyParam("act", "hot_product")
                .dataDeviceKeyParam("page", String.valueOf(page))
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    List<GoodsBean> data = HttpManager.getGson().fromJson(response.getJSONObject("data").getString("list"), new TypeToken<List<GoodsBean>>() {
                    }.getType());
                    if (isMore) {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(data);
                    } else {
                        mAdapter.setNewData(data);
                    }
                    // Taken from the server's page rather than incremented locally, so the counter
                    // follows what was actually returned.
                    page = response.getJSONObject("data").getInt("page") + 1;
                    pageCount = response.getJSONObject("data").getInt("page_count");
                    mAdapter.isUseEmpty(true);
                })
                .onRequestAfter(r -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if (isMore && mAdapter.isLoading()) {
                        mAdapter.loadMoreFail();
                    }
                })
                .post();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_sort;
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_NO_LINE;
    }
}
