/*
 * Shows camera, mirror and flash items on a bottom sheet, seeded from the states given to
 * setItemState. Each tap asks the host implementing OnOptionsChangeListener to switch, and then
 * draws whatever state the host returns. The tap also writes that state back into the builder, so
 * the builder stays in step with the host's answers. setCamera and setState only draw, and
 * getListener picks the parent fragment before the activity.
 */
package com.welberex.zhunong.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welberex.zhunong.R;

/**
 * Push options: camera, mirror and flash light. Each tap asks the host's OnOptionsChangeListener
 * to switch, and the item shows the state it answers.
 */
public class StreamOptionsDialog extends BaseDialog {

    private TextView mTvCamera;
    private TextView mTvMirror;
    private TextView mTvFlashLight;

    @Override
    protected void convertView(View view) {
        Builder builder = (Builder) mBuilder;
        mTvCamera = view.findViewById(R.id.tv_options_camera);
        mTvMirror = view.findViewById(R.id.tv_options_mirror);
        mTvFlashLight = view.findViewById(R.id.tv_options_flash_light);
        // The initial labels come from the builder, so they are only as accurate as the states the
        // caller passed to setItemState.
        setCamera(builder.frontCamera);
        setState(mTvMirror, builder.mirror, "镜像：开", "镜像：关");
        setState(mTvFlashLight, builder.flashLight, "闪光灯：开", "闪光灯：关");
        mTvCamera.setOnClickListener(v -> {
            // Without a listening host, the tap changes nothing, neither the label nor the builder
            // state.
            OnOptionsChangeListener listener = getListener();
            if (listener != null) {
                // The new state is whatever the host reports, not a local toggle. If the host
                // cannot switch and returns the old value, the label stays as it was.
                builder.frontCamera = listener.onCameraChange();
                setCamera(builder.frontCamera);
                // After a switch to the front camera, the dialog marks the flash as off itself,
                // without calling onFlashLightChange.
                if (builder.frontCamera) {
                    builder.flashLight = false;
                    setState(mTvFlashLight, false, "闪光灯：开", "闪光灯：关");
                }
            }
        });
        mTvMirror.setOnClickListener(v -> {
            OnOptionsChangeListener listener = getListener();
            if (listener != null) {
                // The mirror item follows the same pattern: the host's answer is stored first and
                // then drawn.
                builder.mirror = listener.onMirrorChange();
                setState(mTvMirror, builder.mirror, "镜像：开", "镜像：关");
            }
        });
        mTvFlashLight.setOnClickListener(v -> {
            OnOptionsChangeListener listener = getListener();
            if (listener != null) {
                builder.flashLight = listener.onFlashLightChange();
                setState(mTvFlashLight, builder.flashLight, "闪光灯：开", "闪光灯：关");
            }
        });
    }

    private void setCamera(boolean front) {
        mTvCamera.setText(front ? "前置摄像头" : "后置摄像头");
    }

    private void setState(TextView tv, boolean on, String onText, String offText) {
        // An item that is on gets the on text and the color #FF4556; an item that is off gets the
        // off text and white.
        tv.setText(on ? onText : offText);
        tv.setTextColor(on ? Color.parseColor("#FF4556") : Color.WHITE);
    }

    /**
     * Returns null when neither host implements the interface; every tap handler checks for that.
     */
    private OnOptionsChangeListener getListener() {
        if (getParentFragment() instanceof OnOptionsChangeListener) {
            return (OnOptionsChangeListener) getParentFragment();
        } else if (getActivity() instanceof OnOptionsChangeListener) {
            return (OnOptionsChangeListener) getActivity();
        }
        return null;
    }

    public interface OnOptionsChangeListener {
        /** @return whether the front camera is now in use */
        boolean onCameraChange();

        /** @return whether mirroring is now on */
        boolean onMirrorChange();

        /** @return whether the flash light is now on */
        boolean onFlashLightChange();
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        boolean frontCamera;
        boolean mirror;
        boolean flashLight;

        public Builder() {
            setLayoutRes(R.layout.dialog_stream_options)
                    .setGravity(Gravity.BOTTOM)
                    .setDimAmount(0)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        /**
         * The states are copied at build time; later changes reach the dialog only through taps.
         */
        public Builder setItemState(boolean frontCamera, boolean mirror, boolean flashLight) {
            this.frontCamera = frontCamera;
            this.mirror = mirror;
            this.flashLight = flashLight;
            return this;
        }

        /** Only kept for the call chain; the taps go to whichever host implements the listener. */
        public Builder setOnOptionsChangeListener(OnOptionsChangeListener listener) {
            return this;
        }

        @Override
        public StreamOptionsDialog build() {
            StreamOptionsDialog dialog = new StreamOptionsDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
