/*
 * Shows a fixed-layout notice dialog that closes through either its close icon or its acknowledge
 * text. Builder sets the layout, turns off both kinds of cancel, dims the background by half and
 * sets a 270 width. build stores the builder in the arguments and returns a new dialog, whose
 * convertView binds the two views and attaches the listeners.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welberex.zhunong.R;

public class OpenBankDialog extends BaseDialog2 {
    public static final int DIALOG_CALL = 999;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_know)
    TextView tvKnow;


    /**
     * The builder is stored as a Parcelable under its key, and this is reached only through
     * Builder.build.
     */
    private static OpenBankDialog newInstance(Builder builder) {
        OpenBankDialog dialog = new OpenBankDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_builder2", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        // Binding must come first; before it, ivClose and tvKnow are null.
        ButterKnife.bind(this, view);
        ivClose.setOnClickListener(v -> dismiss());
        tvKnow.setOnClickListener(v -> dismiss());
    }

    @Override
    public void showDialog(FragmentManager fm) {
        super.showDialog(fm);
    }

    public static class Builder extends BaseDialog2.Builder<Builder> {

        public Builder() {
            // With cancel and outside touch both off, the only ways to close are the two views
            // wired in convertView.
            setLayoutRes(R.layout.dialog_open_bank)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setDimAmount(0.5f)
                    .setWidth(270)
            ;
        }

        @Override
        public OpenBankDialog build() {
            return newInstance(this);
        }

    }
}
