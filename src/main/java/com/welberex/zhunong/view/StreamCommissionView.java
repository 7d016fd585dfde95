package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StreamCommissionView extends View {

    public StreamCommissionView(Context context) {
        this(context, null);
    }

    public StreamCommissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
