/*
 * Glide bitmap transformation that centre-crops to the target size and then rounds the corners.
 * The radius is turned from dp into pixels once, at construction.
 */
package com.welberex.zhunong.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre crop, then corners rounded by the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.welberex.zhunong.utils.GlideRoundTransform";

    private final int mRadius;

    public GlideRoundTransform(int radiusDp) {
        // Uses the system display density: at density 3, a radius of 5 dp gives 15 px.
        mRadius = (int) (Resources.getSystem().getDisplayMetrics().density * radiusDp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        // Equal radii give equal hashes and equal objects, so Glide can treat two instances with
        // the same radius as one transformation.
        return ID.hashCode() + mRadius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The cache key holds the pixel radius, e.g. ID followed by 15, so results cached for one
        // radius are not reused for another.
        messageDigest.update((ID + mRadius).getBytes(Charset.forName("UTF-8")));
    }
}
