// Stand-in for the LiteAV SDK (com.tencent.rtmp / com.tencent.live2), which needs native code: camera switch and torch; there is no camera here.
package com.tencent.liteav.device;

public class TXDeviceManager {
    private boolean mFrontCamera = true;
    private boolean mTorch;

    public int switchCamera(boolean frontCamera) {
        mFrontCamera = frontCamera;
        return 0;
    }

    public boolean enableCameraTorch(boolean enable) {
        mTorch = enable;
        return false;
    }
}
