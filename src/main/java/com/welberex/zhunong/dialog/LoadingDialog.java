package com.welberex.zhunong.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;

/**
 * Loading indicator shown around requests. Cancelling it (back or an outside tap) cancels the
 * requests made with the same tag; closeNormal only closes it.
 */
public class LoadingDialog extends BaseDialog {

    @Override
    protected void convertView(View view) {
        Builder builder = (Builder) mBuilder;
        TextView tvText = view.findViewById(R.id.tv_loading_text);
        if (TextUtils.isEmpty(builder.text)) {
            tvText.setVisibility(View.GONE);
        } else {
            tvText.setText(builder.text);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        String tag = ((Builder) mBuilder).tag;
        if (tag != null) {
            HttpManager.cancel(tag);
        }
    }

    public void closeNormal() {
        dismiss();
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        String tag;
        String text;

        public Builder() {
            setLayoutRes(R.layout.dialog_loading)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setDimAmount(0);
        }

        /**
         * A String is kept as it is; any other object stands for its simple class name, as in
         * HttpManager.cancel(Object).
         */
        public Builder setTag(Object tag) {
            this.tag = tag == null ? null : (tag instanceof String ? (String) tag : tag.getClass().getSimpleName());
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        @Override
        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
