/*
 * ITXVodPlayListener with both callbacks empty, letting a subclass override just the play events
 * or just the network status updates.
 */
package com.welberex.zhunong.utils;

import android.os.Bundle;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

public class SimpleTXVodPlayListener implements ITXVodPlayListener {
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }
}
