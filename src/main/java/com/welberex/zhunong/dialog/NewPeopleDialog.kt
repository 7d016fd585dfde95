/*
 * Offers a new-user reward: it shows the amount from its Builder, and on accept either posts a
 * claim request or, when not logged in, opens the login screen for a result. Success and failure
 * both swap the amount panel for a result panel with a matching image and tip and allow
 * outside-touch cancel again. The mCancel flag decides what dismissal reports: it stays true for
 * give-up or outside touches, so onDismiss tells a parent fragment implementing
 * OnDialogLeftClickListener, while the task-center button clears it before onRightClick.
 */
package com.welberex.zhunong.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import butterknife.ButterKnife
import butterknife.OnClick
import com.welberex.zhunong.R
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.ui.base.BaseActivity
import com.welberex.zhunong.ui.login.LoginActivity
import com.welberex.zhunong.utils.SharedPreferencesUtils
import kotlinx.android.synthetic.main.dialog_new_people.*
import java.io.Serializable
import android.content.DialogInterface

/**
 * 新人奖励领取弹窗
 */
class NewPeopleDialog : BaseDialog(){

    @OnClick(R.id.mTvGiveUp)
    fun onGiveUpClick(){
        dismiss()
    }

    @OnClick(R.id.mTvAccept)
    fun onAcceptClick(){
        // The claim request sends the stored uid, so without a login no request is made; the cast
        // assumes the host context is a BaseActivity.
        if(SharedPreferencesUtils.isLogin()){
            HttpManager.builder()
                .loader(this)
                .url("/tx_task.api.php")
                .dataDeviceKeyParam("act","new_people")
                .dataDeviceKeyParam("member_id",SharedPreferencesUtils.getUid())
                .onSuccess { json ->
                    dialog?.setCanceledOnTouchOutside(true)
                    // INVISIBLE rather than GONE keeps the amount panel's space in the layout
                    // while the result panel is shown.
                    mLlAmount.visibility = View.INVISIBLE
                    mLlResult.visibility = View.VISIBLE
                    mIvResult.setImageResource(R.drawable.dialog_new_people_receive_success_img)
                    mTvTip.setText(R.string.dialog_new_people_tip2)
                }
                .onFailure { code, message ->
                    dialog?.setCanceledOnTouchOutside(true)
                    mLlAmount.visibility = View.INVISIBLE
                    mLlResult.visibility = View.VISIBLE
                    mIvResult.setImageResource(R.drawable.dialog_new_people_receive_fail_img)
                    mTvTip.setText(R.string.dialog_new_people_tip3)
                }.post()
        }else{
            LoginActivity.startForResult(context as BaseActivity)
        }
    }

    @OnClick(R.id.mTvToTaskCenter)
    fun onToTaskCenterClick(){
        // Cleared first so any later dismissal does not also report a left click to the parent
        // fragment.
        mCancel = false
        onRightClick()
    }

    override fun convertView(view: View) {
        super.convertView(view)
        // Binding here wires the @OnClick methods above to views in the inflated layout.
        ButterKnife.bind(this, view)
        val builder = mBuilder as Builder
        mTvAmount.setText(builder.amount)
    }

    /**
     * Starts true, so every dismissal counts as a left click unless the task-center button ran
     * first.
     */
    private var mCancel = true

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports mBuilder's id and customData; nothing is sent when there is no parent fragment
        // or it does not implement the listener.
        if(mCancel){
            (parentFragment as? BaseDialog.OnDialogLeftClickListener)?.onDialogLeftClick(mBuilder.id, mBuilder.customData)
        }
    }

    class Builder : BaseDialog.Builder<Builder>(), Serializable {

        init {
            setLayoutRes(R.layout.dialog_new_people)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                .setOffsetXDimen(R.dimen.dp_20)
                .setWidthDimen(R.dimen.dp_296)
                .setHeightDimen(R.dimen.dp_289)
                .setAnimStyle(R.style.DialogBottomInOutAnim)
        }

        /**
         * Shown as is in mTvAmount; no formatting is applied.
         */
        var amount = ""

        fun setData(amount: String): Builder {
            this.amount = amount
            return this
        }

        override fun build(): NewPeopleDialog {
            return newInstance(this)
        }
    }

    companion object {

        private fun newInstance(builder: Builder): NewPeopleDialog {
            val dialog = NewPeopleDialog()
            val bundle = Bundle()
            bundle.putSerializable("key_builder", builder)
            dialog.arguments = bundle
            return dialog
        }
    }
}
