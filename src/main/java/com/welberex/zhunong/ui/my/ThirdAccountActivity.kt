/*
 * A screen that shows whether the current user's WeChat and Alipay accounts are bound, and lets
 * the user bind or unbind each one. The personal info is fetched with a loader on creation and
 * silently on every restart, then cached in mInfo and written to the two labels. Each row click
 * needs mInfo to be loaded and opens a confirmation dialog whose id decides the action in
 * onDialogRightClick. Binding goes through WeChat login or Alipay authorization and then
 * RealNameInputActivity. Unbinding posts to the server and then reloads the info.
 */
package com.welberex.zhunong.ui.my

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView

import butterknife.OnClick

import com.alipay.sdk.app.AuthTask
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.my.PersonalInfo
import com.welberex.zhunong.dialog.BaseDialog
import com.welberex.zhunong.dialog.NormalSelectDialog
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.network.callback.SuccessBeanCallback
import com.welberex.zhunong.ui.base.BaseTitleActivity
import com.welberex.zhunong.ui.login.RealNameInputActivity
import com.welberex.zhunong.utils.AlipayParser
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.ToastUtils
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.utils.WechatLogin

class ThirdAccountActivity : BaseTitleActivity(), BaseDialog.OnDialogRightClickListener {

    /**
     * Stays null until the first info response; checkPersonalInfo blocks row clicks until then.
     */
    private var mInfo: PersonalInfo? = null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mTvTitle.setText(R.string.third_account_title)
        mIvTitleLeft.setImageResource(R.drawable.third_account_title_close_img)
        val p = Utils.getDimensionPixelSize(R.dimen.dp_11)
        mIvTitleLeft.setPaddingRelative(p, p, p, p)
        infoRequest(true)
    }

    /**
     * When loader is true the request shows a loading indicator, which happens on first open.
     * Otherwise it is only tagged with the activity, so refreshes run without the indicator.
     */
    private fun infoRequest(loader: Boolean) {
        HttpManager.builder()
            .url("/tx_user.api.php")
            .dataUserKeyParam("act", "personal_information")
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onSuccess(object :SuccessBeanCallback<PersonalInfo>(){
                override fun onSuccess(bean: PersonalInfo, message: String) {

                    setData(bean)
                }
            })
            .apply {
                if (loader) {
                    loader(this@ThirdAccountActivity)
                } else {
                    tag(this@ThirdAccountActivity)
                }
            }
            .post()
    }

    /**
     * This runs when the user comes back to the stopped screen, for example after a bind flow in
     * another activity, so the bound state on screen is fetched again.
     */
    override fun onRestart() {
        super.onRestart()
        infoRequest(false)
    }

    private fun setData(info: PersonalInfo) {
        // The response can arrive after the activity is destroyed; its views are not touched then.
        if (isDestroyed) return
        mInfo = info
        findViewById<TextView>(R.id.mTvWechat).text = info.wechatText
        findViewById<TextView>(R.id.mTvAlipay).text = info.aliPayText
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_third_account
    }

    @OnClick(R.id.mRlWechat)
    fun onWechatClick() {
        // The unbraced if wraps the whole inner if/else, so mInfo!! is reached only after the null
        // check has passed.
        if (checkPersonalInfo())
        if (mInfo!!.isWechatBind) {
            showUnbindDialog(ID_UNBIND_WECHAT)
        } else {
            showOpenDialog(true)
        }
    }

    @OnClick(R.id.mRlAlipay)
    fun onAlipayClick() {
        if (checkPersonalInfo()) if (mInfo!!.isAliPayBind) {
            showUnbindDialog(ID_UNBIND_ALIPAY)
        } else {
            // An unbound Alipay account first needs info_str from the server. It rides along as
            // dialog custom data and later becomes the authorization request.
            HttpManager.builder()
                .loader(this)
                .url("/tx_user_index.api.php")
                .dataDeviceKeyParam("act", "ali_login")
                .onSuccess {
                    val infoStr = it.getJSONObject("data").getString("info_str")
                    showOpenDialog(false, infoStr)
                }
                .post()
        }
    }

    /**
     * When info is missing, the click is dropped and a silent reload starts, so the user has to
     * tap again once it loads.
     */
    private fun checkPersonalInfo(): Boolean {
        if (mInfo == null) {
            infoRequest(false)
            return false
        }
        return true
    }

    private fun showUnbindDialog(id: Int) {
        NormalSelectDialog.Builder()
            .setId(id)
            .setCanceledOnTouchOutside(false)
            .setSingle("确认解除绑定？")
            .setOnLeftClickListener("取消", null)
            .setOnRightClickListener("确认", this)
            .build()
            .showDialog(supportFragmentManager)
    }

    /**
     * info stays empty for WeChat, which needs no request string.
     */
    private fun showOpenDialog(wechat: Boolean, info: String = "") {
        val builder = NormalSelectDialog.Builder()
        if (wechat) {
            builder.setId(ID_BIND_WECHAT)
            builder.setSingle("海贝淘想要打开微信")
        } else {
            builder.setId(ID_BIND_ALIPAY)
            builder.setSingle("海贝淘想要打开支付宝")
        }
        builder.setOnLeftClickListener("取消", null)
            .setOnRightClickListener("打开", this)
            .setCanceledOnTouchOutside(false)
            .setCustomData(info)
            .build()
            .showDialog(supportFragmentManager)
    }

    /**
     * ID_BIND_ALIPAY takes data[0] as the auth request string; showOpenDialog stored info_str as
     * custom data for that id.
     */
    override fun onDialogRightClick(id: Int, data: Array<String>?) {
        when (id) {
            ID_BIND_WECHAT -> toBindWechat()
            ID_UNBIND_WECHAT -> toUnbindWechat()
            ID_BIND_ALIPAY -> toBindAlipay(data!![0])
            ID_UNBIND_ALIPAY -> toUnbindAlipay()
        }
    }

    /**
     * WeChat unbinding uses a different endpoint with device-key params and uid, while Alipay uses
     * member_id.
     */
    private fun toUnbindWechat() {
        HttpManager.builder()
            .loader(this)
            .url("/user.api.php")
            .dataDeviceKeyParam("act", "user_unbind_wx")
            .dataDeviceKeyParam("uid", SharedPreferencesUtils.getUid())
            .onSuccess {
                ToastUtils.showShortToast(it.getString("msg"))
                // A silent reload refreshes both labels and mInfo, so the next click sees the new
                // bound state.
                infoRequest(false)
            }
            .post()
    }

    private fun toUnbindAlipay() {
        HttpManager.builder()
            .loader(this)
            .url("/tx_user.api.php")
            .dataUserKeyParam("act", "user_unbind_ali")
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onSuccess {
                ToastUtils.showShortToast(it.getString("msg"))
                infoRequest(false)
            }
            .post()
    }

    /**
     * After a successful login, the WeChat identity and profile are passed on to
     * RealNameInputActivity to finish binding.
     */
    private fun toBindWechat() {
        WechatLogin.newBuilder(this)
            .loading(true)
            .onSuccess { umFrom, openID, nickName, avatarUrl ->
                RealNameInputActivity.start(this, umFrom, openID, nickName, avatarUrl)
            }
            .login()
    }

    private fun toBindAlipay(requestInfo:String) {
        // authV2 blocks while the Alipay flow runs, so it runs on a pool thread, and the activity
        // start is posted back to the main looper.
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            var result = AuthTask(this).authV2(requestInfo, true)
            val authResult = AlipayParser.parse(result);
            // When the parser returns null, nothing happens and the user gets no message.
            if (authResult != null) {
                Handler(Looper.getMainLooper()).post{
                    RealNameInputActivity.start(this, authResult[0], authResult[1])
                }
            }
        }
    }

    companion object {

        /**
         * These ids only tell the dialogs apart in onDialogRightClick, so they must all be
         * distinct.
         */
        private const val ID_BIND_WECHAT = 1638
        private const val ID_BIND_ALIPAY = 1639
        private const val ID_UNBIND_WECHAT = 1640
        private const val ID_UNBIND_ALIPAY = 1641

        @JvmStatic
        fun start(context: Context) {
            // Started without a request code, so no result comes back to the caller.
            context.startActivity(Intent(context, ThirdAccountActivity::class.java))
        }
    }
}
