package com.welberex.zhunong.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that is cut to six lines while collapsed; setExpandText tells whether an expand button is
 * needed. Expanded, the full text ends in a "收起" action that reports to the collapse listener.
 */
public class LineCountTextView extends AppCompatTextView {

    private static final int MAX_LINES = 6;

    public LineCountTextView(Context context) {
        this(context, null);
    }

    public LineCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return true while collapsed text was cut (an expand button should show), else false
     */
    public boolean setExpandText(String text, int width, boolean expand) {
        return setExpandText(text, width, expand, null);
    }

    public boolean setExpandText(String text, int width, boolean expand, OnClickListener collapseListener) {
        String content = text == null ? "" : text;
        if (TextUtils.isEmpty(content)) {
            setText(content);
            return false;
        }
        boolean overflow = ExpandTextHelper.layout(this, content, width).getLineCount() > MAX_LINES;
        if (!overflow) {
            setText(content);
            return false;
        }
        if (expand) {
            setText(ExpandTextHelper.withAction(this, content, " 收起", collapseListener));
            return false;
        }
        setText(ExpandTextHelper.collapsed(this, content, width, MAX_LINES, null, null));
        return true;
    }
}
