/*
 * Binds each order item into the same row layout that OrderGoodsAdapter uses, with the image
 * forced to a 77dp square. Items whose orderType is 5 get a name that starts with an inline icon
 * built by getTag. The pay field, set through setStatus, picks the price shown: "13" shows
 * attr_txs_price in the yuanbao view and hides the money price, and any other value does the
 * reverse. OrderLifeCircleAdapter uses it as the inner goods list of each order row.
 */
package com.welberex.zhunong.adapter.my.order;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.order.OrderBean;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.span.MarginImageSpan;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderOtherGoodsAdapter extends BaseQuickAdapter<OrderBean.ItemBean, OrderOtherGoodsAdapter.GoodsVH> {

    //支付方式，为13时显示tv_price_yuanbao中的价格，默认0
    private String pay = "0";


    public OrderOtherGoodsAdapter() {
        super(R.layout.adapter_order_selfgoods);
    }

    @Override
    protected void convert(GoodsVH helper, OrderBean.ItemBean item) {
        AppCompatTextView tvPriceYuanbao= helper.getView(R.id.tv_price_yuanbao);
        // Only orderType 5 gets the icon-prefixed name; the others get plain text.
        if (item.getOrderType() == 5) {
            helper.setText(R.id.text_name, getTag(item.getGoodsName()));
        } else {
            helper.setText(R.id.text_name, item.getGoodsName());
        }
        helper.setText(R.id.text_price, mContext.getString(R.string.money) + item.getAttrPrice());
        helper.setText(R.id.text_count, "×" + item.getNum());
        // Cleared first so a recycled row does not keep old texts when linkInfo is null or empty.
        helper.textColor.setText("");
        helper.textSize.setText("");
        // The first pass writes index 0 to textColor and each later pass writes index 1 to
        // textSize, so ["red","L","XL"] shows "red" and "L".
        if (item.getLinkInfo() != null) {
            for (int i = 0; i < item.getLinkInfo().size(); i++) {
                if (i == 0) {
                    helper.textColor.setText(item.getLinkInfo().get(0));
                } else {
                    helper.textSize.setText(item.getLinkInfo().get(1));
                }
            }
        }

        // Calling equals on the literal means a null pay falls through to the money-price branch.
        if ("13".equals(pay)) {
            tvPriceYuanbao.setText(item.getAttr_txs_price());
            helper.getView(R.id.text_price).setVisibility(View.GONE);
            tvPriceYuanbao.setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.text_price, mContext.getString(R.string.money) + item.getAttrPrice());
            helper.getView(R.id.text_price).setVisibility(View.VISIBLE);
            tvPriceYuanbao.setVisibility(View.GONE);

        }
        Glide.with(mContext)
                .load(item.getPic())
                .placeholder(R.drawable.default_img80)
                .centerCrop()
                .into(helper.imgPic);
    }

    class GoodsVH extends BaseViewHolder {

        RoundedImageView imgPic;

        TextView textColor;

        TextView textSize;

        public GoodsVH(View view) {
            super(view);
            imgPic = view.findViewById(R.id.img_pic);
            textSize = view.findViewById(R.id.text_size);
            textColor = view.findViewById(R.id.text_color);

            // New params replace those from the layout, making the image 77dp by 77dp in pixels;
            // the image's parent must be a LinearLayout, and any margins set on img_pic in XML are
            // dropped.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ScreenUtils.dp2px(mContext,77),ScreenUtils.dp2px(mContext,77));
            imgPic.setLayoutParams(layoutParams);
        }
    }
    /**
     * Prepends a space and covers that first character with a MarginImageSpan, so the icon draws
     * where the space was: "Tea" becomes " Tea", with index 0 drawn as the icon. The drawable's
     * bounds are 55dp by 14dp, taken from the dimension resources.
     */
    private CharSequence getTag(String name) {
        StringBuilder sb = new StringBuilder();
        sb.append(" ").append(name);
        SpannableString spannableString = new SpannableString(sb);

        Drawable d = Utils.getDrawable(R.drawable.order_icon_vip_card);
        d.setBounds(0, 0, Utils.getDimensionPixelSize(R.dimen.dp_55), Utils.getDimensionPixelSize(R.dimen.dp_14));
        MarginImageSpan imageSpan = new MarginImageSpan(d, -100, 0, Utils.getDimensionPixelSize(R.dimen.dp_4));
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    /**
     * Only stores the value; the caller must refresh rows already on screen.
     */
    public void setStatus(String pay) {
        this.pay = pay;
    }

}
