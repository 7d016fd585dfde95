/*
 * Binds each flash-sale group order to one list row. Two images load through Glide with a shared
 * placeholder, text fields are filled from the bean, and a group-status code picks the status
 * label. Only the shop-name view is registered for child clicks, so taps on it reach the
 * child-click listener that the owning screen sets on this adapter.
 */
package com.welberex.zhunong.adapter.my.order;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.flash.FlashOrderBean;

public class FlashOrderAdapter extends BaseQuickAdapter<FlashOrderBean, BaseViewHolder> {
    public FlashOrderAdapter() {
        super(R.layout.adapter_flash_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlashOrderBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        // Each bind starts a new Glide load into the same ImageView, so a recycled row shows the
        // placeholder and then this order's picture, not the previous one.
        Glide.with(mContext).load(item.getPic()).placeholder(R.drawable.default_img51)
                .centerCrop().into(imageView);
        ImageView imageView_shop = helper.getView(R.id.iv_shop_pic);
        Glide.with(mContext).load(item.getShopHeadimage()).placeholder(R.drawable.default_img51)
                .centerCrop().into(imageView_shop);

        helper.setText(R.id.text_name,item.getGoodsName());
        helper.setText(R.id.text_shop,item.getShopName());

        // Only group status "1", "2" or "3" sets the label. Any other value, null included, never
        // matches and clears the label.
        if (StringUtils.equals("1",item.getGroupStatus())){
            helper.setText(R.id.tv_flash_status,"拼团中");
        }else if (StringUtils.equals("2",item.getGroupStatus())){
            helper.setText(R.id.tv_flash_status,"已拼中");
        } else if (StringUtils.equals("3",item.getGroupStatus())){
            helper.setText(R.id.tv_flash_status,"未拼中");
        } else {
            helper.setText(R.id.tv_flash_status,"");
        }
        helper.setText(R.id.tv_specs,item.getLinkInfo());
        // Quantity and unit price get fixed "x" and currency prefixes, for example num 2 and
        // attrPrice "9.90" show "x2" and "¥9.90". The total on the next line is shown as returned,
        // with no prefix.
        helper.setText(R.id.tv_mun,"x"+item.getNum());
        helper.setText(R.id.tv_price,"¥"+item.getAttrPrice());
        helper.setText(R.id.tv_all_price,item.getTotalPrice());
        helper.addOnClickListener(R.id.text_shop);

    }
}
