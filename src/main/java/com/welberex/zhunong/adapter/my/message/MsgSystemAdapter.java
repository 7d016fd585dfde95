/*
 * Shows system messages that the server sends grouped by day, as one flat list of rows.
 * addDataFromBean and replaceDataFromBean flatten the groups before handing them to the base
 * adapter. Each row then shows its group's date, title and content, with the picture hidden.
 */
package com.welberex.zhunong.adapter.my.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.MsgSystemBean;
import com.welberex.zhunong.bean.my.message.MsgSystemItem;

import java.util.ArrayList;
import java.util.List;

/**
 * System messages grouped by day on the server; each row carries the date of its group.
 */
public class MsgSystemAdapter extends BaseQuickAdapter<MsgSystemItem, BaseViewHolder> {

    /**
     * No list is passed in; rows arrive only through the two methods below.
     */
    public MsgSystemAdapter() {
        super(R.layout.item_msg_act);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgSystemItem item) {
        helper.setText(R.id.text_time, item.getCurDate());
        helper.setText(R.id.text_status, item.getTitle());
        helper.setText(R.id.text_title, item.getContent());
        // This layout's picture view is never used for system messages.
        helper.setGone(R.id.img_pic, false);
    }

    public void addDataFromBean(List<MsgSystemBean> data) {
        // Appends the flattened rows after any rows already shown, for example when a further page
        // loads.
        addData(flatten(data));
    }

    public void replaceDataFromBean(List<MsgSystemBean> data) {
        // Swaps every current row for the flattened rows.
        replaceData(flatten(data));
    }

    /**
     * The flattened list is never null. A null input gives an empty list, and a group with null
     * data is skipped. Example: groups A with 2 items, B with null data and C with 1 item give 3
     * rows, A, A, C.
     */
    private static List<MsgSystemItem> flatten(List<MsgSystemBean> data) {
        List<MsgSystemItem> items = new ArrayList<>();
        if (data == null) return items;
        for (MsgSystemBean bean : data) {
            if (bean.getData() == null) continue;
            for (MsgSystemItem item : bean.getData()) {
                // The group's date is written into the item itself, so convert can read it per
                // row.
                item.setCurDate(bean.getCurDate());
                items.add(item);
            }
        }
        return items;
    }
}
