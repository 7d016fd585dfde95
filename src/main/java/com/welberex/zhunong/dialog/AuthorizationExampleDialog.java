/*
 * Shows a non-cancelable dialog that holds a WebView and a close image. The nested Builder presets
 * the layout, a 0.5 dim and a 270dp-resource width. build() stores the builder in the fragment
 * arguments, and BaseDialog reads it back on attach. convertView binds the views once the layout
 * is inflated.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

public class AuthorizationExampleDialog extends BaseDialog {

    @BindView(R.id.webView)
    WebView webView;

    public static class Builder extends BaseDialog.Builder<Builder> {

        public Builder() {

            setLayoutRes(R.layout.dialog_authorization_example)
                    .setCancelable(false)
                    .setDimAmount(0.5f)
                    .setWidthDimen(R.dimen.dp_270);
        }

        @Override
        public AuthorizationExampleDialog build() {
            return AuthorizationExampleDialog.newInstance(this);
        }
    }

    private static AuthorizationExampleDialog newInstance(Builder builder) {
        AuthorizationExampleDialog dialog = new AuthorizationExampleDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BaseDialog.KEY_BUILDER, builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);
        ButterKnife.bind(this, view);
        Builder mBuilder = (Builder) this.mBuilder;
    }

    /**
     * Tapping the close image goes through BaseDialog.onLeftClick. It notifies a parent fragment
     * or activity that implements OnDialogLeftClickListener, then dismisses unless leftAutoClose
     * was turned off.
     */
    @OnClick(R.id.img_closed)
    void onDismissClick() {
        onLeftClick();
    }
}
