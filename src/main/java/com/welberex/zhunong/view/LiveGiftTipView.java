/*
 * Keeps per-row state in four parallel arrays indexed by row: the item view, a sender-and-gift
 * key, the time of the last update and the row's hide task. handleGiftMessage first forwards any
 * animation source, then picks a row by matching key, then by free row, then by oldest update. It
 * stamps that row and restarts its hide timer on a main-looper Handler. A hide task clears the
 * key, which frees the row for the next new gift.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welberex.zhunong.bean.streamer.ImMessage;
import com.welberex.zhunong.utils.DensityUtils;

/**
 * Two rows of gift tips in a live room. A repeated gift from the same sender pulses its row's
 * count; a new one takes a free row or replaces the older one. A row slides out after three
 * seconds without news. Gifts with an animation are handed to the OnPlayGiftListener.
 */
public class LiveGiftTipView extends LinearLayout {

    public interface OnPlayGiftListener {
        void onPlayGift(String url);
    }

    private static final int ROW_COUNT = 2;
    private static final long SHOW_TIME = 3000;

    private final LiveGiftTipItemView[] mRows = new LiveGiftTipItemView[ROW_COUNT];
    /**
     * A null entry marks a free row; the hide task writes null back.
     */
    private final String[] mKeys = new String[ROW_COUNT];
    /**
     * Last update time per row; both start at 0, so before any gift the rows tie and row 0 counts
     * as oldest.
     */
    private final long[] mTimes = new long[ROW_COUNT];
    private final Runnable[] mHideTasks = new Runnable[ROW_COUNT];
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPlayGiftListener mListener;

    public LiveGiftTipView(Context context) {
        this(context, null);
    }

    public LiveGiftTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < ROW_COUNT; i++) {
            final int index = i;
            mRows[i] = new LiveGiftTipItemView(context);
            mRows[i].setVisibility(INVISIBLE);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.topMargin = DensityUtils.dip2px(context, 8);
            }
            addView(mRows[i], params);
            mHideTasks[i] = () -> {
                mKeys[index] = null;
                mRows[index].setEmpty();
            };
        }
    }

    public void setOnPlayGiftListener(OnPlayGiftListener listener) {
        mListener = listener;
    }

    public void handleGiftMessage(ImMessage message) {
        if (message == null) {
            return;
        }
        if (mListener != null && !TextUtils.isEmpty(message.getGiftSource())) {
            mListener.onPlayGift(message.getGiftSource());
        }
        // Joins sender and gift id, so user u1 sending gift g7 gives "u1_g7"; a null id becomes
        // "null" in the string and still forms a key.
        String key = message.getUserId() + "_" + message.getGiftId();
        int index = -1;
        for (int i = 0; i < ROW_COUNT; i++) {
            if (key.equals(mKeys[i])) {
                index = i;
                mRows[i].setSameData(message);
                break;
            }
        }
        if (index < 0) {
            for (int i = 0; i < ROW_COUNT; i++) {
                if (mKeys[i] == null) {
                    index = i;
                    mRows[i].setFirstData(message);
                    break;
                }
            }
        }
        if (index < 0) {
            // With both rows busy, the row updated earlier is replaced and ties go to row 0: if
            // row 0 was stamped at 1000 ms and row 1 at 2500 ms, row 0 takes the new gift.
            index = mTimes[0] <= mTimes[1] ? 0 : 1;
            mRows[index].setNextData(message);
        }
        mKeys[index] = key;
        mTimes[index] = System.currentTimeMillis();
        // Removing the pending callback first makes each update restart the full three seconds
        // instead of keeping the first deadline.
        mHandler.removeCallbacks(mHideTasks[index]);
        mHandler.postDelayed(mHideTasks[index], SHOW_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops every pending hide task so none runs after the view leaves the window.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
