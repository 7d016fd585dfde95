/*
 * Bottom dialog for picking a profession in two levels. The builder carries the top-level list.
 * One RecyclerView shows that list first, and after a tap it is refilled with the tapped item's
 * sub-list. The id and name fields and mIsFirst record each tap. Confirm posts both ids to the
 * server, and on success passes a "first-second" name to the host activity if it implements
 * OnProfessionSelectListener.
 */
package com.welberex.zhunong.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import butterknife.OnClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welberex.zhunong.R
import com.welberex.zhunong.bean.my.personalinfo.Profession
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.ToastUtils
import com.welberex.zhunong.utils.Utils
import kotlinx.android.synthetic.main.dialog_personal_info_profession.*
import java.io.Serializable

/**
 * 选择职业
 */
class PersonalInfoProfessionDialog : BaseDialog() {
    /**
     * True while the list shows top-level items. It turns false after the first tap and nothing
     * sets it back, so every later tap sets the second level.
     */
    private var mIsFirst = true
    /**
     * An empty id means that level is not chosen yet, and onSureClick checks for exactly that.
     */
    private var mFirstId = ""
    private var mSecondId = ""
    private var mFirstProfession = ""
    private var mSecondProfession = ""

    companion object {
        /**
         * The builder goes into the fragment arguments under "key_builder" instead of a field,
         * which is why Builder must be Serializable.
         */
        private fun newInstance(builder: Builder): PersonalInfoProfessionDialog {
            val dialog = PersonalInfoProfessionDialog()
            val bundle = Bundle()
            bundle.putSerializable("key_builder", builder)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Shows only the name, and is reused for both levels by swapping its data.
     */
    class ProfessionAdapter(list: List<Profession>) :
        BaseQuickAdapter<Profession, BaseViewHolder>(R.layout.item_dialog_personal_info_profession, list) {
        override fun convert(helper: BaseViewHolder, item: Profession) {
            helper.setText(R.id.tv, item.name)
        }
    }

    override fun convertView(view: View) {
        super.convertView(view)
        ButterKnife.bind(this, view)
        // This cast only holds when the dialog was made through this file's Builder.
        val builder = mBuilder as Builder
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = ProfessionAdapter(builder.list)
        mRecyclerView.adapter = adapter
        // Starting state: the first subtitle shows the prompt in the select colour with its
        // indicator. The second row keeps its layout state until a top-level tap.
        mTvSubtitle1.text = "请选择"
        mTvSubtitle1.setTextColor(Utils.getColor(R.color.dialog_personal_info_profession_select_text_color))
        mIndicator1.visibility = View.VISIBLE
        adapter.setOnItemClickListener { _, _, position ->
            val profession = adapter.getItem(position)!!
            if (mIsFirst) {
                mTvSubtitle1.text = profession.name
                mTvSubtitle1.setTextColor(Utils.getColor(R.color.dialog_personal_info_profession_item_text_color))
                mIndicator1.visibility = View.INVISIBLE
                mRlSubtitle2.visibility = View.VISIBLE
                mTvSubtitle2.text = "请选择"
                mTvSubtitle2.setTextColor(Utils.getColor(R.color.dialog_personal_info_profession_select_text_color))
                mIndicator2.visibility = View.VISIBLE
                mFirstId = profession.id
                mFirstProfession = profession.name
                mSecondProfession = ""
                // Replaces the rows with the tapped item's children. If that sub-list is empty, no
                // second id can be picked and confirm keeps showing the toast.
                adapter.setNewData(profession.list)
                mIsFirst = false
            } else {
                // Tapping again overwrites the earlier second-level choice, so the last tap wins.
                mTvSubtitle2.text = profession.name
                mTvSubtitle2.setTextColor(Utils.getColor(R.color.dialog_personal_info_profession_item_text_color))
                mIndicator2.visibility = View.INVISIBLE
                mSecondId = profession.id
                mSecondProfession = profession.name
            }
        }
    }

    @OnClick(R.id.mTvCancel)
    fun onCancelClick() {
        dismiss()
    }

    @OnClick(R.id.mTvSure)
    fun onSureClick() {
        // Both levels are required, so a first-level pick alone is rejected.
        if (mFirstId.isEmpty() || mSecondId.isEmpty()) {
            ToastUtils.showShortToast("请选择您的职业")
            return
        }
        HttpManager.builder()
            .loader(this)
            .url("/tx_user.api.php")
            .dataUserKeyParam("act", "save_job")
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataUserKeyParam("tag_id_first", mFirstId)
            .dataUserKeyParam("tag_id_second", mSecondId)
            .onSuccess {
                ToastUtils.showShortToast(it.getString("msg"))
                // With first "A" and second "B", this gives "A-B".
                val profession = "$mFirstProfession-$mSecondProfession"
                (activity as? OnProfessionSelectListener)?.onProfessionSelect(profession)
                dismiss()
            }
            .post()
    }

    interface OnProfessionSelectListener {
        fun onProfessionSelect(profession: String)
    }

    class Builder : BaseDialog.Builder<Builder>(), Serializable {
        var list: List<Profession> = emptyList()
        fun setData(list: List<Profession>): Builder {
            this.list = list
            return this
        }

        fun setOnProfessionSelectListener(listener: OnProfessionSelectListener): Builder {
            return this
        }

        /**
         * These defaults are applied when the builder is built, before any setter the caller
         * chains on.
         */
        init {
            setLayoutRes(R.layout.dialog_personal_info_profession)
                .setDimAmount(0.5f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.DialogBottomInOutAnim)
        }

        override fun build(): PersonalInfoProfessionDialog {
            return newInstance(this)
        }
    }

}
