/*
 * Binds commission messages to list rows, each showing a time, the content, a fixed link text and
 * a picture.
 */
package com.welberex.zhunong.adapter.my.message;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.MsgCommission;

public class MsgCommissionAdapter extends BaseQuickAdapter<MsgCommission, BaseViewHolder> {


    public MsgCommissionAdapter() {
        super(R.layout.item_msg_commission);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgCommission item) {
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_content, item.getContent());
        // The link text is the same on every row and does not depend on the item.
        helper.setText(R.id.tv_go, "<查看我的收益>");
        ImageView imageView = helper.getView(R.id.iv);
        // The same default image serves while loading and after a failed load, so a failed load
        // still shows an image.
        Glide.with(mContext).load(item.getPic())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(imageView);
    }

}
