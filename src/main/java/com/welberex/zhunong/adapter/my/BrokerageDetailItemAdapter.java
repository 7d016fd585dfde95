/*
 * Binds one goods line of a brokerage order: the product image, the name, estimated points with
 * the value's first character shrunk, and the quantity as "x" followed by the count.
 */
package com.welberex.zhunong.adapter.my;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.BrokerageDetailItem;

public class BrokerageDetailItemAdapter extends BaseQuickAdapter<BrokerageDetailItem, BaseViewHolder> {

    public BrokerageDetailItemAdapter() {
        super(R.layout.item_brokerage_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerageDetailItem item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(iv.getContext())
                .load(item.getPic())
                .placeholder(R.drawable.default_img80)
                .centerCrop()
                .into(iv);
        helper.setText(R.id.tv_name, item.getGoodsName());
        SpannableString content = new SpannableString("预估积分："+item.getLiveCommission());
        // Index 5 is the first character after the five-character 预估积分： prefix, so only that
        // character is drawn at 0.8 size; e.g. "12.5" shrinks the "1". An empty value leaves the
        // text shorter than 6 characters, and setSpan then throws.
        content.setSpan(new RelativeSizeSpan(0.8f),5,6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_content, content);
        helper.setText(R.id.tv_number, "x"+item.getNum());
    }
}
