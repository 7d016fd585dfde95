/*
 * Shows date-grouped delivery messages as one flat list, with title, content, order number, date,
 * an unread dot and a picture on each row. Each group's date is copied onto its items before they
 * join the list; addDataFromBean appends to the list, while replaceDataFromBean replaces
 * everything.
 */
package com.welberex.zhunong.adapter.my.message;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.MsgDeliverBean;
import com.welberex.zhunong.bean.my.message.MsgDeliverItem;

import java.util.ArrayList;
import java.util.List;

public class MsgDeliverAdapter extends BaseQuickAdapter<MsgDeliverItem, BaseViewHolder> {


    public MsgDeliverAdapter() {
        super(R.layout.item_msg_deliver);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgDeliverItem item) {
        helper.setText(R.id.text_status, item.getTitle());
        helper.setText(R.id.text_title, item.getContent());
        helper.setText(R.id.text_no, item.getOrderNo());
        // This date comes from the item's group, stamped on by initMsgDeliverBean.
        helper.setText(R.id.text_time, item.getCurDate());
        // setGone shows the view when passed true and hides it otherwise, so only items with a
        // non-zero noRead get the red dot.
        if (item.getNoRead() == 0) {//已读
            helper.setGone(R.id.img_red, false);
        } else {//未读
            helper.setGone(R.id.img_red, true);
        }
        ImageView imageView = helper.getView(R.id.img_pic);
        Glide.with(mContext).load(item.getPic())
                .placeholder(R.drawable.default_img80)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Two groups of 1 and 4 items become 5 rows, appended in one call in the order received.
     */
    public void addDataFromBean(List<MsgDeliverBean> data) {
        List<MsgDeliverItem> newData = new ArrayList<>();
        for (MsgDeliverBean bean : data){
            initMsgDeliverBean(bean);
            newData.addAll(bean.getData());
        }
        addData(newData);
    }

    private void initMsgDeliverBean(MsgDeliverBean bean) {
        for (int i = 0; i < bean.getData().size(); i++) {
            bean.getData().get(i).setCurDate(bean.getCurDate());
        }
    }

    public void replaceDataFromBean(List<MsgDeliverBean> data) {
        List<MsgDeliverItem> newData = new ArrayList<>();
        for (MsgDeliverBean bean : data){
            initMsgDeliverBean(bean);
            newData.addAll(bean.getData());
        }
        replaceData(newData);
    }
}
