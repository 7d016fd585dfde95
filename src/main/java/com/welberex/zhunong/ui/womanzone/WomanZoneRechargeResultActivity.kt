/*
 * Shows the outcome of a completed card purchase and lets the user move on. WomanZoneActivity
 * opens it for a result, passing the amount and public-code count it kept from the order. initData
 * reads both back, defaulting to empty strings, and initViews formats them into the description.
 * The public button returns RESULT_OK so the caller switches to its public tab. The strategy
 * button opens a web page and leaves this screen open.
 */
package com.welberex.zhunong.ui.womanzone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.OnClick
import com.welberex.zhunong.R
import com.welberex.zhunong.ui.base.BaseActivity
import com.welberex.zhunong.ui.base.BaseTitleActivity
import com.welberex.zhunong.ui.web.NormalWebActivity
import com.welberex.zhunong.utils.Utils

/**
 * 描述：女神专区充值结果
 *
 */
class WomanZoneRechargeResultActivity : BaseTitleActivity() {

    companion object {
        private const val KEY_AMOUNT = "key_amount"
        private const val KEY_PUBLIC_NUM = "key_public_num"

        /**
         * 启动活动
         */
        fun start(
            activity: BaseActivity,
            amount: String,
            publicNum: String,
            requestCode: Int
        ) {
            val starter = Intent(activity, WomanZoneRechargeResultActivity::class.java)
            starter.putExtra(KEY_AMOUNT, amount)
            starter.putExtra(KEY_PUBLIC_NUM, publicNum)
            // The caller's onActivityResult matches on this requestCode; WomanZoneActivity passes
            // REQUEST_CODE_RECHARGE_RESULT.
            activity.startActivityForResult(starter, requestCode)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_woman_zone_recharge_result
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        // A null bundle or a missing extra both give "", so the text shows empty slots instead of
        // failing.
        mAmount = bundle?.getString(KEY_AMOUNT, "") ?: ""
        mPublicNum = bundle?.getString(KEY_PUBLIC_NUM, "") ?: ""
    }

    private var mAmount = ""
    private var mPublicNum = ""
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        mTvTitle.setText(R.string.woman_zone_recharge_result_title)
        mLine.setVisibility(View.GONE)
        val mTvRechargeDesc = findViewById<TextView>(R.id.mTvRechargeDesc)
        // The amount fills the first format argument and the count the second, matching the order
        // of the string resource's arguments.
        mTvRechargeDesc.setText(
            Utils.getString(
                R.string.woman_zone_recharge_result_success_desc,
                mAmount,
                mPublicNum
            )
        )
    }

    @OnClick(R.id.mTvToPublic)
    fun onToPublicClick() {
        // RESULT_OK has to be set before finish. Leaving by back returns RESULT_CANCELED, so the
        // caller keeps its current tab.
        this.setResult(Activity.RESULT_OK)
        finish()
    }

    @OnClick(R.id.mTvToStrategy)
    fun onToStrategyClick() {
        // This opens the page on top of this screen without setting a result.
        NormalWebActivity.start(
            this, WomanZoneRightsFragment.TITLE_RIGHT,
            "https://api.app.example/webView.api.php?act=consumption_strategy"
        )
    }

}
