/*
 * Runs the brand step of the shop application form: a list of brand entries where the user adds,
 * deletes, picks a certificate type and attaches photos, with submit enabled only while no entry
 * is empty. Certificate choices and the starting ApplyInfo arrive through the arguments Bundle,
 * which initData reads before initViews fills the list. mClickIndex remembers which row opened a
 * certificate dialog or photo request, so onSelect or handlePhoto can write the result into that
 * row and then reset it. Before submit or getInfo, saveToInfo writes the rows back into mInfo.
 */
package com.welberex.zhunong.ui.my.apply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import com.welberex.zhunong.adapter.my.apply.ApplyShopBrandAdapter
import com.welberex.zhunong.bean.my.apply.ApplyInfo
import com.welberex.zhunong.bean.my.apply.ApplySelect
import com.welberex.zhunong.bean.my.apply.ApplyShopBrand
import com.welberex.zhunong.dialog.ApplyShopCommonSelectDialog
import com.welberex.zhunong.dialog.BaseDialog
import com.welberex.zhunong.dialog.NormalSelectDialog
import com.welberex.zhunong.view.applyshop.ApplyShopHeaderView
import com.welberex.zhunong.R
import kotlinx.android.synthetic.main.fragment_apply_shop_step3.*

/**
 * 资料填写-品牌
 */
