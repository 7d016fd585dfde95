/*
 * Binds a mixed list of goods cards and short-video cards, and plays muted video in at most one
 * video row through one shared TXVodPlayer. setPlayPosition picks the row. It stops the player,
 * destroys the previous video view and notifies the old and new rows with a Bundle payload. That
 * payload rebind reaches convertPayloads, which attaches the player to the chosen row and starts
 * playback. On play end the item is marked finished, and its position is held in
 * mCurrentEndPosition until the next setPlayPosition call clears it.
 */
package com.welberex.zhunong.adapter.hblive

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.hb.GoodsBean
import com.welberex.zhunong.ui.live.hb.VideoActivity
import com.welberex.zhunong.ui.mall.MallGoodsActivity
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.view.ETextView
import com.welberex.zhunong.view.LiveStateView
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * Starts with no data (a null list); each GoodsBean's itemType selects one of the two layouts
 * registered in init.
 */
class HomeAdapter : BaseMultiItemQuickAdapter<GoodsBean, BaseViewHolder>(null) {

    companion object {
        /**
         * Marks that no row is playing or has ended; callers also pass it to setPlayPosition to
         * mean no row.
         */
        private const val INVALID_POSITION = -1
    }

    init {
        addItemType(DATA_TYPE_GOODS, R.layout.item_recommend_goods)
        addItemType(DATA_TYPE_VIDEO, R.layout.item_recommend_video)
    }

    /**
     * Created on first use and shared by all video rows, so only one row can own it at a time.
     */
    private val mTxVodPlayer: TXVodPlayer by lazy { TXVodPlayer(mContext) }
    /**
     * The view the player was last attached to in convertPayloads, kept so setPlayPosition and
     * stopPlay can call onDestroy on it before another row takes the player.
     */
    private var mCurrentVideoView: TXCloudVideoView? = null
    /**
     * Adapter position of the row that should be playing, or INVALID_POSITION; convertPayloads
     * compares each rebound video row against it.
     */
    var mCurrentPlayPosition = INVALID_POSITION
    /**
     * Position whose video played to the end; the play-end event sets it, and the next
     * setPlayPosition call stops the player and resets it.
     */
    var mCurrentEndPosition = INVALID_POSITION

    /**
     * Receives the goods_id of a tapped live badge; it must be set through
     * setLiveStateViewListener before any badge is tapped.
     */
    private lateinit var mListener: ((String) -> Unit)

    override fun convert(helper: BaseViewHolder, item: GoodsBean) {
        when (item.itemType) {
            DATA_TYPE_GOODS -> { // 商品
                dataTypeGoods(helper, item)
                helper.itemView.setOnClickListener {
                    if (Utils.isFast()) return@setOnClickListener
                    // goods_id is a string in the bean and is parsed to an Int for the goods
                    // screen.
                    MallGoodsActivity.start(mContext,Integer.parseInt(item.goods_id))
                }
            }
            DATA_TYPE_VIDEO -> { // 小视频
                dataTypeVideo(helper, item)
                helper.itemView.setOnClickListener {
                    if (Utils.isFast()) return@setOnClickListener
                    val bundle = Bundle()
                    bundle.putString("key_id", item.id)
                    ActivityUtils.startActivity(bundle, VideoActivity::class.java)
                }
            }
        }
    }

