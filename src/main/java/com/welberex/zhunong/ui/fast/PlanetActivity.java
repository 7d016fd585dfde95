/*
 * Hosts two full-screen pages, a PlanetFragment and a CarClanFragment, in a ViewPager2, with two
 * tab TextViews as the only way to switch between them. Each tab click recolors both tabs, swaps
 * their top icons between the plain and "_s" drawables, and moves the pager to page 0 or 1. The
 * back key and setPlanetDestroy both call setDestroy on the planet fragment. onAttachFragment
 * keeps that reference pointing at the PlanetFragment that was actually attached.
 */
package com.welberex.zhunong.ui.fast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseActivity;

import java.util.ArrayList;

public class PlanetActivity extends BaseActivity {


    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.mViewPager)
    ViewPager2 mViewPager;
    /**
     * These instances are created with the activity. planetFragment can later be replaced in
     * onAttachFragment, while mFragments keeps the instances that were added first.
     */
    private PlanetFragment planetFragment = new PlanetFragment();
    private CarClanFragment carClanFragment = new CarClanFragment();
    /**
     * The order is fixed: position 0 holds the planet page and position 1 the car page, matching
     * the indexes passed to setCurrentItem.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, PlanetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_planet;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
        getView();
    }

    private void getView() {
        // Sets the starting state to match page 0: tab 1 uses the selected color 0xFF505082 and
        // the "_s" icon, and tab 2 uses 0xFF7B7B85 and its plain icon.
        tvTab1.setTextColor(0xFF505082);
        tvTab2.setTextColor(0xFF7B7B85);
        tvTab1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.nav_xingqiu_s, 0, 0);
        tvTab2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.nav_icon_car, 0, 0);
        mFragments.add(planetFragment);
        mFragments.add(carClanFragment);
        // The adapter returns the existing fragment objects from mFragments instead of creating
        // new ones. getItemCount is therefore 2.
        mViewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragments.size();
            }
        });
        // Swiping is turned off, so only onViewClicked changes the page. This keeps the tab colors
        // and icons in step with the visible page.
        mViewPager.setUserInputEnabled(false);
    }

    /**
     * Any PlanetFragment attached to this activity replaces the stored reference, so setDestroy
     * reaches the attached instance.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof PlanetFragment) {
            planetFragment = (PlanetFragment) fragment;
        }
    }

    /**
     * While planetFragment is set, the back key is passed to setDestroy instead of the default
     * handling, which would close the activity.
     */
    @Override
    public void onBackPressed() {
        if (planetFragment != null) {
            planetFragment.setDestroy();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2})
    public void onViewClicked(View view) {
        // Each case sets both tabs, so the result is the same no matter which tab was selected
        // before. Clicking the current tab again only resets its styling.
        switch (view.getId()) {
            case R.id.tv_tab_1:
                tvTab1.setTextColor(0xFF505082);
                tvTab2.setTextColor(0xFF7B7B85);
                tvTab1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.nav_xingqiu_s, 0, 0);
                tvTab2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.nav_icon_car, 0, 0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_tab_2:
                tvTab1.setTextColor(0xFF7B7B85);
                tvTab2.setTextColor(0xFF505082);
                tvTab1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.nav_xingqiu, 0, 0);
                tvTab2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.nav_icon_car_s, 0, 0);
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Public entry point for outside callers to trigger the same setDestroy call the back key
     * makes.
     */
    public void setPlanetDestroy(){
        planetFragment.setDestroy();
    }
}
