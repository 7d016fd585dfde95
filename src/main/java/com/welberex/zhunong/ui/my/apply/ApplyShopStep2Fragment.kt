/*
 * Runs the second step of a shop application form: it collects an authorization type, photo groups
 * and bank details into an ApplyInfo. initData reads the authorization options and the info from
 * the fragment arguments, and initViews fills the views from that info. Text edits, dialog choices
 * and photo results each end in checkNext, which enables or disables the next button. Photo
 * picking goes through the host activity: a tapped photo view stores its index in mClickIndex, and
 * handlePhoto later puts the result into that view. saveToInfo copies the view state back into
 * mInfo before the step is left or the info is returned.
 */
package com.welberex.zhunong.ui.my.apply

import android.os.Bundle
import android.view.View

import butterknife.OnClick
import butterknife.OnTextChanged

import com.welberex.zhunong.R
import com.welberex.zhunong.bean.my.apply.ApplyInfo
import com.welberex.zhunong.bean.my.apply.ApplySelect
import com.welberex.zhunong.dialog.ApplyShopCommonSelectDialog
import com.welberex.zhunong.dialog.ApplyShopCommonSelectDialog.OnSelectListener
import com.welberex.zhunong.utils.ButtonUtils
import com.welberex.zhunong.view.applyshop.ApplyShopAuthPhotoView
import com.welberex.zhunong.view.applyshop.ApplyShopHeaderView
import kotlinx.android.synthetic.main.fragment_apply_shop_step2.*

class ApplyShopStep2Fragment : BaseApplyShopFragment(), OnSelectListener {
    // Built lazily so the synthetic view lookups run only once the layout exists. The array order
    // defines the index kept in mClickIndex.
    private val mPhotos by lazy { arrayOf<ApplyShopAuthPhotoView>(mPhotoRepresent, mPhotoProxy, mPhotoAuthorized, mPhotoLicense) }
    private lateinit var mAuthList: ArrayList<ApplySelect>
    private lateinit var mInfo: ApplyInfo
    // A value of -1 means no photo view has been tapped yet, so handlePhoto ignores any photo
    // result while it holds -1.
    private var mClickIndex = -1
    private var mBankNameNotEmpty = false
    private var mBankOpenNotEmpty = false
    private var mBankCodeNotEmpty = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_apply_shop_step2
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        if (bundle != null) {
            // Both keys are supplied by newInstance. Without arguments, mInfo stays uninitialized
            // until setInfo assigns it.
            mAuthList = bundle.getSerializable(KEY_AUTH_LIST) as ArrayList<ApplySelect>
            mInfo = bundle.getSerializable(KEY_INFO) as ApplyInfo
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // The header is looked up by id on the inflated view, and index 1 is marked as selected.
        val mHeaderView = requireView().findViewById<ApplyShopHeaderView>(R.id.mHeaderView)
        mHeaderView.setSelectPosition(1)
        mPhotos.forEachIndexed { index, applyShopAuthPhotoView ->
            applyShopAuthPhotoView.setListener {
                clearFocus()
                // Stores which view was tapped before the dialog opens, because the photo result
                // arrives later through handlePhoto.
                mClickIndex = index
                if (mBaseActivity is ApplyShopActivity2) {
                    (mBaseActivity as ApplyShopActivity2).showSelectDialog(1)
                }
            }
        }
        mEtAuth.setText(mInfo.authName)
        checkAuthType()
        mPhotoRepresent.setImages(mInfo.getRepresentList())
        mPhotoProxy.setImages(mInfo.getProxyList())
        mPhotoAuthorized.setImages(mInfo.getAuthorizedList())
        mPhotoLicense.setImages(mInfo.getLicenseList())
        mEtBankName.setText(mInfo.bankName)
        // Each setSelection call puts the cursor after the restored text.
        mEtBankName.setSelection(mEtBankName.length())
        mEtBankOpen.setText(mInfo.bankOpen)
        mEtBankOpen.setSelection(mEtBankOpen.length())
        mEtBankCode.setText(mInfo.bankCode)
        mEtBankCode.setSelection(mEtBankCode.length())
        mPhotoAuthorized.setDialogFragment(this)
    }

    private fun clearFocus() {
        if (mEtBankName.hasFocus()) {
            mEtBankName.clearFocus()
        }
        if (mEtBankOpen.hasFocus()) {
            mEtBankOpen.clearFocus()
        }
        if (mEtBankCode.hasFocus()) {
            mEtBankCode.clearFocus()
        }
    }

