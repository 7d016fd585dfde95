/*
 * Shows an invitation card with an avatar, name, phone and label badge, filled from a Serializable
 * Builder that build() puts into the fragment arguments under "key_builder". convertView casts
 * mBuilder back to this class's Builder and binds its string fields to the views, so the Builder
 * setters must be called before build(). The copy button puts the shown phone text on the
 * clipboard, and the update button calls onRightClick from the base dialog.
 */
package com.welberex.zhunong.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.welberex.zhunong.R
import com.welberex.zhunong.utils.ClipboardUtils
import com.welberex.zhunong.utils.ToastUtils
import kotlinx.android.synthetic.main.dialog_my_invition.*
import java.io.Serializable

class MyInvitationDialog : BaseDialog() {

    override fun convertView(view: View) {
        super.convertView(view)

        // The cast only succeeds for a dialog created through this Builder's build(); any other
        // builder type throws ClassCastException.
        val builder = mBuilder as Builder

        Glide.with(imageView.context)
            .load(builder.url)
            .placeholder(R.drawable.default_img51)
            .error(R.drawable.default_img51)
            .into(imageView)
        tv_name.text = builder.name
        tv_phone.text = builder.phone
        // Only label strings "2" through "9" pick a badge, e.g. "5" sets label_v4; an empty or
        // other value clears the image with resource 0.
        when (builder.label) {
            "2" -> iv_label.setImageResource(R.drawable.label_v1)
            "3" -> iv_label.setImageResource(R.drawable.label_v2)
            "4" -> iv_label.setImageResource(R.drawable.label_v3)
            "5" -> iv_label.setImageResource(R.drawable.label_v4)
            "6" -> iv_label.setImageResource(R.drawable.label_v5)
            "7" -> iv_label.setImageResource(R.drawable.label_v6)
            "8" -> iv_label.setImageResource(R.drawable.label_v7)
            "9" -> iv_label.setImageResource(R.drawable.label_v8)
            else -> iv_label.setImageResource(0)
        }
        // Only "1" and "2" change visibility; any other value, including the default empty string,
        // leaves tv_update as the layout declares it.
        when (builder.isSwitch) {
            "1" -> tv_update.visibility = View.VISIBLE
            "2" -> tv_update.visibility = View.GONE
        }

        iv_close.setOnClickListener {
            dismiss()
        }

        tv_copy.setOnClickListener {
            // Copies the text in tv_phone, which was set from builder.phone above.
            ClipboardUtils.copyToClipboard(imageView.context, tv_phone.text.toString())
            ToastUtils.showShortImageToast(R.drawable.dialog_state_success_img, "复制成功")
        }

        tv_update.setOnClickListener {
            onRightClick()
        }
    }

    /**
     * Serializable so newInstance can put it in the arguments Bundle; every field defaults to an
     * empty string.
     */
    class Builder : BaseDialog.Builder<Builder>(), Serializable {

        var url = ""
        var name = ""
        var label = ""
        var phone = ""
        var isSwitch = ""

        init {
            // Layout, no outside-touch cancel, width 275, centering and fade animation are the
            // same for every instance.
            setLayoutRes(R.layout.dialog_my_invition)
                .setCanceledOnTouchOutside(false)
                .setWidth(275)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.DialogAlphaInOutAnim)
        }

        fun withUrl(url: String): Builder {
            this.url = url
            return this
        }

        fun withName(name: String): Builder {
            this.name = name
            return this
        }

        fun withLabel(label: String): Builder {
            this.label = label
            return this
        }

        fun withPhone(phone: String): Builder {
            this.phone = phone
            return this
        }

        fun withSwitch(state:String): Builder {
            this.isSwitch = state
            return this
        }

        override fun build(): MyInvitationDialog {
            return newInstance(this)
        }
    }

    companion object {

        private fun newInstance(builder: Builder): MyInvitationDialog {
            val dialog = MyInvitationDialog()
            val bundle = Bundle()
            bundle.putSerializable("key_builder", builder)
            dialog.arguments = bundle
            return dialog
        }
    }

}
