/*
 * Reuses the layout shared with CashOutApplyDialog and fills it with a fixed failure title and
 * retry message rather than server text. Its builder holds no data and, unlike
 * CashOutApplyDialog's, does not switch off cancelling. build stores the builder in the arguments
 * Bundle like the other dialogs here.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welberex.zhunong.R;

/**
 * Tells the user how a cash-out ended: 提现失败. Its button is reported as a right click.
 */
public class CashOutResultFailDialog extends BaseDialog {

    @Override
    protected void convertView(View view) {
        ((TextView) view.findViewById(R.id.tv_cash_out_title)).setText("提现失败");
        ((TextView) view.findViewById(R.id.tv_cash_out_msg)).setText("提现未成功，请稍后重试");
        // The shared layout also carries tips and time rows; this fixed failure text needs
        // neither, so both are hidden.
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
        public CashOutResultFailDialog build() {
            CashOutResultFailDialog dialog = new CashOutResultFailDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
