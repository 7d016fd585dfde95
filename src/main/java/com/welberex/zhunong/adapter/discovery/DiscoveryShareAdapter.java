/*
 * Shows a share card for each image URL of a DiscoveryItem, and every card carries the same shop
 * name and prices, copied from the item when the adapter is built. The constructor measures the
 * widths of the price row's parts once and turns them into one scale factor. convert applies that
 * factor to every card's price row. setQrcode stores a QR code URL and asks for a partial refresh
 * of all cards; that refresh reaches convertPayloads, which reloads only the QR image, while a
 * full bind through convert loads it too.
 */
package com.welberex.zhunong.adapter.discovery;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.discovery.DiscoveryItem;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.TypefaceTextView;

import java.util.List;

/**
 * 发现分享
 **/

public class DiscoveryShareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String mName;

    private String mVipPrice;
    private String mTxsPrice, mOriginalPrice;
    private String mPrice;
    private String mPay;

    private String mQrcode;

    /**
     * Shared by every card: 1 when the measured price row fits within dp_165, otherwise maxWidth /
     * actualWidth, which is always below 1.
     */
    private float mScale;

    public DiscoveryShareAdapter(DiscoveryItem item) {
        super(R.layout.item_discovery_share, item.getPicName());
        mName = item.getShopName();
        mVipPrice = item.getVipPrice();
        mPrice = item.getPrice();
        mPay = item.getPay();
        mTxsPrice = item.getTxs_price();
        mOriginalPrice = item.getOriginalPrice();

        // The sum follows the row's order: price character, main price, VIP tag, a second smaller
        // price character, VIP price, plus dp_23 of padding; each piece is measured in the text
        // size and typeface it is drawn with.
        String priceChar = Utils.getString(R.string.discovery_share_price_char);
        float textWidth = getTextWidth(priceChar, R.dimen.sp_13, TypefaceUtil.getBoldTypeface());
        float mainPriceWidth = getTextWidth(mPrice, R.dimen.dp_23, TypefaceUtil.getBoldTypeface());
        float vipTagWidth = getTextWidth(Utils.getString(R.string.discovery_share_vip_price), R.dimen.sp_10, Typeface.DEFAULT_BOLD);
        float charWidth = getTextWidth(priceChar, R.dimen.sp_10, Typeface.DEFAULT);
        float vipPriceWidth = getTextWidth(mVipPrice, R.dimen.sp_13, TypefaceUtil.getBoldTypeface());
        float paddingWidth = Utils.getDimensionPixelSize(R.dimen.dp_23);
        float actualWidth = textWidth + mainPriceWidth + vipTagWidth + charWidth + vipPriceWidth + paddingWidth;
        float maxWidth = Utils.getDimension(R.dimen.dp_165);
        // Example: a measured row of 200 px against a maxWidth of 165 px gives mScale = 165 / 200
        // = 0.825; a row of 150 px keeps mScale at 1, so rows are shrunk but never enlarged.
        if (actualWidth <= maxWidth) {
            mScale = 1;
        } else {
            mScale = maxWidth / actualWidth;
        }
    }

    private static float getTextWidth(String text, int sp, Typeface typeface) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(Utils.getDimensionPixelSize(sp));
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        StaticLayout staticLayout = new StaticLayout(text, textPaint, Integer.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        if (staticLayout.getLineCount() > 0) {
            return staticLayout.getLineWidth(0);
        }
        return 0f;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        ImageView imageView = baseViewHolder.getView(R.id.iv);
        TypefaceTextView textOPrice = baseViewHolder.getView(R.id.text_oprice);
        // setFlags replaces all paint flags, so strike-through and anti-aliasing are the only ones
        // left on the original-price text.
        textOPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        Glide.with(mContext)
                .load(item)
                .into(imageView);


        baseViewHolder.setText(R.id.tv_name, mName);
        baseViewHolder.setText(R.id.tv_price, mPrice);
        textOPrice.setText(String.format("%s%s", Utils.getString(R.string.money), mOriginalPrice));
        // In this BaseViewHolder, setGone(id, true) makes the view VISIBLE and setGone(id, false)
        // makes it GONE; when mPay is empty, none of these visibilities are touched.
        if (!TextUtils.isEmpty(mPay)) {
            // Pay "13" shows only the tv_price_yuanbao amount, in red, and hides the main price
            // and its title.
            if (mPay.equals("13")) {
                baseViewHolder.setGone(R.id.tv_price_yuanbao, true);
                baseViewHolder.setGone(R.id.tv_price, false);
                baseViewHolder.setGone(R.id.tv_price_title, false);
                baseViewHolder.setText(R.id.tv_price_yuanbao, mTxsPrice);
                baseViewHolder.setTextColor(R.id.tv_price_yuanbao, Color.parseColor("#FF4556"));
            } else {
                baseViewHolder.setGone(R.id.tv_price, true);
                baseViewHolder.setGone(R.id.tv_price_title, true);

                // A non-zero mTxsPrice is shown as "+ amount" and the struck-through original
                // price is hidden; "0" does the reverse; an empty value leaves both views as they
                // were.
                if (!TextUtils.isEmpty(mTxsPrice)) {
                    if (!mTxsPrice.equals("0")) {
                        baseViewHolder.setGone(R.id.tv_txs_price, true);
                        baseViewHolder.setGone(R.id.text_oprice, false);
                        baseViewHolder.setText(R.id.tv_txs_price, "+ " + mTxsPrice);
                        baseViewHolder.setTextColor(R.id.tv_txs_price, Color.parseColor("#333333"));

                    } else {
                        baseViewHolder.setGone(R.id.tv_txs_price, false);
                        baseViewHolder.setGone(R.id.text_oprice, true);
                    }
                }

            }
        }
        SpannableString spannableString = new SpannableString(mVipPrice);
        // Only the digits after the decimal point are shrunk: for "9.90" the span runs from 2 to 4
        // and covers "90"; a price with no point keeps one size.
        int index = mVipPrice.indexOf(".");
        if (index != -1) {
            spannableString.setSpan(new RelativeSizeSpan(0.76f), index + 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        baseViewHolder.setText(R.id.tv_vip_price, spannableString);

        LinearLayout priceLayout = baseViewHolder.getView(R.id.ll_price);
        // The pivot sits on the left edge at dp_15 high, so a scale below 1 pulls the row toward
        // its left side instead of its centre.
        priceLayout.setPivotX(0);
        priceLayout.setPivotY(Utils.getDimension(R.dimen.dp_15));
        priceLayout.setScaleX(mScale);
        priceLayout.setScaleY(mScale);

        loadQrcode(baseViewHolder);
    }

    /**
     * Reached for partial updates such as the Bundle payload sent by setQrcode, so only the QR
     * image is reloaded there.
     */
    @Override
    protected void convertPayloads(BaseViewHolder holder, String item, List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
        loadQrcode(holder);
    }

    /**
     * Until setQrcode is called, mQrcode is null and the view shows default_img51, which is both
     * the placeholder and the error image.
     */
    private void loadQrcode(BaseViewHolder baseViewHolder) {
        ImageView qrcodeView = baseViewHolder.getView(R.id.iv_qrcode);
        Glide.with(mContext)
                .load(mQrcode)
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(qrcodeView);
    }

    /**
     * The non-null Bundle makes each refresh carry a payload, so the library calls convertPayloads
     * instead of a full convert for positions 0 to size - 1.
     */
    public void setQrcode(String qrcode) {
        mQrcode = qrcode;
        notifyItemRangeChanged(0, getData().size(), new Bundle());
    }
}
