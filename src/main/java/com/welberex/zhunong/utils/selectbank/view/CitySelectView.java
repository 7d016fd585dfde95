package com.welberex.zhunong.utils.selectbank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CitySelectView extends LinearLayout {

    public CitySelectView(Context context) {
        this(context, null);
    }

    public CitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
