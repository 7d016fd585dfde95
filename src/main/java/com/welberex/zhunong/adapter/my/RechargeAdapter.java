/*
 * Shows recharge options as name and price cells, with the cell at the selected position
 * highlighted.
 */
package com.welberex.zhunong.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.BillItem;

public class RechargeAdapter extends BaseQuickAdapter<BillItem, BaseViewHolder> {
    /**
     * Starts at 0, so the first option is highlighted before any choice is made. convert compares
     * it with each row's layout position.
     */
    private int selectedPosition = 0;

    public RechargeAdapter() {
        super(R.layout.item_recharge);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillItem item) {
        helper.setText(R.id.tv_diamond, item.getName());
        helper.setText(R.id.tv_money, item.getPrice());

        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.ll_root, R.drawable.item_recharge_select);
        } else {
            helper.setBackgroundRes(R.id.ll_root, R.drawable.transparent_bg);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full rebind is needed so the previously highlighted row gets the transparent
        // background again.
        notifyDataSetChanged();
    }
}
