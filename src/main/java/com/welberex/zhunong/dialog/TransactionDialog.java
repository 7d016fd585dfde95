/*
 * Shows a transaction confirmation built from a TransactionDialogBean supplied through the
 * Serializable Builder. convertView binds the views and fills in the payment way and the amount.
 * It shows the phone row, nickname row and divider only when the bean's type flag is true, and
 * sets them to GONE otherwise. Confirming notifies the host activity, or else the parent fragment,
 * if it implements OnSureListener, and then dismisses. The left button only dismisses.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.TransactionDialogBean;

import java.io.Serializable;

public class TransactionDialog extends BaseDialog {

    @BindView(R.id.way_tv)
    TextView wayTv; //支付方式
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.nick_name_tv)
    TextView nickNameTv;
    @BindView(R.id.num_tv)
    TextView numTv;

    @BindView(R.id.phone_rl)
    RelativeLayout phoneRl;
    @BindView(R.id.name_rl)
    RelativeLayout nameRl;
    @BindView(R.id.v_o)
    View vO;

    private static TransactionDialog newInstance(Builder builder) {
        TransactionDialog dialog = new TransactionDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View contentView) {
        ButterKnife.bind(this, contentView);
        Builder mBuilder = (Builder) super.mBuilder;
        // bean has to be supplied with setData before build, because this method dereferences it
        // directly.
        wayTv.setText(mBuilder.bean.getWay());
        numTv.setText(mBuilder.bean.getNum());
        if (mBuilder.bean.isType()) {
            phoneTv.setText(mBuilder.bean.getPhone());
            nickNameTv.setText(mBuilder.bean.getNickName());
            phoneRl.setVisibility(View.VISIBLE);
            nameRl.setVisibility(View.VISIBLE);
            vO.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE removes these rows from the layout, so they take up no
            // space.
            phoneRl.setVisibility(View.GONE);
            nameRl.setVisibility(View.GONE);
            vO.setVisibility(View.GONE);
        }



    }


    @OnClick(R.id.tv_right)
    void onSureClick() {
        // The activity is checked first, and if it implements the listener the parent fragment is
        // not notified.
        if (getActivity() != null && getActivity() instanceof OnSureListener) {
            ((OnSureListener) getActivity()).onSure();
        } else if (getParentFragment() != null && getParentFragment() instanceof OnSureListener) {
            ((OnSureListener) getParentFragment()).onSure();
        }
        // Dismisses whether or not a listener was found.
        dismiss();
    }
    /**
     * Overrides the base handler so the left button simply closes the dialog, without calling
     * super.
     */
    @OnClick(R.id.tv_left)
    @Override
    protected void onLeftClick() {
        dismiss();
    }

    /**
     * The host activity or parent fragment implements this, and onSureClick finds it by instanceof
     * rather than by registration.
     */
    public interface OnSureListener {
        void onSure();
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        /**
         * Serialized along with the builder, so TransactionDialogBean must itself be Serializable
         * for the arguments to be saved.
         */
        private TransactionDialogBean bean;

        public Builder() {
            setLayoutRes(R.layout.dialog_transaction)
                    .setCancelable(false);
            setCanceledOnTouchOutside(false);
            setWidthDimen(R.dimen.dp_260);

        }


        public Builder setData(TransactionDialogBean bean) {
            this.bean = bean;
            return this;
        }

        @Override
        public TransactionDialog build() {
            return TransactionDialog.newInstance(this);
        }

        public Builder setOnFollowChangeListener(OnSureListener listener) {
            return this;
        }
    }
}
