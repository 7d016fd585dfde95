/*
 * Searches goods and pages through the results, filling a list whose adapter tracks which items
 * are selected. search starts a fresh page-1 request whenever the term changes, and
 * onLoadMoreRequested asks for page mPage+1 until mPage reaches mPageCount. A reply is applied
 * only if its term still matches mSearchText. mSearchType 1911 runs a general search and reports
 * goods and shop counts to StreamSearchActivity; any other value searches within mShopId.
 * Select-all calls and GoodsSelectEvent events from EventBus are passed straight to the adapter.
 */
package com.welberex.zhunong.ui.streamer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.StreamerGoodsAdapter2;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.bean.streamer.GoodsSelectEvent;
import com.welberex.zhunong.bean.streamer.ResultTotal;
import com.welberex.zhunong.dialog.StreamGoodsRelativeDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.ETextView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class StreamGoodsFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, StreamerGoodsAdapter2.OnGoodsItemClickListener {
    public static final String TAG = StreamGoodsFragment.class.getName();

    private static final String KEY_SEARCH_TYPE = "key_search_type";
    private static final String KEY_SHOP_ID = "key_shop_id";
    private static final String KEY_GOODS_SET = "key_goods_set";
    private static final String KEY_SELECT_SHOP_ID = "key_select_shop_id";
    private static final String KEY_ALL_GOODS = "key_all_goods";
    private static final String KEY_RELEVANCE_EXPLAIN = "key_relevance_explain";

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private StreamerGoodsAdapter2 mGoodsAdapter;

    /**
     * 1911 chooses the generalSearch request and the count report; any other value uses
     * searchGoods scoped to mShopId.
     */
    private int mSearchType = 1911;
    private String mShopId;
    private HashSet<Goods2> mGoodsSet;
    private String mSelectShopId;
    private boolean mIsAllGoods;
    private String mRelevanceExplain;
    /**
     * mPage is the last page the server returned and mPageCount its total. With page 2 of 3,
     * load-more asks for page 3; at 3 of 3, loadMoreEnd is called instead.
     */
    private int mPage;
    private int mPageCount;

    /**
     * Packs all six values into the arguments; the goods set is stored as a Serializable HashSet.
     */
    public static StreamGoodsFragment newInstance(int searchType, String shopId, HashSet<Goods2> set, String selectShopId, boolean isAllGoods,String explain) {
        StreamGoodsFragment goodsFragment = new StreamGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SEARCH_TYPE, searchType);
        bundle.putString(KEY_SHOP_ID, shopId);
        bundle.putSerializable(KEY_GOODS_SET, set);
        bundle.putString(KEY_SELECT_SHOP_ID, selectShopId);
        bundle.putBoolean(KEY_ALL_GOODS,isAllGoods);
        bundle.putString(KEY_RELEVANCE_EXPLAIN,explain);
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }

    /**
     * The term now shown. It is null before the first search, and every reply is compared against
     * it.
     */
    private String mSearchText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stream_goods;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Bundle arguments) {
        super.initData(savedInstanceState, arguments);
        // On recreation, each value is read back from savedInstanceState under the same keys, and
        // the search type falls back to 1911 if missing.
        if (savedInstanceState != null) {
            mSearchType = savedInstanceState.getInt(KEY_SEARCH_TYPE, 1911);
            mShopId = savedInstanceState.getString(KEY_SHOP_ID);
            mGoodsSet = (HashSet<Goods2>) savedInstanceState.getSerializable(KEY_GOODS_SET);
            mSelectShopId = savedInstanceState.getString(KEY_SELECT_SHOP_ID);
            mIsAllGoods = savedInstanceState.getBoolean(KEY_ALL_GOODS);
            mRelevanceExplain = savedInstanceState.getString(KEY_RELEVANCE_EXPLAIN);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        mRecyclerView.setPaddingRelative(mRecyclerView.getPaddingStart(), mRecyclerView.getPaddingTop(), mRecyclerView.getPaddingEnd(), mRecyclerView.getPaddingBottom());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        // The first argument is true when mShopId is null or empty, i.e. when no shop scopes the
        // search.
        mGoodsAdapter = new StreamerGoodsAdapter2(TextUtils.isEmpty(mShopId),mGoodsSet,mSelectShopId,mIsAllGoods);
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_stream_search_empty, mRecyclerView, false);
        // Grows the empty view's bottom padding by the list's top padding; for example, a top
        // padding of 16 adds 16 to the empty view's bottom.
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom() + mRecyclerView.getPaddingTop());
        ((ETextView) view.findViewById(R.id.tv)).setCustomText(getText(R.string.stream_search_goods_empty_text));
        mGoodsAdapter.setEmptyView(view);
        mGoodsAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mGoodsAdapter.setOnGoodsItemClickListener(this);
    }



    /**
     * An empty term clears the list and resets mSearchText without a request. Repeating the
     * current term does nothing. A new term clears the list with the empty view off, so "no
     * results" is not shown while the request runs.
     */
    void search(String searchText) {
        if (TextUtils.isEmpty(searchText)) {
            mSearchText = "";
            mGoodsAdapter.setNewData(Collections.emptyList());
        } else if (!Objects.equals(mSearchText, searchText)) {
            mGoodsAdapter.isUseEmpty(false);
            mGoodsAdapter.setNewData(Collections.emptyList());
            mSearchText = searchText;
            searchGoodsRequest(true);
        }
    }


    private void searchGoodsRequest(boolean isRefresh) {
        // Captured at send time so onSuccess can tell whether the user has typed a different term
        // since.
        final String requestText = mSearchText;
        HttpManagerBuilder builder = HttpManager.builder()
                .url("/liveSearch.api.php")
                .dataUserKeyParam("searchValue", mSearchText)
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("page", isRefresh ? "1" : String.valueOf(mPage + 1))
                .onSuccess(new SuccessBeanCallback<ResultTotal<Goods2>>() {
                    @Override
                    public void onSuccess(ResultTotal<Goods2> data, String msg) {
                        // A reply for a term that is no longer current is dropped.
                        if (!Objects.equals(requestText, mSearchText)) {
                            return;
                        }
                        // Both values are overwritten on every accepted reply, so a refresh resets
                        // paging to what the server reports for page 1.
                        mPage = data.getPageInfo().getPage();
                        mPageCount = data.getPageInfo().getPageCount();

                        if (isRefresh) {
                            mGoodsAdapter.isUseEmpty(true);
                            mGoodsAdapter.setNewData(data.getData());
                            if (!data.getData().isEmpty()) {
                                mRecyclerView.scrollToPosition(0);
                            }
                            // Only the general search updates the goods and shop counts in
                            // StreamSearchActivity.
                            if (mSearchType == 1911) {
                                ((StreamSearchActivity) mBaseActivity).notifyCount(data.getGoodsCount(), data.getShopCount());
                            }
                        } else {
                            // Finishes the footer's loading state before appending the new rows to
                            // the existing ones.
                            mGoodsAdapter.loadMoreComplete();
                            mGoodsAdapter.addData(data.getData());
                        }
                    }
                });

        if (mSearchType == 1911) {
            builder.dataUserKeyParam("act", "generalSearch");
            builder.dataUserKeyParam("type", "0");
        } else {
            builder.dataUserKeyParam("act", "searchGoods");
            builder.dataUserKeyParam("shop_id", mShopId);
        }
        // A refresh goes through loader(this). Load-more requests are tagged with the fragment and
        // turn any failure or lost connection into loadMoreFail, so the footer shows a failure
        // instead of loading forever.
        if (isRefresh) {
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
        // Asks for another page only while pages remain; otherwise it marks the list as fully
        // loaded.
        if (mPage < mPageCount) {
            searchGoodsRequest(false);
        } else {
            mGoodsAdapter.loadMoreEnd();
        }
    }

    /**
     * Opens the relevance dialog with the explanation text passed in through newInstance.
     */
    @Override
    public void onRelativeClick() {
        new StreamGoodsRelativeDialog.Builder()
                .setRelevanceExplain(mRelevanceExplain)
                .build()
                .showDialog(this);
    }

    void onSelectAll() {
        mGoodsAdapter.onSelectAll();
    }

    /**
     * Selection changes made elsewhere arrive through EventBus and are applied to the adapter so
     * its checked state stays in sync.
     */
    @Subscribe
    public void onSelectGoodsChange(GoodsSelectEvent event) {
        mGoodsAdapter.onGoodsSelectChange(event);
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }
}
