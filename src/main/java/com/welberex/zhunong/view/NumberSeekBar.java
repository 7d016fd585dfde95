package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar of the video pages; its progress and max are play positions in seconds.
 */
public class NumberSeekBar extends AppCompatSeekBar {

    public NumberSeekBar(Context context) {
        this(context, null);
    }

    public NumberSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
