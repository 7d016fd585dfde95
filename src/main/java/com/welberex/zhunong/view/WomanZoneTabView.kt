/*
 * Builds a horizontal bar of three tabs from a layout, each tab being a clickable container with
 * an icon and a label. A click on any container goes through setCurrentIndex, which stores the new
 * index, repaints every tab from the select and normal arrays, and then notifies the single
 * registered listener. No tab is highlighted until the first selection, because the stored index
 * starts at -1. A listener set after a selection does not hear about that earlier selection.
 */
package com.welberex.zhunong.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.welberex.zhunong.R
import com.welberex.zhunong.utils.Utils

class WomanZoneTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Both drawable arrays are indexed by tab position, so their order and length must match
         * the three containers found in init.
         */
        val SELECT_IMAGES = arrayOf(
            R.drawable.woman_zone_tab_woman_select_img,
            R.drawable.woman_zone_tab_rights_select_img,
            R.drawable.woman_zone_tab_public_select_img
        )

        val NORMAL_IMAGES = arrayOf(
            R.drawable.woman_zone_tab_woman_normal_img,
            R.drawable.woman_zone_tab_rights_normal_img,
            R.drawable.woman_zone_tab_public_normal_img)
    }

    private val mLls: Array<LinearLayout>

    private val mIvs: Array<ImageView>
    private val mTvs: Array<TextView>

    private val mNormalTextColor = Utils.getColor(R.color.woman_zone_tab_normal_text_color)
    private val mSelectTextColor = Utils.getColor(R.color.woman_zone_tab_select_text_color)

    /**
     * The value -1 matches no tab, so the first call to setCurrentIndex with any index passes the
     * change check and paints the bar.
     */
    private var mCurrentIndex = -1

    private var mOnTabClickListener: ((Int) -> Unit)? = null

    init {
        setBackgroundResource(R.color.woman_zone_tab_bg_color)
        isBaselineAligned = true
        orientation = HORIZONTAL
        elevation = Utils.getDimension(R.dimen.dp_5)
        LayoutInflater.from(context).inflate(R.layout.layout_woman_zone_tab, this)
        // The order of these ids fixes each tab's index, and that index is used directly into the
        // image arrays and the listener argument.
        mLls = arrayOf(findViewById(R.id.ll1), findViewById(R.id.ll2), findViewById(R.id.ll3))
        mIvs = arrayOf(findViewById(R.id.iv1), findViewById(R.id.iv2), findViewById(R.id.iv3))
        mTvs = arrayOf(findViewById(R.id.tv1), findViewById(R.id.tv2), findViewById(R.id.tv3))
        for ((index, ll) in mLls.withIndex()) {
            ll.setOnClickListener {
                setCurrentIndex(index)
            }
        }

    }

    /**
     * Every tab is repainted rather than only the old and new ones. The tab at mCurrentIndex gets
     * the select colour and drawable, and each other tab gets the normal ones.
     */
    private fun setItemSelect() {
        mTvs.forEachIndexed { index, tv ->
            tv.setTextColor(if (index == mCurrentIndex) mSelectTextColor else mNormalTextColor)
            mIvs[index].setImageResource(if (index == mCurrentIndex) SELECT_IMAGES[index] else NORMAL_IMAGES[index])
        }
    }

    /**
     * A repeated index is ignored. For example, setCurrentIndex(1) from -1 highlights tab 1 and
     * invokes the listener with 1, while a second setCurrentIndex(1) does nothing. Calls from code
     * notify the listener just as clicks do.
     */
    fun setCurrentIndex(index: Int) {
        if (mCurrentIndex != index) {
            mCurrentIndex = index
            setItemSelect()
            mOnTabClickListener?.invoke(index)
        }
    }

    /**
     * Only one listener is kept, and a new one replaces the old one.
     */
    fun setOnTabClickListener(listener: (Int) -> Unit) {
        mOnTabClickListener = listener
    }

}
