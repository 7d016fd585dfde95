package com.welberex.zhunong.adapter.my.message;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;

/**
 * Fills the shared message row (item_msg_common) of the message adapters.
 */
class MsgItemBinder {

    /** A read flag of "1" marks an unread message. */
    static void bindCommon(BaseViewHolder helper, String readFlag, String title, String content, String time) {
        helper.setGone(R.id.v_msg_unread, TextUtils.equals("1", readFlag));
        helper.setText(R.id.tv_msg_title, title);
        helper.setText(R.id.tv_msg_content, content);
        helper.setText(R.id.tv_msg_time, time);
    }

    /** Shows the picture, or hides its view when there is none. */
    static void bindImage(BaseViewHolder helper, String image) {
        ImageView iv = helper.getView(R.id.iv_msg_image);
        helper.setGone(R.id.iv_msg_image, !TextUtils.isEmpty(image));
        if (!TextUtils.isEmpty(image)) Glide.with(iv.getContext()).load(image).into(iv);
    }
}
