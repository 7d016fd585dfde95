/*
 * Shows the rows of the stored-value agreement table, each with the money, time and refund texts
 * of the list passed in at construction.
 */
package com.welberex.zhunong.adapter.fast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.fast.StoredValueAgreementBean;

import java.util.List;

/**
 * 储值协议
 **/

public class StoredValueAgreementAdapter extends BaseQuickAdapter<StoredValueAgreementBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data; no other code in this class changes it.
     */
    public StoredValueAgreementAdapter(List<StoredValueAgreementBean> data) {
        super(R.layout.item_stored_value_agreement, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StoredValueAgreementBean item) {
        baseViewHolder.setText(R.id.money_tv, item.getMoney());
        baseViewHolder.setText(R.id.time_tv, item.getTime());
        baseViewHolder.setText(R.id.refund_tv, item.getRefund());
    }
}
