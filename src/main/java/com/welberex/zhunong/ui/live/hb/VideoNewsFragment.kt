/*
 * Runs a full-screen, one-item-per-page vertical feed that mixes short videos and live streams,
 * loaded ten at a time from the server and paged through the adapter's load-more.
 * PagerLayoutManager page callbacks drive playback. onPageSelected stores currentPosition and
 * videoId and calls startPlay, which silences the previously bound players and binds this fragment
 * to the adapter's player for the new page. While a short video plays, a reward bar advances one
 * step per second through progressRunnable. When it fills, a logged-in user's task is completed on
 * the server, while an anonymous user just gets an enabled claim button. A downward drag on the
 * first page moves the parent's tab layout and a refresh header and can reload page 1. EventBus
 * events, lifecycle callbacks and hidden changes pause, resume or remove items, with hidden and
 * hiddenBeforePause deciding whether playback may resume.
 */
package com.welberex.zhunong.ui.live.hb

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.welberex.zhunong.R
import com.welberex.zhunong.adapter.hblive.VideoNewsAdapter
import com.welberex.zhunong.bean.hb.ShareBean
import com.welberex.zhunong.bean.hb.VideoInfoBean
import com.welberex.zhunong.bean.hb.VideoInfoInfo
import com.welberex.zhunong.bean.hb.task.VideoStarfishBean
import com.welberex.zhunong.bean.hb.task.VideoTaskBean
import com.welberex.zhunong.bean.hb.task.VideoTaskCompleteBean
import com.welberex.zhunong.bean.hb.video.CommentBean
import com.welberex.zhunong.bean.hb.video.VideoBean
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.popupwindow.ReportKtPopup
import com.welberex.zhunong.tpnspush.VideoLivePushEvent
import com.welberex.zhunong.ui.base.BaseFragment
import com.welberex.zhunong.ui.live.LiveShareFragment
import com.welberex.zhunong.ui.live.ReportActivity
import com.welberex.zhunong.ui.login.LoginActivity
import com.welberex.zhunong.utils.ScreenUtils
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.TimeUtils
import com.welberex.zhunong.utils.ToastUtils
import com.welberex.zhunong.utils.event.HiddenEvent
import com.welberex.zhunong.utils.event.VideoProgressEvent
import com.welberex.zhunong.view.LoveView
import com.welberex.zhunong.view.NumberSeekBar
import com.welberex.zhunong.view.OnViewPagerListener
import com.welberex.zhunong.view.PagerLayoutManager
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

import kotlinx.android.synthetic.main.fragment_video.*

import org.greenrobot.eventbus.Subscribe

import kotlin.math.min

/**
 * Acts as the VOD player listener, the adapter's click listener, the comment sheet's callback
 * target and the seek bar listener, so every one of those callbacks lands here and works on the
 * shared currentPosition.
 */
