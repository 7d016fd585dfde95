/*
 * Shows a fixed-width, non-cancelable notice with a message and one acknowledge button, built
 * through a Serializable Builder. Tapping the button notifies the host that implements
 * OnDoneClickListener, checking the activity before the parent fragment, and then dismisses.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

import java.io.Serializable;

public class ExceedDialog extends BaseDialog {

    @BindView(R.id.message_tv)
    TextView msgTv;

    /**
     * Reached only through build(); the Builder travels in the fragment arguments under
     * key_builder, so it must stay Serializable.
     */
    private static ExceedDialog newInstance(Builder builder){
        ExceedDialog dialog = new ExceedDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder",builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        ButterKnife.bind(this, view);
        // mBuilder, inherited from BaseDialog, is cast to this Builder to read msg.
        Builder mBuilder= (Builder) this.mBuilder;
        msgTv.setText(mBuilder.msg);
    }

    @OnClick(R.id.know_tv)
    void onKnowClick(){
        // The activity is checked before the parent fragment, so if both implement the listener
        // only the activity is notified; dismiss runs in every case.
        if(getActivity()!=null&&getActivity() instanceof OnDoneClickListener){
            ((OnDoneClickListener) getActivity()).onDoneClick(this,mBuilder.id);
        }else if(getParentFragment()!=null&&getParentFragment() instanceof OnDoneClickListener){
            ((OnDoneClickListener) getParentFragment()).onDoneClick(this,mBuilder.id);
        }
        dismiss();
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        private String msg;
        /**
         * Defaults are the dialog_exceed layout, no cancelling by back press or outside tap, and a
         * width taken from dp_280.
         */
        public Builder(){
            setLayoutRes(R.layout.dialog_exceed)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setWidthDimen(R.dimen.dp_280);
        }

        @Override
        public Builder setMessage(String msg) {
            this.msg=msg;
            return this;
        }

        @Override
        public ExceedDialog build() {
            return ExceedDialog.newInstance(this);
        }

        public Builder setOnDoneClickListener(OnDoneClickListener listener){
            return this;
        }

    }

    public interface OnDoneClickListener {
        void onDoneClick(BaseDialog dialog, int id);
    }

}
