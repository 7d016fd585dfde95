package com.welberex.zhunong.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single line text that stops at its maximum width (android:maxWidth) and ends in "…".
 */
public class MaxWidthTextView extends AppCompatTextView {

    public MaxWidthTextView(Context context) {
        this(context, null);
    }

    public MaxWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setCustomText(CharSequence text) {
        setText(text == null ? "" : text);
    }
}
