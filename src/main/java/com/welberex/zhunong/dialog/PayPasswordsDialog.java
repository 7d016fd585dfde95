/*
 * Shows a bottom-anchored pay-password dialog whose settings travel as a serializable Builder
 * stored in the fragment arguments under "key_builder". convertView hooks this dialog up as the
 * password view's listener and, if a time string was set, starts a countdown that dismisses the
 * dialog when it ends. When the password view reports a finished entry, the dialog dismisses
 * itself and passes the password to the host activity, or else the parent fragment, whichever
 * implements OnPassCompleteListener. A static reference to the password view lets clearPassWord
 * reset the input from outside the instance, and onDestroyView cancels the timer and releases that
 * reference.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.PayPasswordView;

import java.io.Serializable;

public class PayPasswordsDialog extends BaseDialog implements PayPasswordView.OnPayPassClickListener {

    /**
     * Static, so every instance shares one slot: the most recent convertView overwrites it, and
     * onDestroyView clears it only while it still points at that dialog's own view.
     */
    static PayPasswordView passwordView;


    private CountDownTimer countDownTimer;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the dialog; a
     * message with what 0 makes it call dismiss there.
     */
    private android.os.Handler handler = new android.os.Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                dismiss();
            }
        }
    };

    /**
     * Private, so dialogs are made through Builder.build; the builder goes into the arguments
     * Bundle, which the framework keeps when the fragment is recreated.
     */
    private static PayPasswordsDialog newInstance(PayPasswordsDialog.Builder builder) {
        PayPasswordsDialog dialog = new PayPasswordsDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);
        ButterKnife.bind(this, view);
        PayPasswordsDialog.Builder mBuilder = (PayPasswordsDialog.Builder) this.mBuilder;
        passwordView = view.findViewById(R.id.pay_View);
        passwordView.setOnPayPassClickListener(this);
        // The countdown only runs when a time was given; the string is read as whole seconds, and
        // parseInt throws on non-numeric text. For example, "60" gives a 60000 ms timer ticking
        // every 1000 ms, and onFinish dismisses after the last tick.
        if (!TextUtils.isEmpty(mBuilder.time)){
            int endTime = Integer.parseInt(mBuilder.time);
            countDownTimer = new CountDownTimer(1000 * endTime, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    dismiss();
                }
            };
            countDownTimer.start();
        }

    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps onFinish from calling dismiss after the view has been torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The identity check against this view's pay_View leaves the static alone when a newer
        // instance has already replaced it.
        if (getView() != null && passwordView == getView().findViewById(R.id.pay_View)) {
            passwordView = null;
        }
        super.onDestroyView();
    }

    /**
     * Posts message 0 instead of dismissing at once, so dismiss runs later on the handler's
     * thread.
     */
    public void setDiss(){
        handler.sendEmptyMessage(0);
    }

    /**
     * Only works while some instance's convertView has set passwordView and its view still exists.
     */
    public static void clearPassWord(){
        if (passwordView != null) {
            passwordView.cleanAllPassword();
        }
    }

    public interface OnPassCompleteListener {
        void onPassCompleteClick(String psw);
    }


    /**
     * Serializable because build puts the builder into the arguments with putSerializable; time
     * holds the countdown length in seconds as text.
     */
    public static class Builder extends BaseDialog.Builder<PayPasswordsDialog.Builder> implements Serializable{
        private String time;

        public Builder() {
            setLayoutRes(R.layout.dialog_pay_passwords)
                    .setDimAmount(0.5f)
                    .setAnimStyle(R.style.DialogBottomInOutAnim)
                    .setGravity(Gravity.BOTTOM);
        }

        public PayPasswordsDialog.Builder setOnPassCompleteListener(OnPassCompleteListener listener) {
            return this;
        }

        /**
         * Delegates to the static clearPassWord, so it clears whichever password view is currently
         * held, not one tied to this builder.
         */
        public PayPasswordsDialog.Builder clearAllPassWord(){
            clearPassWord();
            return this;
        }      //清除输入框


        public PayPasswordsDialog.Builder setTime(String time){
            this.time = time;
            return  this;
        }

        @Override
        public PayPasswordsDialog build() {
            return PayPasswordsDialog.newInstance(this);
        }
    }

    /**
     * Dismisses before notifying. The activity is checked first and the parent fragment only if
     * the activity does not implement the listener; if neither does, the password is not passed
     * on.
     */
    @Override
    public void onPassComplete(String psw) {
        dismiss();
        if (getActivity() != null && getActivity() instanceof OnPassCompleteListener){
            ((OnPassCompleteListener) getActivity()).onPassCompleteClick(psw);
        } else if (getParentFragment() != null && getParentFragment() instanceof OnPassCompleteListener){
            ((OnPassCompleteListener) getParentFragment()).onPassCompleteClick(psw);
        }
    }
}
