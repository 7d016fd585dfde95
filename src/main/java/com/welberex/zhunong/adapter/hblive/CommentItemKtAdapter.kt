/*
 * Binds the replies under one top-level comment inside its nested list, and the parent adapter
 * controls how many rows show through setCount. Once the list has more than ten entries,
 * getItemCount caps the visible rows at count times ten, so raising count by one reveals the next
 * ten. Row binding mirrors the parent comment row: avatar, name, like icon, and callbacks for
 * like, reply and long press.
 */
package com.welberex.zhunong.adapter.hblive

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.hb.video.CommentBean
import com.welberex.zhunong.ui.live.hb.OnCommentClick
import com.welberex.zhunong.utils.NumberUtils
import com.welberex.zhunong.utils.Utils
import de.hdodenhof.circleimageview.CircleImageView

//子级回复
class CommentItemKtAdapter(private var onCommentClick: OnCommentClick? = null) :
    BaseQuickAdapter<CommentBean.DataBean.ListBean.ReplyListBean, BaseViewHolder>(
        R.layout.item_video_comment_item
    ) {

    /**
     * Number of ten-row pages to show. It stays 0 until setCount is called, and 0 shows no rows
     * while data.size exceeds ten.
     */
    private var count = 0

    // 回复超过 10 条时按页展示，每页 10 条
    override fun getItemCount(): Int {
        // Example with 25 replies: count 2 gives 20 rows; count 3 gives 30, which exceeds 25, so
        // the full count from the base class is used instead. A list of ten or fewer always shows
        // whole.
        return if (data.size > 10) {
            if (count * 10 <= data.size) {
                count * 10
            } else {
                super.getItemCount()
            }
        } else {
            super.getItemCount()
        }
    }

    /**
     * Does not refresh by itself; the parent adapter follows it with notifyDataSetChanged.
     */
    fun setCount(count: Int) {
        this.count = count
    }

    override fun convert(
        helper: BaseViewHolder, item: CommentBean.DataBean.ListBean.ReplyListBean
    ) {
        val circle_imageview = helper.getView<CircleImageView>(R.id.circle_imageview)
        Glide.with(mContext)
            .load(item.head_image)
            .placeholder(R.drawable.default_img80)
            .error(R.drawable.default_img80)
            .into(circle_imageview)
        // Level "2" rows show only the sender's name and set the author tag. Other levels show
        // "sender ▶ target" when reply is not empty, and they hide the author tag.
        if(item.level == "2"){
            helper.setGone(R.id.tv_author, item.isIs_author)
            helper.setText(R.id.tv_name, Utils.substringLength(item.nick_name))
        }else{
            helper.setGone(R.id.tv_author, false)
            if(!StringUtils.isEmpty(item.reply)){
                helper.setText(
                    R.id.tv_name,
                    "${Utils.substringLength(item.nick_name)} ▶ ${Utils.substringLength(item.reply)}"
                )
            }else{
                helper.setText(R.id.tv_name, Utils.substringLength(item.nick_name))
            }
        }
        helper.setText(R.id.tv_content, item.content)
        helper.setText(R.id.tv_time, item.add_time)
        helper.setText(R.id.tv_like_count, NumberUtils.formatNum(item.like, false))
        val iv_like = helper.getView<AppCompatImageView>(R.id.iv_like)
        iv_like.setImageResource(
            if (item.isIs_like) {
                R.drawable.talk_icon_like_s
            } else {
                R.drawable.talk_icon_like
            }
        )
        iv_like.setOnClickListener {
            // The position is within this nested reply list, not the outer comment list.
            onCommentClick?.addCommentLike(helper.adapterPosition, item.id)
        }
        //回复
        val tv_reply = helper.getView<AppCompatTextView>(R.id.tv_reply)
        tv_reply.setOnClickListener {
            onCommentClick?.onReplyComment(item.id)
        }
        //长按事件
        helper.itemView.setOnLongClickListener {
            onCommentClick?.onCopyDelete(item.id, item.content)
            // Returning false leaves the long press unconsumed.
            return@setOnLongClickListener false
        }
    }
}
