// Stand-in for the LiteAV SDK (com.tencent.rtmp / com.tencent.live2), which needs native code: the beauty settings of the pusher (kept, not applied).
package com.tencent.liteav.beauty;

import java.util.HashMap;
import java.util.Map;

/**
 * Each setter stores its level under a fixed name, and a later call for the same name replaces the
 * earlier value. The style, motion template path and levels are only recorded and never read back,
 * so unlike LiteAV, where these settings change the pushed camera image, no setting affects any
 * video.
 */
public class TXBeautyManager {
    private final Map<String, Float> mLevels = new HashMap<>();
    private int mBeautyStyle;
    private String mMotionTmpl;

    public void setBeautyStyle(int style) {
        mBeautyStyle = style;
    }

    public void setMotionTmpl(String path) {
        mMotionTmpl = path;
    }

    private void put(String name, float level) {
        mLevels.put(name, level);
    }

    public void setBeautyLevel(float level) {
        put("beauty", level);
    }

    public void setWhitenessLevel(float level) {
        put("whiteness", level);
    }

    public void setRuddyLevel(float level) {
        put("ruddy", level);
    }

    public void setEyeScaleLevel(float level) {
        put("eyeScale", level);
    }

    public void setFaceSlimLevel(float level) {
        put("faceSlim", level);
    }

    public void setFaceVLevel(float level) {
        put("faceV", level);
    }

    public void setChinLevel(float level) {
        put("chin", level);
    }

    public void setFaceShortLevel(float level) {
        put("faceShort", level);
    }

    public void setNoseSlimLevel(float level) {
        put("noseSlim", level);
    }

    public void setEyeLightenLevel(float level) {
        put("eyeLighten", level);
    }

    public void setToothWhitenLevel(float level) {
        put("toothWhiten", level);
    }

    public void setPounchRemoveLevel(float level) {
        put("pounchRemove", level);
    }

    public void setWrinkleRemoveLevel(float level) {
        put("wrinkleRemove", level);
    }

    public void setSmileLinesRemoveLevel(float level) {
        put("smileLinesRemove", level);
    }

    public void setForeheadLevel(float level) {
        put("forehead", level);
    }

    public void setEyeDistanceLevel(float level) {
        put("eyeDistance", level);
    }

    public void setEyeAngleLevel(float level) {
        put("eyeAngle", level);
    }

    public void setMouthShapeLevel(float level) {
        put("mouthShape", level);
    }

    public void setNoseWingLevel(float level) {
        put("noseWing", level);
    }

    public void setNosePositionLevel(float level) {
        put("nosePosition", level);
    }

    public void setLipsThicknessLevel(float level) {
        put("lipsThickness", level);
    }

    public void setFaceBeautyLevel(float level) {
        put("faceBeauty", level);
    }
}
