/*
 * Hosts a web page about rights, built by newInstance with the URL, title and right-side title as
 * fragment arguments. The member id is appended to the URL when the fragment is created. The
 * page's script can call back into native code through JavaScriptObject, and the right-side action
 * opens a separate web page.
 */
package com.welberex.zhunong.ui.womanzone

import android.os.Bundle
import android.webkit.JavascriptInterface
import com.welberex.zhunong.R
import com.welberex.zhunong.ui.base.BaseActivity
import com.welberex.zhunong.ui.web.BaseLoadingWebFragment
import com.welberex.zhunong.ui.web.NormalWebActivity
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.Utils

class WomanZoneRightsFragment : BaseLoadingWebFragment() {
    companion object {
        const val TAG = "WomanZoneRightsFragment"
        /**
         * Resolved once, when the companion is first loaded, not per instance.
         */
        private val TITLE = Utils.getString(R.string.woman_zone_tab_rights)
        val TITLE_RIGHT: String = Utils.getString(R.string.woman_zone_rights_right)

        fun newInstance(): WomanZoneRightsFragment {
            val fragment = WomanZoneRightsFragment()
            val bundle = Bundle()
            bundle.putString("key_url", "https://api.app.example/webView.api.php?act=goddess_equity&member_id=" + SharedPreferencesUtils.getUid())
            bundle.putString("key_title", TITLE)
            bundle.putString("key_title_right", TITLE_RIGHT)
            fragment.arguments = bundle
            return fragment
        }
    }

    class JavaScriptObject(val activity: BaseActivity){
        @JavascriptInterface
        public fun onInviteClick(param: String) {
            // Only "recharge" and "agreement" do anything; every other value is ignored. Recharge
            // is skipped silently if the activity is not a WomanZoneActivity.
            if ("recharge" == param) {
                (activity as? WomanZoneActivity)?.recharge()
            } else if ("agreement" == param) {
                NormalWebActivity.start(activity, "开通协议" , "https://api.app.example/webView.api.php?act=recharge_agreement")
            }
        }
    }

    override fun onRightClick() {
        NormalWebActivity.start(mBaseActivity, TITLE_RIGHT, "https://api.app.example/webView.api.php?act=consumption_strategy")
    }

    /**
     * Each call returns a new bridge bound to the current mBaseActivity.
     */
    override fun getJavaScriptObject(): JavaScriptObject {
        return JavaScriptObject(mBaseActivity)
    }
}
