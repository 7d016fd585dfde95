/*
 * Shows a centred, non-cancellable notice with a title, scrollable content and an optional
 * countdown. The builder carries the title, the content, a duration in seconds and a finish
 * listener. convertView binds the views, fills the text and, when the duration is positive, starts
 * a timer that redraws the remaining time every second. When the timer ends it calls the listener,
 * if one is set, and dismisses the dialog. onDismiss cancels the timer, so it also stops when the
 * dialog closes some other way.
 */
package com.welberex.zhunong.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welberex.zhunong.R;

import java.io.Serializable;

public class GetNoticeDialog extends BaseDialog {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;

    public static class Builder extends BaseDialog.Builder<GetNoticeDialog.Builder> implements Serializable {
        private String title;
        private String content;
        /**
         * Countdown length in seconds; zero or a negative value means no timer and no automatic
         * dismiss.
         */
        private int time;
        // Not saved with the builder: a listener is not Serializable, so a recreated dialog has none.
        public transient OnTimeFinishListener mOnTimeFinishListener;

        public Builder() {
            setLayoutRes(R.layout.dialog_notice)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setDimAmount(0.6f)
                    .setGravity(Gravity.CENTER)
                    .setWidth(288)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        public Builder setTime(int time) {
            this.time = time;
            return this;
        }

        public Builder setOnTimeFinishListener(OnTimeFinishListener listener) {
            this.mOnTimeFinishListener = listener;
            return this;
        }

        @Override
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        @Override
        public GetNoticeDialog build() {
            return newInstance(this);
        }
    }


    private static GetNoticeDialog newInstance(GetNoticeDialog.Builder builder) {
        GetNoticeDialog dialog = new GetNoticeDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Created only when time is positive, so onDismiss must check it for null.
     */
    private CountDownTimer countDownTimer;
    private int time;

    @Override
    protected void convertView(View contentView) {
        ButterKnife.bind(this, contentView);
        GetNoticeDialog.Builder mBuilder = (GetNoticeDialog.Builder) this.mBuilder;
        time = mBuilder.time;
        titleTv.setText(mBuilder.title);
        contentTv.setText(mBuilder.content);
        // 内容过长时可滚动
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (time > 0) {
            // The duration is converted to milliseconds, with a tick every second.
            countDownTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining milliseconds into days, hours, minutes and seconds by
                    // repeated division and subtraction. Days are taken out so hours stay below
                    // 24, but days are not displayed. Example: 3,725,000 ms gives 0 days and 1
                    // hour, leaving 125,000; then 2 minutes, leaving 5,000; then 5 seconds, shown
                    // as 01:02:05.
                    long time = millisUntilFinished;
                    long days = time / (1000 * 60 * 60 * 24);
                    time = time - days * (1000 * 60 * 60 * 24);
                    long hours = (time / (1000 * 60 * 60));
                    time = time - hours * (1000 * 60 * 60);
                    long minutes = (time / (1000 * 60));
                    time = time - minutes * (1000 * 60);
                    long seconds = (time / 1000);
                    // Hours appear only when non-zero, so 65,000 ms shows as 01:05; each part
                    // below 10 gets a leading zero.
                    if (hours > 0) {
                        tvTime.setText((hours > 9 ? hours : "0" + hours) + ":" + (minutes > 9 ? minutes : "0" + minutes) + ":" + (seconds > 9 ? seconds : "0" + seconds));
                    } else {
                        tvTime.setText((minutes > 9 ? minutes : "0" + minutes) + ":" + (seconds > 9 ? seconds : "0" + seconds));
                    }
                }

                @Override
                public void onFinish() {
                    // The listener is transient, so after recreation it can be null and only the
                    // dismiss happens.
                    if (mBuilder.mOnTimeFinishListener != null) {
                        mBuilder.mOnTimeFinishListener.onFinish();
                    }
                    dismiss();
                }
            }.start();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (countDownTimer != null) {
            // Stops pending ticks and the pending onFinish, so the listener is not called after
            // the dialog has already closed.
            countDownTimer.cancel();
        }
        super.onDismiss(dialog);
    }

    public interface OnTimeFinishListener {
        void onFinish();
    }
}
