/*
 * Renders editable brand entries for a shop application. Each entry has a sort number, delete
 * button, name field, certificate chooser and two photo slots. Name edits are written straight
 * back into the item, and taps are forwarded to the listeners. Callers redraw parts of rows
 * through refreshItem or refreshAfter, which send a Bundle payload. convertPayloads turns that
 * payload into a partial rebind of the sort and delete views, the images, the certificate, or the
 * whole row.
 */
package com.welberex.zhunong.adapter.my.apply

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.my.apply.ApplyShopBrand
import com.welberex.zhunong.utils.SimpleTextWatcher
import com.welberex.zhunong.view.applyshop.ApplyShopAuthPhotoView

class ApplyShopBrandAdapter : BaseQuickAdapter<ApplyShopBrand, BaseViewHolder>(R.layout.item_apply_shop_brand), BaseQuickAdapter.OnItemChildClickListener {

    private var mDeleteListener: ((Int) -> Unit)? = null
    private var mTextListener: (() -> Unit)? = null
    private var mCertificateListener: ((Int) -> Unit)? = null
    private var mPhotoListener: ((Int, Boolean) -> Unit)? = null

    init {
        onItemChildClickListener = this
    }

    override fun convert(helper: BaseViewHolder, item: ApplyShopBrand) {
        //排序和删除
        setSortAndDelete(helper)
        //认证证书
        setCertificate(helper, item)
        //图片
        setImage(helper, item)
        // Registers these views so their taps reach onItemChildClick.
        helper.addOnClickListener(R.id.iv_delete, R.id.ll_certificate, R.id.et_certificate)

        helper.setText(R.id.et_name, item.name)
        val et: EditText = helper.getView(R.id.et_name)
        // The watcher from the last bind is kept in the view's tag and removed first. Otherwise
        // reused rows would stack watchers, and each one would fire on every keystroke and on the
        // setText below.
        val oldWatcher = et.tag
        if (oldWatcher is TextWatcher) {
            et.removeTextChangedListener(oldWatcher)
        }
        et.setText(item.name)
        et.setSelection(et.length())
        val watcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The index is worked out when the edit happens, as layoutPosition minus headers,
                // so it follows the row if items above it are removed.
                mData[helper.layoutPosition - headerLayoutCount].name = s.toString()
                mTextListener?.invoke()
            }
        }
        et.addTextChangedListener(watcher)
        et.tag = watcher
    }

    //排序和删除
    private fun setSortAndDelete(helper: BaseViewHolder) {
        // ll_sort is hidden only at layout position 1, and the number shown is the raw layout
        // position, so position 3 shows "3". The delete button is hidden when only one entry is
        // left.
        helper.setGone(R.id.ll_sort, helper.layoutPosition != 1)
        helper.setText(R.id.tv_sort, helper.layoutPosition.toString())
        helper.setVisible(R.id.iv_delete, mData.size != 1)
    }

    //认证证书
    private fun setCertificate(
        helper: BaseViewHolder,
        item: ApplyShopBrand
    ) {
        helper.setText(R.id.et_certificate, item.certificateName)
        // The authorization photo slot is shown only when certificateId is "2".
        helper.setGone(R.id.photo_authorized,"2"==item.certificateId)   //授权书
    }

    //图片
    private fun setImage(
        helper: BaseViewHolder,
        item: ApplyShopBrand
    ) {
        helper.getView<ApplyShopAuthPhotoView>(R.id.photo_mark).apply {
            setImageNoCheck(item.markImage)
            setListener {
                // true marks the mark-image slot and false the authorization slot. Both report the
                // data index with the header count removed.
                mPhotoListener?.invoke(helper.layoutPosition - headerLayoutCount, true)
            }
        }
        helper.getView<ApplyShopAuthPhotoView>(R.id.photo_authorized).apply {
            setImageNoCheck(item.authorizedImage)
            setListener {
               mPhotoListener?.invoke(helper.layoutPosition - headerLayoutCount, false)
            }
        }
    }

    override fun convertPayloads(helper: BaseViewHolder, item: ApplyShopBrand, payloads: MutableList<Any>) {
        // Only the first payload is read, and it must be a Bundle. A bundle without KEY_REFRESH
        // falls back to a full convert.
        when ((payloads[0] as Bundle).getInt(KEY_REFRESH, REFRESH_ALL)) {
            REFRESH_TEXT -> setSortAndDelete(helper)
            REFRESH_IMAGE -> setImage(helper, item)
            REFRESH_CERTIFICATE -> setCertificate(helper, item)
            REFRESH_ALL -> convert(helper, item)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_delete -> mDeleteListener?.invoke(position)
            R.id.et_certificate,R.id.ll_certificate -> mCertificateListener?.invoke(position)
        }
    }

    fun setDeleteListener(listener: (Int) -> Unit) {
        mDeleteListener = listener
    }

    fun setTextListener(listener: () -> Unit) {
        mTextListener = listener
    }

    fun setCertificateListener(listener: (Int) -> Unit) {
        mCertificateListener = listener
    }

    fun setPhotoListener(listener: (Int, Boolean) -> Unit) {
        mPhotoListener = listener
    }

    fun refreshItem(from: Int, type: Int) {
        // from is a data index, and the header count is added to get the adapter position. With
        // one header, from 2 refreshes position 3.
        notifyItemChanged(headerLayoutCount + from, getRefreshBundle(type))
    }

    fun refreshAfter(from: Int) {
        // Renumbers every row from from to the end. After deleting index 1 of 4 entries, 3 are
        // left and refreshAfter(1) updates 2 rows. When from equals the size, no row follows, so
        // nothing is sent.
        if (from != mData.size) {
            notifyItemRangeChanged(headerLayoutCount + from, mData.size - from, getRefreshBundle(REFRESH_TEXT))
        }
    }

    private fun getRefreshBundle(type: Int): Bundle {
        val bundle = Bundle()
        bundle.putInt(KEY_REFRESH, type)
        return bundle
    }

    /**
     * These refresh types travel in the payload bundle under KEY_REFRESH. REFRESH_TEXT redraws
     * only the sort number and the delete button.
     */
    companion object {
        private const val KEY_REFRESH = "key_refresh"
        const val REFRESH_TEXT = 0
        const val REFRESH_IMAGE = 1
        const val REFRESH_CERTIFICATE = 2
        const val REFRESH_ALL = 3
    }
}
