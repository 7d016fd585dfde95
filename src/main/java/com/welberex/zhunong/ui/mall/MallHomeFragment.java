/*
 * Shows the mall home page: a paged list of shops from the counter API, a header with banners, a
 * quick-entry menu and up to three featured goods (shown only while categoryId is "0"), a category
 * tab strip, and an unread-message badge. initViews lays out the title bar and list, then loads
 * page 1; a first-page answer is stored in dataBean, builds the tab strip the first time
 * categories arrive, and fills or clears the header. Tab clicks change categoryId and reload from
 * page 1, pull-to-refresh reloads page 1 without a loader, and reaching the list end asks for the
 * next page while page does not exceed pageCount. A cancelled return from goods detail refetches
 * every loaded page in one request, and show/hide changes start or stop the banner and refresh the
 * badge.
 */
package com.welberex.zhunong.ui.mall;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.my.MessageActivity;
import com.welberex.zhunong.ui.search.SearchActivity;
import com.welberex.zhunong.ui.shop.ShopHomeActivity;
import com.welberex.zhunong.utils.ActivityTools;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.ImageViewExtKt;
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

import org.json.JSONObject;

/**
 * Passes itself as the listener of the live-list dialog opened from the shop item click handler.
 */
public class MallHomeFragment extends BaseFragment implements GoodsLivingDialog.OnLiveClickListener {

