/*
 * Shows a popup with share, report and cancel rows over a transparent background. onViewCreated
 * finds the rows, initPopup wires their clicks, and the share and report actions come from
 * chainable setters.
 */
package com.welberex.zhunong.popupwindow

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.welberex.zhunong.R

class ReportKtPopup(context: Context) : BasePopup(context) {

    private var llShare: LinearLayout? = null
    private lateinit var shareClickListener:() -> Unit
    private var llDelete: LinearLayout? = null
    /**
     * Invoked by the row with id ll_delete. It is lateinit, so setJubaoClickListener must be
     * called before that row is tapped.
     */
    private lateinit var jubaoClickListener:() -> Unit
    private var llCancel: LinearLayout? = null

    override fun onViewCreated(contentView: View) {
        // Passes Color.TRANSPARENT as the popup background before the rows are looked up.
        setBackgroundColor(Color.TRANSPARENT)
        contentView.apply {
            llShare = findViewById(R.id.ll_share)
            llDelete = findViewById(R.id.ll_delete)
            llCancel = findViewById(R.id.ll_cancel)
        }
    }

    override fun getLayoutId(): Int = R.layout.popup_report

    override fun initPopup() {
        llShare?.setOnClickListener {
            // The callback is handed to delayDismissWith with 20 instead of being called directly,
            // so its timing relative to the dismiss is decided there.
            delayDismissWith(20){
                shareClickListener()
            }
        }
        llDelete?.setOnClickListener {
            delayDismissWith(20){
                jubaoClickListener()
            }
        }
        llCancel?.setOnClickListener { delayDismiss() }
    }

    //分享
    fun setShareClickListener(shareClickListener: () -> Unit):ReportKtPopup{
        this.shareClickListener = shareClickListener
        return this
    }

    //舉報
    fun setJubaoClickListener(jubaoClickListener: () -> Unit):ReportKtPopup{
        this.jubaoClickListener = jubaoClickListener
        return this
    }
}
