/*
 * Binds red-packet balance records in the same row shape as the diamond list, with three display
 * cases keyed on type.
 */
package com.welberex.zhunong.adapter.my;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.wallet.RedPackgeRecord;

public class MyRedPackgeAdapter extends BaseQuickAdapter<RedPackgeRecord, BaseViewHolder> {

    public MyRedPackgeAdapter() {
        super(R.layout.item_redpackge_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPackgeRecord item) {
        ImageView iv = helper.getView(R.id.iv);

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getCTime());

        // Type 2 is red with a minus sign and the cash-out icon, and type 3 is green with a plus
        // sign and the income icon. Any other type is also green with a plus sign but shows the
        // record's head image from Glide, with default_img80 as placeholder and on error. Only
        // tv_money is recolored here.
        if (item.getType() == 2) {
            helper.setTextColor(R.id.tv_money, 0xFFFF4556);
            helper.setText(R.id.tv_money, "-" + item.getPrice());
            iv.setImageResource(R.drawable.bill_icon_cash_out);
        } else if (item.getType() == 3) {
            helper.setTextColor(R.id.tv_money, 0xFF51C647);
            helper.setText(R.id.tv_money, "+" + item.getPrice());
            iv.setImageResource(R.drawable.bill_icon_in);
        } else {
            helper.setTextColor(R.id.tv_money, 0xFF51C647);
            helper.setText(R.id.tv_money, "+" + item.getPrice());
            Glide.with(iv.getContext())
                    .load(item.getHeadImage())
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80)
                    .into(iv);
        }

        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }
}
