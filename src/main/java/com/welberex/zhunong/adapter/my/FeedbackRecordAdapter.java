/*
 * Binds one feedback ticket row: code, question, order id, detail and time as text, a replied or
 * pending label, and a tap target on tv_look.
 */
package com.welberex.zhunong.adapter.my;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.FeedbackRecordItem;

public class FeedbackRecordAdapter extends BaseQuickAdapter<FeedbackRecordItem, BaseViewHolder> {

    public FeedbackRecordAdapter() {
        super(R.layout.item_feedback_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordItem item) {
        helper.setText(R.id.tv_code, "工单：" + item.getCode());
        helper.setText(R.id.tv_question, item.getQuestion());
        helper.setText(R.id.tv_order, item.getOrderId());
        helper.setText(R.id.tv_detail, item.getQuestionDetail());
        helper.setText(R.id.tv_time, item.getTime());

        TextView tv = helper.getView(R.id.tv_state);
        // Only state "2" counts as replied and selects the label. Every other value shows pending.
        // A null state throws, because equals is called on it.
        boolean reply = item.getState().equals("2");
        tv.setSelected(reply);
        tv.setText(reply ? "已回复" : "待回复");

        helper.addOnClickListener(R.id.tv_look);
    }

}
