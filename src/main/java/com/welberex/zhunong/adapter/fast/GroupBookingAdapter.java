/*
 * Binds normal group goods cards with a centre-cropped picture, the name, the sold count, a
 * subsidy sentence and the price. Goods of type "33" get a group-size tag on the title and a
 * visible subsidy line. The click handler drops rapid repeat taps and then passes the goods id to
 * the listener, if one is set.
 */
package com.welberex.zhunong.adapter.fast;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.fast.IndexV3Bean;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.view.TagTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼商品
 **/

public class GroupBookingAdapter extends BaseQuickAdapter<IndexV3Bean.DataBean.GoodsNormalBean, BaseViewHolder> {

    private ItemClickListener mListener;

    public GroupBookingAdapter() {
        super(R.layout.item_group_booking);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IndexV3Bean.DataBean.GoodsNormalBean item) {
        Glide.with(mContext).load(item.getPic())
                .placeholder(R.drawable.default_img51)
                .centerCrop()
                .into((ImageView) baseViewHolder.getView(R.id.iv_pic));
        TagTextView title = baseViewHolder.getView(R.id.tl_title2);
        List<String> list = new ArrayList<>();

        // setVisible(false) makes the view INVISIBLE, not GONE, so cards of other types keep the
        // subsidy line's space.
        if (TextUtils.equals("33", item.getGoods_type())) {
            list.add(item.getGroup_info().getPerson_num() + "人团");
            baseViewHolder.setVisible(R.id.tv_sold_reward, true);
        } else {
            baseViewHolder.setVisible(R.id.tv_sold_reward, false);
        }
        title.setContentAndTag(item.getGoods_name(), list);

        baseViewHolder.setText(R.id.tv_sold_number, item.getSale());

        // The fixed prefix "不退换商品,购买失败得" is 11 characters, so the red span starts at the amount;
        // ending at length - 4 leaves "商品补贴" uncolored. Example: for "5" the text is 17 characters
        // and the span 11 to 13 covers "5元".
        String getPrice = "不退换商品,购买失败得" + item.getGroup_info().getAd_price() + "元商品补贴";
        SpannableStringBuilder builder = new SpannableStringBuilder(getPrice);
        if (getPrice.length() > 10)
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5A30")), 11, getPrice.length() - 4, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        baseViewHolder.setText(R.id.tv_sold_reward, builder);

        String price = "¥" + item.getGoods_price();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(price);
        // Only the integer part is enlarged, up to the decimal point or to the end when there is
        // none: for "¥12.50" the span covers 1 to 3, which is "12".
        int dot = price.indexOf('.');
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 1, dot > 0 ? dot : price.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        baseViewHolder.setText(R.id.tv_flash_price, spannableString);
        // The custom typeface is set after the text and applies to the whole price view.
        baseViewHolder.setTypeface(R.id.tv_flash_price, TypefaceUtil.getTypeface());
        baseViewHolder.getView(R.id.item_group_booking).setOnClickListener(v -> {
            // Taps that ButtonUtils reports as a fast double click, checked with -1 and 1000, are
            // ignored.
            if (ButtonUtils.isFastDoubleClick(-1, 1000))
                return;
            if (mListener != null) mListener.onItemClick(item.getGoods_id());
        });

    }

    public interface ItemClickListener {
        void onItemClick(String goodsId);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }
}
