/*
 * Helpers that hand a payment off to a WeChat mini program. getPayUserInfo posts a request for the
 * current member's pay info. On success it parses the reply into PayUserInfoBean, closes the given
 * dialog and passes the order id, returned openid and member id to startApplet with type "0".
 * startApplet packs these into the launch path of a release-build mini program. setOrderIsDeal
 * posts an order-state update for one order id.
 */
package com.welberex.zhunong.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.welberex.zhunong.bean.PayUserInfoBean
import com.welberex.zhunong.dialog.PayNewDialogs
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.ui.base.BaseActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import android.content.Context

fun getPayUserInfo(activity: BaseActivity, orderId: String, payDialog: PayNewDialogs) {
    HttpManager.builder()
            .loader(activity)
            .url("/yo/user.php")
            .dataUserKeyParam("act", "getPayUserInfo")
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onSuccess {
                val entity = GsonUtils.fromJson(it.toString(), PayUserInfoBean::class.java)
                // The dialog is closed only on success; on failure it stays open and the server
                // message is shown as a toast.
                payDialog.dismiss()
                startApplet(activity, orderId, entity.data.min_openid, entity.data.member_id, "0")
            }
            .onFailure { _, msg ->
                ToastUtils.showShort(msg)
            }
            .post()
}

fun startApplet(context: Context, orderId: String, min_openid: String, member_id: String, type: String) {
    // A new IWXAPI is created on every launch.
    val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
    val req = WXLaunchMiniProgram.Req()
    req.userName = "YOUR_MINI_PROGRAM_ID" //填小程序原始id
    // Values are inserted without URL encoding. For example, order "A1", member "7", openid "o"
    // and type "0" give pages/index/index?oid=A1&member_id=7&openid=o&type=0.
    req.path = ("pages/index/index?oid=$orderId&member_id=$member_id&openid=$min_openid&type=$type")
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE //可选打开 开发版，体验版和正式版
    api.sendReq(req)
}

fun setOrderIsDeal(mOrderId: String) {
    HttpManager.builder()
            .url("/pay/wxpay/pay.php")
            .dataUserKeyParam("act", "setOrderIsDeal")
            .dataUserKeyParam("oid", mOrderId)
            .onSuccess {

            }
            .onFailure(false)
            .post()
}
