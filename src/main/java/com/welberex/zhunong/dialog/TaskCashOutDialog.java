/*
 * Shows a centered, non-cancelable cash-out confirmation. The Builder fixes the layout, dim level
 * and width, and newInstance serializes it into the fragment arguments. When the base class
 * exposes that builder as mBuilder, convertView copies its texts into two views and routes the two
 * buttons to the base right and left click handlers.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welberex.zhunong.R;

import java.io.Serializable;

public class TaskCashOutDialog extends BaseDialog {

    /**
     * The builder travels in the arguments under "key_builder" so it is rebuilt with the fragment,
     * which is why it must be Serializable.
     */
    private static TaskCashOutDialog newInstance(Builder builder) {
        TaskCashOutDialog dialog = new TaskCashOutDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View contentView) {
        // The title goes into tv_money and the message goes into tv_content.
        Builder mBuilder = (Builder) super.mBuilder;
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(mBuilder.message);
        ((TextView) contentView.findViewById(R.id.tv_money)).setText(mBuilder.title);
        // The ok button maps to the right handler and the cancel button maps to the left handler.
        contentView.findViewById(R.id.btn_ok).setOnClickListener(v -> onRightClick());
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(v -> onLeftClick());
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        public Builder() {
            setLayoutRes(R.layout.task_dialog_cash_out)
                    .setDimAmount(0.7f)
                    .setWidthDimen(R.dimen.dp_269)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false);
            // Together with setCancelable(false), this stops the dialog from being cancelled by a
            // back press or a touch outside it.
            setCanceledOnTouchOutside(false);
        }

        @Override
        public TaskCashOutDialog build() {
            return TaskCashOutDialog.newInstance(this);
        }
    }
}
