/*
 * Shows one category's goods as a paged list in which goods can be selected for a live stream.
 * newMyBuyInstances puts the selection state and the category id into the arguments, and initData
 * reads them back. initViews builds the adapter and its empty view, then loads page 1.
 * onLoadMoreRequested fetches further pages using mPage and mPageCount. Selection events from
 * EventBus are forwarded to the adapter, and the host activity calls onSelectAll for the visible
 * page.
 */
package com.welberex.zhunong.ui.streamers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamers.StreamerGoodsAdapters2;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.bean.streamer.GoodsSelectEvent;
import com.welberex.zhunong.bean.streamer.ResultTotal;
import com.welberex.zhunong.dialog.StreamGoodsRelativeDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.ETextView;

import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;

/**
 * 主要用于买手等可选商品进行与直播关联
 */
public class StreamTabGoodsFragments extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, StreamerGoodsAdapters2.OnGoodsItemClickListener {

    /**
     * 主播店铺的id
     */
    private static final String KEY_SHOP_ID = "key_shop_id";

    /**
     * 是否是vip
     */
    private static final String KEY_VIP = "key_vip";

    /**
     * {@link Goods2}
     */
    private static final String KEY_GOODS_SET = "key_goods_set";

    /**
     * 选中商品店铺
     */
    private static final String KEY_SELECT_SHOP_ID = "key_select_shop_id";

    /**
     * 全部商品是否可选
     */
    private static final String KEY_ALL_GOODS = "key_all_goods";

    /**
     * 实际同款说明
     */
    private static final String KEY_RELEVANCE_EXPLAIN = "key_relevance_explain";

    /**
     * Category id; goodsListRequest sends it as cat_id.
     */
    private static final String KEY_ID = "key_id";

    public static final String KEY_TYPE = "key_type";

    /**
     * 主播商店id
     */
    private String mShopId;

    /**
     * 是否是vip
     */
    private boolean mIsVip;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * {@link Goods2}
     */
    private HashSet<Goods2> mGoodsSet;

    /**
     * 选中商品的店铺id
     */
    private String mSelectShopId;

    /**
     * 是否全部商品都可选
     */
    private boolean mIsAllGoods;

    /**
     * 实际同款说明
     */
    private String mRelevanceExplain;

    private StreamerGoodsAdapters2 mGoodsAdapter;

    /**
     * Page number last reported by the server; the next load-more request asks for mPage + 1.
     */
    private int mPage;

    /**
     * Total page count from the server; load-more stops once mPage reaches it.
     */
    private int mPageCount;

    private String id;

    private boolean type;

    /**
     * Passes an empty shop id and isVip false, so in initViews the adapter's first flag is true
     * and the buy-side empty text is used.
     */
    public static StreamTabGoodsFragments newMyBuyInstances(@NonNull HashSet<Goods2> goodsSet, @Nullable String selectShopId, boolean isAllGoods,
                                                            @NonNull String relevanceExplain, String id, boolean type) {
        return StreamTabGoodsFragments.newInstances("", false, goodsSet, selectShopId, isAllGoods, relevanceExplain, id, type);
    }

    /**
     * The argument keys here must match the ones initData reads.
     */
    private static StreamTabGoodsFragments newInstances(@NonNull String shopId, boolean isVip,
                                                        @NonNull HashSet<Goods2> goodsSet, @Nullable String selectShopId,
                                                        boolean isAllGoods, @NonNull String relevanceExplain, String id, boolean type) {
        final StreamTabGoodsFragments fragment = new StreamTabGoodsFragments();
        Bundle args = new Bundle();
        args.putString(KEY_SHOP_ID, shopId);
        args.putBoolean(KEY_VIP, isVip);
        args.putSerializable(KEY_GOODS_SET, goodsSet);
        args.putString(KEY_SELECT_SHOP_ID, selectShopId);
        args.putBoolean(KEY_ALL_GOODS, isAllGoods);
        args.putString(KEY_RELEVANCE_EXPLAIN, relevanceExplain);
        args.putString(KEY_ID, id);
        args.putBoolean(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stream_tab_goodss;
    }


    @Override
    protected void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        // If there are no arguments, the fields keep their defaults and mGoodsSet stays null when
        // it is passed to the adapter.
        if (extras != null) {
            mShopId = extras.getString(KEY_SHOP_ID);
            mIsVip = extras.getBoolean(KEY_VIP);
            mGoodsSet = (HashSet<Goods2>) extras.getSerializable(KEY_GOODS_SET);
            mSelectShopId = extras.getString(KEY_SELECT_SHOP_ID);
            mIsAllGoods = extras.getBoolean(KEY_ALL_GOODS);
            mRelevanceExplain = extras.getString(KEY_RELEVANCE_EXPLAIN);
            id = extras.getString(KEY_ID);
            type = extras.getBoolean(KEY_TYPE);
        }
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 是否显示关联
        mGoodsAdapter = new StreamerGoodsAdapters2(TextUtils.isEmpty(mShopId) && !mIsVip, mGoodsSet, mSelectShopId, mIsAllGoods, true);
        // Inflated with rv as the parent but not attached, so the root's layout params are kept.
        final View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_stream_goods_empty, rv, false);
        final ETextView textView = emptyView.findViewById(R.id.tv);
        if (TextUtils.isEmpty(mShopId) && !mIsVip) {
            textView.setCustomText(getText(R.string.stream_goods_buy_empty_text));
        } else {
            textView.setCustomText(getText(R.string.stream_goods_empty_text));
        }
        mGoodsAdapter.setEmptyView(emptyView);

