/*
 * Downloads each image URL with a blocking Glide request and saves it through SaveBitmapTask.save
 * with the gallery copy on, in list order, on the thread that calls run. A progress number is
 * posted before each download, the first failure ends the loop, and one final success or failure
 * is posted to the main thread. Unlike the share card task, success carries no path.
 */
package com.welberex.zhunong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.util.List;

/**
 * Downloads images (off the main thread) and saves each into the photo gallery. Progress gets the
 * number of the image being saved (1-based); the listeners run on the main thread.
 */
public class SaveNetworkImageTask implements Runnable {

    public interface OnSuccessListener {
        void onSuccess();
    }

    public interface OnFailureListener {
        void onFailure();
    }

    public interface OnProgressListener {
        void onProgress(int index);
    }

    private final Context mContext;
    private final List<String> mUrls;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnSuccessListener mSuccessListener;
    private OnFailureListener mFailureListener;
    private OnProgressListener mProgressListener;

    public SaveNetworkImageTask(Context context, List<String> urls) {
        mContext = context.getApplicationContext();
        mUrls = urls;
    }

    /**
     * Shorthand for the three-argument form with no progress listener.
     */
    public void setListener(OnSuccessListener successListener, OnFailureListener failureListener) {
        setListener(successListener, failureListener, null);
    }

    public void setListener(OnSuccessListener successListener, OnFailureListener failureListener,
                            OnProgressListener progressListener) {
        mSuccessListener = successListener;
        mFailureListener = failureListener;
        mProgressListener = progressListener;
    }

    @Override
    public void run() {
        // A null or empty list fails at once.
        boolean success = mUrls != null && !mUrls.isEmpty();
        for (int i = 0; success && i < mUrls.size(); i++) {
            // 1-based: the first URL reports 1.
            final int index = i + 1;
            mHandler.post(() -> {
                if (mProgressListener != null) {
                    mProgressListener.onProgress(index);
                }
            });
            try {
                FutureTarget<Bitmap> target = Glide.with(mContext).asBitmap().load(mUrls.get(i)).submit();
                try {
                    // Blocks this thread until Glide delivers the bitmap or throws; any exception
                    // becomes failure in the catch below.
                    Bitmap bitmap = target.get();
                    success = SaveBitmapTask.save(mContext, bitmap, true) != null;
                } finally {
                    // Cleared only after save has finished compressing the bitmap, since clearing
                    // lets Glide reuse it.
                    Glide.with(mContext).clear(target);
                }
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
        }
        final boolean result = success;
        mHandler.post(() -> {
            if (result) {
                if (mSuccessListener != null) {
                    mSuccessListener.onSuccess();
                }
            } else if (mFailureListener != null) {
                mFailureListener.onFailure();
            }
        });
    }
}
