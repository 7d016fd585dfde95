/*
 * Binds NoteBookItem contacts, each with an invite button and a group divider. The button's text
 * and style come from the invited state. The divider depends on the next item in mData, so
 * dividers appear only between neighbouring items with equal index values. Button taps go to the
 * adapter's child-click listener.
 */
package com.welberex.zhunong.adapter.task;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.task.NoteBookItem;

/**
 * 添加邀请列表
 */
@SuppressLint("SetTextI18n")
public class NoteBookAdapter extends BaseQuickAdapter<NoteBookItem, BaseViewHolder> {


    public NoteBookAdapter() {
        super(R.layout.item_notebook);
    }


    @Override
    protected void convert(BaseViewHolder holder, NoteBookItem item) {
        holder.setText(R.id.tv_title, item.getName());
        // Both 1 and 2 count as already invited; any other value, including 0, shows the red
        // invite button.
        if (item.getInvited() == 1 || item.getInvited() == 2) {// 已邀请
            holder.setText(R.id.btn, "已邀请");
            holder.setTextColor(R.id.btn, 0xFF999999);
            // A transparent background replaces the red drawable that a recycled view may still
            // carry.
            holder.setBackgroundColor(R.id.btn, 0x00FFFFFF);
        } else {//邀请
            holder.setText(R.id.btn, "邀请");
            holder.setTextColor(R.id.btn, 0xFFFF4556);
            holder.setBackgroundRes(R.id.btn, R.drawable.btn_red);
        }
        //        布局复用
        if (holder.getLayoutPosition() < mData.size() - 1) {// 下一项与当前同组时显示分隔线
            // Example: with index values A, A, B, the first row shows a divider and the second and
            // third do not.
            if (item.getIndex().equals(mData.get(holder.getLayoutPosition() + 1).getIndex())) {
                holder.setVisible(R.id.line, true);
            } else {
                holder.setVisible(R.id.line, false);
            }
        } else {
            holder.setVisible(R.id.line, false);
        }
        // BaseQuickAdapter routes taps on this view to its OnItemChildClickListener.
        holder.addOnClickListener(R.id.btn);
    }
}
