/*
 * Binds one SpecialGoodsBean list entry into a special_goods_home row: a Glide-loaded image, a
 * tagged title, a sales count, an optional voucher line, the price and a struck-through original
 * price. BaseQuickAdapter calls convert for each row it binds, so every view is set again on each
 * call. Tapping the row passes the item's detail_url and goods_id, converted to Int, to JumpUtil.
 */
package com.welberex.zhunong.adapter.shop

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.mall.SpecialGoodsBean
import com.welberex.zhunong.utils.JumpUtil
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.view.ETextView

class SpecialGoodsAdapter : BaseQuickAdapter<SpecialGoodsBean.DataBean.ListBean, BaseViewHolder>(R.layout.special_goods_home) {
    override fun convert(helper: BaseViewHolder, item: SpecialGoodsBean.DataBean.ListBean) {
        val imageView = helper.getView<ImageView>(R.id.iv)
        Glide.with(mContext)
            .load(item.pic)
            .into(imageView)
        helper.getView<ETextView>(R.id.title).setCustomText(
            Utils.getGoodsTagString(
                item.goods_name,
                item.self_label_id
            )
        )
        helper.setText(R.id.tv_sales, "已售" + item.virtual_sales + "件")
        val mallDiscount = helper.getView<TextView>(R.id.tv_mall_discount)
        // The voucher line shows only when shopping_num is non-empty and is above zero. Both other
        // branches set GONE explicitly, so a recycled row never keeps the previous item's voucher
        // text.
        if (!StringUtils.isEmpty(item.shopping_num)) {
            if (Integer.parseInt(item.shopping_num) > 0) {
                mallDiscount.setText("可用" + item.shopping_num + "商城购物券")
                mallDiscount.setVisibility(View.VISIBLE)
            } else {
                mallDiscount.setVisibility(View.GONE)
            }
        } else {
            mallDiscount.setVisibility(View.GONE)
        }
        val priceStr = Utils.getString(R.string.my_price_prefix, item.goods_price)
        val priceSpan = SpannableString(priceStr)
        // Shrinks only the first character, the price prefix, to 76%.
        priceSpan.setSpan(RelativeSizeSpan(0.76f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // For text such as ¥12.50 the dot is at index 3, so indices 4 to 6 ("50") also shrink, and
        // "12." stays full size. A price with no dot has only its first character shrunk.
        val index = priceStr.indexOf(".")
        if (index != -1) priceSpan.setSpan(
            RelativeSizeSpan(0.76f),
            index + 1,
            priceSpan.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        helper.setText(R.id.tv_price, priceSpan)
        // The original price gets a literal ¥ instead of the string resource, and the
        // strikethrough spans its whole length.
        val originalPriceSpan = SpannableString("¥" + item.original_price)
        originalPriceSpan.setSpan(
            StrikethroughSpan(),
            0,
            originalPriceSpan.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        helper.setText(R.id.tv_original_price, originalPriceSpan)
        helper.itemView.setOnClickListener {

            JumpUtil.JumpActivity(
                item.detail_url,
                item.goods_id.toInt(),
                mContext
            )

        }

    }
}
