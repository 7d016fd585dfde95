/*
 * Carries a stream-status check response: Gson fills a list of NoticeLiveInfo from
 * tip_notice_live_list and one ResumeLiveInfo from stub_live_info, and either stays null when its
 * key is absent.
 */
package com.welberex.zhunong.bean.streamer;

import com.google.gson.annotations.SerializedName;
import com.welberex.zhunong.bean.hb.NoticeLiveInfo;
import com.welberex.zhunong.bean.hb.ResumeLiveInfo;

import java.util.List;

public class CheckStreamStatus {
    @SerializedName("tip_notice_live_list")
    private List<NoticeLiveInfo> noticeLiveInfoList;
    /**
     * A single object, not a list, so at most one entry of this kind is carried.
     */
    @SerializedName("stub_live_info")
    private ResumeLiveInfo resumeLiveInfo;

    public List<NoticeLiveInfo> getNoticeLiveInfoList() {
        return noticeLiveInfoList;
    }

    public void setNoticeLiveInfoList(List<NoticeLiveInfo> noticeLiveInfoList) {
        this.noticeLiveInfoList = noticeLiveInfoList;
    }

    public ResumeLiveInfo getResumeLiveInfo() {
        return resumeLiveInfo;
    }

    public void setResumeLiveInfo(ResumeLiveInfo resumeLiveInfo) {
        this.resumeLiveInfo = resumeLiveInfo;
    }
}
