// Stand-in for the allen library (com.allen.library): a row with a left icon and text and a right text and icon.
// XML attributes read by name (app namespace): sLeftTextString, sRightTextString, sLeftIconRes, sRightIconRes.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private final ImageView mLeftIcon;
    private final TextView mLeftText;
    private final TextView mRightText;
    private final ImageView mRightIcon;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        mLeftIcon = new ImageView(context);
        mLeftText = new TextView(context);
        left.addView(mLeftIcon);
        left.addView(mLeftText);
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftLp.addRule(ALIGN_PARENT_LEFT);
        leftLp.addRule(CENTER_VERTICAL);
        leftLp.leftMargin = pad;
        addView(left, leftLp);
        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        mRightText = new TextView(context);
        mRightIcon = new ImageView(context);
        right.addView(mRightText);
        right.addView(mRightIcon);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        rightLp.rightMargin = pad;
        addView(right, rightLp);
        // Only these four attributes are read; the library's other attributes, such as text
        // colours, sizes and dividers, are ignored in this stub.
        if (attrs != null) {
            mLeftText.setText(text(attrs, "sLeftTextString"));
            mRightText.setText(text(attrs, "sRightTextString"));
            setIcon(mLeftIcon, attrs.getAttributeResourceValue(NS, "sLeftIconRes", 0));
            setIcon(mRightIcon, attrs.getAttributeResourceValue(NS, "sRightIconRes", 0));
        }
    }

    private CharSequence text(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) {
            return getResources().getText(res);
        }
        String value = attrs.getAttributeValue(NS, name);
        return value == null ? "" : value;
    }

    private static void setIcon(ImageView view, int res) {
        if (res != 0) {
            view.setImageResource(res);
        }
        view.setVisibility(res != 0 ? View.VISIBLE : View.GONE);
    }

    public SuperTextView setRightString(CharSequence string) {
        mRightText.setText(string);
        return this;
    }

    public SuperTextView setRightIcon(int resId) {
        setIcon(mRightIcon, resId);
        return this;
    }

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onClickListener(this));
        return this;
    }

    public SuperTextView setRightImageViewClickListener(OnRightImageViewClickListener listener) {
        mRightIcon.setOnClickListener(listener == null ? null : v -> listener.onClickListener(mRightIcon));
        return this;
    }

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnRightImageViewClickListener {
        void onClickListener(ImageView imageView);
    }
}
