package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShopNestedScrollingParent extends LinearLayout {

    public ShopNestedScrollingParent(Context context) {
        this(context, null);
    }

    public ShopNestedScrollingParent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
