/*
 * Binds a mixed RecyclerView feed of short-video rows and live-stream rows, choosing each row's
 * layout by item type as registered in init. Video rows fill in author, counters, an optional
 * location line and an optional goods card, and pass taps to an OnVideoPlayerClickListener
 * supplied through setOnVideoPlayerClickListener. Live rows fill in the cover, viewer count and
 * title, and open the live room themselves. Every listener call uses a safe call, so those
 * callbacks are skipped until a listener is set.
 */
package com.welberex.zhunong.adapter.hblive

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.hb.HOME_LIVE_LIST
import com.welberex.zhunong.bean.hb.HOME_VIDEO_LIST
import com.welberex.zhunong.bean.hb.video.VideoListBean
import com.welberex.zhunong.bean.hb.video.VideoLiveBean
import com.welberex.zhunong.ui.live.LiveDetailActivity2
import com.welberex.zhunong.ui.live.hb.OnVideoPlayerClickListener
import com.welberex.zhunong.ui.mall.MallGoodsActivity
import com.welberex.zhunong.utils.GaudeUtils
import com.welberex.zhunong.utils.NumberUtils
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.SpannablePriceUtils
import com.welberex.zhunong.utils.TypefaceUtil
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.view.LoveView
import com.makeramen.roundedimageview.RoundedImageView

class VideoAdapter : BaseMultiItemQuickAdapter<VideoListBean, BaseViewHolder>(null) {
    private var listener: OnVideoPlayerClickListener? = null
    /**
     * Dispatches on itemType; an item matching neither constant gets nothing bound.
     */
    override fun convert(holder: BaseViewHolder, item: VideoListBean) {
        if(item.itemType == HOME_VIDEO_LIST){
            homeVideoPlayer(holder,item)
        }else if(item.itemType == HOME_LIVE_LIST){
            // Live rows take their data from the nested live bean rather than from the list item
            // itself.
            val live = item.live
            homeVideoLive(holder,live)
        }

    }

