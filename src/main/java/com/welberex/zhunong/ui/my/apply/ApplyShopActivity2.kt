/*
 * Runs a three-step shop application wizard, swapping step fragments in one container and sending
 * the collected ApplyInfo to the server. The activity reads an ApplyShop from its launch intent,
 * adds step 1 on first creation and only restores the visible step's tag after recreation.
 * changeFragment hides the current step and shows or creates the target, handing it the latest
 * info. Picked photos are uploaded on a background pool and their urls go to whichever step is
 * visible. Back press offers a draft save (status "0") while submit sends status "1"; both go
 * through request, which finishes the activity on success.
 */
package com.welberex.zhunong.ui.my.apply

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.GsonUtils
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.my.ShopJoinSaveBean
import com.welberex.zhunong.bean.my.apply.ApplyInfo
import com.welberex.zhunong.bean.my.apply.ApplyShop
import com.welberex.zhunong.dialog.BaseDialog
import com.welberex.zhunong.dialog.BottomSelectDialog
import com.welberex.zhunong.dialog.CenterSelectDialog
import com.welberex.zhunong.dialog.LoadingDialog
import com.welberex.zhunong.dialog.NormalSelectDialog
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.ui.base.BaseCameraActivity
import com.welberex.zhunong.ui.my.ShopResultActivity
import com.welberex.zhunong.utils.LogUtils
import com.welberex.zhunong.utils.MultiRequestRunnable
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.ToastUtils

import java.io.File

import org.json.JSONObject

