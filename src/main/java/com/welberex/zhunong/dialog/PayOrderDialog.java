/*
 * Shows a centered, dimmed order prompt naming a bank, which can close itself after a countdown.
 * The Builder carries the bank text, a type flag and a seconds string through the fragment
 * arguments. convertView fills in the name, starts a CountDownTimer whose finish dismisses the
 * dialog, and wires three buttons. Each button first writes the type into mBuilder.customData as
 * "0" or "1", then calls onLeftClick or onRightClick, so whatever handles those clicks can read
 * which type the dialog was opened with. onDestroyView cancels the timer.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welberex.zhunong.R;

import java.io.Serializable;

public class PayOrderDialog extends BaseDialog {
    private TextView nameBankTv;
    private CountDownTimer countDownTimer;

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        private String bank;
        private String time;//倒计时秒数
        /**
         * 0 becomes customData "0"; any other value, negative ones included, becomes "1".
         */
        private int type;

        public Builder setDataBank(String bank, int type) {
            this.bank = bank;
            this.type = type;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder() {
            setLayoutRes(R.layout.dialog_pay_order)
                    .setWidthDimen(R.dimen.dp_290)
                    .setDimAmount(0.5f)
                    .setGravity(Gravity.CENTER);
        }

        @Override
        public PayOrderDialog build() {
            return PayOrderDialog.newInstance(this);
        }
    }

    private static PayOrderDialog newInstance(Builder builder) {
        PayOrderDialog dialog = new PayOrderDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View contentView) {
        PayOrderDialog.Builder builder = (PayOrderDialog.Builder) mBuilder;

        nameBankTv = contentView.findViewById(R.id.name_bank_tv);
        nameBankTv.setText(builder.bank);
        if (!TextUtils.isEmpty(builder.time)) {
            // A null or empty time skips the timer entirely, while a non-numeric text such as
            // "30s" makes parseInt throw NumberFormatException. For "60" the timer runs 60000 ms
            // and ticks every 1000 ms.
            int time = Integer.parseInt(builder.time);
            countDownTimer = new CountDownTimer(time * 1000, 1000) {

                // Ticks are ignored; only the finish has an effect.
                @Override
                public void onTick(long arg0) {
                }

                @Override
                public void onFinish() {
                    dismiss();
                }
            };
            countDownTimer.start();
        }
        // iv_close and rl_close act identically, both as the left action carrying the type code.
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (builder.type == 0) {
                mBuilder.customData = new String[]{"0"};
            } else {
                mBuilder.customData = new String[]{"1"};
            }
            onLeftClick();
        });

        contentView.findViewById(R.id.rl_close).setOnClickListener(v -> {
            if (builder.type == 0) {
                mBuilder.customData = new String[]{"0"};
            } else {
                mBuilder.customData = new String[]{"1"};
            }
            onLeftClick();
        });

        // Confirm sends the same type code but goes through the right action.
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (builder.type == 0) {
                mBuilder.customData = new String[]{"0"};
            } else {
                mBuilder.customData = new String[]{"1"};
            }
            onRightClick();
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps onFinish from calling dismiss once the view is torn down, and
        // nulling the field lets a later convertView create a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
