/*
 * Binds diamond transaction rows: title and time, a signed amount, and an icon. The divider line
 * is hidden on the first row.
 */
package com.welberex.zhunong.adapter.my;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.wallet.DiamondRecord;

public class MyDiamondAdapter extends BaseQuickAdapter<DiamondRecord, BaseViewHolder> {

    public MyDiamondAdapter() {
        super(R.layout.item_diamond_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiamondRecord item) {
        ImageView iv = helper.getView(R.id.iv);

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getCTime());

        // Type 2 is shown in green with a plus sign and the fixed recharge icon. Every other type
        // is red with a minus sign and the record's head image loaded through Glide. Both the
        // amount and the unit are recolored on every bind, so recycled rows always match their
        // item.
        if (item.getType() == 2) {
            helper.setTextColor(R.id.tv_money, 0xFF51C647);
            helper.setTextColor(R.id.tv_unit, 0xFF51C647);
            helper.setText(R.id.tv_money, "+" + item.getDiamondNum());
            iv.setImageResource(R.drawable.record_icon_recharge);
        } else {
            helper.setTextColor(R.id.tv_money, 0xFFFF4556);
            helper.setTextColor(R.id.tv_unit, 0xFFFF4556);
            helper.setText(R.id.tv_money, "-" + item.getDiamondNum());
            Glide.with(iv.getContext())
                    .load(item.getHeadImage())
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80)
                    .into(iv);
        }

        // setVisible with false makes the line invisible but keeps its space, so the row height
        // stays the same.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }
}
