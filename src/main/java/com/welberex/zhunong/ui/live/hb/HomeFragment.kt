/*
 * Builds the home screen: a header with search and QR scan, an advert banner, category tabs over a
 * pager of per-category goods pages, and a chain of popup dialogs. initViews starts three requests
 * at once: the version check, the recommendation list and the category list. The version check and
 * the recommendation list can finish in either order, so whichever finishes second starts the
 * chain, which shows recommended goods first and then activity adverts. A left click on a dialog
 * shows the next item, and a right click opens its target. Each category load rebuilds the pager
 * and tabs, then reselects the category the user was viewing before.
 */
package com.welberex.zhunong.ui.live.hb

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.appbar.AppBarLayout
import com.welberex.zhunong.ui.mall.YigouItemFragment
import com.welberex.zhunong.R
import com.welberex.zhunong.adapter.BannerImageAdapter
import com.welberex.zhunong.bean.VersionModel
import com.welberex.zhunong.bean.hb.Advert
import com.welberex.zhunong.bean.hb.Recommend
import com.welberex.zhunong.bean.mall.YigouBean
import com.welberex.zhunong.bean.mall.YigouBean.DataBean.ListBean
import com.welberex.zhunong.dialog.BaseDialog
import com.welberex.zhunong.dialog.HomeActivityDialog
import com.welberex.zhunong.dialog.HomeRecommendGoodsDialog
import com.welberex.zhunong.dialog.VersionDialog
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.network.callback.SuccessBeanCallback
import com.welberex.zhunong.ui.base.BaseFragment
import com.welberex.zhunong.ui.login.LoginActivity
import com.welberex.zhunong.ui.mall.MallGoodsActivity
import com.welberex.zhunong.ui.my.PlasticBagActicity
import com.welberex.zhunong.ui.search.SearchActivity
import com.welberex.zhunong.utils.ActivityTools
import com.welberex.zhunong.utils.ScreenUtils
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.ToastUtils
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.zxing.CaptureActivity

import kotlinx.android.synthetic.main.fragment_home.*

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Both dialog click interfaces are implemented because every dialog here is built with this
 * fragment as its listener, and the click handlers below route by dialog id.
 */
