/*
 * Shows a 288dp-wide, centered verification-code dialog that masks the given phone number, runs a
 * one-minute resend countdown and hands the typed code or a resend request to a Callback.
 * onCreateView wires every listener around one CountDownTimer, which starts right away, so the
 * resend label begins disabled. Once the countdown ends, tapping the label disables it again,
 * notifies the callback and restarts the timer. Confirming a non-empty code passes the trimmed
 * text to the callback and dismisses. onDismiss then forces the timer's finish state, cancels it
 * and fires CallFinishback. setPhone must be called before the view is created; the callbacks and
 * the first-time flag are only read at click or dismiss time.
 */
package com.welberex.zhunong.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.ToastUtils;

public class UnionPayDialog extends DialogFragment {
    /**
     * Receives confirmed codes and resend taps; when null, those notifications are simply skipped.
     */
    private Callback callback;//点击回调
    private String phone;//手机号
    /**
     * Passed unchanged to Callback.onCodeClicked; nothing in this class changes it, so the caller
     * updates it through setFirstGetCode.
     */
    private boolean isFirstGetCode = true;
    private boolean isFinish = true;//是否完成
    /**
     * Created in onCreateView and shared by the initial start, the resend click and onDismiss; it
     * stays null if the dialog is dismissed before its view exists.
     */
    CountDownTimer countDownTimer;
    private CallFinishback callFinishback;//结束回调

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialogStyle);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_unionpay, null);
        TextView textPhone = view.findViewById(R.id.text_phone);
        TextView text_countdown = view.findViewById(R.id.text_countdown);
        EditText edit_code = view.findViewById(R.id.edit_code);
        ImageView img_clear = view.findViewById(R.id.img_clear);
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the first three characters and everything from index 7 on, so "12345678901"
            // becomes "123****8901". The number needs at least seven characters for substring(7).
            textPhone.setText("验证码已发送到" + phone.substring(0, 3) + "****" + phone.substring(7) + "手机号");
        }
        // One minute in one-second ticks; the same instance is restarted on every resend tap.
        countDownTimer = new CountDownTimer(1 * 60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long l) {
                long seconds = l / 1000;
                // Remaining milliseconds are truncated to whole seconds, so a tick with nearly the
                // full minute left reports 60; it is shown as 59 so the label stays below a full
                // minute.
                if (seconds == 60) {
                    text_countdown.setText("59" + getString(R.string.bank_countdown));
                } else {
                    text_countdown.setText(seconds + getString(R.string.bank_countdown));
                }

            }

            @Override
            public void onFinish() {
                // Turns the label back into a tappable prompt to request a code; onDismiss also
                // calls this directly.
                text_countdown.setText(getString(R.string.bank_getcode));
                text_countdown.setClickable(true);
            }
        };
        //监听输入框
        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the field holds text; INVISIBLE keeps its space
                // in the layout.
                if (editable.toString().length() > 0) {
                    img_clear.setVisibility(View.VISIBLE);
                } else {
                    img_clear.setVisibility(View.INVISIBLE);
                }

            }
        });
        view.findViewById(R.id.img_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_code.setText("");
            }
        });
        view.findViewById(R.id.text_countdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled before the timer restarts so repeated taps cannot stack requests during
                // the countdown; onFinish enables it again.
                text_countdown.setClickable(false);
                if (callback != null) {
                    callback.onCodeClicked(isFirstGetCode);
                }

                countDownTimer.start();
            }
        });

        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty: a toast is shown and the dialog stays
                // open.
                if (TextUtils.isEmpty(edit_code.getText().toString().trim())) {
                    ToastUtils.showShortToast("请输入验证码");
                    return;
                }
                if (callback != null) {
                    callback.onPostClicked(edit_code.getText().toString().trim());
                }
                isFinish = false;
                UnionPayDialog.this.dismiss();
            }
        });
        view.findViewById(R.id.img_closed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnionPayDialog.this.dismiss();

            }
        });
        // A code counts as already sent when the dialog opens, so the countdown starts at once
        // with the label disabled.
        text_countdown.setClickable(false);
        countDownTimer.start();
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (countDownTimer != null) {
            // onFinish is called by hand to reset the label and clickability, because cancel alone
            // stops the ticks without running onFinish.
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
        // Runs on every dismissal, whether it comes from the confirm button, the close icon or
        // elsewhere.
        if (callFinishback != null) {
            callFinishback.onFinish();
        }
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isFirstGetCode() {
        return isFirstGetCode;
    }

    public void setFirstGetCode(boolean firstGetCode) {
        isFirstGetCode = firstGetCode;
    }

    public CallFinishback getCallFinishback() {
        return callFinishback;
    }

    public void setCallFinishback(CallFinishback callFinishback) {
        this.callFinishback = callFinishback;
    }

    public interface Callback {
        void onPostClicked(String code);

        void onCodeClicked(boolean firstTime);
    }

    //是否finish回调
    public interface CallFinishback {
        void onFinish();
    }


    @Override
    public void onStart() {
        super.onStart();

        // The window exists by this point, so its size and position are applied here and override
        // the style's defaults.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null)
                initParams(window);
        }
    }

    /**
     * Fixes the width at 288dp converted to pixels, lets the height follow the content and centers
     * the window.
     */
    void initParams(Window window) {

        // 获取window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();

        // 设置宽度
        attributes.width = ScreenUtils.dp2px(getContext(), 288);
        // 设置高度
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置 Gravity
        attributes.gravity = Gravity.CENTER;
        // 设置属性
        window.setAttributes(attributes);
    }
}
