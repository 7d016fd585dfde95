/*
 * Lists cash-out records with BaseQuickAdapter, one adapter_cashout row each, starting with no
 * data.
 */
package com.welberex.zhunong.adapter.my.bank;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.bank.CashOutBean;

public class CashOutAdapter extends BaseQuickAdapter<CashOutBean, BaseViewHolder> {
    public CashOutAdapter() {
        super(R.layout.adapter_cashout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashOutBean item) {
        // Each row shows the bank name, the amount from getPrice and the verify time as text.
        helper.setText(R.id.text_bank, item.getBankName());
        helper.setText(R.id.text_money, item.getPrice());
        helper.setText(R.id.text_date, item.getVerifyTime());
    }
}
