/*
 * Supplies the shop home tabs as fragments for a ViewPager, each created with the same shop id.
 * The length of the title-id array sets the page count, and the POSITION constants map pages 1 to
 * 3 to their fragments; position 0 and any unmatched position give the home fragment.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the visible page reaches the resumed state.
 */
package com.welberex.zhunong.adapter.shop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welberex.zhunong.ui.shop.ShopHomeEndorseFragment;
import com.welberex.zhunong.ui.shop.ShopHomeFragment;
import com.welberex.zhunong.ui.shop.ShopHomeGoodsFragment;
import com.welberex.zhunong.ui.shop.ShopHomeNewFragment;
import com.welberex.zhunong.utils.Utils;

public class ShopHomePagerAdapter extends FragmentPagerAdapter {

    public static final int POSITION_HOME = 0;
    public static final int POSITION_GOODS = 1;
    public static final int POSITION_NEW = 2;
    public static final int POSITION_ENDORSE = 3;

    /**
     * Title resource ids, one per page, in the order given by the POSITION constants.
     */
    private int[] mTitles;
    private String mShopId;

    public ShopHomePagerAdapter(@NonNull FragmentManager fm, int[] titles, String shopId) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTitles = titles;
        mShopId = shopId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case ShopHomePagerAdapter.POSITION_GOODS:
                fragment = ShopHomeGoodsFragment.newInstance(mShopId);
                break;
            case ShopHomePagerAdapter.POSITION_NEW:
                fragment = ShopHomeNewFragment.newInstance(mShopId);
                break;
            case ShopHomePagerAdapter.POSITION_ENDORSE:
                fragment = ShopHomeEndorseFragment.newInstance(mShopId);
                break;
            // Any position outside 1 to 3 falls through to the home fragment.
            case POSITION_HOME:
            default:
                fragment = ShopHomeFragment.newInstance(mShopId);
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be below mTitles.length; the id at that index is turned into the tab
        // label.
        return Utils.getString(mTitles[position]);
    }
}
