/*
 * Bottom share dialog with WeChat, timeline and cancel entries, each of which closes the dialog
 * when tapped. shareRequest posts the share action and the user's id to the server. On success it
 * passes the parsed Share bean and the given name on to share.
 */
package com.welberex.zhunong.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import butterknife.ButterKnife
import butterknife.OnClick
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.womanzone.Share
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.network.callback.SuccessBeanCallback
import com.welberex.zhunong.utils.SharedPreferencesUtils
import java.io.Serializable

/**
 * 女博园 分享
 */
class WomanZoneShareDialog : BaseDialog() {

    companion object {
        private fun newInstance(builder: Builder): WomanZoneShareDialog {
            val dialog = WomanZoneShareDialog()
            val bundle = Bundle()
            bundle.putSerializable("key_builder", builder)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Only sets the layout, 0.5 dim, bottom gravity and animation. It carries no data.
     */
    class Builder : BaseDialog.Builder<Builder>(), Serializable {
        init {
            setLayoutRes(R.layout.dialog_woman_zone_share)
                .setDimAmount(0.5f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.DialogBottomInOutAnim)
        }

        override fun build(): WomanZoneShareDialog {
            return newInstance(this)
        }
    }

    override fun convertView(view: View) {
        super.convertView(view)
        ButterKnife.bind(this, view)
    }

    @OnClick(R.id.mLlWechat)
    fun onWechatClick() {
        dismiss()
    }

    @OnClick(R.id.mLlTimeline)
    fun onTimelineClick() {
        dismiss()
    }

    @OnClick(R.id.mTvCancel)
    fun onCancelClick() {
        dismiss()
    }

    private fun shareRequest(name: String) {
        HttpManager.builder()
            .loader(this)
            .url("/publishtext.api.php")
            .dataDeviceKeyParam("act", "experience_qrcode")
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onSuccess(object : SuccessBeanCallback<Share>() {
                override fun onSuccess(bean: Share, message: String) {
                    share(name, bean)
                }
            })
            .post()
    }

    private fun share(name: String, share: Share) {
    }
}
