/*
 * Lets the user pick an education level from a bottom list and saves the choice to the server.
 * convertView takes the Builder's list, treats the first item with isCheck as the starting
 * selection and hands that index to EducationAdapter, which tracks at most one selected row. On
 * confirm, an unchanged selection just closes the dialog; otherwise the chosen item's id is
 * posted, and on success the server message is toasted, the host activity gets the chosen name
 * through OnEducationSelectListener when it implements it, and the dialog closes.
 */
package com.welberex.zhunong.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import butterknife.OnClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.my.personalinfo.Education
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.ToastUtils
import kotlinx.android.synthetic.main.dialog_personal_info_education.*
import java.io.Serializable

/**
 * 选择学历
 */
class PersonalInfoEducationDialog : BaseDialog(){

    @OnClick(R.id.mTvCancel)
    fun onCancelClick(){
        dismiss()
    }

    @OnClick(R.id.mTvSure)
    fun onSureClick(){
        val position = mAdapter.mSelectPosition
        // Comparing with the starting index avoids a request when nothing changed; with no checked
        // item both start at -1, so confirming without tapping a row just closes.
        if(position == mLastPosition){
            dismiss()
        }else{
            // Reached only after a row tap moved the selection away from the start, so position is
            // an index inside the list.
            val education = mAdapter.getItem(position)!!
            HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "save_education")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("tag_id", education.id)
                .onSuccess { json ->
                    ToastUtils.showShortToast(json.getString("msg"))
                    (activity as? OnEducationSelectListener)?.onEducationSelect(education.name)
                    // Only the success path closes the dialog after a save.
                    dismiss()
                }
                .post()
        }
    }

    private lateinit var mAdapter : EducationAdapter

    /**
     * Index of the item checked when the dialog opened, or -1 if none; it is the baseline for
     * detecting an unchanged choice.
     */
    private var mLastPosition = -1

    override fun convertView(view: View) {
        super.convertView(view)
        ButterKnife.bind(this, view)

        val builder = mBuilder as Builder

        mRecyclerView.layoutManager = LinearLayoutManager(context)

        val list = builder.list
        // If several items have isCheck only the first counts; e.g. flags [false, true, true] give
        // 1.
        mLastPosition = list.indexOfFirst { it.isCheck }
        mAdapter = EducationAdapter(list, mLastPosition)
        mRecyclerView.adapter = mAdapter
        // Without an item animator, notifyItemChanged rebinds rows in place instead of
        // cross-fading them.
        mRecyclerView.itemAnimator = null
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.setSelectPosition(position)
        }
    }

    /**
     * Holds one selected index; convert highlights a row and shows its two lines only when its
     * layoutPosition equals that index.
     */
    class EducationAdapter(list: List<Education>, var mSelectPosition: Int) : BaseQuickAdapter<Education, BaseViewHolder>(R.layout.item_dialog_personal_info_education, list){

        override fun convert(helper: BaseViewHolder, item: Education) {
            val tvView = helper.getView<TextView>(R.id.tv)
            tvView.text = item.name

            val select = mSelectPosition == helper.layoutPosition
            tvView.isSelected = select
            helper.setVisible(R.id.line1, select)
            helper.setVisible(R.id.line2, select)
        }

        fun setSelectPosition(position : Int){
            // Tapping the already selected row does nothing, so no rows are redrawn.
            if(position == mSelectPosition){
                return
            }
            val lastPosition = mSelectPosition
            mSelectPosition = position
            // Both old and new rows are refreshed so the old highlight clears and the new one
            // draws; e.g. moving from 1 to 3 rebinds rows 1 and 3.
            notifyItemChanged(lastPosition)
            notifyItemChanged(mSelectPosition)
        }
    }

    /**
     * Serializable so newInstance can put it in the arguments Bundle; the default empty list gives
     * a dialog with no rows.
     */
    class Builder : BaseDialog.Builder<Builder>(), Serializable {

        init {
            setLayoutRes(R.layout.dialog_personal_info_education)
                .setDimAmount(0.5f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.DialogBottomInOutAnim)
        }

        var list = emptyList<Education>()

        fun setData(list: List<Education>): Builder {
            this.list = list
            return this
        }

        fun setOnEducationSelectListener(listener: OnEducationSelectListener): Builder {
            return this
        }

        override fun build(): PersonalInfoEducationDialog {
            return newInstance(this)
        }
    }

    /**
     * Implemented by the host activity to receive the saved education name after a successful
     * save.
     */
    interface OnEducationSelectListener {
        fun onEducationSelect(education: String)
    }

    companion object {

        private fun newInstance(builder: Builder): PersonalInfoEducationDialog {
            val dialog = PersonalInfoEducationDialog()
            val bundle = Bundle()
            bundle.putSerializable("key_builder", builder)
            dialog.arguments = bundle
            return dialog
        }
    }
}
