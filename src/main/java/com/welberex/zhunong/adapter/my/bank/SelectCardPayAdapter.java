/*
 * Lists the bank cards offered for payment, one item_select_card_pay row each, and reports the
 * chosen one. convert builds a label from the bank name, the card type and the last four
 * characters of the shown account number. A tap on the row passes that label, the card id and the
 * mobile to the listener stored through OnSelectListener(...).
 */
package com.welberex.zhunong.adapter.my.bank;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.pay.PaySwitchBean;

import java.util.List;

public class SelectCardPayAdapter extends BaseQuickAdapter<PaySwitchBean.DataBean.BankBean.BanklistBean, BaseViewHolder> {

    private OnSelectListener onSelectListener;

    public void OnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener{
        void onSelectActClick(String cartType,String id,String mobile);
    }

    public SelectCardPayAdapter(List<PaySwitchBean.DataBean.BankBean.BanklistBean> data) {
        super(R.layout.item_select_card_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaySwitchBean.DataBean.BankBean.BanklistBean item) {

        String account_number_show = item.getAccount_number_show();
        String fourNumberStr;
        // The tail is used only when the number has at least four characters. For example, with
        // bank "X" and type "Y", "****1234" gives "XY(1234)", while "12", null or empty gives
        // "XY".
        if (!TextUtils.isEmpty(account_number_show) && account_number_show.length()>=4){
            fourNumberStr = account_number_show.substring(account_number_show.length() - 4);
        }else {
            fourNumberStr = "";
        }
        TextView nameTv = helper.getView(R.id.name_bank_tv);
        if (TextUtils.isEmpty(fourNumberStr)){
            nameTv.setText(item.getBank()+item.getType());
        }else {
            nameTv.setText(item.getBank()+item.getType()+"("+fourNumberStr+")");
        }
        // The label is read from the TextView at tap time and passed as the first argument,
        // cartType.
        helper.getView(R.id.item_select).setOnClickListener(view ->
                onSelectListener.onSelectActClick(nameTv.getText().toString(),item.getCard_id(),item.getMobile())
        );
    }
}
