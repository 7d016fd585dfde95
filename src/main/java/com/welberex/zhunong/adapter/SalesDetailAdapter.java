/*
 * Binds each sales-detail entry to one row of the item_sales_detail layout, showing its image,
 * bold remark, date, signed amount and optional phone. Rows are recycled, so each visibility and
 * colour is set on both branches, and the divider is hidden only on the final row.
 */
package com.welberex.zhunong.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.SalesDetailBean;
import com.welberex.zhunong.utils.TypefaceUtil;

/**
 * 销售额明细
 */
public class SalesDetailAdapter extends BaseQuickAdapter<SalesDetailBean.DataBean.ListBean, BaseViewHolder> {
    public SalesDetailAdapter() {
        super(R.layout.item_sales_detail);
    }

    @Override
    protected void convert(final BaseViewHolder holder, SalesDetailBean.DataBean.ListBean data) {

        // Compares the row position with the last index of mData; with 5 entries only position 4
        // hides the divider, and the else branch restores it on a reused row.
        if (holder.getLayoutPosition() == mData.size() - 1) {//最后一条
            holder.getView(R.id.line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.line).setVisibility(View.VISIBLE);
        }
        // The same default drawable is shown while loading and when the image fails to load.
        Glide.with(mContext).load(data.getImage()).placeholder(R.drawable.default_img80).error(R.drawable.default_img80).into((ImageView) holder.getView(R.id.iv));

        holder.setTypeface(R.id.tv_name, TypefaceUtil.getBoldTypeface());
        holder.setText(R.id.tv_name, data.getRemark());
        holder.setText(R.id.tv_date, data.getAdd_time());
        // Amounts that already hold a minus sign are shown unchanged in dark grey; any other
        // amount gets a "+" prefix in green, so "12.50" becomes "+12.50".
        if (data.getNum().contains("-")) {
            holder.setTextColor(R.id.tv_money, 0xff333333);
            holder.setText(R.id.tv_money, data.getNum());
        } else {
            holder.setTextColor(R.id.tv_money, 0xff51c647);
            holder.setText(R.id.tv_money, "+" + data.getNum());
        }
        // TextUtils.isEmpty treats null and "" the same, and GONE lets the row collapse the phone
        // line.
        if (!TextUtils.isEmpty(data.getPhone())) {
            holder.setText(R.id.tv_mob, data.getPhone());
            holder.getView(R.id.tv_mob).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_mob).setVisibility(View.GONE);
        }


    }
}
