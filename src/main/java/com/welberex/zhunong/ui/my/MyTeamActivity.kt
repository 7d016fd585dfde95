/*
 * Shows a paged list of invited team members together with the signed-in member's own summary,
 * sortable by one of three headers at a time. Every list request posts the invite_list action to
 * the same endpoint with a page size of 10, and adds a sort parameter based on which of timeSort,
 * activeSort and fansSort is non-empty. getActiveList dispatches on those three keys. Each success
 * goes through handlerResult, which fills the header, replaces or appends rows, and enables
 * pull-up only while pages remain; listRequestAfter cleans up after a failed request. Tapping a
 * member or the invitation text opens a dialog whose right button starts the invite-update screen
 * with the stored image, name and phone.
 */
package com.welberex.zhunong.ui.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.welberex.zhunong.R
import com.welberex.zhunong.adapter.my.MyTeamAdapter
import com.welberex.zhunong.bean.my.TeamBean
import com.welberex.zhunong.dialog.BaseDialog
import com.welberex.zhunong.dialog.MyInvitationDialog
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.network.callback.RequestAfterCallback
import com.welberex.zhunong.ui.base.BaseActivity
import com.welberex.zhunong.utils.ScreenUtils
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.view.CustomLoadMoreView
import com.gyf.immersionbar.ImmersionBar

import kotlinx.android.synthetic.main.activity_my_team.*

/**
 * Description: 我的团队
 */
class MyTeamActivity : BaseActivity(), BaseDialog.OnDialogRightClickListener{

    // Each flag flips only on its own header's tap, and the other headers don't reset it, so
    // returning to a header continues from the direction it last had.
    private var isTimeSort = false  // 时间是否排序
    private var isActiveSort = false // 活跃是否排序
    private var isSales = false // 成交是否排序

    // Holds the last parsed response; listRequestAfter compares its page with page to tell whether
    // a load-more arrived, and the invitation text reads its im block.
    private var result: TeamBean? = null

    private val mAdapter: MyTeamAdapter by lazy { MyTeamAdapter() }

    // 1-based page for the next request; refresh, sort taps and onResume set it to 1, and
    // load-more raises it.
    private var page = 1
    // Starts as time sort "0", matching the arrow initViews sets on iv_time, so the first load
    // asks for time order.
    private var timeSort = "0"
    private var activeSort = ""
    private var fansSort = ""
    // Set by invitationDialogShow and read back in onDialogRightClick, whose arguments don't carry
    // the person.
    private var mImage:String = ""
    private var mName:String = ""
    private var mPhone:String = ""

    // A failed request leaves the refresh header or the load-more footer running: end them, and let
    // the next load-more ask for the failed page again (a page that came in is the one result
    // holds). A cancelled one comes from a screen that is closing.
    private val listRequestAfter = RequestAfterCallback { isCanceled ->
        if (!isCanceled) {
            refresh_layout.finishRefresh()
            // Example: load-more raises page from 2 to 3 and the request fails; result still holds
            // page 2, so page drops back to 2 and the footer ends as failed. A failed page 1 needs
            // no undo.
            if (page > 1 && result?.data?.page_info?.page != page) {
                page--
                refresh_layout.finishLoadMore(false)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()

        // Moves the title bar down by the status bar height, so it sits below the bar that
        // ImmersionBar styles.
        var params =  rl_title.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = ScreenUtils.getStatusBarSize(this)
        rl_title.layoutParams = params

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        // Pull-up is enabled by handlerResult while pages remain.
        refresh_layout.setEnableLoadMore(false)
        // The empty view takes its image and its two-line, two-size text from the layout inflated
        // by getEmptyView.
        val emptyView: View = getEmptyView()
        val iv: ImageView = emptyView.findViewById(R.id.iv)
        val tv: TextView = emptyView.findViewById(R.id.tv)

        iv.setImageResource(R.drawable.img_wuchengyuan)
        SpanUtils.with(tv)
            .append("暂无成员")
            .setFontSize(18, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.about_us_certificate_content_color))
            .append("\n赶快去邀请吧～")
            .setFontSize(14, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.color_FFCCCCCC))
            .create()
        // The adapter shows this view when it has no rows, for example when page 1 returns an
        // empty list.
        mAdapter.setEmptyView(emptyView)
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        iv_time.setImageResource(R.drawable.jiantou_xia)
        initListener()
    }

