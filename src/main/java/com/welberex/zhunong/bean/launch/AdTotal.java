/*
 * Wraps the JSON object under the key ad_info so Gson can decode it into an AdInfo; the holder has
 * no other fields.
 */
package com.welberex.zhunong.bean.launch;

import com.google.gson.annotations.SerializedName;

public class AdTotal {
    @SerializedName("ad_info")
    private AdInfo info;

    public AdInfo getInfo() {
        return info;
    }

    public void setInfo(AdInfo info) {
        this.info = info;
    }
}
