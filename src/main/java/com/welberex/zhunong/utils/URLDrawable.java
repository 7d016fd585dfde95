/*
 * A BitmapDrawable whose draw paints the protected bitmap field at the canvas origin with the
 * drawable's paint, and draws nothing while that field is null.
 */
package com.welberex.zhunong.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

public class URLDrawable extends BitmapDrawable {
    protected Bitmap bitmap;

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, getPaint());
        }
    }
}
