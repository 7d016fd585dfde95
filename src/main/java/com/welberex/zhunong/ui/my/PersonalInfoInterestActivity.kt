/*
 * A screen where the user picks interest tags from a three-column grid and saves them. On creation
 * it wires the adapter's selection listener to a highlighted tip line and loads the tag list,
 * which arrives with minimum and maximum selection counts. The response fills the adapter and the
 * description text. The finish button saves the selection only if the adapter's minimum check
 * passes, then returns RESULT_OK to the caller.
 */
package com.welberex.zhunong.ui.my

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.welberex.zhunong.R
import com.welberex.zhunong.adapter.my.PersonalInfoInterestAdapter
import com.welberex.zhunong.bean.my.personalinfo.InterestTotal
import com.welberex.zhunong.network.HttpManager
import com.welberex.zhunong.network.callback.SuccessBeanCallback
import com.welberex.zhunong.ui.base.BaseActivity
import com.welberex.zhunong.utils.SharedPreferencesUtils
import com.welberex.zhunong.utils.ToastUtils
import com.welberex.zhunong.utils.Utils

class PersonalInfoInterestActivity : BaseActivity() {

    private val mAdapter by lazy { PersonalInfoInterestAdapter() }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        setStatusBarDarkFont()
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        // The tip is rebuilt on every selection change from the current selected count and the
        // maximum.
        mAdapter.setSelectChangeListener { select, max ->
            val desc = Utils.getString(R.string.personal_info_interest_tip, select, max)
            val spannableString = SpannableString(desc)
            // Emphasize the text between "择" and "个"
            val start = desc.indexOf("择")
            val end = desc.indexOf("个")
            // The styled range starts just after "择" and stops before "个". For example, with "择"
            // at index 2 and "个" at index 6, indices 3 to 5 are bold and coloured, which is where
            // the formatted counts sit.
            spannableString.setSpan(StyleSpan(Typeface.BOLD), start + 1, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Utils.getColor(R.color.personal_info_interest_tip_color)), start + 1, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            findViewById<TextView>(R.id.mTvTip).text = spannableString
        }
        // The request is sent once per creation, so the grid stays empty until the response
        // arrives.
        interestRequest()
    }

    private fun interestRequest() {
        HttpManager.builder()
            .loader(this)
            .url("/tx_user.api.php")
            .dataUserKeyParam("act", "hobby_tag_list")
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .onSuccess(object :SuccessBeanCallback<InterestTotal>(){
                override fun onSuccess(bean: InterestTotal, message: String) {
                    // The adapter gets the bounds along with the list so that it can enforce them;
                    // checkMin relies on the min passed here.
                    mAdapter.changeData(bean.list, bean.min, bean.max)
                    // The description only shows the minimum; the maximum reaches the user through
                    // the selection tip.
                    setDesc(bean.min)
                }
            })
            .post()
    }


    private fun setDesc(min: Int) {
        findViewById<TextView>(R.id.mTvDesc).text = Utils.getString(R.string.personal_info_interest_desc, min)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_info_interest
    }

    @OnClick(R.id.iv_back)
    fun onCloseClick() {
        finish()
    }

    @OnClick(R.id.tv_finish)
    fun onFinishClick() {
        // When checkMin fails, this method sends no request and gives no feedback itself.
        if (mAdapter.checkMin()) {
            HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "save_hobby_tag")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("tag_ids", mAdapter.getSelect())
                .onSuccess {
                    ToastUtils.showShortToast(it.getString("msg"))
                    // The result code tells the caller, which started this screen through start
                    // with a request code, that the tags were saved.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                .post()
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: BaseActivity, requestCode: Int) {
            // The screen is started for a result so that the RESULT_OK set in onFinishClick
            // reaches the caller.
            activity.startActivityForResult(Intent(activity, PersonalInfoInterestActivity::class.java), requestCode)
        }
    }
}
