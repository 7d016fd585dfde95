/*
 * A text view styled in code as a red rounded label at least 16 dp square, whose setNum decides
 * both its visibility and its text. It starts hidden because the constructor calls setNum(0).
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.welberex.zhunong.utils.DensityUtils;

/**
 * Red count badge. Hidden at 0; above 99 it shows "99+".
 */
public class MyBadgeView extends AppCompatTextView {

    public MyBadgeView(Context context) {
        this(context, null);
    }

    public MyBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        int padding = DensityUtils.dip2px(context, 4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(DensityUtils.dip2px(context, 16));
        setMinHeight(DensityUtils.dip2px(context, 16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FF3A44"));
        // An 8 dp radius on a 16 dp minimum height makes a single digit a circle and longer text a
        // pill.
        background.setCornerRadius(DensityUtils.dip2px(context, 8));
        setBackground(background);
        setNum(0);
    }

    public void setNum(int num) {
        // Zero and negative counts hide it with GONE so it takes no space; 5 shows "5", and 100
        // shows "99+".
        if (num <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
