/*
 * Lists a shop's new goods in a grid, where section rows span the full width and goods sit two to
 * a row, and loads them page by page from the shop API. initViews sets up the adapter, item taps,
 * load-more and span sizes, then requests the first page. Each reply is grouped through
 * ShopGoodsNewAdapter.ShopClassify, and load-more passes the last shown item's text so the new
 * page is grouped as a continuation. A scroll listener reports to the hosting ShopHomeActivity
 * whether the list has moved from its top.
 */
package com.welberex.zhunong.ui.shop;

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
import com.welberex.zhunong.adapter.shop.ShopGoodsNewAdapter;
import com.welberex.zhunong.bean.shop.GoodsNewBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;

import java.util.List;

public class ShopHomeNewFragment extends BaseFragment {

    @BindView(R.id.rv_new)
    RecyclerView mRecyclerView;

    private ShopGoodsNewAdapter mAdapter;
    private String mShopId;

    public static ShopHomeNewFragment newInstance(String shopId) {
        ShopHomeNewFragment fragment = new ShopHomeNewFragment();
        Bundle args = new Bundle();
        args.putString("id", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_home_new;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        mShopId = getArguments() != null ? getArguments().getString("id") : null;
        mAdapter = new ShopGoodsNewAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // item type 0 is a section header, not a goods item
            if (mAdapter.getData().get(position).getItemType()!=0){
                // The goods id is parsed as an int, so a non-numeric id throws
                // NumberFormatException.
                JumpUtil.JumpActivity(mAdapter.getData().get(position).getData().getDetailUrl(),Integer.parseInt(mAdapter.getData().get(position).getData().getGoodsId()),requireContext());
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // page is the next page to request, set from the server's page plus one, so load-more
            // stops once it passes page_count.
            if (page <= pageCount) {
                getData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);
        GridLayoutManager manager = new GridLayoutManager(mBaseActivity, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 1 rows take one of the two columns, and every other view type, including
                // section headers and footers, takes the full span count. So a header fills a row
                // and goods pair up beneath it.
                return mAdapter.getItemViewType(position) == 1 ? 1 : manager.getSpanCount();
            }
        });
        mRecyclerView.setLayoutManager(manager);
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, mRecyclerView, false);
        ((TextView) emptyView.findViewById(R.id.tv)).setText("没有发现任何商品\n要不要去其他的频道转转~");
        ((ImageView) emptyView.findViewById(R.id.iv)).setImageResource(R.drawable.empty_goods_list);
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // total is the sum of every dy since the listener was attached. Scrolling down 120 and
            // then up 120 brings it back to 0, which reports false again.
            int total = 0;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                total += dy;
                getTitleActivity().setTitleElevationState(2, total > 0);
            }
        });
        // Unlike the goods fragment, there is no sort state, so the first page is requested
        // directly.
        getData(false);
    }

    /**
     * Filled lazily by getTitleActivity; the cast throws ClassCastException if the fragment is
     * hosted by any activity other than ShopHomeActivity.
     */
    private ShopHomeActivity mTitleActivity;
    private int page = 1;
    private int pageCount = 1;

    private ShopHomeActivity getTitleActivity() {
        if (null == mTitleActivity) {
            mTitleActivity = (ShopHomeActivity) mBaseActivity;
        }
        return mTitleActivity;
    }

    private void getData(boolean over) {
        HttpManager.builder()
                .loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "new_goods")
                .dataDeviceKeyParam("shop_id", mShopId)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("page", page + "")
                .onSuccess(response -> {
                    List<GoodsNewBean> goodsList = HttpManager.getGson().fromJson(
                            response.getJSONObject("data").getString("list"),
                            new TypeToken<List<GoodsNewBean>>() {
                            }.getType()
                    );
                    if (over) {
                        mAdapter.loadMoreComplete();
                        // When the list already has items, the last item's text is passed to
                        // addFrom with the new goods. When it is empty, for example because the
                        // first page came back empty, the page is grouped from scratch.
                        if (mAdapter.getData().size() > 0) {
                            String from = mAdapter.getData().get(mAdapter.getData().size() - 1).getText();
                            mAdapter.addData(ShopGoodsNewAdapter.ShopClassify.addFrom(from, goodsList));
                        } else {
                            mAdapter.setNewData(ShopGoodsNewAdapter.ShopClassify.from(goodsList));
                        }
                    } else {
                        // A full reload discards all earlier pages and groups only this reply.
                        mAdapter.replaceData(ShopGoodsNewAdapter.ShopClassify.from(goodsList));
                    }
                    // Both values come from the reply's data object, so the load-more check uses
                    // the server's paging rather than a local count.
                    page = response.getJSONObject("data").getInt("page") + 1;
                    pageCount = response.getJSONObject("data").getInt("page_count");
                    mAdapter.isUseEmpty(true);
                })
                .onRequestAfter(r -> {
                    // A load-more that did not complete can be retried.
                    if (over && mAdapter.isLoading()) {
                        mAdapter.loadMoreFail();
                    }
                }).post();
    }
}
