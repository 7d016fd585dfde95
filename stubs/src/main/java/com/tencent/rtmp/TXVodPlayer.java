// Stand-in for the LiteAV SDK (com.tencent.rtmp / com.tencent.live2), which needs native code: the VOD player. Nothing is decoded; it keeps its play state.
package com.tencent.rtmp;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private TXCloudVideoView mView;
    private ITXVodPlayListener mListener;
    private TXVodPlayConfig mConfig;
    private boolean mPlaying;
    /** The url last asked to play. */
    private String mPlayUrl;
    private boolean mAutoPlay = true;
    private boolean mLoop;
    private boolean mMute;
    private int mRenderMode;
    private int mRenderRotation;
    private float mPosition;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        mListener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        mConfig = config;
    }

    /** Returns 0, or -1 for an empty url. */
    public int startPlay(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        mPlayUrl = playUrl;
        mPosition = 0;
        mPlaying = mAutoPlay;
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mPlaying = false;
        return 0;
    }

    public void pause() {
        mPlaying = false;
    }

    public void resume() {
        mPlaying = true;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seek(int seconds) {
        mPosition = seconds;
    }

    public void seek(float seconds) {
        mPosition = seconds;
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
    }

    /** No frame has been decoded, so the listener gets null. */
    public void snapshot(TXLivePlayer.ITXSnapshotListener listener) {
        if (listener != null) {
            listener.onSnapshot(null);
        }
    }

    public void detachTRTC() {
    }
}
