/*
 * Describes one sticker item and whether its files are present on disk. The constructor sets
 * exists once: an item with an empty zip counts as clear and is treated as present, and otherwise
 * fileName is looked up under the given root. After construction, exists and progress change only
 * through their setters.
 */
package com.welberex.zhunong.bean.streamer;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

/**
 * 贴纸
 */

public class Motion implements Serializable {
    private String name;
    @SerializedName("file_name")
    private String fileName; // 路径名称, 不包含根路径
    private String image;
    private String zip; // zip 路径
    private String video;
    private int progress; // 下载进度
    private boolean exists; // 是否已下载

    private String motionPath; // 本地根路径

    public Motion(String name, String fileName, String image, String zip, String motionPath) {
        this.name = name;
        this.fileName = fileName;
        this.image = image;
        this.zip = zip;
        this.motionPath = motionPath;
        // When zip is set, fileName must be non-null, because File(parent, child) throws
        // NullPointerException for a null child.
        if (isClear()) {
            exists = true;
        } else {
            exists = new File(motionPath, fileName).exists();
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isClear() {
        // TextUtils.isEmpty treats both null and "" as empty.
        return TextUtils.isEmpty(zip);
    }

    public String getLocalPath() {
        // Returns "" for a clear item, and otherwise the absolute path of fileName under the
        // stored root, whether or not that file exists.
        return isClear() ? "" : new File(motionPath, fileName).getAbsolutePath();
    }

    public boolean exists(String motionPath) {
        // Checks under the root passed in, not the stored motionPath, and leaves the exists field
        // unchanged.
        return new File(motionPath, fileName).exists();
    }

    public String getMotionPath(String motionPath) {
        return new File(motionPath, fileName).getAbsolutePath();
    }
}
