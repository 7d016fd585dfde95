/*
 * Binds new-user goods rows: the image goes through the load extension with a default drawable,
 * and the name is combined with its tag list by Utils.getGoodsTagString. The price gets its
 * decimal part shrunk.
 */
package com.welberex.zhunong.adapter.hblive

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.streamer.Goods2
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.utils.load

class NewPeopleGoodsAdapter : BaseQuickAdapter<Goods2, BaseViewHolder>(R.layout.item_new_people_goods) {
    override fun convert(helper: BaseViewHolder, item: Goods2) {
        val imageView = helper.getView<ImageView>(R.id.iv)
        imageView.load(item.image, R.drawable.default_img80)

        helper.setText(R.id.tv_name, Utils.getGoodsTagString(item.name, item.tagList))

        val price = item.price

        // Without a dot the price is shown plain; otherwise everything after the first dot is
        // drawn at 76% size, e.g. "12.50" has the dot at index 2, so the span covers indices 3 to
        // 4.
        val index = price.indexOf(".")
        if (index == -1){
            helper.setText(R.id.tv_price, price)
        }else{
            val textSpan = SpannableString(price)
            textSpan.setSpan(RelativeSizeSpan(0.76f), index+1, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.tv_price, textSpan)
        }
    }
}
