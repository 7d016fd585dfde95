/*
 * Shows the public goods web page and handles the calls it makes through a JavaScript bridge. The
 * bridge receives a string: "share" starts a server check of whether the member has opened the
 * card, and "goods_id=<n>" opens that goods page. An opened member gets the share dialog when
 * WechatLogin.isWechatExist() is true, and a toast otherwise. A member who has not opened it gets
 * a prompt whose right button calls recharge on the hosting WomanZoneActivity.
 */
package com.welberex.zhunong.ui.womanzone

import android.graphics.Color
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.StringUtils
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.womanzone.WomanZoneTotal
import com.welberex.zhunong.dialog.BaseDialog
import com.welberex.zhunong.dialog.NormalSelectDialog
import com.welberex.zhunong.dialog.WomanZoneShareDialog
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.network.callback.SuccessBeanCallback
import com.welberex.zhunong.ui.mall.MallGoodsActivity
import com.welberex.zhunong.ui.web.BaseLoadingWebFragment
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.ToastUtils
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.utils.WechatLogin

/**
 * 描述：公益大使
 *
 */
class WomanZonePublicFragment : BaseLoadingWebFragment(), BaseDialog.OnDialogRightClickListener {

    companion object {
        const val TAG = "WomanZonePublicFragment"

        /**
         * 标题
         */
        private val TITLE = Utils.getString(R.string.woman_zone_tab_public)
        const val ID_OPEN = 0x345
        const val ID_SHARE = 0x346
        /**
         * The member id is read once here, so the page URL keeps the id that was current when the
         * fragment was built.
         */
        fun newInstance(): WomanZonePublicFragment {
            val webFragment = WomanZonePublicFragment()
            val bundle = Bundle()
            bundle.putString(
                "key_url",
                "https://api.app.example/webView.api.php?act=v2_public_goods&member_id=${SharedPreferencesUtils.getUid()}"
            )
            bundle.putString("key_title", TITLE)
            webFragment.arguments = bundle
            return webFragment
        }
    }

    override fun getJavaScriptObject(): JavaScriptObject {
        return JavaScriptObject()
    }

    inner class JavaScriptObject {
        @JavascriptInterface
        fun onInviteClick(param: String) {
            if ("share" == param) {
                openStateRequest()
            } else if (param.startsWith("goods_id") && param.contains("=")) {
                try {
                    val strings = param.split("=").toTypedArray()
                    val id = strings[1].toInt()
                    MallGoodsActivity.start(mBaseActivity, id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The member state is fetched again on every share tap rather than being cached.
     */
    private fun openStateRequest() {
        HttpManager.builder()
            .loader(this)
            .url("/tx_user.api.php")
            .dataUserKeyParam("act", "woman_zone")
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onSuccess(object : SuccessBeanCallback<WomanZoneTotal>() {
                override fun onSuccess(bean: WomanZoneTotal, message: String) {
                    if (bean.member.isOpen) {
                        //已开通
                        if (WechatLogin.isWechatExist()) {
                            showShareDialog()
                        } else {
                            ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2))
                        }
                    } else {
                        // Members who have not opened the card are sent toward the purchase
                        // instead of sharing.
                        showOpenDialog()
                    }
                }
            })
            .post()
    }

    private fun showShareDialog() {
        WomanZoneShareDialog.Builder()
            .setId(ID_SHARE)
            .build()
            .showDialog(this)
    }

    private fun showOpenDialog() {
        NormalSelectDialog.Builder()
            .setId(ID_OPEN)
            .setCanceledOnTouchOutside(false)
            .setSingle("您还没有成为公益大使，开通女神团购卡可获得推广名额与公益大使称号。")
            .setSingleTextSizeDimen(R.dimen.sp_13)
            .setSingleTextColor(Color.parseColor("#757575"))
            .setOnLeftClickListener("放弃", null)
            .setOnRightClickListener("开通", this)
            .build()
            .showDialog(this)
    }

    override fun onDialogRightClick(id: Int, data: Array<String>?) {
        when (id) {
            // The safe cast turns the call into a no-op when the host is not a WomanZoneActivity.
            ID_OPEN -> (mBaseActivity as? WomanZoneActivity)?.recharge()
        }
    }

}
