/*
 * A text view that shows long text folded to four lines with a "全文" action or unfolded with "收起".
 * The action's click redraws the view through setExpandText with the opposite state and then
 * reports the new state to the listener. The caller passes the layout width and the expanded flag,
 * so a list can redraw a recycled row in the state it last reported. Text that fits in four lines
 * is shown as is, with no action.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Endorsement text cut to four lines with a "全文" action; expanded it ends in "收起". Each toggle is
 * reported to the listener so the list can remember the row's state.
 */
public class ShopHomeContentTextView extends AppCompatTextView {

    /**
     * Fold threshold: text that lays out in four lines or fewer at the given width is never
     * folded.
     */
    private static final int MAX_LINES = 4;

    public interface OnExpandChangeListener {
        void onExpandChange(boolean expand);
    }

    public ShopHomeContentTextView(Context context) {
        this(context, null);
    }

    public ShopHomeContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * width is given by the caller instead of read from the view, so the line count can be
     * measured before this view has been laid out.
     */
    public void setExpandText(String text, int width, boolean expand, OnExpandChangeListener listener) {
        // Null becomes empty text and is shown plainly.
        String content = text == null ? "" : text;
        if (TextUtils.isEmpty(content)
                || ExpandTextHelper.layout(this, content, width).getLineCount() <= MAX_LINES) {
            setText(content);
            return;
        }
        if (expand) {
            setText(ExpandTextHelper.withAction(this, content, " 收起", v -> {
                // Redraws in the folded state first and only then informs the listener, so the
                // listener only has to store the state.
                setExpandText(content, width, false, listener);
                if (listener != null) {
                    listener.onExpandChange(false);
                }
            }));
        } else {
            setText(ExpandTextHelper.collapsed(this, content, width, MAX_LINES, "全文", v -> {
                // Passes the same content, width and listener back in, so every toggle measures
                // against the same width.
                setExpandText(content, width, true, listener);
                if (listener != null) {
                    listener.onExpandChange(true);
                }
            }));
        }
    }
}
