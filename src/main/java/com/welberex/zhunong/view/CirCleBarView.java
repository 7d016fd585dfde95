package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CirCleBarView extends View {

    public CirCleBarView(Context context) {
        this(context, null);
    }

    public CirCleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
