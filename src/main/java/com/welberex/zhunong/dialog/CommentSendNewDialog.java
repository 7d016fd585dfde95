/*
 * Shows a bottom-anchored text-entry dialog for posting a comment or a message, set up by a
 * Builder that newInstance stores in the fragment arguments. convertView reads mBuilder as this
 * file's Builder, applies the hint, wires the send button and a length watcher, then focuses the
 * field and opens the keyboard. Sending requires non-empty text of at most 200 characters; the
 * isCommentSend flag only picks the toast wording. Valid text goes to the optional callback, then
 * the keyboard is hidden and the dialog dismissed.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welberex.zhunong.R;

import java.io.Serializable;

public class CommentSendNewDialog extends BaseDialog {

    private OnCommentSendCallBack mCallBack;
    private EditText etContent;

    /**
     * The builder travels as a Serializable argument under "key_builder"; build() is the usual way
     * to reach this method.
     */
    public static CommentSendNewDialog newInstance(Builder builder) {
        CommentSendNewDialog dialog = new CommentSendNewDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);

        etContent = (EditText) view.findViewById(R.id.et_content);
        TextView tvSend = (TextView) view.findViewById(R.id.tv_send);
        // The cast holds only when the dialog was created from this Builder through newInstance or
        // build().
        final Builder builder = (Builder) mBuilder;

        mCallBack = builder.mCallBack;
        // A null or empty hint leaves the layout's own hint in place.
        if (!StringUtils.isEmpty(builder.hint)) {
            etContent.setHint(builder.hint);
        }

        tvSend.setOnClickListener(v -> {
            String commentMsg = etContent.getText().toString();

            // Both branches apply identical rules and differ only in wording: 200 characters
            // passes, 201 is rejected with a toast and nothing is sent.
            if (builder.isCommentSend) {
                if (StringUtils.isEmpty(commentMsg)) {
                    ToastUtils.showShort("评论的消息为空！");
                    return;
                } else if (commentMsg.length() > 200) {
                    ToastUtils.showShort("评论的消息不能超过200字");
                    return;
                }
            } else {
                if (StringUtils.isEmpty(commentMsg)) {
                    ToastUtils.showShort("发送的消息为空！");
                    return;
                } else if (commentMsg.length() > 200) {
                    ToastUtils.showShort("发送的消息不能超过200字");
                    return;
                }
            }

            // The callback is optional; without one the text is dropped but the dialog still
            // closes.
            if (mCallBack != null) {
                mCallBack.onSendComment(commentMsg);
            }
            KeyboardUtils.hideSoftInput(v);
            dismiss();
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a warning: the text is not truncated, so the send-time check is what
                // actually blocks over-long input, and the toast repeats on every edit while over
                // 200.
                if (builder.isCommentSend) {
                    if (s.toString().length() > 200) {
                        ToastUtils.showShort("评论的消息不能超过200字");
                    }
                } else {
                    if (s.toString().length() > 200) {
                        ToastUtils.showShort("发送的消息不能超过200字");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Deferred with post so focus and the keyboard request run after convertView returns and
        // the field is attached.
        etContent.post(() -> {
            etContent.requestFocus();
            KeyboardUtils.showSoftInput(etContent);
        });
    }

    /**
     * The constructor fixes the layout, bottom gravity, theme and animation; callers set only the
     * mode flag, hint and callback.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable, Parcelable {

        private boolean isCommentSend;
        private String hint;
        private OnCommentSendCallBack mCallBack;

        public Builder() {
            setLayoutRes(R.layout.popup_comment_send)
                    .setGravity(Gravity.BOTTOM)
                    .setTheme(R.style.CommentSendDialogStyle)
                    .setAnimStyle(R.style.DialogBottomAnim);
        }

        /**
         * True selects the "评论" toast texts, false the "发送" texts; validation is the same either
         * way.
         */
        public Builder setCommentSend(boolean flag) {
            isCommentSend = flag;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setOnCommentSendCallBack(OnCommentSendCallBack callBack) {
            mCallBack = callBack;
            return this;
        }

        @Override
        public CommentSendNewDialog build() {
            return newInstance(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /**
     * Receives the text exactly as typed, already checked to be 1 to 200 characters.
     */
    public interface OnCommentSendCallBack {
        void onSendComment(String content);
    }

}
