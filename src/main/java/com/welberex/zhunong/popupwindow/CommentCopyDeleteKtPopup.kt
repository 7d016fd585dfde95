/*
 * Shows a popup with copy, delete and cancel actions for a comment. onViewCreated finds the three
 * text views, initPopup wires their clicks, and callers supply the two actions through chainable
 * setters before any tap.
 */
package com.welberex.zhunong.popupwindow

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.welberex.zhunong.R

class CommentCopyDeleteKtPopup(fragment: Fragment) : BasePopup(fragment) {

    private var tvCancel: TextView? = null
    private var tvCopy: AppCompatTextView? = null
    private var tvDelete: AppCompatTextView? = null

    /**
     * Both callbacks are lateinit, so each setter must run before its button is tapped; otherwise
     * reading the property throws UninitializedPropertyAccessException.
     */
    private lateinit var copyCallBack:()-> Unit//複製回調
    private lateinit var deleteCallBack:()-> Unit//刪除回調

    override fun onViewCreated(contentView: View) {
        contentView.apply {
            tvCancel = findViewById(R.id.tv_cancel)
            tvCopy = findViewById(R.id.tv_copy)
            tvDelete = findViewById(R.id.tv_delete)
        }
    }

    override fun getLayoutId(): Int = R.layout.popup_comment_copy_delete

    override fun initPopup() {
        // Copy and delete invoke their callback first and then call delayDismiss; cancel only
        // dismisses.
        tvCancel?.setOnClickListener { delayDismiss() }
        tvCopy?.setOnClickListener {
            copyCallBack()
            delayDismiss()
        }
        tvDelete?.setOnClickListener {
            deleteCallBack()
            delayDismiss()
        }
    }

    //複製
    fun setOnCopyListener(copyCallBack:() -> Unit):CommentCopyDeleteKtPopup{
        // Returning this lets both setters be chained onto the constructor call.
        this.copyCallBack = copyCallBack
        return this
    }

    //刪除
    fun setOnDeleteListener(deleteCallBack:() -> Unit):CommentCopyDeleteKtPopup{
        this.deleteCallBack = deleteCallBack
        return this
    }

}
