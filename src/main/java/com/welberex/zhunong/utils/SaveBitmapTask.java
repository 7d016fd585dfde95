/*
 * Writes a bitmap to a JPEG file in the app's pictures folder and can also add a copy to the
 * shared image collection. run does the writing on whichever thread calls it, then posts one
 * result to the main thread: the success listener gets the absolute path, or the failure listener
 * is called. The static save method holds all the file logic, and the two download tasks also call
 * it once per image.
 */
package com.welberex.zhunong.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves a bitmap as a JPEG file (off the main thread) and, when asked, adds it to the photo
 * gallery. The listeners run on the main thread; success gets the saved file's path.
 */
public class SaveBitmapTask implements Runnable {

    public interface OnSuccessListener {
        void onSuccess(String path);
    }

    public interface OnFailureListener {
        void onFailure();
    }

    private final Context mContext;
    private final Bitmap mBitmap;
    private final boolean mInsertGallery;
    /**
     * Bound to the main looper when the task is built, so the listener call lands on the main
     * thread whatever thread runs the task.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnSuccessListener mSuccessListener;
    private OnFailureListener mFailureListener;

    public SaveBitmapTask(Context context, Bitmap bitmap, boolean insertGallery) {
        // Only the application context is kept, so a task still running after its screen closes
        // does not hold that screen.
        mContext = context.getApplicationContext();
        mBitmap = bitmap;
        mInsertGallery = insertGallery;
    }

    public void setListener(OnSuccessListener successListener, OnFailureListener failureListener) {
        mSuccessListener = successListener;
        mFailureListener = failureListener;
    }

    @Override
    public void run() {
        String path = save(mContext, mBitmap, mInsertGallery);
        // A null path means failure; a listener left null simply gets nothing.
        mHandler.post(() -> {
            if (path != null) {
                if (mSuccessListener != null) {
                    mSuccessListener.onSuccess(path);
                }
            } else if (mFailureListener != null) {
                mFailureListener.onFailure();
            }
        });
    }

    /**
     * Writes the bitmap to the app's pictures folder; returns the file path, or null on failure.
     */
    static String save(Context context, Bitmap bitmap, boolean insertGallery) {
        if (bitmap == null) {
            return null;
        }
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files folder is then used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream output = new FileOutputStream(file)) {
            // Quality 100; a false result from compress counts as failure just like an exception.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The gallery copy is made only after the private file is written, and insertGallery
        // catches its own exceptions, so it does not change the returned path.
        if (insertGallery) {
            insertGallery(context, bitmap, file);
        }
        return file.getAbsolutePath();
    }

    private static void insertGallery(Context context, Bitmap bitmap, File file) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Creates an empty gallery entry; the bitmap is then encoded into it a second time
            // rather than copying the file.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream output = context.getContentResolver().openOutputStream(uri)) {
                    if (output != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                    }
                }
            } else {
                // When no entry could be created, asks the media scanner to index the private file
                // instead.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
