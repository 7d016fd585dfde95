/*
 * Shows each red packet result as a name and an amount, using the list given to the constructor.
 * The amount is the price with "元" appended, so a price of 1.5 shows as "1.5元".
 */
package com.welberex.zhunong.adapter.streamer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.RedPacketResultItem;

import java.util.List;

/**
 * 红包列表适配器
 */
public class LiveRedPacketAdapter extends BaseQuickAdapter<RedPacketResultItem, BaseViewHolder> {

    public LiveRedPacketAdapter(List<RedPacketResultItem> data) {
        super(R.layout.item_dialog_live_red_packet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketResultItem item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_amount, item.getPrice() + "元");
    }
}
