/*
 * Shows cash-out options as a single-select list, marking the chosen row through the item view's
 * selected state. A tap moves the selection and refreshes only the old and new rows with a
 * payload, and getSelect reads the chosen option's num.
 */
package com.welberex.zhunong.adapter.my;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.CashOutItem;

import java.util.List;

public class CashOutAdapter extends BaseQuickAdapter<CashOutItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * A data index, not a layout position; it starts at 0, so the first option is preselected.
     */
    private int mSelectPosition = 0;

    public CashOutAdapter() {
        super(R.layout.item_cash_out);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashOutItem item) {
        helper.setText(R.id.tv_num, item.getNum());
        helper.setText(R.id.tv_amount, item.getAmount());
        setSelect(helper);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, CashOutItem item, List<Object> payloads) {
        setSelect(helper);
    }

    private void setSelect(BaseViewHolder helper) {
        boolean isSelect = helper.getLayoutPosition() - getHeaderLayoutCount() == mSelectPosition;
        helper.itemView.setSelected(isSelect);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int oldSelect = mSelectPosition;
        if (position==oldSelect){
            return;
        }
        mSelectPosition = position;
        // A non-empty payload makes the library call convertPayloads, so only the selected state
        // is refreshed. For example, moving from 0 to 2 rebinds rows 0 and 2, each offset by the
        // header count.
        notifyItemChanged(oldSelect+getHeaderLayoutCount(),new Bundle());
        notifyItemChanged(mSelectPosition+getHeaderLayoutCount(),new Bundle());
    }

    public String getSelect(){
        // Guards against an index past the data, e.g. an empty list, by returning an empty string.
        if (mSelectPosition<mData.size()){
            return mData.get(mSelectPosition).getNum();
        }else {
            return "";
        }
    }
}
