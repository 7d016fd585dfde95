/*
 * Binds a Goods entry into an item_woman_zone_goods row: an image with default_img80 as the
 * placeholder, a tagged title, then three prices. All three prices use the same prefix resource.
 * The current price and the VIP price shrink their first character and their decimal digits, to
 * 76% and 83% respectively. The original price is struck through from end to end.
 */
package com.welberex.zhunong.adapter.womanzone

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.womanzone.Goods
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.utils.load
import com.welberex.zhunong.view.ETextView

class WomanZoneGoodsAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_woman_zone_goods) {
    override fun convert(helper: BaseViewHolder, item: Goods) {
        val iv = helper.getView<ImageView>(R.id.iv)
        iv.load(item.image, R.drawable.default_img80)
        helper.getView<ETextView>(R.id.title).setCustomText(
            Utils.getGoodsTagString(
                item.goodsName,
                item.tag
            )
        )
        val priceStr = Utils.getString(R.string.woman_zone_goods_price_prefix, item.price)
        val priceSpan = SpannableString(priceStr)
        priceSpan.setSpan(RelativeSizeSpan(0.76f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val index = priceStr.indexOf(".")
        if (index != -1) priceSpan.setSpan(
            RelativeSizeSpan(0.76f),
            index + 1,
            priceSpan.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        helper.setText(R.id.tv_price, priceSpan)
        // The original price uses the same prefix resource as the other two prices but gets no
        // size spans, only the strikethrough.
        val originalPriceSpan = SpannableString(
            Utils.getString(
                R.string.woman_zone_goods_price_prefix,
                item.originalPrice
            )
        )
        originalPriceSpan.setSpan(
            StrikethroughSpan(),
            0,
            originalPriceSpan.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        helper.setText(R.id.tv_original_price, originalPriceSpan)
        val vipPriceStr = Utils.getString(R.string.woman_zone_goods_price_prefix, item.vipPrice)
        val vipPriceSpan = SpannableString(vipPriceStr)
        vipPriceSpan.setSpan(RelativeSizeSpan(0.83f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The end index uses vipPriceStr.length, which equals the span's length because the
        // SpannableString wraps that string unchanged. For ¥8.90 the dot is at index 2, so "¥" and
        // "90" drop to 83% and "8." stays full size.
        val vipIndex = vipPriceStr.indexOf(".")
        if (vipIndex != -1) vipPriceSpan.setSpan(
            RelativeSizeSpan(0.83f),
            vipIndex + 1,
            vipPriceStr.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        helper.setText(R.id.tv_vip_price, vipPriceSpan)
    }
}
