/*
 * Binds boutique goods cards from IndexGoodsBean data into the item_choicenes layout, which
 * NewGoodsAdapter also uses. Each bind sets a live badge, the image and a tagged name. It also
 * sets the styled current price, the struck-through original price and the sales text. It then
 * decides which price fields are visible from the pay code and txs_price. A tap hands the goods id
 * and detail URL to OnChoicenesListener.
 */
package com.welberex.zhunong.adapter.newadapter;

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
import com.welberex.zhunong.bean.newbean.IndexGoodsBean;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.ETextView;

import java.util.List;

public class ChoicenesAdapter extends BaseQuickAdapter<IndexGoodsBean.DataBean.BoutiqueGoodsBean, BaseViewHolder> {

    public void setOnChoicenesListener(OnChoicenesListener onChoicenesListener) {
        this.onChoicenesListener = onChoicenesListener;
    }

    private OnChoicenesListener onChoicenesListener;


    public ChoicenesAdapter(List<IndexGoodsBean.DataBean.BoutiqueGoodsBean> list) {
        super(R.layout.item_choicenes, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexGoodsBean.DataBean.BoutiqueGoodsBean item) {

        // Only is_live_status 1 shows the live badge; any other value hides it.
        if (item.getIs_live_status() == 1) {
            helper.setGone(R.id.ll_status_living, true);
        } else {
            helper.setGone(R.id.ll_status_living, false);
        }

        Glide.with(mContext).load(item.getPic())
                .placeholder(R.drawable.default_img165)
                .error(R.drawable.default_img165)
                .into((ImageView) helper.getView(R.id.choicenes_iv));
        ETextView tv = helper.getView(R.id.tv_name);
        // The name goes through Utils.getGoodsTagString with the item's self label id and is set
        // with ETextView.setCustomText, not plain setText.
        tv.setCustomText(Utils.getGoodsTagString(item.getGoods_name(), item.getSelf_label_id()));

        String priceStr = Utils.getString(R.string.my_price_prefix, item.getGoods_price());
        SpannableString spannableString = new SpannableString(priceStr);
        // The first character of the formatted price is shrunk to 76%.
        spannableString.setSpan(new RelativeSizeSpan(0.76f), 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // If the formatted text were ¥12.50, index is 3 and the span from 4 to 6 also shrinks the
        // 50. With no dot, only the first character is shrunk.
        int index = priceStr.indexOf(".");
        if (index != -1) {
            spannableString.setSpan(new RelativeSizeSpan(0.76f), index + 1, spannableString.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_price, spannableString);

        // The original price is always formatted and struck through, even on rows where it is
        // hidden later.
        spannableString = new SpannableString("¥" + item.getOriginal_price());
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_original_price, spannableString);

        String salesStr = Utils.getString(R.string.my_sales, item.getSale_num());
        spannableString = new SpannableString(salesStr);
        // index > 0 skips the bold both when the character is missing and when it comes first. The
        // span stops one character before the end: if 售 sits at index 1 and is followed by 128 and
        // one closing character, only 128 is bold.
        index = salesStr.indexOf("售");
        if (index > 0) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index + 1, spannableString.length() - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_sales, spannableString);

        // getPay must not be null. Pay "13" shows txs_price alone in red in place of the normal
        // price. This branch hides tv_original_price, and setVisible keeps the red field's space
        // where NewGoodsAdapter uses setGone.
        if (item.getPay().equals("13")) {
            helper.setText(R.id.tv_price_yuanbao, item.getTxs_price() + "");
            helper.setTextColor(R.id.tv_price_yuanbao, Color.parseColor("#FF283C"));
            helper.setVisible(R.id.tv_price_yuanbao, true);
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.tv_txs_price,false);
            helper.setGone(R.id.tv_original_price,false);
        } else {
            // Outside pay 13 the current price is always shown. A non-zero txs_price replaces the
            // original price with a grey add-on of the form "+ value".
            if (!TextUtils.isEmpty(item.getTxs_price())) {
                // txs_price must be a numeric string here; a value like "1.5" is allowed.
                double fee = Double.parseDouble(item.getTxs_price());
                // This is an exact comparison with zero: "0" and "0.00" both parse to 0.0 and take
                // the branch that shows the original price instead.
                if (fee != 0) {
                    helper.setText(R.id.tv_txs_price, "+ " + item.getTxs_price());
                    helper.setTextColor(R.id.tv_txs_price, Color.parseColor("#333333"));
                    helper.setGone(R.id.tv_txs_price, true);
                    helper.setGone(R.id.tv_original_price,false);
                    helper.setGone(R.id.tv_price_yuanbao, false);
                }else {
                    helper.setGone(R.id.tv_txs_price,false);
                    helper.setGone(R.id.tv_price_yuanbao, false);
                    helper.setGone(R.id.tv_original_price,true);
                }
                helper.setGone(R.id.tv_price, true);
            } else {
                helper.setGone(R.id.tv_price_yuanbao, false);
                helper.setGone(R.id.tv_txs_price,false);
                helper.setGone(R.id.tv_original_price,true);
                helper.setGone(R.id.tv_price, true);
            }
        }

        // The click listener is attached again on each bind, so a recycled card reports its
        // current item. setOnChoicenesListener must be called before any card is tapped.
        helper.getView(R.id.item_choicense).setOnClickListener(v -> {
            onChoicenesListener.onChoicenesClick(item.getIntGoodsId(),item.getDetailUrl());
        });

    }

    /**
     * Receives the goods id as an int and the detail URL of the tapped card.
     */
    public interface OnChoicenesListener {
        void onChoicenesClick(int id,String goodsDetailUrl);
    }
}
