/*
 * Fills the cash-out result layout from a Builder that holds the server code, message, tips and
 * time. build puts that builder into the fragment arguments, and convertView reads it back through
 * mBuilder to choose between the success and failure texts. The one button notifies whichever host
 * implements OnResultClickListener, checking the parent fragment before the activity, and then
 * closes the dialog.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welberex.zhunong.R;

/**
 * Result of a cash-out request. Code 1 is a success and shows the tips and the expected time;
 * any other code shows the server message as a failure. Its button reaches the host's
 * OnResultClickListener.
 */
public class CashOutApplyDialog extends BaseDialog {

    @Override
    protected void convertView(View view) {
        Builder builder = (Builder) mBuilder;
        // Only the exact code 1 counts as success, so codes 0, 2 or -1 all get the failure title.
        boolean success = builder.code == 1;
        ((TextView) view.findViewById(R.id.tv_cash_out_title)).setText(success ? "提现申请已提交" : "提现失败");
        ((TextView) view.findViewById(R.id.tv_cash_out_msg)).setText(builder.msg);
        TextView tvTips = view.findViewById(R.id.tv_cash_out_tips);
        TextView tvTime = view.findViewById(R.id.tv_cash_out_time);
        // The tips row shows only on success and only when the tips are non-empty. With code 0 and
        // tips "x" it stays gone, although its text is still set.
        tvTips.setVisibility(success && !TextUtils.isEmpty(builder.tips) ? View.VISIBLE : View.GONE);
        tvTips.setText(builder.tips);
        tvTime.setVisibility(success && !TextUtils.isEmpty(builder.time) ? View.VISIBLE : View.GONE);
        tvTime.setText(builder.time);
        view.findViewById(R.id.tv_cash_out_ok).setOnClickListener(v -> {
            // If neither the parent fragment nor the activity implements the listener, the tap
            // just closes the dialog.
            if (getParentFragment() instanceof OnResultClickListener) {
                ((OnResultClickListener) getParentFragment()).onResultClick();
            } else if (getActivity() instanceof OnResultClickListener) {
                ((OnResultClickListener) getActivity()).onResultClick();
            }
            dismiss();
        });
    }

    public interface OnResultClickListener {
        void onResultClick();
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        int code;
        String msg;
        String tips;
        String time;

        public Builder() {
            // Both cancel settings are switched off here, leaving the button as the exit this
            // builder asks for.
            setLayoutRes(R.layout.dialog_cash_out_apply)
                    .setWidth(280)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setDimAmount(0.5f);
        }

        public Builder setData(int code, String msg, String tips, String time) {
            this.code = code;
            this.msg = msg;
            this.tips = tips;
            this.time = time;
            return this;
        }

        /** Only kept for the call chain; the tap goes to whichever host implements the listener. */
        public Builder setOnResultClickListener(OnResultClickListener listener) {
            return this;
        }

        @Override
        public CashOutApplyDialog build() {
            CashOutApplyDialog dialog = new CashOutApplyDialog();
            Bundle bundle = new Bundle();
            // The whole builder is stored in the arguments Bundle, so every field it holds has to
            // stay serializable.
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
