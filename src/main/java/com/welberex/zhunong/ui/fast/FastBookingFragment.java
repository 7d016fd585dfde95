/*
 * Shows a booking home screen with a time-line text, a banner, a horizontal category strip and a
 * paged goods list for the selected category. indexBooking fetches the time line, banners and
 * categories. While refresh is true, it also rebuilds the banner and strip, selects the first
 * category and starts a goods load. getIndexGoods fetches 10 goods per page for goodsId, and
 * initializeDate resets the paging state before each fresh load. Pull-to-refresh, category taps
 * and resume all feed into these same methods.
 */
package com.welberex.zhunong.ui.fast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.HomePageBannerAdapter;
import com.welberex.zhunong.adapter.fast.FastGoodsAdapter;
import com.welberex.zhunong.adapter.fast.FastTypeAdapter;
import com.welberex.zhunong.bean.fast.IndexBookingBean;
import com.welberex.zhunong.bean.fast.IndexGoodsBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.search.SearchActivity;
import com.welberex.zhunong.utils.ActivityTools;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.RefreshUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.view.ViewPagerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class FastBookingFragment extends BaseFragment implements FastTypeAdapter.FastTypeClickListener, FastGoodsAdapter.FastGoodsClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    public static final String TAG = "com.welberex.zhunong.ui.fast.FastBookingFragment";

    @BindView(R.id.booking_time_tv)
    TextView bookingTimeTv;
    @BindView(R.id.type_rv)
    RecyclerView typeRv;
    @BindView(R.id.fast_goods_rv)
    RecyclerView fastGoodsRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.v_indicator)
    ViewPagerIndicator mViewPagerIndicator;

    private FastTypeAdapter fastTypeAdapter;
    /**
     * Category items shared with fastTypeAdapter. Each item's type flag marks whether it is the
     * selected one.
     */
    private List<IndexBookingBean.DataBean.CategoryBean> typeList = new ArrayList<>();
    private FastGoodsAdapter fastGoodsAdapter;
    private List<IndexGoodsBean.DataBean.GoodsBean> goodsList = new ArrayList<>();
    /**
     * Banner image URLs, refilled in the same order as the reply's banner list, so one banner
     * position indexes both.
     */
    private final List<String> imageList = new ArrayList<>();
    /**
     * Goods page last requested, starting at 1.
     */
    private int page = 1;
    /**
     * Number of goods in the last reply. Exactly 10, the page size sent, allows another load-more.
     */
    protected int mTotal = 0;
    private boolean mIsError = false;
    /**
     * False until the first reply of a fresh load arrives. It decides whether a reply replaces the
     * list or appends to it.
     */
    private boolean mIsLoadMore = false;
    /**
     * Category id sent as category_id. It comes from the first category or from the tapped one.
     */
    private String goodsId;
    /**
     * While true, an indexBooking reply rebuilds the banner and categories. It starts true so the
     * first load does this.
     */
    private boolean refresh = true;
    @BindView(R.id.ll_search)
    RelativeLayout mLlSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fast_booking;
    }

    public static FastBookingFragment newInstance() {
        return new FastBookingFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusBarFont(false);
        }
    }

    /**
     * 搜索点击
     */
    @OnClick(R.id.tv_search)
    void onNewSearchClick() {
        SearchActivity.start(mBaseActivity);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        int statusBarHeight = ScreenUtils.getStatusBarSize(mBaseActivity);
        // Adds the status bar height to the search bar's existing top padding and keeps the other
        // paddings as they are.
        mLlSearch.setPaddingRelative(mLlSearch.getPaddingStart(),
                mLlSearch.getPaddingTop() + statusBarHeight,
                mLlSearch.getPaddingEnd(),
                mLlSearch.getPaddingBottom());

        // Clearing refresh makes indexBooking update only the time line. The goods list is
        // reloaded from page 1 of the current category directly.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh = false;
            indexBooking();
            initializeDate();
            getIndexGoods();
        });

        fastTypeAdapter = new FastTypeAdapter();
        typeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        typeRv.setAdapter(fastTypeAdapter);
        fastTypeAdapter.setOnFastTypeClickListener(this);

        fastGoodsAdapter = new FastGoodsAdapter();
        fastGoodsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, fastGoodsRv, false);
        TextView tv = view1.findViewById(R.id.tv);
        tv.setText("没有发现任何商品\n要不要去其他的频道看看呢~");
        ImageView iv = view1.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.empty_goods_list);
        fastGoodsAdapter.setEmptyView(view1);
        fastGoodsRv.setAdapter(fastGoodsAdapter);
        // The fragment itself is the load-more listener; see onLoadMoreRequested.
        fastGoodsAdapter.setOnLoadMoreListener(this, fastGoodsRv);
        fastGoodsAdapter.setOnFastGoodsClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null)
            banner.onStart(this);
        // indexBooking runs on every resume, but only a reply while refresh is true rebuilds the
        // banner and categories.
        indexBooking();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null)
            banner.onStop(this);
    }

    //Banner数据
    public void setBanner(List<String> imageList, IndexBookingBean indexBean) {
        banner.setAdapter(new HomePageBannerAdapter(imageList))
                .addBannerLifecycleObserver(this);
        // The click position indexes the reply's banner list, which matches imageList's order.
        // ad_type must be numeric text for parseInt.
        banner.setOnBannerListener((data, position) -> {
            ActivityTools.jumpBanner(mBaseActivity,
                    Integer.parseInt(indexBean.getData().getBanner().get(position).getAd_type()),
                    indexBean.getData().getBanner().get(position).getRedirect_url(),
                    indexBean.getData().getBanner().get(position).getId(),
                    "4",
                    "");
        });
        // The indicator gets one mark per image.
        mViewPagerIndicator.setBanner(banner, imageList.size());
    }

    @Override
    public void onFastTypeClick(int i, String goods_id) {
        // Only the tapped index is marked selected. The strip is then rebound, paging is reset and
        // page 1 of the tapped category is loaded.
        for (int j = 0; j < typeList.size(); j++) {
            if (j == i) {
                typeList.get(j).setType(true);
            } else {
                typeList.get(j).setType(false);
            }
        }
        fastTypeAdapter.setNewData(typeList);
        goodsId = goods_id;
        initializeDate();
        getIndexGoods();
    }

    @Override
    public void onFastGoodsClick(String id) {
        // id must be numeric text, or Integer.parseInt throws NumberFormatException.
        MallGoodsActivity.start(getContext(), Integer.parseInt(id));
    }

    private void indexBooking() {
        HttpManager.builder()
                .loader(this)
                .url("/hb_counter.api.php")
                .dataDeviceKeyParam("act", "index_v2")
                .onSuccess(object -> {
                    IndexBookingBean indexBookingBean = HttpManager.getGson().fromJson(String.valueOf(object), IndexBookingBean.class);
                    // The text is the status message, the start time, an em dash and the end time,
                    // separated by spaces.
                    bookingTimeTv.setText(indexBookingBean.getData().getTime_line().getStatus_msg() + ""
                            + " " + indexBookingBean.getData().getTime_line().getStart_time() + ""
                            + " \u2014 " + indexBookingBean.getData().getTime_line().getEnd_time());
                    if (refresh) {
                        imageList.clear();
                        for (int i = 0; i < indexBookingBean.getData().getBanner().size(); i++) {
                            imageList.add(indexBookingBean.getData().getBanner().get(i).getImg());
                        }
                        setBanner(imageList, indexBookingBean);
                        typeList.clear();
                        typeList.addAll(indexBookingBean.getData().getCategory());
                        // The first category is preselected, matching the goodsId taken from it
                        // below.
                        for (int i = 0; i < typeList.size(); i++) {
                            if (i == 0) {
                                typeList.get(i).setType(true);
                            } else {
                                typeList.get(i).setType(false);
                            }
                        }
                        fastTypeAdapter.setNewData(typeList);
                        // With an empty category list, no goods request is made.
                        if (typeList.size() > 0) {
                            goodsId = typeList.get(0).getTag_id();
                            initializeDate();
                            getIndexGoods();
                        }
                    }
                    // refresh ends false after every reply, so later resumes only update the time
                    // line.
                    refresh = true;
                    refresh = false;
                })
                .post();
    }

    private void getIndexGoods() {
        HttpManager.builder()
                .url("/hb_counter.api.php")
                .dataDeviceKeyParam("act", "get_index_goods")
                .dataDeviceKeyParam("category_id", goodsId)
                .dataDeviceKeyParam("page", String.valueOf(page))
                .dataDeviceKeyParam("page_size", "10")
                .onSuccess(object -> {
                    IndexGoodsBean indexGoodsBean = HttpManager.getGson().fromJson(String.valueOf(object), IndexGoodsBean.class);
                    // Ends any pull-to-refresh spinner, whether this reply answers a refresh or a
                    // page load.
                    refreshLayout.finishRefresh();
                    // mTotal counts only this page. For example, 10 items means a full page that
                    // allows load-more, and 7 items means the last page.
                    mTotal = indexGoodsBean.getData().getGoods().size();
                    // The first reply after initializeDate replaces the list and sets the flag, so
                    // later pages append.
                    if (!mIsLoadMore) {
                        mIsLoadMore = true;
                        goodsList.clear();
                        goodsList.addAll(indexGoodsBean.getData().getGoods());
                        fastGoodsAdapter.setNewData(goodsList);
                    } else {
                        fastGoodsAdapter.addData(indexGoodsBean.getData().getGoods());
                        fastGoodsAdapter.loadMoreComplete();
                    }
                    fastGoodsAdapter.setEnableLoadMore(true);
                })
                .onRequestAfter(isCanceled -> {
                    // When RefreshUtils.endFailedRequest returns true, page is stepped back by one
                    // so the next load-more asks for the same page again.
                    if (RefreshUtils.endFailedRequest(isCanceled, refreshLayout, fastGoodsAdapter, page)) {
                        page--;
                    }
                })
                .post();
    }

    @Override
    public void onLoadMoreRequested() {

        // The decision runs on the UI thread after a 650 ms delay.
        AppUtils.runOnUIDelayed(() -> {
            // Only a full page of 10 leads to another request. A category with exactly 10 goods
            // therefore triggers one more request before the list can end.
            if (10 == mTotal) {
                if (mIsError) {
                    mIsError = true;
                    fastGoodsAdapter.loadMoreFail();
                } else {
                    page++;
                    getIndexGoods();
                }
            } else {//全部数据加载完成
                //没有更多数据
                fastGoodsAdapter.loadMoreEnd();
            }
        }, 650);

    }

    private void initializeDate() {
        // Resets paging so the next getIndexGoods reply replaces the list with page 1.
        page = 1;
        mTotal = 0;
        mIsError = false;
        mIsLoadMore = false;
    }
}
