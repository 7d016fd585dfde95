/*
 * Shows one category's shops with their goods in a paged list. getData(false) fetches page 1 and
 * replaces the list. The adapter's load-more callback calls getData(true) to append the next page.
 * Both share page and pageCount, which change only on a successful response. Taps on a shop button
 * or one of three goods slots open that shop or goods item.
 */
package com.welberex.zhunong.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.mall.home.MallHomeAdapter;
import com.welberex.zhunong.bean.mall.MallHomeBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.shop.ShopHomeActivity;
import com.welberex.zhunong.view.CustomLoadMoreView;

/**
 * 商城分类：该分类下的店铺及其商品
 */
public class MallActivity extends BaseTitleActivity {

    private static final String KEY_CATEGORY_ID = "key_category_id";

    private MallHomeAdapter mAdapter;
    private String mCategoryId;
    /**
     * page is the next page to request, starting at 1. pageCount is the total last reported by the
     * server, and is 1 until the first response.
     */
    private int page = 1;
    private int pageCount = 1;

    public static void start(Context context, String categoryId) {
        Intent intent = new Intent(context, MallActivity.class);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        mCategoryId = getIntent().getStringExtra(KEY_CATEGORY_ID);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("商城");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MallHomeAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
        // The empty view stays off until the first full load returns, so it does not appear while
        // page 1 is still loading.
        mAdapter.isUseEmpty(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // page is already one past the last loaded page. With pageCount 3, the first load
            // leaves page at 2, load-more fetches pages 2 and 3, then page becomes 4 and
            // loadMoreEnd stops further requests.
            if (page <= pageCount) {
                getData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, recyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Goods slots one to three read indexes 0 to 2 of that shop's attach list.
            MallHomeBean.ShopBean.DataBean shop = mAdapter.getData().get(position);
            if (view.getId() == R.id.btn_shop) {
                ShopHomeActivity.start(this, shop.getShopId());
            } else if (view.getId() == R.id.ll_goods1) {
                MallGoodsActivity.start(this, shop.getAttach().get(0).getGoodsId());
            } else if (view.getId() == R.id.ll_goods2) {
                MallGoodsActivity.start(this, shop.getAttach().get(1).getGoodsId());
            } else if (view.getId() == R.id.ll_goods3) {
                MallGoodsActivity.start(this, shop.getAttach().get(2).getGoodsId());
            }
        });
        getData(false);
    }

    private void getData(boolean isLoadMore) {
        // Only a refresh resets the page; load-more keeps the value advanced by the last success.
        if (!isLoadMore) {
            page = 1;
        }
        HttpManager.builder()
                .loader(this)
                .url("/hb_counter.api.php")
                .dataDeviceKeyParam("act", "index")
                .dataDeviceKeyParam("page", String.valueOf(page))
                .dataDeviceKeyParam("category_id", mCategoryId)
                .onSuccess(response -> {
                    MallHomeBean bean = HttpManager.getGson().fromJson(response.getString("data"), MallHomeBean.class);
                    if (isLoadMore) {
                        // Completing before adding data takes the adapter out of its loading
                        // state. The isLoading check in onRequestAfter then finds nothing to mark
                        // as failed.
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(bean.getShop().getData());
                    } else {
                        mAdapter.isUseEmpty(true);
                        mAdapter.setNewData(bean.getShop().getData());
                    }
                    // pageCount is refreshed on every response. page advances only here, so a
                    // failed request retries the same page.
                    pageCount = bean.getShop().getPageInfo().getPageCount();
                    page++;
                })
                .onRequestAfter(r -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if (isLoadMore && mAdapter.isLoading()) {
                        mAdapter.loadMoreFail();
                    }
                })
                .post();
    }
}
