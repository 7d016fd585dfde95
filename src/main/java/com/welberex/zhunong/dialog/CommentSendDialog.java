/*
 * Shows a bottom-anchored input bar for a comment of at most 30 characters, configured by a
 * serializable Builder passed through the arguments bundle. convertView uses the Builder's title
 * as the input hint and its message as the send button's text. It then focuses the field and
 * raises the soft keyboard on a later main-thread pass. Tapping send with non-empty text clears
 * the field and hands the text to the hosting activity, or failing that to the parent fragment,
 * when it implements OnDialogSendClickListener; the dialog then closes.
 */
package com.welberex.zhunong.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

import java.io.Serializable;

public class CommentSendDialog extends BaseDialog {
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_send)
    TextView mTvSend;

    /**
     * Stores the Builder under "key_builder" in the arguments, like CenterSelectDialog; instances
     * are created only through Builder.build().
     */
    private static CommentSendDialog newInstance(Builder builder) {
        CommentSendDialog dialog = new CommentSendDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View dialogView) {
        ButterKnife.bind(this, dialogView);

        Builder builder = (Builder) this.mBuilder;

        String hint = builder.title;
        // LengthFilter(30) stops typing or pasting beyond 30 characters, and it replaces any
        // filters the layout set on the field.
        InputFilter[] InputFilters = {new InputFilter.LengthFilter(30)};
        mEtContent.setFilters(InputFilters);
        // An empty or null title leaves the layout's own hint in place; likewise, an empty message
        // leaves the button's layout text.
        if (!TextUtils.isEmpty(hint)) {
            mEtContent.setHint(hint);
        }


        String text = builder.message;
        if (!TextUtils.isEmpty(text)) {
            mTvSend.setText(text);
        }


        // Posted so that focus and showSoftInput run after the field is attached to the dialog
        // window. The null check skips the keyboard if the dialog has lost its context by then.
        mEtContent.post(() -> {
            mEtContent.requestFocus();
            Context context = getContext();
            if (context != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtContent, 0);
            }
        });
    }

    @OnClick(R.id.tv_send)
    void onTvSendClick() {
        String msg = mEtContent.getText().toString();
        // Empty input does nothing: there is no callback and the dialog stays open.
        if (!TextUtils.isEmpty(msg)) {
            boolean consumeEvent = false;

            // The activity takes precedence; when it implements the listener, the parent fragment
            // is not told. The field is cleared before the callback, so the text survives only in
            // msg.
            if (getActivity() != null && getActivity() instanceof OnDialogSendClickListener) {
                consumeEvent = true;
                mEtContent.setText("");
                ((OnDialogSendClickListener) getActivity()).onDialogSendClick(msg);
            }
            if (!consumeEvent) {
                if (getParentFragment() != null && getParentFragment() instanceof OnDialogSendClickListener) {
                    mEtContent.setText("");
                    ((OnDialogSendClickListener) getParentFragment()).onDialogSendClick(msg);
                }
            }

            // Dismisses even when neither host listens, in which case the text is dropped.
            dismiss();
        }
    }

    public interface OnDialogSendClickListener {
        void onDialogSendClick(String text);
    }

    /**
     * Keeps the hint and button text in the base Builder's title and message fields through
     * setHint and setText.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        /**
         * Fixed 53dp height at the bottom of the screen with no dimming, so the content behind
         * stays fully visible.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_comment_send)
                    .setHeightDimen(R.dimen.dp_53)
                    .setGravity(Gravity.BOTTOM)
                    .setDimAmount(0);
        }

        public Builder setHint(String hint) {
            return setTitle(hint);
        }

        public Builder setText(String text) {
            return setMessage(text);
        }

        @Override
        public CommentSendDialog build() {
            return newInstance(this);
        }

        public Builder setOnDialogSendClickListener(OnDialogSendClickListener onDialogSendClickListener) {
            return this;
        }
    }

}
