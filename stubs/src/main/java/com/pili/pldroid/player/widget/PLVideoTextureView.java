// Stand-in for PLDroidPlayer (com.pili.pldroid.player), a native player: the video view. Nothing is decoded: it keeps the path, play state and position; duration stays 0.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PlayerState;

public class PLVideoTextureView extends FrameLayout {
    private PlayerState mState = PlayerState.IDLE;
    private String mPath;
    private long mPosition;
    private int mAspectRatio;
    /**
     * Only the seek listener is ever called in this stub; the library's view also calls its
     * prepared, info, buffering, completion and error listeners during playback.
     */
    private PLOnPreparedListener mOnPreparedListener;
    private PLOnCompletionListener mOnCompletionListener;
    private PLOnInfoListener mOnInfoListener;
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener;
    private PLOnSeekCompleteListener mOnSeekCompleteListener;
    private PLOnErrorListener mOnErrorListener;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoPath(String path) {
        mPath = path;
        mPosition = 0;
        // The state stays PREPARING until start() is called, whereas the library's view moves on
        // to PREPARED once the source is ready.
        mState = PlayerState.PREPARING;
    }

    public void start() {
        if (mPath != null) {
            mState = PlayerState.PLAYING;
        }
    }

    public void pause() {
        if (mState == PlayerState.PLAYING) {
            mState = PlayerState.PAUSED;
        }
    }

    public void stopPlayback() {
        mState = PlayerState.IDLE;
        mPath = null;
    }

    public void seekTo(long msec) {
        mPosition = msec;
        post(() -> {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete();
            }
        });
    }

    public long getDuration() {
        return 0;
    }

    public PlayerState getPlayerState() {
        return mState;
    }

    public void setDisplayAspectRatio(int ratio) {
        mAspectRatio = ratio;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        mOnErrorListener = listener;
    }
}
