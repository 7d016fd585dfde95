/*
 * Lists team members in item_rv_team rows with avatar, level badge, nickname and two numbers. A
 * row tap reports that member's head image, level, nickname and phone through a listener.
 * setListener must be called before any row is tapped, because the listener is lateinit and
 * invoking it unset throws.
 */
package com.welberex.zhunong.adapter.my

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.my.ListBean

import de.hdodenhof.circleimageview.CircleImageView

class MyTeamAdapter : BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_rv_team) {
    private lateinit var mListener: (headImage: String,newLevel:String,nickName:String,phone:String) -> Unit


    fun setListener(listener: (headImage: String, newLevel: String, nickName: String, phone: String) -> Unit) {
        mListener = listener
    }
    override fun convert(helper: BaseViewHolder, item: ListBean) {
        //头像
        Glide.with(mContext).load(item.head_image).into(helper.getView<CircleImageView>(R.id.img_head))
        //等级
        val imgLevel = helper.getView<ImageView>(R.id.img_level)
        // Levels "2" to "9" map to badges label_v1 to label_v8, so "5" gives label_v4. Any other
        // value clears the image with resource 0, so a recycled row does not keep the last badge.
        when(item.new_level){
             "2"->imgLevel.setImageResource(R.drawable.label_v1)
             "3"->imgLevel.setImageResource(R.drawable.label_v2)
             "4"->imgLevel.setImageResource(R.drawable.label_v3)
             "5"->imgLevel.setImageResource(R.drawable.label_v4)
             "6"->imgLevel.setImageResource(R.drawable.label_v5)
             "7"->imgLevel.setImageResource(R.drawable.label_v6)
             "8"->imgLevel.setImageResource(R.drawable.label_v7)
             "9"->imgLevel.setImageResource(R.drawable.label_v8)
            else->{
                imgLevel.setImageResource(0)
            }
        }
        //昵称
        helper.setText(R.id.tv_nickname,item.nick_name)
        //成单
        helper.setText(R.id.tv_active,"${item.self_assistant_price2}")
        //粉丝
        helper.setText(R.id.tv_fans,"${item.self_assistant_price1}")

        // The click listener is replaced on every bind, so a tap always reports the item now bound
        // to this row.
        helper.itemView.setOnClickListener {
            mListener.invoke(item.head_image,item.new_level,item.nick_name,item.phone)
        }

    }
}
