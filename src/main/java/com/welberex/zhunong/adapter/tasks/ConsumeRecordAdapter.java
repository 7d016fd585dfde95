/*
 * Fills consumption-record rows with a picture loaded from the fixed host, an installment label, a
 * description, the payment time, a yen-prefixed total and a status word chosen from the item's
 * pay_status code.
 */
package com.welberex.zhunong.adapter.tasks;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.tasks.HelperOrderBean;

import java.util.List;

public class ConsumeRecordAdapter extends BaseQuickAdapter<HelperOrderBean.DataBean.ListBean, BaseViewHolder> {

    public ConsumeRecordAdapter(List<HelperOrderBean.DataBean.ListBean> data) {
        super(R.layout.item_consume_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelperOrderBean.DataBean.ListBean item) {
        Glide.with(mContext)
                .load("https://api.shop.example" + item.getPic())
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80)
                .into((ImageView) helper.getView(R.id.pic));
        // Builds the installment label from num and month, so num 2 and month 12 give "[2/12期]".
        helper.setText(R.id.num, "[" + item.getNum() + "/" + item.getMonth() + "期]");
        helper.setText(R.id.title, item.getText());
        helper.setText(R.id.time, item.getPay_time());
        helper.setText(R.id.price, "¥" + item.getTotal_price());
        // The second setGone argument is the visibility flag. Only types "1" and "3" keep the
        // installment label shown; every other type removes it from the layout.
        if (TextUtils.equals("3", item.getType()) || TextUtils.equals("1", item.getType())) {
            helper.setGone(R.id.num, true);
        } else {
            helper.setGone(R.id.num, false);
        }
        // Codes "0", "1" and "2" each map to a fixed status word; any other code sets nothing
        // here.
        switch (item.getPay_status()) {
            case "0":
                helper.setText(R.id.price_type, "逾期");
                break;
            case "1":
                helper.setText(R.id.price_type, "已支付");
                break;
            case "2":
                helper.setText(R.id.price_type, "未支付");
                break;
            default:
                break;
        }
    }
}
