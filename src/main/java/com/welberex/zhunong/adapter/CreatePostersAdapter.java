/*
 * Builds each poster row from a CreatePostersBean. Glide loads the background image, the QR code
 * and the avatar, each with a placeholder and an error drawable, and the nickname and phone are
 * set as text.
 */
package com.welberex.zhunong.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.CreatePostersBean;

import java.util.List;

public class CreatePostersAdapter extends BaseQuickAdapter<CreatePostersBean, BaseViewHolder> {


    public CreatePostersAdapter(List<CreatePostersBean> data) {
        super(R.layout.item_create_posters, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreatePostersBean item) {
        ImageView view = helper.getView(R.id.bg_share_iv);
        // The background uses a poster-specific placeholder but falls back to the shared default
        // image on error.
        Glide.with(mContext).load(item.getBg()).placeholder(R.drawable.zhanwei_haibao).error(R.drawable.default_img51).into(view);

        Log.e("00000000000f0",String.valueOf(item.getQrCode()));
        ImageView qr_code_iv = helper.getView(R.id.qr_code_iv);
        Glide.with(mContext).load(item.getQrCode()).placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(qr_code_iv);

        ImageView heade_image = helper.getView(R.id.heade_image);
        Glide.with(mContext).load(item.getHead_image()).placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(heade_image);

        helper.setText(R.id.nick_name_tv,item.getNick_name());
        helper.setText(R.id.phone_tv,item.getPhone());

    }
}
