/*
 * Shows a non-cancellable, centered reward popup after a sign-in or a finished task, and picks its
 * icon and tip text from the builder. Callers set up a Builder, and its build() packs the builder
 * into the fragment arguments under "key_builder". convertView then reads it back through the
 * inherited mBuilder and fills the layout. The OK button passes control to onRightClick from
 * BaseDialog.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberex.zhunong.R;

import java.io.Serializable;

public class SignInSucessDialog extends BaseDialog {

    private static SignInSucessDialog newInstance(Builder builder) {
        SignInSucessDialog dialog = new SignInSucessDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        Builder builders = (Builder) mBuilder;
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_messgae);
        // An empty or null title picks the task-reward icon and tip and hides the message line.
        // Any non-empty title picks the sign-in icon and tip, shows the message line and puts the
        // title in it.
        if (TextUtils.isEmpty(builders.title)) {
            ivIcon.setImageResource(R.drawable.task_finish);
            tvTip.setText("恭喜获得任务奖励");
            tvMessage.setVisibility(View.GONE);
        } else {
            ivIcon.setImageResource(R.drawable.signins_dialog_sucess);
            tvTip.setText("恭喜获得签到积分奖励");
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(builders.title);
        }
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(builders.message);
        // customData controls the VIP badge. A one-element array holding "1" shows it, a
        // one-element array with any other value hides it, and null hides it. An array of any
        // other length leaves the badge as the layout defines it.
        if (builders.customData != null) {
            if (builders.customData.length == 1) {
                if ("1".equals(builders.customData[0])) {
                    view.findViewById(R.id.tv_icon_vip).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.tv_icon_vip).setVisibility(View.INVISIBLE);

                }
            }
        } else {
            view.findViewById(R.id.tv_icon_vip).setVisibility(View.INVISIBLE);
        }

        view.findViewById(R.id.btn_ok).setOnClickListener(v -> onRightClick());
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        /**
         * The constructor fixes every display setting, and both cancel flags are false, so the
         * dialog is closed from its button rather than by back or an outside touch.
         */
        public Builder() {
            setLayoutRes(R.layout.signin_dialog_sucess)
                    .setDimAmount(0.7f)
                    .setWidthDimen(R.dimen.dp_269)
                    .setOffsetYDimen(R.dimen.dp_m_30)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }

        @Override
        public SignInSucessDialog build() {
            return SignInSucessDialog.newInstance(this);
        }
    }
}
