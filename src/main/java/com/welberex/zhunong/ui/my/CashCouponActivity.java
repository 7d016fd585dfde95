/*
 * Shows cash coupons as two swipeable pages under a tab strip. A ViewPager holds the pages from
 * CashCouponPagerAdapter. A MagicIndicator with a CommonNavigator draws one title for each mTitles
 * entry, plus a sliding underline. The pages report their counts through onDataLoaded, which
 * appends the counts to both titles and redraws the navigator. mTitles is shared by the navigator
 * adapter and that callback, and tapping title i selects page i.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.CashCouponPagerAdapter;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CashCouponActivity extends BaseTitleActivity implements BaseCashCouponFragment.OnDataLoadedListener {
    public static void start(Context context) {
        Intent starter = new Intent(context, CashCouponActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_coupon;
    }

    /**
     * Base labels for the unused tab and the history tab; onDataLoaded rewrites index 0 and index
     * 1 in place.
     */
    private String[] mTitles = {"未使用", "使用记录"};
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;

    private CommonNavigatorAdapter mAdapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("现金券");

        CashCouponPagerAdapter adapter = new CashCouponPagerAdapter(getSupportFragmentManager());
        // A limit of 2 keeps both neighbouring pages alive, so with two tabs neither page is
        // destroyed when the user switches.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(CashCouponActivity.this);

                TextView textView = new TextView(CashCouponActivity.this);
                textView.setText(mTitles[index]);
                textView.setTextSize(14);
                textView.setGravity(Gravity.CENTER);
                // Each title gets an equal share of the screen width, e.g. 1080 px over two titles
                // gives 540 px each, at a height of 42 dp converted to px.
                int width = ScreenUtils.getScreenWidth() / mTitles.length;
                int height = ScreenUtils.dp2px(CashCouponActivity.this, 42);
                commonPagerTitleView.setContentView(textView, new FrameLayout.LayoutParams(width, height));

                // Tapping a title moves the pager to the page with the same index.
                commonPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Text colour is the only selection cue; the scroll-progress callbacks
                        // below are empty, so the colour switches at once instead of blending.
                        textView.setTextColor(Color.parseColor("#FF4F44"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#333333"));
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
                LinePagerIndicator indicator = new LinePagerIndicator(CashCouponActivity.this);
                indicator.setColors(Color.parseColor("#FF4F44"));
                // MODE_EXACTLY draws the underline at the fixed 18 dp width set below, not at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ScreenUtils.dp2px(CashCouponActivity.this, 18));
                indicator.setLineHeight(ScreenUtils.dp2px(CashCouponActivity.this, 2));
                indicator.setRoundRadius(ScreenUtils.dp2px(CashCouponActivity.this, 1));
                return indicator;
            }
        };
        commonNavigator.setAdapter(mAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Ties page swipes and selection to the indicator so the underline and title colours
        // follow the pager.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void onDataLoaded(String noUsed, String hadUsed) {
        // Labels are rebuilt from fixed base text on every call, so counts are replaced rather
        // than appended again, e.g. noUsed "3" gives 未使用(3).
        mTitles[0] = "未使用" + "(" + noUsed + ")";
        mTitles[1] = "使用记录" + "(" + hadUsed + ")";
        // Makes the navigator call getTitleView again so the new labels show; mAdapter is assigned
        // in initViews, so this callback depends on running after it.
        mAdapter.notifyDataSetChanged();
    }
}
