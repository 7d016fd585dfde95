/*
 * Runs the first step of a shop application form. It fills the fields from an ApplyInfo passed in
 * its arguments, lets the user pick a shop type from a select dialog or a wheel picker, and shows
 * up to nine material photos in a three-column grid that ends with an empty placeholder cell.
 * Every text change or selection calls checkNext, which enables the next button only when name,
 * type id, contact, phone and intro are all filled. saveToInfo copies the text fields and photos
 * back into mInfo before the host activity gets it through getInfo or toStep2.
 */
package com.welberex.zhunong.ui.my.apply

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import butterknife.OnTextChanged
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.hms.framework.common.ContextCompat
import com.welberex.zhunong.R
import com.welberex.zhunong.adapter.my.apply.ApplyShopPhotoAdapter
import com.welberex.zhunong.bean.my.apply.ApplyInfo
import com.welberex.zhunong.bean.my.apply.ApplySelect
import com.welberex.zhunong.dialog.ApplyShopClassifySelectDialog
import com.welberex.zhunong.dialog.ApplyShopCommonSelectDialog
import com.welberex.zhunong.pickerview.builder.OptionsPickerBuilder
import com.welberex.zhunong.pickerview.view.OptionsPickerView
import com.welberex.zhunong.ui.discovery.DiscoveryImageDetailActivity
import com.welberex.zhunong.ui.web.NormalWebActivity
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.view.applyshop.ApplyShopHeaderView
import kotlinx.android.synthetic.main.fragment_apply_shop_steps1.*

