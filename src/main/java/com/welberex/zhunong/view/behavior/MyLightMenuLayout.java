package com.welberex.zhunong.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The light menu row at the top of the "mine" page. A plain container; its content comes from the
 * layout.
 */
public class MyLightMenuLayout extends RelativeLayout {

    public MyLightMenuLayout(Context context) {
        this(context, null);
    }

    public MyLightMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
