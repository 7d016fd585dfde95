/*
 * Hosts a three-page ViewPager kept in step with a tab strip, plus a QR-scan button and a search
 * button. Tab clicks and page swipes both go through switchFragmentPosition, which calls
 * onHiddenChanged on the page at the chosen position, and each listener also moves the other
 * widget. A scan returns a string whose "device" URL parameter opens PlasticBagActicity. On every
 * resume or re-show, getNotice fetches an announcement when MainActivity.noticeStart is set, and
 * shows it in a dialog if time remains. A HomeEvent received over EventBus jumps straight to the
 * page it names.
 */
package com.welberex.zhunong.ui.live.hb

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.GsonUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.AnnouncementBean
import com.welberex.zhunong.bean.hb.TabEntity
import com.welberex.zhunong.dialog.GetNoticeDialog
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.ui.MainActivity
import com.welberex.zhunong.ui.base.BaseFragment
import com.welberex.zhunong.ui.login.LoginActivity
import com.welberex.zhunong.ui.my.PlasticBagActicity
import com.welberex.zhunong.ui.search.SearchActivity
import com.welberex.zhunong.utils.AppUtils
import com.welberex.zhunong.utils.ScreenUtils
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.ToastUtils
import com.welberex.zhunong.utils.event.HomeEvent
import com.welberex.zhunong.zxing.CaptureActivity
import kotlinx.android.synthetic.main.fragment_kt_home.*
import org.greenrobot.eventbus.Subscribe

class HomeKtFragment : BaseFragment() {
    /**
     * Filled in initViews with one entry per title, in the same order as mFragment, so a tab index
     * is also a page index.
     */
    private val mTabEntity = ArrayList<CustomTabEntity>()
    private val mTitles = arrayOf("推荐", "直播", "视频")
    /**
     * Page order matters, because every lookup here goes from a position or viewPager.currentItem
     * to an entry of this list.
     */
    private val mFragment = arrayListOf<Fragment>(
            HomeRecommendFragment(),
            LiveKtFragment(),
            VideoNewsFragment()
    )
    private var mAdapter: FragmentPagerAdapter? = null
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        setStatusBarFont(false)
        val statusBarSize = ScreenUtils.getStatusBarSize(activity)
        // The divider is given the status bar height so the content below it starts under the
        // status bar.
        val layoutParams = view_divider.layoutParams
        layoutParams.height = statusBarSize
        view_divider.layoutParams = layoutParams
        for (title in mTitles) {
            mTabEntity.add(TabEntity(title))
        }

