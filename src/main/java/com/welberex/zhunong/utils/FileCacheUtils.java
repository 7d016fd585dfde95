package com.welberex.zhunong.utils;

import android.content.Context;
import android.os.Environment;

import com.welberex.zhunong.MyApp;

import java.io.File;

/**
 * Folders the app keeps its own files in.
 */
public class FileCacheUtils {

    private FileCacheUtils() {
    }

    /**
     * The folder for signature images, created when missing.
     */
    public static File getSignFilePath(Context context) {
        return mkdirs(new File(context.getFilesDir(), "sign"));
    }

    /**
     * The full path a downloaded video of this name is stored under.
     */
    public static String getDownloadVideoPath(String fileName) {
        MyApp app = MyApp.getInstance();
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(app.getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        return new File(mkdirs(dir), fileName).getAbsolutePath();
    }

    private static File mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
