/*
 * Binds home-plate cards for items that are either GoodsT or GoodsM. Both branches load the item's
 * picture with Glide and build the price from the my_price_prefix string with parts of it shrunk.
 * On tap they open FLSpecialGoodsActivity, passing "1" for GoodsT and "2" for GoodsM. Items of any
 * other type get no binding.
 */
package com.welberex.zhunong.adapter.hblive

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.hb.GoodsM
import com.welberex.zhunong.bean.hb.GoodsT
import com.welberex.zhunong.ui.home.FLSpecialGoodsActivity
import com.welberex.zhunong.utils.Utils

/**
 * The type parameter is unchecked, so convert decides what to show by testing each item's class at
 * runtime.
 */
class HomePlateAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_home_plate) {
    override fun convert(helper: BaseViewHolder, item: T) {
        val imageView = helper.getView<AppCompatImageView>(R.id.iv)
        if (item is GoodsT) {
            Glide.with(mContext).load(item.pic)
                .centerCrop()
                .error(R.drawable.default_img80)
                .placeholder(R.drawable.default_img80)
                .into(imageView)
            // The formatted text gets two RelativeSizeSpan(0.76f) spans, one on its first
            // character and one on everything after the first dot; for a 7-character text with the
            // dot at index 4, characters 0, 5 and 6 are drawn at 76% size.
            val text = Utils.getString(R.string.my_price_prefix, item.goods_price)
            val textSpan = SpannableString(text)
            textSpan.setSpan(RelativeSizeSpan(0.76f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val index = text.indexOf(".")
            // Without a dot, only the first character is shrunk.
            if (index != -1) {
                textSpan.setSpan(
                    RelativeSizeSpan(0.76f),
                    index + 1,
                    textSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            helper.setText(R.id.tv_price, textSpan)
            helper.itemView.setOnClickListener {
                FLSpecialGoodsActivity.startActivity(mContext, "1")
            }
        } else if (item is GoodsM) {
            Glide.with(mContext).load(item.pic)
                .centerCrop()
                .error(R.drawable.default_img80)
                .placeholder(R.drawable.default_img80)
                .into(imageView)
            // Same price styling as the GoodsT branch; only the argument passed on click differs.
            val text = Utils.getString(R.string.my_price_prefix, item.goods_price)
            val textSpan = SpannableString(text)
            textSpan.setSpan(RelativeSizeSpan(0.76f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val index = text.indexOf(".")
            if (index != -1) {
                textSpan.setSpan(
                    RelativeSizeSpan(0.76f),
                    index + 1,
                    textSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            helper.setText(R.id.tv_price, textSpan)
            helper.itemView.setOnClickListener {
                FLSpecialGoodsActivity.startActivity(mContext, "2")
            }
        }
    }
}
