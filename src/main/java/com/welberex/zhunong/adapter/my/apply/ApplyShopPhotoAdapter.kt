/*
 * Manages a list of picked photo URLs in which an empty entry stands for the add slot. The adapter
 * starts with one empty slot. convert draws an empty entry as an add prompt and any other entry as
 * an image with a delete button. Deleting removes the entry and restores an add slot if the list
 * no longer ends with one. It then tells the listener whether any real photo is left.
 */
package com.welberex.zhunong.adapter.my.apply

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.utils.load

class ApplyShopPhotoAdapter(private val imageCount: Int) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_apply_anchor_photo), BaseQuickAdapter.OnItemChildClickListener {

    private var mListener: ((Boolean) -> Unit)? = null

    init {
        onItemChildClickListener = this
        replaceData(mutableListOf(""))
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        // iv_delete is registered for clicks even on the add slot, where it is hidden.
        helper.addOnClickListener(R.id.iv_delete)
        if (item.isNullOrEmpty()) {
            //添加
            helper.setVisible(R.id.iv_delete, false)
            // The first slot shows the first-photo hint. Later slots show how many more photos can
            // be added, imageCount minus the position, so imageCount 5 at position 2 gives 3.
            helper.setText(
                R.id.tv_hint,
                if (helper.layoutPosition == 0) Utils.getString(R.string.apply_shop_hint_first)
                else Utils.getString(R.string.apply_shop_hint_other, imageCount - helper.layoutPosition)
            )
            helper.setVisible(R.id.ll_photo_hint, true)
            helper.setVisible(R.id.iv, false)
            return
        }
        //图片
        helper.setVisible(R.id.iv_delete, true)
        helper.setVisible(R.id.ll_photo_hint, false)
        helper.setVisible(R.id.iv, true)
        helper.getView<ImageView>(R.id.iv).load(item)
    }

    fun getRealData(): List<String> {
        // Drops the empty add slot so only picked images remain.
        return data.filter {
            it.isNotEmpty()
        }
    }

    fun getImages(): String {
        return getRealData().joinToString(",")
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        remove(position)
        val last = data.last()
        // If the list ends with a photo after the removal, an empty add slot is appended.
        // Otherwise the existing one is kept.
        if (last.isNotEmpty()) {
            addData("")
        }
        mListener?.invoke(getRealData().isNotEmpty())
    }

    fun setOnDeleteListener(listener: (Boolean) -> Unit) {
        mListener = listener
    }
}
