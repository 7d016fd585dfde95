// Stand-in for the LiteAV SDK (com.tencent.rtmp / com.tencent.live2), which needs native code: pusher events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
