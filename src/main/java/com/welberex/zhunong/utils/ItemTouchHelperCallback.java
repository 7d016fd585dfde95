/*
 * ItemTouchHelper callback that reorders items of a StreamAddGoodsAdapter list by drag while
 * keeping items at or before a fixed position in place. getMovementFlags allows four drag
 * directions in a grid and only vertical drags otherwise, with swiping off. onMove shifts the
 * adapter's data and reports the move. Long-press drag is off, so a drag starts only through an
 * explicit ItemTouchHelper.startDrag call.
 */
package com.welberex.zhunong.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.adapter.streamer.StreamAddGoodsAdapter;

import java.util.Collections;

/**
 * 描述：拖拽回调
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * 适配器
     */
    private StreamAddGoodsAdapter mAdapter;
    /**
     * 固定位置
     */
    private int mFixedPosition;

    /**
     * 构造方法
     *
     * @param adapter       适配器
     * @param fixedPosition 固定位置
     */
    public ItemTouchHelperCallback(StreamAddGoodsAdapter adapter, int fixedPosition) {
        this.mAdapter = adapter;
        this.mFixedPosition = fixedPosition;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags;
        /**
         * 统一判断布局
         */
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 拖拽的方向
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            // 0 标识不允许滑动
            swipeFlags = 0;
        } else {
            // 拖拽的方向
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // 0 标识不允许滑动
            swipeFlags = 0;
        }
        // A swipe flag of 0 turns swiping off, so onSwiped is never triggered.
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 拖拽时数据交换
     *
     * @param recyclerView
     * @param viewHolder   拖动的ViewHolder
     * @param target       目标ViewHolder
     * @return 是否已移动
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();//拖拽item的位置
        int toPosition = target.getAdapterPosition();//目标item的位置
        //固定在开头的比较
        if (fromPosition <= mFixedPosition || toPosition <= mFixedPosition) {
            return false;
        }
        // Swapping one step at a time keeps the items in between in order. Moving 1 to 4 swaps
        // (1,2), (2,3) and (3,4), so the dragged item lands at 4 and the old items 2 to 4 each
        // shift up by one.
        if (fromPosition < toPosition) {
            //交换数据，并更新adapter
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mAdapter.getData(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mAdapter.getData(), i, i - 1);
            }
        }
        // The data is reordered before the notification, so rebound rows match the new order.
        mAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * 长按拖拽时是否开启拖拽操作
     *
     * @return 不开启
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // Returning false stops a long press from starting a drag.
        return false;
    }

    /**
     * 滑动数据
     *
     * @param viewHolder
     * @param direction
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

}
