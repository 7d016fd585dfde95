/*
 * Runnable that downsamples each image in a list of paths so its longer side fits a size limit,
 * writes the result into a save directory and reports back on the main thread. Each image is first
 * decoded for its bounds only, then decoded again with a power-of-two sample size from
 * getInSampleSize, and saved using getOutFile and getFormat. Images that fail are skipped.
 * Afterwards one success callback receives the written paths, or the error callback fires when
 * none succeeded. run reads the listeners only at the end, so setListener must be called before
 * the loop finishes.
 */
package com.welberex.zhunong.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：图片压缩任务
 */
public class ImageCompressTask implements Runnable {
    /**
     * 最大尺寸
     */
    public static final int DEFAULT_SIZE = 1800;
    /**
     * 图片路径
     */
    private List<String> mList;
    /**
     * 图片缓存路径
     */
    private String mSaveDir;
    /**
     * 尺寸
     */
    private int mSize;
    /**
     * 主线程调度者
     */
    private Handler mHandler;
    /**
     * 成功监听器
     */
    private Success mSuccess;
    /**
     * 错误监听器
     */
    private Error mError;

    /**
     * 构造方法
     *
     * @param list    图片路径
     * @param saveDir 图片缓存路径
     * @param size    尺寸
     */
    public ImageCompressTask(List<String> list, String saveDir, int size) {
        this.mList = list;
        this.mSaveDir = saveDir;
        this.mSize = size;
        // The Handler is bound to the main looper, so callbacks reach the UI thread whichever
        // thread builds or runs the task.
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 设置监听器
     *
     * @param success 成功监听器
     * @param error   错误监听器
     */
    public void setListener(Success success, Error error) {
        this.mSuccess = success;
        this.mError = error;
    }

    @Override
    public void run() {
        List<String> imgList = new ArrayList<>();
        for (String imgPath : mList) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass fills only outWidth and outHeight without allocating pixels, so the
            // sample size can be chosen before the full decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, options);
            int inSampleSize = getInSampleSize(options.outWidth, options.outHeight, mSize);
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            // If decoding fails, bitmap is null and compress throws inside the try below, so that
            // image is simply left out of the result.
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
            FileOutputStream fos = null;
            try {
                File outFile = getOutFile(imgPath);
                fos = new FileOutputStream(outFile);
                // Quality is 100, so for JPEG the size reduction comes from the sample size; PNG
                // ignores the quality value.
                bitmap.compress(getFormat(imgPath), 100, fos);
                imgList.add(outFile.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the stream whether or not the write succeeded.
                Utils.close(fos);
            }
        }
        // The list is empty when every image failed or when the input list was empty.
        if (imgList.isEmpty()) {
            if (mError != null) {
                mHandler.post(() -> mError.onError());
            }
        } else {
            if (mSuccess != null) {
                mHandler.post(() -> mSuccess.onSuccess(imgList));
            }
        }
    }

    /**
     * 获取缩放比
     *
     * @param width  宽度
     * @param height 高度
     * @param size   尺寸
     * @return 缩放比
     */
    private static int getInSampleSize(int width, int height, int size) {
        // For example, a 4000x3000 image with size 1800 halves 4000 to 2000 (sample 2) and then to
        // 1000 (sample 4). The decoded long side is then about 1000. Only powers of two are
        // produced, which matches how BitmapFactory applies inSampleSize.
        int max = Math.max(width, height);
        int inSampleSize = 1;
        while (max > size) {
            inSampleSize *= 2;
            max /= 2;
        }
        return inSampleSize;
    }

    /**
     * 获取输出文件
     *
     * @param inPath 原文件路径
     * @return 输出文件
     */
    private File getOutFile(String inPath) {
        // Utils.getImageSaveFile picks the output location from the save directory and the source
        // path.
        return Utils.getImageSaveFile(mSaveDir, inPath);
    }

    /**
     * 获取文件格式
     *
     * @param inPath 文件路径
     * @return 对应的图片格式
     */
    private Bitmap.CompressFormat getFormat(String inPath) {
        // Only a path ending in "png", checked case-sensitively, stays PNG. Every other path is
        // re-encoded as JPEG.
        if (inPath.endsWith("png")) {
            return Bitmap.CompressFormat.PNG;
        } else {
            return Bitmap.CompressFormat.JPEG;
        }
    }

    /**
     * 监听器
     */
    public interface Success {
        void onSuccess(List<String> list);
    }

    /**
     * 错误监听器
     */
    public interface Error {
        void onError();
    }
}
