/*
 * Runs the live-stream home tab: it loads a banner of recommended lives, a category grid, two
 * optional featured goods grids and a paged two-column goods feed, and refreshes all of them on
 * pull-down. When the view is created it also starts a chain of startup dialogs: notice, version
 * check, SVGA ad, recommended goods one by one, activity adverts one by one, then a
 * notification-permission prompt. Each step starts the next from its own callback, and the shared
 * dialog click and cancel callbacks use dialog ids to move the chain on. Scroll and lifecycle
 * callbacks use selectCenter to choose which video item in the feed plays, and pause or stop
 * playback otherwise.
 */
package com.welberex.zhunong.ui.live.hb

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.welberex.zhunong.R
import com.welberex.zhunong.adapter.BannerImageAdapter
import com.welberex.zhunong.adapter.hblive.HomeAdapter
import com.welberex.zhunong.adapter.hblive.HomeCateAdapter
import com.welberex.zhunong.adapter.hblive.HomePlateAdapter
import com.welberex.zhunong.bean.AnnouncementBean
import com.welberex.zhunong.bean.FenGuaBean
import com.welberex.zhunong.bean.VersionModel
import com.welberex.zhunong.bean.hb.Advert
import com.welberex.zhunong.bean.hb.CateClassBean
import com.welberex.zhunong.bean.hb.GoodsLive
import com.welberex.zhunong.bean.hb.GoodsM
import com.welberex.zhunong.bean.hb.GoodsT
import com.welberex.zhunong.bean.hb.HomeGoodsBean
import com.welberex.zhunong.bean.hb.Recommend
import com.welberex.zhunong.bean.mall.LiveBean
import com.welberex.zhunong.dialog.BaseDialog
import com.welberex.zhunong.dialog.FenGuaDialog
import com.welberex.zhunong.dialog.GetNoticeDialog
import com.welberex.zhunong.dialog.GoodsLivingDialog
import com.welberex.zhunong.dialog.HomeActivityDialog
import com.welberex.zhunong.dialog.HomeRecommendGoodsDialog
import com.welberex.zhunong.dialog.NotificationDialog
import com.welberex.zhunong.dialog.VersionDialog
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.network.callback.SuccessBeanCallback
import com.welberex.zhunong.ui.MainActivity
import com.welberex.zhunong.ui.base.BaseFragment
import com.welberex.zhunong.ui.home.FLSpecialGoodsActivity
import com.welberex.zhunong.ui.live.LiveDetailActivity2
import com.welberex.zhunong.ui.mall.MallGoodsActivity
import com.welberex.zhunong.utils.ActivityTools
import com.welberex.zhunong.utils.NotificationUtil
import com.welberex.zhunong.utils.ScreenUtils
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.ToastUtils
import com.welberex.zhunong.utils.event.HiddenEvent
import com.welberex.zhunong.view.CustomLoadMoreView
import com.welberex.zhunong.view.ViewPagerIndicator
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import org.greenrobot.eventbus.Subscribe

/**
 * 直播推荐
 */
