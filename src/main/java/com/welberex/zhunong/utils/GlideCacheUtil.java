/*
 * Reports how much disk space Glide's photo cache folder takes, by summing file sizes down its
 * tree, and empties that cache from a thread other than the main one.
 */
package com.welberex.zhunong.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of Glide's image disk cache.
 */
public class GlideCacheUtil {

    /**
     * The disk cache size in MB, two decimals.
     */
    public double getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        long bytes = dir == null ? 0 : getFolderSize(dir);
        // Bytes to MB with two decimals, rounded half up: 1,500,000 bytes gives 1.43.
        return new BigDecimal(bytes).divide(new BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Clears the disk cache off the main thread.
     */
    public void clearImageDiskCache(Context context) {
        Context appContext = context.getApplicationContext();
        // Glide's clearDiskCache must not run on the main thread, so a main-thread call hands it
        // to a new thread and returns before the clearing ends.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
        } else {
            Glide.get(appContext).clearDiskCache();
        }
    }

    private long getFolderSize(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles gives null for a plain file or an unreadable folder; a file counts its
            // length, anything else counts 0.
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : files) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }
}
