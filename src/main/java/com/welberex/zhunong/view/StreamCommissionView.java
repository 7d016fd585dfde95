/*
 * Shows a commission amount as a small orange outlined tag whose text is the amount prefixed with
 * "赚¥". The constructor builds the look once, and setCommission sets only the text and the
 * visibility.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.welberex.zhunong.utils.DensityUtils;

/**
 * The commission an anchor earns on a goods, shown as an orange "赚¥x" tag; hidden without one.
 */
public class StreamCommissionView extends AppCompatTextView {

    public StreamCommissionView(Context context) {
        this(context, null);
    }

    public StreamCommissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#FF6A00"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        int padding = DensityUtils.dip2px(context, 4);
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        // The same orange at low alpha gives a faint fill behind the 1 px outline.
        background.setColor(Color.parseColor("#1AFF6A00"));
        background.setStroke(1, Color.parseColor("#FF6A00"));
        background.setCornerRadius(DensityUtils.dip2px(context, 2));
        setBackground(background);
    }

    public void setCommission(String commission) {
        // Null or empty hides the view with GONE, so it takes no space. Any other string is shown
        // as it is, without number formatting.
        if (TextUtils.isEmpty(commission)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setText("赚¥" + commission);
    }
}
