/*
 * Shows a non-cancelable result dialog for an exchange. Type "0" shows the success icon with "确定";
 * any other type shows the failure icon with "返回". The message comes from the builder, and the
 * sure button, bound through ButterKnife's @OnClick, dismisses.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

import java.io.Serializable;

public class ConversionDialog extends BaseDialog {

    @BindView(R.id.title_iv)
    ImageView titleIv;
    @BindView(R.id.message_iv)
    ImageView messageIv;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    private static ConversionDialog newInstance(Builder builder) {
        ConversionDialog dialog = new ConversionDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        ButterKnife.bind(this, view);
        Builder builder = (Builder) mBuilder;
        // TextUtils.equals handles null, so a missing type falls into the failure branch.
        if (TextUtils.equals("0", builder.type)) {
            titleIv.setImageResource(R.drawable.ziliao_duihaos);
            sureTv.setText("确定");
        } else {
            titleIv.setImageResource(R.drawable.duihuan_shibai);
            sureTv.setText("返回");
        }
        messageTv.setText(builder.message);
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        String message;
        String type;

        public Builder() {
            setLayoutRes(R.layout.dialog_conversion)
                    .setCancelable(false)
                    .setWidthDimen(R.dimen.dp_240)
                    .setCanceledOnTouchOutside(false);
        }

        @Override
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        @Override
        public ConversionDialog build() {
            return newInstance(this);
        }
    }

    /**
     * Called by the binding class through its debounced click listener.
     */
    @OnClick(R.id.sure_tv)
    void onSureClick() {
        dismiss();
    }

}