class ApplyShopActivity2 : BaseCameraActivity(), BaseDialog.OnDialogLeftClickListener,
    BaseDialog.OnDialogRightClickListener, CenterSelectDialog.OnLaterClickListener,
    BottomSelectDialog.OnDialogItemClickListener {

    companion object {
        const val KEY_APPLY_SHOP = "key_apply_shop"
        const val KEY_CURRENT_FRAGMENT = "key_current_fragment"
        /**
         * Identifies the save-or-quit dialog, so the left and right click callbacks act only when
         * they come from that dialog.
         */
        const val ID_SAVE = 291

        @JvmStatic
        fun start(context: Context, applyShop: ApplyShop) {
            val starter = Intent(context, ApplyShopActivity2::class.java)
            starter.putExtra(KEY_APPLY_SHOP, applyShop)
            context.startActivity(starter)
        }
    }

    private lateinit var mApplyShop: ApplyShop
    /**
     * Tag of the visible step fragment; saved in onSaveInstanceState so changeFragment,
     * handleResult and save find the right fragment after recreation.
     */
    private var mCurrentFragment: String = ""

    override fun getLayoutId(): Int = R.layout.activity_apply_shop2

    override fun initData(intent: Bundle?, bundle: Bundle?) {
        super.initData(intent, bundle)
        // Precondition: the extras must hold an ApplyShop under KEY_APPLY_SHOP, as start puts it
        // there; otherwise the !! or the cast throws.
        mApplyShop = intent!!.getSerializable(KEY_APPLY_SHOP) as ApplyShop
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mTvTitle.setText(R.string.apply_shop_title)

        // After recreation the fragment manager brings back the fragments itself, so only the tag
        // is read back; adding step 1 again would stack a second copy.
        if (savedInstanceState == null) {
            mCurrentFragment = "ApplyShopStep1Fragment"
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.fl_container,
                ApplyShopStep1Fragment.newInstance(
                    mApplyShop.typeList, mApplyShop.classifyList, mApplyShop.rule, mApplyShop.info
                ),
                "ApplyShopStep1Fragment"
            )
                .commitAllowingStateLoss()
        } else {
            mCurrentFragment = savedInstanceState.getString(KEY_CURRENT_FRAGMENT) ?: ""
        }

        // Neither back nor an outside touch can dismiss the agreement dialog; its later button
        // closes the whole activity through onLaterClick.
        CenterSelectDialog.Builder()
            .setType(7)
            .setAgreement(mApplyShop.agreement)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setOnLaterClickListener(this)
            .build()
            .showDialog(this)
    }

    fun toStep1(info: ApplyInfo) {
        mTvTitle.setText(R.string.apply_shop_title)
        changeFragment("ApplyShopStep1Fragment", info)
    }

    fun toStep2(info: ApplyInfo) {
        mTvTitle.setText(R.string.apply_shop_data)
        changeFragment("ApplyShopStep2Fragment", info)
    }

    fun toStep3(info: ApplyInfo) {
        changeFragment("ApplyShopStep3Fragment", info)
    }

    private fun changeFragment(tag: String, info: ApplyInfo) {
        // Returns early when the target is already visible, so that fragment is not given the new
        // info; for example toStep2 while step 2 shows leaves it untouched.
        if (tag == mCurrentFragment) return
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(mCurrentFragment)?.let {
            transaction.hide(it)
        }
        // An existing step is reused with hide and show and gets the info through setInfo; only a
        // step never shown is built by createFragment with the info as an argument.
        supportFragmentManager.findFragmentByTag(tag)?.let {
            (it as? BaseApplyShopFragment)?.setInfo(info)
            transaction.show(it)
        } ?: run {
            transaction.add(R.id.fl_container, createFragment(tag, info), tag)
        }
        transaction.commitAllowingStateLoss()
        // Updated right after commitAllowingStateLoss, which does not throw if the state has
        // already been saved.
        mCurrentFragment = tag
    }

    private fun createFragment(tag: String, info: ApplyInfo): Fragment {
        return when (tag) {
            "ApplyShopStep1Fragment" -> {
                ApplyShopStep1Fragment.newInstance(
                    mApplyShop.typeList, mApplyShop.classifyList, mApplyShop.rule, info
                )
            }
            "ApplyShopStep2Fragment" -> {
                ApplyShopStep2Fragment.newInstance(mApplyShop.authList, info)
            }
            "ApplyShopStep3Fragment" -> {
                ApplyShopStep3Fragment.newInstance(mApplyShop.certificateList, info)
            }
            else -> {
                // Any tag other than the three step tags throws.
                throw IllegalArgumentException("error tag")
            }
        }
    }

    fun showSelectDialog(id: Int) {
        BottomSelectDialog.Builder()
            .setId(id)
            .setItems("拍照", "从相册选择", "取消")
            .setOnDialogItemClickListener(this)
            .build()
            .showDialog(this)
    }

    /**
     * Position 2 and any other position do nothing; only the gallery path receives the dialog id.
     */
    override fun onDialogItemClick(id: Int, position: Int) {
        when (position) {
            0 -> {
                startCameraWithPermission()
            }
            1 -> {
                startGalleryWithPermission(id)
            }
        }
    }

    override fun handleResult(pathList: List<String>) {
        super.handleResult(pathList)
        val dialog = LoadingDialog.Builder()
            .setText("正在上传图片")
            .build()
        dialog.showDialog(this)
        val runnable = MultiRequestRunnable(pathList)
        // Upload each picked image, then hand the resulting urls to the visible step fragment
        runnable.setListener({ _: Int, file: String? ->
            val str = HttpManager.builder()
                .tag(this)
                .url("/data.api.php")
                .param("act", "upload_image_common")
                .file("common_image", File(file))
                .postSync()
            // Runs on the pool thread because postSync blocks; each file yields the url field of
            // the server's JSON reply.
            JSONObject(str).getString("url")
        }, { list ->
            dialog.closeNormal()
            // Looks up the step at completion time, so if the user switched steps during the
            // upload the urls go to the newly visible step.
            supportFragmentManager.findFragmentByTag(mCurrentFragment)?.let {
                (it as? BaseApplyShopFragment)?.handlePhoto(list)
            }
        }, {
            dialog.closeNormal()
            ToastUtils.showShortToast("图片上传失败")
        })
        // The pool keeps the blocking uploads off the main thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CURRENT_FRAGMENT, mCurrentFragment)
    }

    override fun onLaterClick(id: Int) {
        finish()
    }

    /**
     * Back never closes the activity directly; it always asks whether to save the current input
     * first.
     */
    override fun onBackPressed() {
        NormalSelectDialog.Builder()
            .setId(ID_SAVE)
            .setSingle("保存当前编辑信息")
            .setOnLeftClickListener("直接退出", this)
            .setOnRightClickListener("保存", this)
            .build()
            .showDialog(this)
    }

    override fun onDialogLeftClick(id: Int, data: Array<String>?) {
        if (id == ID_SAVE) {
            finish()
        }
    }

    override fun onDialogRightClick(id: Int, data: Array<String>?) {
        if (id == ID_SAVE) {
            save()
        }
    }

    private fun save() {
        // If the visible fragment is not a BaseApplyShopFragment or returns no info, nothing is
        // sent and the activity stays open.
        val info =
            (supportFragmentManager.findFragmentByTag(mCurrentFragment) as? BaseApplyShopFragment)?.getInfo()
                ?: return
        // Status "0" marks a draft, so request closes the activity without opening the result
        // screen.
        info.status = "0"
        request(info)
    }

    fun submit(info: ApplyInfo) {
        info.status = "1"
        request(info)
    }

    private fun request(info: ApplyInfo) {
        // apply changes the caller's ApplyInfo in place, so act and memberId stay set on that
        // object after the call.
        val json = info.apply {
            act = "shop_join_save_v1"
            memberId = SharedPreferencesUtils.getUid()
        }.getJson()
        LogUtils.log("params = $json")
        HttpManager.builder()
            .loader(this)
            .url("/shop.api.php")
            .deviceKeyParam(json)
            .onSuccess { result: JSONObject ->
                val bean = GsonUtils.fromJson(result.toString(), ShopJoinSaveBean::class.java)
                // A draft save just closes; a submission first opens the result screen with the
                // msg and title from the server's data.
                if (info.status == "0") {
                    finish()
                } else {
                    val data = bean.data
                    ShopResultActivity.startShopResultes(this, data.msg, data.title)
                    finish()
                }
            }
            .post()
    }
}
