/*
 * Shows a vertical, page-snapping feed of short videos and plays the selected one with a single
 * shared TXVodPlayer. The feed comes from a JSON list passed in the extras, or from one detail
 * request for a video id when no list is given. PagerLayoutManager callbacks drive playback: a
 * selected page binds the player to that page's video view and caches the page's controls in
 * fields, and a released page stops the player and destroys that view. The cached views and
 * currentPosition are shared state that the seek, like and comment-count handlers write to.
 * Network calls go through HttpManager, and the comment sheet and share fragment report back
 * through listener interfaces.
 */
package com.welberex.zhunong.ui.live.hb

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.OrientationHelper

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.welberex.zhunong.R
import com.welberex.zhunong.adapter.hblive.VideoActivityAdapter
import com.welberex.zhunong.bean.hb.ShareBean
import com.welberex.zhunong.bean.hb.video.CommentBean
import com.welberex.zhunong.bean.hb.video.VideoDetailBean
import com.welberex.zhunong.bean.hb.video.VideoListBean
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.popupwindow.ReportKtPopup
import com.welberex.zhunong.ui.base.BaseActivity
import com.welberex.zhunong.ui.live.LiveShareFragment
import com.welberex.zhunong.ui.live.ReportActivity
import com.welberex.zhunong.ui.login.LoginActivity
import com.welberex.zhunong.utils.ScreenUtils
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.TimeUtils
import com.welberex.zhunong.view.LoveView
import com.welberex.zhunong.view.NumberSeekBar
import com.welberex.zhunong.view.OnViewPagerListener
import com.welberex.zhunong.view.PagerLayoutManager
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.android.synthetic.main.activity_video.*

class VideoActivity : BaseActivity(), ITXVodPlayListener, OnVideoPlayerClickListener, SeekBar.OnSeekBarChangeListener, OnCommentClickListener, LiveShareFragment.RemoveShareFragment {

    // Extras keys read in initData: KEY_LIST carries a JSON array of VideoListBean and KEY_ID
    // carries a video id.
    companion object {
        const val KEY_LIST = "key_list"
        const val KEY_ID = "key_id"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video
    }

    // The id is stored before the list is checked because refreshData sends it when no list
    // arrives. A missing or empty KEY_LIST string leaves list empty, so exactly one detail request
    // is made instead of filling the adapter directly.
    override fun initData(extras: Bundle?, savedInstanceState: Bundle?) {
        video_id = extras?.getString(KEY_ID)
        val string = extras?.getString(KEY_LIST)
        if (!StringUtils.isEmpty(string)) {
            list = GsonUtils.fromJson(string, object : TypeToken<List<VideoListBean>>() {}.type)
        }
        if (list.isNotEmpty()) {
            mAdapter.setNewData(list)
        } else {
            page = 1
            refreshData()
        }
    }

    // Created on first access, so initData and initViews share the same adapter instance whichever
    // of them runs first.
    private val mAdapter by lazy { VideoActivityAdapter() }

