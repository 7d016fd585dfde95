/*
 * Shows a grid of photos loaded from their file paths, center-cropped, with a colour placeholder
 * while each one loads. The adapter is created without an initial list.
 */
package com.welberex.zhunong.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.ImagePic;

public class PhotoAdapter extends BaseQuickAdapter<ImagePic, BaseViewHolder> {

    public PhotoAdapter() {
        super(R.layout.item_photo, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImagePic item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(iv.getContext())
                .load(item.path)
                .placeholder(R.color.photo_place_holder_color)
                .centerCrop()
                .into(iv);
    }

}
