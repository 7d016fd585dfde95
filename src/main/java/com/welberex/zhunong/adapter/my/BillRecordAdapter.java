/*
 * Binds wallet RechargeRecord rows into item_bill_record, choosing the icon, colour and signed
 * amount by record type, and hides the divider on the first row.
 */
package com.welberex.zhunong.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.wallet.RechargeRecord;

public class BillRecordAdapter extends BaseQuickAdapter<RechargeRecord, BaseViewHolder> {

    public BillRecordAdapter() {
        super(R.layout.item_bill_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecord item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_date, item.getCTime());
        // Type 2 is shown as money out, in red with the price and a minus sign. Any other type is
        // shown in green with shellNum and a plus sign, e.g. shellNum 30 shows "+30".
        if (item.getType()==2){
            helper.setImageResource(R.id.iv,R.drawable.bill_icon_cash_out);
            helper.setTextColor(R.id.tv_money,0xffff4556);
            helper.setText(R.id.tv_money,"-"+item.getPrice());
        }else {
            helper.setImageResource(R.id.iv,R.drawable.bill_icon_in);
            helper.setTextColor(R.id.tv_money,0xff51c647);
            helper.setText(R.id.tv_money,"+"+item.getShellNum());
        }
        if (helper.getLayoutPosition()==0){
            helper.setVisible(R.id.line,false);
        }else {
            helper.setVisible(R.id.line,true);
        }
    }
}
