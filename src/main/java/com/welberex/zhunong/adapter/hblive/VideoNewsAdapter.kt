/*
 * Binds a mixed feed of short videos and live streams to RecyclerView rows, and creates a Tencent
 * player for each bound row, tracked by its adapter position. convert picks homeVideoPlayer or
 * homeVideoLive by item type. Each fills the row's views, sends taps to the
 * OnVideoPlayerClickListener and starts a player on the row's TXCloudVideoView. The shared state
 * is the two position-keyed lists playerInfoList and liveInfoList. The find methods read them, and
 * the destroy methods and onDestroy stop players and drop entries, so the host can release rows
 * beyond a position or the whole feed.
 */
package com.welberex.zhunong.adapter.hblive

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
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
import com.welberex.zhunong.bean.hb.video.LivePlayerInfo
import com.welberex.zhunong.bean.hb.video.VideoListBean
import com.welberex.zhunong.bean.hb.video.VideoLiveBean
import com.welberex.zhunong.bean.hb.video.VideoPlayerInfo
import com.welberex.zhunong.ui.base.BaseActivity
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
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The activity is the context for the players, Glide and colors, and it is also what the detail
 * and goods screens are started from. The adapter begins with no data, because null is passed to
 * the base class.
 */
class VideoNewsAdapter(private val activity: BaseActivity) :
    BaseMultiItemQuickAdapter<VideoListBean, BaseViewHolder>(null) {

    /**
     * Every callback reads this field with ?. when the tap happens. Taps before
     * setOnVideoPlayerClickListener do nothing, and a later listener also serves rows that are
     * already bound.
     */
    private var listener: OnVideoPlayerClickListener? = null
    /**
     * Video entries for a position are replaced when that row is rebound. Live entries are only
     * added, so a live position can appear more than once after a row is rebound.
     */
    private var playerInfoList: ArrayList<VideoPlayerInfo>
    /**
     * Entries are added each time a live row binds and are removed only by the destroy methods or
     * onDestroy.
     */
    private var liveInfoList: ArrayList<LivePlayerInfo>

    /**
     * Registers one layout per item type, so the base adapter inflates the video or live layout
     * from the bean's getItemType.
     */
    init {
        playerInfoList = ArrayList()
        liveInfoList = ArrayList()
        addItemType(HOME_VIDEO_LIST, R.layout.item_home_video_recyclerview)
        addItemType(HOME_LIVE_LIST, R.layout.item_home_live_recyclerview)
    }


    /**
     * Items of any other type bind nothing. layoutPosition is the key that later lookups and
     * destroy calls match against.
     */
    override fun convert(helper: BaseViewHolder,item: VideoListBean) {
        if (item.getItemType() == HOME_VIDEO_LIST) {
            homeVideoPlayer(helper,item, helper.layoutPosition)
        } else if (item.getItemType() == HOME_LIVE_LIST) {
            homeVideoLive(helper,item.live)
        }
    }


    /**
     * Returns the entry for the position; a rebind replaces it, so there is at most one.
     */
    fun findPlayerInfo(position: Int): VideoPlayerInfo? {
        for (playerInfo in playerInfoList) {
            if (playerInfo.pos == position) {
                return playerInfo
            }
        }
        return null
    }

    /**
     * Matches the player with ==, which lets a caller that holds a TXVodPlayer find its row entry.
     * Returns the first match, or null if the player is not tracked.
     */
    fun findPlayerInfo(player: TXVodPlayer): VideoPlayerInfo? {
        for (playerInfo in playerInfoList) {
            if (playerInfo.vodPlayer == player) {
                return playerInfo
            }
        }
        return null
    }

    /**
     * Returns only the first match, so other entries for the same live position can stay in the
     * list.
     */
    fun findLivePlayerInfo(position: Int): LivePlayerInfo? {
        for (playerInfo in liveInfoList) {
            if (playerInfo.pos == position) {
                return playerInfo
            }
        }
        return null
    }

    /**
     * Loops until no entry is left rather than removing one. This stops every player at the
     * position, including repeated live entries. For example, two live entries with pos 3 make the
     * second loop run twice.
     */
    fun destroyPlayerInfo(position: Int) {
        var info = findPlayerInfo(position)
        while (info != null) {
            info.vodPlayer?.stopPlay(true)
            playerInfoList.remove(info)
            info = findPlayerInfo(position)
        }
        var liveInfo = findLivePlayerInfo(position)
        while (liveInfo != null) {
            liveInfo.livePlayer?.stopPlay(true)
            liveInfoList.remove(liveInfo)
            liveInfo = findLivePlayerInfo(position)
        }
    }

    /**
     * Builds new lists instead of removing while iterating. Entries with pos equal to the position
     * are kept. With position 4 and entries at 3, 4 and 5, only the player at 5 is stopped and
     * dropped.
     */
    fun destroyAllPlayerInfoGreaterThanCurrent(position: Int) {
        val copyPlayList = ArrayList<VideoPlayerInfo>()
        for (info in playerInfoList) {
            if (info.pos > position) {
                info.vodPlayer?.stopPlay(true)
            }
            if (info.pos <= position) {
                copyPlayList.add(info)
            }
        }
        playerInfoList = copyPlayList

        val copyPlayLiveList = ArrayList<LivePlayerInfo>()
        for (info in liveInfoList) {
            if (info.pos > position) {
                info.livePlayer?.stopPlay(true)
            }
            if (info.pos <= position) {
                copyPlayLiveList.add(info)
            }
        }
        liveInfoList = copyPlayLiveList
    }

    /**
     * Unlike the method above, the given position is also released. With position 4 and entries at
     * 3, 4 and 5, the players at 4 and 5 stop and only 3 is kept.
     */
    fun destroyAllPlayerInfoGreaterThan(position: Int) {
        val copyPlayList = ArrayList<VideoPlayerInfo>()
        for (info in playerInfoList) {
            if (info.pos >= position) {
                info.vodPlayer?.stopPlay(true)
            }
            if (info.pos < position) {
                copyPlayList.add(info)
            }
        }
        playerInfoList = copyPlayList

        val copyPlayLiveList = ArrayList<LivePlayerInfo>()
        for (info in liveInfoList) {
            if (info.pos >= position) {
                info.livePlayer?.stopPlay(true)
            }
            if (info.pos < position) {
                copyPlayLiveList.add(info)
            }
        }
        liveInfoList = copyPlayLiveList
    }


    /**
     * Stops every tracked player, then clears both lists in place, so the adapter can still track
     * players bound afterward.
     */
    fun onDestroy() {
        for (playerInfo in playerInfoList) {
            if (playerInfo?.vodPlayer != null)
                playerInfo.vodPlayer!!.stopPlay(true)
        }
        playerInfoList.clear()
        for (livePlayerInfo in liveInfoList) {
            if (livePlayerInfo?.livePlayer != null)
                livePlayerInfo.livePlayer!!.stopPlay(true)
        }
        liveInfoList.clear()
    }


    /**
     * Each call makes a new looping portrait player and appends its entry, so callers must release
     * any old entry for the position first, as homeVideoPlayer does.
     */
    private fun initPlayerInfo(item: VideoListBean, position: Int): VideoPlayerInfo {
        val playerInfo = VideoPlayerInfo()
        val mVodPlayer = TXVodPlayer(activity)
        mVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
        mVodPlayer.setLoop(true)
        val mConfig = TXVodPlayConfig()
        // The cache folder is set only when external storage returns a directory. Otherwise the
        // config keeps the SDK default.
        activity.getExternalFilesDir(null)?.let {
            mConfig.setCacheFolderPath(it.absolutePath + "/txcache")
        }
        mConfig.setMaxCacheItems(5)
        mVodPlayer.setConfig(mConfig)
        mVodPlayer.setAutoPlay(false)
        playerInfo.playURL = item.url
        playerInfo.vodPlayer = mVodPlayer
        playerInfo.pos = position
        playerInfoList.add(playerInfo)
        return playerInfo
    }


    /**
     * Appends without checking for an existing entry at the position, so repeated binds of one
     * live row pile up entries.
     */
    private fun initLivePlayer(item: VideoLiveBean, position: Int): LivePlayerInfo {
        val playerInfo = LivePlayerInfo()
        val livePlayer = TXLivePlayer(activity)
        livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
        livePlayer.enableHardwareDecode(true)
        playerInfo.playURL = item.pull_url
        playerInfo.livePlayer = livePlayer
        playerInfo.pos = position
        liveInfoList.add(playerInfo)
        return playerInfo
    }


    /**
     * Fills a live row and starts its stream right away as FLV.
     */
    private fun homeVideoLive(helper: BaseViewHolder,item: VideoLiveBean) {
        val iv_image = helper.getView<AppCompatImageView>(R.id.image)
        Glide.with(activity).load(item.live_cover).into(iv_image)
        helper.setText(R.id.tv_live_num, item.now_see_num + "人观看")
        helper.setText(R.id.tv_author, "@" + item.nick_name)
        helper.setText(R.id.tv_content, item.live_name)
        val cl_live = helper.getView<ConstraintLayout>(R.id.cl_live)
        // Saves the "Main" flag before opening the live room, so it is already stored when the
        // room screen starts.
        cl_live.setOnClickListener {
            //跳转直播间
            SharedPreferencesUtils.setIsMain("Main")
            LiveDetailActivity2.start(activity, item.live_room_id, item.live_cover)
        }
        val videoView = helper.getView<TXCloudVideoView>(R.id.video_view)
        // Nothing here releases an earlier live entry for this position. Only the destroy methods
        // do that.
        val playerInfo = initLivePlayer(item, helper.layoutPosition)
        playerInfo.playerView = videoView
        playerInfo.livePlayer?.setPlayerView(playerInfo.playerView)
        playerInfo.livePlayer?.startPlay(playerInfo.playURL, TXLivePlayer.PLAY_TYPE_LIVE_FLV)
    }


    /**
     * Fills a video row. The position argument is the key for the player entry and is passed back
     * in the like and pause callbacks.
     */
    private fun homeVideoPlayer(helper: BaseViewHolder,item: VideoListBean, position: Int) {
        val tv_author = helper.getView<TextView>(R.id.tv_author)
        tv_author.typeface = TypefaceUtil.getBoldTypeface()
        SpanUtils.with(tv_author)
            .append("@")
            .append(item.author)
            .create()
        tv_author.setOnClickListener { listener?.onPersonal(item.member_id)}
        helper.setText(R.id.tv_content, item.title)
        helper.setText(R.id.tv_home_video_share, NumberUtils.formatNum(item.statistics.share, false))
        helper.setText(R.id.tv_comment, NumberUtils.formatNum(item.statistics.comment, false))
        helper.setText(R.id.tv_like_count, NumberUtils.formatNum(item.statistics.like, false))
        val ll_video_location = helper.getView<LinearLayout>(R.id.ll_video_location)
        // The location line appears only when city_area is non-empty. It shows the address, the
        // city area and a distance computed by GaudeUtils from the item's lat and lng.
        ll_video_location.visibility = if (!StringUtils.isEmpty(item.city_area)) View.VISIBLE else View.GONE
        if (!StringUtils.isEmpty(item.city_area)) {
            val tv_location = helper.getView<TextView>(R.id.tv_video_location)
            SpanUtils.with(tv_location)
                .append(item.address)
                .setFontSize(13, true)
                .setForegroundColor(ContextCompat.getColor(activity, R.color.white))
                .append(" | ")
                .append(item.city_area)
                .setFontSize(11, true)
                .setForegroundColor(ContextCompat.getColor(activity, R.color.color_cccccc))
                .append(" " + GaudeUtils.calculateLineDistance(item.lat, item.lng))
                .setFontSize(11, true)
                .setForegroundColor(ContextCompat.getColor(activity, R.color.color_cccccc))
                .create()
        }
        val ll_video_shopping = helper.getView<LinearLayout>(R.id.ll_video_shopping)
        val shop_image = helper.getView<RoundedImageView>(R.id.iv_shopping_image)
        val tv_shop_title = helper.getView<TextView>(R.id.tv_shop_title)
        val tv_money = helper.getView<TextView>(R.id.tv_money)
        // Three things must all hold for the shopping panel to show: goods_id is not "0", goods is
        // non-null and goods_name is non-empty. For example, goods_id "0" hides the panel even
        // when goods is set.
        if (item.goods_id != "0" && item.goods != null) {
            ll_video_shopping.visibility = if (StringUtils.isEmpty(item.goods?.goods_name)) View.GONE else View.VISIBLE
        } else {
            ll_video_shopping.visibility = View.GONE
        }
        // Fills the panel and wires its click under the first two conditions only. goods_id is
        // parsed with toInt to open the goods screen.
        if (item.goods_id != "0" && item.goods != null) {
            Glide.with(activity).load(item.goods?.pic).placeholder(R.drawable.default_img80).error(R.drawable.default_img80)
                .into(shop_image)
            tv_shop_title.text = item.goods?.goods_name
            tv_money.text = SpannablePriceUtils.spannablePrice(item.goods?.goods_price)
            ll_video_shopping.setOnClickListener {
                MallGoodsActivity.start(activity, item.goods_id.toInt()) }
        }
        val iv_favorite = helper.getView<ImageView>(R.id.iv_video_like)
        iv_favorite.setImageResource(if (item.isIs_like) R.drawable.video_btn_like_s else R.drawable.video_btn_like)
        // The heart icon always sends a like request. The double tap below sends one only when the
        // item is not yet liked.
        iv_favorite.setOnClickListener { listener?.onLikeGive(position, item.id) }
        //控制播放、暂停
        val loveView = helper.getView<LoveView>(R.id.love_view)
        loveView.setEventOnClickListener(object : LoveView.EventClickListener {
            override fun oneClick() {
                // A single tap hands the row position and video url to onPausePlay.
                listener?.onPausePlay(position, item.url)
            }

            override fun doubleClick() {
                // When Utils.isFast() is true, the double tap returns early, before the login and
                // like checks.
                if (Utils.isFast()) {
                    return
                }
                // Logged-out users get onLogin instead of a like.
                if (SharedPreferencesUtils.isLogin()) {
                    if (!item.isIs_like) {
                        listener?.onLikeGive(position, item.id)
                    }
                } else {
                    listener?.onLogin()
                }
            }
        })
        val ll_comment = helper.getView<LinearLayout>(R.id.ll_comment)
        ll_comment.setOnClickListener { listener?.onSheetComment(item.id,item.statistics.comment) }
        val ll_share = helper.getView<LinearLayout>(R.id.ll_share)
        ll_share.setOnClickListener {
            listener?.onShare(item.id,item.member_id)
        }
        val videoView = helper.getView<TXCloudVideoView>(R.id.video_view)
        // Runs before a new player is created, so the rebound position ends with exactly one video
        // entry. It also stops any live players recorded at the same position.
        destroyPlayerInfo(position)
        val playerInfo = initPlayerInfo(item, position)
        playerInfo.playerView = videoView
        playerInfo.vodPlayer?.setPlayerView(playerInfo.playerView)
        playerInfo.vodPlayer?.startPlay(playerInfo.playURL)
    }

    /**
     * Replaces the single listener. No list of listeners is kept.
     */
    fun setOnVideoPlayerClickListener(listener: OnVideoPlayerClickListener) {
        this.listener = listener
    }
}