class VideoNewsFragment : BaseFragment(), ITXVodPlayListener, OnVideoPlayerClickListener,
    OnCommentClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * VOD player currently bound to this fragment. startPlay takes it from the adapter's player
     * info, and stopPlay stops it and sets it to null.
     */
    private var mTxVodPlayer: TXVodPlayer? = null
    /**
     * Live player currently bound to this fragment. startPlay sets it for live items, and stopPlay
     * stops it and sets it to null.
     */
    private var mTxLivePlayer: TXLivePlayer? = null
    /**
     * getFindViewById rebinds this and the view references below to the item view of the page last
     * played, so they always point into one specific page and not at fixed views.
     */
    private var mSeekBar: NumberSeekBar? = null
    private var mTvNowTime: TextView? = null
    private var mTvTotalTime: TextView? = null
    private var mIvPlay: ImageView? = null
    /**
     * Last duration reported by PLAY_EVT_PLAY_PROGRESS. It becomes the seek bar maximum and the
     * total-time label.
     */
    internal var duration = 0
    /**
     * Last playback position, written by player progress events and by seek bar changes.
     * onStopTrackingTouch seeks the player to this value.
     */
    private var progress = 0
    private var mLlBottomContent: LinearLayout? = null
    private var mLlRightContent: LinearLayout? = null
    private var mLlSeekBarProgress: LinearLayout? = null
    private var mIvVideoLike: ImageView? = null
    private var mTvLikeCount: TextView? = null
    private var mTvCommentCount: TextView? = null
    private var mSheetFragment: BaseFullBottomSheetKtFragment? = null
    private var mTabLayout: View? = null
    private var mLayoutManager: PagerLayoutManager? = null
    /**
     * Reward progress saved for a logged-in user. removeProgressRunnable writes the bar's value
     * here, and postDelayedProgressRunnable and startPlay put it back on the bar.
     */
    internal var currentProgressBar = 0
    /**
     * Reward progress saved for an anonymous user. A value of 0 also makes startPlay and onResume
     * fetch the anonymous task with getVideoTurnOneTask instead of continuing.
     */
    internal var notLoginCurrentProgressBar = 0
    /**
     * Scratch value that progressRunnable computes before writing it to the bar.
     */
    internal var progressBar = 0
    /**
     * Gate checked at the top of every progressRunnable tick. Setting it false stops the loop on
     * the next tick even when a post is already queued.
     */
    internal var isProgressBar = false
    /**
     * postDelayedProgressRunnable only schedules a tick while this is true. It is cleared when the
     * bar fills, so a resume does not restart a countdown that has already finished.
     */
    internal var isDurationTime = false
    /**
     * Pull-down refresh gestures are only handled while this is 0, meaning the first item is on
     * screen.
     */
    private var firstItemPosition = 0
    /**
     * Blocks a second refresh while one is in flight. The request's success or failure path clears
     * it again.
     */
    private var isPullDownRefresh = false
    /**
     * Set once startPlay has bound a page. onResume uses it to choose between resume() and a first
     * startPlay.
     */
    private var isStartPlay = false
    /**
     * Set when the anonymous task request fails. It keeps the anonymous reward bar hidden and
     * stops it from being restarted.
     */
    private var notLoginInvisible = false
    /**
     * Id of the item on the current page. startPlay reports it to the server through updataPlay.
     */
    private var videoId: String? = null
    /**
     * Index in mAdapter.data of the page being shown. Removal, likes and comment counts all act on
     * this index.
     */
    private var currentPosition = 0
    /**
     * When true, startPlay and resume will not start a player, and the delayed check in pause
     * re-pauses players. onPause forces it true and onResume restores it from hiddenBeforePause.
     */
    private var hidden = false
    private var hiddenBeforePause = false
    private var isSeeking = false
    /**
     * Latest logged-in reward state from getVideoTurnInfo. Its can_receive value of "1" turns the
     * reward bar on. It becomes null after the anonymous task fails or after a VideoProgressEvent
     * with position 1000, so can_receive checks fail until the next getVideoTurnInfo.
     */
    private var mVideoInfo: VideoInfoInfo? = null

    /**
     * Main-looper handler for delayed playback starts, reward ticks and retries. onDestroyView
     * clears every callback and message on it.
     */
    internal val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Removes a deleted item pushed through EventBus. Only the types "short_video" and "live" are
     * acted on, and any other type is ignored.
     */
    @Subscribe
    fun onDeleteVideoLiveEvent(event: VideoLivePushEvent) {
        if (event.type == "short_video") {
            removeVideo(event.id)
        } else if (event.type == "live") {
            removeLive(event.id)
        }
    }

    /**
     * Linear scan that removes only the first short-video item with this id. Live items are
     * skipped even if their outer id matches, and no match does nothing.
     */
    private fun removeVideo(id: String) {
        for (i in mAdapter.data.indices) {
            if (mAdapter.data[i].isIs_short_video && mAdapter.data[i].id == id) {
                removeDataVideoLive(i)
                break
            }
        }
    }

    /**
     * Live items are matched on the nested live.id, not on the item's own id.
     */
    private fun removeLive(id: String) {
        for (i in mAdapter.data.indices) {
            if (!mAdapter.data[i].isIs_short_video && mAdapter.data[i].live.id == id) {
                removeDataVideoLive(i)
                break
            }
        }
    }

    /**
     * Chooses the removal strategy by where the deleted index sits relative to the playing page,
     * because each case has to keep currentPosition and the adapter's players consistent
     * differently.
     */
    private fun removeDataVideoLive(i: Int) {
        when {
            //当前删除当前位置
            currentPosition == i -> {
                removeCurrentPosition(i)
            }
            //删除的位置位于当前位置下方
            currentPosition < i -> {
                removeBelowPosition(i)
            }
            //删除的位置位于当前位置上方
            currentPosition > i -> {
                removeTopPosition(i)
            }
        }
    }

    /**
     * Removes the playing item and plays whatever slides into its place. It shows a toast chosen
     * by whether the item was a short video or a live stream.
     */
    private fun removeCurrentPosition(i: Int) {
        ToastUtils.showShortToast(
            if (mAdapter.data[i].isIs_short_video)
                "该作品已被作者删除了" else "直播已经关闭了"
        )
        mAdapter.remove(i)
        mAdapter.onDestroy()
        mAdapter.notifyDataSetChanged()
        //如果i是当前集合的最后一位，则需要当前的currentPosition-1
        currentPosition = if (mAdapter.data.size == i) {
            (i - 1).coerceAtLeast(0)
        } else {
            i
        }
        recyclerView.smoothScrollToPosition(currentPosition)
        // The 300 ms delay lets the smooth scroll settle before startPlay reads
        // recyclerView.getChildAt(0).
        mHandler.postDelayed({
            // The list can be empty or shorter after the delay, so the index is checked again
            // before it is read.
            if (currentPosition !in mAdapter.data.indices) return@postDelayed
            videoId = mAdapter.data[currentPosition].id
            startPlay(mAdapter.data[currentPosition].isIs_short_video, currentPosition)
        }, 300)
    }

    /**
     * Removes an item below the playing page. currentPosition does not change because earlier
     * indices are not shifted.
     */
    private fun removeBelowPosition(i: Int) {
        mAdapter.remove(i)
        //要删除的位置 <= 当前播放位置+1 && 当前播放位置 <= 要删除的位置
        if (i <= currentPosition + 1 && currentPosition <= i) {
            //如果删除位置的下一位没有播放器信息，则释放删除位置的播放器信息
            if (mAdapter.findPlayerInfo(i + 1) == null) {
                mAdapter.destroyPlayerInfo(i)
            } else {
                //否则释放当前播放位置之后的所有播放器信息
                mAdapter.destroyAllPlayerInfoGreaterThanCurrent(currentPosition)
            }
        } else if (mAdapter.findPlayerInfo(i) != null) {
            // For a farther item, adapter player info from i onward is handled with
            // destroyAllPlayerInfoGreaterThan, but only when a player is registered at i.
            mAdapter.destroyAllPlayerInfoGreaterThan(i)
        }
    }

    /**
     * Does not shrink the list, because that would shift the playing index. Instead it overwrites
     * slot i with the last item, or with the second-to-last item when the last one is a live
     * stream, so currentPosition still points at the same page.
     */
    private fun removeTopPosition(i: Int) {
        if (mAdapter.data[mAdapter.data.size - 1].isIs_short_video) {
            mAdapter.data[i] = mAdapter.data[mAdapter.data.size - 1]
        } else {
            mAdapter.data[i] = mAdapter.data[mAdapter.data.size - 2]
        }
        mAdapter.notifyItemChanged(i)
        // Player info kept for slot i belonged to the removed item, so it is destroyed after the
        // slot's contents change.
        if (mAdapter.findPlayerInfo(i) != null) {
            mAdapter.destroyPlayerInfo(i)
        }
    }

    /**
     * Resets both saved reward values and the visible bar. A position of exactly 1000 also drops
     * mVideoInfo.
     */
    @Subscribe
    fun onVideoProgressEventBus(event: VideoProgressEvent) {
        currentProgressBar = 0
        progress_bar.progress = 0
        notLoginCurrentProgressBar = 0
        if (event.position == 1000) {
            mVideoInfo = null
        }
    }

    /**
     * Forwards a HiddenEvent from EventBus to the same handling as a real hidden change.
     */
    @Subscribe
    fun onHiddenChangedEvent(event: HiddenEvent) {
        onHiddenChanged(event.hidden)
    }

    /**
     * Writes the new state to both hidden and hiddenBeforePause so that a later onPause and
     * onResume pair restores it. Playback resumes only if the fragment is shown and already
     * resumed, and any other combination pauses.
     */
    override fun onHiddenChanged(hide: Boolean) {
        super.onHiddenChanged(hide)
        hidden = hide
        hiddenBeforePause = hide
        if (!hide && lifecycle.currentState == Lifecycle.State.RESUMED) {
            resume()
        } else {
            pause()
        }
    }

    /**
     * 添加滚动监听 下拉刷新
     */
    private fun addScrollTouchListener() {
        // Caches the pager's layout manager. When scrolling stops, it records the first visible
        // index for the pull-down gate and shows the reward button only on short-video pages, and
        // only when the reward is receivable.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is PagerLayoutManager) {
                    mLayoutManager = layoutManager
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    firstItemPosition = mLayoutManager!!.findFirstVisibleItemPosition()
                    if (mAdapter.data.isNotEmpty() && mVideoInfo?.can_receive == "1") {
                        attach_button.visibility =
                            if (mAdapter.data[currentPosition].isIs_short_video) View.VISIBLE else View.INVISIBLE
                    }
                }
            }
        })
        // Watches touches on the first page without consuming them, because onInterceptTouchEvent
        // always returns false. A downward move turns off the pager's vertical scrolling and drags
        // the header, and the release restores both.
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // y is the ACTION_DOWN position. offset is the distance of the last move from that
            // point, which decides on release whether to refresh.
            var y = 0f
            var offset = 0f
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (firstItemPosition == 0) {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> y = e.y
                        MotionEvent.ACTION_MOVE -> {
                            offset = e.y - y
                            if (e.y > y) {
                                mLayoutManager?.canVerticalScroll = false
                                setTranslationY(e.y - y)
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            // A release at the exact down position counts as a tap, so nothing is
                            // restored or refreshed.
                            if (y == e.y) {
                                return false
                            }
                            mLayoutManager?.canVerticalScroll = true
                            offsetTranslation(offset)
                        }
                    }
                }
                return false
            }
        })
    }

    /**
     * 设置下拉刷新头部的位置
     */
    private fun setTranslationY(offset: Float) {
        mTabLayout?.translationY = if (offset > PULLDOWN) PULLDOWN else offset
        if (offset < PULLDOWN) {
            mTabLayout?.let {
                it.visibility = View.VISIBLE
                it.alpha = 1 - min(offset / 100, 1.0f)
            }
            tv_title_layout.alpha = 0f
            loading_view.alpha = 0f
        } else if (offset > PULLDOWN && offset < UPPER_LIMIT) {
            mTabLayout?.visibility = View.INVISIBLE
            rl_refresh.visibility = View.VISIBLE
            val offsetHeight = offset - PULLDOWN
            rl_refresh.translationY =
                if (offsetHeight > UPPER_LIMIT) PULLDOWN else offsetHeight
            tv_title_layout.visibility = View.VISIBLE
            loading_view.visibility = View.VISIBLE
            tv_title_layout.alpha = min((offsetHeight / 100), 1.0f)
            loading_view.alpha = min((offsetHeight / 100), 1.0f)
        } else {
            tv_title_layout.alpha = 1f
            loading_view.alpha = 1f
        }
    }

    /**
     * 处理手指松开后还原
     */
    private fun offsetTranslation(offset: Float) {
        rl_refresh.translationY = 0f
        mTabLayout?.let {
            it.translationY = 0f
            it.visibility = View.VISIBLE
            it.alpha = 1f
        }
        tv_title_layout.alpha = 1f
        loading_view.alpha = 1f
        if (offset < UPPER_LIMIT) {
            rl_refresh.visibility = View.INVISIBLE
        } else {
            rl_refresh.visibility = View.VISIBLE
            tv_title_layout.visibility = View.INVISIBLE
            //开始刷新
            startLoadViewVideoData()
        }
    }

    /**
     * 开始刷新
     */
    fun startLoadViewVideoData() {
        if (!isPullDownRefresh) {
            loading_view.visibility = View.VISIBLE
            loading_view.start()
            isPullDownRefresh = true
            mLayoutManager?.isChildViewAttachedToWindow = true
            refreshVideoData()
        }
    }


    /**
     * 1-based index of the last requested page. It is reset to 1 for a refresh, raised for
     * load-more and lowered again when a request fails.
     */
    private var page = 1
    private fun refreshVideoData() {
        page = 1
        requestVideoData()
    }

    /**
     * Requests one page of ten items. On success it first ends a pending pull-down refresh by
     * stopping the loader, jumping to the top and reloading the reward state when logged in. It
     * then replaces the list for page 1 or appends for later pages, and updates the load-more
     * footer.
     */
    private fun requestVideoData() {
        HttpManager.builder().url("/short_video.api.php")
            .dataDeviceKeyParam("act", "list")
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataDeviceKeyParam("page", page.toString())
            .dataDeviceKeyParam("page_size", "10")
            .onNetworkUnavailable {
                ToastUtils.showShortToast("网络连接不可用")
                networkUnavailableFailure()
            }
            .onFailure { code, message ->
                ToastUtils.showShortToast(message)
                networkUnavailableFailure()
            }
            .onSuccess {
                val bean = GsonUtils.fromJson(it.toString(), VideoBean::class.java)
                if (isPullDownRefresh) {
                    isPullDownRefresh = false
                    loading_view.stop()
                    loading_view.visibility = View.INVISIBLE
                    firstItemPosition = 0
                    recyclerView.scrollToPosition(firstItemPosition)
                    if (SharedPreferencesUtils.isLogin()) {
                        getVideoTurnInfo()
                    }
                }
                if (page == 1) {
                    mAdapter.onDestroy()
                    mAdapter.data.clear()
                    mAdapter.setNewData(bean.data.list)
                } else {
                    mAdapter.addData(bean.data.list)
                }
                loadMoreComplete(bean.data.page_info.page_count)
                // With items, the divider is only as tall as the status bar. With an empty list,
                // it adds the action bar plus 5 dp so the empty view sits below the toolbar, and
                // any playback is stopped.
                if (mAdapter.data.size > 0) {
                    val statusBarSize = ScreenUtils.getStatusBarSize(activity)
                    var layoutParams = view_divider.layoutParams
                    layoutParams.height = statusBarSize
                    view_divider.layoutParams = layoutParams
                } else {
                    val actionBarSize = ScreenUtils.getActionBarSize(activity)
                    val statusBarSize = ScreenUtils.getStatusBarSize(activity)
                    var layoutParams = view_divider.layoutParams
                    layoutParams.height = statusBarSize + actionBarSize + ScreenUtils.dp2px(activity,5)
                    view_divider.layoutParams = layoutParams
                    stopPlay()
                }
            }.post()
    }

    /**
     * Rolls back the page counter so the next load-more asks for the same page again. For example,
     * page 3 fails, the counter drops to 2 and the next load-more requests 3. A failed page 1
     * leaves the counter unchanged.
     */
    private fun networkUnavailableFailure() {
        if (page > 1) {
            page--
            mAdapter.loadMoreFail()
        }
        if (isPullDownRefresh) {
            loading_view.stop()
            loading_view.visibility = View.INVISIBLE
            isPullDownRefresh = false
        }
    }

    /**
     * Marks the load-more as finished, and marks the end of data once the page just loaded equals
     * the server's page count.
     */
    private fun loadMoreComplete(pageCount: Int) {
        mAdapter.loadMoreComplete()
        if (page == pageCount) {
            mAdapter.loadMoreEnd()
        }
    }


    private fun loadMoreData() {
        // The page counter is raised before the request and lowered again if that request fails.
        page++
        requestVideoData()
    }

    private val mAdapter: VideoNewsAdapter by lazy { VideoNewsAdapter(mBaseActivity) }
    override fun getLayoutId(): Int {
        return R.layout.fragment_video
    }

    override fun userEventBus(): Boolean {
        return true
    }

    /**
     * Sizes the divider for the toolbar before data arrives, installs the pager layout manager and
     * adapter with an empty view, and wires page callbacks and the claim button. It finishes by
     * requesting page 1.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        val actionBarSize = ScreenUtils.getActionBarSize(activity)
        val statusBarSize = ScreenUtils.getStatusBarSize(activity)
        var layoutParams = view_divider.layoutParams
        layoutParams.height = statusBarSize + actionBarSize + ScreenUtils.dp2px(activity,5)
        view_divider.layoutParams = layoutParams

        // Taken from the parent fragment's view, so it can be null. Every use goes through a safe
        // call.
        mTabLayout = parentFragment?.view?.findViewById(R.id.sliding_tab_layout)
        mLayoutManager = PagerLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = mLayoutManager
        val emptyView =
            LayoutInflater.from(mBaseActivity).inflate(R.layout.empty_view, recyclerView, false)
                .apply {
                    findViewById<TextView>(R.id.tv).text = "竟然没有人发布过视频呢~"
                    findViewById<ImageView>(R.id.iv)
                        .setImageResource(R.drawable.default_empty_video_img)
                }
        mAdapter.setEmptyView(emptyView)
        recyclerView.adapter = mAdapter
        // Keeps five detached item views, the same distance at which onRelease destroys players.
        recyclerView.setItemViewCacheSize(5)
        mAdapter.setOnLoadMoreListener({
            loadMoreData()
        }, recyclerView)
        mAdapter.setOnVideoPlayerClickListener(this)
        addScrollTouchListener()
        mLayoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            // Release callbacks can report a position past the end of the list after a removal,
            // and those are ignored.
            override fun onPageRelease(isNext: Boolean, position: Int) {
                LogUtils.e("----释放位置:$position 下一页:$isNext")
                if (position >= mAdapter.data.size) return
                onRelease(isNext, position)
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                LogUtils.e("----选中位置:$position 下一页:$isBottom")
                // The adapter's load-more fetches the next page, so the last page plays like any other.
                // A position past the end is clamped to the last item. Playback only starts while the
                // fragment is resumed.
                if (mAdapter.data.size == 0) return
                if (position >= mAdapter.data.size) {
                    currentPosition = mAdapter.data.size - 1
                    videoId = mAdapter.data[currentPosition].id
                    if (isResumed && lifecycle.currentState == Lifecycle.State.RESUMED) {
                        startPlay(
                            mAdapter.data[currentPosition].isIs_short_video,
                            currentPosition
                        )
                    }
                    return
                }
                currentPosition = position
                videoId = mAdapter.data[position].id
                if (isResumed && lifecycle.currentState == Lifecycle.State.RESUMED) {
                    startPlay(mAdapter.data[position].isIs_short_video, position)
                }
            }
        })
        // The claim button collects the reward when the user is logged in and otherwise opens
        // login.
        tv_receive.setOnClickListener {
            if (SharedPreferencesUtils.isLogin()) {
                getVideoStarfish()
            } else {
                onLogin()
            }
        }
        refreshVideoData()
    }

    /**
     * Looks up the playback controls inside one item view and registers this fragment as its seek
     * bar listener. It runs again for each page that starts playing.
     */
    private fun getFindViewById(it: View) {
        mSeekBar = it.findViewById(R.id.seek_bar) as NumberSeekBar?
        mSeekBar?.setOnSeekBarChangeListener(this)
        mTvNowTime = it.findViewById(R.id.tv_now_time) as TextView?
        mTvTotalTime = it.findViewById(R.id.tv_total_time) as TextView?
        mIvPlay = it.findViewById(R.id.iv_play) as ImageView?
        mLlBottomContent = it.findViewById(R.id.ll_bottom_content) as LinearLayout?
        mLlRightContent = it.findViewById(R.id.ll_right_content) as LinearLayout?
        mLlSeekBarProgress = it.findViewById(R.id.ll_seek_bar_progress) as LinearLayout?
        mIvVideoLike = it.findViewById(R.id.iv_video_like) as ImageView?
        mTvLikeCount = it.findViewById(R.id.tv_like_count) as TextView?
        mTvCommentCount = it.findViewById(R.id.tv_comment) as TextView?
    }

    /**
     * Quiets the previously bound players first by removing listeners, seeking to 0 and pausing,
     * so only one page plays and stale events stop reaching this fragment. It then reads whatever
     * RecyclerView holds at child index 0 and handles only LoveView or ConstraintLayout roots. The
     * player is attached only when the fragment is added, visible, resumed and not hidden.
     */
    private fun startPlay(isShortVideo: Boolean, position: Int) {
        mTxVodPlayer?.setVodListener(null)
        mTxVodPlayer?.seek(0)
        mTxVodPlayer?.pause()
        mTxLivePlayer?.setPlayListener(null)
        mTxLivePlayer?.pause()
        val it = recyclerView.getChildAt(0) ?: return
        if (it is LoveView || it is ConstraintLayout) {
            if (isShortVideo) {
                getFindViewById(it)
                //初始化播放进度
                setCurrentTimeDuration(0, 0)
                if (isAdded && isVisible && isResumed) {
                    if (!hidden) {
                        val playerInfo = mAdapter.findPlayerInfo(position)
                        if (playerInfo != null) {
                            // The listener is set only on the current page's player, so
                            // onPlayEvent mostly hears from the page on screen.
                            playerInfo.vodPlayer?.setVodListener(this)
                            playerInfo.vodPlayer?.setPlayerView(playerInfo.playerView)
                            playerInfo.playerView?.visibility = View.VISIBLE
                            playerInfo.vodPlayer?.resume()
                            mTxVodPlayer = playerInfo.vodPlayer
                        }
                    }
                }

                if (!StringUtils.isEmpty(videoId)) {
                    updataPlay(videoId)
                }
                mIvPlay?.visibility = View.INVISIBLE
                // A logged-in user continues from the saved progress, and a full bar is not
                // restarted. For example, with max 30 and 12 saved, ticking resumes from 12 after
                // one second.
                if (SharedPreferencesUtils.isLogin()) {
                    if (mVideoInfo?.can_receive == "1") {
                        attach_button.visibility = View.VISIBLE
                        currentProgressBar = progress_bar.progress
                        if (currentProgressBar != progress_bar.max) {
                            isProgressBar = true
                            isDurationTime = true
                            mHandler.removeCallbacks(progressRunnable)
                            mHandler.postDelayed(progressRunnable, 1000)
                        }
                    } else {
                        attach_button.visibility = View.INVISIBLE
                    }
                } else {
                    // An anonymous user whose progress is still 0 has the task fetched first, and
                    // getVideoTurnOneTask starts the ticks itself. Otherwise the saved anonymous
                    // progress continues.
                    if (!notLoginInvisible) {
                        if (notLoginCurrentProgressBar == 0) {
                            getVideoTurnOneTask()
                        } else {
                            attach_button.visibility = View.VISIBLE
                            notLoginCurrentProgressBar = progress_bar.progress
                            if (notLoginCurrentProgressBar != progress_bar.max) {
                                isProgressBar = true
                                isDurationTime = true
                                mHandler.removeCallbacks(progressRunnable)
                                mHandler.postDelayed(progressRunnable, 1000)
                            }
                        }
                    }
                }
            } else {
                if (isAdded && isVisible && isResumed) {
                    if (!hidden) {
                        //如果是直播
                        val livePlayerInfo = mAdapter.findLivePlayerInfo(position)
                        if (livePlayerInfo != null) {
                            livePlayerInfo.livePlayer?.setPlayerView(livePlayerInfo.playerView)
                            livePlayerInfo.playerView?.visibility = View.VISIBLE
                            livePlayerInfo.livePlayer?.resume()
                            mTxLivePlayer = livePlayerInfo.livePlayer
                        }
                    }
                }
                // Live pages never show the reward button and stop any running ticks.
                attach_button.visibility = View.INVISIBLE
                removeProgressRunnable()
            }
            isStartPlay = true
        }
    }

    /**
     * Silences the bound players and, when there are more than five items, destroys the player
     * five pages behind the direction of travel. Moving forward while releasing 7 destroys 2, and
     * moving back while releasing 3 destroys 8.
     */
    private fun onRelease(isNext: Boolean, position: Int) {
        mTxVodPlayer?.setVodListener(null)
        mTxVodPlayer?.seek(0)
        mTxVodPlayer?.pause()
        mTxLivePlayer?.setPlayListener(null)
        mTxLivePlayer?.pause()
        if (mAdapter.data.size > 5) {
            val index = if (isNext) { //true翻的是下一页 那么要关闭上一个了
                position - 5
            } else { //false翻的是上一页 那么要关闭下一个了
                position + 5
            }
            mAdapter.destroyPlayerInfo(index)
        }
    }


    /**
     * 暂停或恢复播放
     */
    private fun pausePlay() {
        if (mTxVodPlayer?.isPlaying == true) {
            mTxVodPlayer?.pause()
            mIvPlay?.visibility = View.VISIBLE
            removeProgressRunnable()
        } else {
            mTxVodPlayer?.resume()
            mIvPlay?.visibility = View.INVISIBLE
            postDelayedProgressRunnable()
        }
    }

    /**
     * Pauses both players at once, lets the screen sleep and saves the reward progress. One second
     * later, if the fragment is still hidden, it pauses again any player that started in the
     * meantime, for example through the PREPARED or END branches of onPlayEvent, which call
     * resume.
     */
    private fun pause() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mTxVodPlayer?.pause()
        mIvPlay?.visibility = View.VISIBLE
        removeProgressRunnable()
        mTxLivePlayer?.pause()
        mHandler.postDelayed({
            if (hidden) {
                if (mTxVodPlayer != null) {
                    if (mTxVodPlayer?.isPlaying == true) {
                        mTxVodPlayer?.pause()
                        mIvPlay?.visibility = View.VISIBLE
                    }
                } else {
                    // When no player is bound yet, the adapter's player for the current page is
                    // paused and adopted as mTxVodPlayer.
                    mAdapter.findPlayerInfo(currentPosition)?.let {
                        if (it.vodPlayer?.isPlaying == true) {
                            it.vodPlayer?.pause()
                            mTxVodPlayer = it.vodPlayer
                            mIvPlay?.visibility = View.VISIBLE
                        }
                    }
                }
                mIvPlay?.visibility = View.VISIBLE
                if (mTxLivePlayer != null && mTxLivePlayer?.isPlaying == true) {
                    mTxLivePlayer?.pause()
                    mIvPlay?.visibility = View.VISIBLE
                }
            }
        }, 1000)
    }

    /**
     * Resumes only while added, visible, resumed and not hidden. It picks the player by the
     * current item's type and keeps the screen on.
     */
    private fun resume() {
        if (isAdded && isVisible && isResumed) {
            if (!hidden) {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                if (mAdapter.data.isNotEmpty()) {
                    if (mAdapter.data[currentPosition].isIs_short_video) {
                        mTxVodPlayer?.resume()
                    } else {
                        mTxLivePlayer?.resume()
                    }
                }
                mIvPlay?.visibility = View.INVISIBLE
                postDelayedProgressRunnable()
            }
        }
    }

    /**
     *  插入延迟任务
     */
    private fun postDelayedProgressRunnable() {
        if (SharedPreferencesUtils.isLogin()) {
            if (mVideoInfo?.can_receive == "1") {
                isProgressBar = true
                progress_bar.progress = currentProgressBar
                if (isDurationTime) {
                    mHandler.postDelayed(progressRunnable, 1000)
                }
            }
        } else {
            if (!notLoginInvisible) {
                if (mAdapter.data.getOrNull(currentPosition)?.isIs_short_video == true) {
                    isProgressBar = true
                    progress_bar.progress = notLoginCurrentProgressBar
                    if (isDurationTime) {
                        mHandler.postDelayed(progressRunnable, 1000)
                    }
                }
            }
        }
    }

    /**
     * 移除延迟任务
     */
    private fun removeProgressRunnable() {
        if (SharedPreferencesUtils.isLogin()) {
            isProgressBar = false
            mHandler.removeCallbacks(progressRunnable)
            if (mVideoInfo?.can_receive == "1") {
                currentProgressBar = progress_bar.progress
            }
        } else {
            isProgressBar = false
            notLoginCurrentProgressBar = progress_bar.progress
            mHandler.removeCallbacks(progressRunnable)
        }
    }

    //每秒推进一次领取进度，满格后完成任务
    private val progressRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                if (!isProgressBar) return
                progressBar = progress_bar.progress + 1
                progress_bar.progress = progressBar
                // For example, with max 30 and progress 29, the tick writes 30, which is not below
                // max, so the loop stops and the task completes.
                if (progressBar < progress_bar.max) {
                    mHandler.postDelayed(this, 1000)
                } else {
                    isProgressBar = false
                    isDurationTime = false
                    if (SharedPreferencesUtils.isLogin()) {
                        getVideoTurnComplete()
                    } else {
                        fakeProgressBar()
                    }
                }
            }
        }
    }

    /**
     * Used for anonymous users: it fills the bar and enables the claim button, whose click sends
     * them to login.
     */
    internal fun fakeProgressBar() {
        progress_bar.progress = progress_bar.max
        tv_receive.text = "领取"
        tv_receive.isEnabled = true
        tv_receive.visibility = View.VISIBLE
    }

    /**
     * 在Fragment的onPause()方法中暂停视频播放
     */
    override fun onPause() {
        super.onPause()
        hiddenBeforePause = hidden
        hidden = true
        pause()
    }

    /**
     * Restores the hidden state, refreshes the reward state for the current user type, and either
     * resumes the bound player or, if nothing has played yet, starts the current page.
     */
    override fun onResume() {
        super.onResume()
        hidden = hiddenBeforePause
        if (SharedPreferencesUtils.isLogin()) {
            getVideoTurnInfo()
        } else {
            if (notLoginCurrentProgressBar == 0) {
                getVideoTurnOneTask()
            }
        }
        if (isStartPlay) {
            resume()
        } else {
            if (mAdapter.data.isNotEmpty()) {
                startPlay(
                    mAdapter.data[currentPosition].isIs_short_video,
                    currentPosition
                )
            }
        }
    }

    /**
     * 停止视频播放并释放资源
     */
    private fun stopPlay() {
        mHandler.removeCallbacks(progressRunnable)
        if (mTxVodPlayer != null) {
            mTxVodPlayer?.stopPlay(true)
            mTxVodPlayer?.setVodListener(null)
            mTxVodPlayer?.detachTRTC()
            mTxVodPlayer = null
        }
        if (mTxLivePlayer != null) {
            mTxLivePlayer?.stopPlay(true)
            mTxLivePlayer?.setPlayListener(null)
            mTxLivePlayer?.setPlayerView(null)
            mTxLivePlayer = null
        }
        recyclerView.getChildAt(0)?.apply {
            (findViewById<View>(R.id.video_view) as TXCloudVideoView?)?.apply {
                stop(true)
                removeVideoView()
                onDestroy()
            }
        }
        mAdapter.onDestroy()
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending task, including reward ticks, delayed
     * starts and retries, so none of them runs against a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        stopPlay()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**视频播放进度条**/////////////////////////////////////////////////////////////////////////////
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        this.progress = progress
        mTvNowTime?.text = TimeUtils.formatDuration(progress)
        SpanUtils.with(mTvTotalTime)
            .append("  /  ").append(TimeUtils.formatDuration(duration))
            .create()
    }

    /**
     * isSeeking makes PLAY_EVT_PLAY_PROGRESS ignore player updates so they do not overwrite the
     * dragged position. The bottom and right overlays give way to the time readout.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isSeeking = true
        mLlBottomContent?.visibility = View.INVISIBLE
        mLlRightContent?.visibility = View.INVISIBLE
        mLlSeekBarProgress?.visibility = View.VISIBLE
    }

    /**
     * Restores the overlays and seeks the bound player to the position last stored by
     * onProgressChanged.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        mLlBottomContent?.visibility = View.VISIBLE
        mLlRightContent?.visibility = View.VISIBLE
        mLlSeekBarProgress?.visibility = View.INVISIBLE
        isSeeking = false
        mTxVodPlayer?.seek(progress)
    }

    /**
     * Setting mSeekBar.progress calls onProgressChanged when the value changes, which also
     * rewrites the time labels.
     */
    private fun setCurrentTimeDuration(duration: Int, currentProgress: Int) {
        mSeekBar?.max = duration
        mSeekBar?.progress = currentProgress
        mTvNowTime?.text = TimeUtils.formatDuration(progress)
        SpanUtils.with(mTvTotalTime)
            .append("  /  ").append(TimeUtils.formatDuration(duration))
            .create()
    }

    /////////////////////////////////////////////////////////////////////////////////////////////播放监听

    override fun onPlayEvent(player: TXVodPlayer, event: Int, bundle: Bundle?) {
        when (event) {
            TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED -> {
                if (mTxVodPlayer == player) {
                    mTxVodPlayer?.resume()
                }
            }
            TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME -> {
                mAdapter.findPlayerInfo(player)?.let {
                    it.isBegin = true
                }
                if (mTxVodPlayer == player) {//如果是当前的播放器
                    mIvPlay?.visibility = View.INVISIBLE
                }
            }
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                mAdapter.findPlayerInfo(player)?.let {
                    if (it.isBegin) {
                        mIvPlay?.visibility = View.INVISIBLE
                    }
                }
            }
            TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                if (isSeeking) return
                // Bundle.getInt returns 0 for a missing key, so whenever a bundle is present both
                // values are overwritten.
                bundle?.getInt(TXLiveConstants.EVT_PLAY_DURATION)?.let {
                    duration = it
                }
                bundle?.getInt(TXLiveConstants.EVT_PLAY_PROGRESS)?.let {
                    progress = it
                }
                setCurrentTimeDuration(duration, progress)
            }
            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                mTxVodPlayer?.resume()
            }
            else -> {

            }
        }
    }

    override fun onNetStatus(player: TXVodPlayer, status: Bundle?) {

    }

    /**
     * A tap on an item toggles the bound player. The position and url arguments are not used.
     */
    override fun onPausePlay(position: Int, url: String) {
        pausePlay()
    }

    /**
     * Moves currentPosition to the clicked item before sending the like, because the success
     * handler updates the item at currentPosition.
     */
    override fun onLikeGive(position: Int, id: String) {
        if (SharedPreferencesUtils.isLogin()) {
            currentPosition = position
            addLikeCommentShortVideo(1, id, TYPE_VIDEO_LIKE)
        } else {
            LoginActivity.startForResult(mBaseActivity, this)
        }
    }

    override fun onLogin() {
        LoginActivity.startForResult(mBaseActivity, this)
    }

    /**
     * Creates a new comment sheet in the child fragment manager for each tap and keeps a
     * reference, so the comment callbacks below report to the sheet now open.
     */
    override fun onSheetComment(id: String, commentCount: String) {
        mSheetFragment = BaseFullBottomSheetKtFragment.newInstance(id, commentCount)
        mSheetFragment?.setOnCommentClickListener(this)
        mSheetFragment?.show(childFragmentManager, "comment")
    }

    /**
     * Opens the share and report popup. Both actions require login and send anonymous users to the
     * login screen.
     */
    override fun onShare(id: String, member_id: String) {
        ReportKtPopup(mBaseActivity)
            .setShareClickListener {
                if (SharedPreferencesUtils.isLogin()) {
                    getShareData(id, member_id)
                } else {
                    LoginActivity.startForResult(mBaseActivity, this)
                }
            }
            .setJubaoClickListener {
                if (SharedPreferencesUtils.isLogin()) {
                    ReportActivity.start(mBaseActivity, id, "2")
                } else {
                    LoginActivity.startForResult(mBaseActivity, this)
                }
            }
            .setAnimationBottom()
            .setPopupGravity(Gravity.BOTTOM)
            .showPopupWindow()
    }

    /**
     * Reports a play of the video to the server and registers no success or failure handling.
     */
    private fun updataPlay(videoId: String?) {
        HttpManager.builder().url("/short_video.api.php")
            .dataDeviceKeyParam("act", "play")
            .dataDeviceKeyParam("video_id", videoId)
            .post()
    }

    /**
     * Fetches the anonymous reward task. The bar's maximum is set from interval_time and the saved
     * anonymous progress is restored. Ticks start about two seconds later, only on a short-video
     * page. On failure the bar is reset and notLoginInvisible keeps it hidden.
     */
    private fun getVideoTurnOneTask() {
        HttpManager.builder().url("/hb_index.api.php")
            .dataDeviceKeyParam("act", "get_onetask")
            .dataDeviceKeyParam("type", "2")
            .onSuccess {
                val bean = GsonUtils.fromJson(it.toString(), VideoTaskBean::class.java)
                //未登录时显示领取进度
                notLoginInvisible = false
                //设置进度条
                progress_bar.max =
                    bean.data.interval_time.toInt()
                //进度条的当前进度
                progress_bar.progress = notLoginCurrentProgressBar
                tv_receive.isEnabled = false
                if (StringUtils.isEmpty(bean.data.credit)) {
                    tv_receive.visibility = View.INVISIBLE
                } else {
                    SpanUtils.with(tv_receive).append("¥").append(bean.data.credit)
                        .create()
                    tv_receive.visibility = View.VISIBLE
                }
                if (mAdapter.data.isNotEmpty()) {
                    if (mAdapter.data[currentPosition].isIs_short_video) {
                        mHandler.postDelayed({
                            isProgressBar = true
                            isDurationTime = true
                            mHandler.postDelayed(progressRunnable, 1000)
                        }, 1000)
                        attach_button.visibility = View.VISIBLE
                    } else {
                        attach_button.visibility = View.INVISIBLE
                    }
                }
            }.onFailure { code, message ->
                mHandler.removeCallbacks(progressRunnable)
                mVideoInfo = null
                progress_bar.progress = 0
                attach_button.visibility = View.INVISIBLE
                notLoginInvisible = true
            }
            .post()
    }

    /**
     * The server decides whether the watch time counts. An is_ok of 1 enables claiming, and any
     * other result or a failure resets the bar and reloads the reward state.
     */
    internal fun getVideoTurnComplete() {
        HttpManager.builder().url("/tx_task_new.api.php")
            .dataDeviceKeyParam("act", "video_turn_complete")
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onSuccess {
                val bean =
                    GsonUtils.fromJson(it.toString(), VideoTaskCompleteBean::class.java)
                if (1 == bean.data.is_ok) {
                    tv_receive.text = "领取"
                    tv_receive.isEnabled = true
                    tv_receive.visibility = View.VISIBLE
                } else {
                    if (SharedPreferencesUtils.isLogin()) {
                        currentProgressBar = 0
                        progress_bar.progress = 0
                        getVideoTurnInfo()
                    }

                }
            }
            .onFailure { code, message ->
                if (SharedPreferencesUtils.isLogin()) {
                    currentProgressBar = 0
                    progress_bar.progress = 0
                    getVideoTurnInfo()
                }

            }
            .post()
    }

    /**
     * Allows exactly one delayed retry of getVideoTurnInfo when the feed list is still empty.
     */
    private var isFirstRequest = true
    /**
     * Loads the logged-in reward state into mVideoInfo and clears the anonymous progress. With
     * items present and can_receive equal to "1", a receive of "1" shows a full bar with the claim
     * button enabled. Otherwise the saved progress is restored and ticks start one second later,
     * only if the bound player is playing.
     */
    private fun getVideoTurnInfo() {
        HttpManager.builder().url("/tx_task_new.api.php")
            .dataDeviceKeyParam("act", "video_turn_info")
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onSuccess {
                val bean =
                    GsonUtils.fromJson(it.toString(), VideoInfoBean::class.java)
                mVideoInfo = bean.data
                notLoginCurrentProgressBar = 0
                if (mAdapter.data.isNotEmpty()) {
                    if (bean.data.can_receive == "1") {
                        //设置进度条
                        progress_bar.max =
                            bean.data.interval_time.toInt()
                        if (bean.data.receive == "1") {
                            isProgressBar = false
                            currentProgressBar = progress_bar.max
                            progress_bar.progress =
                                bean.data.interval_time.toInt()
                            tv_receive.text = "领取"
                            tv_receive.isEnabled = true
                            tv_receive.visibility = View.VISIBLE
                        } else {
                            //进度条的当前进度
                            progress_bar.progress = currentProgressBar
                            tv_receive.isEnabled = false
                            if (StringUtils.isEmpty(bean.data.credit)) {
                                tv_receive.visibility = View.INVISIBLE
                            } else {
                                SpanUtils.with(tv_receive).append("¥")
                                    .append(bean.data.credit).create()
                                tv_receive.visibility = View.VISIBLE
                            }
                            mHandler.postDelayed({
                                if (mTxVodPlayer?.isPlaying == true) {
                                    isProgressBar = true
                                    isDurationTime = true
                                    mHandler.postDelayed(progressRunnable, 1000)
                                }
                            }, 1000)
                        }
                        attach_button.visibility =
                            if (mAdapter.data[currentPosition].isIs_short_video) View.VISIBLE else View.INVISIBLE
                    } else {
                        attach_button.visibility = View.INVISIBLE
                    }
                } else if (isFirstRequest) {
                    isFirstRequest = false
                    mHandler.postDelayed({
                        getVideoTurnInfo()
                    }, 2000)
                }
            }.onFailure(false)
            .post()
    }

    /**
     * Claims the reward with a fixed task_id. Success and failure both reset the bar and reload
     * the reward state, so the UI follows the server.
     */
    private fun getVideoStarfish() {

        HttpManager.builder().url("/tx_task_new.api.php")
            .dataDeviceKeyParam("act", "get_starfish")
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataDeviceKeyParam("task_id", "20")
            .onSuccess {
                val bean =
                    GsonUtils.fromJson(it.toString(), VideoStarfishBean::class.java)
                ToastUtils.showShortToast(
                    "领取成功 +" + "¥" + bean.data.price
                )
                if (SharedPreferencesUtils.isLogin()) {
                    currentProgressBar = 0
                    progress_bar.progress = 0
                    getVideoTurnInfo()
                }
            }.onFailure { code, message ->
                ToastUtils.showShortToast("领取失败")
                if (SharedPreferencesUtils.isLogin()) {
                    currentProgressBar = 0
                    progress_bar.progress = 0
                    getVideoTurnInfo()
                }
            }
            .post()
    }

    /**
     * Requests share data for the video and opens the share overlay from it.
     */
    private fun getShareData(id: String, member_id: String) {
        HttpManager.builder().loader(this).url("/publishtext.api.php")
            .dataDeviceKeyParam("act", "qrcode_short_video")
            .dataDeviceKeyParam("short_video_id", id)
            .dataDeviceKeyParam("base_member_id", member_id)
            .onSuccess {
                val bean =
                    GsonUtils.fromJson(it.toString(), ShareBean::class.java)
                shareFragment(bean.data)
            }
            .post()
    }

    /**
     * Adds the share fragment to the grandparent manager's share container only when none with the
     * same tag exists, so repeated taps do not stack overlays. commitAllowingStateLoss does not
     * throw if the state is already saved.
     */
    private fun shareFragment(dataBean: ShareBean.DataBean) {
        if (parentFragment?.parentFragmentManager?.findFragmentByTag(LiveShareFragment.TAG) == null) {
            parentFragment?.parentFragmentManager?.beginTransaction()
                ?.add(
                    R.id.fl_share_container,
                    LiveShareFragment.newInstance(
                        dataBean.image,
                        dataBean.qrcode,
                        "0",
                        "0",
                        dataBean.title,
                        dataBean.head_image,
                        dataBean.nick_name,
                        dataBean.fans,
                        dataBean.ciphertext,
                        dataBean.link,
                        true
                    ),
                    LiveShareFragment.TAG
                )?.commitAllowingStateLoss()
        }
    }

    /**
     * Loads one page of ten comments into the open sheet. The sheet's commentDataFail is
     * registered through onRequestAfter.
     */
    override fun getCommentData(video_id: String, page: Int) {
        HttpManager.builder().url("/short_video.api.php")
            .dataDeviceKeyParam("act", "comment_list")
            .dataDeviceKeyParam("video_id", video_id)
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataDeviceKeyParam("page", page.toString())
            .dataDeviceKeyParam("page_size", "10")
            .onRequestAfter { mSheetFragment?.commentDataFail() }
            .onSuccess {
                val bean = GsonUtils.fromJson(it.toString(), CommentBean::class.java)
                mSheetFragment?.setCommentData(bean.data)
            }
            .post()
    }

    /**
     * Writes the new comment count to the current item and to the count label of the page last
     * played.
     */
    override fun setCommentCount(count: String) {
        mAdapter.data[currentPosition].statistics.comment = count
        mTvCommentCount?.text = mAdapter.data[currentPosition].statistics.comment
    }

    /**
     * Posts a comment or reply, and the sheet shows the result as a toast-style message.
     */
    override fun addComment(video_id: String, comment_id: String, content: String) {
        HttpManager.builder().url("/tx_short_video.api.php")
            .dataUserKeyParam("act", "comment")
            .dataUserKeyParam("video_id", video_id)
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataUserKeyParam("comment_id", comment_id)
            .dataUserKeyParam("content", content)
            .onFailure { code: Int, message: String ->
                mSheetFragment?.commentFail("评论失败")
            }
            .onSuccess {
                mSheetFragment?.commentSuccess("评论已发布")
            }.post()
    }

    /**
     * handlerCode picks the success handling. TYPE_VIDEO_LIKE toggles the current item's like flag
     * and changes its count by one, so an item with 12 likes that is not liked shows 13 and a
     * filled icon. TYPE_COMMENT_LIKE notifies the sheet. The local update runs only while a like
     * icon is bound.
     */
    override fun addLikeCommentShortVideo(type: Int, id: String, handlerCode: Int) {
        HttpManager.builder().url("/tx_short_video.api.php")
            .dataUserKeyParam("act", "like")
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataUserKeyParam("type", type.toString())
            .dataUserKeyParam("id", id)
            .onSuccess {
                when (handlerCode) {
                    TYPE_VIDEO_LIKE -> {
                        mIvVideoLike?.let {
                            mAdapter.data[currentPosition].isIs_like =
                                !mAdapter.data[currentPosition].isIs_like
                            val like = mAdapter.data[currentPosition].isIs_like
                            val count = mAdapter.data[currentPosition].statistics.like.toInt()
                            //标记：在数量+1-1之间浮动
                            val likeCount = if (like) count + 1 else count - 1
                            mAdapter.data[currentPosition].statistics.like =
                                likeCount.toString()
                            mTvLikeCount?.text =
                                mAdapter.data[currentPosition].statistics.like
                            it.setImageResource(
                                if (like) R.drawable.video_btn_like_s else R.drawable.video_btn_like
                            )
                        }
                    }
                    TYPE_COMMENT_LIKE -> {
                        mSheetFragment?.commentLikeSuccess()
                    }
                }
            }
            .onFailure { code, message ->
                ToastUtils.showShortToast(message)
            }
            .post()
    }

    /**
     * Deletes a comment and reports the outcome to the open sheet.
     */
    override fun deleteComment(id: String) {
        HttpManager.builder().url("/short_video.api.php")
            .dataDeviceKeyParam("act", "comment_del")
            .dataDeviceKeyParam("comment_id", id)
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onFailure { code, message ->
                mSheetFragment?.commentFail("删除失败")
            }
            .onSuccess {
                mSheetFragment?.commentSuccess("删除成功")
            }
            .post()
    }

    companion object {
        /**
         * Drag distances in touch units. Up to PULLDOWN only the tab layout moves, and between the
         * two limits the refresh header appears. A release at or beyond UPPER_LIMIT triggers a
         * refresh.
         */
        private const val PULLDOWN = 1.5f * 100f
        private const val UPPER_LIMIT = 2f * 100f
        /**
         * Passed as handlerCode to addLikeCommentShortVideo to choose which UI to update after a
         * like succeeds.
         */
        const val TYPE_VIDEO_LIKE = 1
        const val TYPE_COMMENT_LIKE = 4
    }
}
