/*
 * Binds DiamondRecord rows: the diamond count followed by 阳光, the pay time, the price and a
 * payment icon. The divider line is hidden on the row at layout position 0.
 */
package com.welberex.zhunong.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.DiamondRecord;

/**
 * description：阳光记录
 */
public class DiamondRecordAdapter extends BaseQuickAdapter<DiamondRecord, BaseViewHolder> {


    public DiamondRecordAdapter() {
        super(R.layout.item_diamond_recharge_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiamondRecord item) {
        helper.setText(R.id.tv_title, item.getDiamondNum() + "阳光");
        helper.setText(R.id.tv_date, item.getPayTime());
        helper.setText(R.id.tv_money, item.getPrice());
        // Pay type 1 shows the WeChat icon and 2 shows Alipay. Any other value, including 0 or an
        // unknown code, falls through to the Apple icon.
        if (item.getPayType() == 1){
            helper.setImageResource(R.id.iv,R.drawable.record_wechat);
        }else if (item.getPayType() == 2){
            helper.setImageResource(R.id.iv,R.drawable.record_alipay);
        }else {
            helper.setImageResource(R.id.iv,R.drawable.record_apple);
        }

        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }

}
