package com.welberex.zhunong.utils.decoration;

/**
 * Sticky header events of StickyItemDecoration.
 */
public interface OnStickyChangeListener {
    /**
     * The header is shown, pushed up by offset pixels (0 or negative) by the next head row.
     */
    void onScrollable(int offset);

    /**
     * No head row is above the list's top, so the header should hide.
     */
    void onInVisible();
}
