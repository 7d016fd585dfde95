/*
 * Hides the given image view, whatever string is passed in.
 */
package com.welberex.zhunong.utils;

import android.view.View;
import android.widget.ImageView;

public class SetLabelUtils {
    public static void setTag(String isMine, ImageView label) {
        label.setVisibility(View.GONE);
    }
}