        rv.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnLoadMoreListener(this, rv);
        mGoodsAdapter.setOnGoodsItemClickListener(this);
        // The first load uses loading = true, so it requests page 1 and replaces the list.
        goodsListRequest(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 防止界面不刷新
        if (null != mGoodsAdapter) {
            // Rebinds every row from the adapter's current state each time the page resumes.
            mGoodsAdapter.notifyDataSetChanged();
        }
    }

    private void goodsListRequest(boolean loading) {
            HttpManagerBuilder builder = HttpManager.builder()
                    .url("/liveSearch.api.php")
                    .dataUserKeyParam("page",loading?"1":String.valueOf(mPage+1))
                    .dataUserKeyParam("act", "new_goods_live_list")
                    .dataUserKeyParam("order","sales-desc")
                    .dataUserKeyParam("uid",SharedPreferencesUtils.getUid())
                    .dataUserKeyParam("cat_id",id)
                    .onSuccess(new SuccessBeanCallback<ResultTotal<Goods2>>() {
                        @Override
                        public void onSuccess(ResultTotal<Goods2> bean, String message) {
                            // The page counters are overwritten from every response, including a
                            // fresh load.
                            StreamTabGoodsFragments.this.mPage = bean.getPageInfo().getPage();
                            StreamTabGoodsFragments.this.mPageCount = bean.getPageInfo().getPageCount();
                            if (loading) {
                                // The empty view is enabled before the data is set, so an empty
                                // first page shows the empty text.
                                mGoodsAdapter.isUseEmpty(true);
                                mGoodsAdapter.setNewData(bean.getData());
                                if (!bean.getData().isEmpty()) {
                                    // Scrolls to the top only when the new list has rows.
                                    rv.scrollToPosition(0);
                                }
                            } else {
                                // Ends the load-more spinner, then appends the new page after the
                                // existing rows.
                                mGoodsAdapter.loadMoreComplete();
                                mGoodsAdapter.addData(bean.getData());
                            }
                        }
                    });
            // A fresh load shows the loader. A load-more request is tagged instead, and both a
            // failure and no network mark the load-more as failed.
            if (loading) {
                builder.loader(this);
            } else {
                builder.tag(this);
                builder.onFailure((code, msg) -> mGoodsAdapter.loadMoreFail());
                builder.onNetworkUnavailable(() -> mGoodsAdapter.loadMoreFail());
            }
            builder.post();
    }

    @Override
    public void onLoadMoreRequested() {
        // 加载更多
            if (mPage < mPageCount) {
                goodsListRequest(false);
            } else {
                mGoodsAdapter.loadMoreEnd();
            }
    }

    @Override
    public void onRelativeClick() {
        // 实际同款说明
        new StreamGoodsRelativeDialog.Builder()
                .setRelevanceExplain(mRelevanceExplain)
                .build()
                .showDialog(this);
    }

    /**
     * Called by the host activity for the page on screen; it needs initViews to have run, since
     * mGoodsAdapter is created there.
     */
    public void onSelectAll() {
        mGoodsAdapter.onSelectAll();
    }

    /**
     * Forwards the event so this page's rows follow the same selection changes the activity
     * applies to its set.
     */
    @Subscribe
    public void onSelectGoodsChange(@NonNull GoodsSelectEvent event) {
        mGoodsAdapter.onGoodsSelectChange(event);
    }
}
