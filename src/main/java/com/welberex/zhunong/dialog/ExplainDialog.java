/*
 * Shows a centered explanation of one of two credit card fields, either the expiry date or the
 * security code, picked by a sign string on the Builder. The Builder sets layout, dim, gravity,
 * animation and width. Through newInstance it is serialized into the fragment arguments, and
 * convertView reads it back through mBuilder to bind views and fill the title, image and message.
 * The sure button only dismisses the dialog.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ExplainDialog extends BaseDialog {

    @BindView(R.id.explain_iv)
    ImageView explainIv;
    @BindView(R.id.explain_message_tv)
    TextView explainMessageTv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    protected void convertView(View v) {
        ButterKnife.bind(this, v);
        Builder builder = (Builder) mBuilder;

        // TextUtils.equals is null-tolerant. Only the exact string "0" gets the expiry-date text
        // and image. Any other sign, including null or an unset one, gets the security-code
        // variant.
        if (TextUtils.equals("0", builder.sign)) {
            titleTv.setText("有效期说明");
            explainIv.setImageResource(R.drawable.xinyongka_youxiaoqi);
            explainMessageTv.setText("有效期是信用卡正面卡号下方的日期，" +
                    " 格式为月份/年份");
        } else {
            titleTv.setText("安全码说明");
            explainIv.setImageResource(R.drawable.xinyongka_anquanma);
            explainMessageTv.setText("安全码是信用卡背面签名条一串数字的 " +
                    "最后3位");
        }
    }


    @OnClick(R.id.sure_tv)
    void onCloseClick() {
        dismiss();
    }

    private static ExplainDialog newInstance(Builder builder) {
        ExplainDialog myDialog = new ExplainDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        myDialog.setArguments(bundle);
        return myDialog;
    }

    /**
     * Serializable is needed because newInstance puts the builder into the arguments Bundle under
     * key_builder for convertView to read back.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        String sign;

        public Builder() {
            setLayoutRes(R.layout.dialog_explain)
                    .setDimAmount(0.5f)
                    .setGravity(Gravity.CENTER)
                    .setAnimStyle(R.style.DialogAlphaInOutAnim)
                    .setWidthDimen(R.dimen.dp_272);
        }

        /**
         * Returns this so the call can be chained with the inherited setters before build.
         */
        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public ExplainDialog build() {
            return ExplainDialog.newInstance(this);
        }
    }
}