    /**
     * Runs for payload rebinds such as those from setPlayPosition; goods rows ignore them, while
     * video rows either start playback or show their cover again.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: GoodsBean, payloads: MutableList<Any>) {
        if (item.itemType == DATA_TYPE_VIDEO) { // 小视频
            val videoView = helper.getView<TXCloudVideoView>(R.id.video_view)
            // Only the row at mCurrentPlayPosition starts, and only if its video has not already
            // played to the end; every other video row takes the cover branch.
            if (helper.layoutPosition == mCurrentPlayPosition && !item.finish) {

                // The listener is replaced on each start and captures this row's helper and item,
                // so end and first-frame events update this row's cover and finish flag.
                mTxVodPlayer.setVodListener(object : ITXVodPlayListener {
                    override fun onPlayEvent(player: TXVodPlayer, event: Int, params: Bundle) {
                        when (event) {
                            TXLiveConstants.PLAY_EVT_PLAY_END -> { //播放结束
                                player.stopPlay(false) // true 是清理画面，false 是停留在最后一帧
                                item.finish = true // 整个播放完成不去掉封面等待下一次播
                                // Records the ended position and clears the play position; with
                                // finish now true, setPlayPosition skips this row while the flag
                                // stays set.
                                mCurrentEndPosition = mCurrentPlayPosition
                                mCurrentPlayPosition = INVALID_POSITION
                                helper.setVisible(R.id.iv_cover, true)
                            }
                            TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME -> { //视频播放开始，隐藏封面
                                helper.setVisible(R.id.iv_cover, false)
                            }
                        }
                    }

                    override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {
                    }
                })
                // Attaches the player to this row's view, then starts the item's url muted; the
                // view is stored so it can be destroyed when another row takes over.
                mTxVodPlayer.setPlayerView(videoView)
                mTxVodPlayer.startPlay(item.url)
                mTxVodPlayer.setMute(true)

                mCurrentVideoView = videoView
            } else {
                // Rows that are not playing, or whose video has finished, keep their cover image
                // over the video view.
                helper.setVisible(R.id.iv_cover, true)
            }
        }
    }


    private fun dataTypeGoods(holder: BaseViewHolder, item: GoodsBean) {
        val imageView = holder.getView<ImageView>(R.id.imageView)
        Glide.with(mContext).load(item.pic).placeholder(R.drawable.default_img80)
            .error(R.drawable.default_img80).into(imageView)
        val tvTitle: ETextView = holder.getView(R.id.tv_title)
        tvTitle.setCustomText(
            Utils.getGoodsTagString(
                item.goods_name,
                item.self_label_id
            )
        )


        // The yen sign and the last two characters are shrunk to 76%; for example, price 12.50
        // gives "¥12.50", with "¥" and "50" smaller than "12.".
        val goodsPrice = String.format("\u00a5%s", item.goods_price)
        var spannableStringGoodsPrice = SpannableString(goodsPrice)
        spannableStringGoodsPrice.setSpan(
            RelativeSizeSpan(0.76f),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringGoodsPrice.setSpan(
            RelativeSizeSpan(0.76f), spannableStringGoodsPrice.length - 2,
            spannableStringGoodsPrice.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tv_price, spannableStringGoodsPrice)
        val spannableString = SpannableString("¥" + item.original_price)
        spannableString.setSpan(
            StrikethroughSpan(),
            0,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tv_original_price, spannableString)

        val mMallDiscount: AppCompatTextView = holder.getView(R.id.tv_shop)
        // The count is checked for emptiness before toInt, and the coupon line shows only for a
        // count above zero; otherwise it is removed from layout.
        if (!StringUtils.isEmpty(item.shopping_num) && item.shopping_num.toInt() > 0) {
            mMallDiscount.text = "可用" + item.shopping_num + "商城购物券"
            mMallDiscount.visibility = View.VISIBLE
        } else {
            mMallDiscount.visibility = View.GONE
        }
        holder.setText(R.id.tv_sales, "已售" + item.virtual_sales + "件")

        val liveStateView = holder.getView<LiveStateView>(R.id.live_state_view)
        // is_live_status 1 shows the badge with the current viewer count; any other value hides
        // it.
        if (item.is_live_status == 1) {
            liveStateView.setLiveState(item.now_see_live_num)
            liveStateView.visibility = View.VISIBLE
        } else {
            liveStateView.visibility = View.GONE
        }
        liveStateView.setOnClickListener {
            mListener(item.goods_id)
        }
    }

    /**
     * Fills a video card with the same price styling as dataTypeGoods, but without a coupon line,
     * an original price or a live badge.
     */
    private fun dataTypeVideo(holder: BaseViewHolder, item: GoodsBean) {
        val videoImage = holder.getView<ImageView>(R.id.iv_cover)
        Glide.with(mContext).load(item.image).placeholder(R.drawable.default_img80)
            .error(R.drawable.default_img80).into(videoImage)

        holder.setText(R.id.tv_video_title, item.title)
        holder.setText(R.id.tv_sales, "已售" + item.virtual_sales + "件")

        val imageView = holder.getView<ImageView>(R.id.imageView)
        Glide.with(mContext).load(item.pic).placeholder(R.drawable.default_img80)
            .error(R.drawable.default_img80).into(imageView)
        val goodsPrice = String.format("\u00a5%s", item.goods_price)
        var spannableStringGoodsPrice = SpannableString(goodsPrice)
        spannableStringGoodsPrice.setSpan(
            RelativeSizeSpan(0.76f),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringGoodsPrice.setSpan(
            RelativeSizeSpan(0.76f), spannableStringGoodsPrice.length - 2,
            spannableStringGoodsPrice.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tv_price, spannableStringGoodsPrice)
    }

    /**
     * Switches playback to position; a finished item or INVALID_POSITION means that no row plays,
     * and a target equal to the current one changes nothing.
     */
    fun setPlayPosition(position: Int) {
        var realPosition = position
        //因为竖直滑动导致暂停的，播放到末尾，要重新置为 -1, 这样才可以重新播放
        if (mCurrentEndPosition != INVALID_POSITION) {
            // If a video ended since the last call, the player is stopped and the marker cleared
            // before the new position is judged.
            mCurrentEndPosition = INVALID_POSITION
            stopPlay()
        }

        //已经播放完毕的，不再播放
        if (realPosition != INVALID_POSITION && data[realPosition].finish) {
            realPosition = INVALID_POSITION
        }

        //要播放的和当前的不一样，做处理。
        //要播放的和当前的一样，啥也不用干
        if (realPosition != mCurrentPlayPosition) {
            val lastPlayPosition = mCurrentPlayPosition
            mCurrentPlayPosition = realPosition
            // Stopped and detached before the rows are notified, so the new row's payload rebind
            // finds a free player.
            mTxVodPlayer.stopPlay(true) //true 是清理画面
            mTxVodPlayer.setPlayerView(null as TXCloudVideoView?)
            if (null != mCurrentVideoView) {
                mCurrentVideoView?.onDestroy()
                mCurrentVideoView = null
            }
            if (lastPlayPosition != INVALID_POSITION) {
                // A non-empty Bundle payload routes the rebind to convertPayloads rather than
                // convert, so only the cover and player state change.
                notifyItemChanged(lastPlayPosition, Bundle())
            }
            if (realPosition != INVALID_POSITION) {
                notifyItemChanged(realPosition, Bundle())
            }
        }
    }

    /**
     * Targets no row, so the player stops and the previously playing row is notified and shows its
     * cover.
     */
    fun pausePlay() {
        setPlayPosition(INVALID_POSITION)
    }

    /**
     * Stops and detaches the player without changing mCurrentPlayPosition or notifying any row,
     * unlike pausePlay.
     */
    fun stopPlay() {
        mTxVodPlayer.stopPlay(true) //true 是清理画面
        mTxVodPlayer.setPlayerView(null as TXCloudVideoView?)
        mCurrentVideoView?.onDestroy()
        mCurrentVideoView = null
    }


    fun setLiveStateViewListener(listener: (String) -> Unit){
        mListener = listener
    }
}
