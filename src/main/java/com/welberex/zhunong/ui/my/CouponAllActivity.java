/*
 * Shows the user's coupons in three tabs: a ViewPager gets its pages from CouponPagerAdapter, and
 * a TabLayout is linked to it.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.CouponPagerAdapter;
import com.welberex.zhunong.ui.base.BaseTitleActivity;

/**
 * 我的优惠券：可使用、已使用、已过期三页
 */
public class CouponAllActivity extends BaseTitleActivity {

    /**
     * Tab labels in page order. The adapter must provide at least this many pages, since getTabAt
     * returns null past the last tab.
     */
    private static final String[] TITLES = {"可使用", "已使用", "已过期"};

    public static void start(Context context) {
        Intent intent = new Intent(context, CouponAllActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_all;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("我的优惠券");
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Labels are set after setupWithViewPager, because that call rebuilds the tabs from the
        // adapter and would replace text set earlier.
        for (int i = 0; i < TITLES.length; i++) {
            tabLayout.getTabAt(i).setText(TITLES[i]);
        }
    }
}
