/*
 * Binds goods list items into cards with image, tagged title, sales, coupon line, price and
 * struck-through original price. A tap opens the item's detail through JumpUtil with its
 * detail_url and numeric goods_id. The pay field decides whether txs_price is shown alone in place
 * of the price or is appended to it.
 */
package com.welberex.zhunong.adapter.hblive

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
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
import com.welberex.zhunong.bean.mall.YigouItemBean
import com.welberex.zhunong.utils.JumpUtil
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.view.ETextView

class HomeChildAdapter : BaseQuickAdapter<YigouItemBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_home) {

    override fun convert(helper: BaseViewHolder, item: YigouItemBean.DataBean.ListBean) {

        val imageView = helper.getView<ImageView>(R.id.imageView)
        Glide.with(mContext).load(item.pic).into(imageView)
        val tvTitle: ETextView = helper.getView(R.id.tv_title)
        tvTitle.setCustomText(
            Utils.getGoodsTagString(
                item.goods_name,
                item.self_label_id
            )
        )
        helper.setText(R.id.tv_sales, "已售" + item.virtual_sales + "件")
        val mMallDiscount = helper.getView<TextView>(R.id.tv_mall_discount)
        // The coupon line appears only for a non-empty count above zero.
        if (!StringUtils.isEmpty(item.shopping_num)) {
            if (item.shopping_num.toInt() > 0) {
                mMallDiscount.text = "可用" + item.shopping_num + "商城购物券"
                mMallDiscount.visibility = View.VISIBLE
            } else {
                mMallDiscount.visibility = View.GONE
            }
        } else {
            mMallDiscount.visibility = View.GONE
        }

        // The text comes from a string resource, and the first character plus everything after the
        // first dot is shrunk to 76%. For example, for a one-character prefix and price 12.50, the
        // prefix and "50" are smaller; without a dot, only the first character is.
        val goodsPrice = Utils.getString(R.string.my_price_prefix, item.price)
        val spannableStringGoodsPrice = SpannableString(goodsPrice)
        spannableStringGoodsPrice.setSpan(
            RelativeSizeSpan(0.76f),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val indexOf = goodsPrice.indexOf(".")
        if (indexOf != -1) {
            spannableStringGoodsPrice.setSpan(
                RelativeSizeSpan(0.76f),
                indexOf + 1, spannableStringGoodsPrice.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        helper.setText(R.id.tv_price, spannableStringGoodsPrice)
        // When pay is "13", the price is removed and txs_price is shown alone in its own color,
        // hidden when it equals zero; here txs_price must parse as an Int.
        if (item.pay == "13") {
            helper.setGone(R.id.tv_price, false)
            helper.setText(R.id.tv_price_yuanbao, item.txs_price)
            helper.setTextColor(R.id.tv_price_yuanbao, Color.parseColor("#FF283C"))
            helper.setGone(R.id.tv_price_yuanbao, item.txs_price.toInt() != 0)
        } else {
            // For any other pay value the price shows, and txs_price is appended after " + "
            // unless it is empty or "0".
            helper.setGone(R.id.tv_price, true)
            if (!TextUtils.isEmpty(item.txs_price)) {
                if (item.txs_price != "0") {
                    helper.setText(R.id.tv_price_yuanbao, " + " + item.txs_price)
                    helper.setTextColor(R.id.tv_price_yuanbao, Color.parseColor("#333333"))
                    helper.setGone(R.id.tv_price_yuanbao, true)
                } else {
                    helper.setGone(R.id.tv_price_yuanbao, false)
                }
            } else {
                helper.setGone(R.id.tv_price_yuanbao, false)
            }
        }
        val spannableString = SpannableString("¥" + item.original_price)
        spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        helper.setText(R.id.tv_original_price, spannableString)
        helper.itemView.setOnClickListener {
            val detail_url = item.detail_url
            val goods_id = item.goods_id
            // goods_id is converted with toInt before the jump, so it must hold an integer string.
            JumpUtil.JumpActivity(detail_url, goods_id.toInt(), mContext)
        }
    }
}
