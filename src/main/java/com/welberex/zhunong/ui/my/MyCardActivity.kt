/*
 * Shows the user's card: avatar, QR code, nickname, description and a level badge, all fetched
 * from the server when the screen opens. The share buttons render the card view to a bitmap and
 * send it to a WeChat friend or moment, or save it to photos. Saving runs on a background thread
 * and reports its begin, failure and success states as messages to a main-looper Handler, which
 * shows toasts. The message codes passed to the saver must match the numeric branches in
 * handleMessage.
 */
package com.welberex.zhunong.ui.my

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.my.CardBean
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.ui.base.BaseActivity
import com.welberex.zhunong.utils.ScreenUtils
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.ToastUtils
import com.welberex.zhunong.utils.ViewImageUtils
import com.welberex.zhunong.utils.WxShareUtil
import de.hdodenhof.circleimageview.CircleImageView

class MyCardActivity : BaseActivity() {
    companion object {
        /**
         * handleMessage matches these values as literals 1, 2 and 3, so changing a constant means
         * changing its branch too.
         */
        private const val SAVE_SUCCESS = 1
        private const val SAVE_FAILURE = 2
        private const val SAVE_BEGIN = 3
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_card
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Turns off dark status-bar text for this screen.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init()
        // The cast requires rl_title's parent to be a LinearLayout, or it throws
        // ClassCastException. The top margin equals the status bar height so the title sits below
        // the bar.
        val linearLayout = findViewById<RelativeLayout>(R.id.rl_title)!!.layoutParams as LinearLayout.LayoutParams
        linearLayout.topMargin = ScreenUtils.getStatusBarSize(this)
        // Assigning the params back applies the new margin on the next layout.
        findViewById<RelativeLayout>(R.id.rl_title).layoutParams = linearLayout
        initListener()
        getCarcShare()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.title_back_tv)!!.setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.ll_share_wechat)!!.setOnClickListener {
            // The card view is rendered to a bitmap at click time, so the shared image shows
            // whatever the view currently displays.
            WxShareUtil.WxBitmapShare(
                this,
                ViewImageUtils.loadBitmapFromView(findViewById<ConstraintLayout>(R.id.cl_share_view)),
                WxShareUtil.WECHAT_FRIEND
            )
        }
        findViewById<LinearLayout>(R.id.ll_share_circle)!!.setOnClickListener {
            WxShareUtil.WxBitmapShare(
                this,
                ViewImageUtils.loadBitmapFromView(findViewById<ConstraintLayout>(R.id.cl_share_view)),
                WxShareUtil.WECHAT_MOMENT
            )
        }
        findViewById<LinearLayout>(R.id.ll_share_save)!!.setOnClickListener { saveShareImage() }
    }

    /**
     * 获取分享二维码
     */
    private fun getCarcShare() {
        // Sends the stored user id as member_id. The response fills every field on the card.
        HttpManager.builder()
            .loader(this)
            .url("/yo/buildqrcode.php")
            .dataDeviceKeyParam("act", "getQrcodeInfo")
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataDeviceKeyParam("force", "1")
            .onSuccess { result ->
                var bean1: CardBean = GsonUtils.fromJson<CardBean>(
                    result.toString(),
                    CardBean::class.java
                )
                // Glide requests made with this activity follow its lifecycle, so loads end when
                // it is destroyed.
                Glide.with(this)
                    .load(bean1.data.head_image)
                    .into(findViewById<CircleImageView>(R.id.image_header))
                Glide.with(this)
                    .load(bean1.data.qrcode)
                    .into(findViewById<ImageView>(R.id.imageView))
                findViewById<AppCompatTextView>(R.id.tv_name).text = bean1.data.nick_name
                findViewById<AppCompatTextView>(R.id.tv_text).text = bean1.data.desc
                // Only levels "1" to "3" get a badge. Any other value calls setImageResource(0),
                // which clears the image.
                when (bean1.data.new_level) {
                    "1" -> findViewById<ImageView>(R.id.iv_label).setImageResource(R.drawable.label_v1)
                    "2" -> findViewById<ImageView>(R.id.iv_label).setImageResource(R.drawable.label_v2)
                    "3" -> findViewById<ImageView>(R.id.iv_label).setImageResource(R.drawable.label_v3)
                    else -> findViewById<ImageView>(R.id.iv_label).setImageResource(0)
                }
            }
            .post()
    }

    /**
     * Bound to the main looper so the save thread can trigger toasts, which must be shown on the
     * UI thread.
     */
    var handlers: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> ToastUtils.showShortImageToast(
                    R.drawable.dialog_state_success_img,
                    "图片保存"
                )
                2 -> ToastUtils.showShortImageToast(
                    R.drawable.dialog_state_failure_img,
                    "图片保存"
                )
                3 -> ToastUtils.showShortToast("开始保存图片...")
            }
        }
    }

    private fun saveShareImage() {
        // The bitmap is drawn from the view on the main thread before the thread starts. The
        // worker thread only sends messages and writes the file.
        val shareBitmap = ViewImageUtils.loadBitmapFromView(findViewById<ConstraintLayout>(R.id.cl_share_view))
        Thread {
            // Sent before saving begins, so the start toast is queued ahead of any result message
            // the saver sends with the handler and codes it receives.
            handlers.obtainMessage(SAVE_BEGIN).sendToTarget()
            ViewImageUtils.saveImageToPhotos(
                shareBitmap,
                this,
                handlers,
                SAVE_FAILURE,
                SAVE_SUCCESS
            )
        }.start()
    }

    private fun shareWechat(wechat: String) {

    }
}
