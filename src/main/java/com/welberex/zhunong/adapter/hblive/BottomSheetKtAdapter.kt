/*
 * Binds top-level video comments, and each row holds a nested RecyclerView driven by
 * CommentItemKtAdapter for that comment's replies. Expand and collapse state lives on the bean
 * itself (isShow and itemCount), so every convert call rebuilds a recycled row into the same
 * state. Up to ten replies, the toggle text below the row flips the whole reply list at once. Past
 * ten, each click reveals ten more through setCount on the child adapter. Likes, replies and long
 * presses go to the optional OnCommentClick, which is also handed to the child adapter.
 */
package com.welberex.zhunong.adapter.hblive

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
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

//一级评论
class BottomSheetKtAdapter(private var onCommentClick: OnCommentClick? = null) :
    BaseQuickAdapter<CommentBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_video_comment) {

    /**
     * Shared by all rows, not kept per comment; the click handler sets it just before comparing
     * it, so it never reads a value left by another row.
     */
    private var count = 0

    override fun convert(
        helper: BaseViewHolder, item: CommentBean.DataBean.ListBean
    ) {
        val circle_imageview = helper.getView<CircleImageView>(R.id.circle_imageview)
        Glide.with(mContext)
            .load(item.head_image)
            .placeholder(R.drawable.default_img80)
            .error(R.drawable.default_img80)
            .into(circle_imageview)
        // With a non-empty reply target the name reads "nick ▶ target", each part passed through
        // Utils.substringLength; without one, nick_name is shown as is, untrimmed.
        if(!StringUtils.isEmpty(item.reply)){
            helper.setText(R.id.tv_name, "${Utils.substringLength(item.nick_name)} ▶ ${Utils.substringLength(item.reply)}")
        }else{
            helper.setText(R.id.tv_name, item.nick_name)
        }
        // setGone shows the author tag only when isIs_author is true and removes it from the
        // layout otherwise.
        helper.setGone(R.id.tv_author, item.isIs_author)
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
            // adapterPosition is read at click time, so it is the row's current position rather
            // than the one at bind, and it is RecyclerView.NO_POSITION while the row is being
            // removed.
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

        val rv_item = helper.getView<RecyclerView>(R.id.recyclerView)
        // A fresh child adapter is built on every bind and filled with this comment's replies; it
        // gets the same callback, so reply rows report to the same listener.
        val adapter = CommentItemKtAdapter(onCommentClick)
        rv_item.adapter = adapter
        rv_item.layoutManager = LinearLayoutManager(mContext)
        adapter.setNewData(item.reply_list)
        // Hidden first; the branches below make it visible again only for the fully or partly
        // expanded states.
        rv_item.visibility = View.GONE //默认折叠
        val openReplyText = helper.getView<AppCompatTextView>(R.id.tv_open_reply)
        //判断有几条回复
        if (item.reply_list.size > 0) {
            // Restores the stored state: isShow means fully expanded, otherwise itemCount is the
            // number of ten-row pages already revealed, with 0 meaning fully collapsed.
            if (item.isShow) {
                //展开状态
                count = item.itemCount
                //子项需要展示的条目
                adapter.setCount(item.itemCount)
                adapter.notifyDataSetChanged()
                setVisibility(openReplyText, rv_item)
            } else {
                //收起状态
                if (item.itemCount == 0) {
                    setVisibilityGone(openReplyText, rv_item, item)
                } else {
                    count = item.itemCount
                    //子项需要展示的条目
                    adapter.setCount(item.itemCount)
                    adapter.notifyDataSetChanged()
                    setVisibilityMore(openReplyText, rv_item)
                }
            }
            // Any comment with at least one reply shows the toggle text.
            openReplyText.visibility = View.VISIBLE
            // Ten or fewer replies fit in one page, and the child adapter shows its whole list in
            // that range whatever its count, so the toggle just flips between all and none.
            if (item.reply_list.size < 11) {
                openReplyText.setOnClickListener {
                    item.isShow = !item.isShow
                    if (item.isShow) {
                        setVisibility(openReplyText, rv_item)
                    } else {
                        setVisibilityGone(openReplyText, rv_item, item)
                    }
                }
            } else {
                // Paged path, for example 25 replies starting collapsed: clicks move itemCount to
                // 1, 2, 3, showing 10, 20, then all 25; at 3, 30 >= 25, so isShow becomes true and
                // the text turns to collapse. The next click resets itemCount to 0 and hides the
                // list.
                openReplyText.setOnClickListener {
                    if (item.isShow) {
                        item.isShow = false
                        setVisibilityGone(openReplyText, rv_item, item)
                        count = 0
                        item.itemCount = 0
                    } else {
                        count = item.itemCount + 1
                        item.itemCount = count
                        adapter.setCount(item.itemCount)
                        adapter.notifyDataSetChanged()
                        if (count * 10 >= adapter.data.size) {
                            item.isShow = true
                            setVisibility(openReplyText, rv_item)
                        } else {
                            item.isShow = false
                            setVisibilityMore(openReplyText, rv_item)
                        }
                    }
                }
            }
        } else {
            openReplyText.visibility = View.GONE
        }
    }

    /**
     * Fully expanded look: collapse text with the up-arrow drawable at the end of the text, and
     * the reply list shown.
     */
    private fun setVisibility(openReplyText: AppCompatTextView, rvItem: RecyclerView) {
        openReplyText.text = "收起"
        openReplyText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null, ContextCompat.getDrawable(
                mContext, R.drawable.comment_text_reply_top
            ), null
        )
        rvItem.visibility = View.VISIBLE
    }

    /**
     * Collapsed look: the text counts every entry in reply_list, not only those shown, with the
     * down arrow; SpanUtils.create writes the built text into openReplyText.
     */
    private fun setVisibilityGone(
        openReplyText: AppCompatTextView, rvItem: RecyclerView, item: CommentBean.DataBean.ListBean
    ) {
        SpanUtils.with(openReplyText).append("展开")
            .append(item.reply_list.size.toString())
            .append("条回复")
            .create()
        openReplyText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null, ContextCompat.getDrawable(
                mContext, R.drawable.comment_text_reply_bottom
            ), null
        )
        rvItem.visibility = View.GONE
    }

    /**
     * Partial look: the list stays visible with the rows revealed so far, and the text offers
     * more.
     */
    private fun setVisibilityMore(openReplyText: AppCompatTextView, rvItem: RecyclerView) {
        openReplyText.text = "展开更多回复"
        openReplyText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null, ContextCompat.getDrawable(
                mContext, R.drawable.comment_text_reply_bottom
            ), null
        )
        rvItem.visibility = View.VISIBLE
    }
}
