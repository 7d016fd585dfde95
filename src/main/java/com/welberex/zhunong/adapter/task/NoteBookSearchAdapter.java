/*
 * Binds NoteBookItem search results with the same layout and button states as the grouped contact
 * list, but without grouping. Every row except the last gets a divider, and button taps go to the
 * adapter's child-click listener.
 */
package com.welberex.zhunong.adapter.task;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.task.NoteBookItem;

public class NoteBookSearchAdapter extends BaseQuickAdapter<NoteBookItem, BaseViewHolder> {


    public NoteBookSearchAdapter() {
        super(R.layout.item_notebook);
    }


    @Override
    protected void convert(BaseViewHolder holder, NoteBookItem item) {
        holder.setText(R.id.tv_title, item.getName());
        // States 1 and 2 both read as invited, with a grey, transparent button; any other value
        // shows the red invite button.
        if (item.getInvited() == 1 || item.getInvited() == 2) {// 已邀请
            holder.setText(R.id.btn, "已邀请");
            holder.setTextColor(R.id.btn, 0xFF999999);
            holder.setBackgroundColor(R.id.btn, 0x00FFFFFF);
        } else {
            holder.setText(R.id.btn, "邀请");
            holder.setTextColor(R.id.btn, 0xFFFF4556);
            holder.setBackgroundRes(R.id.btn, R.drawable.btn_red);
        }

        // The divider shows on every row but the last, whatever the items' index values.
        if (holder.getLayoutPosition() < mData.size() - 1) {
            holder.setVisible(R.id.line, true);
        } else {
            holder.setVisible(R.id.line, false);
        }
        holder.addOnClickListener(R.id.btn);
    }
}
