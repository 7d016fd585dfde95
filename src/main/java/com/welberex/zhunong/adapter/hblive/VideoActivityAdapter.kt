/*
 * Binds full-screen video items: author, title, formatted counts, an optional location line, an
 * optional goods card and the like state. The goods card and the toasts are handled here, while
 * other taps go to an OnVideoPlayerClickListener set through setOnVideoPlayerClickListener. Until
 * that listener is set, those taps do nothing because each call is a safe call. Positions sent to
 * the listener come from adapterPosition, read when the tap happens.
 */
package com.welberex.zhunong.adapter.hblive

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.hb.video.VideoListBean
import com.welberex.zhunong.ui.live.hb.OnVideoPlayerClickListener
import com.welberex.zhunong.ui.mall.MallGoodsActivity
import com.welberex.zhunong.utils.GaudeUtils
import com.welberex.zhunong.utils.NumberUtils
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.view.LoveView
import com.makeramen.roundedimageview.RoundedImageView

class VideoActivityAdapter : BaseQuickAdapter<VideoListBean, BaseViewHolder>(R.layout.item_video) {
    private var listener : OnVideoPlayerClickListener? = null

    override fun convert(holder: BaseViewHolder, item: VideoListBean) {
        //作者
        holder.setText(R.id.tv_author, "@" + item.author)
        //作品描述
        holder.setText(R.id.tv_content, item.title)
        //评论数
        holder.setText(R.id.tv_comment, NumberUtils.formatNum(item.statistics.comment, false))
        //点赞数
        holder.setText(R.id.tv_like_count, NumberUtils.formatNum(item.statistics.like, false))
        //转发
        holder.setText(R.id.tv_forward, if (item.isIs_creation) "" else NumberUtils.formatNum(item.statistics.share, false))
        // For creation items the forward count above is blank, while the share icon is set on
        // every bind either way.
        holder.setImageResource(R.id.iv_share, R.drawable.video_btn_share)

        val llVideoLocation = holder.getView<LinearLayout>(R.id.ll_video_location)
        // The location row shows only when city_area is non-empty. Its text is the address at
        // 13sp, a separator, then the city area and the distance from
        // GaudeUtils.calculateLineDistance(lat, lng) at 11sp in a lighter color.
        llVideoLocation.visibility = if(!StringUtils.isEmpty(item.city_area)) View.VISIBLE else View.GONE
        if (!StringUtils.isEmpty(item.city_area)){
            val tvVideoLocation = holder.getView<TextView>(R.id.tv_video_location)
            SpanUtils.with(tvVideoLocation)
                .append(item.address).setFontSize(13, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.white))
                .append(" | ")
                .append(item.city_area).setFontSize(11, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_cccccc))
                .append(" ${GaudeUtils.calculateLineDistance(item.lat,item.lng)}").setFontSize(11, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_cccccc))
                .create()
        }

        val llVideoShopping = holder.getView<LinearLayout>(R.id.ll_video_shopping)
        val ivShoppingImage = holder.getView<RoundedImageView>(R.id.iv_shopping_image)
        val tvShopTitle = holder.getView<TextView>(R.id.tv_shop_title)
        val tvMoney = holder.getView<TextView>(R.id.tv_money)
        // The goods card is visible only when goods_id is not "0", goods is non-null and its name
        // is non-empty. The binding below checks just the first two, so a nameless goods item is
        // still bound but stays hidden.
        llVideoShopping.visibility = if(item.goods_id != "0" && item.goods != null) if (StringUtils.isEmpty(item.goods?.goods_name)) View.GONE else View.VISIBLE else View.GONE
        if (item.goods_id != "0" && item.goods != null){
            Glide.with(mContext).load(item.goods.pic)
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80).into(ivShoppingImage)
            tvShopTitle.text = item.goods.goods_name
            SpanUtils.with(tvMoney)
                .append("¥ ")
                .append(item.goods.goods_price)
                .create()
            // goods_id must parse as an Int here, or toInt() throws when the card is tapped.
            llVideoShopping.setOnClickListener {
                MallGoodsActivity.start(mContext, item.goods_id.toInt())
            }
        }

        val ivVideoLike = holder.getView<ImageView>(R.id.iv_video_like)
        // The icon shows isIs_like as it was at bind time. The tap below calls onLikeGive whether
        // or not the video is already liked and leaves the outcome to the listener.
        ivVideoLike.setImageResource(if (item.isIs_like) R.drawable.video_btn_like_s else R.drawable.video_btn_like)
        ivVideoLike.setOnClickListener {
            // Login is checked first, and onLogin is called without it. Creation items then need
            // audit "1", or a toast is shown instead, while other videos go straight to the
            // listener.
            if (SharedPreferencesUtils.isLogin()){
                if (item.isIs_creation){
                    if (item.audit == "1"){
                        listener?.onLikeGive(holder.adapterPosition, item.id)
                    }else{
                        ToastUtils.showShort("此视频暂不支持点赞")
                    }
                }else{
                    listener?.onLikeGive(holder.adapterPosition, item.id)
                }
            }else{
                listener?.onLogin()
            }
        }

        //双击爱心
        val loveView = holder.getView<LoveView>(R.id.love_view)
        loveView.setEventOnClickListener(object : LoveView.EventClickListener{
            override fun oneClick(){
                // A single tap on the love view forwards to onPausePlay with the position and the
                // video url.
                listener?.onPausePlay(holder.adapterPosition, item.url)
            }

            override fun doubleClick() {
                // A double tap is dropped when Utils.isFast() returns true. Unlike the like
                // button, a double tap sends onLikeGive only when the video is not yet liked, so
                // it never reverses a like.
                if (Utils.isFast()) return
                if (SharedPreferencesUtils.isLogin()){
                    if (item.isIs_creation){
                        if (item.audit == "1"){
                            if (!item.isIs_like) listener?.onLikeGive(holder.adapterPosition, item.id)
                        }else{
                            ToastUtils.showShort("此视频暂不支持点赞")
                        }
                    }else{
                        if (!item.isIs_like) listener?.onLikeGive(holder.adapterPosition, item.id)
                    }
                }else{
                    listener?.onLogin()
                }
            }
        })

        //评论
        val llComment = holder.getView<LinearLayout>(R.id.ll_comment)
        // Comments need no login. Creation items open the comment sheet only with audit "1", and
        // the current comment count is passed along.
        llComment.setOnClickListener {
            if (item.isIs_creation){
                if (item.audit == "1"){
                    listener?.onSheetComment(item.id, item.statistics.comment)
                }else{
                    ToastUtils.showShort("此视频暂不支持评论")
                }
            }else{
                listener?.onSheetComment(item.id, item.statistics.comment)
            }
        }
        //更多
        val llShare = holder.getView<LinearLayout>(R.id.ll_share)
        // Login is required; creation items go to onMore with their audit value, while other
        // videos go to onShare.
        llShare.setOnClickListener {
            if (SharedPreferencesUtils.isLogin()){
                if (item.isIs_creation){
                    listener?.onMore(item.isIs_creation, item.audit, item.id, item.member_id)
                }else{
                    listener?.onShare(item.id, item.member_id)
                }
            }else{
                listener?.onLogin()
            }
        }
    }

    /**
     * Replaces any earlier listener, because the adapter keeps only one.
     */
    fun setOnVideoPlayerClickListener(listener: OnVideoPlayerClickListener){
        this.listener = listener
    }

}
