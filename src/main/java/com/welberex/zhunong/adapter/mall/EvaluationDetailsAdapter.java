/*
 * Shows one evaluation's picture URLs as a grid of images, each loaded with Glide and
 * center-cropped to its cell.
 */
package com.welberex.zhunong.adapter.mall;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;

import java.util.List;

/**
 * Grid of the pictures of one evaluation.
 */
public class EvaluationDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EvaluationDetailsAdapter(List<String> data) {
        super(R.layout.item_evaluation_details_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // centerCrop fills the cell and trims the overflow, so all cells look even.
        Glide.with(mContext).load(item).centerCrop().into((ImageView) helper.getView(R.id.iv_evaluation_image));
    }
}
