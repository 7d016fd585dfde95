/*
 * A flat form of BrokerageRecordAdapter's record rows, without title rows or image, showing the
 * end time and the commission formatted by TextViewTools.getMoneyString.
 */
package com.welberex.zhunong.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.BrokerageItem;
import com.welberex.zhunong.utils.TextViewTools;

public class BrokerageRecordAdapter2 extends BaseQuickAdapter<BrokerageItem, BaseViewHolder> {

    public BrokerageRecordAdapter2() {
        super(R.layout.item_brokerage);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerageItem item) {
        helper.setText(R.id.tv_date, item.getLiveEndTime());
        helper.setText(R.id.tv_money, TextViewTools.getMoneyString(item.getCommission()));
        // Divider rule: a next row with the same end date shows line, a different date shows
        // line2, and the last row shows neither. The layout position doubles as the mData index.
        if (helper.getLayoutPosition()<mData.size()-1){
            if (item.getEndDate().equals(mData.get(helper.getLayoutPosition()+1).getEndDate())){
                helper.setVisible(R.id.line, true);
                helper.setGone(R.id.line2, false);
            }else {
                helper.setVisible(R.id.line, false);
                helper.setGone(R.id.line2, true);
            }
        }else {
            helper.setVisible(R.id.line, false);
            helper.setGone(R.id.line2, false);
        }
    }
}
