/*
 * Shows interest tags that the user toggles by tapping, keeping the chosen ones in a set with a
 * maximum size and checking it against a minimum. changeData loads the list with its limits and
 * seeds the selection from each item's isCheck flag. onItemClick adds or removes a tag, redraws
 * only that row through a payload, and reports the new count and maximum to the select-change
 * listener. checkMin and getSelect are meant to be read before submitting.
 */
package com.welberex.zhunong.adapter.my

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.my.personalinfo.Interest
import com.welberex.zhunong.utils.ToastUtils

class PersonalInfoInterestAdapter :
    BaseQuickAdapter<Interest, BaseViewHolder>(R.layout.item_personal_info_interest),
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Selection lives here rather than in the items, so isCheck is only read in changeData.
     * Membership uses Interest's equals and hashCode.
     */
    private val mInterestSet = HashSet<Interest>()
    private var mMin = 0
    private var mMax = 0
    private var mSelectChangeListener: ((Int, Int) -> Unit)? = null

    init {
        onItemClickListener = this
    }

    override fun convert(helper: BaseViewHolder, item: Interest) {
        helper.getView<TextView>(R.id.tv).apply {
            text = item.name
            isSelected = mInterestSet.contains(item)
        }
    }

    /**
     * Payload rebinds update only the selected state and leave the text as it is.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: Interest?, payloads: MutableList<Any>) {
        helper.getView<TextView>(R.id.tv).isSelected = mInterestSet.contains(item)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val tag = mData[position]
        if (mInterestSet.contains(tag)) {
            mInterestSet.remove(tag)
            // Bundle.EMPTY is a non-null payload, so the row goes through convertPayloads instead
            // of a full convert.
            notifyItemChanged(position, Bundle.EMPTY)
            notifyChange()
        } else {
            // With mMax still 0 before changeData, every addition is refused. With max 3 and 3
            // selected, the toast shows and the set stays unchanged.
            if (mInterestSet.size == mMax) {
                ToastUtils.showShortToast("最多可添加${mMax}个兴趣标签哦")
                return
            }
            mInterestSet.add(tag)
            notifyItemChanged(position, Bundle.EMPTY)
            notifyChange()
        }
    }

    private fun notifyChange(){
        mSelectChangeListener?.invoke(mInterestSet.size, mMax)
    }

    fun changeData(list: List<Interest>, min: Int, max: Int) {
        mMin = min
        mMax = max
        mInterestSet.clear()
        for (interest in list) {
            if (interest.isCheck) {
                mInterestSet.add(interest)
            }
        }
        setNewData(list)
        notifyChange()
    }

    fun setSelectChangeListener(listener: (Int, Int) -> Unit) {
        mSelectChangeListener = listener
    }

    /**
     * With min 2 and only 1 tag selected, this shows the toast and returns false.
     */
    fun checkMin(): Boolean {
        if (mInterestSet.size < mMin) {
            ToastUtils.showShortToast("至少要添加${mMin}个兴趣标签哦")
            return false
        }
        return true
    }

    fun getSelect(): String {
        // The ids come out in the HashSet's iteration order, which need not match the list order.
        return mInterestSet.joinToString(",") { it.id }
    }
}
