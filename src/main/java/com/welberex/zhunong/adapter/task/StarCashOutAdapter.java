/*
 * Binds withdrawal amount options as a single-choice list. selectedPosition holds the chosen
 * layout position, with -1 for none. setSelectedPosition stores it and redraws all rows so the old
 * choice loses its highlight. The selected style overrides the status-based style.
 */
package com.welberex.zhunong.adapter.task;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.task.TaskCashOutItem;

public class StarCashOutAdapter extends BaseQuickAdapter<TaskCashOutItem, BaseViewHolder> {


    private int selectedPosition = -1; // 默认为-1

    public StarCashOutAdapter() {
        super(R.layout.item_task_cash_out);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskCashOutItem item) {
        SpannableString txtPrice = new SpannableString(item.getPrice());
        // The check finds "元" anywhere but styles only the last character. For "10元" the final "元"
        // is bolded and shrunk to 0.62 size.
        if (item.getPrice().contains("元")) {
            // 第一个参数是StyleSpan实例，第二个参数是起始位置(包括)，第三个参数是终止位置(不包括)
            txtPrice.setSpan(new StyleSpan(Typeface.BOLD), item.getPrice().length() - 1, item.getPrice().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 第一个参数是字号倍数，第二个参数是起始位置，第三个参数是终止位置
            txtPrice.setSpan(new RelativeSizeSpan(0.62f), item.getPrice().length() - 1, item.getPrice().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.setText(R.id.tv_money, txtPrice);
        holder.setText(R.id.tv_star_number, item.getStarfish());
        // 布局复用
        if (item.getNum() == 0) { // 无限提现
            holder.setGone(R.id.tv_number, false);
            holder.setVisible(R.id.iv_status, true);
        } else {
            holder.setText(R.id.tv_number, item.getNumText());
            holder.setGone(R.id.tv_number, true);
            holder.setVisible(R.id.iv_status, false);
        }
        // 选中
        if (holder.getLayoutPosition() == selectedPosition) {
            holder.setAlpha(R.id.item_root, 1);
            holder.setBackgroundRes(R.id.item_root, R.drawable.task_cash_out_item_bg);
        } else {
            // Unselected rows with status 1 stay fully opaque on a translucent gray background;
            // all others drop to 0.6 on a plain gray background.
            if (item.getStatus() == 1) { // 可以提现
                holder.setAlpha(R.id.item_root, 1);
                holder.setBackgroundRes(R.id.item_root, R.drawable.task_cash_out_item_bg_gray_alpha);
            } else {
                holder.setAlpha(R.id.item_root, (float) 0.6);
                holder.setBackgroundRes(R.id.item_root, R.drawable.task_cash_out_item_bg_gray);
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws every row, since both the old and the new selection change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
