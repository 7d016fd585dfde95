/*
 * Binds goods entries into rows showing an image, a labelled title, a price whose ¥ and last two
 * characters are shrunk, a struck-through original price and a bolded sales count. The type given
 * to the constructor decides whether txs_price is ever used. With "0", a row always shows the
 * price and the original price. With any other type, pay "13" shows only txs_price in red, and a
 * nonzero txs_price is appended to the price as "+ value" in place of the original price.
 */
package com.welberex.zhunong.adapter.shop;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.GoodsBean;
import com.welberex.zhunong.view.TitleLayout;

public class ShopHomeGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Display mode from the constructor; "0" turns off every txs_price branch. It must not be
     * null, because it is compared with type.equals.
     */
    private String type="0";
    public ShopHomeGoodsAdapter(String type) {
        super(R.layout.item_shop_home_goods);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean bean) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext).load(bean.getPic())
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80)
                .into(iv);

        TitleLayout titleLayout = helper.getView(R.id.layout_title);
        titleLayout.setText(bean.getGoodsName(), bean.getSelfLabelId());

        SpannableString spannablePrice = new SpannableString(String.format("¥%s", bean.getPrice()));
        spannablePrice.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannablePrice.setSpan(new RelativeSizeSpan(0.76f), spannablePrice.length() - 2, spannablePrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_price, spannablePrice);

        SpannableString originalPrice = new SpannableString(String.format("¥%s", bean.getOriginalPrice()));
        originalPrice.setSpan(new StrikethroughSpan(), 0, originalPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_original_price, originalPrice);

        String sales = String.format("已售%s件", bean.getVirtualSales());
        SpannableString virtualSales = new SpannableString(sales);
        int start = sales.indexOf("售");
        if(start > 0){
            virtualSales.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start + 1, sales.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_sales, virtualSales);

        // When pay is "13" and type is not "0", only tv_price_yuanbao stays visible; price,
        // original price and tv_txs_price are all hidden.
        if (TextUtils.equals("13", bean.getPay())&&!type.equals("0")) {
            helper.setText(R.id.tv_price_yuanbao, ""+bean.getTxs_price());
            helper.setTextColor(R.id.tv_price_yuanbao,Color.parseColor("#FF283C"));
            helper.setVisible(R.id.tv_price_yuanbao, true);
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.tv_original_price, false);
            helper.setGone(R.id.tv_txs_price, false);
        } else {
            // For example, txs_price "5" shows "+ 5" next to the price and hides the original
            // price. "0" or "0.00" parses to 0, so the original price shows instead.
            if (!TextUtils.isEmpty(bean.getTxs_price())&&!type.equals("0")) {
            // txs_price must be a numeric string here (decimals allowed); other text throws
            // NumberFormatException.
            if(Double.parseDouble(bean.getTxs_price())!=0){
                helper.setText(R.id.tv_txs_price, "+ " + bean.getTxs_price());
                helper.setTextColor(R.id.tv_txs_price,Color.parseColor("#333333"));
                helper.setGone(R.id.tv_txs_price, true);
                helper.setGone(R.id.tv_original_price, false);
                helper.setGone(R.id.tv_price_yuanbao, false);
            }else{
                helper.setGone(R.id.tv_txs_price, false);
                helper.setGone(R.id.tv_price_yuanbao, false);
                helper.setGone(R.id.tv_original_price, true);
            }
                // The normal price stays visible whether txs_price is zero or not.
                helper.setGone(R.id.tv_price, true);
            }else {
                // Reached when txs_price is empty or type is "0": only the price and the original
                // price are shown.
                helper.setGone(R.id.tv_price_yuanbao, false);
                helper.setGone(R.id.tv_txs_price, false);
                helper.setGone(R.id.tv_original_price, true);
                helper.setGone(R.id.tv_price, true);
            }
        }
    }
}
