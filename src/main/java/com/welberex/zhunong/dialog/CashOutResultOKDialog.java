/*
 * Reuses the cash-out layout shared with CashOutApplyDialog and puts a fixed success title and
 * arrival estimate into it, with no server data. The builder carries no fields and leaves
 * cancelling switched on. build passes the builder through the arguments Bundle, as the other
 * dialogs in this package do.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welberex.zhunong.R;

/**
 * Tells the user how a cash-out ended: 提现申请已提交. Its button is reported as a right click.
 */
public class CashOutResultOKDialog extends BaseDialog {

    @Override
    protected void convertView(View view) {
        ((TextView) view.findViewById(R.id.tv_cash_out_title)).setText("提现申请已提交");
        ((TextView) view.findViewById(R.id.tv_cash_out_msg)).setText("预计1-3个工作日到账，请注意查收");
        // The arrival estimate already sits in the message row, so the separate tips and time rows
        // are hidden.
        view.findViewById(R.id.tv_cash_out_tips).setVisibility(View.GONE);
        view.findViewById(R.id.tv_cash_out_time).setVisibility(View.GONE);
        view.findViewById(R.id.tv_cash_out_ok).setOnClickListener(v -> onRightClick());
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        public Builder() {
            setLayoutRes(R.layout.dialog_cash_out_apply)
                    .setWidth(280)
                    .setDimAmount(0.5f);
        }

        @Override
        public CashOutResultOKDialog build() {
            CashOutResultOKDialog dialog = new CashOutResultOKDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
