/*
 * Hosts three tabbed fragments and runs a paid card purchase that any of them can start. Tab taps
 * from WomanZoneTabView reach setFragment, which hides the shown fragment and shows or adds the
 * chosen one by tag; mCurrentFragment is saved across recreation. recharge fetches a price and
 * opens PayMethodSelectDialog. Its pay callback creates an order, fetches WeChat prepay fields and
 * hands a PayReq to the WeChat app. The outcome arrives as a MyEvent over EventBus, which is
 * registered only between onStart and onStop, and leads to the result screen or to cancel or error
 * dialogs whose right button restarts recharge.
 */
package com.welberex.zhunong.ui.womanzone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.StringUtils
import com.welberex.zhunong.R
import com.welberex.zhunong.dialog.BaseDialog
import com.welberex.zhunong.dialog.NormalSelectDialog
import com.welberex.zhunong.dialog.PayMethodSelectDialog
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.ui.base.BaseActivity
import com.welberex.zhunong.ui.base.BaseFragment
import com.welberex.zhunong.ui.web.BaseLoadingWebFragment
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.ToastUtils
import com.welberex.zhunong.view.WomanZoneTabView
import com.welberex.zhunong.wxapi.MyEvent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * 描述：女神专区
 *
 */
class WomanZoneActivity : BaseActivity(),
    PayMethodSelectDialog.OnPayClickListener,
    BaseDialog.OnDialogRightClickListener,
    BaseDialog.OnDialogCancelListener {

    /**
     * The tab indices 0 to 2 are the only values getFragment and getFragmentTag accept; any other
     * value throws or maps to the "error" tag.
     */
    companion object {
        /**
         * 启动女神专区首页
         */
        const val FRAGMENT_WOMAN = 0

        /**
         * 启动第二个fragment
         */
        const val FRAGMENT_RIGHTS = 1

        /**
         * 启动第三个fragment
         */
        const val FRAGMENT_PUBLIC = 2

        /**
         * 支付取消
         */
        const val ID_PAY_CANCEL = 1110

        /**
         * 支付失败
         */
        const val ID_PAY_ERROR = 1111

        /**
         * 充值
         */
        const val ID_RECHARGE = 1112

        /**
         * 初始fragment
         */
        const val KEY_FRAGMENT = "key_fragment"

        /**
         * 当前显示的fragment（用于重建恢复）
         */
        private const val KEY_CURRENT_FRAGMENT = "key_current_fragment"

        /**
         * 充值结果页请求码
         */
        const val REQUEST_CODE_RECHARGE_RESULT = 0x123

        @JvmStatic
        fun start(context: Context) {
            start(context, FRAGMENT_WOMAN)
        }

        @JvmStatic
        fun startRights(context: Context) {
            start(context, FRAGMENT_RIGHTS)
        }

        @JvmStatic
        fun startPublic(context: Context) {
            start(context, FRAGMENT_PUBLIC)
        }

        /**
         * startNew builds its own intent with no KEY_FRAGMENT, so initData falls back to the first
         * tab; every other starter routes through here or puts the same extra.
         */
        private fun start(context: Context, fragment: Int) {
            val starter = Intent(context, WomanZoneActivity::class.java)
            starter.putExtra(KEY_FRAGMENT, fragment)
            context.startActivity(starter)
        }

        /**
         * 启动活动
         */
        @JvmStatic
        fun startForResult(context: BaseActivity, fragment: Int, resultCode: Int) {
            // The value passed as resultCode is used as the request code, so the caller's
            // onActivityResult receives it as requestCode.
            val starter = Intent(context, WomanZoneActivity::class.java)
            starter.putExtra(KEY_FRAGMENT, fragment)
            context.startActivityForResult(starter, resultCode)
        }

        /**
         * 开启新任务栈
         */
        @JvmStatic
        fun startNew(context: Context) {
            val intent = Intent(context, WomanZoneActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is what lets this start from a context that is not an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_woman_zone
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        // A null bundle or a missing key both give FRAGMENT_WOMAN (0).
        mFirstIndex = bundle?.getInt(KEY_FRAGMENT, 0) ?: FRAGMENT_WOMAN
        // After recreation the saved tab overrides the launch extra, and takeIf drops the unset
        // value -1. Setting mCurrentFragment as well makes a later setFragment for that index
        // return early, so it does not add a second copy beside the fragment the FragmentManager
        // restores.
        savedInstanceState?.getInt(KEY_CURRENT_FRAGMENT, -1)?.takeIf { it >= 0 }?.let {
            mCurrentFragment = it
            mFirstIndex = it
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This stores -1 if no tab has been shown yet, and initData ignores that value on restore.
        outState.putInt(KEY_CURRENT_FRAGMENT, mCurrentFragment)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        findViewById<WomanZoneTabView>(R.id.mTabView).setOnTabClickListener { index ->
            setFragment(index)
        }
        // The listener is registered before this call, so any selection the tab view reports from
        // it reaches setFragment.
        findViewById<WomanZoneTabView>(R.id.mTabView).setCurrentIndex(mFirstIndex)
    }

    /**
     * 当前第一个显示的index
     */
    private var mFirstIndex = 0

    /**
     * 当前显示的fragment，-1表示尚未显示
     */
    private var mCurrentFragment = -1

    /**
     * 设置fragment
     */
    private fun setFragment(index: Int) {
        // Repeated taps on the tab that is already shown do nothing.
        if (index == mCurrentFragment) return
        val transaction = supportFragmentManager.beginTransaction()
        // On the first call of a new launch mCurrentFragment is -1, its tag is "error", nothing is found and
        // nothing is hidden.
        val currentTag = getFragmentTag(mCurrentFragment)
        (supportFragmentManager.findFragmentByTag(currentTag))
            ?.let { transaction.hide(it) }
        // Fragments are reused by tag. An existing one is shown with its state kept; otherwise
        // getFragment builds one and adds it to fl_container under that tag, so each tab has at
        // most one instance.
        val targetTag = getFragmentTag(index)
        (supportFragmentManager.findFragmentByTag(targetTag))
            ?.let { transaction.show(it) }
            ?: transaction.add(R.id.fl_container, getFragment(index), targetTag)
        // commitAllowingStateLoss lets the switch run even after onSaveInstanceState, at the cost
        // that the change may be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss()
        // Recorded after queuing the commit, so the next call hides this fragment and
        // onBackPressed finds it.
        mCurrentFragment = index
    }

    /**
     * This is called only when no fragment carries the tag yet. An index outside 0 to 2 throws
     * IllegalArgumentException from here.
     */
    private fun getFragment(index: Int): BaseFragment {
        return when (index) {
            FRAGMENT_WOMAN -> WomanZoneFragment.newInstance()
            FRAGMENT_RIGHTS -> WomanZoneRightsFragment.newInstance()
            FRAGMENT_PUBLIC -> WomanZonePublicFragment.newInstance()
            else -> throw IllegalArgumentException("error index")
        }
    }

    /**
     * 供子fragment调用（切换页面）
     */
    fun setIndex(index: Int) {
        // The selection changes through the tab view, not setFragment directly, so the fragment
        // switches only if the view reports the change to the listener set in initViews.
        findViewById<WomanZoneTabView>(R.id.mTabView).setCurrentIndex(index)
    }

    /**
     * 供子fragment调用
     */
    fun recharge() {
        // Step one of the purchase: the price is fetched first, and only a successful response
        // opens the pay dialog, with Alipay hidden.
        HttpManager.builder()
            .loader(this)
            .url("/tx_user.api.php")
            .dataUserKeyParam("act", "get_goddess_recharge_price")
            .onSuccess {
                // Reset for each new dialog, so closing it without a pay tap counts as a cancel in
                // onDialogCancel.
                mCancelDialog = true
                val data = it.getJSONObject("data")
                // getJSONObject and getString throw JSONException if data or recharge_price is
                // missing.
                val rechargePrice = data.getString("recharge_price")
                PayMethodSelectDialog.Builder()
                    .setId(ID_RECHARGE)
                    .setDimAmount(0.6f)
                    .setAmount(rechargePrice)
                    .setShowTip(true)
                    .setShowAlipay(false)
                    .setOnPayClickListener(this)
                    .setOnCancelListener(this)
                    .build()
                    .showDialog(this)
            }
            .post()
    }

    /**
     * 支付金额
     */
    private var mAmount = ""

    /**
     * 订单所得公益码数量
     */
    private var mPublicNum = ""

    /**
     * 是否是点击取消按钮的
     */
    private var mCancelDialog = true

    override fun onPayClick(wechat: Boolean, orderId: String) {
        // Cleared so that if the pay dialog's cancel callback fires after this tap, onDialogCancel
        // skips the cancel prompt.
        mCancelDialog = false
        HttpManager.builder()
            .loader(this)
            .url("/tx_user.api.php")
            .dataUserKeyParam("act", "create_goddess_card_order")
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onSuccess {
                val data = it.getJSONObject("data")
                val goddessId = data.getString("goddess_id")
                // mAmount and mPublicNum are held until onPayFinish passes them to the result
                // screen; a later order overwrites them.
                mAmount = data.getString("all_price")
                mPublicNum = data.getString("experience_card")
                wechatPayRequest(goddessId)
            }
            .post()
    }

    override fun onPayClicks(orderId: String) {
        // PayMethodSelectDialog reports the pay tap through onPayClick; the card is paid by WeChat
        // only.
        onPayClick(true, orderId)
    }

    /**
     * 微信支付
     */
    private fun wechatPayRequest(orderId: String) {
        // The server creates the prepay order for the goddess_id from the previous step, and its
        // prepay_result object carries the fields PayReq needs.
        HttpManager.builder()
            .loader(this)
            .url("/pay/wxpay/index_goddess.php")
            .dataUserKeyParam("goddess_id", orderId)
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onSuccess {
                val data = it.getJSONObject("data")
                val prepayResult = data.getJSONObject("prepay_result")
                startWechat(prepayResult)
            }
            .post()
    }

    /**
     * 启动微信
     */
    private fun startWechat(data: JSONObject) {
        val appId = data.getString("appid")
        // The app id comes from the server response and is registered before any request is sent.
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, appId)
        api.registerApp(appId)
        // 570425345 为微信支持支付的最低SDK版本
        if (api.isWXAppInstalled && api.wxAppSupportAPI >= 570425345) {
            // Each PayReq field is copied from the prepay_result key of the same meaning. A
            // missing key throws JSONException before sendReq is reached.
            val request = PayReq().apply {
                this.appId = appId
                this.partnerId = data.getString("partnerid")
                this.prepayId = data.getString("prepayid")
                this.packageValue = data.getString("package")
                this.nonceStr = data.getString("noncestr")
                this.timeStamp = data.getString("timestamp")
                this.sign = data.getString("sign")
            }
            // sendReq only hands the request to the WeChat app; the result reaches this activity
            // only through onPayFinish.
            api.sendReq(request)
        } else {
            // Without an installed, recent enough WeChat app the user gets only a toast and no
            // retry dialog.
            ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2))
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so an event posted while the activity is stopped is not
        // delivered here. A plain @Subscribe is not sticky, so that event is not replayed later.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onPayFinish(event: MyEvent) {
        // Any message other than these three is ignored.
        when (event.msg) {
            "pay_result_ok" -> WomanZoneRechargeResultActivity.start(
                this,
                mAmount,
                mPublicNum,
                REQUEST_CODE_RECHARGE_RESULT
            )
            "pay_result_cancel" -> showPayCancelDialog()
            "pay_result_err" -> showPayErrorDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_RECHARGE_RESULT
            && resultCode == Activity.RESULT_OK
        ) {
            // Only the result screen's RESULT_OK switches to the public tab; any other result
            // leaves the current tab.
            setIndex(FRAGMENT_PUBLIC)
        }
    }

    /**
     * 显示支付失败弹窗
     */
    private fun showPayErrorDialog() {
        // The left button has no listener. The right button calls onDialogRightClick with
        // ID_PAY_ERROR.
        NormalSelectDialog.Builder()
            .setId(ID_PAY_ERROR)
            .setCanceledOnTouchOutside(false)
            .setTitle("支付失败")
            .setMessage("您的支付失败了没有付款成功，您可选择继续支付或放弃支付")
            .setOnLeftClickListener("放弃", null)
            .setOnRightClickListener("继续支付", this)
            .build()
            .showDialog(this)
    }

    /**
     * 显示支付取消弹窗
     */
    private fun showPayCancelDialog() {
        // Also shown from onDialogCancel when the pay dialog closes without a pay tap.
        NormalSelectDialog.Builder()
            .setId(ID_PAY_CANCEL)
            .setCanceledOnTouchOutside(false)
            .setTitle("放弃支付")
            .setMessage("确认要放弃支付吗？放弃支付后您的开通不会成功，机会不等人哦~")
            .setOnLeftClickListener("放弃", null)
            .setOnRightClickListener("继续支付", this)
            .build()
            .showDialog(this)
    }

    override fun onDialogRightClick(id: Int, data: Array<String>?) {
        when (id) {
            // Both retry buttons start the whole flow over, from a fresh price request and a new
            // pay dialog.
            ID_PAY_CANCEL, ID_PAY_ERROR -> {
                recharge()
            }
        }
    }

    override fun onDialogCancel(id: Int, data: Array<String>?) {
        // Only the pay dialog, closed while mCancelDialog is still true, leads to the cancel
        // prompt.
        if (id == ID_RECHARGE && mCancelDialog) {
            showPayCancelDialog()
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed runs when no fragment has the current tag, when it is not a
        // BaseLoadingWebFragment, or when its onBackPressed yields null. Otherwise the fragment
        // handles back and the activity stays open.
        supportFragmentManager.findFragmentByTag(getFragmentTag(mCurrentFragment))
            ?.let {
                (it as? BaseLoadingWebFragment)?.onBackPressed()
            } ?: super.onBackPressed()
    }

    /**
     * Tags are the fragments' class simple names, which keeps them unique per tab.
     */
    private fun getFragmentTag(index: Int): String {
        return when (index) {
            FRAGMENT_WOMAN -> WomanZoneFragment::class.java.simpleName
            FRAGMENT_RIGHTS -> WomanZoneRightsFragment::class.java.simpleName
            FRAGMENT_PUBLIC -> WomanZonePublicFragment::class.java.simpleName
            else -> "error"
        }
    }

}
