/*
 * A text view that can build its own rounded background from rtv_* attributes. When no gravity was
 * set it centres the text. The background is built only when a fill or stroke colour is given and
 * the layout sets no background of its own. A missing or negative radius gives pill-shaped ends
 * that follow the view's height. The setters pass values straight through to the TextView methods.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.welberex.zhunong.R;

/**
 * Button-like text on a rounded background. The background comes from rtv_* attributes (fill,
 * stroke, radius; a radius below 0 gives fully round ends) unless a background is set in the
 * layout or with setBgResource.
 */
public class RoundTextView extends AppCompatTextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TOP|START is the TextView default, so the text is centred only when the layout set no
        // gravity.
        setGravity(getGravity() == (Gravity.TOP | Gravity.START) ? Gravity.CENTER : getGravity());
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        int bgColor = array.getColor(R.styleable.RoundTextView_rtv_bgColor, Color.TRANSPARENT);
        int strokeColor = array.getColor(R.styleable.RoundTextView_rtv_strokeColor, Color.TRANSPARENT);
        int strokeWidth = array.getDimensionPixelSize(R.styleable.RoundTextView_rtv_strokeWidth, 0);
        // -1 is the default, so leaving out rtv_radius also gives fully round ends.
        float radius = array.getDimension(R.styleable.RoundTextView_rtv_radius, -1);
        // Only the two colour attributes turn the generated background on; a radius or stroke
        // width alone changes nothing.
        boolean hasRoundAttrs = array.hasValue(R.styleable.RoundTextView_rtv_bgColor)
                || array.hasValue(R.styleable.RoundTextView_rtv_strokeColor);
        array.recycle();
        if (hasRoundAttrs && getBackground() == null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(bgColor);
            // With zero width no stroke is added, even if a stroke colour is set.
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor);
            }
            if (radius >= 0) {
                drawable.setCornerRadius(radius);
                setBackground(drawable);
            } else {
                setBackground(drawable);
                // The radius is set from the height on each layout, giving pill ends at any size;
                // a 40px-tall view gets a 20px radius.
                addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) ->
                        drawable.setCornerRadius((b - t) / 2f));
            }
        }
    }

    public void setBgResource(int resId) {
        setBackgroundResource(resId);
    }

    public void setTvText(CharSequence text) {
        setText(text);
    }

    public void setTvText(int resId) {
        setText(resId);
    }

    public void setTvTextColor(int color) {
        setTextColor(color);
    }
}
