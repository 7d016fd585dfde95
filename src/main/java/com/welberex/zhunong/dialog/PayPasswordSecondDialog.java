/*
 * Asks for a payment password using the dialog_pay_password_second layout and passes the finished
 * entry to the host activity. The price set through the Builder is stored as the base title and
 * shown after a ¥ sign. When the GridPasswordView reports a full entry, it goes to the activity if
 * that activity implements this class's own OnDialogPasswordFinishListener, and the dialog
 * dismisses either way. An activity that implements only PayPasswordDialog's interface of the same
 * name gets nothing here, because the two interfaces are distinct types.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.gridpass.GridPasswordView;

import java.io.Serializable;

public class PayPasswordSecondDialog extends BaseDialog {
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.et_password)
    GridPasswordView mPasswordView;

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        public Builder() {
            setLayoutRes(R.layout.dialog_pay_password_second)
                    .setWidth(270)
                    .setDimAmount(0.5f);
        }

        /**
         * @Description 输入密码完毕监听
         */
        public Builder setOnDialogPasswordFinishListener(OnDialogPasswordFinishListener setOnDialogPasswordFinishListener) {

            return this;
        }

        /**
         * Routes the price into the base title, so a later setTitle call overwrites it.
         */
        public Builder setPrice(String price) {
            return setTitle(price);
        }

        @Override
        public PayPasswordSecondDialog build() {
            return PayPasswordSecondDialog.newInstance(this);
        }
    }

    private static PayPasswordSecondDialog newInstance(Builder builder) {
        PayPasswordSecondDialog dialog = new PayPasswordSecondDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View contentView) {
        ButterKnife.bind(this, contentView);

        Builder builder = (Builder) mBuilder;
        mTvPrice.setText("¥" + builder.title);

        // Only the finished-input event is handled; partial input produces no callback.
        mPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListenerAdapter() {

            @Override
            public void onInputFinish(String psw) {
                //完成输入事件
                if (getActivity() != null && getActivity() instanceof OnDialogPasswordFinishListener) {
                    ((OnDialogPasswordFinishListener) getActivity()).onPasswordFinish(psw);
                }
                // Dismisses whether or not a listener took the password.
                dismiss();
            }
        });

        //弹起键盘
        mPasswordView.post(() -> mPasswordView.forceInputViewGetFocus());
    }

    /**
     * Closing reports nothing to the activity.
     */
    @OnClick(R.id.iv_close)
    void onCloseClick() {
        dismiss();
    }

    /**
     * A host has to implement this nested type specifically to receive passwords from this dialog.
     */
    public interface OnDialogPasswordFinishListener {
        void onPasswordFinish(String psw);
    }
}
