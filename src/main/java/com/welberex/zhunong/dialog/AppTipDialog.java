/*
 * Shows content text that scrolls, with disagree and agree buttons. The Builder fixes the width at
 * 300, turns off cancelling by back press and by outside touch, and dims the screen behind at 0.5.
 * build hands the builder over inside the arguments, and convertView casts it back to read the
 * content.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

/**
 * First-launch consent dialog. Agreeing records that the app has been opened, so it is not asked
 * again; either button is then reported to the host through the BaseDialog listeners.
 */
public class AppTipDialog extends BaseDialog {

    @Override
    protected void convertView(View view) {
        // The cast holds only when the dialog came from this Builder's build, which stores the
        // builder itself as the arguments.
        Builder builder = (Builder) mBuilder;
        TextView tvContent = view.findViewById(R.id.tv_app_tip_content);
        // Without a movement method a plain TextView does not scroll, so long content would be cut
        // off at the layout height.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setText(builder.content);
        view.findViewById(R.id.tv_app_tip_disagree).setOnClickListener(v -> onLeftClick());
        view.findViewById(R.id.tv_app_tip_agree).setOnClickListener(v -> {
            // Stored before onRightClick so the flag is already saved by the time the host reacts
            // to the agreement.
            SharedPreferencesUtils.setFirstOpenApp(false);
            onRightClick();
        });
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        /**
         * Package-private and carried inside the serialized builder; a null value makes setText
         * show an empty text view.
         */
        String content;

        public Builder() {
            setLayoutRes(R.layout.dialog_app_tip)
                    .setWidth(300)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setDimAmount(0.5f);
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        @Override
        public AppTipDialog build() {
            AppTipDialog dialog = new AppTipDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
