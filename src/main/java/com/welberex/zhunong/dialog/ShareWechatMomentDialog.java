/*
 * Shows a centered, dimmed dialog whose scrollable text body comes from the builder's message and
 * whose single button goes to the base dialog's right-button handling. The Builder fixes the
 * layout, width, dim amount and gravity. build() stores the builder in the arguments under
 * "key_builder", so the base class can restore it as mBuilder before convertView reads the
 * message.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welberex.zhunong.R;

public class ShareWechatMomentDialog extends BaseDialog {
    private static ShareWechatMomentDialog newInstance(ShareWechatMomentDialog.Builder builder) {
        ShareWechatMomentDialog dialog = new ShareWechatMomentDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // Lets text taller than the view scroll inside it instead of being cut off at the view's
        // bounds.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setText(mBuilder.message);
        view.findViewById(R.id.btn).setOnClickListener(v -> onRightClick());
    }

    public static class Builder extends BaseDialog.Builder<ShareWechatMomentDialog.Builder> {
        public Builder() {
            super();
            setLayoutRes(R.layout.dialog_share_wechat_moment)
                    .setWidthDimen(R.dimen.dp_269)
                    .setDimAmount(0.5f).setGravity(Gravity.CENTER);
        }

        @Override
        public ShareWechatMomentDialog build() {
            return newInstance(this);
        }
    }

}
