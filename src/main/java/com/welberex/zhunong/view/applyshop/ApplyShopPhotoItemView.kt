/*
 * Shows one photo slot in a shop application form: an image area plus a hint icon and hint text
 * chosen by type. In init the type comes from the photoItemType XML attribute, with the front-side
 * type as the default, and setType can change it later. setImage switches between two states. With
 * a non-empty url it shows the loaded image and hides the hints; otherwise it shows an empty
 * background with the hints. It also records the URL, so getImageUrl and isEmpty reflect the
 * latest call.
 */
package com.welberex.zhunong.view.applyshop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.welberex.zhunong.R
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.utils.load

class ApplyShopPhotoItemView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttrs: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttrs) {


    private val mIv: ImageView
    private val mIvTip: ImageView
    private val mTvTip: TextView

    /**
     * Holds the URL from the last setImage call, or empty when none is set. isEmpty and
     * getImageUrl read only this field, never the image view.
     */
    private var mImageUrl = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_apply_shop_auth_photo_item, this)

        mIv = findViewById(R.id.iv)
        mIvTip = findViewById(R.id.iv_tip)
        mTvTip = findViewById(R.id.tv_tip)

        // The typed array is recycled right after its single attribute is read, before setType
        // runs.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ApplyShopPhotoItemView)
        val type = array.getInt(R.styleable.ApplyShopPhotoItemView_photoItemType, TYPE_IDENTIFY_FRONT)
        array.recycle()

        setType(type)
    }

    /**
     * Each type sets the hint icon's width, height and bottom margin from the shared companion
     * sizes, plus its own image and text. Types 1 and 2 use a size1 by size2 box (dp_48 by dp_31)
     * with margin1. Types 3 to 6 use a square size3 box, and only type 5 uses margin3. An unknown
     * type matches no branch, so the old icon, text and sizes stay and the params are just
     * reassigned.
     */
    fun setType(type: Int) {
        val params = mIvTip.layoutParams as RelativeLayout.LayoutParams
        when (type) {
            TYPE_IDENTIFY_FRONT -> {
                params.width = size1
                params.height = size2
                params.bottomMargin = margin1
                mIvTip.setImageResource(R.drawable.apply_shop_identify_front_img)
                mTvTip.setText(R.string.apply_shop_identify_front_tip)
            }
            TYPE_IDENTIFY_BACK -> {
                params.width = size1
                params.height = size2
                params.bottomMargin = margin1
                mIvTip.setImageResource(R.drawable.apply_shop_identify_back_img)
                mTvTip.setText(R.string.apply_shop_identify_back_tip)
            }
            TYPE_IDENTIFY_PEOPLE -> {
                params.width = size3
                params.height = size3
                params.bottomMargin = margin2
                mIvTip.setImageResource(R.drawable.apply_shop_identify_people_img)
                mTvTip.setText(R.string.apply_shop_identify_people_tip)
            }
            TYPE_AUTHORIZED -> {
                params.width = size3
                params.height = size3
                params.bottomMargin = margin2
                mIvTip.setImageResource(R.drawable.apply_shop_authorized_img)
                mTvTip.setText(R.string.apply_shop_authorized_tip)
            }
            TYPE_LICENSE -> {
                params.width = size3
                params.height = size3
                params.bottomMargin = margin3
                mIvTip.setImageResource(R.drawable.apply_shop_license_img)
                mTvTip.setText(R.string.apply_shop_license_tip)
            }
            TYPE_MARK -> {
                params.width = size3
                params.height = size3
                params.bottomMargin = margin2
                mIvTip.setImageResource(R.drawable.apply_shop_brand_img)
                mTvTip.setText(R.string.apply_shop_brand_tip)
            }
        }

        mIvTip.layoutParams = params
    }

    fun setImage(url: String?) {
        // A null or empty url counts as no image: the stored URL is cleared, the placeholder
        // colour returns and both hints become visible again.
        if (url != null && url.isNotEmpty()) {
            mImageUrl = url
            mIv.load(url, R.drawable.default_img80)
            mIvTip.visibility = View.GONE
            mTvTip.visibility = View.GONE
        } else {
            mImageUrl = ""
            mIv.setImageResource(R.color.apply_shop_photo_item_bg)
            mIvTip.visibility = View.VISIBLE
            mTvTip.visibility = View.VISIBLE
        }
    }

    fun getImageUrl(): String {
        return mImageUrl
    }

    fun isEmpty(): Boolean {
        return mImageUrl.isEmpty()
    }


    /**
     * These sizes are resolved once through Utils when the class is first loaded and are shared by
     * every instance.
     */
    companion object {
        val size1 = Utils.getDimensionPixelSize(R.dimen.dp_48)
        val size2 = Utils.getDimensionPixelSize(R.dimen.dp_31)
        val size3 = Utils.getDimensionPixelSize(R.dimen.dp_40)
        val margin1 = Utils.getDimensionPixelSize(R.dimen.dp_12)
        val margin2 = Utils.getDimensionPixelSize(R.dimen.dp_7)
        val margin3 = Utils.getDimensionPixelSize(R.dimen.dp_9)


        /**
         * Type values are the integers read from photoItemType; 1 is also used when that attribute
         * is absent.
         */
        const val TYPE_IDENTIFY_FRONT = 1

        const val TYPE_IDENTIFY_BACK = 2

        const val TYPE_IDENTIFY_PEOPLE = 3

        const val TYPE_AUTHORIZED = 4

        const val TYPE_LICENSE = 5

        const val TYPE_MARK = 6
    }
}
