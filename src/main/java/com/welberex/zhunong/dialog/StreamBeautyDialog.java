package com.welberex.zhunong.dialog;

/**
 * Beauty options of the push screen. The host implements OnBeautyOptionsListener to apply what is
 * chosen to the pusher.
 */
public class StreamBeautyDialog extends BaseDialog {

    public interface OnBeautyOptionsListener {
        void onBeautySelect(int beauty);

        void onLevelChange(int level);

        void onMotionSelect(int type, String path);

        void onRatioChange(int xmagicRatio);

        void onFilterSelect(int index);

        void onGreenSelect(int index, String itemPath);

        void onBackgroundSelect(int index, String itemPath);

        void onStartLive(BaseDialog dialog);
    }
}
