/*
 * Lets the user pick goods for a live stream, with one tab of goods for each category. The
 * selected goods set, the selected shop id, the all-goods flag and the explanation text come in as
 * intent extras, which initData reads. initViews sets up the title bar and the settle bar, then
 * requests the categories. When that request succeeds, one StreamTabGoodsFragments is built per
 * category and put into the ViewPager and the tab strip. Selection changes arrive as
 * GoodsSelectEvent over EventBus and update the shared set, the shop id and the settle count.
 */
package com.welberex.zhunong.ui.streamers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.hb.Cate;
import com.welberex.zhunong.bean.hb.CateClassBean;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.bean.streamer.GoodsSelectEvent;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.streamer.StreamSearchActivity;
import com.welberex.zhunong.view.StreamSelectGoodsSettleView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class StreamSelectGoodsActivitys extends BaseTitleActivity {

    /**
     * Settle bar at the bottom; it shows how many goods are in mGoodsSet and has the select-all
     * button.
     */
    @BindView(R.id.view_settle)
    StreamSelectGoodsSettleView mSettleView;
    /**
     * {@link Goods2}
     */
    private HashSet<Goods2> mGoodsSet;

    /**
     * 选中商品店铺的id
     */
    private String mSelectShopId;

    /**
     * 是否全部商品可选
     */
    private boolean mIsAllGoods;

    /**
     * 实际同款的说明
     */
    private String mRelevanceExplain;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Stays null until the category request succeeds, so a select-all click made before then does
     * nothing.
     */
    private FragmentStatePagerAdapter adapter;
    /**
     * Categories in tab order; index i matches tab i, cateNames[i] and fragment i in the pager
     * list.
     */
    List<Cate> info = new ArrayList<>();

    /**
     * The extra keys here must match the ones initData reads; the set travels as a Serializable
     * HashSet.
     */
    public static void start(@NonNull Context context, @NonNull HashSet<Goods2> goodsSet, @Nullable String selectShopId, boolean isAllGoods, @NonNull String relevanceExplain) {
        Intent starter = new Intent(context, StreamSelectGoodsActivitys.class);
        starter.putExtra("key_goods_set", goodsSet);
        starter.putExtra("key_select_shop_id", selectShopId);
        starter.putExtra("key_all_goods", isAllGoods);
        starter.putExtra("key_relevance_explain", relevanceExplain);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stream_select_goodss;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    protected void initData(@NonNull Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        // Unchecked cast; it holds because start puts a HashSet under this key.
        mGoodsSet = (HashSet<Goods2>) extras.getSerializable("key_goods_set");
        mSelectShopId = extras.getString("key_select_shop_id");
        mIsAllGoods = extras.getBoolean("key_all_goods");
        mRelevanceExplain = extras.getString("key_relevance_explain");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText(R.string.stream_select_goods_title);
        mLine.setVisibility(View.GONE);
        // Copies the tab strip's elevation onto the title bar, with the divider line hidden above.
        mTitleView.setElevation(tabLayout.getElevation());

        mIvTitleRight.setVisibility(View.VISIBLE);
        // The search icon gets 9dp padding on every side and a 5dp end margin.
        final int padding = getResources().getDimensionPixelSize(R.dimen.dp_9);
        mIvTitleRight.setPaddingRelative(padding, padding, padding, padding);
        mIvTitleRight.setImageResource(R.drawable.stream_title_search_img);
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) mIvTitleRight.getLayoutParams();
        rightParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.dp_5));
        mIvTitleRight.setLayoutParams(rightParams);

        mSettleView.setCount(mGoodsSet);
        mSettleView.setOnSelectAllClickListener(v -> {
            if (adapter == null) {
                return;
            }
            // The cast holds because every page in the list is made by newMyBuyInstances; getItem
            // returns the existing instance for the page on screen, not a new one.
            final StreamTabGoodsFragments goodsFragment = (StreamTabGoodsFragments) adapter.getItem(viewPager.getCurrentItem());
            goodsFragment.onSelectAll();
        });
        mSettleView.setSelectAllState(true);

        // Called last because its success callback uses viewPager, tabLayout and the fields read
        // in initData.
        getCateClassification();
    }

    @Override
    protected void onRightClick() {
        // Passes the current selection state on, so the search screen starts from the same set and
        // shop.
        StreamSearchActivity.start(this, mGoodsSet, mSelectShopId, mIsAllGoods, mRelevanceExplain);
    }

    private void getCateClassification() {
        // Asks for the first page of categories with a page size of 10; only this page becomes
        // tabs.
        HttpManager.builder()
                .loader(this)
                .url("/hb_index.api.php")
                .dataDeviceKeyParam("act", "get_cates")
                .dataDeviceKeyParam("page", "1")
                .dataDeviceKeyParam("page_size", "10")
                .onSuccess(response -> {
                    CateClassBean bean = GsonUtils.fromJson(response.toString(), CateClassBean.class);
                    info.clear();
                    info.addAll(bean.getData().getCate());
                    int length = info.size();
                    // One name per category, indexed the same as info, for the tab titles.
                    String[] cateNames = new String[length];

                    for (int i = 0; i < info.size(); i++) {
                        cateNames[i] = info.get(i).getName();
                    }
                    List<Fragment> list = new ArrayList<>();
                    for (int j = 0; j < length; j++) {
                        if (j == 0) {
                            // tag starts as the first category's id and is updated in onTabSelect.
                            tag = info.get(j).getId();
                        }
                        list.add(StreamTabGoodsFragments.newMyBuyInstances(mGoodsSet, mSelectShopId, mIsAllGoods, mRelevanceExplain, info.get(j).getId(), true));
                    }
                    // Returns the prebuilt fragments from list.
                    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only the visible page to the
                    // resumed state.
                    adapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                        @Override
                        public Fragment getItem(int position) {
                            return list.get(position);
                        }

                        @Override
                        public int getCount() {
                            return list.size();
                        }

                    };
                    viewPager.setAdapter(adapter);
                    // A limit equal to the category count keeps every page alive; for example, 6
                    // categories give a limit of 6. Switching tabs then keeps each list that was
                    // already loaded.
                    viewPager.setOffscreenPageLimit(info.size());
                    tabLayout.setViewPager(viewPager, cateNames);
                    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {
                            // Jumps to the page without a smooth scroll, and tag follows the
                            // chosen category.
                            viewPager.setCurrentItem(position, false);
                            tag = info.get(position).getId();
                        }

                        @Override
                        public void onTabReselect(int position) {

                        }
                    });

                }).post();
    }

    /**
     * Id of the category on the current tab.
     */
    String tag;

    /**
     * On select, the shop id is taken from the first goods in the event, so the list must not be
     * empty. On deselect, the shop id is reset to "" once the set is empty. Example: the set is
     * {A, B} and the event deselects [A, B], so the set becomes empty and mSelectShopId becomes
     * "".
     */
    @Subscribe
    public void onSelectGoodsChange(@NonNull GoodsSelectEvent event) {
        final List<Goods2> goodsList = event.getGoodsList();
        if (event.isSelect()) {
            mSelectShopId = goodsList.get(0).getShopId();
            mGoodsSet.addAll(goodsList);
        } else {
            mGoodsSet.removeAll(goodsList);
            if (mGoodsSet.isEmpty()) {
                mSelectShopId = "";
            }
        }

        // Refreshes the settle count after both branches.
        mSettleView.setCount(mGoodsSet);
    }
}
