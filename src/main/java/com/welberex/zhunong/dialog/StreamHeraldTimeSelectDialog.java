/*
 * Sets up three number pickers for the day, hour and minute, and starts the hour and minute at the
 * current time. The done tap reads the pickers, checks a choice for today against a fresh clock
 * reading, and only then sends day, hour and minute to the host and closes. A rejected choice
 * keeps the dialog open with a toast. The builder only sets bottom placement and a slide
 * animation.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.ToastUtils;

import java.util.Calendar;

/**
 * Picks the start time of a live notice: today or tomorrow, then hour and minute. A time today
 * must lie after the present. The choice goes to the host's OnTimeSelectListener with day 0 for
 * today and 1 for tomorrow.
 */
public class StreamHeraldTimeSelectDialog extends BaseDialog {

    @Override
    protected void convertView(View view) {
        NumberPicker npDay = view.findViewById(R.id.np_herald_day);
        NumberPicker npHour = view.findViewById(R.id.np_herald_hour);
        NumberPicker npMinute = view.findViewById(R.id.np_herald_minute);
        npDay.setMinValue(0);
        npDay.setMaxValue(1);
        // The two labels match the range 0 to 1, which NumberPicker requires for displayed values.
        npDay.setDisplayedValues(new String[]{"今天", "明天"});
        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        // The formatter pads to two digits, so 7 shows as "07时".
        npHour.setFormatter(value -> String.format("%02d时", value));
        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        npMinute.setFormatter(value -> String.format("%02d分", value));
        Calendar now = Calendar.getInstance();
        // Since the pickers start at the present minute, pressing done at once with today selected
        // is rejected until a later time is picked.
        npHour.setValue(now.get(Calendar.HOUR_OF_DAY));
        npMinute.setValue(now.get(Calendar.MINUTE));
        view.findViewById(R.id.tv_herald_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_herald_done).setOnClickListener(v -> {
            int day = npDay.getValue();
            int hour = npHour.getValue();
            int minute = npMinute.getValue();
            // The clock is read again at the tap because the dialog can stay open while time
            // passes.
            Calendar current = Calendar.getInstance();
            // Times are compared in minutes since midnight. At 14:30 the present is 870, so today
            // 14:30 (870) is rejected and 14:31 (871) passes. Tomorrow skips the check, so even
            // 00:00 is accepted.
            if (day == 0 && hour * 60 + minute <= current.get(Calendar.HOUR_OF_DAY) * 60 + current.get(Calendar.MINUTE)) {
                ToastUtils.showShortToast("请选择晚于当前的时间");
                return;
            }
            if (getParentFragment() instanceof OnTimeSelectListener) {
                ((OnTimeSelectListener) getParentFragment()).onTimeSelect(day, hour, minute);
            } else if (getActivity() instanceof OnTimeSelectListener) {
                ((OnTimeSelectListener) getActivity()).onTimeSelect(day, hour, minute);
            }
            dismiss();
        });
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(int day, int hour, int minute);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        public Builder() {
            setLayoutRes(R.layout.dialog_stream_herald_time_select)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        /** Only kept for the call chain; the choice goes to whichever host implements the listener. */
        public Builder setOnTimeSelectListener(OnTimeSelectListener listener) {
            return this;
        }

        @Override
        public StreamHeraldTimeSelectDialog build() {
            StreamHeraldTimeSelectDialog dialog = new StreamHeraldTimeSelectDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