    private fun initListener() {
        iv_title_left.setOnClickListener{ finish() }

        // 拉新海报
        tv_share.setOnClickListener{ ActivityUtils.startActivity(MyCardActivity::class.java) }


        rl_time.setOnClickListener {
            // Each tap reverses the direction: "1" goes with one arrow and "0" with the other,
            // while the two other headers get the neutral arrow.
            isTimeSort = !isTimeSort
            iv_time.setImageResource(if (isTimeSort) R.drawable.jiantou_shang else R.drawable.jiantou_xia)
            iv_active.setImageResource(R.drawable.jiantou)
            iv_fans.setImageResource(R.drawable.jiantou)
            //请求时间排序接口
            timeSort = if (isTimeSort) "1" else "0"
            // Clearing the other two keys leaves exactly one key non-empty, so refresh and
            // load-more keep time order through getActiveList.
            page = 1
            activeSort = ""
            fansSort = ""
            getActiveListTimeSort()
        }

        rl_active.setOnClickListener {
            isActiveSort = !isActiveSort
            iv_active.setImageResource(if (isActiveSort) R.drawable.jiantou_shang else R.drawable.jiantou_xia)
            iv_time.setImageResource(R.drawable.jiantou)
            iv_fans.setImageResource(R.drawable.jiantou)
            //请求活跃排序接口
            activeSort = if (isActiveSort) "1"     else "0"
            page = 1
            timeSort = ""
            fansSort = ""
            getActiveListActiveSort()
        }

        rl_fans.setOnClickListener {
            isSales = !isSales
            iv_fans.setImageResource(if (isSales) R.drawable.jiantou_shang else R.drawable.jiantou_xia)
            iv_time.setImageResource(R.drawable.jiantou)
            iv_active.setImageResource(R.drawable.jiantou)
            // 请求成交排序接口
            fansSort = if (isSales) "1" else "0"
            page = 1
            activeSort = ""
            timeSort = ""
            getActiveListFansSort()
        }

        refresh_layout.setOnRefreshListener {
            page = 1
            getActiveList()
        }

        // Raised before the request; listRequestAfter lowers it again if no page arrives.
        refresh_layout.setOnLoadMoreListener {
            page++
            getActiveList()
        }

        tv_see_invitation.setOnClickListener {
            // Does nothing until a response with an im block has been parsed.
            if (result == null || result?.data == null || result?.data?.im == null){
                return@setOnClickListener
            }
            val url = result!!.data.im.head_image
            val level = result!!.data.im.new_level
            val name = result!!.data.im.nick_name
            val phone = result!!.data.im.phone
            // Passes the response's own is_switch value, while rows from the adapter always pass
            // "2".
            invitationDialogShow(url,level,name,phone,result!!.data.is_switch)
        }

        mAdapter.setListener { url, level, name, phone ->
            invitationDialogShow(url,level,name,phone,"2")
        }

    }

    // Stores the person first, because the dialog reports the right click back to this activity
    // without these values.
    private fun invitationDialogShow(url:String, level:String, name:String, phone:String,is_switch:String){
        // 个人二级页信息邀请
        mImage = url
        mName = name
        mPhone = phone
        MyInvitationDialog.Builder()
            .withUrl(url)
            .withName(name)
            .withLabel(level)
            .withPhone(phone)
            .withSwitch(is_switch)
            .setOnRightClickListener("",this@MyTeamActivity)
            .build().showDialog(this)
    }


    private fun getActiveList() {
        // The branches cover two cases: all keys empty, or exactly one key non-empty. The click
        // handlers always clear the other two keys, so one branch matches.
        if (StringUtils.isEmpty(timeSort) && StringUtils.isEmpty(activeSort) && StringUtils.isEmpty(fansSort)) {
            HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "invite_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("page", page.toString())
                .dataUserKeyParam("page_size", "10")
                .onSuccess {
                    handlerResult(it.toString())
                }
                .onRequestAfter(listRequestAfter)
                .post()
        } else if (StringUtils.isEmpty(timeSort) && !StringUtils.isEmpty(activeSort) && StringUtils.isEmpty(fansSort)) {
            //调用活跃排序接口
            getActiveListActiveSort()
        } else if (!StringUtils.isEmpty(timeSort) && StringUtils.isEmpty(activeSort) && StringUtils.isEmpty(fansSort)) {
            // 调用时间排序接口
            getActiveListTimeSort()
        } else if (StringUtils.isEmpty(timeSort) && StringUtils.isEmpty(activeSort) && !StringUtils.isEmpty(fansSort)) {
            // 调用成交量 排序接口
            getActiveListFansSort()
        }
    }

