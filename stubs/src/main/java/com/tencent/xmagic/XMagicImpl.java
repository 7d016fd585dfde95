// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: the effect renderer; frames pass through unchanged.
package com.tencent.xmagic;

import android.content.Context;
import android.hardware.SensorEvent;

public class XMagicImpl {
    public XMagicImpl(Context context, XmagicPanelViewController panelViewController) {
    }

    public void activityResume() {
    }

    public void onResume() {
    }

    public void activityPause() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Returns the input texture: no effect is applied. */
    public int process(int textureId, int width, int height) {
        return textureId;
    }

    public void updateProperty(XmagicProperty<?> property) {
    }

    public void onSensorChanged(SensorEvent event) {
    }
}
