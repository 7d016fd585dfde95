/*
 * Binds a withdrawal record list that mixes date header rows with record rows. Type 0 maps to the
 * header layout and type 1 to the record layout, but convert picks its branch from isTop, so an
 * item's type and its isTop flag must agree. Record rows get a bolded destination, a negative
 * amount, a coloured status and a divider chosen by comparing end dates with the next item.
 */
package com.welberex.zhunong.adapter.task;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.task.RecordItem;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.view.TextDrawable;

/**
 * 明细界面适配器
 */
public class RecordAdapter extends BaseMultiItemQuickAdapter<RecordItem, BaseViewHolder> {

    public RecordAdapter() {
        // BaseQuickAdapter starts with an empty list when given null data.
        super(null);
        addItemType(0, R.layout.item_brokerage_title);
        addItemType(1, R.layout.item_record);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, RecordItem item) {
        if (item.isTop()) {
            // Header rows show only the end date, in the typeface from TypefaceUtil.
            holder.setTypeface(R.id.tv_date, TypefaceUtil.getTypeface());
            holder.setText(R.id.tv_date, item.getEndDate());
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getWithdrawWay());
            // Bold starts right after the three-character "提现至": "提现至微信" bolds indices 3..5.
            if (item.getWithdrawWay().contains("提现至")) {
                //第一个参数是StyleSpan实例，第二个参数是起始位置(包括)，第三个参数是终止位置(不包括)
                builder.setSpan(new StyleSpan(Typeface.BOLD), item.getWithdrawWay().indexOf("提现至") + 3, item.getWithdrawWay().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.setText(R.id.tv_title, builder);
            holder.setText(R.id.tv_date, item.getTime());
            // A minus sign is put in front of the amount text as given.
            holder.setText(R.id.tv_money, "-" + item.getAccountPrice());
            TextDrawable tv = holder.getView(R.id.tv_status);
            tv.setText(item.getStatusText());
            // Status 1 is orange with the waiting icon, 2 is green with the done icon, and any
            // other value is red with the failure icon.
            if (item.getStatus() == 1) {// 待审核
                tv.setTextColor(0xFFFFAC00);
                tv.setDrawableStart(R.drawable.cash_out_waite);
            } else if (item.getStatus() == 2) {// 已完成
                tv.setTextColor(0xFF51C647);
                tv.setDrawableStart(R.drawable.cash_out_ok);
            } else {// 失败
                tv.setTextColor(0xFFFF4556);
                tv.setDrawableStart(R.drawable.cash_out_faile);
            }

            // If the next item has the same end date, the thin line shows inside the group. If the
            // end date differs, line2 marks the group boundary. The last row gets neither. Header
            // rows carry an end date too, so the record just before a header is compared with that
            // header's date.
            if (holder.getLayoutPosition() < mData.size() - 1) {
                if (item.getEndDate().equals(mData.get(holder.getLayoutPosition() + 1).getEndDate())) {
                    holder.setVisible(R.id.line, true);
                    holder.setGone(R.id.line2, false);
                } else {
                    holder.setVisible(R.id.line, false);
                    holder.setGone(R.id.line2, true);
                }
            } else {
                holder.setVisible(R.id.line, false);
                holder.setGone(R.id.line2, false);
            }
            // Taps on the status view go to the adapter's child-click listener.
            holder.addOnClickListener(R.id.tv_status);
        }
    }
}
