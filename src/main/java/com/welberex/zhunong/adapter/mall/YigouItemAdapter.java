/*
 * Binds goods rows that show an image, a tagged title, a sold count, a price with shrunken prefix
 * and decimals, an optional txs price chosen by the pay value, and an optional gold reward label.
 * Tapping a row opens its detail through JumpUtil with the detail URL and the parsed goods id.
 */
package com.welberex.zhunong.adapter.mall;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.YigouItemBean;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.ETextView;

public class YigouItemAdapter extends BaseQuickAdapter<YigouItemBean.DataBean.ListBean, BaseViewHolder> {
    public YigouItemAdapter() {
        super(R.layout.item_yigou);
    }

    @Override
    protected void convert(BaseViewHolder holder, YigouItemBean.DataBean.ListBean item) {
        ImageView imageView = holder.getView(R.id.iv);
        // No placeholder or error image is set, so a recycled row can show its old image until the
        // new one loads.
        Glide.with(mContext).load(item.getPic()).into(imageView);
        ETextView tvTitle = holder.getView(R.id.tv_name);
        // The title text is built by Utils from the goods name and the self-label id.
        tvTitle.setCustomText(Utils.getGoodsTagString(item.getGoods_name(), item.getSelf_label_id()));
        holder.setText(R.id.tv_sold, "已售" + item.getVirtual_sales() + "件");
        // For a formatted string such as X12.50, the first character and the "50" after the point
        // are drawn at 76% size, and the "12" stays full size.
        String priceString = Utils.getString(R.string.my_price_prefix, item.getPrice());
        SpannableString ss = new SpannableString(priceString);
        ss.setSpan(new RelativeSizeSpan(0.76f), 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        int decimal = priceString.indexOf(".");
        // A price with no decimal point only shrinks its first character.
        if (decimal != -1) {
            ss.setSpan(new RelativeSizeSpan(0.76f), decimal + 1, ss.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.setText(R.id.tv_price, ss);
        //pay 为 13 时只显示 txsprice，否则显示价格，txsprice 为空或 0 时不显示 txsprice
        if (item.getPay().equals("13")) {
            // setGone takes a visibility flag, so false makes the price GONE here and true shows
            // it again in the else branch.
            holder.setGone(R.id.tv_price, false);
            // The concatenation with an empty string turns a null txs price into the text "null"
            // instead of throwing.
            holder.setText(R.id.tv_price_yuanbao, item.getTxs_price() + "");
            holder.setTextColor(R.id.tv_price_yuanbao, Color.parseColor("#FFFF283C"));
            // In this branch an empty txs_price or "0" hides the label, as in the other branch.
            holder.setVisible(R.id.tv_price_yuanbao, !TextUtils.isEmpty(item.getTxs_price()) && !item.getTxs_price().equals("0"));
        } else {
            holder.setGone(R.id.tv_price, true);
            if (!TextUtils.isEmpty(item.getTxs_price())) {
                if (!item.getTxs_price().equals("0")) {
                    holder.setText(R.id.tv_price_yuanbao, " + " + item.getTxs_price());
                    holder.setTextColor(R.id.tv_price_yuanbao, Color.parseColor("#333333"));
                    // setVisible hides the label as INVISIBLE, so it keeps its space, unlike the
                    // price, which is hidden with setGone.
                    holder.setVisible(R.id.tv_price_yuanbao, true);
                } else {
                    holder.setVisible(R.id.tv_price_yuanbao,false);
                }
            } else {
                holder.setVisible(R.id.tv_price_yuanbao,false);
            }

        }
        // A missing reward amount or the string "0" hides the label. Any other value is shown
        // between the two fixed phrases.
        if (!TextUtils.isEmpty(item.getGold_num()) && !item.getGold_num().equals("0")) {
            holder.setText(R.id.tv_yuanbao, "购买送" + item.getGold_num() + "元宝");
            holder.setVisible(R.id.tv_yuanbao, true);
        } else {
            holder.setVisible(R.id.tv_yuanbao, false);
        }
        holder.itemView.setOnClickListener(v -> {
            // The goods id is parsed when the tap happens. Integer.parseInt throws
            // NumberFormatException if it is not a decimal integer.
            JumpUtil.JumpActivity(item.getDetail_url(),Integer.parseInt(item.getGoods_id()),mContext);
        });
    }
}
