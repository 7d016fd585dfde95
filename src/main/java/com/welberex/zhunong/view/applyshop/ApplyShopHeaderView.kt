/*
 * Builds a three-step progress header. The init block inflates the layout and collects three
 * indicator views and three labels into two arrays, where index i of one pairs with index i of the
 * other. setSelectPosition walks both arrays together: it enlarges and bolds the entry at the
 * given position and shrinks the others. It then sets the top margins of the first indicator and
 * label. The arrays are filled once in init, and setSelectPosition can be called any number of
 * times after that.
 */
package com.welberex.zhunong.view.applyshop

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.welberex.zhunong.R
import com.welberex.zhunong.utils.Utils
import com.welberex.zhunong.view.TypefaceTextView

class ApplyShopHeaderView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttrs: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * Indicators and labels are parallel arrays, because setSelectPosition indexes mTvs with the
     * indices of mIndicators, so both must keep the same length.
     */
    private val mIndicators: Array<TypefaceTextView>
    private val mTvs: Array<TypefaceTextView>

    init {
        setBackgroundResource(R.color.apply_shop_item_bg_color)
        val padding = Utils.getDimensionPixelSize(R.dimen.dp_13)
        setPaddingRelative(0, padding, 0, padding)

        LayoutInflater.from(context).inflate(R.layout.layout_apply_shop_header, this)
        mIndicators = arrayOf(
                findViewById(R.id.indicator1),
                findViewById(R.id.indicator2),
                findViewById(R.id.indicator3)
        )

        mTvs = arrayOf(
                findViewById(R.id.tv1),
                findViewById(R.id.tv2),
                findViewById(R.id.tv3)
        )
    }

    /**
     * A position outside 0..2 matches no index, so every entry keeps its unselected size. The
     * first-entry margins then take the non-zero branch values.
     */
    fun setSelectPosition(position: Int) {
        val size1 = Utils.getDimensionPixelSize(R.dimen.dp_19)
        val size2 = Utils.getDimensionPixelSize(R.dimen.dp_27)

        for (i in mIndicators.indices) {
            val indicator = mIndicators[i]
            val tv = mTvs[i]
            // The params object is edited in place and reassigned at the end of the loop body,
            // which is what makes the new size and text settings show.
            val params = indicator.layoutParams as ConstraintLayout.LayoutParams
            if (i == position) {
                params.width = size2
                params.height = size2
                indicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getDimension(R.dimen.dp_14))
                indicator.isSelected = true
                tv.isSelected = true
                tv.typeface = Typeface.DEFAULT_BOLD
            } else {
                params.width = size1
                params.height = size1
                indicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getDimension(R.dimen.dp_12))
                indicator.isSelected = false
                tv.isSelected = false
                tv.typeface = Typeface.DEFAULT
            }

            indicator.layoutParams = params
        }

        // Adjust the top margins of the first indicator and its label depending on whether it is selected
        val ivFirst = mIndicators[0]
        val tvFirst = mTvs[0]
        val ivParams = ivFirst.layoutParams as ConstraintLayout.LayoutParams
        val tvParams = tvFirst.layoutParams as ConstraintLayout.LayoutParams
        if (position == 0) {
            ivParams.topMargin = 0
            tvParams.topMargin = Utils.getDimensionPixelSize(R.dimen.dp_2)
        } else {
            ivParams.topMargin = Utils.getDimensionPixelSize(R.dimen.dp_4)
            tvParams.topMargin = Utils.getDimensionPixelSize(R.dimen.dp_6)
        }

        // Reassigning the edited params to each view is needed for the margin changes to apply.
        ivFirst.layoutParams = ivParams
        tvFirst.layoutParams = tvParams
    }
}
