/*
 * Turns each image URL into a share card and saves every card through SaveBitmapTask.save with the
 * gallery copy on. run works through the URLs in order on the calling thread. For each one it
 * posts a progress number, downloads the image with a blocking Glide request, has compose draw the
 * card, saves it and then releases the download. The first failed URL ends the loop, and one final
 * result is posted to the main thread.
 */
package com.welberex.zhunong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.util.List;

/**
 * Builds one share card per image (off the main thread) and saves each into the photo gallery:
 * the card's top bitmap, the downloaded image as a square of the card width, and the goods info
 * bitmap at the bottom, with a side margin. Progress gets the 1-based number of the card being
 * built; the listeners run on the main thread and success gets the last saved path.
 */
public class SaveDiscoveryShareImageTask implements Runnable {

    public interface OnSuccessListener {
        void onSuccess(String path);
    }

    public interface OnFailureListener {
        void onFailure();
    }

    public interface OnProgressListener {
        void onProgress(int index);
    }

    private final Context mContext;
    private final List<String> mUrls;
    private final Bitmap mTopBitmap;
    private final Bitmap mInfoBitmap;
    private final int mMargin;
    private final int mInfoHeight;
    private final int mWidth;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnSuccessListener mSuccessListener;
    private OnFailureListener mFailureListener;
    private OnProgressListener mProgressListener;

    public SaveDiscoveryShareImageTask(Context context, List<String> urls, Bitmap topBitmap, Bitmap infoBitmap,
                                       int margin, int infoHeight, int width) {
        mContext = context.getApplicationContext();
        mUrls = urls;
        mTopBitmap = topBitmap;
        mInfoBitmap = infoBitmap;
        mMargin = margin;
        mInfoHeight = infoHeight;
        mWidth = width;
    }

    public void setListener(OnSuccessListener successListener, OnFailureListener failureListener,
                            OnProgressListener progressListener) {
        mSuccessListener = successListener;
        mFailureListener = failureListener;
        mProgressListener = progressListener;
    }

    @Override
    public void run() {
        String path = null;
        // An empty or null list, or a width of zero or less, fails at once without any download.
        boolean success = mUrls != null && !mUrls.isEmpty() && mWidth > 0;
        for (int i = 0; success && i < mUrls.size(); i++) {
            final int index = i + 1;
            // Posted before the download starts, so the listener can show which card is being
            // built, e.g. 2 while the second URL loads.
            mHandler.post(() -> {
                if (mProgressListener != null) {
                    mProgressListener.onProgress(index);
                }
            });
            try {
                // target.get blocks this thread until Glide delivers the bitmap or throws, so run
                // must not execute on the main thread.
                FutureTarget<Bitmap> target = Glide.with(mContext).asBitmap().load(mUrls.get(i)).submit();
                try {
                    path = SaveBitmapTask.save(mContext, compose(target.get()), true);
                } finally {
                    // Released only after saving, since compose reads the downloaded bitmap while
                    // drawing; the card is a separate bitmap and is unaffected.
                    Glide.with(mContext).clear(target);
                }
                success = path != null;
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
        }
        final String savedPath = path;
        final boolean result = success;
        mHandler.post(() -> {
            if (result) {
                if (mSuccessListener != null) {
                    mSuccessListener.onSuccess(savedPath);
                }
            } else if (mFailureListener != null) {
                mFailureListener.onFailure();
            }
        });
    }

    private Bitmap compose(Bitmap image) {
        int topHeight = mTopBitmap == null ? 0 : mTopBitmap.getHeight();
        int imageSize = mWidth - mMargin * 2;
        // Card height stacks the top bitmap, the square image, the info band and a bottom margin,
        // e.g. width 750, margin 30, top 200 and info 180 give an image of 690 and a height of 200
        // + 690 + 180 + 30 = 1100.
        int height = topHeight + imageSize + mInfoHeight + mMargin;
        Bitmap card = Bitmap.createBitmap(mWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(card);
        canvas.drawColor(Color.WHITE);
        if (mTopBitmap != null) {
            // The top bitmap is stretched to the card width but keeps its own height.
            canvas.drawBitmap(mTopBitmap, null, new Rect(0, 0, mWidth, topHeight), null);
        }
        // The image is scaled into a square without keeping its aspect ratio; in the example it
        // covers x 30 to 720 and y 200 to 890.
        canvas.drawBitmap(image, null, new Rect(mMargin, topHeight, mMargin + imageSize, topHeight + imageSize), null);
        // With no info bitmap the info band stays white; when present it spans the full width,
        // edge to edge, unlike the image.
        if (mInfoBitmap != null) {
            int top = topHeight + imageSize;
            canvas.drawBitmap(mInfoBitmap, null, new Rect(0, top, mWidth, top + mInfoHeight), null);
        }
        return card;
    }
}