    //授权类型选择
    @OnClick(R.id.mLlType, R.id.mEtAuth)
    fun onAuthClick() {
        // Repeat taps that ButtonUtils reports as a fast double click within 1000 are dropped.
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
            return
        }
        clearFocus()
        ApplyShopCommonSelectDialog
                .Builder()
                .setTitle(R.string.dialog_apply_shop_auth_title)
                .setData(mAuthList)
                .setSelect(mInfo.authId)
                .setOnTypeSelectClickListener(this)
                .build()
                .showDialog(this)
    }

    override fun onSelect(select: ApplySelect) {
        // Updates the field and mInfo together, then reapplies the layout and button state for the
        // new type.
        mEtAuth.setText(select.name)
        mInfo.authName = select.name
        mInfo.authId = select.id
        checkAuthType()
    }

    //根据选择的授权类型，改变页面
    private fun checkAuthType() {
        // Only authId "2" shows the proxy and authorized photo views and puts the representative
        // view in type 2. Any other id, including empty, hides them and uses type 1.
        if ("2" == mInfo.authId) {
            mPhotoRepresent.setType(2)
            mPhotoProxy.visibility = View.VISIBLE
            mPhotoAuthorized.visibility = View.VISIBLE
        } else {
            mPhotoRepresent.setType(1)
            mPhotoProxy.visibility = View.GONE
            mPhotoAuthorized.visibility = View.GONE
        }
        checkNext()
    }

    @OnTextChanged(R.id.mEtBankName)
    fun onBankNameTextChange(bankName: CharSequence) {
        mBankNameNotEmpty = bankName.isNotEmpty()
        checkNext()
    }

    @OnTextChanged(R.id.mEtBankOpen)
    fun onOpenBankTextChange(bankOpen: CharSequence) {
        mBankOpenNotEmpty = bankOpen.isNotEmpty()
        checkNext()
    }

    @OnTextChanged(R.id.mEtBankCode)
    fun onCodeTextChange(bankCode: CharSequence) {
        mBankCodeNotEmpty = bankCode.isNotEmpty()
        checkNext()
    }

    //照片选择回调
    override fun handlePhoto(list: List<String>) {
        if (mClickIndex != -1) {
            if (!list.isEmpty()) {
                // Only the first returned path is used, and it is placed in the view at the stored
                // index.
                mPhotos[mClickIndex].setImage(list[0])
            }
        }
        // Runs even when nothing was placed, so the button state always reflects the views.
        checkNext()
    }

    //检查是否可以点击下一步
    private fun checkNext() {
        var enable = false
        // With authId "2", the representative, proxy and authorized photos are all needed.
        // Otherwise only the representative photo is needed. In both cases a non-empty authId and
        // a license photo are also needed. Example: authId "1" with representative and license
        // photos enables the button. Bank fields play no part.
        val imageEnable = if (mInfo.authId == "2") {
            (mPhotoRepresent.isNotEmpty() && mPhotoProxy.isNotEmpty() && mPhotoAuthorized.isNotEmpty())
        } else {
            (mPhotoRepresent.isNotEmpty())
        }
        if (imageEnable) {
            enable = (mInfo.authId.length > 0 && mPhotoLicense.isNotEmpty())
        }
        mTvNext.isEnabled = enable
        mTvNext.setBgResource(if (enable) R.drawable.common_round_middle_bg else R.drawable.apply_anchor_submit_disable_bg)
    }

    //点击上一步
    @OnClick(R.id.mTvPrevious)
    fun onPreviousClick() {
        saveToInfo()
        val activity = mBaseActivity as? ApplyShopActivity2
        activity?.toStep1(mInfo)
    }

    //点击下一步
    @OnClick(R.id.mTvNext)
    fun onNextClick() {
        saveToInfo()
        val activity = mBaseActivity as? ApplyShopActivity2
        activity?.submit(mInfo)
    }

    private fun saveToInfo() {
        mInfo.representImage = mPhotoRepresent.getImages()
        // Hidden groups are saved as "", so photos left in those views are not carried into mInfo.
        if ("2" == mInfo.authId) {
            mInfo.proxyImage = mPhotoProxy.getImages()
            mInfo.authorizedImage = mPhotoAuthorized.getImages()
        } else {
            mInfo.proxyImage = ""
            mInfo.authorizedImage = ""
        }
        mInfo.licenseImage = mPhotoLicense.getImages()
        mInfo.bankName = mEtBankName.text.toString()
        mInfo.bankOpen = mEtBankOpen.text.toString()
        mInfo.bankCode = mEtBankCode.text.toString()
    }

    override fun setInfo(info: ApplyInfo) {
        mInfo = info
    }

    override fun getInfo(): ApplyInfo {
        // Saves first, so the caller gets the current edits and not the values from the last
        // navigation.
        saveToInfo()
        return mInfo
    }

    companion object {
        const val TAG = "ApplyShopStep2Fragment"

        private const val KEY_AUTH_LIST = "key_auth_list"
        private const val KEY_INFO = "key_info"

        /**
         * Puts both values into the arguments bundle that initData reads back.
         */
        fun newInstance(authList: ArrayList<ApplySelect>, info: ApplyInfo): ApplyShopStep2Fragment {
            val fragment = ApplyShopStep2Fragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_AUTH_LIST, authList)
            bundle.putSerializable(KEY_INFO, info)
            fragment.arguments = bundle
            return fragment
        }
    }
}
