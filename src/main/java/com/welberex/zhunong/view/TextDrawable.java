/*
 * A text view that gives each of its four compound drawables a fixed pixel size, read from custom
 * XML attributes and defaulting to 20dp square. init reads the eight sizes once into fields. Each
 * setter then reuses them whenever a drawable is replaced, so a slot keeps its configured size.
 * Bounds are pinned at the origin and applied through setCompoundDrawables, which draws each
 * drawable at the bounds it carries.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welberex.zhunong.R;

public class TextDrawable extends AppCompatTextView {

    /**
     * Pixel sizes for slots 0 to 3 of getCompoundDrawables. init fills them, and every setter
     * reads them.
     */
    private int startWidth,startHeight,topWidth,topHeight,endWidth,endHeight,bottomWidth,bottomHeight;

    public TextDrawable(Context context) {
        super(context);
        init(context, null);
    }

    public TextDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The one-argument constructor passes null attrs, so every size falls back to its 20dp
        // default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextDrawable);
        startWidth = ta.getDimensionPixelOffset(R.styleable.TextDrawable_drawableStartWidth, dip2px(context, 20));
        startHeight = ta.getDimensionPixelOffset(R.styleable.TextDrawable_drawableStartHeight, dip2px(context, 20));

        // This only resizes a drawable that the superclass constructor already attached from the
        // XML attributes. An empty slot is skipped.
        if (getCompoundDrawables()[0] != null) {
            getCompoundDrawables()[0].setBounds(0, 0, startWidth, startHeight);
        }

        topWidth = ta.getDimensionPixelOffset(R.styleable.TextDrawable_drawableTopWidth, dip2px(context, 20));
        topHeight = ta.getDimensionPixelOffset(R.styleable.TextDrawable_drawableTopHeight, dip2px(context, 20));

        if (getCompoundDrawables()[1] != null) {
            getCompoundDrawables()[1].setBounds(0, 0, topWidth, topHeight);
        }

        endWidth = ta.getDimensionPixelOffset(R.styleable.TextDrawable_drawableEndWidth, dip2px(context, 20));
        endHeight = ta.getDimensionPixelOffset(R.styleable.TextDrawable_drawableEndHeight, dip2px(context, 20));

        if (getCompoundDrawables()[2] != null) {
            getCompoundDrawables()[2].setBounds(0, 0, endWidth, endHeight);
        }

        bottomWidth = ta.getDimensionPixelOffset(R.styleable.TextDrawable_drawableBottomWidth, dip2px(context, 20));
        bottomHeight = ta.getDimensionPixelOffset(R.styleable.TextDrawable_drawableBottomHeight, dip2px(context, 20));

        if (getCompoundDrawables()[3] != null) {
            getCompoundDrawables()[3].setBounds(0, 0, bottomWidth, bottomHeight);
        }

        // The TypedArray is recycled only after all eight dimensions have been read.
        ta.recycle();
    }

    /**
     * dip到px的转换
     */
    public int dip2px(Context mContext, float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.0, 20dp gives
        // 40.5, which becomes 40. At density 1.5, it gives 30.5, which becomes 30.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setDrawableStart(Drawable start) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        compoundDrawables[0] = start;
        // A null drawable clears the slot, and no bounds are set on it.
        if (start != null)
            start.setBounds(0, 0, startWidth, startHeight);
        // The other three slots are passed back unchanged, so only the first slot is replaced.
        setCompoundDrawables(start, getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
    }

    public void setDrawableEnd(Drawable end) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        compoundDrawables[2] = end;
        if (end != null)
            end.setBounds(0, 0, endWidth, endHeight);
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], end, getCompoundDrawables()[3]);
    }

    /**
     * Unlike the Drawable overload, this one has no null check, because the drawable is loaded
     * from resId and sized before it is applied.
     */
    public void setDrawableStart(int resId) {
        Drawable start = getResources().getDrawable(resId);
        start.setBounds(0, 0, startWidth, startHeight);
        setCompoundDrawables(start, getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
    }

    /**
     * Top and bottom are only settable by resource id. They use the sizes from the top and bottom
     * attributes.
     */
    public void setDrawableTop(int resId) {
        Drawable top = getResources().getDrawable(resId);
        top.setBounds(0, 0, topWidth, topHeight);
        setCompoundDrawables(getCompoundDrawables()[0], top, getCompoundDrawables()[2], getCompoundDrawables()[3]);
    }

    public void setDrawableEnd(int resId) {
        Drawable end = getResources().getDrawable(resId);
        end.setBounds(0, 0, endWidth, endHeight);
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], end, getCompoundDrawables()[3]);
    }

    public void setDrawableBottom(int resId) {
        Drawable bottom = getResources().getDrawable(resId);
        bottom.setBounds(0, 0, bottomWidth, bottomHeight);
        // Only slot 3 changes. The first three slots are reapplied as they currently are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], getCompoundDrawables()[2], bottom);
    }
}
