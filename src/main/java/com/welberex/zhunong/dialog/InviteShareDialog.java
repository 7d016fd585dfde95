/*
 * Shows a bottom sheet with four options and a cancel button. The Builder sets the layout, a 0.7
 * dim, bottom gravity, and turns off cancelling and touch-outside cancelling. build hands the
 * builder to newInstance, which stores it as a Serializable argument under "key_builder". Each
 * option button reports a fixed position to an OnDialogClickListener and then dismisses. The
 * parent fragment gets the report if it implements that interface, and otherwise the hosting
 * activity does.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.welberex.zhunong.R;

import java.io.Serializable;

public class InviteShareDialog extends BaseDialog {
    /**
     * Private, so instances come only through Builder.build; the Builder being Serializable is
     * what lets it go into the Bundle.
     */
    private static InviteShareDialog newInstance(InviteShareDialog.Builder builder) {
        InviteShareDialog dialog = new InviteShareDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        InviteShareDialog.Builder builder = (InviteShareDialog.Builder) mBuilder;

        // The positions are btn_wechat 0, btn_friends 1, btn_addressbook 2 and btn_scan 3, and
        // listeners receive these numbers. Reordering them changes what a listener acts on.
        view.findViewById(R.id.btn_wechat).setOnClickListener(v -> {
            // The parent fragment is tried before the activity. If neither implements the
            // interface, the tap is not reported and the dialog still closes.
            if (getParentFragment() != null && getParentFragment() instanceof OnDialogClickListener) {
                ((OnDialogClickListener) getParentFragment()).onItemClick(0);
            } else if (getActivity() != null && getActivity() instanceof OnDialogClickListener) {
                ((OnDialogClickListener) getActivity()).onItemClick(0);
            }
            // Runs whether or not a listener received the position.
            dismiss();
        });
        view.findViewById(R.id.btn_friends).setOnClickListener(v -> {
            if (getParentFragment() != null && getParentFragment() instanceof OnDialogClickListener) {
                ((OnDialogClickListener) getParentFragment()).onItemClick(1);
            } else if (getActivity() != null && getActivity() instanceof OnDialogClickListener) {
                ((OnDialogClickListener) getActivity()).onItemClick(1);
            }
            dismiss();
        });
        view.findViewById(R.id.btn_addressbook).setOnClickListener(v -> {
            if (getParentFragment() != null && getParentFragment() instanceof OnDialogClickListener) {
                ((OnDialogClickListener) getParentFragment()).onItemClick(2);
            } else if (getActivity() != null && getActivity() instanceof OnDialogClickListener) {
                ((OnDialogClickListener) getActivity()).onItemClick(2);
            }
            dismiss();
        });
        view.findViewById(R.id.btn_scan).setOnClickListener(v -> {
            if (getParentFragment() != null && getParentFragment() instanceof OnDialogClickListener) {
                ((OnDialogClickListener) getParentFragment()).onItemClick(3);
            } else if (getActivity() != null && getActivity() instanceof OnDialogClickListener) {
                ((OnDialogClickListener) getActivity()).onItemClick(3);
            }
            dismiss();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            // Cancel reports no position and goes through the base class's onLeftClick instead of
            // calling dismiss directly.
            onLeftClick();
        });
    }

    public static class Builder extends BaseDialog.Builder<InviteShareDialog.Builder> implements Serializable {
        public Builder() {
            setLayoutRes(R.layout.dialog_invite_share)
                    .setDimAmount(0.7f)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }

        @Override
        public InviteShareDialog build() {
            return newInstance(this);
        }

        public Builder setOnClickItemListener(OnDialogClickListener listener) {
            return this;
        }
    }

    public interface OnDialogClickListener {
        /**
         * The position is one of 0 to 3, as set by the four button handlers above.
         */
        void onItemClick(int position);
    }
}