    override fun initViews(savedInstanceState: Bundle?) {
        iv_backPressed.setOnClickListener { onBackPressed() }
        // Sizes view_divider to the status bar height reported by ScreenUtils.
        val statusBarSize = ScreenUtils.getStatusBarSize(this)
        val layoutParams = view_divider.layoutParams
        layoutParams.height = statusBarSize
        view_divider.layoutParams = layoutParams

        recyclerView.adapter = mAdapter
        val pagerManager = PagerLayoutManager(this, OrientationHelper.VERTICAL, false)
        recyclerView.layoutManager = pagerManager
        // The first page to attach is reported as selected, so the opened video plays.
        pagerManager.isChildViewAttachedToWindow = true
        mAdapter.setOnVideoPlayerClickListener(this)

        // The player and its listener are set up here, before any page selection can call
        // startPlay.
        checkTXplayer()
        mTxVodPlayer?.setVodListener(this)

        pagerManager.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onPageRelease(isNext: Boolean, position: Int) {
                val index: Int
                LogUtils.e("----释放位置:$position 下一页:$isNext")
                // Chooses which attached child to release: 0 when scrolling forward, where the
                // outgoing page is taken to be the first attached child, and 1 when scrolling
                // back. For example, going from item 3 to item 4 releases child 0, which is
                // treated as item 3.
                index = if (isNext) 0 else 1
                // Release requests for positions past the adapter data are ignored, so nothing is
                // stopped for them.
                if (position >= mAdapter.data.size) {
                    return
                }
                onRelease(index)
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                LogUtils.e("----选中位置:$position 下一页:$isBottom")
                // Every selected page plays, the last one too. Positions past the end are clamped to
                // the last item, so an empty adapter would give index -1 here.
                if (position >= mAdapter.data.size) {
                    currentPosition = mAdapter.data.size - 1
                } else {
                    currentPosition = position
                }
                // video_id is updated before startPlay so that updataPlay reports the video that
                // is now on screen.
                video_id = (mAdapter.data[currentPosition]).id
                val url = (mAdapter.data[currentPosition]).url
                startPlay(url)
            }
        })
    }

    private fun refreshData() {
        getRecommend(video_id)
    }

    // Posts act=detail with the given id and the stored user id. On success the response's data is
    // appended to the adapter; nothing happens on failure. The parameter shadows the video_id
    // field.
    private fun getRecommend(video_id: String?) {
        HttpManager.builder()
                .loader(this)
                .url("/short_video.api.php")
                .dataDeviceKeyParam("act", "detail")
                .dataDeviceKeyParam("video_id", video_id)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess {
                    val videoDetailBean: VideoDetailBean = GsonUtils.fromJson(it.toString(), VideoDetailBean::class.java)
                    val data = videoDetailBean.data
                    mAdapter.addData(data)
                }
                .post()
    }

    private var mTxVodPlayer: TXVodPlayer? = null
    // Creates the player only when the field is null, for example after onDestroy cleared it.
    // Render mode and looping are reapplied on every call.
    private fun checkTXplayer() {
        if (mTxVodPlayer == null) {
            mTxVodPlayer = TXVodPlayer(this)
        }
        mTxVodPlayer?.setRenderMode(1)
        mTxVodPlayer?.setLoop(true)
    }

    // Takes recyclerView child 0 to be the page just selected. Only a LoveView root is handled;
    // for any other child nothing plays and the cached views keep pointing at the previous page.
    // Every control field is reassigned here, which is how the later seek, like and comment-count
    // handlers reach the page that is playing.
    private fun startPlay(url: String) {
        checkTXplayer()
        val childAt = recyclerView.getChildAt(0)
        if (childAt != null && childAt is LoveView) {
            val item = childAt
            val videoView = item.findViewById<TXCloudVideoView>(R.id.video_view)
            mLlBottomContent = item.findViewById(R.id.ll_bottom_content)
            mLlRightContent = item.findViewById(R.id.ll_right_content)
            mLlSeekBarProgress = item.findViewById(R.id.ll_seek_bar_progress)
            mTvNowTime = item.findViewById(R.id.tv_now_time)
            mTvTotalTime = item.findViewById(R.id.tv_total_time)
            mSeekBar = item.findViewById(R.id.seek_bar)
            mIvPlay = item.findViewById(R.id.iv_play)
            mIvVideoLike = item.findViewById(R.id.iv_video_like)
            mTvLikeCount = item.findViewById(R.id.tv_like_count)
            mTvCommentCount = item.findViewById(R.id.tv_comment)
            mSeekBar?.setOnSeekBarChangeListener(this)
            mTxVodPlayer?.setPlayerView(videoView)
            mTxVodPlayer?.startPlay(url)
            // The play report is skipped when video_id is null or empty.
            if (!StringUtils.isEmpty(video_id)) {
                updataPlay(video_id)
            }
            mIvPlay?.visibility = View.INVISIBLE
        }
    }

    // Stops the shared player whichever child is passed in, then destroys that child's video view
    // if the child exists.
    private fun onRelease(index: Int) {
        checkTXplayer()
        val childAt = recyclerView.getChildAt(index)
        if (childAt != null) {
            val item = childAt
            val videoView = item.findViewById<TXCloudVideoView>(R.id.video_view)
            mTxVodPlayer?.stopPlay(true)
            videoView.onDestroy()
        }
    }

    // Toggles between pause and resume. The !! holds only because checkTXplayer has just made sure
    // the player exists. The play icon is shown while paused.
    private fun pausePlay() {
        checkTXplayer()
        if (mTxVodPlayer!!.isPlaying == true ) {
            mTxVodPlayer?.pause()
            mIvPlay?.visibility = View.VISIBLE
        } else {
            mTxVodPlayer?.resume()
            mIvPlay?.visibility = View.INVISIBLE
        }
    }

    // Besides pausing, it drops the keep-screen-on flag; resume adds the flag back. These two are
    // tied to onPause and onResume.
    private fun pause() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mTxVodPlayer?.pause()
        mIvPlay?.visibility = View.VISIBLE
    }

    private fun resume() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mTxVodPlayer?.resume()
        mIvPlay?.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    // The listener is detached and the field set to null, so any later checkTXplayer call builds a
    // new player.
    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mTxVodPlayer?.let {
            it.stopPlay(true)
            it.setVodListener(null)
            it.detachTRTC()
            mTxVodPlayer = null
        }
    }

    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {

    }

    private var mTvCommentCount: TextView? = null
    private var mTvLikeCount: TextView? = null
    private var mIvVideoLike: ImageView? = null
    private var mIvPlay: ImageView? = null
    private var mTvNowTime: TextView? = null
    private var mTvTotalTime: TextView? = null
    private var mSeekBar: NumberSeekBar? = null
    private var mLlBottomContent: LinearLayout? = null
    private var mLlRightContent: LinearLayout? = null
    private var mLlSeekBarProgress: LinearLayout? = null

    private var duration = 0
    private var currentProgress = 0
    // Only progress events are used. Every progress event rewrites the seek bar maximum and the
    // stored duration. A progress of 0 is not written, so the bar keeps its last position. Setting
    // progress triggers onProgressChanged, which refreshes the time labels.
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            val d = param?.getInt(TXLiveConstants.EVT_PLAY_DURATION)
            if (d != null) {
                mSeekBar?.max = d
                duration = d
            }
            val p = param?.getInt(TXLiveConstants.EVT_PLAY_PROGRESS, 0)
            if (p != null && p != 0)
                mSeekBar?.progress = p
        }
    }

    // Runs for user drags and for progress set by onPlayEvent alike. currentProgress keeps the
    // latest value for onStopTrackingTouch to seek to. The total label is rebuilt each time as "
    // /  " followed by the formatted duration.
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        currentProgress = progress
        mTvNowTime?.text = TimeUtils.formatDuration(progress)
        SpanUtils.with(mTvTotalTime)
                .append("  /  ")
                .append(TimeUtils.formatDuration(duration))
                .create()
    }

    // While the user drags, the bottom and right overlays are hidden and the time readout is
    // shown.
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mLlBottomContent?.visibility = View.INVISIBLE
        mLlRightContent?.visibility = View.INVISIBLE
        mLlSeekBarProgress?.visibility = View.VISIBLE
    }

    // Restores the overlays and seeks to the last value recorded by onProgressChanged.
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        mLlBottomContent?.visibility = View.VISIBLE
        mLlRightContent?.visibility = View.VISIBLE
        mLlSeekBarProgress?.visibility = View.INVISIBLE
        mTxVodPlayer?.seek(currentProgress)
    }

    override fun onPausePlay(position: Int, url: String) {
        pausePlay()
    }

    // currentPosition is set to the tapped item so the handler_code 1 branch updates that item.
    // Type 1 is sent as the like type.
    override fun onLikeGive(position: Int, id: String) {
        currentPosition = position
        addLikeCommentShortVideo(1, id, 1)
    }

    override fun onLogin() {
        LoginActivity.startForResult(this)
    }

    // Kept so the comment request callbacks can deliver results to the open sheet. It is replaced
    // each time a sheet opens, and results arrive only at the latest one.
    private var mSheetFragment: BaseFullBottomSheetKtFragment? = null
    override fun onSheetComment(id: String, commentCount: String) {
        mSheetFragment = BaseFullBottomSheetKtFragment.newInstance(id, commentCount)
        mSheetFragment?.onCommentClickListener = this
        mSheetFragment?.show(supportFragmentManager, "comment")
    }

    // Sharing needs a login and otherwise opens the login screen. Reporting opens ReportActivity
    // for this video with "2".
    override fun onShare(id: String, member_id: String) {
        ReportKtPopup(this)
                .setShareClickListener {
                    if (SharedPreferencesUtils.isLogin()) {
                        getShareData(id, member_id)
                    } else {
                        onLogin()
                    }
                }
                .setJubaoClickListener {
                    ReportActivity.start(this, id, "2")
                }
                .setAnimationBottom()
                .setPopupGravity(Gravity.BOTTOM)
                .showPopupWindow()
    }

    private fun getShareData(video_id: String, member_id: String) {
        HttpManager.builder()
                .loader(this)
                .url("/publishtext.api.php")
                .dataDeviceKeyParam("act", "qrcode_short_video")
                .dataDeviceKeyParam("short_video_id", video_id)
                .dataDeviceKeyParam("base_member_id", member_id)
                .onSuccess {
                    val shareBean = GsonUtils.fromJson(it.toString(), ShareBean::class.java)
                    val data = shareBean.data
                    shareFragment(data)
                }
                .post()
    }

    // A share fragment is added only when none with the tag exists, so repeated taps do not stack
    // copies. commitAllowingStateLoss lets the commit run even after state has been saved.
    private fun shareFragment(shareBean: ShareBean.DataBean) {
        if (supportFragmentManager.findFragmentByTag(LiveShareFragment.TAG) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_share_container,
                    LiveShareFragment.newInstance(shareBean.image,
                            shareBean.qrcode,
                            "0",
                            "0",
                            shareBean.title,
                            shareBean.head_image,
                            shareBean.nick_name,
                            shareBean.fans,
                            shareBean.ciphertext,
                            shareBean.link,
                            true),
                    LiveShareFragment.TAG)
                    .commitAllowingStateLoss()
        }
    }

    // Returns true when a share fragment was found and removed, and false when there was none.
    override fun removeShareFragment(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(LiveShareFragment.TAG)
        if (fragment == null) {
            return false
        } else {
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        return true
    }

    private var currentPosition = 0
    // Fire-and-forget play report: no loader and no success or failure handlers.
    private fun updataPlay(video_id: String?) {
        HttpManager.builder()
                .url("/short_video.api.php")
                .dataDeviceKeyParam("act", "play")
                .dataDeviceKeyParam("video_id", video_id)
                .post()
    }

    private var video_id: String? = null
    private var page = 1
    private var list: ArrayList<VideoListBean> = arrayListOf()

    // Requests one page of 10 comments. If no sheet is open, mSheetFragment is null and the result
    // is dropped.
    override fun getCommentData(video_id: String, page: Int) {
        HttpManager.builder()
                .url("/short_video.api.php")
                .dataDeviceKeyParam("act", "comment_list")
                .dataDeviceKeyParam("video_id", video_id)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("page", page.toString())
                .dataDeviceKeyParam("page_size", "10")
                .onSuccess {
                    val commentBean = GsonUtils.fromJson(it.toString(), CommentBean::class.java)
                    mSheetFragment?.setCommentData(commentBean.data)
                }
                .post()
    }

    // Writes the new count into the item at currentPosition and into the cached label. Both refer
    // to the page last played, or to the item last liked.
    override fun setCommentCount(count: String) {
        (mAdapter.data[currentPosition]).statistics.comment = count
        mTvCommentCount?.text = (mAdapter.data[currentPosition]).statistics.comment
    }

    // Sends user-key parameters, unlike the device-key requests above. The sheet is told whether
    // the comment succeeded or failed.
    override fun addComment(video_id: String, comment_id: String, content: String) {
        HttpManager.builder()
                .url("/tx_short_video.api.php")
                .dataUserKeyParam("act", "comment")
                .dataUserKeyParam("video_id", video_id)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("comment_id", comment_id)
                .dataUserKeyParam("content", content)
                .onFailure { _, _ -> mSheetFragment?.commentFail("评论失败") }
                .onSuccess { mSheetFragment?.commentSuccess("评论已发布") }
                .post()
    }

    // handler_code selects the success action: 4 tells the sheet that a comment like succeeded, 1
    // toggles the current video's like, and any other value does nothing.
    override fun addLikeCommentShortVideo(type: Int, id: String, handler_code: Int) {
        HttpManager.builder()
                .url("/tx_short_video.api.php")
                .dataUserKeyParam("act", "like")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", type.toString())
                .dataUserKeyParam("id", id)
                .onFailure { _, message -> ToastUtils.showShort(message) }
                .onSuccess {
                    when (handler_code) {
                        4 -> {
                            mSheetFragment?.commentLikeSuccess()
                        }
                        1 -> {
                            // Returns early while no page has played yet, because the like icon
                            // has not been cached.
                            if (null == mIvVideoLike) return@onSuccess
                            (mAdapter.data[currentPosition]).isIs_like = !(mAdapter.data[currentPosition]).isIs_like
                            // Local toggle, for example is_like false with like "12" becomes true
                            // with "13". The icon switches to the selected drawable when liked.
                            val isLike = (mAdapter.data[currentPosition]).isIs_like
                            val like = (mAdapter.data[currentPosition]).statistics.like.toInt()
                            val num = if (isLike) like + 1 else like - 1
                            (mAdapter.data[currentPosition]).statistics.like = num.toString()
                            (mTvLikeCount?.setText((mAdapter.data[currentPosition]).statistics.like))
                            val icon = if (isLike) R.drawable.video_btn_like_s else R.drawable.video_btn_like
                            mIvVideoLike?.setImageResource(icon)

                        }
                    };
                }
                .post()
    }

    // Deletes a comment by its id for the stored user and reports the outcome to the open sheet.
    override fun deleteComment(id: String) {
        HttpManager.builder()
                .url("/short_video.api.php")
                .dataDeviceKeyParam("act", "comment_del")
                .dataDeviceKeyParam("comment_id", id)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onFailure { _, _ -> mSheetFragment?.commentFail("删除失败") }
                .onSuccess { mSheetFragment?.commentSuccess("删除成功") }
                .post()
    }

}
