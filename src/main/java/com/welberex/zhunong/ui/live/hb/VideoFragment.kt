/*
 * Shows a vertical, one-page-at-a-time feed that mixes short videos and live streams, with a
 * single VOD player and a single live player attached to whichever page is on screen. Items come
 * from a paged list request, and the pager layout manager's select and release callbacks drive
 * startPlay and onRelease. Lifecycle, hidden-state and event-bus callbacks pause and resume
 * playback through the shared hidden flags. A downward drag on the first page moves the parent tab
 * layout and a refresh header, then reloads page 1. While a short video plays and the reward task
 * allows it, a one-second runnable advances a round progress bar; when the bar is full, completion
 * is reported and the claim button is enabled.
 */
package com.welberex.zhunong.ui.live.hb

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.welberex.zhunong.R
import com.welberex.zhunong.adapter.hblive.VideoAdapter
import com.welberex.zhunong.bean.hb.ShareBean
import com.welberex.zhunong.bean.hb.VideoInfoBean
import com.welberex.zhunong.bean.hb.VideoInfoInfo
import com.welberex.zhunong.bean.hb.task.VideoStarfishBean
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
import com.welberex.zhunong.view.AttachButton
import com.welberex.zhunong.view.GLoadingView
import com.welberex.zhunong.view.LoveView
import com.welberex.zhunong.view.NumberSeekBar
import com.welberex.zhunong.view.OnViewPagerListener
import com.welberex.zhunong.view.PagerLayoutManager
import com.welberex.zhunong.view.RoundProgressBar
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe

/**
 * Besides being a fragment, it listens to VOD player events, the adapter's player clicks, the
 * comment sheet's requests and the seek bar. All of these callbacks therefore read and write the
 * same position and player fields below.
 */
