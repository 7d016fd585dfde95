/*
 * Binds goods into item_jjshop rows showing an image, a labelled title, a price, a struck-through
 * original price and a bolded sales count, styled the same way as the other shop adapters. Both
 * the buy button and the whole row pass the goods id to the listener set through setOnRabListener.
 * That listener is called without a null check, so it must be set before any row can be clicked.
 */
package com.welberex.zhunong.adapter.shop;

import android.text.Spannable;
import android.text.SpannableString;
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

import java.util.List;

public class ShopHomeGoodsNewAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private OnBuyListener onBuyListener;
    /**
     * Stores one listener shared by every row; a later call replaces the earlier one.
     */
    public void setOnRabListener(OnBuyListener onBuyListener) {
        this.onBuyListener = onBuyListener;
    }
    /**
     * The initial list is handed to the base adapter together with the row layout.
     */
    public ShopHomeGoodsNewAdapter(List<GoodsBean> data) {
        super(R.layout.item_jjshop,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean bean) {
        ImageView iv = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(bean.getPic())
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80)
                .into(iv);

        TitleLayout titleLayout = helper.getView(R.id.tl_title);
        titleLayout.setText(bean.getGoodsName(), bean.getSelfLabelId());

        SpannableString spannablePrice = new SpannableString(String.format("¥%s", bean.getPrice()));
        spannablePrice.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The last two characters of the price, such as "50" in "¥12.50", are shrunk to 76% along
        // with the leading ¥.
        spannablePrice.setSpan(new RelativeSizeSpan(0.76f), spannablePrice.length() - 2, spannablePrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_price, spannablePrice);

        SpannableString originalPrice = new SpannableString(String.format("¥%s", bean.getOriginalPrice()));
        originalPrice.setSpan(new StrikethroughSpan(), 0, originalPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_oprice, originalPrice);

        String sales = String.format("已售%s件", bean.getVirtualSales());
        SpannableString virtualSales = new SpannableString(sales);
        int start = sales.indexOf("售");
        if(start > 0){
            virtualSales.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start + 1, sales.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_sold_number, virtualSales);

        // The listeners are installed on each bind, so a recycled view always reports the id of
        // the bean it currently shows.
        helper.getView(R.id.tv_buy).setOnClickListener(view -> onBuyListener.onBuyClick(bean.getGoodsId()));
        helper.getView(R.id.item_jjshop).setOnClickListener(view -> onBuyListener.onBuyClick(bean.getGoodsId()));
    }

    /**
     * Callback that receives the goods id of the tapped row.
     */
    public interface OnBuyListener{
        void onBuyClick(String id);
    }
}
