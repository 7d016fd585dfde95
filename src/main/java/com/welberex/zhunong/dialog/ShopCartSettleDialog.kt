/*
 * Bottom dialog that sums up a shopping cart in two groups: woman-zone goods and goods from other
 * shops. The Builder holds image strings, a shop name, two preformatted price strings and a shop
 * count, all set at once by setData. convertView puts each group's images in a horizontal strip
 * and fills the count and price labels. The two settle buttons tell the parent fragment which
 * group to settle, and then close the dialog. Tapping the woman-zone header opens
 * WomanZoneActivity.
 */
package com.welberex.zhunong.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.ui.womanzone.WomanZoneActivity
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.utils.load
import kotlinx.android.synthetic.main.dialog_shop_cart_settle.*
import java.io.Serializable

/**
 * 购物车结算
 */
class ShopCartSettleDialog : BaseDialog() {

    companion object {
        /**
         * Passes the Serializable builder through the arguments under "key_builder", the same way
         * as the other dialogs here.
         */
        private fun newInstance(builder: Builder): ShopCartSettleDialog {
            val dialog = ShopCartSettleDialog()
            val bundle = Bundle()
            bundle.putSerializable("key_builder", builder)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Each item string goes to the load extension for the row's ImageView. No text is shown.
     */
    class GoodsAdapter(list: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_item_shop_cart_settle, list) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val view = helper.getView<ImageView>(R.id.iv)
            view.load(item)
        }
    }

    interface OnSettleClickListener {
        /**
         * true means the woman-zone group and false means the other shops.
         */
        fun onDialogSettleClick(isWomanZone: Boolean)
    }

    class Builder : BaseDialog.Builder<Builder>(), Serializable {
        var womanZoneGoods: List<String> = emptyList()
        var otherGoods: List<String> = emptyList()
        var shopName = ""
        var womanZonePrice = ""
        var otherPrice = ""
        /**
         * Used only in the other-shops label, and kept apart from the size of otherGoods.
         */
        var shopCount = 0
        fun setData(
            womanZoneGoods: List<String>,
            otherGoods: List<String>,
            shopName: String,
            womanZonePrice: String,
            otherPrice: String,
            shopCount: Int
        ): Builder {
            this.womanZoneGoods = womanZoneGoods
            this.otherGoods = otherGoods
            this.shopName = shopName
            this.womanZonePrice = womanZonePrice
            this.otherPrice = otherPrice
            this.shopCount = shopCount
            return this
        }

        fun setOnSettleClickListener(listener: OnSettleClickListener): Builder {
            return this
        }

        init {
            setLayoutRes(R.layout.dialog_shop_cart_settle)
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.DialogBottomInOutAnim)
        }

        override fun build(): ShopCartSettleDialog {
            return newInstance(this)
        }
    }

    override fun convertView(view: View) {
        super.convertView(view)
        ButterKnife.bind(this, view)
        val builder = mBuilder as Builder
        // Horizontal so the goods thumbnails run side by side in one row.
        mRvWomanZone.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mRvWomanZone.adapter = GoodsAdapter(builder.womanZoneGoods)
        mTvWomanZoneName.text = builder.shopName
        // The count shown is the number of entries in the list, meaning images, not item
        // quantities.
        mTvWomanZoneNum.text = Utils.getString(R.string.dialog_shop_cart_settle_num_text, builder.womanZoneGoods.size)
        val womanZonePriceSpannableString = SpannableString(
            Utils.getString(R.string.dialog_shop_cart_settle_price_prefix, builder.womanZonePrice)
        )
        // Shrinks the first character of the formatted price to 80% size. With
        // SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at index 0 would also be shrunk.
        womanZonePriceSpannableString.setSpan(
            RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mTvWomanZonePrice.text = womanZonePriceSpannableString

        mRvOther.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mRvOther.adapter = GoodsAdapter(builder.otherGoods)
        // The shop count and the goods count come from different sources. Three shops with five
        // images gives a shop label of 3 and a goods label of 5.
        mTvOtherShop.text = Utils.getString(R.string.dialog_shop_cart_settle_other_num, builder.shopCount)
        mTvOtherNum.text = Utils.getString(R.string.dialog_shop_cart_settle_num_text, builder.otherGoods.size)
        val otherPriceSpannableString = SpannableString(
            Utils.getString(R.string.dialog_shop_cart_settle_price_prefix, builder.otherPrice)
        )
        otherPriceSpannableString.setSpan(
            RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mTvOtherPrice.text = otherPriceSpannableString
    }

    @OnClick(R.id.mLlClose)
    fun onCloseClick() {
        dismiss()
    }

    @OnClick(R.id.mLlWomanZone)
    fun onWomanZoneClick() {
        // If the fragment is detached, context is null and no activity starts, but the dialog
        // still closes.
        context?.let { context ->
            WomanZoneActivity.start(context)
        }
        dismiss()
    }

    @OnClick(R.id.mRlWomanZoneSettle)
    fun onWomanZoneSettleClick() {
        (parentFragment as? OnSettleClickListener)?.onDialogSettleClick(true)
        dismiss()
    }

    @OnClick(R.id.mTvOtherSettle)
    fun onOtherSettleClick() {
        (parentFragment as? OnSettleClickListener)?.onDialogSettleClick(false)
        dismiss()
    }
}
