package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StreamSelectGoodsSettleView extends LinearLayout {

    public StreamSelectGoodsSettleView(Context context) {
        this(context, null);
    }

    public StreamSelectGoodsSettleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
