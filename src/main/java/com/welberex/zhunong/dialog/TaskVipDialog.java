/*
 * Shows a centered, non-cancelable VIP prompt from a fixed layout with fixed width and height.
 * newInstance serializes the Builder into the arguments. convertView only attaches the ok and
 * cancel buttons to the base right and left click handlers and sets no text from the builder.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.welberex.zhunong.R;

import java.io.Serializable;

public class TaskVipDialog extends BaseDialog {

    /**
     * Stored under the same "key_builder" argument key as the other BaseDialog subclasses, so the
     * base class can restore it.
     */
    private static TaskVipDialog newInstance(Builder builder) {
        TaskVipDialog dialog = new TaskVipDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View contentView) {
        Builder mBuilder = (Builder) super.mBuilder;
        contentView.findViewById(R.id.btn_ok).setOnClickListener(v -> onRightClick());
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(v -> onLeftClick());
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        public Builder() {
            setLayoutRes(R.layout.task_dialog_vip)
                    .setDimAmount(0.7f)
                    .setHeightDimen(R.dimen.dp_308)
                    .setWidthDimen(R.dimen.dp_271)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false);
            // Both cancel paths are off, so outside touches and the back key do not close the
            // prompt.
            setCanceledOnTouchOutside(false);
        }

        @Override
        public TaskVipDialog build() {
            return TaskVipDialog.newInstance(this);
        }

    }
}
