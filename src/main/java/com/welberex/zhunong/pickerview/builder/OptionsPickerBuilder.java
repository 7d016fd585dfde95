/*
 * Collects the look and callbacks of an options picker in public fields with defaults, each setter
 * returning the same builder so calls can be chained. build passes the builder object itself, not
 * a copy, to a new OptionsPickerView, so the settings should be complete before build is called.
 */
package com.welberex.zhunong.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.welberex.zhunong.pickerview.listener.OnOptionsSelectChangeListener;
import com.welberex.zhunong.pickerview.listener.OnOptionsSelectListener;
import com.welberex.zhunong.pickerview.view.OptionsPickerView;

/**
 * Settings of an OptionsPickerView.
 */
public class OptionsPickerBuilder {

    /**
     * Both final fields are fixed by the constructor; the select listener has no setter.
     */
    public final Context context;
    public final OnOptionsSelectListener optionsSelectListener;
    /**
     * Null unless setOptionsSelectChangeListener is called.
     */
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    /**
     * Null unless setDecorView is called; BasePickerView then falls back to the Activity's content
     * view.
     */
    public ViewGroup decorView;
    public boolean outSideCancelable = true;
    public String titleText = "";
    public int titleSize = 18;
    public int titleColor = Color.BLACK;
    public int titleBgColor = Color.parseColor("#F5F5F5");
    public String submitText = "确定";
    public int submitColor = Color.parseColor("#057DFF");
    public String cancelText = "取消";
    public int cancelColor = Color.parseColor("#057DFF");
    /**
     * Shared by the submit and the cancel button, so the two always have the same size.
     */
    public int subCalSize = 17;
    /**
     * Stays 0 until setDividerColor is called; no colour is parsed for it here, unlike the other
     * colours.
     */
    public int dividerColor;
    public int textColorCenter = Color.parseColor("#2A2A2A");
    public int contentTextSize = 18;
    public int itemVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    /**
     * Off by default, so changing an earlier column leaves the later ones where they were.
     */
    public boolean restoreItem;
    public boolean bgType = true;
    /**
     * Index chosen at first in the first column; 0 by default, and setSelectOptions sets only this
     * one column.
     */
    public int option1;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.optionsSelectChangeListener = listener;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    /**
     * Whether the screen behind the picker is dimmed (true by default).
     */
    public OptionsPickerBuilder setBgType(boolean bgType) {
        this.bgType = bgType;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    /**
     * Text size (sp) of the submit and cancel buttons.
     */
    public OptionsPickerBuilder setSubCalSize(int size) {
        this.subCalSize = size;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        this.itemVisibleCount = count;
        return this;
    }

    /**
     * The container the picker is shown in, instead of the screen's content view.
     */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    /**
     * Whether the later columns go back to their first item when an earlier one changes.
     */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        this.restoreItem = restoreItem;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        this.option1 = option1;
        return this;
    }

    /**
     * T is inferred from the caller's target type and is not checked against any data here, so it
     * is only a compile-time choice.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
