/*
 * Serves a fixed list of fragments as ViewPager2 pages, tied to a parent fragment's lifecycle.
 */
package com.welberex.zhunong.adapter.hblive;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages made of the given fragments, hosted by a parent fragment.
 */
public class HblivePagerAdapters extends FragmentStateAdapter {
    private final List<Fragment> mFragments;

    public HblivePagerAdapters(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        // The list is kept, not copied, so its size and order decide the pages.
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's instance for that position rather than building a new one.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