class HomeFragment : BaseFragment(), BaseDialog.OnDialogLeftClickListener,
    BaseDialog.OnDialogRightClickListener{
    /**
     * Drives the indicator's animated selection when a tab is tapped, but only in the branch used
     * for more than five tabs.
     */
    private val fragmentcontainerhelp: FragmentContainerHelper by lazy {
        FragmentContainerHelper()
    }
    /**
     * Filled in step with mTitles from the same category list, so tab index i always matches page
     * i.
     */
    private val mFragments = ArrayList<Fragment>()
    private val mTitles = ArrayList<String>()
    /**
     * Stays null until the first category load finishes, and getClassifyData treats a non-null
     * value as meaning a pager is already on screen.
     */
    private var mPagerAdapter: FragmentStatePagerAdapter? = null
    /**
     * The child page that was visible when the last reload began; its level1 is compared with
     * category ids to find the tab to reselect.
     */
    private var fragment: YigouItemFragment? = null
    /**
     * Index selected after initViewPagerData builds the pager; it stays 0 unless a category
     * matches the saved fragment.
     */
    private var position = 0

    /**
     * Becomes true when the version check ends without an update dialog before the recommendations
     * arrive, so the later recommendation callback knows it may start the dialog chain.
     */
    private var mVersionFinish = false
    /**
     * Index of the next recommended goods item to show; nothing here resets it, so each goods item
     * is offered at most once per fragment instance, even across refreshes.
     */
    private var mRecommendGoodsPosition = 0
    /**
     * Index of the next activity advert, kept in the same way as mRecommendGoodsPosition.
     */
    private var mActivityPosition = 0
    /**
     * Latest recommendation response, kept so the dialog chain can resume from the version
     * callback or from a dialog click.
     */
    private var recommendBean: Recommend? = null

    companion object {
        const val TAG = "HomeFragment"
        /**
         * Request code that links startActivityForResult for the scanner to onActivityResult.
         */
        private const val REQUEST_CODE_QRCODE = 819
        /**
         * Passed to the goods dialog and matched in both click handlers to tell goods clicks from
         * activity clicks.
         */
        private const val ID_RECOMMEND_GOODS = 1640
        private const val ID_ACTIVITY = 1648
        /**
         * Sent with every category request and given to each category page.
         */
        const val shop_id = "9"
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        setStatusBarDarkFont()
        val statusBarSize: Int = ScreenUtils.getStatusBarSize(activity)
        // Adds the status bar height to the existing top padding so the header content starts
        // below the status bar.
        ll_header_layout.setPaddingRelative(
            ll_header_layout.paddingStart,
            ll_header_layout.paddingTop + statusBarSize,
            ll_header_layout.paddingEnd,
            ll_header_layout.paddingBottom
        )
        // AppBarLayout reports 0 when fully expanded and more negative values as it collapses, so
        // after 21px of collapse the tab strip gets a solid white background over the content.
        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            if (i < -20) {
                magic_indicator.setBackgroundColor(Color.WHITE)
            } else {
                magic_indicator.setBackgroundColor(Color.TRANSPARENT)
            }
        })
        // A pull reloads the banner and the tabs, but only the recommendation callbacks end the
        // refresh animation.
        refresh_layout.setOnRefreshListener {
            recommendLiveList()
            getClassifyData()
        }
        ll_new_search.setOnClickListener {
            SearchActivity.start(mBaseActivity)
        }
        // A logged-out user is sent to login; a logged-in user must grant the camera permission
        // before the scanner opens.
        iv_sao.setOnClickListener {
            if (SharedPreferencesUtils.isLogin()) {
                requestRuntimePermission(Manifest.permission.CAMERA) {
                    startActivityForResult(
                        Intent(mBaseActivity, CaptureActivity::class.java),
                        REQUEST_CODE_QRCODE
                    )
                }
            } else {
                LoginActivity.startForResult(mBaseActivity)
            }
        }
        // The three requests run at the same time, and the version check and the recommendation
        // list coordinate through mVersionFinish and recommendBean.
        checkVersion()
        recommendLiveList()
        getClassifyData()
    }

    private fun initViewPagerData(listBeans: MutableList<ListBean>) {
        // Old pages are dropped, and a new adapter is created below rather than updating the old
        // one.
        mFragments.clear()
        for (i in 0 until listBeans.size) {
            mFragments.add(YigouItemFragment.newInstance(shop_id, listBeans[i].id))
            // Reselects the previous category: if the saved page's level1 equals this category id,
            // position takes this index. For example, a saved level1 of "12" with ids
            // ["5","12","30"] gives position 1.
            fragment?.let {
                if (!StringUtils.isEmpty(it.level1)) {
                    if (it.level1 == listBeans[i].id) {
                        position = i
                    }
                }
            }
        }

        // Only the current page is resumed, and the list is read live, so getItem always returns
        // the newly built pages.
        mPagerAdapter = object :
            FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getCount(): Int {
                return mFragments.size
            }
        }
        viewPager.adapter = mPagerAdapter
        //绑定
        fragmentcontainerhelp.attachMagicIndicator(magic_indicator)
        // Animation time in milliseconds for the indicator when handlePageSelected is called on a
        // tab tap.
        fragmentcontainerhelp.setDuration(500)

        val navigator = CommonNavigator(mBaseActivity)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                // With more than five tabs, each title uses the item_tab4 layout with its natural
                // width; with five or fewer, the tabs split the screen width evenly.
                if (mFragments.size > 5) {
                    val inflate: View = LayoutInflater.from(context)
                        .inflate(R.layout.item_tab4, null)
                    val title = inflate.findViewById<TextView>(R.id.title_text)
                    title.text = mTitles[index]
                    commonPagerTitleView.setContentView(inflate)
                    commonPagerTitleView.onPagerTitleChangeListener = object :
                        CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            // ARGB colour ints written as negative literals; selected titles also
                            // grow from 14 to 16 and turn bold.
                            title.setTextColor(-0xbfbfc0)
                            title.textSize = 16f
                            title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            title.setTextColor(-0x9e9e9f)
                            title.textSize = 14f
                            title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    }
                    // This branch moves the indicator through the helper before changing the page,
                    // so the 500ms animation plays.
                    commonPagerTitleView.setOnClickListener {
                        fragmentcontainerhelp.handlePageSelected(
                            index,
                            true
                        )
                        viewPager.currentItem = index
                    }

                } else {
                    val title = TextView(mBaseActivity)
                    title.text = mTitles[index]
                    title.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            R.dimen.sp_14
                        )
                    )
                    title.gravity = Gravity.CENTER
                    // Gives each tab an equal share of the screen; for example, a 1080px screen
                    // with 4 titles gives 270px per tab.
                    val width = ScreenUtils.getScreenWidth() / mTitles.size
                    val hei = resources.getDimensionPixelSize(R.dimen.dp_42)
                    val layoutParams =
                        FrameLayout.LayoutParams(width, hei)
                    commonPagerTitleView.setContentView(title, layoutParams)
                    commonPagerTitleView.setOnClickListener {
                        viewPager.currentItem = index
                    }
                    commonPagerTitleView.onPagerTitleChangeListener = object :
                        CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            title.setTextColor(-0xbfbfc0)
                            title.textSize = 16f
                            title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            title.setTextColor(-0x9e9e9f)
                            title.textSize = 14f
                            title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    }
                }
                return commonPagerTitleView
            }

            // MODE_EXACTLY keeps the underline at a fixed 18dp width under each title instead of
            // matching the title width.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(mBaseActivity)
                indicator.setColors(Utils.getColor(R.color.shop_home_banner_click_color))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = resources.getDimensionPixelSize(R.dimen.dp_18).toFloat()
                indicator.lineHeight = resources.getDimensionPixelSize(R.dimen.dp_4).toFloat()
                indicator.roundRadius = resources.getDimensionPixelSize(R.dimen.dp_2).toFloat()
                return indicator
            }
        }

        //引入MagicIndicator
        magic_indicator.navigator = navigator
        // Links pager swipes to the indicator so the selected tab follows the page.
        ViewPagerHelper.bind(magic_indicator, viewPager)
        // Applied after the bind so the indicator shows the restored category too.
        viewPager.currentItem = position
    }

    /**
     * Loads the banner adverts together with the recommended goods and activity lists used by the
     * dialog chain.
     */
    private fun recommendLiveList() {
        HttpManager.builder()
            .url("/live_index.api.php")
            .dataDeviceKeyParam("act", "recommend_live_list")
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataDeviceKeyParam("page", "1")
            .onFailure { _, _ ->
                refresh_layout.finishRefresh()
            }
            .onSuccess(object : SuccessBeanCallback<Recommend>() {
                override fun onSuccess(bean: Recommend, message: String) {
                    recommendBean = bean
                    // Starts the chain only if the version check has already finished without an
                    // update; otherwise checkVersion starts it from recommendBean.
                    if (mVersionFinish) {
                        checkRecommendGoods(bean)
                    }
                    refresh_layout.finishRefresh()
                    banner.setAdapter(BannerImageAdapter(bean.getAdvertList()))
                    banner.addBannerLifecycleObserver(activity)
                    // Looks up the tapped advert by banner position and passes its type, url and
                    // id along with the source tag "4".
                    banner.setOnBannerListener { _, position ->
                        val advert: Advert = bean.getAdvertList()[position]
                        ActivityTools.jumpBanner(
                            mBaseActivity,
                            advert.type.toInt(),
                            advert.url,
                            advert.id,
                            "4",
                            ""
                        )
                    }
                    if (bean.getAdvertList() != null) {
                        view_pager_indicator.setBanner(banner, bean.getAdvertList().size)
                    }
                }

            })
            .post()
    }

    private fun getClassifyData() {
        // Before reloading, remember the visible child page so the same category can be
        // reselected. Every item in mPagers is a YigouItemFragment, so the cast holds.
        if (mPagerAdapter != null) {
            position = 0
            fragment = mPagerAdapter?.getItem(viewPager.currentItem) as YigouItemFragment
        }
        // The response body is parsed with Gson into YigouBean, and the titles are filled before
        // initViewPagerData so both tab adapters see the same count.
        HttpManager.builder().loader(this).url("/shop.api.php").dataDeviceKeyParam("act", "shop_class")
            .dataDeviceKeyParam("shop_id", shop_id)
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid()).onSuccess { result ->
                mTitles.clear()
                val bean = GsonUtils.fromJson(
                        result.toString(),
                    YigouBean::class.java
                )
                for (i in 0 until bean.getData().getList().size) {
                    mTitles.add(bean.getData().getList()[i].name)
                }
                initViewPagerData(bean.getData().getList())
            }.post()
    }

    /**
     * The first check lets the user's preference skip goods altogether, but once a goods dialog
     * has been shown (position > 0) the rest of the list is still shown. When goods are skipped or
     * used up, the chain moves on to activities.
     */
    private fun checkRecommendGoods(recommend: Recommend) {
        if (!SharedPreferencesUtils.shouldShowRecommendGoods() && mRecommendGoodsPosition <= 0) {
            checkActivity(recommend)
            return
        }
        if (recommend.getGoodsList().size <= mRecommendGoodsPosition) {
            checkActivity(recommend)
            return
        }
        val goods = recommend.getGoodsList()[mRecommendGoodsPosition]
        // The index advances before the dialog shows, so a left click on it calls this method
        // again and gets the next item.
        mRecommendGoodsPosition++
        HomeRecommendGoodsDialog.Builder()
            .setId(ID_RECOMMEND_GOODS)
            .setGoods(goods)
            .setOnLeftClickListener("", this)
            .setOnRightClickListener("", this)
            .setCustomData(goods.id, goods.adId)
            .build()
            .showDialog(this)
    }

    /**
     * Shows the next activity advert; once the list is used up the chain ends without a dialog.
     */
    private fun checkActivity(recommend: Recommend) {
        if (recommend.getActivityList().size <= mActivityPosition) {
            return
        }
        val advert: Advert = recommend.getActivityList()[mActivityPosition]
        mActivityPosition++
        HomeActivityDialog.Builder()
            .setId(ID_ACTIVITY)
            .setAdvert(advert)
            .setOnLeftClickListener("", this)
            .setOnRightClickListener("", this)
            .setCustomData(advert.id, advert.url, advert.type)
            .build()
            .showDialog(this)
    }

    /**
     * Compares the installed version code with the server's. A newer version shows an update
     * dialog and leaves the popup chain unstarted; otherwise the chain starts at once or is
     * flagged to start when recommendations arrive.
     */
    private fun checkVersion() {
        HttpManager.builder().loader(this).url("/goods.api.php").dataDeviceKeyParam(
            "act",
            "v2_edition"
        ).dataDeviceKeyParam("type", "Android")
            .onSuccess { result ->
                    val model = HttpManager.getGson().fromJson(
                        result.getString("data"),
                    VersionModel::class.java
                )
                val appVersionCode = AppUtils.getAppVersionCode()
                // For example, with installed code 10 and server version 12, a forceUpdateLevel of
                // 8 gives a dismissible dialog, while a forceUpdateLevel of 10 or higher gives one
                // that cannot be cancelled.
                if (appVersionCode < model.version) {
                    if (model.forceUpdateLevel < appVersionCode) {
                        VersionDialog.Builder()
                            .setAppVersionCode(appVersionCode.toLong())
                            .setVersion(model)
                            .setCanceledOnTouchOutside(true)
                            .build()
                            .showDialog(this)
                    } else {
                        VersionDialog.Builder()
                            .setAppVersionCode(appVersionCode.toLong())
                            .setVersion(model)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .build()
                            .showDialog(this)
                    }
                } else {
                    // Recommendations have already arrived, so the chain starts here; otherwise
                    // the flag lets the recommendation callback start it.
                    recommendBean?.let {
                        checkRecommendGoods(it)
                    } ?: run {
                        mVersionFinish = true
                    }
                }
            }
            .onFailure { _, _ ->
                recommendBean?.let {
                    // A failed version check is treated the same as having no update, so it does
                    // not block the popups.
                    checkRecommendGoods(it)
                } ?: run {
                    mVersionFinish = true
                }
            }
            .post()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Each time the fragment is shown again, it restores the dark status bar text and reloads the
     * categories, keeping the current tab through the saved fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setStatusBarDarkFont()
            getClassifyData()
        }
    }

    /**
     * A left click moves the chain on: the next goods item (or the activities, once goods run
     * out), or the next activity.
     */
    override fun onDialogLeftClick(requestCode: Int, data: Array<String>?) {
        when (requestCode) {
            ID_RECOMMEND_GOODS -> {
                recommendBean?.let {
                    checkRecommendGoods(it)
                }
            }
            ID_ACTIVITY -> {
                recommendBean?.let {
                    checkActivity(it)
                }
            }
        }
    }

    /**
     * A right click opens the target and does not advance the chain. The indices read here follow
     * the order of values given to setCustomData: goods (id, adId), activity (id, url, type).
     */
    override fun onDialogRightClick(requestCode: Int, data: Array<String>) {
        when (requestCode) {
            ID_RECOMMEND_GOODS -> {
                // An empty goods id skips navigation; otherwise the id is parsed as an Int and
                // passed with source tag "3".
                if (!TextUtils.isEmpty(data[0])) {
                    MallGoodsActivity.startFromBanner(mBaseActivity, data[0].toInt(), "3", data[1])
                }
            }
            ID_ACTIVITY -> {
                // The activity type is parsed as an Int for jumpBanner, with url and id reordered
                // to fit its parameters and source tag "2".
                if (!TextUtils.isEmpty(data[2])) {
                    ActivityTools.jumpBanner(
                        mBaseActivity,
                        data[2].toInt(),
                        data[1],
                        data[0],
                        "2",
                        ""
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan that returns data is handled; a cancelled scan does nothing.
        if (requestCode == REQUEST_CODE_QRCODE && resultCode == Activity.RESULT_OK && data != null) {
            val stringExtra = data.getStringExtra("key_result")
            if (!TextUtils.isEmpty(stringExtra)) {
                // The scanned text is read as a URL, and its "device" parameter becomes the device
                // id. A missing or empty value shows the same retry toast as an empty scan.
                val deviceId = com.welberex.zhunong.utils.AppUtils.readValueFromUrlStrByParamName(stringExtra, "device")
                if (!TextUtils.isEmpty(deviceId)) {
                    PlasticBagActicity.start(mBaseActivity, deviceId)
                } else {
                    ToastUtils.showShortToast("扫码失败，请重试~")
                }
            } else {
                ToastUtils.showShortToast("扫码失败，请重试~")
            }
        }
    }
}
