package com.welberex.zhunong.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shop introduction cut to two lines with an "展开" action, which shows it all with "收起". The
 * cut is made once the view knows its width.
 */
public class ShopHomeIntroTextView extends AppCompatTextView {

    private static final int MAX_LINES = 2;

    public ShopHomeIntroTextView(Context context) {
        this(context, null);
    }

    public ShopHomeIntroTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpandText(String text) {
        String content = text == null ? "" : text;
        setText(content);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        post(() -> show(content, false));
    }

    private void show(String content, boolean expand) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || ExpandTextHelper.layout(this, content, width).getLineCount() <= MAX_LINES) {
            setText(content);
        } else if (expand) {
            setText(ExpandTextHelper.withAction(this, content, " 收起", v -> show(content, false)));
        } else {
            setText(ExpandTextHelper.collapsed(this, content, width, MAX_LINES, "展开", v -> show(content, true)));
        }
    }
}
