/*
 * Shows each category as a round, center-cropped image with its name, and on tap opens the
 * classified goods screen with that category's id and name.
 */
package com.welberex.zhunong.adapter.hblive

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.hb.Cate
import com.welberex.zhunong.ui.home.ClassifiedGoodsActivity

import de.hdodenhof.circleimageview.CircleImageView

class HomeCateAdapter : BaseQuickAdapter<Cate, BaseViewHolder>(R.layout.item_home_cate) {

    override fun convert(helper: BaseViewHolder, item: Cate) {

        val imageView = helper.getView<CircleImageView>(R.id.imageView)
        // The default image is shown while loading and on load failure.
        Glide.with(mContext).load(item.pic).centerCrop()
            .error(R.drawable.default_img80)
            .placeholder(R.drawable.default_img80)
            .into(imageView)
        helper.setText(R.id.tv_video_title,item.name)

        helper.itemView.setOnClickListener {
            ClassifiedGoodsActivity.startActivity(mContext,item.id,item.name)
        }

    }
}
