/*
 * Shows a two-column staggered list of special-price goods and an optional banner, styled by a
 * type string passed in the launching Intent. initViews sizes the title bar, wires
 * pull-to-refresh, reads the type and calls initData. initData builds the adapter, applies the
 * per-type styling and fires the banner and first-page requests. The page field is shared by
 * refresh, load-more and getListData: callers set or bump it before a request, and the failure
 * path rolls it back. Both requests send mType, so it must be set before either runs.
 */
package com.welberex.zhunong.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.SpecialBannerImageAdapter;
import com.welberex.zhunong.adapter.shop.SpecialGoodsAdapter;
import com.welberex.zhunong.bean.mall.SpecialBannerBean;
import com.welberex.zhunong.bean.mall.SpecialGoodsBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ActivityTools;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.ViewPagerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * 特价商品
 */

public class FLSpecialGoodsActivity extends BaseActivity{
    /**
     * Intent extra key under which startActivity stores the type and initViews reads it back.
     */
    private static final String KEY_TYPE = "type";
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.title_layout)
    FrameLayout titlelyout;
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.indicator)
    ViewPagerIndicator mIndicator;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.ll_special_goods_fl)
    LinearLayout mLLSpecialGoodsFL;
    @BindView(R.id.ll_special_goods_ms)
    LinearLayout mLLSpecialGoodsMS;

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Created in initData; getListData feeds it pages and drives its load-more state.
     */
    private SpecialGoodsAdapter mAdapter;

    /**
     * Default type, replaced in initViews by the Intent extra before any request is sent.
     */
    private String mType = "1";



    /**
     * Launch helper; types "1" and "2" select the two stylings in initData, and the same value is
     * sent to the server as the type parameter.
     */
    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, FLSpecialGoodsActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_goods_fl;
    }

    /**
     * One-based index of the page last requested; refresh resets it to 1 and load-more increments
     * it.
     */
    private int page = 1;



    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        int statusHeight = ScreenUtils.getStatusBarSize(FLSpecialGoodsActivity.this);
        // Title bar height is 62dp plus the status bar; e.g. at density 3 with a 72px status bar
        // this is 186 + 72 = 258px, and the top padding below is 72 + 15 = 87px so the content
        // sits under the status bar.
        int titleHeight = ScreenUtils.dp2px(this, 62) + statusHeight;
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, titleHeight);
        titlelyout.setLayoutParams(layoutParams);
        titlelyout.setPadding(0, statusHeight + ScreenUtils.dp2px(this, 5), 0, 0);
        // Refresh restarts from page 1 and reloads both the list and the banner; page must be
        // reset before getListData reads it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getListData();
            getRecommendData();
        });
        // Read after the listener is set but before initData, since initData's styling and both
        // requests depend on the type.
        mType = getIntent().getStringExtra(KEY_TYPE);
        initData();
    }

    @OnClick(R.id.back)
    void onBackPressedLeft() {
        FLSpecialGoodsActivity.this.onBackPressed();
    }


    private void initData() {
        mAdapter = new SpecialGoodsAdapter();
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        // The adapter shows this view when its data is empty, e.g. when the first page returns no
        // items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, recyclerView, false);
        TextView mTextView = emptyView.findViewById(R.id.tv);
        ImageView iv = emptyView.findViewById(R.id.iv);
        mTextView.setText("没有发现任何商品\n要不要去其他的频道看看呢~");
        iv.setImageResource(R.drawable.empty_goods_list);
        mAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Increments page before fetching; getListData decrements it again if that page fails.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            getListData();
        }, recyclerView);

        tv_title.setTypeface(TypefaceUtil.getFzTypeface());
        // Any type other than "1" or "2" keeps the layout's default title text and section
        // visibility.
        if (StringUtils.equals("1", mType)){
            tv_title.setText("红包专区");

            iv_back.setBackgroundResource(R.drawable.fuli_bg);
            mTextView.setTextColor(Color.parseColor("#afafaf"));
            mLLSpecialGoodsFL.setVisibility(View.VISIBLE);
            mLLSpecialGoodsMS.setVisibility(View.GONE);
        }else if (StringUtils.equals("2", mType)){
            tv_title.setText("进口免税");

            iv_back.setBackgroundResource(R.drawable.mianshui_bg);
            mTextView.setTextColor(Color.parseColor("#afafaf"));
            mLLSpecialGoodsFL.setVisibility(View.GONE);
            mLLSpecialGoodsMS.setVisibility(View.VISIBLE);
        }
        getRecommendData();
        getListData();
    }



    /**
     * Fetches one page of 10 items for the current type. On failure the refresh spinner stops,
     * and a failed next page is marked failed and the page counter steps back.
     */
    private void getListData() {
        // The list and banner requests share one URL and differ by the act parameter.
        HttpManager.builder()
                .url("/hb_index.api.php")
                .dataDeviceKeyParam("act", "get_index_v2")
                .dataDeviceKeyParam("type", mType)
                .dataDeviceKeyParam("page", page + "")
                .dataDeviceKeyParam("page_size", "10")
                .onFailure((code, msg) -> {
                    mRefreshLayout.finishRefresh();
                    if (page > 1) {
                        page--;
                        mAdapter.loadMoreFail();
                    }
                })
                .onSuccess(object -> {
                    SpecialGoodsBean info = HttpManager.getGson().fromJson(String.valueOf(object), SpecialGoodsBean.class);
                    mRefreshLayout.finishRefresh();
                    // Replace or append is chosen from the page number the server reports, not the
                    // local counter, so any response reporting page 1 resets the list.
                    if (info.getData().getFilter().getPage() == 1) {
                        mAdapter.setNewData(info.getData().getList());
                    } else {
                        mAdapter.addData(info.getData().getList());
                    }
                    mAdapter.loadMoreComplete();
                    // Stops further load-more once the reported page equals page_count; e.g. with
                    // page_count 3, the third page ends paging.
                    if (info.getData().getFilter().getPage() == info.getData().getFilter().getPage_count()) {
                        mAdapter.loadMoreEnd();
                    }
                })
                .post();
    }

    /**
     * Loads the banner items for the current type; only the success path is handled here.
     */
    private void getRecommendData() {
        HttpManager.builder()
                .url("/hb_index.api.php")
                .dataDeviceKeyParam("act", "get_banner")
                .dataDeviceKeyParam("type", mType)
                .onSuccess(object -> {
                    SpecialBannerBean info = HttpManager.getGson().fromJson(String.valueOf(object), SpecialBannerBean.class);
                    // The click handler below looks up the tapped item by position in the same
                    // list this adapter was built from.
                    mBanner.setAdapter(new SpecialBannerImageAdapter(info.getData()));
                    mBanner.addBannerLifecycleObserver(this);
                    mBanner.setOnBannerListener((data, position) -> {
                        SpecialBannerBean.DataBean dataBean = info.getData().get(position);
                        // ad_type must parse as an integer; jumpBanner receives it along with the
                        // redirect URL, the ad id and the fixed "4" and "fl" arguments.
                        ActivityTools.jumpBanner(this, Integer.parseInt(dataBean.getAd_type()), dataBean.getRedirect_url(),
                                dataBean.getAd_id(), "4", "fl");
                    });
                    // A missing or empty list hides the whole app bar; otherwise the indicator is
                    // given the banner and its item count.
                    if (info.getData() != null && info.getData().size() > 0) {
                        mIndicator.setBanner(mBanner, info.getData().size());
                        mAppbar.setVisibility(View.VISIBLE);
                    } else {
                        mAppbar.setVisibility(View.GONE);
                    }
                })
                .post();
    }




}
