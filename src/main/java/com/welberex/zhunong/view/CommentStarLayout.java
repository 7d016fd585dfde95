package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CommentStarLayout extends LinearLayout {

    public CommentStarLayout(Context context) {
        this(context, null);
    }

    public CommentStarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
