/*
 * Binds red-packet records: the avatar loads through Glide with a fallback image, the text fields
 * show name, purchase description, time and amount, and the `tv_have` marker depends on the range
 * flag.
 */
package com.welberex.zhunong.adapter.my;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.RedPacketItem;

public class ShareRedPacketAdapter extends BaseQuickAdapter<RedPacketItem, BaseViewHolder> {

    public ShareRedPacketAdapter() {
        super(R.layout.item_share_red_packet);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RedPacketItem item) {
        ImageView imageView = helper.getView(R.id.iv_header);
        Glide.with(mContext)
                .load(item.getHeadImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(imageView);

        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_content, item.getBuyDesc());
        helper.setText(R.id.tv_time, item.getBuyTime());
        helper.setText(R.id.tv_amount, item.getGiveMoney());
        // `tv_have` is shown only when `isRange` is exactly "2" and is removed from layout for any
        // other value; `getIsRange` must not return null here.
        helper.setGone(R.id.tv_have, item.getIsRange().equals("2"));

    }

}
