/*
 * Binds shareholder dividend rows: index, shareholder amount, share proportion, payout and
 * creation time, each written straight from the item.
 */
package com.welberex.zhunong.adapter.tasks;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.tasks.ShareholderBonusBean;

import java.util.List;

public class StockDividendAdapter extends BaseQuickAdapter<ShareholderBonusBean.DataBean.ListBean, BaseViewHolder> {
    public StockDividendAdapter(List<ShareholderBonusBean.DataBean.ListBean> data) {
        super(R.layout.item_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareholderBonusBean.DataBean.ListBean item) {
        helper.setText(R.id.item_id, item.getIndex_num());
        helper.setText(R.id.shareholder_money_tv, item.getShareholder_money());
        // The proportion gets a percent sign appended, so "12.5" becomes "12.5%".
        helper.setText(R.id.proportion_tv, item.getProportion() + "%");
        helper.setText(R.id.get_code_tv, item.getPrice());
        helper.setText(R.id.create_time_tv, item.getCreate_time());


    }
}
