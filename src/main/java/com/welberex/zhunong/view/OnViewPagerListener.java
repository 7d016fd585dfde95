package com.welberex.zhunong.view;

/**
 * Page events of PagerLayoutManager.
 */
public interface OnViewPagerListener {
    /**
     * A page left the screen; isNext is true when the list moved forward.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * A page settled on screen; isBottom is true for the last page.
     */
    void onPageSelected(int position, boolean isBottom);
}
