package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleNavigator extends View {

    public CircleNavigator(Context context) {
        this(context, null);
    }

    public CircleNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
