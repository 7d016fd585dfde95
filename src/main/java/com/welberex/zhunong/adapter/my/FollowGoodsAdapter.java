/*
 * Binds followed-goods rows: image, tagged name, cash price, struck-through original price, a
 * points price from txs_price, sales count and a divider. Taps on the row container and on the
 * delete button are reported as child clicks. Which of the three price views show depends first on
 * whether the pay code is "13", and then on whether txs_price is empty, zero or non-zero.
 */
package com.welberex.zhunong.adapter.my;

import android.graphics.Color;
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
import com.welberex.zhunong.bean.my.FollowGoods;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.ETextView;

/**
 * description：我的关注--商品列表
 */
public class FollowGoodsAdapter extends BaseQuickAdapter<FollowGoods, BaseViewHolder> {

    public FollowGoodsAdapter() {
        super(R.layout.item_follow_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowGoods item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext).load(item.getImage()).placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(iv);

        ETextView tv = helper.getView(R.id.tv_name);
        tv.setCustomText(Utils.getGoodsTagString(item.getName(), item.getTagList()));

        final String price = Utils.getString(R.string.my_price_prefix, item.getPrice());
        SpannableString priceStr = new SpannableString(price);
        // The first character always shrinks to 76%. If there is a dot, everything after it
        // shrinks too. For a text of length 6 with the dot at index 3, the spans cover 0 to 1 and
        // 4 to 6, and indices 1 to 3 keep full size.
        priceStr.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int index = price.indexOf(".");
        if (index != -1) {
            priceStr.setSpan(new RelativeSizeSpan(0.76f), index + 1, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        helper.setText(R.id.tv_price, priceStr);

        SpannableString oldPrice = new SpannableString(Utils.getString(R.string.my_price_prefix, item.getOriginalPrice()));
        oldPrice.setSpan(new StrikethroughSpan(), 0, oldPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_original_price, oldPrice);
        // Pay code "13" shows only the points price, red and with a leading space, and hides both
        // cash prices. getPay must not be null here.
        if (item.getPay().equals("13")) {
            helper.setText(R.id.tv_price_integral, " " + item.getTxs_price());
            helper.setVisible(R.id.tv_price_integral, true);
            helper.setTextColor(R.id.tv_price_integral, Color.parseColor("#FF283C"));
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.tv_original_price, false);
        } else {
            // Outside pay code 13, the cash price always shows. A zero points price is hidden and
            // the original price shown. A non-zero one appears after "+ " in dark gray and hides
            // the original price. For example, "0.00" parses to 0 and takes the first branch.
            if (!TextUtils.isEmpty(item.getTxs_price())) {
                // A non-empty txs_price must be numeric (decimals allowed), or parseDouble throws.
                if (Double.parseDouble(item.getTxs_price()) == 0) {
                    helper.setGone(R.id.tv_price_integral, false);
                    helper.setGone(R.id.tv_original_price, true);
                } else {
                    helper.setText(R.id.tv_price_integral, "+ " + item.getTxs_price());
                    helper.setTextColor(R.id.tv_price_integral, Color.parseColor("#333333"));
                    helper.setVisible(R.id.tv_price_integral, true);
                    helper.setGone(R.id.tv_original_price, false);
                }
                helper.setGone(R.id.tv_price, true);
            } else {
                // With no points price, only the cash price and the original price are shown.
                helper.setGone(R.id.tv_price_integral, false);
                helper.setGone(R.id.tv_original_price, true);
                helper.setGone(R.id.tv_price, true);
            }
        }

        String sale = Utils.getString(R.string.my_sales, item.getSales());
        SpannableString saleStr = new SpannableString(sale);
        int index2 = sale.indexOf("售");
        // index2 > 0 skips both a missing 售 (-1) and one at index 0. For a text of length 6 with 售
        // at index 1, the bold span runs from 2 up to 5, so indices 2 to 4 are bold and the last
        // character is left plain.
        if (index2 > 0) {
            saleStr.setSpan(new StyleSpan(Typeface.BOLD), index2 + 1, saleStr.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_sales, saleStr);

        // Hides the divider only on the row whose layout position is the last index of mData.
        helper.setVisible(R.id.view, helper.getLayoutPosition() != mData.size() - 1);
        helper.addOnClickListener(R.id.rl_container, R.id.tv_delete);
    }
}
