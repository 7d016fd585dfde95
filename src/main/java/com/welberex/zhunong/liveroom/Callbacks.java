/*
 * Holds the callback contracts the live-room code reports through: a plain success callback, an
 * error callback carrying a code and message, a base room listener for messages, group destruction
 * and forced logout, and separate push-side and play-side listeners that extend it.
 * SimplePlayListener gives every play-listener method an empty body, so a caller can subclass it
 * and override only the events it cares about.
 */
package com.welberex.zhunong.liveroom;

public interface Callbacks {

    /**
     * 通用成功回调
     */
    interface CommonSuccessCallback {
        void onSuccess();
    }

    /**
     * 通用失败回调
     */
    interface CommonErrorCallback {
        void onError(int code, String msg);
    }

    /**
     * Base listener for events shared by pushing and playing; both sub-interfaces below inherit
     * these three methods, so every implementation must handle them.
     */
    interface OnLiveRoomListener {


        /**
         * 有消息回调
         *
         * @param msg 消息字符串
         */
        void onReceiveMessage(String msg);

        /**
         * 群组被销毁回调
         *
         * @param groupId 群ID
         */
        void onGroupDestroyed(String groupId);

        /**
         * 强制下线的回调
         */
        void onForceOffline();

    }

    /**
     * Adds the streaming-side failure and poor-network events to the base room events.
     */
    interface OnLiveRoomPushListener extends OnLiveRoomListener {
        /**
         * 开播失败
         */
        void onPushError(int errCode, String errMsg);

        /**
         * 开播时网络质量差
         */
        void onPushNetBusy();
    }

    /**
     * Covers two kinds of playback: the onLive* methods for a live stream and the onVideo* methods
     * for a recorded video with progress and duration in seconds.
     */
    interface OnLiveRoomPlayListener extends OnLiveRoomListener {

        /**
         * 开始播放
         */
        void onLiveStartPlay();


        /**
         * 播放出错
         */
        void onLivePlayError(int errCode, String errMsg);

        // 播放进度回调
        void onVideoProgress(int currentPlaySec, int totalSec);

        // 视频开始播放
        void onVideoStartPlay();

        // 视频加载完毕
        void onVideoLoadingEnd();

        // 视频正在加载
        void onVideoLoading();

        // 获取视频总时长回调
        void onVideoTotalDuration(int totalSec);

        // 视频播放报错
        void onVideoPlayError(int errCode, String errMsg);

        //视频播放完毕
        void onVideoPlayEnd();

    }

    /**
     * 简单的接收消息监听回调
     */
    class SimplePlayListener implements OnLiveRoomPlayListener {

        /**
         * Every override in this class is empty, so any event a subclass does not override is
         * dropped without effect.
         */
        @Override
        public void onReceiveMessage(String msg) {

        }

        @Override
        public void onGroupDestroyed(String groupId) {

        }

        @Override
        public void onForceOffline() {

        }

        @Override
        public void onLiveStartPlay() {

        }

        @Override
        public void onLivePlayError(int errCode, String errMsg) {

        }

        @Override
        public void onVideoProgress(int currentPlaySec, int totalSec) {

        }

        @Override
        public void onVideoStartPlay() {

        }

        @Override
        public void onVideoLoadingEnd() {

        }

        @Override
        public void onVideoLoading() {

        }

        @Override
        public void onVideoTotalDuration(int totalSec) {
        }

        @Override
        public void onVideoPlayError(int errCode, String errMsg) {

        }

        @Override
        public void onVideoPlayEnd() {

        }
    }
}
