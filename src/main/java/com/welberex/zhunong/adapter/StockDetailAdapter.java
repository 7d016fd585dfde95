package com.welberex.zhunong.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.StockDetailBean;

/**
 * One row per stock change of the chosen month: what it was for, when, and the signed amount.
 */
public class StockDetailAdapter extends BaseQuickAdapter<StockDetailBean.DataBean.ListBean, BaseViewHolder> {

    public StockDetailAdapter() {
        super(R.layout.item_sales_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockDetailBean.DataBean.ListBean item) {
        helper.getView(R.id.line).setVisibility(helper.getLayoutPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);
        helper.getView(R.id.iv).setVisibility(View.GONE);
        helper.setText(R.id.tv_goods_title, item.getRemark());
        helper.setText(R.id.tv_date, item.getAdd_time());
        String num = item.getNum() == null ? "" : item.getNum();
        // A negative change is shown as given in dark grey; a positive one gets a plus in green.
        if (num.contains("-")) {
            helper.setTextColor(R.id.tv_money, 0xFF333333);
            helper.setText(R.id.tv_money, num);
        } else {
            helper.setTextColor(R.id.tv_money, 0xFF51C647);
            helper.setText(R.id.tv_money, "+" + num);
        }
    }
}
