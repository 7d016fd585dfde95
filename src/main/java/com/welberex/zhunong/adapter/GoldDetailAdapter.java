/*
 * Lists detail entries from YuanbaoDetailBean. Each row has an image, a bold remark, a time, a
 * signed amount colored by its sign, and a phone shown only when present. The divider under the
 * last row is hidden.
 */
package com.welberex.zhunong.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.YuanbaoDetailBean;
import com.welberex.zhunong.utils.TypefaceUtil;

public class GoldDetailAdapter extends BaseQuickAdapter<YuanbaoDetailBean.DataBean.ListBean, BaseViewHolder> {


    public GoldDetailAdapter() {
        super(R.layout.item_sales_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuanbaoDetailBean.DataBean.ListBean item) {

        // The last row hides its divider. Every other row sets the divider visible again, because
        // a recycled holder may have been the last row before.
        if(helper.getLayoutPosition()==mData.size()-1){
            helper.getView(R.id.line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }

        Glide.with(mContext).load(item.getImage())
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80).into((ImageView) helper.getView(R.id.iv));
        helper.setTypeface(R.id.tv_goods_title, TypefaceUtil.getBoldTypeface());

        helper.setText(R.id.tv_goods_title, item.getRemark());
        helper.setText(R.id.tv_date, item.getAdd_time());

        // The sign is found by a "-" anywhere in the string. "-3" is shown as-is in dark gray, and
        // "5" becomes "+5" in green.
        if(item.getNum().contains("-")){
            helper.setTextColor(R.id.tv_money,0xFF333333);
            helper.setText(R.id.tv_money, item.getNum());
        }else {
            helper.setTextColor(R.id.tv_money,0xFF51C647);
            helper.setText(R.id.tv_money, "+"+item.getNum());
        }

        // The phone view is hidden with GONE when the phone is null or empty, so it takes no
        // space.
        if (!TextUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.tv_phone, item.getPhone());
            helper.getView(R.id.tv_phone).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_phone).setVisibility(View.GONE);
        }


    }
}
