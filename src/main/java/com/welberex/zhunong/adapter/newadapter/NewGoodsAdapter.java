/*
 * Binds new-goods cards from IndexGoodsBean data into item_choicenes, the layout ChoicenesAdapter
 * also uses. Each card gets the same live badge, image, tagged name and styled price,
 * original-price and sales texts. The pay code decides first which price fields are visible; after
 * that, it depends on whether txs_price is present and non-zero. A tap passes the goods id and
 * detail URL to OnNewGoodsListener.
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

public class NewGoodsAdapter extends BaseQuickAdapter<IndexGoodsBean.DataBean.NewGoodsBean, BaseViewHolder> {

    public void setOnNewGoodsListener(OnNewGoodsListener onNewGoodsListener) {
        this.onNewGoodsListener = onNewGoodsListener;
    }

    private OnNewGoodsListener onNewGoodsListener;


    public NewGoodsAdapter(List<IndexGoodsBean.DataBean.NewGoodsBean> list) {
        super(R.layout.item_choicenes, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexGoodsBean.DataBean.NewGoodsBean item) {

        // A live status of exactly 1 shows ll_status_living. Every other value hides it, which
        // also resets recycled cards.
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
        // The tagged name comes from Utils.getGoodsTagString with the self label id and goes
        // through ETextView.setCustomText.
        tv.setCustomText(Utils.getGoodsTagString(item.getGoods_name(), item.getSelf_label_id()));

        String priceStr = Utils.getString(R.string.my_price_prefix, item.getGoods_price());
        SpannableString spannableString = new SpannableString(priceStr);
        spannableString.setSpan(new RelativeSizeSpan(0.76f), 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The prefix character is drawn at 76% size, and so is every character after a dot when
        // one is present. For example, a formatted ¥8.90 keeps the 8 full size and shrinks both
        // the ¥ and the 90.
        int index = priceStr.indexOf(".");
        if (index != -1) {
            spannableString.setSpan(new RelativeSizeSpan(0.76f), index + 1, spannableString.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_price, spannableString);

        // This is built for every item; the branches below decide whether it stays visible.
        spannableString = new SpannableString("¥" + item.getOriginal_price());
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_original_price, spannableString);

        String salesStr = Utils.getString(R.string.my_sales, item.getSale_num());
        spannableString = new SpannableString(salesStr);
        // The bold runs from just after the first 售 to the character before the last. Nothing is
        // bold if 售 is missing or is the first character.
        index = salesStr.indexOf("售");
        if (index > 0) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index + 1, spannableString.length() - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_sales, spannableString);

        // getPay must not be null. Pay "13" replaces the normal price with txs_price in red. Here
        // the red field uses setGone, so it takes no space when hidden. tv_original_price is
        // hidden too.
        if (item.getPay().equals("13")) {
            helper.setText(R.id.tv_price_yuanbao, item.getTxs_price() + "");
            helper.setTextColor(R.id.tv_price_yuanbao, Color.parseColor("#FF283C"));
            helper.setGone(R.id.tv_price_yuanbao, true);
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.tv_txs_price,false);
            helper.setGone(R.id.tv_original_price,false);
        } else {
            // An empty or null txs_price skips parsing and falls to the plain layout: the current
            // and original prices are shown and both extra fields are hidden.
            if (!TextUtils.isEmpty(item.getTxs_price())) {
                // txs_price must be a numeric string; "2.5" is allowed.
                double fee = Double.parseDouble(item.getTxs_price());
                // A non-zero fee such as 2.5 shows "+ 2.5" in grey beside the price and hides the
                // original price; a fee of zero brings the original price back.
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
                // tv_price is shown in both sub-branches, which undoes a hide left on the same
                // view by an earlier pay 13 bind.
                helper.setGone(R.id.tv_price, true);
            } else {
                helper.setGone(R.id.tv_price_yuanbao, false);
                helper.setGone(R.id.tv_txs_price,false);
                helper.setGone(R.id.tv_original_price,true);
                helper.setGone(R.id.tv_price, true);
            }
        }

        // The listener is set again on each bind, so recycled cards report their current item.
        // setOnNewGoodsListener must be called before any card is tapped.
        helper.getView(R.id.item_choicense).setOnClickListener(v -> {
            onNewGoodsListener.onNewGoodsClick(item.getIntGoodsId(),item.getDetailUrl());
        });

    }

    /**
     * Receives the int goods id and the detail URL of the tapped card.
     */
    public interface OnNewGoodsListener {
        void onNewGoodsClick(int id,String goodsDetailUrl);
    }
}
