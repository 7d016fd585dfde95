/*
 * Flattens date-grouped activity messages into one list of rows, each showing its date, title,
 * content and picture. Before a group's items are added, the group's date is copied onto each of
 * them so that convert can show it on every row; addDataFromBean appends to the list and
 * replaceDataFromBean swaps the whole list.
 */
package com.welberex.zhunong.adapter.my.message;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.MsgActBean;
import com.welberex.zhunong.bean.my.message.MsgActItem;

import java.util.ArrayList;
import java.util.List;

public class MsgActAdapter extends BaseQuickAdapter<MsgActItem, BaseViewHolder> {


    public MsgActAdapter() {
        super(R.layout.item_msg_act);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgActItem item) {
        helper.setText(R.id.text_time, item.getCurDate());
        helper.setText(R.id.text_status, item.getTitle());
        helper.setText(R.id.text_title, item.getContent());
        ImageView imageView = helper.getView(R.id.img_pic);
        Glide.with(mContext).load(item.getPic())
                .placeholder(R.drawable.default_img165)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Order is kept: groups of 2 and 3 items yield 5 rows, added in one addData call.
     */
    public void addDataFromBean(List<MsgActBean> data) {
        List<MsgActItem> newData = new ArrayList<>();
        for (MsgActBean bean : data){
            initMsgDeliverBean(bean);
            newData.addAll(bean.getData());
        }
        addData(newData);
    }

    /**
     * Writes into the group's own item objects, so passing the same beans again only stamps the
     * same date on them once more.
     */
    private void initMsgDeliverBean(MsgActBean bean) {
        for (int i = 0; i < bean.getData().size(); i++) {
            bean.getData().get(i).setCurDate(bean.getCurDate());
        }
    }

    public void replaceDataFromBean(List<MsgActBean> data) {
        List<MsgActItem> newData = new ArrayList<>();
        for (MsgActBean bean : data){
            initMsgDeliverBean(bean);
            newData.addAll(bean.getData());
        }
        replaceData(newData);
    }
}
