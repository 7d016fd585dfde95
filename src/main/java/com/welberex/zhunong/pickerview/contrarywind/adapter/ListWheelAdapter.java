/*
 * Serves wheel items from a list held by reference: a null list counts as empty and an index
 * outside it gives null rather than an exception.
 */
package com.welberex.zhunong.pickerview.contrarywind.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel items from a list.
 */
public class ListWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> mItems;

    public ListWheelAdapter(List<T> items) {
        mItems = items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getItemsCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return mItems.indexOf(o);
    }
}
