/*
 * Update information read from JSON by Gson and passable between Android components as a
 * Parcelable. The JSON key "version" fills forceUpdateLevel while "version_no" fills version, so
 * field names and keys do not line up. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them: an int, a long, then three strings.
 */
package com.welberex.zhunong.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionModel implements Parcelable, Serializable {

    @SerializedName("version_no")
    private long version;
    @SerializedName("ver_descr")
    private String versionName;
    @SerializedName("content")
    private String content;
    @SerializedName("link")
    private String link;
    /**
     * Filled by Gson or the Parcel constructor; it has a getter but no setter.
     */
    @SerializedName("version")
    int forceUpdateLevel;//0-不升级  1-建议升级 2-强制升级
    @SerializedName("support_msg")
    private String supportMsg;
    /**
     * Kept as a String, unlike version, which is a long; compare the two only after parsing.
     */
    @SerializedName("low_version_no")
    private String lowVersionNo;

    public String getLowVersionNo() {
        return lowVersionNo;
    }

    public void setLowVersionNo(String lowVersionNo) {
        this.lowVersionNo = lowVersionNo;
    }

    public String getSupportMsg() {
        return supportMsg;
    }

    public void setSupportMsg(String supportMsg) {
        this.supportMsg = supportMsg;
    }

    public int getForceUpdateLevel() {
        return forceUpdateLevel;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing the order or types of these reads without matching writeToParcel shifts every later
     * value. For example, swapping readInt and readLong reads mismatched bytes into both fields.
     */
    protected VersionModel(Parcel in) {
        forceUpdateLevel = in.readInt();
        version = in.readLong();
        versionName = in.readString();
        content = in.readString();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(forceUpdateLevel);
        dest.writeLong(version);
        dest.writeString(versionName);
        dest.writeString(content);
        dest.writeString(link);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<VersionModel> CREATOR = new Creator<VersionModel>() {
        @Override
        public VersionModel createFromParcel(Parcel in) {
            return new VersionModel(in);
        }

        @Override
        public VersionModel[] newArray(int size) {
            return new VersionModel[size];
        }
    };
}
