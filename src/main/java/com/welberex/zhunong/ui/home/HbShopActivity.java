/*
 * Shows a paged, category-filtered list of shops from the hb_counter API, with a tab bar of
 * categories and, for category "0", a header of banners, a quick-menu grid and up to three
 * featured goods. getData replaces the list (first load, pull-to-refresh, tab switch) or appends
 * the next page (load more), and both paths share the page, pageCount, categoryId and dataBean
 * fields. The category tabs are built once, from the first response that carries categories.
 * Returning from a goods page with RESULT_CANCELED makes getRefreshData reload every page loaded
 * so far in a single request.
 */
package com.welberex.zhunong.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.mall.MallBannerAdapter;
import com.welberex.zhunong.adapter.mall.home.MallHomeAdapter;
import com.welberex.zhunong.adapter.mall.home.MallHomeMenuAdapter;
import com.welberex.zhunong.bean.mall.MallHomeBean;
import com.welberex.zhunong.bean.mall.WomanZoneGoods;
import com.welberex.zhunong.dialog.GoodsLivingDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.search.SearchActivity;
import com.welberex.zhunong.ui.shop.ShopHomeActivity;
import com.welberex.zhunong.utils.ActivityTools;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.ImageViewExtKt;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.ScrollIndicatorView;
import com.welberex.zhunong.view.TextDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Acts as the OnLiveClickListener handed to the live-stream dialog built in the list's item-click
 * handler.
 */
public class HbShopActivity extends BaseActivity implements GoodsLivingDialog.OnLiveClickListener {
    @BindView(R.id.btn_icon_left)
    ImageView btnIconLeft;
    @BindView(R.id.btn_search)
    TextDrawable btnSearch;
    @BindView(R.id.text_msg)
    TextView textMsg;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Created in initTitle; holds the shop rows plus the header and empty views that addHeadView
     * and initEmpty attach to it.
     */
    private MallHomeAdapter mAdapter;

