/*
 * Helpers for files on device storage: checking that a path exists, reading package metadata from
 * an APK archive, and registering a video file with the system media store. saveVideo builds its
 * row through getVideoContentValues, inserts it into the external video table and then broadcasts
 * a scan request for the returned URI. The other two methods stand alone.
 */
package com.welberex.zhunong.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * description ：文件帮助类
 */
public class FileUtils {
    //判断文件是否存在方法
    public static boolean fileIsExists(String strFile) {
        // Any exception from building or probing the File counts as not existing, and a null path
        // throws in the File constructor, so the result is false there too.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static PackageInfo getPackageInfo(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            // The flags also ask for the activity and service entries of the archive. info stays
            // null when the archive cannot be parsed or the call throws, so callers must check for
            // null.
            info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 将视频保存到系统相册
     *
     * @param filePath 文件路径
     */
    public static void saveVideo(Context context, File filePath) {
        // 把文件插入到系统图库
        ContentResolver resolver = context.getContentResolver();
        // One timestamp is shared by the taken, modified and added columns so all three agree.
        long timestamp = System.currentTimeMillis();
        ContentValues values = getVideoContentValues(filePath, timestamp);
        Uri insertUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // Broadcasts a media-scanner request for the newly inserted row so gallery apps can pick
        // it up.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri);
        context.sendBroadcast(intent);
    }

    /**
     * 生成ContentValues
     *
     * @param file      视频文件
     * @param timestamp 时间戳
     * @return ContentValues
     */
    public static ContentValues getVideoContentValues(File file, long timestamp) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        // The MIME type is fixed to MP4 whatever the file's extension is.
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, timestamp);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, timestamp);
        values.put(MediaStore.Video.Media.DATE_ADDED, timestamp);
        // DATA stores the absolute path. SIZE is the file length in bytes, which is 0 when the
        // file does not exist.
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }

}