    // Sends timeSort as time_sort; the result and failure handling are shared with the other list
    // requests.
    private fun getActiveListTimeSort() {
        HttpManager.builder()
            .loader(this)
            .url("/tx_user.api.php")
            .dataUserKeyParam("act", "invite_list")
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataUserKeyParam("page", page.toString())
            .dataUserKeyParam("page_size", "10")
            .dataUserKeyParam("time_sort", timeSort)
            .onSuccess {
                handlerResult(it.toString())
            }
            .onRequestAfter(listRequestAfter)
            .post()
    }

    // Same as the time-sorted request, but activeSort goes under its own key.
    private fun getActiveListActiveSort() {
        HttpManager.builder()
            .loader(this)
            .url("/tx_user.api.php")
            .dataUserKeyParam("act", "invite_list")
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataUserKeyParam("page", page.toString())
            .dataUserKeyParam("page_size", "10")
            .dataUserKeyParam("self_assistant_price_goods", activeSort)
            .onSuccess {
                handlerResult(it.toString())
            }
            .onRequestAfter(listRequestAfter)
            .post()
    }

    // Same again, with fansSort under its own key.
    private fun getActiveListFansSort() {
        HttpManager.builder()
            .loader(this)
            .url("/tx_user.api.php")
            .dataUserKeyParam("act", "invite_list")
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataUserKeyParam("page", page.toString())
            .dataUserKeyParam("page_size", "10")
            .dataUserKeyParam("self_assistant_price", fansSort)
            .onSuccess {
                handlerResult(it.toString())
            }
            .onRequestAfter(listRequestAfter)
            .post()
    }

    private fun handlerResult(json:String){
        // The response fields are read without null checks, so data, myself and page_info must be
        // present.
        val bean: TeamBean = GsonUtils.fromJson(json,TeamBean::class.java)
        result = bean
        tv_sell_card.text = bean.data.myself.self_assistant_price1
        tv_goods.text = bean.data.myself.self_assistant_price2
        tv_invitation_num.text = bean.data.myself.count

        Glide.with(this).load(bean.data.myself.head_image).into(iv_title_pic)

        tv_name.text = bean.data.myself.nick_name

        // Level strings "2" to "9" map to eight label images; any other value clears the image
        // with resource 0.
        when(bean.data.myself.new_level){
            "2" -> img_level.setImageResource(R.drawable.label_v1)
            "3" -> img_level.setImageResource(R.drawable.label_v2)
            "4" -> img_level.setImageResource(R.drawable.label_v3)
            "5" -> img_level.setImageResource(R.drawable.label_v4)
            "6" -> img_level.setImageResource(R.drawable.label_v5)
            "7" -> img_level.setImageResource(R.drawable.label_v6)
            "8" -> img_level.setImageResource(R.drawable.label_v7)
            "9" -> img_level.setImageResource(R.drawable.label_v8)
            else -> img_level.setImageResource(0)
        }
        // Page 1 replaces all rows and ends the pull-down; any later page is appended and ends the
        // pull-up.
        if (bean.data.page_info.page == 1){
            mAdapter.setNewData(bean.data.list)
            refresh_layout.finishRefresh(true)
        }else{
            mAdapter.addData(bean.data.list)
            refresh_layout.finishLoadMore(true)
        }

        // Example: page 3 of page_count 3 ends the adapter's load-more and disables pull-up; page
        // 2 of 3 leaves pull-up on.
        mAdapter.loadMoreComplete()
        // 数据全部加载完毕
        if (bean.data.page_info.page == bean.data.page_info.page_count){
            mAdapter.loadMoreEnd()
        }
        refresh_layout.setEnableLoadMore(bean.data.page_info.page < bean.data.page_info.page_count)
    }

    private fun getEmptyView(): View {
        // The list is passed as parent only for layout parameters and the view isn't attached
        // here; the adapter attaches it.
        return LayoutInflater.from(this).inflate(R.layout.empty_vip, recyclerView, false)
    }

    override fun onDialogRightClick(pos: Int, results: Array<String>) {
        // Ignores pos and results and opens the update screen for the person last shown in the
        // dialog.
        UpdateInviteActivity.start(this, mImage, mName, mPhone)
    }

    override fun onResume() {
        super.onResume()
        // This is also the first load, since initViews sends no request; reloading from page 1
        // keeps the current sort because getActiveList reads the stored keys.
        page = 1
        getActiveList()
    }

    override fun getLayoutId(): Int {
        // The layout that supplies the synthetic views used above.
        return R.layout.activity_my_team
    }


}
