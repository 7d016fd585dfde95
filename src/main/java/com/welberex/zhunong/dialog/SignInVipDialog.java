/*
 * Shows a centered, non-cancellable two-button prompt. Its content comes from the builder's
 * message, and its tip is the builder's title with part of it in bold. The Builder is stored in
 * the arguments under "key_builder" and read back through mBuilder in convertView. OK forwards to
 * BaseDialog's onRightClick and cancel to onLeftClick.
 */
package com.welberex.zhunong.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welberex.zhunong.R;

import java.io.Serializable;

public class SignInVipDialog extends BaseDialog {

    private static SignInVipDialog newInstance(Builder builder) {
        SignInVipDialog dialog = new SignInVipDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        Builder builders = (Builder) mBuilder;
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(builders.message);

        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
        String text = builders.title;
        SpannableString sp = new SpannableString(text);
        // The bold run starts at the first "+" and ends just before the first "海星". For the title
        // "+5海星", indexes 0 and 2 give a bold "+5". If either marker is missing, or "海星" comes
        // before "+", the title is shown without styling.
        int index1 = text.indexOf("+");
        int index2 = text.indexOf("海星");
        if(index1 != -1 && index2 != -1){
            if(index1 < index2){
                sp.setSpan(new StyleSpan(Typeface.BOLD),index1,index2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
            }
        }
        tvTip.setText(sp);
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> onRightClick());
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> onLeftClick());
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        public Builder() {
            setLayoutRes(R.layout.signin_dialog_vip)
                    .setDimAmount(0.7f)
                    .setWidthDimen(R.dimen.dp_269)
                    .setOffsetYDimen(R.dimen.dp_m_30)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }

        @Override
        public SignInVipDialog build() {
            return SignInVipDialog.newInstance(this);
        }
    }
}
