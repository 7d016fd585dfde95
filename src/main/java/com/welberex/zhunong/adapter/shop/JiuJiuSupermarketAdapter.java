/*
 * Binds supermarket goods cards: picture, labelled title, a price with a smaller currency sign and
 * decimals, a struck-through original price and a sales line with a bold count. Tapping a card
 * hands the item's detail URL and numeric goods id to JumpUtil.JumpActivity.
 */
package com.welberex.zhunong.adapter.shop;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.JiuJiuSuperBean;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.view.TitleLayout;

public class JiuJiuSupermarketAdapter extends BaseQuickAdapter<JiuJiuSuperBean.DataBean.ListBean, BaseViewHolder> {
    public JiuJiuSupermarketAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiuJiuSuperBean.DataBean.ListBean item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext).load(item.getPic()).placeholder(R.drawable.default_img80).error(R.drawable.default_img80).into(iv);

        TitleLayout layoutTitle = helper.getView(R.id.layout_title);
        layoutTitle.setText(item.getGoods_name(), item.getSelf_label_id());

        SpannableString spannableString = new SpannableString(String.format("¥%s", item.getPrice()));
        spannableString.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Shrinks the last two characters to 0.76 size, e.g. "¥19.90" has length 6, so indexes 4
        // to 6, "90", are reduced along with the "¥".
        spannableString.setSpan(new RelativeSizeSpan(0.76f), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_price, spannableString);

        SpannableString ssOPrice = new SpannableString(String.format("¥%s", item.getOriginal_price()));
        ssOPrice.setSpan(new StrikethroughSpan(), 0, ssOPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_original_price, ssOPrice);

        String sales = String.format("已售%s件", item.getVirtual_sales());
        SpannableString ssSales = new SpannableString(sales);
        int indexOf = sales.indexOf("售");
        // The prefix is fixed, so "售" is at index 1 and the span runs from 2 to length - 1, e.g.
        // "已售35件" bolds "35".
        if (indexOf > 0) {
            ssSales.setSpan(new StyleSpan(Typeface.BOLD), indexOf + 1, sales.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_sales, ssSales);
        helper.itemView.setOnClickListener(v -> {
            // The goods id must parse as an int; Integer.parseInt throws NumberFormatException
            // otherwise.
            JumpUtil.JumpActivity(item.getDetailUrl(),Integer.parseInt(item.getGoods_id()),mContext);
        });
    }
}
