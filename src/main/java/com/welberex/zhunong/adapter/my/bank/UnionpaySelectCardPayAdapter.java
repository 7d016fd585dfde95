/*
 * Lists cards from NewMsgListBean.DataBean for choosing how to pay, one item_select_card_pay row
 * each. convert builds a label of bank, type and, where available, the last four characters of the
 * shown number in brackets. Tapping the row sends that label, the card id and the mobile to the
 * listener stored through OnSelectListener(...).
 */
package com.welberex.zhunong.adapter.my.bank;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.bank.NewMsgListBean;

import java.util.List;

public class UnionpaySelectCardPayAdapter extends BaseQuickAdapter<NewMsgListBean.DataBean, BaseViewHolder> {

    private OnSelectListener onSelectListener;

    public void OnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener{
        void onSelectActClick(String cartType,String id,String mobile);
    }

    public UnionpaySelectCardPayAdapter(List<NewMsgListBean.DataBean> data) {
        super(R.layout.item_select_card_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMsgListBean.DataBean item) {

        String account_number_show = item.getAccount_number_show();
        String fourNumberStr;
        // A tail is taken only from a non-empty number of length four or more. For example,
        // "6222****8888" gives "8888", while "88" leaves the label as bank plus type.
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

        // The first callback argument is whatever text the TextView holds when tapped, which is
        // the label set just above.
        helper.getView(R.id.item_select).setOnClickListener(view ->
                onSelectListener.onSelectActClick(nameTv.getText().toString(),item.getCard_id(),item.getMobile())
        );
    }
}
