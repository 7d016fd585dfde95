/*
 * Hosts a three-tab list of followed goods, users and shops. A MagicIndicator tab strip sits above
 * fl_container, where one fragment per tab is added on its first visit and afterwards only shown
 * or hidden. A tab click moves the indicator through a FragmentContainerHelper and calls
 * changeFragment, which records the visible tab in mCurrentPosition. Counts reach the tabs through
 * setIndicatorItemCount and the increase and decrease methods. FollowGoodsFragment calls these
 * after its first page load and after an unfollow. Each of them rewrites the tab titles in mTitles
 * and asks the navigator to rebuild its title views.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.Utils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FollowActivity extends BaseTitleActivity {

    /**
     * Tab positions. They index mTitles and mCount, and getTagByPosition and getFragmentByPosition
     * map them to fragments.
     */
    static final int POSITION_GOODS = 0;
    static final int POSITION_USER = 1;
    static final int POSITION_SHOP = 2;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    private CommonNavigator mCommonNavigator;

    /**
     * Tab labels, replaced by "label(count)" text once counts arrive. The array length sets both
     * the number of tabs and each tab's width.
     */
    private String[] mTitles = new String[]{
            "商品",
            "用户",
            "店铺"
    };
    /**
     * Per-tab counts, so a single tab can be adjusted by one without a reload. They stay at Java's
     * default zeros until setIndicatorItemCount runs.
     */
    private int[] mCount = new int[mTitles.length];
    /**
     * Index of the fragment now shown. changeFragment compares against it to ignore a reselect and
     * to find the fragment to hide.
     */
    private int mCurrentPosition;

    public static void start(Context context) {
        Intent intent = new Intent(context, FollowActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText(R.string.follow_title);
        //隐藏line
        mLine.setVisibility(View.GONE);
        //初始化指示器
        initMagicIndicator();
        int elevation = Utils.getDimensionPixelSize(R.dimen.dp_2);
        mTitleView.setElevation(elevation);
        mMagicIndicator.setElevation(elevation);

        // Goods is the first tab shown. The tag lookup reuses a goods fragment the FragmentManager
        // already holds, for example after the activity is recreated, instead of adding a second
        // copy.
        mCurrentPosition = POSITION_GOODS;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment goodsFragment = fragmentManager.findFragmentByTag(FollowGoodsFragment.TAG);
        if (goodsFragment == null) {
            transaction.add(R.id.fl_container,
                    FollowGoodsFragment.newInstance(),
                    FollowGoodsFragment.TAG);
        } else {
            transaction.show(goodsFragment);
        }
        // Any restored user or shop fragment is hidden, so that only goods is visible, matching
        // mCurrentPosition.
        hideIfPresent(fragmentManager, transaction, FollowUserFragment.TAG);
        hideIfPresent(fragmentManager, transaction, FollowShopFragment.TAG);
        // commitAllowingStateLoss lets the commit run even after the state has been saved; the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideIfPresent(FragmentManager fragmentManager, FragmentTransaction transaction, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    private void initMagicIndicator() {
        // The helper moves the indicator and updates the selected and deselected title states
        // whenever a tab click calls handlePageSelected.
        final FragmentContainerHelper helper = new FragmentContainerHelper(mMagicIndicator);
        mCommonNavigator = new CommonNavigator(this);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Title views are built fresh for each index whenever the navigator rebuilds. This
                // is how notifyDataSetChanged picks up the new mTitles text.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(FollowActivity.this);

                final TextView textView = new TextView(FollowActivity.this);
                textView.setText(mTitles[index]);
                // getDimension already returns pixels, so the unit is PX to avoid scaling the size
                // a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.sp_13));
                // Every title starts bold. The change listener below sets normal weight on
                // deselect and bold again on select.
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Utils.getColor(R.color.shop_home_tab_select_text_color));
                // Each title takes an equal share of the screen width; for example, 1080 px / 3 =
                // 360 px. Integer division drops any remainder.
                int width = ScreenUtils.getScreenWidth() / mTitles.length;
                commonPagerTitleView.setContentView(textView,
                        new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT));

                // index is captured for each title, so a click selects exactly that tab: the
                // helper updates the indicator, and changeFragment swaps the visible fragment.
                commonPagerTitleView.setOnClickListener(view -> {
                    helper.handlePageSelected(index);
                    changeFragment(index);
                });

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTypeface(Typeface.DEFAULT);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(FollowActivity.this);
                indicator.setColors(Utils.getColor(R.color.shop_home_tab_indicator_color));
                //设置指示器样式
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置指示器宽度
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.dp_17));
                //设置指示器高度
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.dp_4));
                //设置指示器圆角
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.dp_2));
                return indicator;
            }
        };
        mCommonNavigator.setAdapter(adapter);
        mMagicIndicator.setNavigator(mCommonNavigator);
    }

    private void changeFragment(int position) {
        // Reselecting the shown tab returns early. Otherwise the transaction would show and then
        // hide the same fragment, leaving the container blank.
        if (position == mCurrentPosition) return;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //获取点击的fragment
        String tag = getTagByPosition(position);
        // A fragment is created only on its tab's first visit. Later visits show the existing
        // instance, so its loaded list persists while hidden.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            transaction.add(R.id.fl_container,
                    getFragmentByPosition(position),
                    tag);
        } else {
            transaction.show(fragment);
        }
        //隐藏显示Fragment
        Fragment currentFragment = fragmentManager.findFragmentByTag(getTagByPosition(mCurrentPosition));
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.commitAllowingStateLoss();
        mCurrentPosition = position;
    }

    /**
     * Every position other than user or shop, including out-of-range values, maps to goods.
     * getFragmentByPosition follows the same rule, so tag and instance always match.
     */
    private String getTagByPosition(int position) {
        if (position == POSITION_USER) {
            return FollowUserFragment.TAG;
        } else if (position == POSITION_SHOP) {
            return FollowShopFragment.TAG;
        }else {
            return FollowGoodsFragment.TAG;
        }
    }

    private Fragment getFragmentByPosition(int position) {
        if (position == POSITION_USER) {
            return FollowUserFragment.newInstance();
        } else if (position == POSITION_SHOP) {
            return FollowShopFragment.newInstance();
        }
        return FollowGoodsFragment.newInstance();
    }

    /**
     * Sets all three counts at once and rebuilds every title, for example 120 goods becomes
     * "商品(99+)". mCommonNavigator must already exist, so initMagicIndicator has to have run first.
     */
    void setIndicatorItemCount(int goodsCount, int userCount, int shopCount) {
        mCount[POSITION_GOODS] = goodsCount;
        mCount[POSITION_USER] = userCount;
        mCount[POSITION_SHOP] = shopCount;
        mTitles[POSITION_GOODS] = "商品(" + getCount(goodsCount) + ")";
        mTitles[POSITION_USER] = "用户(" + getCount(userCount) + ")";
        mTitles[POSITION_SHOP] = "店铺(" + getCount(shopCount) + ")";
        mCommonNavigator.notifyDataSetChanged();
    }

    void decreaseGoodsCount(){
        // Adjusts only the goods count by one and rebuilds that title from the stored value. The
        // other tabs keep their counts.
        mCount[POSITION_GOODS] --;
        mTitles[POSITION_GOODS] = "商品(" + getCount(mCount[POSITION_GOODS]) + ")";
        mCommonNavigator.notifyDataSetChanged();
    }

    void decreaseUserCount(){
        mCount[POSITION_USER] --;
        mTitles[POSITION_USER] = "用户(" + getCount(mCount[POSITION_USER]) + ")";
        mCommonNavigator.notifyDataSetChanged();
    }

    void increaseUserCount(){
        mCount[POSITION_USER] ++;
        mTitles[POSITION_USER] = "用户(" + getCount(mCount[POSITION_USER]) + ")";
        mCommonNavigator.notifyDataSetChanged();
    }

    void decreaseShopCount(){
        mCount[POSITION_SHOP] --;
        mTitles[POSITION_SHOP] = "店铺(" + getCount(mCount[POSITION_SHOP]) + ")";
        mCommonNavigator.notifyDataSetChanged();
    }

    private String getCount(int count) {
        // Counts above 99 are capped for display, so 100 shows "99+" while 99 shows "99". The
        // stored count stays exact.
        return count > 99 ? "99+" : String.valueOf(count);
    }
}
