/*
 * Binds order messages to list rows: status title, goods name, time, order number, buyer, an
 * unread dot and a picture. The middle lines depend on the order type: codes 1, 2 and 6 show the
 * amount and item count with the third line hidden, while codes 3, 4 and 5 show the refund amount
 * and reason.
 */
package com.welberex.zhunong.adapter.my.message;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.MsgBean;

public class MsgOrderAdapter extends BaseQuickAdapter<MsgBean.ListBean, BaseViewHolder> {


    public MsgOrderAdapter() {
        super(R.layout.item_msg_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.ListBean item) {
        helper.setText(R.id.text_status, item.getTitle());
        helper.setText(R.id.text_title, item.getGoodsName());
        helper.setText(R.id.text_time, item.getAddTime());
        helper.setText(R.id.text_no, "订单编号：" + item.getOrderNo());
        // A noRead of 0 hides the red dot; any other value shows it.
        if (item.getNoRead() == 0) {//已读
            helper.setGone(R.id.img_red, false);
        } else {//未读
            helper.setGone(R.id.img_red, true);
        }

        helper.setText(R.id.text_content1, "买家：" + item.getSName());
        // Other type values match no case, so text_content2 and text_content3 keep whatever the
        // reused row showed last.
        switch (item.getTypeS()) {
            case 1:
            case 6:
            case 2:
                helper.setText(R.id.text_content2, "金额：" + item.getTotalPrice() + "　件数：" + item.getNum());
                helper.setGone(R.id.text_content3, false);
                break;
            case 3:
            case 4:
            case 5:
                helper.setText(R.id.text_content2, "退款金额：" + item.getRefundPrice() + "元");
                helper.setText(R.id.text_content3, "退款原因：" + item.getReason());
                helper.setGone(R.id.text_content3, true);
                break;
        }

        ImageView imageView = helper.getView(R.id.img_pic);
        Glide.with(mContext).load(item.getPic())
                .placeholder(R.drawable.default_img80)
                .centerCrop()
                .into(imageView);
    }
}