class VideoFragment : BaseFragment(), ITXVodPlayListener, OnVideoPlayerClickListener, OnCommentClickListener,
    SeekBar.OnSeekBarChangeListener {

    /**
     * Created in initViews and reassigned from the scroll listener whenever the RecyclerView's
     * manager is a PagerLayoutManager. The pull gesture toggles its canVerticalScroll flag.
     */
    private var mLayoutManager: PagerLayoutManager? = null
    /**
     * Refreshed only when scrolling goes idle. The pull-down gesture is handled only while this is
     * 0.
     */
    private var firstItemPosition = 0

    /**
     * Runs on the main looper. It carries the delayed restarts after removals, the reward ticks
     * and the reward-info retry, and onDestroyView clears all of them.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }
    private val mAdapter by lazy { VideoAdapter() }

    /**
     * Both players are created lazily by checkTXplayer and nulled by stopPlay. startPlay stops one
     * player before starting the other, so only one of them streams at a time.
     */
    private var mTxVodPlayer: TXVodPlayer? = null
    private var mTxLivePlayer: TXLivePlayer? = null
    /**
     * This and the view fields below are bound from the current page only when a short video
     * starts. They are not cleared on live pages, so they keep pointing at the last short-video
     * page.
     */
    private var mSeekBar: NumberSeekBar? = null
    private var mTvNowTime: TextView? = null
    private var mTvTotalTime: TextView? = null
    private var mIvPlay: ImageView? = null
    private var mIvVideoLike: ImageView? = null
    private var mTvLikeCount: TextView? = null
    private var mTvCommentCount: TextView? = null
    private var mLlBottomContent: LinearLayout? = null
    private var mLlRightContent: LinearLayout? = null
    private var mLlSeekBarProgress: LinearLayout? = null
    private var mSheetFragment: BaseFullBottomSheetKtFragment? = null

    /**
     * Last duration reported by a VOD progress event. progressRunnable also uses it as a cap on
     * the number of one-second ticks it counts.
     */
    private var duration = 0
    /**
     * Last seek-bar value, applied to the VOD player by seek when a drag ends.
     */
    private var progress = 0
    /**
     * Index into the adapter data of the page being played. Like, comment-count, resume and
     * removal logic all use this index.
     */
    private var currentPosition = 0
    /**
     * Guards against starting a second pull-down refresh while one is pending. Both the success
     * and failure branches of requestVideoData clear it.
     */
    private var isPulldownRefresh: Boolean = false
    /**
     * One-based page of the feed. It is reset to 1 on refresh, advanced by load-more, and stepped
     * back when a load-more fails.
     */
    private var page = 1
    /**
     * Id of the selected item. It is sent in the play report and compared in removeVideo to tell
     * whether the deleted video is the one playing.
     */
    private var video_id: String? = null

    /**
     * Set once startPlay has run for any page. From then on, onResume resumes the current player
     * instead of starting a page.
     */
    private var isStartPlay = false

    private var mTabLayout: View? = null

    /**
     * True while the fragment is paused or hidden. startPlay and resume refuse to attach or resume
     * a player while it is set.
     */
    private var hidden = false

    /**
     * Holds the last value passed to onHiddenChanged. onPause forces hidden to true, and onResume
     * restores it from here rather than from false.
     */
    private var hiddenByEvent = false

    /**
     * Sets up the feed list, the pager callbacks, the players and the claim button, then requests
     * page 1. The divider starts tall (status bar plus action bar plus 5dp) for the empty state,
     * and requestVideoData shrinks it once items arrive.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        val actionBarSize = ScreenUtils.getActionBarSize(activity)
        val statusBarSize = ScreenUtils.getStatusBarSize(activity)
        val layoutParams: ViewGroup.LayoutParams = requireView().findViewById<View>(R.id.view_divider).layoutParams
        // For example, a 24px status bar and a 56px action bar at a density where 5dp is 15px give
        // a divider 95px tall.
        layoutParams.height = statusBarSize + actionBarSize + ScreenUtils.dp2px(activity, 5)
        requireView().findViewById<View>(R.id.view_divider).layoutParams = layoutParams
        // tab layout of the parent fragment
        mTabLayout = parentFragment?.view?.findViewById(R.id.tab_layout)
        mLayoutManager = PagerLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = mLayoutManager
        val emptyView = LayoutInflater.from(mBaseActivity)
            .inflate(R.layout.empty_view, requireView().findViewById<RecyclerView>(R.id.recyclerView), false)
        emptyView.findViewById<TextView>(R.id.tv).text = "竟然没有人发布过视频呢~"
        emptyView.findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.default_empty_video_img)
        mAdapter.setEmptyView(emptyView)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Load-more asks the server for the next page and appends the result; see loadMoreData.
        mAdapter.setOnLoadMoreListener({ loadMoreData() }, requireView().findViewById<RecyclerView>(R.id.recyclerView))
        mAdapter.setOnVideoPlayerClickListener(this)
        addScrollTouchListener()
        checkTXplayer()
        mTxVodPlayer?.setVodListener(this)
        // The pager reports one release for the page leaving the screen and one select for the
        // page arriving. Playback moves from one page to the next through this pair.
        mLayoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onPageRelease(isNext: Boolean, position: Int) {
                LogUtils.e("----释放位置:$position 下一页:$isNext")
                // Moving forward, the leaving page is still the first attached child; moving back,
                // it is the second. The index picks which child onRelease tears down.
                val index = if (isNext) 0 else 1
                if (position >= mAdapter.data.size) return
                // scrollToPositionRefresh sets this flag before re-scrolling after a removal. The
                // release caused by that re-scroll is skipped, so the playing page's player keeps
                // running, and the flag is cleared after one use.
                if (!isRemoveListData) {
                    onRelease(index)
                }
                isRemoveListData = false
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                LogUtils.e("----选中位置:$position 下一页:$isBottom")
                // The adapter's load-more fetches the next page, so the last page plays like any other.
                if (mAdapter.data.size == 0) return
                // A position past the end of the data (for example, a load-more footer) is clamped
                // to the last item. With 5 items and position 5, the last item, index 4, plays.
                if (position >= mAdapter.data.size) {
                    currentPosition = mAdapter.data.size - 1
                    video_id = mAdapter.data[currentPosition].id
                    // Playback only starts while the fragment is resumed. Otherwise isStartPlay
                    // stays false and onResume starts the current page later.
                    if (isResumed && lifecycle.currentState == Lifecycle.State.RESUMED) {
                        startPlay(mAdapter.data[currentPosition].is_short_video, currentPosition)
                    }
                    return
                }
                currentPosition = position
                video_id = mAdapter.data[position].id
                if (isResumed && lifecycle.currentState == Lifecycle.State.RESUMED) {
                    startPlay(mAdapter.data[position].is_short_video, position)
                }
            }
        })
        // Claims the watch reward; see getVideoStarfish.
        requireView().findViewById<AppCompatTextView>(R.id.tv_receive).setOnClickListener {
            getVideoStarfish()
        }
        refreshVideoData()
    }

    /**
     * Push events remove a deleted short video or a closed live stream from the feed. The event
     * type selects which kind of item is matched, and other types are ignored. Registration comes
     * from userEventBus returning true.
     */
    @Subscribe
    fun onDeleteVideoLiveEvent(event: VideoLivePushEvent) {
        val type = event.type
        if (type == "short_video") {
            val id = event.id
            removeVideo(id)
        } else if (type == "live") {
            val id = event.id
            removeLive(id)
        }
    }

    /**
     * Finds the first short-video item with this id by linear scan, removes it, and stops. Live
     * items are never matched here, even if their id is equal.
     */
    private fun removeVideo(id: String) {
        for (position in 0 until mAdapter.data.size) {
            val data = mAdapter.data[position]
            if (data.is_short_video && data.id == id) {
                removeVideo(position, id)
                return
            }
        }
    }

    /**
     * If the removed video was the one playing, the page at the same index takes over, or the
     * previous one if the last page was removed. For example, with 3 items and index 2 removed,
     * the size becomes 2, so index 1 plays. Removing the only item gives -1, which is raised to 0.
     * The 500ms delay lets the list settle after scrolling before startPlay reads the first child,
     * and nothing plays if the list is now empty.
     */
    private fun removeVideo(position: Int, id: String) {
        mAdapter.remove(position)
        if (id == video_id) {
            ToastUtils.showShortToast("该作品已被作者删除了")
            currentPosition = (if (mAdapter.data.size == position) position - 1 else position).coerceAtLeast(0)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(currentPosition)
            mHandler.postDelayed({
                if (mAdapter.data.isEmpty()) return@postDelayed
                video_id = mAdapter.data[currentPosition].id
                startPlay(mAdapter.data[currentPosition].is_short_video, currentPosition)
            }, 500)
        } else {
            // Another video was removed, so only the index of the playing page may need to shift.
            scrollToPositionRefresh(position)
        }
    }

    /**
     * When an item above the playing page is removed, every later index moves down by one. For
     * example, playing index 4 and removing index 2 makes it 3. Removals at or after the current
     * index leave it unchanged. Setting isRemoveListData keeps the release fired by this re-scroll
     * from stopping the player.
     */
    private fun scrollToPositionRefresh(position: Int) {
        if (currentPosition > position) {
            currentPosition -= 1
            isRemoveListData = true
            requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(currentPosition)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same scan as removeVideo, but it matches non-short items by their live id.
     */
    private fun removeLive(id: String) {
        for (position in 0 until mAdapter.data.size) {
            val data = mAdapter.data[position]
            if (!data.is_short_video && data.live.id == id) {
                removeLive(position)
                return
            }
        }
    }

    /**
     * Unlike removeVideo, it decides whether the playing page was removed by comparing positions,
     * not ids. After the first branch sets currentPosition to position or position - 1,
     * scrollToPositionRefresh only shifts the index when the closed live sat above the playing
     * page.
     */
    private fun removeLive(position: Int) {
        mAdapter.remove(position)
        if (currentPosition == position) {
            ToastUtils.showShortToast("直播已经关闭了")
            currentPosition = (if (mAdapter.data.size == position) position - 1 else position).coerceAtLeast(0)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(currentPosition)
            mHandler.postDelayed({
                if (mAdapter.data.isEmpty()) return@postDelayed
                video_id = mAdapter.data[currentPosition].id
                startPlay(mAdapter.data[currentPosition].is_short_video, currentPosition)
            }, 500)
        }
        scrollToPositionRefresh(position)
    }

    /**
     * Resets the saved and displayed reward progress to zero. Any scheduled tick then continues
     * counting from there.
     */
    @Subscribe
    fun onVideoProgressEventBus(event: VideoProgressEvent) {
        currentProgressBar = 0
        requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress = 0
    }

    /**
     * Lets other screens forward a hidden change that the fragment manager does not deliver to
     * this fragment.
     */
    @Subscribe
    fun onHiddenChangedEvent(event: HiddenEvent) {
        onHiddenChanged(event.hidden)
    }

    /**
     * Records the state in both flags so that onResume can restore it. Playback resumes only when
     * the fragment is shown and resumed; every other case pauses.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        hiddenByEvent = hidden
        if (!hidden && lifecycle.currentState == Lifecycle.State.RESUMED) {
            resume()
        } else {
            pause()
        }
    }

    override fun userEventBus(): Boolean {
        return true
    }

    /**
     * Idempotent: it creates only the players that are missing, so calling it after stopPlay
     * builds fresh ones. The VOD player loops and attaches this fragment as its listener. The live
     * player fills the screen and gets no listener.
     */
    private fun checkTXplayer() {
        if (mTxVodPlayer == null) {
            mTxVodPlayer = TXVodPlayer(mBaseActivity)
            mTxVodPlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
            mTxVodPlayer?.setLoop(true)
            mTxVodPlayer?.setVodListener(this)
        }
        if (mTxLivePlayer == null) {
            mTxLivePlayer = TXLivePlayer(mBaseActivity)
            mTxLivePlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
        }
    }

    /**
     * Adds the listeners behind the pull-down gesture and the reward button's visibility.
     */
    private fun addScrollTouchListener() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is PagerLayoutManager) {
                    mLayoutManager = layoutManager
                }
                // On idle, it records the first visible item for the pull gesture. While rewards
                // are receivable, it shows the reward button on short-video pages and hides it on
                // live pages.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    firstItemPosition = mLayoutManager!!.findFirstVisibleItemPosition()
                    val data = mAdapter.data
                    if (data.isNotEmpty()) {
                        if (mVideoInfo?.can_receive.equals("1")) {
                            requireView().findViewById<AttachButton>(R.id.attach_button).visibility = if (mAdapter.data[currentPosition].is_short_video) View.VISIBLE else View.INVISIBLE
                        }
                    }
                }
            }
        })

        // Watches touches only while the first item is shown. It always returns false, so the
        // RecyclerView still receives every event; the gesture only changes visuals and the
        // pager's scroll lock.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            private var y = 0f
            private var offset = 0f
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (firstItemPosition == 0) {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            y = e.y
                            offset = 0f
                        }
                        MotionEvent.ACTION_MOVE -> {
                            run {
                                val offsetY = e.y
                                // The offset is stored even for upward moves. Releasing with a
                                // negative offset hides the refresh header and does not reload.
                                offset = offsetY - y
                                // Only a downward drag locks pager scrolling and moves the header,
                                // so the first page cannot be swiped away while it is being
                                // pulled.
                                if (offsetY > y) {
                                    mLayoutManager?.canVerticalScroll = false
                                    setTranslationY(offsetY - y)
                                }
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            // Releasing always unlocks scrolling. offsetTranslation then decides
                            // from the final offset whether to refresh.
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
     * Maps a downward drag offset in pixels to header visuals. Below 150, the tab layout follows
     * the finger and fades: at 50 its alpha is 0.5, and from 100 it is 0. Between 150 and 200, the
     * tab is hidden and the refresh header moves by offset - 150 while its title and loader fade
     * in: at 175 their alpha is 0.25. At exactly 150 or at 200 and beyond, only the title and
     * loader alphas are set to 1.
     */
    private fun setTranslationY(offset: Float) {
        mTabLayout?.apply { translationY = if (offset > PULLDOWN) PULLDOWN else offset }
        if (offset < PULLDOWN) {
            mTabLayout?.apply {
                visibility = View.VISIBLE
                alpha = 1 - min(offset / 100, 1f)
            }
            requireView().findViewById<TextView>(R.id.tv_title_layout).alpha = 0f
            requireView().findViewById<GLoadingView>(R.id.loading_view).alpha = 0f
        } else if (offset > PULLDOWN && offset < UPPER_LIMIT) {
            mTabLayout?.visibility = View.INVISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rl_refresh).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rl_refresh).translationY = if (offset - PULLDOWN > UPPER_LIMIT) PULLDOWN else offset - PULLDOWN
            requireView().findViewById<TextView>(R.id.tv_title_layout).visibility = View.VISIBLE
            requireView().findViewById<GLoadingView>(R.id.loading_view).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_title_layout).alpha = min((offset - PULLDOWN) / 100f, 1f)
            requireView().findViewById<GLoadingView>(R.id.loading_view).alpha = min((offset - PULLDOWN) / 100f, 1f)
        } else {
            requireView().findViewById<TextView>(R.id.tv_title_layout).alpha = 1f
            requireView().findViewById<GLoadingView>(R.id.loading_view).alpha = 1f
        }
    }

    /**
     * Puts the tab layout and refresh header back in place whatever the offset was. A release at
     * 200 or more keeps the header visible with the loader and starts the reload; anything shorter
     * hides the header.
     */
    private fun offsetTranslation(offset: Float) {
        requireView().findViewById<RelativeLayout>(R.id.rl_refresh).translationY = 0f
        mTabLayout?.apply {
            translationY = 0f
            visibility = View.VISIBLE
            alpha = 1f
        }
        requireView().findViewById<TextView>(R.id.tv_title_layout).alpha = 1f
        requireView().findViewById<GLoadingView>(R.id.loading_view).alpha = 1f
        if (offset < UPPER_LIMIT) {
            requireView().findViewById<RelativeLayout>(R.id.rl_refresh).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rl_refresh).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_title_layout).visibility = View.INVISIBLE
            startLoadViewVideoData()
        }
    }

    /**
     * Public entry to the pull-down reload. Because of the isPulldownRefresh guard, repeated pulls
     * while a reload is pending do nothing. The layout manager's isChildViewAttachedToWindow flag
     * is set before page 1 is requested.
     */
    fun startLoadViewVideoData() {
        if (!isPulldownRefresh) {
            requireView().findViewById<GLoadingView>(R.id.loading_view).visibility = View.VISIBLE
            requireView().findViewById<GLoadingView>(R.id.loading_view).start()
            isPulldownRefresh = true
            mLayoutManager?.isChildViewAttachedToWindow = true
            refreshVideoData()
        }
    }

    /**
     * Every full reload goes through page 1. requestVideoData then replaces the list instead of
     * appending to it.
     */
    private fun refreshVideoData() {
        page = 1
        requestVideoData()
    }

    /**
     * Consumed by onPageRelease; see scrollToPositionRefresh.
     */
    private var isRemoveListData = false

    /**
     * Requests one page of 10 feed items for the current page number. A pull-down reload stops the
     * loader in both outcomes. Page 1 replaces the adapter data and later pages append to it. The
     * divider height then switches between the filled and empty layouts.
     */
    private fun requestVideoData() {
        HttpManager.builder()
            .url("/short_video.api.php")
            .dataDeviceKeyParam("act", "list")
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataDeviceKeyParam("page", "$page")
            .dataDeviceKeyParam("page_size", "10")
            .onFailure { code, message ->
                ToastUtils.showShortToast(message)
                // A failed load-more rolls the page number back, so the next attempt asks for the
                // same page. For example, a failed page 3 leaves page at 2, and the next load-more
                // requests 3 again.
                if (page > 1) {
                    page -= 1
                    mAdapter.loadMoreFail()
                }
                if (isPulldownRefresh) {
                    requireView().findViewById<GLoadingView>(R.id.loading_view).stop()
                    requireView().findViewById<GLoadingView>(R.id.loading_view).visibility = View.INVISIBLE
                    isPulldownRefresh = false
                }
            }
            .onSuccess { result ->
                val resultBean = GsonUtils.fromJson(result.toString(), VideoBean::class.java)

                // After a successful pull-down reload, the list returns to the top, the gesture
                // gate resets to the first item, and the reward info is fetched again.
                if (isPulldownRefresh) {
                    isPulldownRefresh = false
                    requireView().findViewById<GLoadingView>(R.id.loading_view).stop()
                    requireView().findViewById<GLoadingView>(R.id.loading_view).visibility = View.INVISIBLE
                    firstItemPosition = 0
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
                    getVideoTurnInfo()
                }

                if (page == 1) {
                    mAdapter.data.clear()
                    mAdapter.setNewData(resultBean.data.list)
                } else {
                    mAdapter.addData(resultBean.data.list)
                }

                // Load-more ends when the page just loaded is the last one the server reports. For
                // example, a page_count of 3 stops further loading after page 3.
                loadMoreComplete(resultBean.data.page_info.page_count)
                // With items showing, the divider only clears the status bar. The empty layout
                // keeps the full height set in initViews.
                if (mAdapter.data.size > 0) {
                    val actionBarSize = ScreenUtils.getStatusBarSize(activity)
                    val layoutParams: ViewGroup.LayoutParams = requireView().findViewById<View>(R.id.view_divider).layoutParams
                    layoutParams.height = actionBarSize
                    requireView().findViewById<View>(R.id.view_divider).layoutParams = layoutParams
                } else {
                    val actionBarSize = ScreenUtils.getActionBarSize(activity)
                    val statusBarSize = ScreenUtils.getStatusBarSize(activity)
                    val layoutParams: ViewGroup.LayoutParams = requireView().findViewById<View>(R.id.view_divider).layoutParams
                    layoutParams.height = actionBarSize + statusBarSize + ScreenUtils.dp2px(activity, 5)
                    requireView().findViewById<View>(R.id.view_divider).layoutParams = layoutParams
                    // An empty feed releases both players. checkTXplayer recreates them the next
                    // time a page starts.
                    stopPlay()
                }
            }
            .post()
    }

    private fun loadMoreComplete(pageCount: Int) {
        mAdapter.loadMoreComplete()
        if (page == pageCount) {
            mAdapter.loadMoreEnd()
        }
    }

    /**
     * Moves to the next page and requests it. requestVideoData undoes the increment if the request
     * fails.
     */
    private fun loadMoreData() {
        page += 1
        requestVideoData()
    }

    /**
     * Attaches playback to the first attached child, which the pager treats as the page on screen,
     * and returns silently if that child is not a video page layout. A short video binds its
     * controls, stops the live player, reports a play and may start reward ticks. A live item
     * stops the VOD player, pulls the FLV stream, and hides and stops the reward UI.
     */
    private fun startPlay(isShortVideo: Boolean, position: Int) {
        checkTXplayer()
        val childAt: View? = requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)

        if (childAt == null || childAt !is LoveView && childAt !is ConstraintLayout) return
        val videoView = childAt.findViewById<View>(R.id.video_view) as TXCloudVideoView
        if (isShortVideo) {
            mLlBottomContent = childAt.findViewById(R.id.ll_bottom_content)
            mLlRightContent = childAt.findViewById(R.id.ll_right_content)
            mLlSeekBarProgress = childAt.findViewById(R.id.ll_seek_bar_progress)
            mTvNowTime = childAt.findViewById(R.id.tv_now_time)
            mTvTotalTime = childAt.findViewById(R.id.tv_total_time)
            mSeekBar = childAt.findViewById(R.id.seek_bar)
            mIvPlay = childAt.findViewById(R.id.iv_play)
            mIvVideoLike = childAt.findViewById(R.id.iv_video_like)
            mTvLikeCount = childAt.findViewById(R.id.tv_like_count)
            mTvCommentCount = childAt.findViewById(R.id.tv_comment)
            mSeekBar?.setOnSeekBarChangeListener(this)
            // The live player is stopped first, so it does not keep streaming under the VOD
            // player.
            mTxLivePlayer?.stopPlay(true)
            // The source is only attached while the fragment is active and not hidden. The
            // controls are still bound and isStartPlay is still set when it is not.
            if (isAdded && isVisible && isResumed && !hidden) {
                mTxVodPlayer?.apply {
                    setPlayerView(videoView)
                    startPlay(mAdapter.data[position].url)
                }
            }
            // The play report goes out only when an id has been selected.
            if (!StringUtils.isEmpty(video_id)) updataPlay(video_id)
            mIvPlay?.visibility = View.INVISIBLE
            isStartPlay = true
            if (mVideoInfo?.can_receive.equals("1")) {
                requireView().findViewById<AttachButton>(R.id.attach_button).visibility = View.VISIBLE
                // Ticking continues from the bar's current value. If the bar is already full, no
                // tick is scheduled.
                currentProgressBar = requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress
                if (currentProgressBar != requireView().findViewById<RoundProgressBar>(R.id.progress_bar).max) {
                    isProgressBar = true
                    isDurationTime = true
                    mHandler.postDelayed(progressRunnable, 1000)
                }
            } else {
                requireView().findViewById<AttachButton>(R.id.attach_button).visibility = View.INVISIBLE
            }
        } else {
            // The VOD player is stopped first, so only the live stream plays.
            mTxVodPlayer?.stopPlay(true)
            if (isAdded && isVisible && isResumed && !hidden) {
                mTxLivePlayer?.apply {
                    setPlayerView(videoView)
                    startPlay(mAdapter.data[position].live?.pull_url, TXLivePlayer.PLAY_TYPE_LIVE_FLV)
                }
            }
            requireView().findViewById<AttachButton>(R.id.attach_button).visibility = View.INVISIBLE
            // Live pages never count toward the watch reward, so any pending tick is cancelled.
            removeProgressRunnable()
            isStartPlay = true
        }
    }

    /**
     * Tears down the page leaving the screen: both players stop and the child's video view is
     * stopped, detached and destroyed. A missing child or a non-video layout at that index is
     * ignored.
     */
    private fun onRelease(index: Int) {
        checkTXplayer()
        val childAt = requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(index)

        if (childAt == null || childAt !is LoveView && childAt !is ConstraintLayout) return
        val videoView = childAt.findViewById<View>(R.id.video_view) as TXCloudVideoView
        mTxVodPlayer?.stopPlay(true)
        mTxLivePlayer?.stopPlay(true)
        videoView.stop(true)
        videoView.removeVideoView()
        videoView.onDestroy()
    }

    /**
     * A tap toggles the VOD player between paused and playing. The play icon shows only while
     * paused, and reward ticks stop and start along with playback.
     */
    private fun pausePlay() {
        checkTXplayer()
        if (mTxVodPlayer?.isPlaying!!) {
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
     * Clears keep-screen-on, pauses both players and stops the reward ticks. One second later, if
     * the fragment is still hidden, each player that reports playing is paused again.
     */
    private fun pause() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mTxVodPlayer?.pause()
        mIvPlay?.visibility = View.VISIBLE
        removeProgressRunnable()

        mTxLivePlayer?.pause()

        mHandler.postDelayed({
            if (hidden) {
                checkTXplayer()
                if (mTxVodPlayer?.isPlaying!!) {
                    mTxVodPlayer?.pause()
                    mIvPlay?.visibility = View.VISIBLE
                }
                if (mTxLivePlayer?.isPlaying!!) {
                    mTxLivePlayer?.pause()
                    mIvPlay?.visibility = View.VISIBLE
                }
            }
        }, 1000)
    }

    /**
     * Runs only when the fragment is added, visible, resumed and not hidden. It keeps the screen
     * on and resumes only the player that matches the current item's kind. Reward ticking restarts
     * only for logged-in users.
     */
    private fun resume() {
        if (isAdded && isVisible && isResumed && !hidden) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            if (!mAdapter.data.isNullOrEmpty()) {
                if (mAdapter.data[currentPosition].is_short_video) {
                    mTxVodPlayer?.resume()
                } else {
                    mTxLivePlayer?.resume()
                }
            }
            mIvPlay?.visibility = View.INVISIBLE
            if (SharedPreferencesUtils.isLogin()) {
                postDelayedProgressRunnable()
            }
        }
    }

    /**
     * Reward progress saved between ticks and across pauses. It is written back to the bar when
     * ticking restarts.
     */
    internal var currentProgressBar = 0
    /**
     * Ticks counted since ticking started. It resets when it reaches duration.
     */
    internal var progressBar = 0
    /**
     * Cleared whenever ticking must stop: on pause, when the bar is full, or when the tick count
     * hits duration.
     */
    internal var isProgressBar = false
    /**
     * Set when ticking starts from startPlay or getVideoTurnInfo, and cleared only by the duration
     * cap. postDelayedProgressRunnable will not restart ticks once it is false.
     */
    internal var isDurationTime = false
    /**
     * Each run adds one to the bar and to the tick count, removes its own pending callbacks so at
     * most one run is queued, and reschedules only if both flags are still set. For example, with
     * max 30 and the bar at 28, the next run shows 29 and reschedules; the one after reaches 30,
     * stops, and reports completion if the user is logged in. With duration 15 and the bar at 0,
     * ticking stops at 15.
     */
    internal val progressRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                progressBar++
                requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress = currentProgressBar + 1
                currentProgressBar = requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress
                mHandler.removeCallbacks(this)
                if (progressBar >= duration) {
                    progressBar = 0
                    isProgressBar = false
                    isDurationTime = false
                    mHandler.removeCallbacks(this)
                }
                if (currentProgressBar >= requireView().findViewById<RoundProgressBar>(R.id.progress_bar).max) {
                    isProgressBar = false
                    mHandler.removeCallbacks(this)
                    if (SharedPreferencesUtils.isLogin()) {
                        getVideoTurnComplete()
                    }
                }
                if (isProgressBar && isDurationTime) {
                    mHandler.postDelayed(this, 1000)
                }
            }
        }
    }

    /**
     * Reward-task state from the last video_turn_info response. onResume sets it to null when
     * logged out, and a null value never equals "1", so every can_receive check then skips the
     * reward logic.
     */
    private var mVideoInfo: VideoInfoInfo? = null

    /**
     * Resumes reward ticking from the saved value. The tick is scheduled only while the duration
     * window is still open.
     */
    private fun postDelayedProgressRunnable() {
        if (mVideoInfo?.can_receive.equals("1")) {
            isProgressBar = true
            requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress = currentProgressBar
            if (isDurationTime) mHandler.postDelayed(progressRunnable, 1000)
        }
    }

    /**
     * Saves the bar's value and cancels the pending tick, so the next resume continues from the
     * same point.
     */
    private fun removeProgressRunnable() {
        if (mVideoInfo?.can_receive.equals("1")) {
            isProgressBar = false
            currentProgressBar = requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress
            mHandler.removeCallbacks(progressRunnable)
        }
    }

    /**
     * Adds the share overlay into the parent's container under its tag, and only when none is
     * already attached, so repeated taps do not stack copies. commitAllowingStateLoss lets the
     * commit go through even after state has been saved.
     */
    private fun shareFragment(dataBean: ShareBean.DataBean) {
        val shareFragment = parentFragment?.fragmentManager?.findFragmentByTag(LiveShareFragment.TAG)
        if (shareFragment == null) {
            parentFragment?.fragmentManager?.beginTransaction()
                ?.add(
                    R.id.fl_share_container, LiveShareFragment.newInstance(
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
                    ), LiveShareFragment.TAG
                )
                ?.commitAllowingStateLoss()
        }
    }

    /**
     * Marking the fragment hidden makes delayed restarts and resume() skip playback while paused.
     */
    override fun onPause() {
        super.onPause()
        hidden = true
        pause()
    }

    /**
     * Restores the hidden state from the last hidden change, not from false. Logged-in users get
     * fresh reward info; logged-out users have the reward state, bar and button cleared. Playback
     * then resumes, or the current page starts if nothing has played yet.
     */
    override fun onResume() {
        super.onResume()
        hidden = hiddenByEvent
        if (SharedPreferencesUtils.isLogin()) getVideoTurnInfo()
        else {
            mHandler.removeCallbacks(progressRunnable)
            mVideoInfo = null
            requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress = 0
            requireView().findViewById<AttachButton>(R.id.attach_button).visibility = View.INVISIBLE
        }
        if (isStartPlay) resume()
        else {
            val data = mAdapter.data
            if (data.isNotEmpty()) startPlay(mAdapter.data[currentPosition].is_short_video, currentPosition)
        }
    }

    /**
     * Releases both players and nulls them along with their listeners and views. checkTXplayer
     * builds new ones when playback is next needed.
     */
    private fun stopPlay() {
        mHandler.removeCallbacks(progressRunnable)
        mTxVodPlayer?.apply {
            stopPlay(true)
            setVodListener(null)
            detachTRTC()
            mTxVodPlayer = null
        }
        mTxLivePlayer?.apply {
            stopPlay(true)
            setPlayListener(null)
            setPlayerView(null)
            mTxLivePlayer = null
        }
    }

    /**
     * Pending handler work is dropped first, so no delayed restart or tick touches the destroyed
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mHandler.removeCallbacksAndMessages(null)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        stopPlay()
    }

    /**
     * Only progress events are used. They set the seek bar's range and position and update the
     * duration that caps reward ticks, and a missing bundle leaves all three unchanged.
     */
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            val duration = param?.getInt(TXLiveConstants.EVT_PLAY_DURATION)
            if (duration != null) mSeekBar?.max = duration
            val progress = param?.getInt(TXLiveConstants.EVT_PLAY_PROGRESS)
            if (progress != null) mSeekBar?.progress = progress
            if (duration != null) this.duration = duration
        }
    }

    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {

    }

    /**
     * Also fires for player-driven progress, since fromUser is not checked, so the time labels
     * track playback. The total label is rebuilt as "  /  " followed by the formatted duration.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        this.progress = progress
        mTvNowTime?.text = TimeUtils.formatDuration(progress)
        SpanUtils.with(mTvTotalTime)
            .append("  /  ")
            .append(TimeUtils.formatDuration(duration))
            .create()
    }

    /**
     * While the user drags, the side and bottom overlays give way to the seek-time panel.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mLlBottomContent?.visibility = View.INVISIBLE
        mLlRightContent?.visibility = View.INVISIBLE
        mLlSeekBarProgress?.visibility = View.VISIBLE
    }

    /**
     * The overlays are restored and the VOD player seeks to the last value seen during the drag.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        mLlBottomContent?.visibility = View.VISIBLE
        mLlRightContent?.visibility = View.VISIBLE
        mLlSeekBarProgress?.visibility = View.INVISIBLE
        mTxVodPlayer?.seek(progress)
    }

    /**
     * A tap on a video page toggles pause; the position and url are not used.
     */
    override fun onPausePlay(position: Int, url: String) {
        pausePlay()
    }

    /**
     * currentPosition is set to the liked page so that the success handler updates that item.
     * Users who are not logged in are sent to login instead.
     */
    override fun onLikeGive(position: Int, id: String) {
        if (SharedPreferencesUtils.isLogin()) {
            currentPosition = position
            addLikeCommentShortVideo(TYPE_VIDEO_LIKE, id, 1)
        } else LoginActivity.startForResult(mBaseActivity, this)
    }

    override fun onLogin() {
        LoginActivity.startForResult(mBaseActivity, this)
    }

    /**
     * The sheet is shown in this fragment's child manager under the tag "comment". Its data,
     * comment, like and delete requests come back to the overrides below.
     */
    override fun onSheetComment(id: String, commentCount: String) {
        mSheetFragment = BaseFullBottomSheetKtFragment.newInstance(id, commentCount)
        mSheetFragment?.setOnCommentClickListener(this)
        mSheetFragment?.show(this@VideoFragment.childFragmentManager, "comment")
    }

    /**
     * Both popup actions require login. Sharing fetches share data before opening the share
     * overlay, and the report screen receives the video id.
     */
    override fun onShare(id: String, member_id: String) {
        ReportKtPopup(mBaseActivity).setShareClickListener {
            if (SharedPreferencesUtils.isLogin()) {
                getShareData(id, member_id)
            } else {
                LoginActivity.startForResult(mBaseActivity, this)
            }
        }.setJubaoClickListener {
            if (SharedPreferencesUtils.isLogin()) {
                ReportActivity.start(mBaseActivity, id, "2")
            } else {
                LoginActivity.startForResult(mBaseActivity, this)
            }
        }.setAnimationBottom().setPopupGravity(Gravity.BOTTOM).showPopupWindow()
    }

    /**
     * Reports a play of the given video. No result is handled.
     */
    private fun updataPlay(video_id: String?) {
        HttpManager.builder()
            .url("/short_video.api.php")
            .dataDeviceKeyParam("act", "play")
            .dataDeviceKeyParam("video_id", video_id)
            .post()
    }

    /**
     * Posts a watch record for the video and the current member. The result is ignored.
     */
    private fun shortVideoWatch(video_id: String) {
        HttpManager.builder()
            .url("/short_video.api.php")
            .dataDeviceKeyParam("act", "short_video_watch")
            .dataDeviceKeyParam("video_id", video_id)
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onSuccess { result ->
            }
            .post()
    }

    /**
     * Called when the reward bar fills. If the server confirms the task (is_ok 1), the claim
     * button is enabled. Otherwise, or on failure, a logged-in user's bar resets to zero and the
     * task info is fetched again.
     */
    internal fun getVideoTurnComplete() {
        HttpManager.builder()
            .url("/tx_task_new.api.php")
            .dataDeviceKeyParam("act", "video_turn_complete")
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onSuccess { result ->
                val boolean = GsonUtils.fromJson(result.toString(), VideoTaskCompleteBean::class.java).data.is_ok == 1
                if (boolean) {
                    requireView().findViewById<AppCompatTextView>(R.id.tv_receive).text = "领取"
                    requireView().findViewById<AppCompatTextView>(R.id.tv_receive).isEnabled = true
                    requireView().findViewById<AppCompatTextView>(R.id.tv_receive).visibility = View.VISIBLE
                } else if (SharedPreferencesUtils.isLogin()) {
                    currentProgressBar = 0
                    requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress = 0
                    getVideoTurnInfo()
                }
            }
            .onFailure { code, message ->
                if (SharedPreferencesUtils.isLogin()) {
                    currentProgressBar = 0
                    requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress = 0
                    getVideoTurnInfo()
                }
            }
            .post()
    }

    /**
     * Allows one delayed retry of getVideoTurnInfo when its response arrives before any feed item
     * exists.
     */
    private var isFirstRequest = true

    /**
     * Applies the reward-task state, but only once the feed has items. Failures are not shown to
     * the user. If the list is still empty on the first call, a single retry runs two seconds
     * later.
     */
    private fun getVideoTurnInfo() {
        HttpManager.builder()
            .url("/tx_task_new.api.php")
            .dataDeviceKeyParam("act", "video_turn_info")
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onFailure(false)
            .onSuccess { result ->
                val bean = GsonUtils.fromJson(result.toString(), VideoInfoBean::class.java)
                mVideoInfo = bean.data
                val data = mAdapter.data
                if (data.isNotEmpty()) {
                    // When rewards are receivable, the bar's maximum becomes interval_time. For
                    // example, "30" means 30 one-second ticks of playback fill the bar.
                    if (bean.data.can_receive.equals("1")) {
                        requireView().findViewById<RoundProgressBar>(R.id.progress_bar).max = bean.data.interval_time.toInt()
                        // An already-earned reward shows a full bar and an enabled claim button,
                        // with ticking off.
                        if (bean.data.receive == "1") {
                            isProgressBar = false
                            currentProgressBar = requireView().findViewById<RoundProgressBar>(R.id.progress_bar).max
                            requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress = bean.data.interval_time.toInt()
                            requireView().findViewById<AppCompatTextView>(R.id.tv_receive).text = "领取"
                            requireView().findViewById<AppCompatTextView>(R.id.tv_receive).isEnabled = true
                            requireView().findViewById<AppCompatTextView>(R.id.tv_receive).visibility = View.VISIBLE
                        } else {
                            // Otherwise the saved progress is shown and the button is disabled. It
                            // displays the credit behind a ¥ sign, or is hidden when no credit is
                            // given.
                            requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress = currentProgressBar
                            requireView().findViewById<AppCompatTextView>(R.id.tv_receive).isEnabled = false
                            if (!StringUtils.isEmpty(bean.data.credit)) {
                                SpanUtils.with(requireView().findViewById<AppCompatTextView>(R.id.tv_receive))
                                    .append("¥")
                                    .append(bean.data.credit)
                                    .create()
                                requireView().findViewById<AppCompatTextView>(R.id.tv_receive).visibility = View.VISIBLE
                            } else {
                                requireView().findViewById<AppCompatTextView>(R.id.tv_receive).visibility = View.INVISIBLE
                            }
                            // One second later, ticking starts only if the VOD player is actually
                            // playing.
                            mHandler.postDelayed({
                                if (mTxVodPlayer?.isPlaying!!) {
                                    isProgressBar = true
                                    isDurationTime = true
                                    mHandler.postDelayed(progressRunnable, 1000)
                                }
                            }, 1000)
                        }
                        // The reward button is shown only on short-video pages.
                        requireView().findViewById<AttachButton>(R.id.attach_button).visibility = if (mAdapter.data[currentPosition].is_short_video) View.VISIBLE else View.INVISIBLE
                    } else {
                        requireView().findViewById<AttachButton>(R.id.attach_button).visibility = View.INVISIBLE
                    }
                } else if (isFirstRequest) {
                    isFirstRequest = false
                    mHandler.postDelayed({
                        getVideoTurnInfo()
                    }, 2000)
                }
            }
            .post()
    }

    /**
     * Claims the watch reward. Success and failure each show a toast, and both reset a logged-in
     * user's bar and reload the task info, so the next cycle starts from zero.
     */
    private fun getVideoStarfish() {
        HttpManager.builder()
            .url("/tx_task_new.api.php")
            .dataDeviceKeyParam("act", "get_starfish")
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataDeviceKeyParam("task_id", "20")
            .onSuccess { result ->
                val videoStarfishBean = GsonUtils.fromJson(result.toString(), VideoStarfishBean::class.java)
                ToastUtils.showShortToast("领取成功 +¥" + videoStarfishBean.data.price)
                if (SharedPreferencesUtils.isLogin()) {
                    currentProgressBar = 0
                    requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress = 0
                    getVideoTurnInfo()
                }
            }
            .onFailure { code, message ->
                ToastUtils.showShortToast("领取失败")
                if (SharedPreferencesUtils.isLogin()) {
                    currentProgressBar = 0
                    requireView().findViewById<RoundProgressBar>(R.id.progress_bar).progress = 0
                    getVideoTurnInfo()
                }
            }
            .post()
    }

    /**
     * Fetches the share card for a video and its author, then opens the share overlay with it.
     */
    private fun getShareData(id: String, member_id: String) {
        HttpManager.builder()
            .loader(this)
            .url("/publishtext.api.php")
            .dataDeviceKeyParam("act", "qrcode_short_video")
            .dataDeviceKeyParam("short_video_id", id)
            .dataDeviceKeyParam("base_member_id", member_id)
            .onSuccess { result ->
                val dataBean = GsonUtils.fromJson(result.toString(), ShareBean::class.java).data
                shareFragment(dataBean)
            }
            .post()
    }

    /**
     * Loads one page of 10 comments for the sheet. The onRequestAfter hook calls commentDataFail
     * on the sheet, and a successful response passes the parsed data to setCommentData.
     */
    override fun getCommentData(video_id: String, page: Int) {
        HttpManager.builder()
            .url("/short_video.api.php")
            .dataDeviceKeyParam("act", "comment_list")
            .dataDeviceKeyParam("video_id", video_id)
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataDeviceKeyParam("page", "$page")
            .dataDeviceKeyParam("page_size", "10")
            .onRequestAfter { mSheetFragment?.commentDataFail() }
            .onSuccess { result ->
                val resultBean = GsonUtils.fromJson(result.toString(), CommentBean::class.java)
                mSheetFragment?.setCommentData(resultBean.data)
            }.post()
    }

    /**
     * Writes the new count into the item at currentPosition and its visible label. The label is
     * the one bound in startPlay for the last short-video page.
     */
    override fun setCommentCount(count: String) {
        mAdapter.data[currentPosition].statistics.comment = count
        mTvCommentCount?.text = mAdapter.data[currentPosition].statistics.comment
    }

    /**
     * Posts a comment, or a reply when comment_id names one, using user-key parameters rather than
     * the device-key ones used by the list calls. Only the sheet is told the outcome.
     */
    override fun addComment(video_id: String, comment_id: String, content: String) {
        HttpManager.builder()
            .url("/tx_short_video.api.php")
            .dataUserKeyParam("act", "comment")
            .dataUserKeyParam("video_id", video_id)
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataUserKeyParam("comment_id", comment_id)
            .dataUserKeyParam("content", content)
            .onFailure { code, message ->
                mSheetFragment?.commentFail("评论失败")
            }
            .onSuccess { result ->
                mSheetFragment?.commentSuccess("评论已发布")
            }.post()
    }

    /**
     * Sends a like for a video or a comment, depending on type; handlerCode chooses the UI update
     * on success. Failures show the server's message.
     */
    override fun addLikeCommentShortVideo(type: Int, id: String, handlerCode: Int) {
        HttpManager.builder()
            .url("/tx_short_video.api.php")
            .dataUserKeyParam("act", "like")
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataUserKeyParam("type", type.toString())
            .dataUserKeyParam("id", id)
            .onFailure { code, message ->
                ToastUtils.showShortToast(message)
            }
            .onSuccess { result ->
                when (handlerCode) {
                    TYPE_VIDEO_LIKE -> {
                        // Runs only while the like icon is bound. It flips is_like and adjusts the
                        // string count: "12" with is_like false becomes true and "13", and the
                        // reverse gives "11".
                        mIvVideoLike?.apply {
                            mAdapter.data[currentPosition].is_like = !mAdapter.data[currentPosition].is_like
                            val boolean = mAdapter.data[currentPosition].is_like
                            var count = mAdapter.data[currentPosition].statistics.like.toInt()
                            count = if (boolean) count + 1 else count - 1
                            mAdapter.data[currentPosition].statistics.like = count.toString()
                            mTvLikeCount?.text = mAdapter.data[currentPosition].statistics.like
                            val imageResource = if (boolean) R.drawable.video_btn_like_s else R.drawable.video_btn_like
                            mIvVideoLike?.setImageResource(imageResource)
                        }
                    }
                    // Comment likes are reflected by the sheet itself.
                    TYPE_COMMENT_LIKE -> mSheetFragment?.commentLikeSuccess()
                    else -> {
                    }
                }
            }.post()
    }

    /**
     * Deletes a comment as the current member and reports the result only to the sheet.
     */
    override fun deleteComment(id: String) {
        HttpManager.builder()
            .url("/short_video.api.php")
            .dataDeviceKeyParam("act", "comment_del")
            .dataDeviceKeyParam("comment_id", id)
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onFailure { code, message ->
                mSheetFragment?.commentFail("删除失败")
            }
            .onSuccess { result ->
                mSheetFragment?.commentSuccess("删除成功")
            }
            .post()
    }

    /**
     * The numeric codes are passed as handlerCode to addLikeCommentShortVideo.
     */
    companion object {
        const val TYPE_VIDEO_LIKE = 1
        const val TYPE_COMMENT_SUCCESS = 2
        const val TYPE_COMMENT_FAIL = 3
        const val TYPE_COMMENT_LIKE = 4
        const val TYPE_FOLLOW_SUCCESS = 5
        const val TYPE_COMMENT_DELETE_SUCCESS = 6
        const val TYPE_COMMENT_DELETE_FAIL = 7
        const val TYPE_VIDEOS_DELETE_SUCCESS = 8
        const val TYPE_VIDEOS_DELETE_FAIL = 9

        /**
         * Both thresholds are compared with raw touch-y differences, so they are measured in
         * pixels. PULLDOWN ends the tab-layout phase of the gesture, and UPPER_LIMIT is the
         * release distance that triggers a refresh.
         */
        private const val PULLDOWN = 150f
        private const val UPPER_LIMIT = 200f
    }

    /**
     * Layout inflated by the base fragment; it holds the list, divider, refresh header, progress
     * bar and claim button looked up above.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_video
    }
}
