package com.welberex.zhunong.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import java.io.OutputStream;

/**
 * Snapshots of views as bitmaps, and saving a bitmap to the photo gallery.
 */
public class ViewImageUtils {

    private ViewImageUtils() {
    }

    /**
     * The view drawn at its current size on white, or null for a missing or unmeasured view.
     */
    public static Bitmap loadBitmapFromView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The whole layout, with the full height of all its children even where it is scrolled out of
     * view.
     */
    public static Bitmap getLinearLayoutBitmap(LinearLayout layout) {
        int height = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                height = Math.max(height, child.getBottom());
            }
        }
        height = Math.max(height + layout.getPaddingBottom(), 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(layout.getWidth(), 1), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * The signature drawn onto the bottom right of the base image, scaled to a third of its width.
     */
    public static Bitmap mergeBitmap(Bitmap base, Bitmap signature) {
        if (base == null) {
            return signature;
        }
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        if (signature == null) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        int width = result.getWidth() / 3;
        int height = signature.getWidth() > 0 ? width * signature.getHeight() / signature.getWidth() : 0;
        int margin = result.getWidth() / 20;
        Rect dst = new Rect(result.getWidth() - width - margin, result.getHeight() - height - margin,
                result.getWidth() - margin, result.getHeight() - margin);
        canvas.drawBitmap(signature, null, dst, null);
        return result;
    }

    /**
     * Saves the bitmap into the gallery as JPEG and then sends successWhat (or failureWhat) to the
     * handler. May run on a worker thread.
     */
    public static void saveImageToPhotos(Bitmap bitmap, Context context, Handler handler, int failureWhat, int successWhat) {
        boolean saved = false;
        if (bitmap != null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            try {
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream output = context.getContentResolver().openOutputStream(uri)) {
                        saved = output != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (handler != null) {
            handler.obtainMessage(saved ? successWhat : failureWhat).sendToTarget();
        }
    }
}
