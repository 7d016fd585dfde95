/*
 * Supplies the three coupon tabs, building a CouponItemFragment from each position 0 to 2. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the tab on screen reaches the resumed state.
 */
package com.welberex.zhunong.adapter.my;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welberex.zhunong.ui.my.CouponItemFragment;

/**
 * description：我的优惠券
 */
public class CouponPagerAdapter extends FragmentPagerAdapter {

    public CouponPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return CouponItemFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
