/*
 * Shows a non-cancelable confirmation dialog with a title, a withdrawal value, an account and a
 * right button. A left button and a separator line are made visible only when left text is given.
 * Builder collects the two strings and build() stores it in the fragment arguments, after which
 * convertView copies it into the bound views. Button taps forward to the inherited onLeftClick and
 * onRightClick.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

public class WithdrawalAmountDialog extends BaseDialog2 {

    public final static int DIALOG_CALL = 999;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tv_account)
    TextView tvAccount;

    public WithdrawalAmountDialog() {
    }

    private static WithdrawalAmountDialog newInstance(WithdrawalAmountDialog.Builder builder) {
        WithdrawalAmountDialog dialog = new WithdrawalAmountDialog();
        Bundle args = new Bundle();
        args.putParcelable("key_builder2", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        ButterKnife.bind(this, view);
        Builder builder = (Builder) this.mBuilder;

        textTitle.setText(builder.title);
        // The title, the right button text and their colors are always applied, taken from the
        // inherited builder fields.
        textTitle.setTextColor(builder.titleTextColor);
        btnRight.setText(builder.rightText);
        btnRight.setTextColor(builder.rightTextColor);


        // With empty or null leftText this block is skipped, and the left button and line keep the
        // visibility the layout gives them. This code only ever makes them visible, never hides
        // them.
        if (!TextUtils.isEmpty(builder.leftText)) {
            btnLeft.setText(builder.leftText);
            btnLeft.setTextColor(builder.leftTextColor);
            btnLeft.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }

        tvWithdrawal.setText(builder.withdrawal);
        tvAccount.setText(builder.account);
    }

    @OnClick(R.id.btn_right)
    void onTvRightClick() {
        onRightClick();
    }

    @OnClick(R.id.btn_left)
    void onTvLeftClick() {
        onLeftClick();
    }

    @Override
    public void showDialog(FragmentManager fm) {
        super.showDialog(fm);
    }

    public static class Builder extends BaseDialog2.Builder<Builder> {

        String withdrawal;
        String account;

        /**
         * Back presses and outside touches are disabled, and the width is set to 270.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_withdrawal_amount)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setDimAmount(0.5F);
            setWidth(270);
        }
        /**
         * This text is written to tv_withdrawal unconditionally, so leaving it null shows an empty
         * view.
         */
        public Builder setWithdrawal(String message) {
            this.withdrawal = message;
            return this;
        }
        public Builder setAccount(String message) {
            this.account = message;
            return this;
        }

        public Builder setText(String text) {
            return setTitle(text);
        }


        @Override
        public WithdrawalAmountDialog build() {
            return newInstance(this);
        }
    }
}
