/*
 * Shows a fixed-width message dialog with a title and a scrollable message taken from a
 * BaseDialog2 builder. Back and outside taps are disabled, so the "know" button is the only way to
 * close it. ButterKnife binds the views before use.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RoundTextView;

public class ContractExplainDialog extends BaseDialog2 {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_message)
    TextView text_message;
    @BindView(R.id.tv_know)
    RoundTextView tv_know;

    private static ContractExplainDialog newInstance(Builder builder) {
        ContractExplainDialog dialog = new ContractExplainDialog();
        Bundle args = new Bundle();
        // Unlike the Serializable dialogs, this builder is passed as a Parcelable under
        // "key_builder2".
        args.putParcelable("key_builder2", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        // Binding must come first, because the @BindView fields are null until it runs.
        ButterKnife.bind(this, view);
        ContractExplainDialog.Builder builder = (ContractExplainDialog.Builder) mBuilder;
        textTitle.setText(builder.title);
        // ScrollingMovementMethod lets a long message scroll inside the TextView instead of
        // growing the dialog.
        text_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        text_message.setText(builder.message);
        tv_know.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void showDialog(FragmentManager manager) {
        super.showDialog(manager);
    }


    public static class Builder extends BaseDialog2.Builder<Builder> {

        /**
         * Cancelable and canceled-on-touch-outside are both false, so neither Back nor an outside
         * tap closes the dialog.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_contract_explain)
                    .setWidth(280)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setDimAmount(0.5f);
        }

        /**
         * Sets the title, not the message.
         */
        public Builder setText(String text) {
            return setTitle(text);
        }

        @Override
        public ContractExplainDialog build() {
            return newInstance(this);
        }

    }
}