class ApplyShopStep1Fragment : BaseApplyShopFragment(), ApplyShopCommonSelectDialog.OnSelectListener,
    ApplyShopClassifySelectDialog.OnClassifySelectClickListener{

    companion object{
        const val TAG = "ApplyShopStep1Fragment"

        /**
         * Bundle keys shared by newInstance and initData; both must use the same key for each
         * value.
         */
        private const val KEY_TYPE_LIST = "key_type_list"
        private const val KEY_CLASSIFY_LIST = "key_classify_list"
        private const val KEY_RULE = "key_rule"
        private const val KEY_INFO = "key_info"

        /**
         * Upper limit of photos in the grid; it also sizes the adapter and sets how many slots the
         * picker dialog may fill.
         */
        private const val MAX_IMAGE_COUNT = 9

        /**
         * Builds the fragment with all of its inputs in arguments, so initData can read them back
         * when the fragment is created or re-created.
         */
        fun newInstance(typeList: ArrayList<ApplySelect>, classifyList: ArrayList<ApplySelect>, rule:String, info: ApplyInfo?): ApplyShopStep1Fragment {
            val fragment = ApplyShopStep1Fragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_TYPE_LIST, typeList)
            bundle.putSerializable(KEY_CLASSIFY_LIST, classifyList)
            bundle.putString(KEY_RULE, rule)
            bundle.putSerializable(KEY_INFO, info)
            fragment.arguments = bundle
            return fragment
        }

    }

    // Created on first use with the photo limit, so the adapter can cap its own items.
    private val mAdapter: ApplyShopPhotoAdapter by lazy { ApplyShopPhotoAdapter(MAX_IMAGE_COUNT) }

    // Set only in initData, and only when arguments exist; reading any of these without arguments
    // throws UninitializedPropertyAccessException.
    private lateinit var mTypeList : ArrayList<ApplySelect>
    private lateinit var mClassifyList : ArrayList<ApplySelect>
    private lateinit var mInfo: ApplyInfo
    private lateinit var mRule: String

    // Each flag records whether its field has text. Only the text-change handlers update them, and
    // checkNext reads them.
    private var mNameNotEmpty = false
    private var mContactNotEmpty = false
    private var mPhoneNotEmpty = false
    private var mIntroNotEmpty = false

    override fun initData(arguments: Bundle?, savedInstanceState: Bundle?) {
        super.initData(arguments, savedInstanceState)
        if (arguments != null) {
            mTypeList = arguments.getSerializable(KEY_TYPE_LIST) as ArrayList<ApplySelect>
            mClassifyList = arguments.getSerializable(KEY_CLASSIFY_LIST) as ArrayList<ApplySelect>
            // A missing rule becomes an empty string, and a null info becomes a fresh ApplyInfo,
            // so later code never sees null here.
            mRule = arguments.getString(KEY_RULE) ?: ""
            mInfo = arguments.getSerializable(KEY_INFO) as ApplyInfo? ?: ApplyInfo()
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // Marks the first step as current in the shared step header.
        view.findViewById<ApplyShopHeaderView>(R.id.mHeaderView).setSelectPosition(0)
        // With the item animator removed, the placeholder moves and photo inserts in handlePhoto
        // show without animation.
        view.findViewById<RecyclerView>(R.id.mRv).itemAnimator = null
        view.findViewById<RecyclerView>(R.id.mRv).layoutManager = GridLayoutManager(mBaseActivity, 3)
        view.findViewById<RecyclerView>(R.id.mRv).adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position -> onPhotoItemClick(adapter, view, position)}
        // Deleting a photo re-runs the next-button check.
        mAdapter.setOnDeleteListener { checkNext() }

        // 介绍描述提示处理
        val text =
            view.findViewById<TextView>(R.id.mTvIntroNum).text
        // Makes the whole starting counter text bold. onIntroTextChange replaces this styling once
        // the intro text changes.
        val text1 = view.findViewById<TextView>(R.id.mTvIntroNum)
        val styledText = SpannableString(text)
        styledText.setSpan(
            StyleSpan(Typeface.BOLD),
            0, text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        text1.text = styledText

        mInfo.run {
            view.findViewById<EditText>(R.id.mEtName).setText(name)
            // Each setSelection call moves the cursor to the end of the text that was just set.
            view.findViewById<EditText>(R.id.mEtName).setSelection(view.findViewById<EditText>(R.id.mEtName).length())

            view.findViewById<EditText>(R.id.mEtType).setText(typeName)

            // The classify field also shows typeName. The wheel picker writes the chosen type into
            // this same field.
            view.findViewById<EditText>(R.id.mEtClassify).setText(typeName)

            view.findViewById<EditText>(R.id.mEtContact).setText(contact)
            view.findViewById<EditText>(R.id.mEtContact).setSelection(view.findViewById<EditText>(R.id.mEtContact).length())

            view.findViewById<EditText>(R.id.mEtPhone).setText(phone)
            view.findViewById<EditText>(R.id.mEtPhone).setSelection(view.findViewById<EditText>(R.id.mEtPhone).length())

            view.findViewById<EditText>(R.id.mEtIntro).setText(intro)
            view.findViewById<EditText>(R.id.mEtIntro).setSelection(view.findViewById<EditText>(R.id.mEtIntro).length())

            // Saved photos go through handlePhoto, so they are placed in front of the empty
            // placeholder.
            handlePhoto(getMaterialList())
        }
    }

    private fun onPhotoItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The placeholder is an empty string. Its position equals the number of photos, so with 3
        // photos, position 3 asks the host for 9 - 3 = 6 more.
        val item = mAdapter.getItem(position)
        if (item?.isEmpty() == true) {
            val host = mBaseActivity as? ApplyShopActivity2
            host?.showSelectDialog(MAX_IMAGE_COUNT - position)
        } else {
            // Tapping an actual photo opens the viewer on a copy of the photo list, at the tapped
            // position.
            DiscoveryImageDetailActivity.start(
                mBaseActivity,
                ArrayList(mAdapter.getRealData()),
                position
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_apply_shop_steps1

    @OnTextChanged(R.id.mEtName)
    fun onNameTextChange(name: CharSequence) {
        mNameNotEmpty = name.isNotEmpty()
        checkNext()
    }

    // The label and the field both open the same dialog, with the current typeId preselected.
    @OnClick(R.id.mTvType, R.id.mEtType)
    fun onTypeClick() {
        ApplyShopCommonSelectDialog.Builder()
            .setTitle(R.string.dialog_apply_shop_type_title)
            .setData(mTypeList)
            .setSelect(mInfo.typeId)
            .setOnTypeSelectClickListener(this)
            .build().showDialog(this)
    }

    // The dialog callback shows the chosen name, then stores the name and id that checkNext and
    // step 2 rely on.
    override fun onSelect(select: ApplySelect) {
        mEtType.setText(select.name)
        mInfo.typeName = select.name
        mInfo.typeId = select.id
        checkNext()
    }

    @OnClick(R.id.mEtClassify,R.id.mTvClassify)
    fun onClassifyClick(){
        // The keyboard is hidden through the decor view's token, and only while this fragment's
        // view is attached to a window, so it is closed before the picker appears.
        val view: View = mBaseActivity.window.peekDecorView()
        if (requireView().windowToken != null) {
            val imm = ContextCompat.getSystemService(mBaseActivity, Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        showPickerView()
    }

    // Stores the chosen classify name and id in mInfo and shows the name.
    override fun onSelectClassify(classify: ApplySelect) {
        mEtClassify.setText(classify.name)
        mInfo.classifyName = classify.name
        mInfo.classifyId = classify.id
        checkNext()
    }

    @OnTextChanged(R.id.mEtContact)
    fun onContactTextChange(contact: CharSequence) {
        mContactNotEmpty = contact.isNotEmpty()
        checkNext()
    }

    @OnTextChanged(R.id.mEtPhone)
    fun onPhoneTextChange(phone: CharSequence) {
        mPhoneNotEmpty = phone.isNotEmpty()
        checkNext()
    }

    @OnTextChanged(R.id.mEtIntro)
    fun onIntroTextChange(intro: CharSequence) {
        // Builds the counter from the current length. Styling starts two characters after the
        // first space; if there is no space, indexOf gives -1 and styling starts at index 1.
        val introTips = Utils.getString(R.string.apply_shop_intro_num, intro.length)
        val startIndex = introTips.indexOf(" ") + 2
        val endIndex = introTips.indexOf("/")
        val styledText = SpannableString(introTips)
        styledText.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex, introTips.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Empty intro: the whole counter uses the hint color. Otherwise only the part from
        // startIndex up to the slash is colored.
        if (intro.isEmpty()) {
            styledText.setSpan(
                ForegroundColorSpan(Utils.getColor(R.color.apply_anchor_input_hint_color)),
                0, introTips.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            styledText.setSpan(
                ForegroundColorSpan(Utils.getColor(R.color.my_badge_light_border_color)),
                startIndex, endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        mTvIntroNum.text = styledText

        mIntroNotEmpty = intro.isNotEmpty()
        checkNext()
    }


    // Opens the supplementary agreement page at the rule address taken from the arguments; it is
    // empty when none was supplied.
    @OnClick(R.id.mTvApplyRule)
    fun onRuleClick() {
        NormalWebActivity.start(mBaseActivity,"资质补充协议",mRule)
    }

    override fun handlePhoto(list: List<String>) {
        // 跳过最后一个空view
        val startIndex = mAdapter.itemCount - 1
        // Blank paths are dropped, so they never take a grid slot.
        val photos = list.filter { it.isNotBlank() }
        val endIndex = startIndex + photos.size
        // If the photos stay under the limit, the placeholder moves to endIndex and is refreshed.
        // Example: 6 photos plus the placeholder, with 2 added, gives startIndex 6 and endIndex 8,
        // so both go in. Adding 3 gives 9, so the placeholder is removed and the photos are
        // appended.
        if (endIndex < MAX_IMAGE_COUNT) {
            mAdapter.addData(startIndex, photos)
            mAdapter.notifyItemChanged(endIndex)
        } else {
            mAdapter.remove(startIndex)
            mAdapter.addData(photos)
        }
    }

    // Replaces mInfo only; the views are not refreshed from the new info.
    override fun setInfo(info: ApplyInfo) {
        mInfo = info
    }

    // Saves first, so the caller gets the current field values and photos.
    override fun getInfo(): ApplyInfo {
        saveToInfo()
        return mInfo
    }

    private fun checkNext() {
        // Photos and classify are not part of this check; only the four text flags and a non-empty
        // typeId are.
        val enable = mNameNotEmpty && mInfo.typeId.isNotEmpty()
                && mContactNotEmpty
                && mPhoneNotEmpty && mIntroNotEmpty
        mTvNext.isEnabled = enable
        mTvNext.setBgResource(if (enable) R.drawable.common_round_long_bg else R.drawable.apply_anchor_submit_disable_bg)
    }

    @OnClick(R.id.mTvNext)
    fun onNextClick() {
        saveToInfo()
        val host = mBaseActivity as? ApplyShopActivity2
        host?.toStep2(mInfo)
    }

    // Type and classify are written to mInfo when they are chosen, so only the text fields and
    // photos are copied here.
    private fun saveToInfo() {
        mInfo.run {
            name = mEtName.text.toString()
            contact = mEtContact.text.toString()
            phone = mEtPhone.text.toString()
            intro = mEtIntro.text.toString()
            materialImages = mAdapter.getImages()
        }
    }

    // Picker state. options1Items holds the type names shown, indexs holds the row to open at, and
    // first limits the initial lookup of the saved type to one time.
    lateinit var pvOptions: OptionsPickerView<Any>
    var indexs = 0
    val options1Items = ArrayList<String?>()
    var first = true

    private fun showPickerView() { // 弹出选择器
        options1Items.clear()
        var num = 0
        // num counts from 1, so num - 1 is the zero-based row of the saved typeId. On later calls
        // indexs keeps the last pick.
        for (select in mTypeList) {
            num++
            if(first && TextUtils.equals(select?.id, mInfo.typeId)){
                indexs = num - 1
            }
            options1Items.add(select?.name)
        }

        // first is cleared before the builder runs, so setSelectOptions uses indexs as it is.
        first = false
        val builder = OptionsPickerBuilder(mBaseActivity
        ) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
            onPickerOptionSelected(options1, option2, options3, v)
        }
        builder.setTitleText("店铺类型")
            .setTitleSize(16)
            .setTitleColor(-0xBFBFC0)
            .setTitleBgColor(-0x1)
            .setBgType(true)
            .setSubmitText("确定").setSubCalSize(14).setSubmitColor(-0xd7c4)
            .setCancelText("取消").setCancelColor(-0x666667)
            .setTextColorCenter(-0xBFBFC0)
            .setContentTextSize(19)
            .setItemVisibleCount(5)
            .setDecorView(plyShopSteps1Ll)
            .setLineSpacingMultiplier(2.0f)
            .isRestoreItem(true)
            .setSelectOptions(if (first) indexs-1 else indexs)
        pvOptions = builder.build()
        // Only one wheel level is given, so the picker reports just options1.
        pvOptions.setNPicker(options1Items, null, null)
        pvOptions.show()
    }

    // options1 indexes mTypeList in the order options1Items was filled. Saving it in indexs makes
    // the next opening start at this row.
    private fun onPickerOptionSelected(options1: Int, option2: Int, options3: Int, v: View?) {
        indexs = options1
        mEtClassify.setText(mTypeList[options1].name)
        mInfo.typeName = mTypeList.get(options1).name
        mInfo.typeId = mTypeList.get(options1).id
        checkNext()
    }
}
