/*
 * Shows a centered dialog with a message, a button that hands control to an OnGoSettingListener,
 * and a close control that only dismisses the dialog. Builder carries the content text and the
 * listener. build() puts the builder into the arguments, and convertView applies the text and
 * wires the button.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.Utils;

import java.io.Serializable;

/**
 * 消息通知
 */
public class NotificationDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_go_setting)
    TextView tvGoSetting;

    /**
     * Stores the builder under "key_builder"; the listener set on it is not serialized.
     */
    private static NotificationDialog newInstance(Builder builder) {
        NotificationDialog dialog = new NotificationDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The local mBuilder shadows the field so that the lambda captures the cast Builder. The
     * button never dismisses the dialog. It does nothing when Utils.isFast() returns true or no
     * listener is set, which is also the case after the builder is restored from serialized form.
     */
    @Override
    protected void convertView(View view) {
        ButterKnife.bind(this, view);
        Builder mBuilder = (Builder) this.mBuilder;
        // Without setContent the layout's default text stays.
        if (mBuilder.content != null) tvContent.setText(mBuilder.content);
        tvGoSetting.setOnClickListener(v -> {
            if (Utils.isFast()) {
                return;
            }
            if (mBuilder.listener != null) {
                mBuilder.listener.onGoSetting();
            }

        });
    }

    /**
     * Closes the dialog without calling the listener.
     */
    @OnClick(R.id.tv_closes)
    void onLaterClick() {
        dismiss();
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        private String content;
        /**
         * Because it is transient, only the builder instance that was built in memory holds the
         * listener.
         */
        private transient OnGoSettingListener listener;

        /**
         * The defaults set here can be overridden by later inherited setter calls before build().
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_notification)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setDimAmount(0.6f)
                    .setGravity(Gravity.CENTER)
                    .setWidthDimen(R.dimen.dp_269)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        public Builder setOnGoSettingListener(OnGoSettingListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setContent(final String content) {
            this.content = content;
            return this;
        }

        @Override
        public NotificationDialog build() {
            return newInstance(this);
        }
    }

    public interface OnGoSettingListener {
        void onGoSetting();
    }

}
