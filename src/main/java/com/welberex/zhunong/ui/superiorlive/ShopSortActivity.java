/*
 * Lists one shop's goods, filtered by two category ids, in a two-column paged grid. start packs
 * the shop id, both category ids and a title into the intent. initViews reads them, sets the
 * title, builds the grid and loads page 1 right away through getData. Scrolling to the end calls
 * getData in load-more mode. The page and pageCount values taken from each response decide whether
 * that call is made or the footer ends.
 */
package com.welberex.zhunong.ui.superiorlive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class ShopSortActivity extends BaseTitleActivity {


    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private ShopHomeGoodsAdapter mAdapter;
    private String mFirstId;
    private String mSecondId;
    private String mShopId;

    /**
     * Next page to request. A fresh load resets it to 1; otherwise it is the server's page plus
     * one. For example, a response of page 1 with page_count 2 allows exactly one more load-more
     * before loadMoreEnd.
     */
    private int page = 1;
    private int pageCount = 1;

    private static final String FIRST_ID = "first_id";
    private static final String SECOND_ID = "second_id";
    private static final String SHOP_ID = "shop_id";
    private static final String NAME = "name";

    public static void start(Context context, String shopId ,String firstId, String secondId, String title) {
        Intent starter = new Intent(context, ShopSortActivity.class);
        starter.putExtra(SHOP_ID, shopId);
        starter.putExtra(FIRST_ID, firstId);
        starter.putExtra(SECOND_ID, secondId);
        starter.putExtra(NAME, title);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_sort;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mFirstId = getIntent().getStringExtra(FIRST_ID);
        mSecondId = getIntent().getStringExtra(SECOND_ID);
        mShopId = getIntent().getStringExtra(SHOP_ID);
        String title = getIntent().getStringExtra(NAME);
        // A missing or empty title extra leaves the title text blank.
        if (TextUtils.isEmpty(title)){
            mTvTitle.setText("");
        }else {
            mTvTitle.setText(title);
        }

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new ShopHomeGoodsAdapter("0");
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing mRecyclerView as the parent without attaching lets the inflater give the empty
        // view layout params suited to the list, without adding it as a child.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, mRecyclerView, false);
        TextView textView = view.findViewById(R.id.tv);
        textView.setText("没有发现任何商品\n要不要去其他的频道看看呢~");
        ImageView iv = view.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.empty_goods_list);
        mAdapter.setEmptyView(view);
        // Kept hidden until the first response, so the no-goods message does not appear while page
        // 1 is still loading.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(() -> {
            // page already points one past the last loaded page, so this request continues until
            // page exceeds the server's page_count.
            if (page <= pageCount) {
                getData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);

        // The goods id must be numeric, because Integer.parseInt throws on anything else.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> JumpUtil.JumpActivity(mAdapter.getData().get(position).getDetailUrl(), Integer.parseInt(mAdapter.getData().get(position).getGoodsId()), ShopSortActivity.this));

        // The intent supplies the ids, so the first page loads at once with no user input.
        getData(false);
    }

    void getData(boolean isLoadMore) {
        // A load-more keeps the page that the last response advanced.
        if (!isLoadMore) {
            page = 1;
        }

        HttpManager.builder()
                .loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "goods_list")
                .dataDeviceKeyParam("shop_id", mShopId)
                .dataDeviceKeyParam("level1", mFirstId)
                .dataDeviceKeyParam("level2", mSecondId)
                .dataDeviceKeyParam("page", String.valueOf(page))
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    // Reads data.list from the response. A load-more appends to the list and
                    // completes the loading footer, while a fresh load replaces every item.
                    List<GoodsBean> list = HttpManager.getGson().fromJson(response.getJSONObject("data").getString("list"), new TypeToken<List<GoodsBean>>() {
                    }.getType());

                    if (isLoadMore) {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(list);
                    } else {
                        mAdapter.setNewData(list);
                    }
                    page = response.getJSONObject("data").getInt("page") + 1;
                    pageCount = response.getJSONObject("data").getInt("page_count");
                    // From now on an empty result shows the no-goods view.
                    mAdapter.isUseEmpty(true);
                })
                .onRequestAfter(r -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if (isLoadMore && mAdapter.isLoading()) {
                        mAdapter.loadMoreFail();
                    }
                })
                .post();
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_NO_LINE;
    }
}
