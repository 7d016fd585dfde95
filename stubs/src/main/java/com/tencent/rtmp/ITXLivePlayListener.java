// Stand-in for the LiteAV SDK (com.tencent.rtmp / com.tencent.live2), which needs native code: live player events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
