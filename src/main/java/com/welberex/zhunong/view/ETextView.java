package com.welberex.zhunong.view;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for mixed Chinese / Latin text. Plain text gets its spaces replaced by non-breaking
 * ones, so lines fill up instead of breaking early before a Latin word or number.
 */
public class ETextView extends AppCompatTextView {

    public ETextView(Context context) {
        this(context, null);
    }

    public ETextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomText(int resId) {
        setCustomText(getResources().getText(resId));
    }

    public void setCustomText(CharSequence text) {
        if (text == null) {
            setText("");
        } else if (text instanceof Spanned) {
            setText(text);
        } else {
            setText(text.toString().replace(' ', '\u00A0'));
        }
    }
}
