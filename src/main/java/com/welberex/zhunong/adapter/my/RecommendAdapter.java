/*
 * Binds recommended-goods rows. Each row loads the picture with Glide, sets the tagged title, and
 * builds size-styled price text and a struck-through original price. It then picks which of the
 * price, original-price, points-price and rebate views show, based on the pay type and
 * `txs_price`, and bolds part of the sales text. `changeData` swaps the list only when its
 * contents differ from the current data.
 */
package com.welberex.zhunong.adapter.my;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.RecommendGoods;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.ETextView;

import java.util.List;
import java.util.Objects;

public class RecommendAdapter extends BaseQuickAdapter<RecommendGoods, BaseViewHolder> {

    public RecommendAdapter() {
        super(R.layout.item_my_recommend);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecommendGoods item) {
        ImageView imageView = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getPic())
                .placeholder(R.drawable.default_img165)
                .error(R.drawable.default_img165)
                .into(imageView);
        //商品名称
        ETextView tvTitle = helper.getView(R.id.tv_name);
        tvTitle.setCustomText(Utils.getGoodsTagString(item.getGoodsName(), item.getLabelList()));
        // 拼接价格
        String contentPrice = Utils.getString(R.string.my_price_prefix,item.getPrice());
        SpannableString spannableStringPrice = new SpannableString(contentPrice);
        // Shrinks only the first character of the formatted price to 76% of the text size.
        spannableStringPrice.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Digits after the decimal point are shrunk too. For a formatted text such as "¥12.50",
        // "¥" and "50" are drawn at 0.76 size and "12." at full size; with no "." only the first
        // character shrinks.
        int index = contentPrice.indexOf(".");
        if (index != -1) {
            spannableStringPrice.setSpan(new RelativeSizeSpan(0.76f), index + 1, spannableStringPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_price, spannableStringPrice);
        // 给原价添加删除线
        SpannableString spannableString = new SpannableString("¥" + item
                .getOriginalPrice());
        // The strikethrough covers the whole string, "¥" included.
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString
                .length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_original_price, spannableString);

        //显示积分价
        if (item.getPay().equals("13")) {
            // Pay type "13" shows the points price in red and hides the regular price, the rebate
            // and the original price.
            helper.setText(R.id.tv_price_integral, item.getTxs_price() + "");
            helper.setTextColor(R.id.tv_price_integral, Color.parseColor("#FF283C"));
            helper.setVisible(R.id.tv_price_integral, true);
            // The second argument of `setGone` is visibility: true shows the view, false removes
            // it from layout.
            helper.setGone(R.id.tv_price, false);

            helper.setGone(R.id.tv_txs_price, false);
            helper.setGone(R.id.tv_original_price, false);
        } else if (!TextUtils.isEmpty(item.getTxs_price())) {//返佣金额不为0时，拼接显示返佣金额
            // txs_price must be numeric here (decimals allowed); other text throws
            // NumberFormatException. A non-zero value replaces the original price with "+ value".
            if (Double.parseDouble(item.getTxs_price()) != 0) {
                helper.setText(R.id.tv_txs_price, "+ " + item.getTxs_price());
                helper.setTextColor(R.id.tv_txs_price, Color.parseColor("#333333"));
                helper.setVisible(R.id.tv_txs_price, true);

                // With a non-zero rebate, the original price is hidden so the "+ value" text takes
                // its place.
                helper.setGone(R.id.tv_original_price, false);

                helper.setGone(R.id.tv_price_integral, false);
            } else {
                // A rebate of exactly zero shows the original price instead and hides both the
                // rebate and the points price.
                helper.setGone(R.id.tv_txs_price, false);

                helper.setGone(R.id.tv_price_integral, false);

                helper.setGone(R.id.tv_original_price, true);
            }

            // Both rebate branches keep the regular price visible.
            helper.setGone(R.id.tv_price, true);
        } else {
            // Neither points pay nor a rebate value: the regular and original prices show, and the
            // rebate and points views are hidden.
            helper.setGone(R.id.tv_price, true);
            helper.setGone(R.id.tv_original_price, true);
            helper.setGone(R.id.tv_txs_price, false);
            helper.setGone(R.id.tv_price_integral, false);
        }

        String contentQuantity = Utils.getString(R.string.my_sales,item.getSales());
        SpannableString spannableStringQuantity = new SpannableString(contentQuantity);
        // Bolds the text from after "售" up to, but not including, the last character. For a text
        // such as "已售120件", "售" is at index 1, so "120" is bold and "件" stays regular. The index
        // must be above 0 for the span to be set.
        int indexOfSold = contentQuantity.indexOf("售");
        if (indexOfSold > 0) {
            spannableStringQuantity.setSpan(
                    new StyleSpan(Typeface.BOLD), indexOfSold + 1,
                    spannableStringQuantity.length() - 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        helper.setText(R.id.tv_sales, spannableStringQuantity);
    }

    public void changeData(List<RecommendGoods> list) {
        // `Objects.equals` on lists compares elements in order, so the same list, or one with
        // equal `RecommendGoods` elements, skips `replaceData` and the redraw it triggers.
        if (!Objects.equals(list, mData)) {
            replaceData(list);
        }
    }
}