    /**
     * Written only by the success callback of getDataCartNum.
     */
    private int cart_goods_num = 0;
    private boolean mThisPageIsShowing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_all;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        if (mAdapter != null && mAdapter.getHeaderLayout() != null) {
            final Banner banner = mAdapter.getHeaderLayout().findViewById(R.id.banner);
            if (banner != null) {
                banner.onStart(this);
            }
        }
        // Filled by start(); a missing or empty extra keeps the default "0", the category that
        // shows the header.
        String extraCategoryId = getIntent().getStringExtra("categoryId");
        if (!TextUtils.isEmpty(extraCategoryId)) {
            categoryId = extraCategoryId;
        }
        // Must run after categoryId is set, because initTitle sends the first request with it.
        initTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires btn_search to OnSearchClicked.
        ButterKnife.bind(this);
    }

    /**
     * 实例化标题布局
     * 包括：绑定标题，获取数据，事件绑定，刷新标签绑定
     */
    private void initTitle() {
        //状态栏高度
        int height_status_bar = ScreenUtils.getStatusBarSize(this);
        //动态设置toolbar的高度
        int totalHeight =  height_status_bar + ScreenUtils.dp2px(this, 42);
        // Title bar height is the status bar plus 42dp; for example, a 72px status bar at density
        // 3 gives 72 + 126 = 198px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight);
        titleLayout.setLayoutParams(layoutParams);
        // Top padding equal to the status bar height keeps the title content below the status bar
        // while the layout still spans it.
        titleLayout.setPadding(0, height_status_bar, 0, 0);
        btnIconLeft.setOnClickListener(v -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MallHomeAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        // page names the next page to fetch. With pageCount 3: the first load leaves page 2,
        // load-mores fetch pages 2 and 3, and the next trigger sees 4 > 3 and ends loading.
        mAdapter.setOnLoadMoreListener(() -> {
            if (page <= pageCount) {
                getData(true, true);
            } else {
                mAdapter.loadMoreEnd();
            }

        }, recyclerView);
        // btn_shop opens the row's shop; ll_goods1 to ll_goods3 open the first, second or third
        // entry of that row's attach list.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_shop) {
                ShopHomeActivity.start(this, mAdapter.getData().get(position).getShopId());
            } else if (view.getId() == R.id.ll_goods1) {
                jumpActivity(position, 0);
            } else if (view.getId() == R.id.ll_goods2) {
                jumpActivity(position, 1);
            } else if (view.getId() == R.id.ll_goods3) {
                jumpActivity(position, 2);
            }
        });
        // Only rows with liveStatus 1 and a non-null live array react; the dialog is shown when
        // there are two or more entries.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getData().get(position).getLiveStatus() == 1) {
                if (mAdapter.getData().get(position).getLiveArray() == null) {
                    return;
                }
                int size = mAdapter.getData().get(position).getLiveArray().size();
                if (size == 1) {

                } else if (size > 1) {
                    GoodsLivingDialog.Builder builder = new GoodsLivingDialog.Builder();
                    builder.setItems(mAdapter.getData().get(position).getLiveArray());
                    GoodsLivingDialog goodsLivingDialog = builder.setOnLiveClickListener(this).build();
                    goodsLivingDialog.showDialog(this);
                }
            }
        });
        // With a zero finish duration the refresh header closes as soon as finishRefresh is called
        // in checkData.
        refreshHeader.setFinishDuration(0);
        // Pull-to-refresh reloads page 1 using tag(this) rather than loader(this).
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData(false, false);
        });
        // The first load replaces the list and goes through loader(this).
        getData(true, false);
    }

    /**
     * position picks the row in the adapter; goodPostion indexes into that row's attach list.
     */
    private void jumpActivity(int position, int goodPostion) {
        JumpUtil.JumpActivity(mAdapter.getData().get(position).getAttach().get(goodPostion).getDetailUrl(), mAdapter.getData().get(position).getAttach().get(goodPostion).getGoodsId(), this);
    }

    /**
     * Index of the next page to request; reset to 1 by a non-load-more getData and advanced after
     * each success.
     */
    private int page = 1;
    /**
     * Total pages reported by the last first-page answer; the load-more listener stops once page
     * exceeds it.
     */
    private int pageCount = 1;
    /**
     * Sent as category_id on every list request; "0" shows the header, any other id clears it.
     */
    private String categoryId = "0";

    /**
     * isRefresh picks builder.loader(this) over builder.tag(this); callers pass true for the first
     * load, tab switches and load-more, and false for pull-to-refresh. loadMore decides between
     * appending and replacing.
     */
    private void getData(boolean isRefresh, boolean loadMore) {
        // Any replace starts over from page 1, before page goes into the request parameters.
        if (!loadMore) {
            page = 1;
        }
        HttpManagerBuilder builder = HttpManager.builder();
        if (isRefresh) {
            builder.loader(this);
        } else {
            builder.tag(this);
        }
        builder.url("/hb_counter.api.php")
                .dataDeviceKeyParam("act", "index")
                .dataDeviceKeyParam("page", "" + page)
                .dataDeviceKeyParam("category_id", categoryId)
                .onSuccess(data -> {
                    // A load-more answer is parsed into a local bean and only its shop rows are
                    // appended; dataBean, the header and the tabs stay as they were.
                    if (loadMore) {
                        MallHomeBean bean = HttpManager.getGson().fromJson(data.getString("data"), MallHomeBean.class);
                        Log.i("shopLOG", "getData: " + bean.toString());
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(bean.getShop().getData());
                    } else {
                        // A replace keeps the whole answer in dataBean, since the tabs, the header
                        // and pageCount all read from it.
                        dataBean = HttpManager.getGson().fromJson(data.getString("data"), MallHomeBean.class);
                        changeCateLayout();
                        // The header is filled only for category "0"; for other categories the
                        // header layout is emptied but stays attached.
                        if ("0".equals(categoryId)) {
                            addHeadView();
                        } else {
                            mAdapter.getHeaderLayout().removeAllViews();
                        }
                        mAdapter.setNewData(dataBean.getShop().getData());
                    }
                    // Advances after every successful response, whether it replaced or appended
                    // the list, so page always names the next page to request. pageCount comes
                    // from a first-page answer alone: a load-more keeps it, as the dataBean field
                    // may hold a merged refresh counted in its larger page size.
                    page++;
                    if (!loadMore) {
                        pageCount = dataBean.getShop().getPageInfo().getPageCount();
                    }
                }).onRequestAfter(result -> {
            // Runs after the request finishes. It stops the pull-to-refresh spinner and makes sure
            // the empty view exists. A load-more that did not complete is marked failed, so it can
            // be retried.
            if (loadMore && mAdapter.isLoading()) {
                mAdapter.loadMoreFail();
            }
            checkData();
        }).post();
    }

    /**
     * Set on the first changeCateLayout that finds categories; after that it is never rebuilt.
     */
    private CommonNavigator commonNavigator;
    /**
     * Last page-1 answer, from getData or getRefreshData; banners, menu, featured goods, tab
     * titles and pageSize are read from it.
     */
    private MallHomeBean dataBean;

    /**
     * Builds the category tab bar once. It returns early while there is no answer, no category
     * list, or a navigator already exists.
     */
    private void changeCateLayout() {
        if (dataBean == null) {
            return;
        }
        if (dataBean.getCategory() == null) {
            return;
        }
        if (commonNavigator != null) {
            return;
        }
        commonNavigator = new CommonNavigator(this);
        // The selected tab scrolls to about a quarter of the bar's width from its left edge.
        commonNavigator.setScrollPivotX(0.25f);
        // The helper holds no fragments; it only moves the indicator to a clicked tab, animating
        // over 2000 ms.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();
        fragmentContainerHelper.attachMagicIndicator(magicIndicator);
        fragmentContainerHelper.setDuration(2000);
        // The adapter reads dataBean each time it is asked, so titles and click ids come from
        // whichever answer dataBean holds at that moment.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dataBean.getCategory().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.item_tab4, null);
                final TextView titleText = view.findViewById(R.id.title_text);
                titleText.setText(dataBean.getCategory().get(index).getName());

                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected tab: dark gray, 15sp, bold.
                        titleText.setTextColor(0xFF404040);
                        titleText.setTextSize(15);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Unselected tab: lighter gray, 13sp, normal weight.
                        titleText.setTextColor(0xFF616161);
                        titleText.setTextSize(13);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });

                // Order matters: the indicator moves first, then categoryId is switched, and
                // getData(true, false) reloads page 1 for that category.
                commonPagerTitleView.setOnClickListener(v -> {
                    fragmentContainerHelper.handlePageSelected(index, true);
                    categoryId = dataBean.getCategory().get(index).getId();
                    getData(true, false);
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-size underline 17dp wide, 3dp high, with 2dp rounded corners.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 17));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#FF4F44"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Fills the list header from dataBean. The header view is inflated and added only once, and
     * later calls refill the same view.
     */
    private void addHeadView() {
        View head;
        // Reuses the first header child, which is the view this method inflated earlier.
        if (mAdapter.getHeaderLayoutCount() > 0) {
            head = mAdapter.getHeaderLayout().getChildAt(0);
        } else {
            head = LayoutInflater.from(this).inflate(R.layout.adapter_mall_home_head, recyclerView, false);
            mAdapter.addHeaderView(head);
        }
        Banner banner = head.findViewById(R.id.banner);
        ScrollIndicatorView banner_indicator = head.findViewById(R.id.banner_indicator);
        // A null or empty banner list hides the banner; otherwise each click passes that banner's
        // ad type, redirect URL and id to ActivityTools.jumpBanner.
        if (dataBean.getBanner() == null || dataBean.getBanner().size() <= 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.addBannerLifecycleObserver(this).setAdapter(new MallBannerAdapter(dataBean.getBanner()));
            banner.setOnBannerListener((data, position) -> {
                ActivityTools.jumpBanner(this, dataBean.getBanner().get(position).getAdType(), dataBean.getBanner().get(position).getRedirectUrl(), dataBean.getBanner().get(position).getId(), "4", "");
            });
            int size = dataBean.getBanner().size();
            banner_indicator.setupBanner(banner, dataBean.getBanner().size());
            // The dot indicator shows only for two or more banners; INVISIBLE keeps its space in
            // the layout.
            if (size > 1) {
                banner_indicator.setVisibility(View.VISIBLE);
            } else {
                banner_indicator.setVisibility(View.INVISIBLE);
            }
        }
        RecyclerView rv_menu = head.findViewById(R.id.rv_menu);
        if (dataBean.getFastClick() == null) {
            rv_menu.setVisibility(View.GONE);
        } else {
            rv_menu.setVisibility(View.VISIBLE);
            MallHomeMenuAdapter menuAdapter;
            // The five-column grid and its click handler are set up on the first fill only; later
            // calls just replace the menu data.
            if (rv_menu.getAdapter() == null) {
                rv_menu.setLayoutManager(new GridLayoutManager(this, 5));
                menuAdapter = new MallHomeMenuAdapter();
                rv_menu.setAdapter(menuAdapter);
                menuAdapter.setOnItemClickListener((adapter, view, position) -> {
                    MallHomeBean.FastClickBean bean = menuAdapter.getData().get(position);
                    ActivityTools.jumpBanner(this, bean.getAdType(), bean.getRedirectUrl(), bean.getAdId(), "4", "");
                });
            } else {
                menuAdapter = (MallHomeMenuAdapter) rv_menu.getAdapter();
            }
            menuAdapter.replaceData(dataBean.getFastClick());
        }
        // 女性专区商品
        List<WomanZoneGoods> womanZoneGoods = dataBean.getGoodsList();
        View womanZone = head.findViewById(R.id.rl_woman_zone);
        // getGoodsList() is used without a null check, so the answer must include the list.
        if (womanZoneGoods.isEmpty()) {
            womanZone.setVisibility(View.GONE);
        } else {
            womanZone.setVisibility(View.VISIBLE);
            CardView[] cardGoodsList = new CardView[3];
            ImageView[] cardImageList = new ImageView[3];
            TextView[] cardNameList = new TextView[3];
            TextView[] cardPriceList = new TextView[3];
            cardGoodsList[0] = womanZone.findViewById(R.id.card_woman_zone_goods1);
            cardImageList[0] = womanZone.findViewById(R.id.iv_woman_zone_goods1);
            cardNameList[0] = womanZone.findViewById(R.id.tv_woman_zone_name1);
            cardPriceList[0] = womanZone.findViewById(R.id.tv_woman_zone_price1);
            cardGoodsList[1] = womanZone.findViewById(R.id.card_woman_zone_goods2);
            cardImageList[1] = womanZone.findViewById(R.id.iv_woman_zone_goods2);
            cardNameList[1] = womanZone.findViewById(R.id.tv_woman_zone_name2);
            cardPriceList[1] = womanZone.findViewById(R.id.tv_woman_zone_price2);
            cardGoodsList[2] = womanZone.findViewById(R.id.card_woman_zone_goods3);
            cardImageList[2] = womanZone.findViewById(R.id.iv_woman_zone_goods3);
            cardNameList[2] = womanZone.findViewById(R.id.tv_woman_zone_name3);
            cardPriceList[2] = womanZone.findViewById(R.id.tv_woman_zone_price3);
            // At most three goods are shown. With two goods, for example, cards 0 and 1 are filled
            // and the loop below hides card 2.
            int count = Math.min(womanZoneGoods.size(), 3);
            for (int i = 0; i < count; i++) {
                final WomanZoneGoods goods = womanZoneGoods.get(i);
                cardGoodsList[i].setVisibility(View.VISIBLE);
                // Opens the goods page for a result, which onActivityResult handles when it
                // returns.
                cardGoodsList[i].setOnClickListener(view -> MallGoodsActivity.startForResult(HbShopActivity.this, goods.getIntGoodsId()));
                ImageViewExtKt.load(cardImageList[i], goods.getImage(), R.drawable.default_img80);
                cardNameList[i].setText(goods.getName());
                // Price shown as "¥" plus the price, with the first character, the currency sign,
                // drawn at 67% size.
                SpannableString spannableString = new SpannableString("¥" + goods.getPrice());
                spannableString.setSpan(new RelativeSizeSpan(0.67f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                cardPriceList[i].setText(spannableString);
            }
            // Unused cards are made INVISIBLE rather than GONE, so the cards that are shown keep
            // their slots.
            for (int i = count; i < 3; i++) {
                cardGoodsList[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Called after every list request, success or failure, to end the refresh animation and make
     * sure an empty view is set.
     */
    void checkData() {
        refreshLayout.finishRefresh();
        initEmpty();
    }

    /**
     * The empty view is created only once; the adapter shows it whenever the list has no rows.
     */
    void initEmpty() {
        if (mAdapter.getEmptyViewCount() > 0) {
            return;
        }
        View empty = LayoutInflater.from(this).inflate(R.layout.empty_view, recyclerView, false);
        TextView tv = empty.findViewById(R.id.tv);
        tv.setText("没有发现任何店铺\n要不要去其他的项目看看呢~");
        ImageView iv = empty.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.empty_mall_home);
        mAdapter.setEmptyView(empty);
    }

    /**
     * 获取消息列表数量，存入 cart_goods_num
     */
    void getDataCartNum() {
        // Without a stored uid no request is sent and cart_goods_num keeps its value.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
            return;
        }
        // The success callback stores the count from data.count in cart_goods_num.
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "msg_list_count")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(data -> cart_goods_num = data.getJSONObject("data").getInt("count"))
                .post();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_search)
    void OnSearchClicked() {
        if (ButtonUtils.isFastDoubleClick())
            return;
        SearchActivity.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_CANCELED return from MallGoodsActivity triggers a reload of the list.
        if (requestCode == MallGoodsActivity.REQUEST_CODE_MALL) {
            if (resultCode == Activity.RESULT_CANCELED) {
                getRefreshData();
            }
        }
    }

    /**
     * 刷新页面数据
     */
    private void getRefreshData() {
        // "10" is used when there is no earlier answer with page info.
        String pageSize = "10";
        if (dataBean != null && dataBean.getShop() != null && dataBean.getShop().getPageInfo() != null) {
            // Requests all pages loaded so far as one page: with page 4 and a page size of 10,
            // page_size is 3 × 10 = 30.
            pageSize = String.valueOf((page - 1) * dataBean.getShop().getPageInfo().getPageSize());
        }
        HttpManagerBuilder builder = HttpManager.builder();
        builder.tag(this);
        builder.url("/hb_counter.api.php")
                .dataDeviceKeyParam("act", "index")
                .dataDeviceKeyParam("page", "1")
                .dataDeviceKeyParam("page_size", pageSize)
                .dataDeviceKeyParam("category_id", categoryId)
                .onSuccess(data -> {
                    dataBean = HttpManager.getGson().fromJson(data.getString("data"), MallHomeBean.class);
                    changeCateLayout();
                    if ("0".equals(categoryId)) {
                        addHeadView();
                    } else {
                        mAdapter.getHeaderLayout().removeAllViews();
                    }
                    mAdapter.setNewData(dataBean.getShop().getData());
                    // The answer holds pages 1 to page - 1 again: page is still the next one to
                    // load, and pageCount, counted in the usual page size, stays.
                }).onRequestAfter(result -> {
            checkData();
        }).post();
    }

    /**
     * Launches this screen filtered to categoryId; initViews reads the extra back.
     */
    public static void start(Context context, String categoryId) {
        Intent intent = new Intent(context, HbShopActivity.class);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    @Override
    public void onLiveClick(String id) {

    }
}
