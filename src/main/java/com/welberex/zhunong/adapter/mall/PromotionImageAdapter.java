/*
 * Shows a list of image URLs, one image per row, each loaded with Glide using the same placeholder
 * for loading and for errors.
 */
package com.welberex.zhunong.adapter.mall;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;

import java.util.List;

/**
 * 描述  优惠活动图
 */
public class PromotionImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PromotionImageAdapter(List<String> data) {
        super(R.layout.dialog_promotion_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv);
        // The context comes from the row view because the adapter keeps no Context of its own.
        Glide.with(helper.itemView.getContext()).load(item)
                .placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(iv);
    }
}
