/*
 * Supplies the two cash-coupon tabs to a ViewPager: page 0 is the current-coupon fragment and any
 * other position is the used-coupon fragment.
 */
package com.welberex.zhunong.adapter.my;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welberex.zhunong.ui.my.CashCouponCurrentFragment;
import com.welberex.zhunong.ui.my.CashCouponUsedFragment;

public class CashCouponPagerAdapter extends FragmentPagerAdapter {

    public CashCouponPagerAdapter(FragmentManager fm) {
        // With this behaviour only the visible page's fragment is resumed, while the off-screen
        // one stops at started.
        super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        if (position==0){
            return CashCouponCurrentFragment.newInstance();
        }else {
            return CashCouponUsedFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