class HomeRecommendFragment : BaseFragment(),
    GoodsLivingDialog.OnLiveClickListener,
    BaseDialog.OnDialogRightClickListener,
    BaseDialog.OnDialogCancelListener, BaseDialog.OnDialogLeftClickListener {

    companion object {
        const val TAG = "HomeRecommendFragment"
        /**
         * Dialog ids passed to the builders; the shared left, right and cancel callbacks switch on
         * them to tell which dialog fired.
         */
        private const val ID_RECOMMEND_GOODS = 1640
        private const val ID_ACTIVITY = 1648
        private const val ID_FENGUA = 1650
    }

    private val mCateAdapter by lazy { HomeCateAdapter() }

    private val mTeAdapter by lazy { HomePlateAdapter<GoodsT>() }

    private val mMAdapter by lazy { HomePlateAdapter<GoodsM>() }

    private val mAdapter by lazy { HomeAdapter() }

    private var hidden = false
    private var page = 1 //页码

    /**
     * Latest recommend response, kept so that later dialog steps can read its goods and activity
     * lists after the request has finished.
     */
    private var recommendBean: Recommend? = null

    /**
     * Reused buffer of adapter positions of video items that selectCenter finds fully visible; it
     * is cleared on each call.
     */
    private val mVideoList = ArrayList<Int>()

    private val mLayoutManager by lazy { StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) }

    /**
     * Cursors into recommendBean.goodsList and activityList. They only ever go up, so within one
     * fragment instance each index is shown as a dialog at most once.
     */
    private var mRecommendGoodsPosition = 0
    private var mActivityPosition = 0
    /**
     * Set when the dialog chain reaches the recommend-goods step before recommendBean has arrived;
     * recommendLiveList then starts that step itself once data lands, and does so on every later
     * successful load as well.
     */
    private var mVersionFinish = false

    /**
     * Kept as a field so that its own go-to-settings listener can dismiss it.
     */
    var notificationDialog : NotificationDialog? = null

    /**
     * Kept so that a dialog from an earlier getNotice call is dismissed before a new request is
     * sent.
     */
    var getNoticeDialog : GetNoticeDialog? = null

    //1， 最新 2，精品
    private var type= 2

    override fun getLayoutId() = R.layout.fragment_home_recommend

    override fun userEventBus() = true

    /**
     * Sets up the four lists and their listeners, then sends the three content requests and starts
     * the startup-dialog chain with getNotice.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        val actionBar = ScreenUtils.getActionBarSize(activity)
        val statusBar = ScreenUtils.getStatusBarSize(activity)
        val layoutParams = requireView().findViewById<View>(R.id.view_divider).layoutParams
        // The divider reserves room for the status bar plus action bar plus 5dp, so the content
        // below starts under any overlaid toolbar.
        layoutParams.height = statusBar + actionBar + ScreenUtils.dp2px(activity,5)
        requireView().findViewById<View>(R.id.view_divider).layoutParams = layoutParams

        requireView().findViewById<RecyclerView>(R.id.rv_home_1).apply {
            adapter = mTeAdapter
            layoutManager = GridLayoutManager(mBaseActivity, 2)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_home_2).apply {
            adapter = mMAdapter
            layoutManager = GridLayoutManager(mBaseActivity, 2)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = mCateAdapter
            layoutManager = GridLayoutManager(mBaseActivity, 5)
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_View).apply {
            adapter = mAdapter
            layoutManager = mLayoutManager
        }
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        // Load-more moves the page forward before the request; getHomeGoodsList rolls it back if
        // that request fails.
        mAdapter.setOnLoadMoreListener({
            page++
            getHomeGoodsList()
        }, requireView().findViewById<RecyclerView>(R.id.recycler_View))

        //下拉刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // Page must be reset first, because getHomeGoodsList reads it and replaces the list
            // only when the response reports page 1.
            page = 1
            recommendLiveList()
            getCateClassification()
            getHomeGoodsList()
        }
        //点击小卡片的【直播中】跳转
        mAdapter.setLiveStateViewListener {
            getLiveListByGoods(it)
        }
        // Keeps video playback in step with scrolling: play pauses while a fling is settling and
        // is re-chosen otherwise.
        requireView().findViewById<RecyclerView>(R.id.recycler_View).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var mCurrentState = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A fling that stops settling (to idle or to a new drag) triggers a single
                // re-selection of the video to play.
                if (mCurrentState == RecyclerView.SCROLL_STATE_SETTLING && newState != RecyclerView.SCROLL_STATE_SETTLING)
                    selectCenter()
                mCurrentState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // mCurrentState holds the last state seen, so onScrolled pauses during a fling and
                // re-selects during drags and programmatic scrolls.
                when (mCurrentState) {
                    RecyclerView.SCROLL_STATE_SETTLING -> mAdapter.pausePlay()
                    else -> selectCenter()
                }
            }
        })
        //特邀加载更多
        requireView().findViewById<LinearLayout>(R.id.ll_t).setOnClickListener {
            FLSpecialGoodsActivity.startActivity(mBaseActivity, "1")
        }
        //果动推荐加载更多
        requireView().findViewById<LinearLayout>(R.id.ll_m).setOnClickListener {
            FLSpecialGoodsActivity.startActivity(mBaseActivity, "2")
        }
        //精品
        requireView().findViewById<LinearLayout>(R.id.ll_boutique).setOnClickListener {
            reSetView(2)
        }
        //最新商品
        requireView().findViewById<LinearLayout>(R.id.ll_recommend).setOnClickListener {
            reSetView(1)
        }

        //是否展示过公告
        MainActivity.noticeStart = true
        // Starts the dialog chain; the other three calls load page content independently of it.
        getNotice()
        recommendLiveList()
        getCateClassification()
        getHomeGoodsList()
    }

    /**
     * Fetches the announcement. A positive remaining_time shows a countdown dialog and defers
     * checkVersion until that countdown finishes; zero, a negative value or a failed request goes
     * straight to checkVersion.
     */
    private fun getNotice() {
        getNoticeDialog?.dismiss()

        HttpManager.builder()
            .url("/tx_user_index.api.php")
            .dataDeviceKeyParam("act", "announcement")
            .onFailure(false)
            .onSuccess {
                val bean = GsonUtils.fromJson(
                    it.toString(),
                    AnnouncementBean::class.java
                )

                if (bean.data.remaining_time > 0) {
                    getNoticeDialog = GetNoticeDialog.Builder()
                        .setTitle(bean.data.title)
                        .setContent(bean.data.content)
                        .setTime(bean.data.remaining_time)
                        .setOnTimeFinishListener {
                            checkVersion()
                        }
                        .build()
                        .also { it.showDialog(this) }
                } else {
                    checkVersion()
                }
            }
            .onFailure { code, msg ->
                checkVersion()
            }
            .post()
    }

    //精品还是最新 切换
    private fun reSetView(position: Int) {
        // Stores the feed type that getHomeGoodsList sends, swaps the highlighted tab (red text
        // and visible indicator on the chosen one) and reloads the feed from page 1.
        type = position
        when (position) {
            1-> {
                requireView().findViewById<TextView>(R.id.tv_boutique).setTextColor(
                    ContextCompat.getColor(
                        mBaseActivity,
                        R.color.black
                    )
                )
                requireView().findViewById<ImageView>(R.id.iv_boutique).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_new_goods).setTextColor(
                    ContextCompat.getColor(
                        mBaseActivity,
                        R.color.color_ff4456
                    )
                )
                requireView().findViewById<ImageView>(R.id.iv_new_goods).visibility = View.VISIBLE
            }
            2-> {
                requireView().findViewById<TextView>(R.id.tv_boutique).setTextColor(
                    ContextCompat.getColor(
                        mBaseActivity,
                        R.color.color_ff4456
                    )
                )
                requireView().findViewById<ImageView>(R.id.iv_boutique).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_new_goods).setTextColor(
                    ContextCompat.getColor(
                        mBaseActivity,
                        R.color.black
                    )
                )
                requireView().findViewById<ImageView>(R.id.iv_new_goods).visibility = View.INVISIBLE
            }
        }
        // Page goes back to 1 so the new type's response replaces the old list instead of being
        // appended.
        page = 1
        getHomeGoodsList()
    }


    /**
     * 推荐直播轮播图
     */
    private fun recommendLiveList() {
        // Always requests page 1 of recommended lives; the response feeds the banner and is also
        // the data source for the goods and activity dialogs.
        HttpManager.builder()
            .url("/live_index.api.php")
            .dataDeviceKeyParam("act", "recommend_live_list")
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataDeviceKeyParam("page","1")
            .onFailure { code, msg ->
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            }.onSuccess(object : SuccessBeanCallback<Recommend>() {
                override fun onSuccess(bean: Recommend, message: String) {
                    recommendBean = bean
                    // Only true if the chain already reached this step before the data arrived, so
                    // this resumes it.
                    if (mVersionFinish)
                        checkRecommendGoods(bean)

                    // Ends the pull-to-refresh animation on success as on failure, since this
                    // request is one of those a refresh starts.
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                    val banner = requireView().findViewById<Banner<Advert, BannerImageAdapter>>(R.id.banner)
                    banner.setAdapter(BannerImageAdapter(bean.advertList))
                    banner.addBannerLifecycleObserver(activity)
                    // The listener reads advertList from this response by position and converts
                    // its type string to an int for jumpBanner.
                    banner.setOnBannerListener { data, position ->
                        val advert = bean.advertList[position]
                        ActivityTools.jumpBanner(
                            mBaseActivity,
                            advert.type.toInt(),
                            advert.url,
                            advert.id,
                            "4",
                            ""
                        )

                    }
                    // The dot indicator is bound only when advertList is non-null, using its size
                    // as the page count.
                    bean.advertList?.let {
                        //圆点布局
                        requireView().findViewById<ViewPagerIndicator>(R.id.view_pager_indicator).setBanner(
                            banner,
                            bean.advertList.size
                        )
                    }

                }

            }).post()
    }

    /**
     * 获取分类和特色 手码
     */
    private fun getCateClassification() {
        // Loads the category grid and the two featured goods lists from one request.
        HttpManager.builder()
            .loader(this)
            .url("/hb_index.api.php")
            .dataDeviceKeyParam("act", "get_cates")
            .dataDeviceKeyParam("page", "1")
            .dataDeviceKeyParam("page_size", "10")
            .onFailure { code, msg ->
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            }
            .onSuccess {
                val bean = GsonUtils.fromJson(
                    it.toString(),
                    CateClassBean::class.java
                )
                // Categories are replaced on every success, even when the featured section is
                // hidden.
                mCateAdapter.setNewData(bean.data.cate)

                // The featured section shows only when both lists are non-empty; if either is
                // empty it is hidden and the two plate adapters keep whatever they last held.
                if (bean.data.goods_t.isNotEmpty() && bean.data.goods_m.isNotEmpty()) {
                    mTeAdapter.setNewData(bean.data.goods_t)
                    mMAdapter.setNewData(bean.data.goods_m)
                    requireView().findViewById<LinearLayout>(R.id.ll_special_import).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_special_import).visibility = View.GONE
                }

            }
            .post()
    }


    /**
     * 获取推荐商品
     */
    private fun getHomeGoodsList() {
        // Requests one page of the goods feed for the current type and page, 10 items per page.
        HttpManager.builder()
            .url("/hb_index.api.php")
            .dataDeviceKeyParam("act", "get_index_v1")
            .dataDeviceKeyParam("type",type.toString())
            .dataDeviceKeyParam("page", page.toString())
            .dataDeviceKeyParam("page_size", "10")
            .onFailure { code, msg ->
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                // Rolls back the page that load-more increased, so the next load-more asks for it
                // again; for example a failed page 3 leaves page at 2. A failed page 1 is left
                // alone.
                if (page > 1) {
                    page--
                    mAdapter.loadMoreFail()
                }
            }
            .onSuccess {
                val bean = GsonUtils.fromJson(
                    it.toString(),
                    HomeGoodsBean::class.java
                )

                // The page number reported by the response, not the local counter, decides replace
                // versus append.
                if (bean.data.filter.page == 1){
                    mAdapter.setNewData(bean.data.list)
                }else {
                    mAdapter.addData(bean.data.list)
                }
                mAdapter.loadMoreComplete()

                // Reaching the reported last page turns off further load-more; with page_count 4
                // the end shows once page 4 has arrived.
                if (bean.data.filter.page == bean.data.filter.page_count) {
                    mAdapter.loadMoreEnd()
                }
            }
            .post()
    }

    /**
     * 推荐商品弹窗
     */
    private fun checkRecommendGoods(recommend: Recommend) {
        // The preference gates only the first goods dialog; once the cursor is past 0 the chain
        // keeps going regardless.
        val flag = SharedPreferencesUtils.shouldShowRecommendGoods() || mRecommendGoodsPosition > 0
        // With the list used up, or the preference off on the first pass, the chain moves on to
        // activity adverts.
        if (flag && recommend.goodsList.size > mRecommendGoodsPosition) {
            val goods = recommend.goodsList[mRecommendGoodsPosition]
            // Advanced before showing, so a left click in onDialogLeftClick re-enters here and
            // shows the next item.
            mRecommendGoodsPosition++
            HomeRecommendGoodsDialog
                .Builder()
                .setId(ID_RECOMMEND_GOODS)
                .setGoods(goods)
                .setOnLeftClickListener("", this)
                .setOnRightClickListener("", this)
                .setCustomData(goods.id, goods.adId)
                .build()
                .showDialog(this)
        } else {
            checkActivity(recommend)
        }
    }

    /**
     * 直播间活动弹窗和开启通知提示
     */
    private fun checkActivity(recommend: Recommend) {
        // Same cursor pattern as checkRecommendGoods, one activity advert per dialog.
        if (recommend.activityList.size > mActivityPosition) {
            val advert = recommend.activityList[mActivityPosition]
            mActivityPosition++
            HomeActivityDialog
                .Builder()
                .setId(ID_ACTIVITY)
                .setAdvert(advert)
                .setOnLeftClickListener("", this)
                .setOnRightClickListener("", this)
                .setCustomData(advert.id, advert.url, advert.type)
                .build()
                .showDialog(this)
        } else {
            // Last step: prompts only while the first-open flag is set and notifications are off
            // for the app.
            if (SharedPreferencesUtils.getFirstOpenNotification() &&
                !NotificationUtil.isNotificationEnabled(mBaseActivity)) {

                notificationDialog = NotificationDialog.Builder()
                        .setOnGoSettingListener {
                            // The flag is cleared only when the user taps through to settings.
                            SharedPreferencesUtils.setFirstOpenNotification(false)
                            NotificationUtil.gotoSet(mBaseActivity)
                            notificationDialog?.dismiss()
                        }
                        .build()
                notificationDialog?.showDialog(this)
            }
        }
    }

    /**
     * 分瓜弹窗
     */
    var getFenGuaDialog : FenGuaDialog? = null
    /**
     * Fetches the SVGA ad list. Showing a dialog stops here and leaves onDialogCancel to continue
     * the chain; otherwise the recommend step runs now if data is loaded, or mVersionFinish is set
     * so that recommendLiveList runs it later.
     */
    private fun checkFenGua() {
        getFenGuaDialog?.dismiss()
        HttpManager.builder()
            .url("/hb_index.api.php")
            .dataDeviceKeyParam("act", "get_ad")
            .onSuccess {
                val bean = GsonUtils.fromJson(
                    it.toString(),
                    FenGuaBean::class.java
                )
                // An empty list, a list with no status "1" entry and a failed request all take the
                // same fallback.
                if (bean.data.size > 0) {
                    var isShow = false
                    // The first entry with status "1" builds and shows a dialog, referenced in
                    // getFenGuaDialog.
                    for (i in 0 until bean.data.size){
                        if (StringUtils.equals(bean.data[i].status, "1")) {
                            isShow = true
                            getFenGuaDialog = FenGuaDialog.Builder()
                                .setId(ID_FENGUA)
                                .setSvgaUrl(bean.data[i].ad_img)
                                .setOnCancelListener(this)
                                .build()
                            getFenGuaDialog?.showDialog(this)
                            break
                        }
                    }
                    // Reached when the loop found no entry with status "1".
                    if (!isShow) {
                        recommendBean?.let {
                            checkRecommendGoods(it)
                        } ?: apply { mVersionFinish = true }
                    }
                } else {
                    recommendBean?.let {
                        checkRecommendGoods(it)
                    } ?: apply { mVersionFinish = true }
                }
            }
            .onFailure{ code, msg ->
                Log.e("whtt", "onFailure")
                recommendBean?.let {
                    checkRecommendGoods(it)
                } ?: apply { mVersionFinish = true }
            }
            .post()
    }

    /**
     * 版本弹窗
     */
    private fun checkVersion(){
        // Compares the installed version code with the server's. Only when no update is offered
        // does the chain go on to checkFenGua; while a version dialog is shown the chain does not
        // continue from here.
        HttpManager.builder()
            .loader(this)
            .url("/goods.api.php")
            .dataDeviceKeyParam("act", "v2_edition")
            .dataDeviceKeyParam("type","Android")
            .onSuccess {
                val appVersion = HttpManager.getGson().fromJson(it.getString("data"), VersionModel::class.java)
                val versionCode = AppUtils.getAppVersionCode()
                // An update is offered only when the server version is strictly higher than the
                // installed one.
                if (versionCode < appVersion.version) {
                    // Level below the installed code gives a dismissable dialog, otherwise one
                    // that cannot be cancelled; installed 10 with level 8 is dismissable, with
                    // level 11 it is not.
                    if (appVersion.forceUpdateLevel < versionCode) {
                        VersionDialog.Builder()
                            .setAppVersionCode(versionCode.toLong())
                            .setVersion(appVersion)
                            .setCanceledOnTouchOutside(true)
                            .build()
                            .showDialog(this)
                    } else {
                        VersionDialog.Builder()
                            .setAppVersionCode(versionCode.toLong())
                            .setVersion(appVersion)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .build()
                            .showDialog(this)
                    }
                } else {
                    checkFenGua()
                }
            }
            .onFailure { code, msg ->
                checkFenGua()
            }
            .post()
    }

    /**
     * Picks one video to play from the fully visible part of the two-span feed, or pauses if there
     * is none.
     */
    private fun selectCenter() {
        val firstArray = mLayoutManager.findFirstCompletelyVisibleItemPositions(null)
        val lastArray = mLayoutManager.findLastCompletelyVisibleItemPositions(null)
        val items = mAdapter.data

        // The layout manager reports -1 for a span with no fully visible item; any such span, or
        // empty data, aborts without changing playback.
        if (firstArray[0] < 0 || lastArray[0] < 0 || firstArray[1] < 0 || lastArray[1] < 0 || mAdapter.data.isEmpty())
            return
        mVideoList.clear()
        // Collects positions of type-4 items in each span's visible range, capped at the last
        // valid adapter index.
        for (i in 0 until mLayoutManager.spanCount) {
            for (j in firstArray[i]..kotlin.math.min(lastArray[i], items.size - 1)) {
                // 4 是视频条目类型
                if (items[j].itemType == 4)
                    mVideoList.add(j)
            }
        }
        if (mVideoList.isEmpty()) {
            mAdapter.pausePlay()
        } else {
            // Plays the middle entry of what was collected, rounding down for even counts; for
            // positions [3, 5, 8, 9] the index is (4-1)/2 = 1, so position 5 plays.
            mAdapter.setPlayPosition(mVideoList[(mVideoList.size - 1) / 2])
        }
    }

    /**
     * 点击直播中
     */
    private fun getLiveListByGoods(good_id : String) {
        // Looks up the live rooms for a goods item tapped in its live state; a failure only shows
        // the server message as a toast.
        HttpManager.builder()
            .loader(this)
            .url("/live_index.api.php")
            .dataDeviceKeyParam("act", "goods_live_list")
            .dataDeviceKeyParam("goods_id",good_id)
            .onFailure{ code, msg ->
                ToastUtils.showShortToast(msg)
            }
            .onSuccess {
                val bean = GsonUtils.fromJson(
                    it.toString(),
                    GoodsLive::class.java
                )
                showGoodLiveList(bean.data.live_list)
            }
            .post()
    }

    private fun showGoodLiveList(dataBean: List<LiveBean>) {
        // An empty list means the live has ended, so the goods list is requested again from the
        // first page.
        if (dataBean.isEmpty()) {
            ToastUtils.showShortToast("直播已关闭")
            page = 1
            getHomeGoodsList()
            return
        }
        // Exactly one room opens it directly; more than one opens a chooser whose pick arrives in
        // onLiveClick.
        if (dataBean.size == 1) {
            SharedPreferencesUtils.setIsMain("Main")
            LiveDetailActivity2.start(mBaseActivity, dataBean[0].liveRoomId)
        } else {
            GoodsLivingDialog.Builder()
                .setItems(dataBean)
                .setOnLiveClickListener(this)
                .build()
                .showDialog(this)
        }
    }

    /**
     * Same as the single-room path, including the "Main" flag saved before opening the room.
     */
    override fun onLiveClick(roomId: String) {
        SharedPreferencesUtils.setIsMain("Main")
        LiveDetailActivity2.start(mBaseActivity, roomId)
    }

    /**
     * Left click moves the chain to the next goods or activity dialog, which also handles the move
     * to the next stage when the list is used up.
     */
    override fun onDialogLeftClick(id: Int, data: Array<String>?) {
        when (id) {
            ID_RECOMMEND_GOODS -> recommendBean?.let { checkRecommendGoods(it) }
            ID_ACTIVITY -> recommendBean?.let { checkActivity(it) }
        }
    }

    /**
     * Right click opens the target but does not advance the chain. The data order follows
     * setCustomData: goods gives id then adId; activity gives id, url, then type.
     */
    override fun onDialogRightClick(id: Int, data: Array<String>) {
        when (id) {
            ID_RECOMMEND_GOODS -> {
                // An empty goods id skips navigation; a non-empty one is parsed as an int.
                if (!TextUtils.isEmpty(data[0]))
                    MallGoodsActivity.startFromBanner(mBaseActivity, data[0].toInt(), "3", data[1])
            }
            ID_ACTIVITY -> {
                // data[2] is the advert type; empty skips, otherwise it is parsed as an int and
                // passed with the url and id.
                if (!TextUtils.isEmpty(data[2]))
                    ActivityTools.jumpBanner(mBaseActivity, data[2].toInt(), data[1], data[0], "2", "")
            }
        }
    }

    /**
     * Only the ad dialog uses cancel; the chain resumes from the ad step only when the dialog
     * reports clickFlag as false.
     */
    override fun onDialogCancel(id: Int, data: Array<String>?) {
        when (id){
            ID_FENGUA-> {
                if (!getFenGuaDialog!!.clickFlag) {
                    recommendBean?.let {
                        checkRecommendGoods(it)
                    } ?: apply { mVersionFinish = true }
                }
            }
        }
    }


    /**
     * Lets other components push a visibility change through EventBus, handled the same as a
     * framework hidden change.
     */
    @Subscribe
    fun onHiddenChangedEvent(event: HiddenEvent) {
        onHiddenChanged(event.hidden)
    }

    /**
     * The flag is stored so that onResume does not restart video on a hidden tab.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        // Video resumes only when the tab is visible and the fragment is resumed; every other case
        // pauses.
        if (!hidden && lifecycle.currentState == Lifecycle.State.RESUMED) {
            selectCenter()
        } else {
            mAdapter.pausePlay()
        }
    }

    /**
     * The adapter chooses the video again on return, unless the tab is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (!hidden) {
            selectCenter()
        }
    }

    /**
     * Pauses on every pause; onResume picks the video again.
     */
    override fun onPause() {
        super.onPause()
        mAdapter.pausePlay()
    }

    /**
     * Playback is stopped, not just paused, once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter.stopPlay()
    }
}
