/*
 * Binds used cash coupons: the amount with a shrunk first character, the coupon name, the use
 * time, and an image that falls back to default_img80 while loading and on error.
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
import com.welberex.zhunong.bean.my.CashCoupon;

public class CashCouponUsedAdapter extends BaseQuickAdapter<CashCoupon, BaseViewHolder> {

    public CashCouponUsedAdapter() {
        super(R.layout.item_cash_coupon_used);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashCoupon item) {
        SpannableString content = new SpannableString(item.getMoney());
        // Same span as the current-coupon adapter: only the first character is scaled to 0.55, so
        // money needs at least one character or setSpan throws.
        content.setSpan(new RelativeSizeSpan(0.55f),0, 1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_amount, content);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_time, item.getTime());
        ImageView iv = helper.getView(R.id.iv_header);
        Glide.with(mContext).load(item.getImage()).placeholder(R.drawable.default_img80).error(R.drawable.default_img80).into(iv);
    }
}
