package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GLoadingView extends View {

    public GLoadingView(Context context) {
        this(context, null);
    }

    public GLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
