/*
 * Lists stored-value log entries: each row shows an image, the remark as title, the time, and the
 * amount, which is shown in green with a "+" when it is positive and otherwise in the title color
 * exactly as received.
 */
package com.welberex.zhunong.adapter.fast;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.fast.StoredValueLogBean;
import com.welberex.zhunong.utils.Utils;

/**
 * 优惠券
 **/
public class CouponDetailAdapter extends BaseQuickAdapter<StoredValueLogBean.DataBean.ListBean, BaseViewHolder> {

    public CouponDetailAdapter() {
        super(R.layout.item_coupon_detail);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, StoredValueLogBean.DataBean.ListBean item) {
        Glide.with(mContext).load(item.getImage())
                .placeholder(R.drawable.default_img165)
                .error(R.drawable.default_img165)
                .into((ImageView) baseViewHolder.getView(R.id.iv));

        baseViewHolder.setText(R.id.tv_coupon_title, item.getRemark());
        baseViewHolder.setText(R.id.tv_date, item.getAdd_time());
        // getNum is parsed with Double.valueOf, so a non-numeric string throws
        // NumberFormatException. Example: "5" is shown green as "+5", while "0" or "-5" falls to
        // the else branch and is shown unchanged; an empty value also takes the else branch.
        if (!TextUtils.isEmpty(item.getNum()) && Double.valueOf(item.getNum()) > 0) {
            baseViewHolder.setTextColor(R.id.tv_money, Utils.getColor(R.color.color_51C647));
            baseViewHolder.setText(R.id.tv_money, "+" + item.getNum());
        } else {
            baseViewHolder.setTextColor(R.id.tv_money, Utils.getColor(R.color.stream_shop_item_title_color));
            baseViewHolder.setText(R.id.tv_money, item.getNum());
        }
    }
}
