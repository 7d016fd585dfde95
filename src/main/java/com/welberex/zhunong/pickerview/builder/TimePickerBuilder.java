/*
 * Collects the settings of a date and time picker in public fields, each setter returning the
 * builder for chaining, and build passes the builder itself to a new TimePickerView. Arrays,
 * Calendars and listeners are stored by reference, so changing them after a setter call also
 * changes what the builder holds.
 */
package com.welberex.zhunong.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.welberex.zhunong.pickerview.listener.CustomListener;
import com.welberex.zhunong.pickerview.listener.OnTimeSelectChangeListener;
import com.welberex.zhunong.pickerview.listener.OnTimeSelectListener;
import com.welberex.zhunong.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Settings of a TimePickerView.
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public ViewGroup decorView;
    /**
     * date, startDate and endDate stay null until setDate or setRangDate is called.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /**
     * By default year, month and day get wheels while hour, minute and second do not, e.g. {true,
     * true, true, false, false, false} shows three wheels.
     */
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * Stays 0 unless setLayoutRes is called, which sets it together with customListener.
     */
    public int layoutRes;
    public CustomListener customListener;
    public boolean cyclic;
    public boolean outSideCancelable = true;
    public int itemVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /**
     * Sets both ends in one call, so one end cannot be changed alone here.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * Which of year, month, day, hour, minute, second get a wheel.
     */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is kept, not copied; its six slots follow the order year, month, day, hour,
        // minute, second.
        this.type = type;
        return this;
    }

    /**
     * The caller's own layout above the wheels, handed to the listener once inflated.
     */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        this.layoutRes = layoutRes;
        this.customListener = listener;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        this.itemVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
