/*
 * Binds ordinary SearchGoods into adapter_search_goods rows: it loads the image, sets a labeled
 * title, the cash price, a struck-through original price, a sold count with the number in bold and
 * an optional coupon line. It then uses getPay() and getTxs_price() to choose which of the three
 * price views show. At the end it empties the tag container.
 */
package com.welberex.zhunong.adapter.search;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.search.SearchGoods;
import com.welberex.zhunong.utils.TextViewTools;
import com.welberex.zhunong.view.TitleLayout;

public class SearchGoodsAdapter2 extends BaseQuickAdapter<SearchGoods, BaseViewHolder> {
    public SearchGoodsAdapter2() {
        super(R.layout.adapter_search_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoods item) {
        ImageView imgGoods = helper.getView(R.id.iv_pic);
        Glide.with(mContext)
                .load(item.getPic())
                .placeholder(R.drawable.default_img165)
                .centerCrop()
                .into(imgGoods);
        TitleLayout tvTitle = helper.getView(R.id.tl_title);
        tvTitle.setText(item.getGoodsName(), item.getSelfLabelId());
        helper.setText(R.id.tv_price, TextViewTools.getMoneyFloatString(item.getGoodsPrice()));
        TextView old_price =  helper.getView(R.id.tv_oprice);
        // setFlags replaces the paint's flags with exactly strikethrough plus anti-aliasing.
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        old_price.setText(String.format("¥%s", item.getOriginalPrice()));

        String sold = "已售" + item.getSales() + "件";
        SpannableStringBuilder ssb = new SpannableStringBuilder(sold);
        // "已售" is 2 characters and "件" is 1, so "已售120件" bolds "120". The check skips an empty
        // span when the sales text is empty.
        if (sold.length() > 3) {
            ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 2, sold.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_sold_number, ssb);
        // The coupon line shows only for non-empty text that is not exactly "0". "0.0" passes this
        // check and still shows.
        if (!TextUtils.isEmpty(item.getShoppingNum()) && !TextUtils.equals("0", item.getShoppingNum())) {
            helper.setText(R.id.tv_quan, "可用" + item.getShoppingNum() + "商城购物券");
            helper.getView(R.id.tv_quan).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_quan).setVisibility(View.GONE);
        }

        // Pay type "13" shows only txs_price, in red, and hides the cash and original prices.
        // getPay() must be non-null.
        if (item.getPay().equals("13")) {
            helper.setText(R.id.tv_price_yuanbao, item.getTxs_price() + "");
            helper.setTextColor(R.id.tv_price_yuanbao, Color.parseColor("#FF283C"));
            helper.setVisible(R.id.tv_price_yuanbao, true);
            // In this holder, setGone(id, false) sets the view to GONE and setGone(id, true) makes
            // it VISIBLE. setVisible(id, false) makes it INVISIBLE.
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.tv_oprice, false);
        } else {
            // An empty txs_price shows the cash and original prices and removes the extra price
            // view, as the else branch below does.
            if (!TextUtils.isEmpty(item.getTxs_price())) {
                // txs_price must be numeric text (decimals allowed). A nonzero value shows as "+
                // N" after the cash price and hides the original price.
                if (Double.parseDouble(item.getTxs_price()) != 0) {
                    helper.setText(R.id.tv_price_yuanbao, "+ " + item.getTxs_price());
                    helper.setTextColor(R.id.tv_price_yuanbao, Color.parseColor("#333333"));
                    helper.setVisible(R.id.tv_price_yuanbao, true);
                    helper.setGone(R.id.tv_oprice, false);
                } else {
                    // A value that parses to zero, such as "0.00", hides the extra price and
                    // brings back the original price.
                    helper.setGone(R.id.tv_price_yuanbao, false);
                    helper.setGone(R.id.tv_oprice, true);
                }
                // Both non-"13" paths make tv_price visible again, which undoes a recycled
                // holder's pay-"13" state.
                helper.setGone(R.id.tv_price, true);
            } else {
                helper.setGone(R.id.tv_price_yuanbao, false);
                helper.setGone(R.id.tv_oprice, true);
                helper.setGone(R.id.tv_price, true);
            }
        }

        ((LinearLayout)helper.getView(R.id.ll_tags)).removeAllViews();

    }
}
