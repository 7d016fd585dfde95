package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HbliveEmptyView extends LinearLayout {

    public HbliveEmptyView(Context context) {
        this(context, null);
    }

    public HbliveEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
