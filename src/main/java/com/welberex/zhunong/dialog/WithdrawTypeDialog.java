/*
 * Shows a non-cancelable dialog offering withdrawal choices: a personal option, a service row and
 * a replace row, plus left and right buttons and a close icon. It is built through Builder, which
 * is stored in the fragment arguments; convertView then binds the views, sets the button texts and
 * wires each option. The service row and the right button both call onRightClick, and the replace
 * row and the left button both call onLeftClick. The personal option notifies a host that
 * implements OnPersonalClickListener and then dismisses.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

public class WithdrawTypeDialog extends BaseDialog2 {

    public final static int DIALOG_CALL = 999;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_replace)
    LinearLayout llReplace;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    public WithdrawTypeDialog() {
    }

    private static WithdrawTypeDialog newInstance(WithdrawTypeDialog.Builder builder) {
        WithdrawTypeDialog dialog = new WithdrawTypeDialog();
        Bundle args = new Bundle();
        args.putParcelable("key_builder2", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        ButterKnife.bind(this, view);
        Builder builder = (Builder) this.mBuilder;

        btnRight.setText(builder.rightText);
        btnLeft.setText(builder.leftText);

        // The close icon only dismisses; no left or right callback fires.
        ivClose.setOnClickListener(v -> dismiss());

        tvPersonal.setOnClickListener(v -> {
            // The hosting activity is checked first, and the parent fragment is asked only when
            // the activity does not implement the interface, so at most one listener is told. If
            // neither implements it, the tap still dismisses.
            if (getActivity() != null && getActivity() instanceof OnPersonalClickListener) {
                ((OnPersonalClickListener) getActivity()).onPersonalClick();
            } else {
                if (getParentFragment() != null && getParentFragment() instanceof OnPersonalClickListener) {
                    ((OnPersonalClickListener) getParentFragment()).onPersonalClick();
                }
            }
            dismiss();
        });
        llService.setOnClickListener(v -> {
            onRightClick();
        });
        llReplace.setOnClickListener(v -> {
            onLeftClick();
        });

        // Only the exact string "2" hides the replace row; any other value shows it. For example,
        // message "1" leaves both the service and replace rows visible.
        if (builder.message.equals("2")) {
            llReplace.setVisibility(View.GONE);
        } else {
            llReplace.setVisibility(View.VISIBLE);
        }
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

    /**
     * The host activity or parent fragment implements this to learn of the personal option. The
     * dialog finds it with instanceof at click time instead of holding a reference.
     */
    public interface OnPersonalClickListener {
        void onPersonalClick();
    }

    public static class Builder extends BaseDialog2.Builder<WithdrawTypeDialog.Builder> {

        /**
         * Cancel on back and on outside touch are both turned off, so back presses and taps
         * outside do not close the dialog.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_withdraw_type)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setDimAmount(0.5F);
            setWidth(270);
        }

        /**
         * Delegates to the inherited setTitle and returns its result for chaining.
         */
        public WithdrawTypeDialog.Builder setText(String text) {
            return setTitle(text);
        }


        @Override
        public WithdrawTypeDialog build() {
            return newInstance(this);
        }

        public WithdrawTypeDialog.Builder setOnPersonalClickListener(OnPersonalClickListener onPersonalClickListener) {
            return this;
        }
    }
}