class ApplyShopStep3Fragment : BaseApplyShopFragment(),
    BaseDialog.OnDialogRightClickListener,
    ApplyShopCommonSelectDialog.OnSelectListener {

    companion object {
        const val TAG = "ApplyShopStep3Fragment"
        private const val KEY_CERTIFICATE_LIST = "key_certificate_list"
        private const val KEY_INFO = "key_info"

        /**
         * Means no row is waiting for a certificate choice or photo; onSelect and handlePhoto skip
         * writing while mClickIndex holds it.
         */
        const val INVALID_INDEX = -1

        /**
         * Id given to the delete confirmation so onDialogRightClick can recognise its callback.
         */
        const val ID_DELETE = 564

        fun newInstance(
            certificateList: ArrayList<ApplySelect>,
            info: ApplyInfo
        ) = ApplyShopStep3Fragment()
            .apply {
                // Both values are stored as Serializable extras; initData casts them back to the
                // same types.
                arguments = Bundle().apply {
                    putSerializable(KEY_CERTIFICATE_LIST, certificateList)
                    putSerializable(KEY_INFO, info)
                }
            }
    }

    private lateinit var mCertificateList: ArrayList<ApplySelect>

    private lateinit var mInfo: ApplyInfo

    private val mAdapter by lazy { ApplyShopBrandAdapter() }

    // Chooses which image field of the clicked row handlePhoto fills: true for markImage, false
    // for authorizedImage.
    private var mIsMark = false

    private var mClickIndex = INVALID_INDEX

    override fun getLayoutId(): Int {
        return R.layout.fragment_apply_shop_step3
    }

    override fun initData(data: Bundle?, savedInstanceState: Bundle?) {
        super.initData(data, savedInstanceState)

        // Without an arguments Bundle the lateinit fields stay unset, and initViews fails on its
        // first read of mInfo.
        data?.run {
            mCertificateList = getSerializable(KEY_CERTIFICATE_LIST) as ArrayList<ApplySelect>
            mInfo = getSerializable(KEY_INFO) as ApplyInfo
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // 初始化列表
        mRecyclerView.layoutManager = LinearLayoutManager(mBaseActivity)
        mRecyclerView.adapter = mAdapter
        val headerView = LayoutInflater.from(mBaseActivity)
            .inflate(
                R.layout.layout_apply_shop_step3_header,
                mRecyclerView, false
            )
        headerView.findViewById<ApplyShopHeaderView>(R.id.header)
            .setSelectPosition(2)
        mAdapter.setHeaderView(headerView)

        val footerView = LayoutInflater.from(mBaseActivity)
            .inflate(
                R.layout.layout_apply_shop_step3_footer,
                mRecyclerView, false
            )
        footerView.setOnClickListener {
            // A new blank entry counts as empty, so the checkSubmit call below disables submit
            // until it is filled in.
            mAdapter.addData(ApplyShopBrand())
            if (mAdapter.data.size == 2) {
                // 出现第二个item时刷新第一个item
                mAdapter.refreshItem(0, 0)
            }
            checkSubmit()
        }
        mAdapter.setFooterView(footerView)

        mAdapter.setDeleteListener { index ->
            // 显示删除二次确认弹窗
            showDeleteDialog(index)
        }
        mAdapter.setTextListener {
            // 检查文字输入是否合法
            checkSubmit()
        }
        mAdapter.setCertificateListener {
            // 显示证书类型选择
            showCertificateSelectDialog(it)
        }
        mAdapter.setPhotoListener { index, isMark ->
            // 显示照片操作
            mClickIndex = index
            mIsMark = isMark
            (mBaseActivity as? ApplyShopActivity2)?.showSelectDialog(1)
        }

        // 初始化数据
        mInfo.brand.run {
            // With no saved brands the list starts with one blank entry rather than none.
            if (isNotEmpty()) {
                mAdapter.replaceData(this)
            } else {
                mAdapter.addData(ApplyShopBrand())
            }
        }

        checkSubmit()
    }

    /**
     * 显示证书类型选择
     */
    private fun showCertificateSelectDialog(index: Int) {
        mClickIndex = index
        ApplyShopCommonSelectDialog.Builder()
            .setTitle(R.string.dialog_apply_shop_brand_title)
            .setData(mCertificateList)
            .setSelect(mAdapter.data[index].certificateId)
            .setOnTypeSelectClickListener(this)
            .build()
            .showDialog(this)
    }

    override fun onSelect(select: ApplySelect) {
        // A choice reported while no row is pending changes no data; only the submit state is
        // rechecked.
        if (mClickIndex != INVALID_INDEX) {
            mAdapter.data[mClickIndex]
                .apply {
                    certificateId = select.id
                    certificateName = select.name
                }
            mAdapter.refreshItem(mClickIndex, 2)
            mClickIndex = INVALID_INDEX
        }
        // 检查文字输入是否合法
        checkSubmit()
    }

    /**
     * 展示删除弹窗
     */
    private fun showDeleteDialog(index: Int) {
        NormalSelectDialog.Builder()
            .setId(ID_DELETE)
            .setCustomData(index.toString())
            .setSingle("是否删除当前品牌资料信息")
            .setOnLeftClickListener("取消", null)
            .setOnRightClickListener("删除", this)
            .build()
            .showDialog(this)
    }

    override fun onDialogRightClick(id: Int, custom: Array<out String>?) {
        when (id) {
            ID_DELETE -> {
                // The row index travelled through the dialog as its custom string data and is
                // parsed back here; refreshAfter then redraws rows from that position on.
                val index = Integer.parseInt(custom!![0])
                mAdapter.remove(index)
                mAdapter.refreshAfter(index)
                // 检查文字输入是否合法
                checkSubmit()
            }
        }
    }

    override fun handlePhoto(list: List<String>) {
        // An empty result leaves the row untouched; only the first path is used, e.g. for paths
        // [a, b] with mIsMark true, markImage becomes a.
        if (mClickIndex != INVALID_INDEX && list.isNotEmpty()) {
            with(mAdapter.data[mClickIndex]) {
                if (mIsMark) {
                    markImage = list[0]
                } else {
                    authorizedImage = list[0]
                }
            }
            mAdapter.refreshItem(mClickIndex, 1)
            mClickIndex = INVALID_INDEX
        }
        // 检查文字输入是否合法
        checkSubmit()
    }

    private fun checkNotEmpty(): Boolean {
        // True when no entry reports isEmpty(); an empty adapter list also yields true.
        return mAdapter.data.find { it.isEmpty() } == null
    }

    private fun checkSubmit() {
        val notEmpty = checkNotEmpty()
        mTvSubmit.isEnabled = notEmpty
        mTvSubmit.setBgResource(
            if (notEmpty) {
                R.drawable.common_round_middle_bg
            } else {
                R.drawable.apply_anchor_submit_disable_bg
            }
        )
    }

    @OnClick(R.id.mTvPrevious)
    fun onPreviousClick() {
        (mBaseActivity as? ApplyShopActivity2)?.toStep2(mInfo)
    }

    @OnClick(R.id.mTvSubmit)
    fun onSubmitClick() {
        saveToInfo()
        (mBaseActivity as? ApplyShopActivity2)?.submit(mInfo)
    }

    private fun saveToInfo() {
        // ArrayList copies only the list, so clearing authorizedImage below also changes the row
        // objects the adapter holds.
        val copyList = ArrayList(mAdapter.data)
        copyList.forEach {
            // Every entry whose certificateId is not "2" loses its authorizedImage, so only
            // entries with that id keep one.
            if (it.certificateId != "2") {
                it.authorizedImage = ""
            }
        }
        mInfo.brand = copyList
    }

    override fun getInfo(): ApplyInfo {
        // Writes the current rows into mInfo first, so the caller receives the edited list.
        saveToInfo()
        return mInfo
    }

    // Only replaces the held object; rows already shown are not reloaded, and the next saveToInfo
    // writes them into this info.
    override fun setInfo(info: ApplyInfo) {
        mInfo = info
    }
}
