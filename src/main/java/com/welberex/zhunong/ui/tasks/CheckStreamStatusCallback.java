/*
 * Handles a successful stream-status reply for TasksCenterActivity by writing straight into its
 * fields: mNoticePosition is set back to 0, mNoticeList is replaced by the reply's notice list,
 * and the reply's resume info is then passed to checkResumeLiveInfo.
 */
package com.welberex.zhunong.ui.tasks;

import com.welberex.zhunong.bean.streamer.CheckStreamStatus;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;

/**
 * 直播状态查询成功后更新任务中心的预告列表并检查可恢复的直播
 */
class CheckStreamStatusCallback extends SuccessBeanCallback<CheckStreamStatus> {
    final TasksCenterActivity activity;

    CheckStreamStatusCallback(TasksCenterActivity tasksCenterActivity) {
        super();
        activity = tasksCenterActivity;
    }

    @Override
    public void onSuccess(CheckStreamStatus data, String msg) {
        activity.mNoticePosition = 0;
        activity.mNoticeList = data.getNoticeLiveInfoList();
        activity.checkResumeLiveInfo(data.getResumeLiveInfo());
    }
}
