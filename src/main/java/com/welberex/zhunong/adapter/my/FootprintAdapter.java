/*
 * Binds a browsing-history goods row: image, tagged title, a styled cash price, a struck original
 * price and a sales line. One of three price layouts is chosen from the pay value and the
 * txs_price string.
 */
package com.welberex.zhunong.adapter.my;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.FootprintGoods;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.ETextView;

public class FootprintAdapter extends BaseQuickAdapter<FootprintGoods, BaseViewHolder> {

    public FootprintAdapter() {
        super(R.layout.item_my_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootprintGoods item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getPic())
                .placeholder(R.drawable.default_img165)
                .error(R.drawable.default_img165)
                .into(iv);

        ETextView tvName = helper.getView(R.id.tv_name);
        tvName.setCustomText(Utils.getGoodsTagString(item.getGoodsName(), item.getLabel()));

        String priceStr = Utils.getString(R.string.my_price_prefix, item.getPrice());
        SpannableString spannablePrice = new SpannableString(priceStr);
        // The first character of the formatted price is drawn at 76% size. When a decimal point is
        // present, the digits after it are shrunk the same way, so for text such as ¥12.50 only ¥
        // and 50 are small and 12 stays full size.
        spannablePrice.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int pointPos = priceStr.indexOf(".");
        if (pointPos != -1) {
            spannablePrice.setSpan(new RelativeSizeSpan(0.76f), pointPos + 1, spannablePrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_price, spannablePrice);

        // The original price always gets a ¥ prefix here and is struck through across its whole
        // length.
        SpannableString spannable = new SpannableString("¥" + item.getOriginalPrice());
        spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_original_price, spannable);

        // Pay "13" shows only txs_price as the price, in red, and removes the cash price, the
        // add-on and the original price. Each of the four branches below sets all four price
        // views, so whatever a recycled row hid before is restored.
        if (item.getPay().equals("13")) {
            helper.setText(R.id.tv_price_integral, item.getTxs_price() + "");
            helper.setTextColor(R.id.tv_price_integral, android.graphics.Color.parseColor("#FF283C"));
            helper.setVisible(R.id.tv_price_integral, true);
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.tv_txs_price, false);
            helper.setGone(R.id.tv_original_price, false);
        } else {
            // An empty txs_price, or one that parses to 0, shows the cash price with the struck
            // original price. A nonzero value replaces the original price with a "+ n" add-on.
            // parseDouble needs a numeric string here (decimals allowed).
            if (TextUtils.isEmpty(item.getTxs_price())) {
                helper.setGone(R.id.tv_price_integral, false);
                helper.setGone(R.id.tv_txs_price, false);
                helper.setGone(R.id.tv_original_price, true);
                helper.setGone(R.id.tv_price, true);
            } else {
                if (Double.parseDouble(item.getTxs_price()) != 0) {
                    helper.setText(R.id.tv_txs_price, "+ " + item.getTxs_price());
                    helper.setTextColor(R.id.tv_txs_price, android.graphics.Color.parseColor("#333333"));
                    helper.setVisible(R.id.tv_txs_price, true);
                    helper.setGone(R.id.tv_original_price, false);
                    helper.setGone(R.id.tv_price_integral, false);
                } else {
                    helper.setGone(R.id.tv_txs_price, false);
                    helper.setGone(R.id.tv_price_integral, false);
                    helper.setGone(R.id.tv_original_price, true);
                }
                helper.setGone(R.id.tv_price, true);
            }
        }

        String salesStr = Utils.getString(R.string.my_sales, item.getSales());
        SpannableString spannableSales = new SpannableString(salesStr);
        // Bold runs from just after the first 售 to one character before the end. A string such as
        // 已售120件 bolds 120 and leaves the trailing unit plain. The check index > 0 skips the span
        // when 售 is missing or is the first character.
        int index = salesStr.indexOf("售");
        if (index > 0) {
            spannableSales.setSpan(new StyleSpan(Typeface.BOLD), index + 1, spannableSales.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_sales, spannableSales);
    }
}