        tab_layout_common.setTabData(mTabEntity)
        tab_layout_common.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // One tab click can run switchFragmentPosition twice: once here, and once more
                // from onPageSelected when setting currentItem actually changes the page.
                switchFragmentPosition(position)
                viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED and
        // the others stop at STARTED.
        mAdapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return mFragment.size
            }

            override fun getItem(position: Int): Fragment {
                return mFragment[position]
            }

            // When the fragment manager already holds a page, for example after recreation, super
            // returns that instance instead of calling getItem. Writing it back keeps mFragment,
            // and so getItem, pointing at the attached fragment rather than the unused one built
            // at field initialisation.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as Fragment
                mFragment[position] = fragment
                return fragment
            }
        }
        viewPager.adapter = mAdapter
        //缓存所有的fragment
        viewPager.offscreenPageLimit = mFragment.size
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                switchFragmentPosition(position)
                tab_layout_common.currentTab = position
            }
        })
        iv_sao.setOnClickListener {
            // Scanning needs a login. A logged-in user who grants the camera permission gets
            // CaptureActivity for a result, and anyone else gets the login screen.
            if (SharedPreferencesUtils.isLogin()) {
                requestRuntimePermission(Manifest.permission.CAMERA) {
                    startActivityForResult(Intent(mBaseActivity, CaptureActivity::class.java), REQUEST_CODE_QRCODE)
                }
            } else {
                LoginActivity.startForResult(mBaseActivity)
            }
        }
        iv_search.setOnClickListener {
            SearchActivity.start(mBaseActivity)
        }
    }

    /**
     * Only the page at this position is notified. A VideoNewsFragment is told it is shown, and any
     * other page is told it is hidden, for example position 1 calls
     * LiveKtFragment.onHiddenChanged(true).
     */
    private fun switchFragmentPosition(position: Int) {
        val fragment = mAdapter?.getItem(position)
        if (fragment is VideoNewsFragment) {
            fragment.onHiddenChanged(false)
        } else {
            fragment?.onHiddenChanged(true)
        }
    }

    override fun onResume() {
        super.onResume()
        getNotice()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or null data is silently ignored. An empty result, or one with no
        // "device" parameter, shows the retry toast.
        if (requestCode == REQUEST_CODE_QRCODE && resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getStringExtra("key_result")
            if (!TextUtils.isEmpty(result)) {
                val device = AppUtils.readValueFromUrlStrByParamName(result, "device")
                if (!TextUtils.isEmpty(device)) {
                    PlasticBagActicity.start(mBaseActivity, device)
                } else {
                    ToastUtils.showShortToast("扫码失败，请重试~")
                }
            } else {
                ToastUtils.showShortToast("扫码失败，请重试~")
            }
        }
    }

    fun switchCurrentFragment() {
        // Only the video page reacts; on the other pages this does nothing.
        val fragment = mAdapter?.getItem(viewPager.currentItem)
        if (fragment is VideoNewsFragment) {
            fragment.startLoadViewVideoData()
        }
    }

    @Subscribe
    fun setCurrentItemFragment(event: HomeEvent) {
        // event.page is used as a raw page index with no smooth scroll, and ViewPager clamps a
        // value outside 0 to 2.
        viewPager.setCurrentItem(event.page, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The current page is looked up first so it can be told about visibility in both branches.
        val fragment = mAdapter?.getItem(viewPager.currentItem)
        if (!hidden) {
            setStatusBarFont(false)
            getNotice()
            // The three known page types are all told they are shown, while an unknown type would
            // be told hidden.
            when (fragment) {
                is VideoNewsFragment -> {
                    fragment.onHiddenChanged(false)
                }
                is HomeRecommendFragment -> {
                    fragment.onHiddenChanged(false)
                }
                is LiveKtFragment -> {
                    fragment.onHiddenChanged(false)
                }
                else -> {
                    fragment?.onHiddenChanged(true)
                }
            }
        } else {
            fragment?.onHiddenChanged(true)
        }
    }

    /**
     * Keeps the last notice dialog so that a new fetch can dismiss it before showing another.
     */
    var getNoticeDialog: GetNoticeDialog? = null

    private fun getNotice() {
        // Runs on every onResume and every re-show. The old dialog is dismissed both before the
        // request and again just before a new one is built, so at most one stays open.
        if (MainActivity.noticeStart) {
            //获取通知 防止重复显示
            getNoticeDialog?.dismiss()
            HttpManager.builder().url("/tx_user_index.api.php")
                    .dataDeviceKeyParam("act", "announcement").onFailure(false).onSuccess {
                        val responseJson = it.toString()
                        val resultNotice = GsonUtils.fromJson(responseJson, AnnouncementBean::class.java)
                        if (resultNotice.data.remaining_time > 0) {
                            // 必须有时间 不然显示不了
                            getNoticeDialog?.dismiss()
                            getNoticeDialog = GetNoticeDialog.Builder()
                                    .setTitle(resultNotice.data.title)
                                    .setContent(resultNotice.data.content)
                                    .setTime(resultNotice.data.remaining_time)
                                    .build()
                            getNoticeDialog?.showDialog(this)
                        }
                    }
                    .onFailure(false)
                    .post()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_kt_home
    }

    override fun userEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Ties the scan started from iv_sao to its result in onActivityResult.
         */
        private const val REQUEST_CODE_QRCODE = 0x0333
        const val TAG = "HomeKtFragment"
    }
}
