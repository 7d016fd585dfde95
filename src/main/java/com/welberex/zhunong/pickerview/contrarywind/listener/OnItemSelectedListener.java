package com.welberex.zhunong.pickerview.contrarywind.listener;

/**
 * The simple listener interface called when wheel items were scrolled
 */
public interface OnItemSelectedListener {

    /**
     * Callback method to be invoked when current item changed
     *
     * @param index the item index
     */
    void onItemSelected(int index);
}