    public static final String TAG = "MallHomeFragment";
    @BindView(R.id.btn_icon_left)
    ImageView btnIconLeft;
    @BindView(R.id.btn_search)
    TextDrawable btnSearch;
    @BindView(R.id.btn_icon_r1)
    ImageView btnIconR1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.text_msg)
    TextView textMsg;

    private MallHomeAdapter mAdapter;

    /**
     * Count from the msg_list_count answer; changeView shows it in textMsg, capped at "99".
     */
    private int cart_goods_num = 0;
    /**
     * Set only in onHiddenChanged, so it stays false until the fragment has been hidden or shown
     * once, and onResume skips the badge refresh until then.
     */
    private boolean mThisPageIsShowing = false;//判断此页是否显示
    /**
     * Next page number to request: reset to 1 by every first-page getData and incremented after
     * every successful getData answer.
     */
    private int page = 1;
    /**
     * Taken from first-page answers; load-more stops once page exceeds it. With pageCount 3, after
     * pages 1, 2 and 3 arrive page is 4, so the next end-of-list calls loadMoreEnd instead of
     * requesting.
     */
    private int pageCount = 1;
    /**
     * Category sent with each list request; "0" is the only value for which the header is built,
     * and a tab click replaces it.
     */
    private String categoryId = "0";
    /**
     * Non-null means the tab strip exists, which makes changeCateLayout return early, so the tabs
     * keep the category list of the first answer that carried one.
     */
    private CommonNavigator commonNavigator;
    /**
     * Holds the latest first-page or refresh answer; load-more answers are parsed into a local and
     * never replace it, so header and tab callbacks always read this one.
     */
    private MallHomeBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_mall;
    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // Dark status bar icons; onHiddenChanged reapplies the same setup whenever the fragment is
        // shown again.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .init();
        initTitle();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide among sibling fragments do not bring onResume or onPause, so visibility
        // work is done here.
        if (!hidden) {
            //相当于Fragment的onResume
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                    .init();
            mThisPageIsShowing = true;
            getDataCartNum();
            // The header exists only after addHeadView has run, and for categories other than "0"
            // its children are removed, so the banner lookup can return null.
            if (mAdapter != null && mAdapter.getHeaderLayout() != null) {
                Banner banner = mAdapter.getHeaderLayout().findViewById(R.id.banner);
                if (banner != null) {
                    banner.onStart(this);
                }
            }
        } else {
            mThisPageIsShowing = false;
            //相当于Fragment的onPause
            if (mAdapter != null && mAdapter.getHeaderLayout() != null) {
                Banner banner = mAdapter.getHeaderLayout().findViewById(R.id.banner);
                if (banner != null) {
                    banner.onStop(this);
                }
            }
        }
    }

    private void initTitle() {
        // The title bar is the status bar height plus 42dp, with top padding equal to the status
        // bar so its content sits below it; for example 72px plus 42dp at density 3 (126px) gives
        // 198px.
        int statusHeight = ScreenUtils.getStatusBarSize(getActivity());
        int height = statusHeight + ScreenUtils.dp2px(requireContext(), 42);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        titleLayout.setLayoutParams(layoutParams);
        titleLayout.setPadding(0, statusHeight, 0, 0);

        btnIconLeft.setOnClickListener(v -> MallSortListActivity.start(requireContext(), null));
        btnIconR1.setOnClickListener(v -> MessageActivity.start(mBaseActivity));

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        mAdapter = new MallHomeAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        // Requests the next page while page is at most pageCount; the answer is appended, and
        // onRequestAfter marks a load that never completed as failed.
        mAdapter.setOnLoadMoreListener(() -> {
            if (page <= pageCount) {
                getData(true, true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, recyclerView);
        // Goods cells 1 to 3 of a shop row open detail for attach items 0 to 2 of that row; the
        // result comes back to onActivityResult.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_shop) {
                ShopHomeActivity.start(mBaseActivity, mAdapter.getData().get(position).getShopId());
            } else if (view.getId() == R.id.ll_goods1) {
                MallGoodsActivity.startForResult(mBaseActivity, this, mAdapter.getData().get(position).getAttach().get(0).getGoodsId());
            } else if (view.getId() == R.id.ll_goods2) {
                MallGoodsActivity.startForResult(mBaseActivity, this,mAdapter.getData().get(position).getAttach().get(1).getGoodsId());
            } else if (view.getId() == R.id.ll_goods3) {
                MallGoodsActivity.startForResult(mBaseActivity, this,mAdapter.getData().get(position).getAttach().get(2).getGoodsId());
            }
        });
        // A dialog appears only when liveStatus is 1 and the live list holds more than one entry;
        // a null list or a single entry leads to no action here.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getData().get(position).getLiveStatus() == 1) {
                if (mAdapter.getData().get(position).getLiveArray() != null
                        && mAdapter.getData().get(position).getLiveArray().size() != 1) {
                    if (mAdapter.getData().get(position).getLiveArray().size() > 1) {
                        new GoodsLivingDialog.Builder()
                                .setItems(mAdapter.getData().get(position).getLiveArray())
                                .setOnLiveClickListener(this)
                                .build()
                                .showDialog(getChildFragmentManager());
                    }
                }
            }
        });
        // Zero finish duration lets the header collapse as soon as checkData calls finishRefresh.
        refreshHeader.setFinishDuration(0);
        // Pull-to-refresh reloads page 1 of the current category without a loader.
        refreshLayout.setOnRefreshListener(refreshLayout -> getData(false, false));
        // First load, with a loader, runs once the list and its listeners are in place.
        getData(true, false);
    }

    /**
     * Builds or refreshes the list header from dataBean, which must already hold a first-page
     * answer.
     */
    private void addHeadView() {
        View headView;
        // Reuses the existing header view when the adapter reports one, so repeated loads refill a
        // single header instead of stacking new ones.
        if (mAdapter.getHeaderLayoutCount() > 0) {
            headView = mAdapter.getHeaderLayout().getChildAt(0);
        } else {
            headView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.adapter_mall_home_head, recyclerView, false);
            mAdapter.addHeaderView(headView);
        }

        /*Banner*/
        Banner banner = headView.findViewById(R.id.banner);
        ScrollIndicatorView indicatorView = headView.findViewById(R.id.scrollIndicatorView);
        List<MallHomeBean.BannerBean> banners = dataBean.getBanner();
        // The banner shows only with at least one entry; otherwise it is GONE and takes no space.
        if (banners != null && banners.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // The lifecycle observer ties banner playback to this fragment's lifecycle.
            banner.addBannerLifecycleObserver(this)
                    .setAdapter(new MallBannerAdapter(banners));
            // The listener reads dataBean when clicked, so it indexes the banner list of the
            // latest answer, with position taken from the banner.
            banner.setOnBannerListener((data, position) -> ActivityTools.jumpBanner(mBaseActivity,
                    dataBean.getBanner().get(position).getAdType(),
                    dataBean.getBanner().get(position).getRedirectUrl(),
                    dataBean.getBanner().get(position).getId(),
                    "4",""));

            int bannerSize = banners.size();
            indicatorView.setupBanner(banner, dataBean.getBanner().size());
            // The indicator is shown only for two or more banners; INVISIBLE keeps its space for a
            // single banner.
            if (bannerSize > 1) {
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                indicatorView.setVisibility(View.INVISIBLE);
            }
        } else {
            banner.setVisibility(View.GONE);
        }
        /*快速点击*/
        RecyclerView rv_menu = headView.findViewById(R.id.rv_menu);
        if (dataBean.getFastClick() == null) {
            rv_menu.setVisibility(View.GONE);
        } else {
            rv_menu.setVisibility(View.VISIBLE);
            MallHomeMenuAdapter homeMenuAdapter;
            // The 5-column grid and its adapter are created on the first fill only; later fills
            // cast the existing adapter and replace its data.
            if (rv_menu.getAdapter() == null) {
                rv_menu.setLayoutManager(new GridLayoutManager(requireContext(), 5));
                homeMenuAdapter = new MallHomeMenuAdapter();
                rv_menu.setAdapter(homeMenuAdapter);
                homeMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
                    MallHomeBean.FastClickBean data = homeMenuAdapter.getData().get(position);
                    ActivityTools.jumpBanner(mBaseActivity, data.getAdType(), data.getRedirectUrl(),
                            data.getAdId(), "4", "");
                });
            } else {
                homeMenuAdapter = (MallHomeMenuAdapter) rv_menu.getAdapter();
            }
            homeMenuAdapter.replaceData(dataBean.getFastClick());
        }

        /*女人专区*/
        List<WomanZoneGoods> goodsList = dataBean.getGoodsList();
        final View llWomanZone = headView.findViewById(R.id.rl_woman_zone);
        // Fills up to three fixed cards in order and makes the rest INVISIBLE so the row keeps its
        // spacing; with two goods, cards 0 and 1 are filled and card 2 is hidden.
        if (goodsList.isEmpty()) {
            llWomanZone.setVisibility(View.GONE);
        } else {
            llWomanZone.setVisibility(View.VISIBLE);

            CardView[] cardGoods = new CardView[3];
            ImageView[] ivGoods = new ImageView[3];
            TextView[] tvGoodsName = new TextView[3];
            TextView[] tvGoodsPrice = new TextView[3];

            cardGoods[0] = llWomanZone.findViewById(R.id.card_woman_zone_goods1);
            ivGoods[0] = llWomanZone.findViewById(R.id.iv_woman_zone_goods1);
            tvGoodsName[0] = llWomanZone.findViewById(R.id.tv_woman_zone_name1);
            tvGoodsPrice[0] = llWomanZone.findViewById(R.id.tv_woman_zone_price1);

            cardGoods[1] = llWomanZone.findViewById(R.id.card_woman_zone_goods2);
            ivGoods[1] = llWomanZone.findViewById(R.id.iv_woman_zone_goods2);
            tvGoodsName[1] = llWomanZone.findViewById(R.id.tv_woman_zone_name2);
            tvGoodsPrice[1] = llWomanZone.findViewById(R.id.tv_woman_zone_price2);

            cardGoods[2] = llWomanZone.findViewById(R.id.card_woman_zone_goods3);
            ivGoods[2] = llWomanZone.findViewById(R.id.iv_woman_zone_goods3);
            tvGoodsName[2] = llWomanZone.findViewById(R.id.tv_woman_zone_name3);
            tvGoodsPrice[2] = llWomanZone.findViewById(R.id.tv_woman_zone_price3);

            int goodsCount = goodsList.size();
            int minLimitCount = Math.min(goodsCount, 3);
            for (int i = 0; i < minLimitCount; i++) {
                // Each iteration captures its own goods item, so each card opens detail for the
                // goods it shows.
                final WomanZoneGoods goods = goodsList.get(i);
                cardGoods[i].setVisibility(View.VISIBLE);
                cardGoods[i].setOnClickListener(v -> {
                    //商品详情
                    MallGoodsActivity.startForResult(mBaseActivity, this, goods.getIntGoodsId());
                });
                ImageViewExtKt.load(ivGoods[i], goods.getImage(), R.drawable.default_img80);
                tvGoodsName[i].setText(goods.getName());

                // The yen sign is drawn at 0.67 of the text size; a price of 12.50 becomes
                // "¥12.50" with only the sign smaller.
                SpannableString spannableString = new SpannableString("¥" + goods.getPrice());
                spannableString.setSpan(new RelativeSizeSpan(0.67f),
                        0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvGoodsPrice[i].setText(spannableString);
            }

            for (int i = minLimitCount; i < 3; i++) {
                //隐藏多余的控件
                cardGoods[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Adds the empty view once; checkData calls it after every list request, and the early return
     * keeps later calls from replacing it.
     */
    void initEmpty() {
        if (mAdapter.getEmptyViewCount() > 0) return;
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, recyclerView, false);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText("没有发现任何店铺\n要不要去其他的项目看看呢~");
        ImageView iv = view.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.empty_mall_home);
        mAdapter.setEmptyView(view);
    }

    private void changeView() {
        // A count of 150 shows "99", 5 shows "5", and 0 or less hides the badge.
        if (cart_goods_num > 0) {
            if (cart_goods_num > 99) {
                textMsg.setText("99");
            } else {
                textMsg.setText(String.valueOf(cart_goods_num));
            }
            textMsg.setVisibility(View.VISIBLE);
        } else {
            textMsg.setVisibility(View.GONE);
        }
    }

    /**
     * isShowLoading picks loader(this) over tag(this) for the request; isLoadMore keeps the
     * current page and appends results instead of replacing the list and header.
     */
    private void getData(boolean isShowLoading, boolean isLoadMore) {
        // Every non-load-more call restarts from page 1, whatever page had been reached.
        if (!isLoadMore) {
            page = 1;
        }
        HttpManagerBuilder builder = HttpManager.builder();
        if (isShowLoading) {
            builder.loader(this);
        } else {
            builder.tag(this);
        }
        builder.url("/hb_counter.api.php")
                .dataDeviceKeyParam("act", "index")
                .dataDeviceKeyParam("page", String.valueOf(page))
                .dataDeviceKeyParam("category_id", categoryId)
                .onSuccess(response -> {
                    // Parsed into a local so the stored first-page answer, read by header and tab
                    // callbacks, stays in place.
                    if (isLoadMore) {
                        MallHomeBean dataBean = HttpManager.getGson().fromJson(response.getString("data"), MallHomeBean.class);
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(dataBean.getShop().getData());
                    } else {
                        // A first-page answer replaces dataBean, builds the tabs if needed, then
                        // fills or clears the header before the list data is replaced.
                        dataBean = HttpManager.getGson().fromJson(response.getString("data"), MallHomeBean.class);
                        changeCateLayout();
                        if ("0".equals(categoryId)) {
                            addHeadView();
                        } else {
                            mAdapter.getHeaderLayout().removeAllViews(); //切换其他分类移除广告
                        }
                        mAdapter.setNewData(dataBean.getShop().getData());
                    }
                    // pageCount comes from a first-page answer alone: a load-more keeps it, as the
                    // dataBean field may hold a merged refresh counted in its larger page size.
                    page++;
                    if (!isLoadMore) {
                        pageCount = dataBean.getShop().getPageInfo().getPageCount();
                    }
                })
                .onRequestAfter(onRoot -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if (isLoadMore && mAdapter.isLoading()) {
                        mAdapter.loadMoreFail();
                    }
                    checkData();
                }).post();
    }

    //获取消息数量
    void getDataCartNum() {
        // Without a stored uid no request is made and the badge keeps its last state.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
            return;
        }
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "msg_list_count")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    // Reads the count from data.count and updates the badge at once.
                    JSONObject object = response.getJSONObject("data");
                    cart_goods_num = object.getInt("count");
                    changeView();
                })
                .post();
    }

    /**
     * Runs after each list request, so the refresh header closes and the empty view is ensured
     * whether the answer parsed or not.
     */
    void checkData() {
        refreshLayout.finishRefresh();
        initEmpty();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge when returning to this screen, but only while the fragment is marked
        // as showing.
        if (mThisPageIsShowing) {
            getDataCartNum();
        }
    }

    @OnClick(R.id.btn_search)
    void OnSearchClicked() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        SearchActivity.start(mBaseActivity);
    }

    /**
     * Builds the category tab strip from dataBean once; it returns without change when there is no
     * answer, no category list, or a strip already built.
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


        commonNavigator = new CommonNavigator(requireContext());
        // Scrolls the strip so the selected tab sits near a quarter of its width.
        commonNavigator.setScrollPivotX(0.25f);
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();
        fragmentContainerHelper.attachMagicIndicator(magicIndicator);
        // The helper animates the indicator between tabs over 500 ms.
        fragmentContainerHelper.setDuration(500);

        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read from dataBean on each call, so it follows whichever answer is
                // stored at that moment.
                return dataBean.getCategory().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.item_tab4, null);
                TextView textView = view.findViewById(R.id.title_text);
                textView.setText(dataBean.getCategory().get(position).getName());
                titleView.setContentView(view);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab is 15sp bold dark grey; onDeselected sets 13sp normal
                        // lighter grey.
                        textView.setTextColor(0xff404040);
                        textView.setTextSize(15);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(0xff616161);
                        textView.setTextSize(13);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                // A tab click moves the indicator, switches categoryId, and reloads page 1 of that
                // category with a loader.
                titleView.setOnClickListener(v -> {
                    fragmentContainerHelper.handlePageSelected(position, true);
                    categoryId = dataBean.getCategory().get(position).getId();
                    getData(true, false);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 17dp by 3dp line with 2dp rounded corners instead of
                // one sized to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 17));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#FF4F44"));
                return indicator;
            }

        };
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result from goods detail triggers the refresh of the pages already
        // loaded.
        if (requestCode == MallGoodsActivity.REQUEST_CODE_MALL && resultCode == Activity.RESULT_CANCELED) {
            getRefreshData();
        }
    }

    /**
     * Refetches pages 1 to page - 1 as one page of size pageSize times (page - 1); with a page
     * size of 10 and page at 4, page_size is 30, and it falls back to "10" without page info.
     */
    private void getRefreshData() {
        String reqSize = "10";
        if (dataBean != null && dataBean.getShop() != null && dataBean.getShop().getPageInfo() != null) {
            reqSize = String.valueOf(dataBean.getShop().getPageInfo().getPageSize() * (page - 1));
        }
        HttpManagerBuilder builder = HttpManager.builder();
        // Tag only, so this refresh runs without a loader.
        builder.tag(this);
        builder.url("/hb_counter.api.php")
                .dataDeviceKeyParam("act", "index")
                .dataDeviceKeyParam("page", "1")
                .dataDeviceKeyParam("page_size", reqSize)
                .dataDeviceKeyParam("category_id", categoryId)
                .onSuccess(response -> {
                    // The merged answer replaces dataBean and goes through the same tabs, header
                    // and list steps as a first-page load.
                    dataBean = HttpManager.getGson().fromJson(response.getString("data"), MallHomeBean.class);
                    changeCateLayout();
                    if ("0".equals(categoryId)) {
                        addHeadView();
                    } else {
                        mAdapter.getHeaderLayout().removeAllViews(); //切换其他分类移除广告
                    }
                    mAdapter.setNewData(dataBean.getShop().getData());
                    // The answer holds pages 1 to page - 1 again: page is still the next one to
                    // load, and pageCount, counted in the usual page size, stays.
                })
                .onRequestAfter(onRoot -> checkData()).post();
    }

    @Override
    public void onLiveClick(String url) {

    }

}
