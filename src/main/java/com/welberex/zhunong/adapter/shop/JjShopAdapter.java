/*
 * Binds search goods cards with picture, labelled title, price, struck-through original price and
 * a sales line whose count is bold. Both the whole card and the buy button report the goods id to
 * the OnBuyListener set through setOnRabListener.
 */
package com.welberex.zhunong.adapter.shop;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.search.SearchGoods;
import com.welberex.zhunong.utils.TextViewTools;
import com.welberex.zhunong.view.TitleLayout;

import java.util.List;

public class JjShopAdapter extends BaseQuickAdapter<SearchGoods, BaseViewHolder> {

    /**
     * Called without a null check from both click handlers, so it must be set before a card or buy
     * button is tapped.
     */
    private OnBuyListener onBuyListener;

    public void setOnRabListener(OnBuyListener onBuyListener) {
        this.onBuyListener = onBuyListener;
    }


    public JjShopAdapter(List<SearchGoods> datas) {
        super(R.layout.item_jjshop, datas);

    }


    @Override
    protected void convert(BaseViewHolder helper, SearchGoods item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getPic()).placeholder(R.drawable.default_img165).centerCrop().into(ivPic);

        TitleLayout tlTitle = helper.getView(R.id.tl_title);
        tlTitle.setText(item.getGoodsName(), item.getSelfLabelId());

        helper.setText(R.id.tv_price, TextViewTools.getMoneyFloatString(item.getGoodsPrice()));

        TextView tvOPrice = helper.getView(R.id.tv_oprice);
        // setFlags replaces all paint flags with strike-through and anti-aliasing, rather than
        // adding to them.
        tvOPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOPrice.setText(String.format("¥%s", item.getOriginalPrice()));

        String sales = "已售" + item.getSales() + "件";
        SpannableStringBuilder ssSales = new SpannableStringBuilder(sales);
        // Length exceeds 3 only when the sales text is non-empty, e.g. "已售8件" bolds index 2 to 3,
        // the "8"; an empty count gets no span.
        if (sales.length() > 3) {
            ssSales.setSpan(new StyleSpan(Typeface.BOLD), 2, sales.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_sold_number, ssSales);
        // The card and the buy button send the same goods id, so both reach the same buy action.
        helper.getView(R.id.item_jjshop).setOnClickListener(v -> onBuyListener.onBuyClick(item.getGoodsId()));
        helper.getView(R.id.tv_buy).setOnClickListener( v -> onBuyListener.onBuyClick(item.getGoodsId()));
    }

    public interface OnBuyListener {
        void onBuyClick(String goodsId);
    }
}
