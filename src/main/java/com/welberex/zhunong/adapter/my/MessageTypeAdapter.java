/*
 * Binds one message-category row. The category icon loads through Glide, with default_img51 shown
 * while loading or on failure. The name and content go into two labels, and the item's count is
 * handed to MyBadgeView, which decides how the badge shows it.
 */
package com.welberex.zhunong.adapter.my;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.MessageType;
import com.welberex.zhunong.view.MyBadgeView;

public class MessageTypeAdapter extends BaseQuickAdapter<MessageType, BaseViewHolder> {

    public MessageTypeAdapter() {
        super(R.layout.item_message_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageType item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getPic())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(iv);
        helper.setText(R.id.tv_type, item.getName());
        helper.setText(R.id.tv_num, item.getContent());

        MyBadgeView badgeView = helper.getView(R.id.badge_view);
        badgeView.setNum(item.getNum());
    }
}
