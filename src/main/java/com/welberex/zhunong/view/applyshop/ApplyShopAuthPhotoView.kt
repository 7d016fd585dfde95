/*
 * Shows one block of a shop application form in which the user supplies up to three authorization
 * photos. The mode comes from the authPhotoType XML attribute and is applied in init, or it is set
 * later through setType. The mode picks the title, the rule text, which of three
 * ApplyShopPhotoItemView slots are visible and the type passed to each slot. Tapping a slot
 * records its index and calls the external listener. The caller then supplies an image through
 * setImage, which writes it into the recorded slot. getImages and isNotEmpty look only at the
 * slots that the current mode uses.
 */
package com.welberex.zhunong.view.applyshop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.welberex.zhunong.R
import com.welberex.zhunong.ui.web.NormalWebActivity
import com.welberex.zhunong.view.ETextView

class ApplyShopAuthPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Modes 1 and 2 share the same title and rule text and differ only in slot count, which is
         * three for mode 1 and two for mode 2.
         */
        const val TYPE_REPRESENT_NORMAL = 1
        const val TYPE_REPRESENT_AUTHORIZED = 2
        // 代理人认证
        const val TYPE_PROXY = 3
        // 被授权人认证
        const val TYPE_AUTHORIZED = 4
        // 营业执照
        const val TYPE_LICENSE = 5
        // 商标
        const val TYPE_MARK = 6
    }

    private val mViewLine: View
    private val mTv: TextView
    private val mTvRule: ETextView
    private val lookTv: TextView
    private val mPhotos: Array<ApplyShopPhotoItemView>

    /**
     * If setType receives a value outside 1–6, the view is left as it was, while getImages returns
     * "" and isNotEmpty returns false.
     */
    private var mType = -1

    /**
     * The value stays -1 until a slot is tapped. After that it keeps pointing at the last tapped
     * slot, so later setImage calls keep writing there.
     */
    private var mClickIndex = -1

    init {
        setBackgroundResource(R.color.apply_shop_item_bg_color)
        LayoutInflater.from(context).inflate(R.layout.layout_apply_shop_auth_photo, this)
        mViewLine = findViewById(R.id.view_line)
        mTv = findViewById(R.id.tv)
        mTvRule = findViewById(R.id.tv_rule)
        lookTv = findViewById(R.id.look_tv)
        mPhotos = arrayOf(findViewById(R.id.photo1), findViewById(R.id.photo2), findViewById(R.id.photo3))
        // When the attribute is absent, the mode is TYPE_REPRESENT_NORMAL.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ApplyShopAuthPhotoView)
        val type = array.getInt(R.styleable.ApplyShopAuthPhotoView_authPhotoType, TYPE_REPRESENT_NORMAL)
        array.recycle()
        // setType must run after mPhotos and the text views are assigned, because every branch
        // writes to them.
        setType(type)
        for(i in mPhotos.indices) {
            // The index is stored before the listener runs, so the callback, which takes no
            // arguments, can rely on mClickIndex already pointing at the tapped slot.
            mPhotos[i].setOnClickListener {
                mClickIndex = i
                mClickListener?.invoke()
            }
        }
        // The click handler is attached for every mode, but setType makes lookTv visible only in
        // TYPE_AUTHORIZED.
        lookTv.setOnClickListener {
            NormalWebActivity.start(context, "代理人授权书", "https://api.shop.example/webView.api.php?act=v2_novice_guide&id=20")
        }
    }

    private var fragments: Fragment? = null
    fun setDialogFragment(fragment: Fragment?){
        this.fragments = fragment
    }
    /**
     * Every branch sets the divider, lookTv and all three slots explicitly, so switching modes
     * leaves nothing visible from an earlier mode. Images already in slots are not cleared.
     */
    fun setType(type: Int) {
        mType = type
        when(type) {
            TYPE_REPRESENT_NORMAL -> {
                mViewLine.visibility = View.VISIBLE
                mTv.setText(R.string.apply_shop_represent_title)
                mTvRule.setCustomText(R.string.apply_shop_represent_rule)
                mPhotos[0].visibility = View.VISIBLE
                mPhotos[0].setType(1)
                mPhotos[1].visibility = View.VISIBLE
                mPhotos[1].setType(2)
                mPhotos[2].visibility = View.VISIBLE
                mPhotos[2].setType(3)
                lookTv.visibility = View.GONE
            }
            TYPE_REPRESENT_AUTHORIZED -> {
                mViewLine.visibility = View.VISIBLE
                mTv.setText(R.string.apply_shop_represent_title)
                mTvRule.setCustomText(R.string.apply_shop_represent_rule)
                mPhotos[0].visibility = View.VISIBLE
                mPhotos[0].setType(1)
                mPhotos[1].visibility = View.VISIBLE
                mPhotos[1].setType(2)
                // INVISIBLE keeps the slot's space, so the visible slots stay where they are in
                // the layout.
                mPhotos[2].visibility = View.INVISIBLE
                lookTv.visibility = View.GONE
            }
            TYPE_PROXY -> {
                mViewLine.visibility = View.VISIBLE
                mTv.setText(R.string.apply_shop_proxy_title)
                mTvRule.setCustomText(R.string.apply_shop_proxy_rule)
                mPhotos[0].visibility = View.VISIBLE
                mPhotos[0].setType(1)
                mPhotos[1].visibility = View.VISIBLE
                mPhotos[1].setType(2)
                mPhotos[2].visibility = View.VISIBLE
                mPhotos[2].setType(3)
                lookTv.visibility = View.GONE
            }
            TYPE_AUTHORIZED -> {
                mViewLine.visibility = View.VISIBLE
                mTv.setText(R.string.apply_shop_authorized_title)
                mTvRule.setCustomText(R.string.apply_shop_authorized_rule)
                mPhotos[0].visibility = View.VISIBLE
                mPhotos[0].setType(4)
                mPhotos[1].visibility = View.INVISIBLE
                mPhotos[2].visibility = View.INVISIBLE
                lookTv.visibility = View.VISIBLE
            }
            TYPE_LICENSE -> {
                mViewLine.visibility = View.GONE
                mTv.setText(R.string.apply_shop_license_title)
                mTvRule.setCustomText(R.string.apply_shop_license_rule)
                mPhotos[0].visibility = View.VISIBLE
                mPhotos[0].setType(5)
                mPhotos[1].visibility = View.INVISIBLE
                mPhotos[2].visibility = View.INVISIBLE
                lookTv.visibility = View.GONE
            }
            TYPE_MARK -> {
                mViewLine.visibility = View.VISIBLE
                mTv.setText(R.string.apply_shop_mark_title)
                mTvRule.setCustomText(R.string.apply_shop_mark_rule)
                mPhotos[0].visibility = View.VISIBLE
                mPhotos[0].setType(6)
                mPhotos[1].visibility = View.INVISIBLE
                mPhotos[2].visibility = View.INVISIBLE
                lookTv.visibility = View.GONE
            }
        }
    }

    private var mClickListener: (() -> Unit)? = null
    fun setListener(block: () -> Unit) {
        mClickListener = block
    }

    /**
     * Before any slot has been tapped this call does nothing.
     */
    fun setImage(image: String) {
        if(mClickIndex != -1) {
            mPhotos[mClickIndex].setImage(image)
        }
    }

    /**
     * This writes slot 0 whether or not a slot was tapped, which suits the single-slot modes.
     */
    fun setImageNoCheck(image: String) {
        mPhotos[0].setImage(image)
    }

    /**
     * For example, ["a","b"] fills slots 0 and 1 and sets slot 2 to "". Entries beyond the third
     * are ignored.
     */
    fun setImages(images: List<String>) {
        for (i in 0 until minOf(mPhotos.size, images.size)) {
            mPhotos[i].setImage(images[i])
        }
        if(images.size < mPhotos.size) {
            for(i in images.size until mPhotos.size) {
                mPhotos[i].setImage("")
            }
        }
    }

    /**
     * URLs are read only from the slots that the mode uses. For example, TYPE_REPRESENT_AUTHORIZED
     * with slots holding u1 and u2 gives "u1,u2", and slot 2 is excluded even if it holds an
     * image.
     */
    fun getImages(): String {
        return when (mType) {
            TYPE_REPRESENT_NORMAL -> getImages(0, 1, 2)
            TYPE_REPRESENT_AUTHORIZED -> getImages(0, 1)
            TYPE_PROXY -> getImages(0, 1, 2)
            TYPE_AUTHORIZED -> getImages(0)
            TYPE_LICENSE -> getImages(0)
            TYPE_MARK -> getImages(0)
            else -> ""
        }
    }

    /**
     * The result is true only when every slot the mode uses is non-empty, as judged by each slot's
     * isEmpty.
     */
    fun isNotEmpty(): Boolean {
        return when (mType) {
            TYPE_REPRESENT_NORMAL -> photosNotEmpty(0, 1, 2)
            TYPE_REPRESENT_AUTHORIZED -> photosNotEmpty(0, 1)
            TYPE_PROXY -> photosNotEmpty(0, 1, 2)
            TYPE_AUTHORIZED -> photosNotEmpty(0)
            TYPE_LICENSE -> photosNotEmpty(0)
            TYPE_MARK -> photosNotEmpty(0)
            else -> false
        }
    }

    /**
     * The loop stops at the first empty slot and returns false.
     */
    private fun photosNotEmpty(vararg index: Int): Boolean {
        index.forEach {
            if(mPhotos[it].isEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * A single index returns that slot's URL unchanged. Several indexes are joined in the order
     * given, with commas and no trailing separator.
     */
    private fun getImages(vararg index: Int): String {
        if(index.size == 1) {
            return mPhotos[index[0]].getImageUrl()
        }
        return index.joinToString(",") { mPhotos[it].getImageUrl() }
    }

}
