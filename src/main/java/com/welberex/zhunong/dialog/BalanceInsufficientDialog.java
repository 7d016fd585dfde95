/*
 * Shows a centered prompt about an insufficient balance, with two controls that close it and one
 * that continues. The Builder presets the layout, a 0.7 dim, width and gravity, and disables both
 * back-button and outside-touch cancel, so only these controls end the dialog. build() stores the
 * builder in the fragment arguments for BaseDialog to read back. convertView binds the click
 * handlers after inflation.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.shop.balance.SpecialBenefitsActivity;

import java.io.Serializable;

public class BalanceInsufficientDialog extends BaseDialog {


    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        public Builder() {

            setLayoutRes(R.layout.dialog_balance_insufficient)
                    .setDimAmount(0.7f)
                    .setWidthDimen(R.dimen.dp_280)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }

        @Override
        public BalanceInsufficientDialog build() {
            return BalanceInsufficientDialog.newInstance(this);
        }
    }

    private static BalanceInsufficientDialog newInstance(BalanceInsufficientDialog.Builder builder) {
        BalanceInsufficientDialog dialog = new BalanceInsufficientDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BaseDialog.KEY_BUILDER, builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);
        ButterKnife.bind(this, view);
        BalanceInsufficientDialog.Builder mBuilder = (BalanceInsufficientDialog.Builder) this.mBuilder;

    }


    @OnClick({R.id.rl_open_close, R.id.tv_close, R.id.tv_continue})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_open_close:
                dismiss();
                break;
            case R.id.tv_close:
                dismiss();
                break;
            // Continue opens SpecialBenefitsActivity from the hosting activity and then dismisses.
            // Dismissal goes through BaseDialog, which tolerates state loss and, in onDismiss,
            // notifies a host implementing OnDialogCancelListener.
            case R.id.tv_continue:
                SpecialBenefitsActivity.start(getActivity());
                dismiss();
                break;
            default:
                break;
        }
    }

}
