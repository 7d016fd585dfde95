/*
 * Binds FriendsItem rows showing an avatar, nickname, date, source label and reward tags. Two
 * adapter-wide values, memberLevel and content, decide whether a row shows the VIP reward tag or
 * the content tag. Their setters do not refresh, so rows already drawn keep the old values until
 * they are rebound.
 */
package com.welberex.zhunong.adapter.task;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.task.FriendsItem;

/**
 * 我的朋友列表
 */
public class FriendsAdapter extends BaseQuickAdapter<FriendsItem, BaseViewHolder> {


    /**
     * Levels above 1 take the VIP branch in convert; the default 0 takes the other branch.
     */
    private int memberLevel;
    private String content;


    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public FriendsAdapter() {
        super(R.layout.adapter_friends);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendsItem item) {
        ImageView img = holder.getView(R.id.iv);
        Glide.with(img.getContext())
                .load(item.getHeadImage())
                .placeholder(R.drawable.default_img51)
                .centerCrop()
                .into(img);
        holder.setText(R.id.tv_title, item.getNickName());
        holder.setText(R.id.tv_date, item.getCTime());
        // Any source other than 1 or 2, including unknown values, gets the scan label.
        if (item.getSource() == 1) {//通讯录
            holder.setText(R.id.tv_type, "通讯录");
        } else if (item.getSource() == 2) {
            holder.setText(R.id.tv_type, "微信");
        } else {//扫码
            holder.setText(R.id.tv_type, "扫码");
        }

        // A null or empty price hides the tag; otherwise the tag reads "海星+" followed by the price
        // text as given.
        if(TextUtils.isEmpty(item.getPrice())){
            holder.setGone(R.id.tv_tag1, false);
        }else{
            holder.setGone(R.id.tv_tag1, true);
            holder.setText(R.id.tv_tag1, "海星+"+item.getPrice());
        }
        // VIP rows hide tag3 and show tag2 only when a VIP price exists. Other rows always hide
        // tag2 and show the shared content text in tag3, even when content is null.
        if (memberLevel > 1) {//成为VIP
            holder.setGone(R.id.tv_tag3, false);
            if(TextUtils.isEmpty(item.getPriceVip())){
                holder.setGone(R.id.tv_tag2, false);
            }else{
                holder.setGone(R.id.tv_tag2, true);
                holder.setText(R.id.tv_tag2, "VIP+"+item.getPriceVip());
            }

        } else {
            holder.setGone(R.id.tv_tag2, false);
            holder.setGone(R.id.tv_tag3, true);
            holder.setText(R.id.tv_tag3, content);
        }

        // Only the row at the last data index hides its divider; setting it in both branches
        // resets recycled rows.
        if (holder.getLayoutPosition() == mData.size() - 1) {
            holder.setVisible(R.id.line, false);
        } else {
            holder.setVisible(R.id.line, true);
        }

    }
}
