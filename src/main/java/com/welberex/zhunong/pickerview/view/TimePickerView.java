/*
 * Keeps one Calendar as the chosen time and rebuilds every wheel from it. Each field's list runs
 * from min to max, and those bounds narrow to the start or end value only while all larger fields
 * match that edge. A wheel turn maps a list position back to a field value and writes it into the
 * Calendar. The result is pulled back into range and all six wheels are rebuilt, so a change in
 * one field can reshape the lists of the smaller ones. Without start or end dates, the range runs
 * a hundred years either side of construction time.
 */
package com.welberex.zhunong.pickerview.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welberex.zhunong.pickerview.builder.TimePickerBuilder;
import com.welberex.zhunong.pickerview.contrarywind.adapter.ListWheelAdapter;
import com.welberex.zhunong.pickerview.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date / time picker: one wheel per field switched on in the type (year, month, day, hour, minute,
 * second), limited to the range, under either the caller's own layout or a built-in bar whose
 * submit reports the chosen time.
 */
public class TimePickerView extends BasePickerView {

    /**
     * Unit labels, one per wheel, in the same order as FIELDS.
     */
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mBuilder;
    private final WheelView[] mWheels = new WheelView[6];
    private final Calendar mSelected = Calendar.getInstance();
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.decorView, builder.outSideCancelable, true);
        mBuilder = builder;
        // Cloned, so later changes to the builder's calendars do not move the range.
        mStart = builder.startDate != null ? (Calendar) builder.startDate.clone() : defaultEdge(-100);
        mEnd = builder.endDate != null ? (Calendar) builder.endDate.clone() : defaultEdge(100);
        // In the custom-layout branch the built-in submit that calls timeSelectListener is not
        // created.
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(mContext).inflate(builder.layoutRes, mContentContainer, false);
            mContentContainer.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            mContentContainer.addView(createTopBar("取消", Color.parseColor("#057DFF"), "", Color.BLACK, 18,
                    Color.parseColor("#F5F5F5"), "确定", Color.parseColor("#057DFF"), 17, v -> {
                        if (mBuilder.timeSelectListener != null) {
                            mBuilder.timeSelectListener.onTimeSelect(mSelected.getTime(), v);
                        }
                        dismiss();
                    }));
        }
        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mWheels.length; i++) {
            WheelView wheel = new WheelView(mContext);
            wheel.setCyclic(builder.cyclic);
            wheel.setItemsVisibleCount(builder.itemVisibleCount);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setLabel(LABELS[i]);
            final int index = i;
            wheel.setOnItemSelectedListener(position -> onWheelSelected(index, position));
            // A null type shows all six wheels; otherwise a wheel shows only if the array reaches
            // its index and holds true there, so a shorter array hides the remaining fields.
            boolean shown = builder.type == null || (i < builder.type.length && builder.type[i]);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mWheels[i] = wheel;
        }
        mContentContainer.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs last, after all six wheels exist, because refreshWheels fills every one of them.
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    private static Calendar defaultEdge(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return calendar;
    }

    /**
     * Moves the wheels to this time (kept within the range).
     */
    public void setDate(Calendar date) {
        // Only the instant is copied, so the caller's Calendar is not held on to.
        mSelected.setTimeInMillis(date.getTimeInMillis());
        clamp();
        refreshWheels();
    }

    /**
     * Moves an out-of-range time to the edge it passed; e.g. with a range ending in 2030, a time
     * in 2035 becomes the end instant exactly, seconds included.
     */
    private void clamp() {
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    /**
     * Lower bound for a field. YEAR takes the start year; any other field takes the start's own
     * value when every larger field matches the start, else the calendar's smallest value. E.g.
     * with start 2020-03-15, selection 2020-03-20 gives day 15 and selection 2020-05-20 gives day
     * 1.
     */
    private int min(int field) {
        Calendar probe = (Calendar) mSelected.clone();
        if (field == Calendar.YEAR) {
            return mStart.get(Calendar.YEAR);
        }
        boolean atStart = sameUpTo(probe, mStart, field);
        return atStart ? mStart.get(field) : probe.getActualMinimum(field);
    }

    /**
     * Mirror of min against the end; outside the end's year and month, DAY_OF_MONTH tops out at
     * the selected month's length, e.g. 29 for February 2024.
     */
    private int max(int field) {
        Calendar probe = (Calendar) mSelected.clone();
        if (field == Calendar.YEAR) {
            return mEnd.get(Calendar.YEAR);
        }
        boolean atEnd = sameUpTo(probe, mEnd, field);
        return atEnd ? mEnd.get(field) : probe.getActualMaximum(field);
    }

    /**
     * Whether both times agree in every field above the given one.
     */
    private static boolean sameUpTo(Calendar a, Calendar b, int field) {
        // Walks FIELDS from largest to smallest; a field not in the list makes it compare all six
        // fields and return true only if they all match.
        for (int f : FIELDS) {
            if (f == field) {
                return true;
            }
            if (a.get(f) != b.get(f)) {
                return false;
            }
        }
        return true;
    }

    private void refreshWheels() {
        for (int i = 0; i < mWheels.length; i++) {
            int field = FIELDS[i];
            int from = min(field);
            int to = max(field);
            List<String> items = new ArrayList<>();
            for (int value = from; value <= to; value++) {
                // Calendar.MONTH counts from 0, so January's value 0 is shown as 01; years print
                // bare and other fields pad to two digits.
                int shown = field == Calendar.MONTH ? value + 1 : value;
                items.add(field == Calendar.YEAR ? String.valueOf(shown) : String.format("%02d", shown));
            }
            mWheels[i].setAdapter(new ListWheelAdapter<>(items));
            // The list starts at from, so the selection's position is its offset; e.g. range
            // 15..31 with day 20 gives item 5.
            mWheels[i].setCurrentItem(mSelected.get(field) - from);
        }
    }

    private void onWheelSelected(int index, int position) {
        int field = FIELDS[index];
        // Holds because this wheel's list was built by refreshWheels from the same state, so min
        // here matches the list's first value.
        int value = min(field) + position;
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Day goes to 1 before the year or month changes so the lenient Calendar does not
            // roll; 31 January moved to February would otherwise spill into March. The old day is
            // then capped at the new month's length, so 31 becomes 28 or 29.
            int day = mSelected.get(Calendar.DAY_OF_MONTH);
            mSelected.set(Calendar.DAY_OF_MONTH, 1);
            mSelected.set(field, value);
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mSelected.set(field, value);
        }
        // The new value can leave the range, e.g. with start 2020-06-15 and selection 2021-03-01,
        // picking 2020 gives 2020-03-01, which is pulled up to the start before the wheels are
        // rebuilt and the listener is told.
        clamp();
        refreshWheels();
        if (mBuilder.timeSelectChangeListener != null) {
            mBuilder.timeSelectChangeListener.onTimeSelectChanged(new Date(mSelected.getTimeInMillis()));
        }
    }
}
