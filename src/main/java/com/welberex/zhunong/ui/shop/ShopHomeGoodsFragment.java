/*
 * Shows one shop's goods in a two-column grid, with a sort bar (all, by sales, by price) and paged
 * loading from the shop API. initViews reads the shop id from the arguments, sets up the adapter,
 * the empty view and item taps, then calls setType(TYPE_ALL), which makes the first request. Each
 * sort tap also goes through setType, which resets page to 1 and replaces the list, while
 * scrolling to the end calls getData(true) to append the next page. page and pageCount are shared
 * by the load-more listener and the response handler, which sets both from the server's reply.
 */
package com.welberex.zhunong.ui.shop;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.shop.ShopHomeGoodsAdapter;
import com.welberex.zhunong.bean.shop.GoodsBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.TitleElevationHelper;
import com.welberex.zhunong.view.CustomLoadMoreView;

import java.util.List;

public class ShopHomeGoodsFragment extends BaseFragment {


    @BindView(R.id.rv_goods)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_sales)
    TextView mTvSales;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_price)
    ImageView mIvPrice;

    private ShopHomeGoodsAdapter mAdapter;
    private String mShopId;
    /**
     * Starts at 0, which matches no TYPE_ constant, so the first setType(1) from initViews counts
     * as a change and applies the selection styling.
     */
    private int mCurrentType;
    /**
     * True asks for ascending price; it is only read when the current type is not all or sales.
     */
    private boolean priceUp = true;


    /**
     * The shop id is stored under "id" and read back in initViews; a fragment built without it
     * keeps mShopId null.
     */
    public static ShopHomeGoodsFragment newInstance(String shopId) {
        ShopHomeGoodsFragment fragment = new ShopHomeGoodsFragment();
        Bundle args = new Bundle();
        args.putString("id", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_home_goods;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        mShopId = getArguments() != null ? getArguments().getString("id") : null;
        mRecyclerView.setLayoutManager(new GridLayoutManager(mBaseActivity, 2));
        mAdapter = new ShopHomeGoodsAdapter("0");
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, mRecyclerView, false);
        ((TextView) emptyView.findViewById(R.id.tv)).setText("没有发现任何商品\n要不要去其他的频道转转~");
        ((ImageView) emptyView.findViewById(R.id.iv)).setImageResource(R.drawable.empty_goods_list);
        mAdapter.setEmptyView(emptyView);
        // The empty view stays off until the first response arrives, so a list still loading is
        // not shown as empty; the success handler turns it on.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The goods id is parsed as an int, so a non-numeric id throws NumberFormatException
            // here.
            JumpUtil.JumpActivity(mAdapter.getData().get(position).getDetailUrl(),Integer.parseInt(mAdapter.getData().get(position).getGoodsId()),requireContext());
        });
        setType(1);
        TitleElevationHelper titleElevationHelper = new TitleElevationHelper(0, new View[]{mLlTitle});
        mRecyclerView.addOnScrollListener(titleElevationHelper);
        mAdapter.setOnLoadMoreListener(() -> {
            // page holds the next page to request. For example, a reply with page 2 and page_count
            // 3 sets page to 3, so one more request is made; after page 3 comes back, page becomes
            // 4 and the footer ends.
            if (page <= pageCount) {
                getData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);
    }

    @OnClick(R.id.tv_all)
    void onAllClick() {
        setType(TYPE_ALL);
    }

    @OnClick(R.id.tv_sales)
    void onSalesClick() {
        setType(TYPE_SALES);
    }

    @OnClick(R.id.ll_price)
    void onPriceClick() {
        setType(TYPE_PRICE);
    }

    /**
     * A new type updates the tab styling and resets the arrow to ascending for price or neutral
     * otherwise. Tapping the current type again only flips direction for price: a first price tap
     * gives ascending, a second descending, a third ascending. Every call, including re-taps on
     * all or sales, reloads from page 1.
     */
    private void setType(int type) {
        int oldType = mCurrentType;
        if (mCurrentType != type) {
            this.mCurrentType = type;
            setSelect();
            if (mCurrentType == TYPE_PRICE) {
                priceUp = true;
                mIvPrice.setImageResource(R.drawable.price_up);
            } else {
                mIvPrice.setImageResource(R.drawable.price_normal);
            }

        } else {
            if (oldType == TYPE_PRICE) {
                priceUp = !priceUp;
                if (priceUp) {
                    mIvPrice.setImageResource(R.drawable.price_up);
                } else {
                    mIvPrice.setImageResource(R.drawable.price_down);
                }
            }
        }

        // The page must be reset before the non-appending request, or the reload would fetch a
        // later page and replace the list with it.
        page = 1;
        getData(false);

    }

    /**
     * Exactly one tab is selected and bold, the one whose constant equals mCurrentType.
     */
    private void setSelect() {
        mTvAll.setSelected(mCurrentType == TYPE_ALL);
        mTvAll.setTypeface(mCurrentType == TYPE_ALL ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mTvSales.setSelected(mCurrentType == TYPE_SALES);
        mTvSales.setTypeface(mCurrentType == TYPE_SALES ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mTvPrice.setSelected(mCurrentType == TYPE_PRICE);
        mTvPrice.setTypeface(mCurrentType == TYPE_PRICE ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    private static final int TYPE_ALL = 1;
    private static final int TYPE_SALES = 2;
    private static final int TYPE_PRICE = 3;
    private int page = 1;
    private int pageCount = 1;

    /**
     * over true appends the result behind the load-more footer, and false replaces the whole list.
     * All sends sort=desc and sales sends sale_sort=desc. Any other type sends price_sort as asc
     * or desc, following priceUp.
     */
    void getData(boolean over) {
        HttpManagerBuilder builder = HttpManager.builder()
                .loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "goods_list")
                .dataDeviceKeyParam("shop_id", mShopId)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("page",page+"");
        if (mCurrentType == TYPE_ALL) {
            builder.dataDeviceKeyParam("sort", "desc");
        } else if (mCurrentType == TYPE_SALES) {
            builder.dataDeviceKeyParam("sale_sort", "desc");
        } else if (priceUp) {
            builder.dataDeviceKeyParam("price_sort", "asc");
        } else {
            builder.dataDeviceKeyParam("price_sort", "desc");
        }
        builder.onSuccess(response -> {
                    List<GoodsBean> goodsList = HttpManager.getGson().fromJson(
                            response.getJSONObject("data").getString("list"),
                            new TypeToken<List<GoodsBean>>() {
                            }.getType()
                    );
                    if (over) {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(goodsList);
                    } else {
                        mAdapter.setNewData(goodsList);
                    }
                    // The server's page plus one becomes the next page to ask for, which keeps
                    // load-more in step even if the reply differs from the page sent.
                    page=response.getJSONObject("data").getInt("page")+1;
                    pageCount=response.getJSONObject("data").getInt("page_count");
                    // The sort bar is hidden only when the adapter holds no goods at all, counting
                    // appended pages, not just this reply.
                    if (mAdapter.getData().size() == 0) {
                        mLlTitle.setVisibility(View.GONE);
                    } else {
                        mLlTitle.setVisibility(View.VISIBLE);
                    }
                    mAdapter.isUseEmpty(true);
        }).onRequestAfter(r -> {
            // A load-more that did not complete can be retried.
            if (over && mAdapter.isLoading()) {
                mAdapter.loadMoreFail();
            }
        }).post();
    }

}
