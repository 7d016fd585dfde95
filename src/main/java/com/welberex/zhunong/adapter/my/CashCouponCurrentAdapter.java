/*
 * Binds current cash coupons, showing the amount with its first character drawn at 0.55 size, plus
 * the coupon message.
 */
package com.welberex.zhunong.adapter.my;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.CashCoupon;

public class CashCouponCurrentAdapter extends BaseQuickAdapter<CashCoupon, BaseViewHolder> {

    public CashCouponCurrentAdapter() {
        super(R.layout.item_cash_coupon_current);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashCoupon item) {
        SpannableString content = new SpannableString(item.getMoney());
        // Only index 0 to 1 is spanned, so money must have at least one character or setSpan
        // throws; e.g. "20" draws the "2" smaller.
        content.setSpan(new RelativeSizeSpan(0.55f),0, 1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_amount, content);
        helper.setText(R.id.tv_desc, item.getMsg());
    }
}
