/*
 * Asks the user to open notification settings and offers two actions: go to settings, or jump
 * past. Each click handler looks for an OnButtonClickListener on the host activity first, then on
 * the parent fragment. It calls the matching method on the first one found, then closes the dialog
 * either way. Builder fixes the layout, turns off both kinds of cancel and sets a 288 width. build
 * stores it in the arguments as a Serializable.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

import java.io.Serializable;

public class OpenNotificationDialog extends BaseDialog {

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        public Builder() {
            setLayoutRes(R.layout.dialog_open_notification)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setWidth(288);
        }


        public Builder setOnButtonClickListener(OnButtonClickListener listener) {
            return this;
        }

        @Override
        public OpenNotificationDialog build() {
            return newInstance(this);
        }
    }


    private static OpenNotificationDialog newInstance(Builder builder) {
        OpenNotificationDialog dialog = new OpenNotificationDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);
        // Binding after the base setup attaches the two @OnClick handlers below to tv_go_setting
        // and tv_jump.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.tv_go_setting)
    void onGoSettingClick() {
        // The parent fragment is checked only in the else branch, so when both hosts implement the
        // listener, only the activity is told.
        if (getActivity() != null && getActivity() instanceof OnButtonClickListener) {
            ((OnButtonClickListener) getActivity()).onGoSetting();
        } else if (getParentFragment() != null && getParentFragment() instanceof OnButtonClickListener) {
            ((OnButtonClickListener) getParentFragment()).onGoSetting();
        }

        // The dialog closes whether or not any listener was found.
        dismiss();
    }

    @OnClick(R.id.tv_jump)
    void onJumpClick() {
        if (getActivity() != null && getActivity() instanceof OnButtonClickListener) {
            ((OnButtonClickListener) getActivity()).onJump();
        } else if (getParentFragment() != null && getParentFragment() instanceof OnButtonClickListener) {
            ((OnButtonClickListener) getParentFragment()).onJump();
        }
        dismiss();
    }

    public interface OnButtonClickListener {
        void onGoSetting();

        void onJump();
    }
}
