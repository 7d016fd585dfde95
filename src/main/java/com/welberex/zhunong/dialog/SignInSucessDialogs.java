/*
 * Shows the same kind of centered, non-cancellable reward popup as SignInSucessDialog, but with
 * its own layout, different tip texts and no separate message line. The Builder's build() stores
 * the builder in the arguments under "key_builder". convertView reads it back through the
 * inherited mBuilder and fills the icon, tip, content text and VIP badge, and the OK button
 * forwards to onRightClick.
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

public class SignInSucessDialogs extends BaseDialog {
    private static SignInSucessDialogs newInstance(Builder builder) {
        SignInSucessDialogs dialog = new SignInSucessDialogs();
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
        // A null or empty title selects the task icon and tip. Any other title selects the sign-in
        // icon and tip, but the title text itself is never shown here.
        if (TextUtils.isEmpty(builders.title)) {
            ivIcon.setImageResource(R.drawable.task_finish);
            tvTip.setText("恭喜获得任务海星奖励");
        } else {
            ivIcon.setImageResource(R.drawable.signins_dialog_sucess);
            tvTip.setText("恭喜获得签到海星奖励");
        }
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(builders.message);
        // Only a one-element customData array changes the VIP badge: "1" shows it and any other
        // value hides it. Arrays of other lengths keep the visibility the layout gives it.
        if (builders.customData.length == 1) {
            if ("1".equals(builders.customData[0])) {
                view.findViewById(R.id.tv_icon_vip).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.tv_icon_vip).setVisibility(View.INVISIBLE);

            }
        }
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> onRightClick());
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        public Builder() {
            setLayoutRes(R.layout.sign_dialog_sucesses)
                    .setDimAmount(0.7f)
                    .setWidthDimen(R.dimen.dp_269)
                    .setOffsetYDimen(R.dimen.dp_m_30)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }

        @Override
        public SignInSucessDialogs build() {
            return SignInSucessDialogs.newInstance(this);
        }
    }
}
