/*
 * Binds order rows from FlashOrderBean items in one of two modes chosen at construction. Mode "1",
 * the default, uses the first type label and the iv_pic_chuzhi image; any other value uses the
 * second label and iv_pic. convert then fills in the price, name, time, spec, count and total. It
 * also maps the group status code to a status text and a background drawable.
 */
package com.welberex.zhunong.adapter.my.order;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.flash.FlashOrderBean;

public class StoredOrderAdapter extends BaseQuickAdapter<FlashOrderBean, BaseViewHolder> {
    /**
     * The mode flag is compared with "1" through the null-safe StringUtils.equals, so passing null
     * to the second constructor selects the second mode.
     */
    private String mPTpye = "1";

    public StoredOrderAdapter() {
        super(R.layout.adapter_stored_order);
    }

    public StoredOrderAdapter(String pType) {
        super(R.layout.adapter_stored_order);
        this.mPTpye = pType;
    }

    @Override
    protected void convert(BaseViewHolder helper, FlashOrderBean goods) {
        String type = "";
        // Only the image view for the current mode is made visible here; the other keeps whatever
        // visibility the layout gives it.
        if (StringUtils.equals("1", mPTpye)) {
            type = "储值";
            ImageView iv_group = helper.getView(R.id.iv_pic_chuzhi);
            iv_group.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(goods.getPicMaster())
                    .placeholder(R.drawable.default_img51)
                    .centerCrop()
                    .into(iv_group);
        } else {
            type = "拼购";
            ImageView iv_group = helper.getView(R.id.iv_pic);
            iv_group.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(goods.getPicMaster())
                    .placeholder(R.drawable.default_img51)
                    .centerCrop()
                    .into(iv_group);
        }
        // getAttrPrice must parse as a double. The cast drops the fraction instead of rounding, so
        // "12.9" shows as ¥12, while tv_price below shows the full string.
        String mPrice = "¥"+((int)Double.parseDouble(goods.getAttrPrice()));
        SpannableStringBuilder style = new SpannableStringBuilder(mPrice);
        // Only the first character, the currency sign, is shrunk to 66% of the text size.
        style.setSpan(new RelativeSizeSpan(0.66f), 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_pic_price, style);
        helper.setText(R.id.tv_name, goods.getGoodsName());
        helper.setText(R.id.tv_flash_time, "发起时间：" + goods.getOrderTime());

        LinearLayout ll_group = helper.getView(R.id.ll_flash_bg);

        // Statuses "0" and "1" share the in-progress text and background. A status outside 0 to 3
        // leaves the text and background as the last bind of this view set them.
        if (StringUtils.equals("1", goods.getGroupStatus()) || StringUtils.equals("0", goods.getGroupStatus())) {
            helper.setText(R.id.tv_flash_status, type+"中");
            ll_group.setBackgroundResource(R.drawable.bg_flash);
        } else if (StringUtils.equals("2", goods.getGroupStatus())) {
            helper.setText(R.id.tv_flash_status, type+"成功");
            ll_group.setBackgroundResource(R.drawable.chuzhi_jilu_success_bg);
        } else if (StringUtils.equals("3", goods.getGroupStatus())) {
            helper.setText(R.id.tv_flash_status, type+"失败");
            ll_group.setBackgroundResource(R.drawable.chuzhi_jilu_fail_bg);
        }
        helper.setText(R.id.tv_specs, goods.getLinkInfo());
        helper.setText(R.id.tv_mun, "x" + goods.getNum());
        helper.setText(R.id.tv_price, "¥" + goods.getAttrPrice());
        helper.setText(R.id.tv_all_price, goods.getTotalPrice());
    }
}
