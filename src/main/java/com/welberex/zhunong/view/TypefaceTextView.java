/*
 * Replaces the typeface chosen at construction with one of the two fonts from TypefaceUtil. It
 * picks the bold font when the typeface set from the attributes is bold.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welberex.zhunong.utils.TypefaceUtil;

/**
 * Text in the app's number font (Barlow); bold text uses its semi-bold cut.
 */
public class TypefaceTextView extends AppCompatTextView {

    public TypefaceTextView(Context context) {
        this(context, null);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor preview, which then keeps the default typeface.
        if (!isInEditMode()) {
            Typeface current = getTypeface();
            boolean bold = current != null && current.isBold();
            setTypeface(bold ? TypefaceUtil.getBoldTypeface() : TypefaceUtil.getTypeface());
        }
    }
}
