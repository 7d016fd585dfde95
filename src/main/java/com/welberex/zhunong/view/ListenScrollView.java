package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.widget.NestedScrollView;

public class ListenScrollView extends NestedScrollView {

    public ListenScrollView(Context context) {
        this(context, null);
    }

    public ListenScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