    private fun homeVideoPlayer(holder: BaseViewHolder, item: VideoListBean) {
        val tv_author = holder.getView<TextView>(R.id.tv_author)
        tv_author.typeface = TypefaceUtil.getBoldTypeface()
        SpanUtils.with(tv_author)
            .append("@").append(item.author)
            .create()
        tv_author.setOnClickListener {
            // Tapping the author name passes the author's member id to the listener.
            listener?.onPersonal(item.member_id)
        }
        holder.setText(R.id.tv_content,item.title)//标题
        // All three counters read from the same statistics object and are formatted by
        // NumberUtils.formatNum before display.
        holder.setText(R.id.tv_share,NumberUtils.formatNum(item.statistics.share,false))//转发
        holder.setText(R.id.tv_comment,NumberUtils.formatNum(item.statistics.comment,false))//评论
        holder.setText(R.id.tv_like_count,NumberUtils.formatNum(item.statistics.like,false))//点赞
        val ll_location = holder.getView<LinearLayout>(R.id.ll_video_location)
        // Only city_area decides visibility, so a row with a city but a blank address still shows
        // the location line.
        ll_location.visibility = if(StringUtils.isEmpty(item.city_area)) View.GONE else View.VISIBLE
        if(!StringUtils.isEmpty(item.city_area)){
            val tvLocation = holder.getView<TextView>(R.id.tv_video_location)//地址
            // Builds one span: the address at 13sp in white, then " | ", then city_area and the
            // distance from GaudeUtils.calculateLineDistance, both at 11sp in color_cccccc.
            SpanUtils.with(tvLocation)
                .append(item.address)
                .setFontSize(13,true)
                .setForegroundColor(ContextCompat.getColor(mContext,R.color.white))
                .append(" | ")
                .append(item.city_area)
                .setFontSize(11,true)
                .setForegroundColor(ContextCompat.getColor(mContext,R.color.color_cccccc))
                .append(" ${GaudeUtils.calculateLineDistance(item.lat,item.lng)}")
                .setFontSize(11,true)
                .setForegroundColor(ContextCompat.getColor(mContext,R.color.color_cccccc))
                .create()
        }

        // 购物车
        val ll_shop = holder.getView<LinearLayout>(R.id.ll_video_shopping)//购物车
        val iv_shop = holder.getView<RoundedImageView>(R.id.iv_shopping_image)//商品头像
        val tv_shoptitle = holder.getView<TextView>(R.id.tv_shop_title)//商品标题
        val tv_shopmoney= holder.getView<TextView>(R.id.tv_money)//商品价格

        // The card is shown only when goods_id is not the string "0", goods is present and
        // goods_name is non-empty; otherwise it is GONE.
        if(item.goods_id !=  "0" && item.goods != null){
            ll_shop.visibility = if(StringUtils.isEmpty(item.goods.goods_name)) View.GONE else View.VISIBLE
        }else{
            ll_shop.visibility = View.GONE
        }
        // This check omits the name test, so goods with an empty name are still loaded into the
        // hidden card.
        if(item.goods_id !=  "0" && item.goods != null){
            Glide.with(mContext)
                    .load(item.goods.pic)
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80)
                    .into(iv_shop)
            tv_shoptitle.text = item.goods?.goods_name
            tv_shopmoney.text = SpannablePriceUtils.spannablePrice(item.goods.goods_price)
            ll_shop.setOnClickListener {
                // The string goods_id is converted with toInt to open the goods page.
                MallGoodsActivity.start(mContext, item.goods_id.toInt())
            }
        }
        //点赞
        val iv_like = holder.getView<ImageView>(R.id.iv_video_like)
        // The icon reflects is_like only at bind time; a tap does not change it, so it updates
        // only when the row is bound again.
        iv_like.setImageResource(
            if (item.is_like) {
                R.drawable.video_btn_like_s
            } else {
                R.drawable.video_btn_like
            }
        )
        iv_like.setOnClickListener {
            // adapterPosition is read at click time, so it follows the row's current position
            // rather than the one it had at bind time.
            listener?.onLikeGive(holder.adapterPosition,item.id)
        }
        val lovev = holder.getView<LoveView>(R.id.love_view)
        lovev.setEventOnClickListener(object : LoveView.EventClickListener{
            override fun oneClick() {
                // A single tap asks the listener to pause or resume playback, using the row
                // position and the video url.
                listener?.onPausePlay(holder.adapterPosition,item.url)
            }

            override fun doubleClick() {
                // Double taps are throttled by Utils.isFast. A logged-in user only likes a video
                // that is not yet liked, so a double tap never unlikes. A logged-out user is
                // routed to login.
                if(Utils.isFast()){return}
                if (SharedPreferencesUtils.isLogin()) {
                    if(!item.is_like){
                        listener?.onLikeGive(holder.adapterPosition,item.id)
                    }
                }else{
                    listener?.onLogin()
                }
            }
        })
        val ll_comment = holder.getView<LinearLayout>(R.id.ll_comment)
        ll_comment.setOnClickListener {
            // The comment sheet receives the current comment count together with the video id.
            listener?.onSheetComment(item.id,item.statistics.comment)
        }
        val ll_share = holder.getView<LinearLayout>(R.id.ll_share)
        ll_share.setOnClickListener {
            listener?.onShare(item.id,item.member_id)
        }

    }

    private fun homeVideoLive(holder: BaseViewHolder, liveBean: VideoLiveBean) {
        val iv_image = holder.getView<ImageView>(R.id.image)
        Glide.with(mContext)
                .load(liveBean.live_cover)
                .into(iv_image)
        // Shows the current viewer count followed by the "人观看" label.
        holder.setText(R.id.tv_live_num,"${liveBean.now_see_num}"+"人观看")
        holder.setText(R.id.tv_author,"@"+liveBean.nick_name)
        holder.setText(R.id.tv_content,liveBean.live_name)
        val cl_live = holder.getView<ConstraintLayout>(R.id.cl_live)
        cl_live.setOnClickListener {
            // Stores "Main" in preferences before starting the live room with the room id and
            // cover.
            SharedPreferencesUtils.setIsMain("Main")
            LiveDetailActivity2.start(mContext,liveBean.live_room_id,liveBean.live_cover)
        }
    }

    init {
        // Each type must be registered before binding, since the base adapter inflates layouts
        // from this mapping.
        addItemType(HOME_VIDEO_LIST, R.layout.item_home_video_recyclerview)
        addItemType(HOME_LIVE_LIST, R.layout.item_home_live_recyclerview)
    }
    fun setOnVideoPlayerClickListener(listener: OnVideoPlayerClickListener) {
        // Replaces any earlier listener; rows that are already bound read this field at tap time.
        this.listener = listener
    }

}
