/*
 * Builds a top bar and three equal-width wheels from the builder's settings, then fills the wheels
 * through setNPicker or setPickerAdd2. The wheel listeners, setColumn and setSelectOptions all
 * write into one shared array of chosen positions. The submit button reads that array and then
 * dismisses, so it reports the positions last stored. A column becomes visible only once it gets a
 * non-null list, and each fill clamps the column's stored position to the new list's size.
 */
package com.welberex.zhunong.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welberex.zhunong.pickerview.builder.OptionsPickerBuilder;
import com.welberex.zhunong.pickerview.contrarywind.adapter.ListWheelAdapter;
import com.welberex.zhunong.pickerview.contrarywind.view.WheelView;

import java.util.List;

/**
 * Picker of up to three independent columns of options under a bar with cancel, title and submit;
 * submit reports the chosen positions. Items that implement IPickerViewData show their picker
 * text, others their string form.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OptionsPickerBuilder mBuilder;
    private final WheelView[] mWheels = new WheelView[3];
    /**
     * Chosen position per column; a column hidden by a null list holds 0.
     */
    private final int[] mSelected = new int[3];

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.decorView, builder.outSideCancelable, builder.bgType);
        mBuilder = builder;
        mContentContainer.addView(createTopBar(builder.cancelText, builder.cancelColor, builder.titleText,
                builder.titleColor, builder.titleSize, builder.titleBgColor, builder.submitText,
                builder.submitColor, builder.subCalSize, v -> {
                    if (mBuilder.optionsSelectListener != null) {
                        mBuilder.optionsSelectListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], v);
                    }
                    dismiss();
                }));
        LinearLayout wheels = new LinearLayout(mContext);
        for (int i = 0; i < mWheels.length; i++) {
            WheelView wheel = new WheelView(mContext);
            wheel.setTextSize(builder.contentTextSize);
            wheel.setItemsVisibleCount(builder.itemVisibleCount);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setTextColorCenter(builder.textColorCenter);
            // A divider colour of 0 leaves the wheel's own divider colour in place.
            if (builder.dividerColor != 0) {
                wheel.setDividerColor(builder.dividerColor);
            }
            // Copied into a final local so each listener lambda writes its own column's slot.
            final int index = i;
            wheel.setOnItemSelectedListener(position -> {
                mSelected[index] = position;
                // With restoreItem on, moving the first column sends the other two back to their
                // first item, both in the array and on screen, before the change listener hears of
                // it.
                if (index == 0 && mBuilder.restoreItem) {
                    for (int j = 1; j < mWheels.length; j++) {
                        mSelected[j] = 0;
                        mWheels[j].setCurrentItem(0);
                    }
                }
                if (mBuilder.optionsSelectChangeListener != null) {
                    mBuilder.optionsSelectChangeListener.onOptionsSelectChanged(mSelected[0], mSelected[1], mSelected[2]);
                }
            });
            wheel.setVisibility(View.GONE);
            // Width 0 with weight 1 splits the row evenly among the columns that are not GONE.
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mWheels[i] = wheel;
        }
        mContentContainer.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only a preset position for the first column; setColumn clamps it once that column gets
        // its list.
        mSelected[0] = builder.option1;
    }

    /**
     * Independent columns; a null list hides its column.
     */
    public void setNPicker(List<? extends T> options1, List<? extends T> options2, List<? extends T> options3) {
        setColumn(0, options1);
        setColumn(1, options2);
        setColumn(2, options3);
    }

    /**
     * Replaces the second column's options, keeping the first column as it is.
     */
    public void setPickerAdd2(List<? extends T> options2) {
        setColumn(1, options2);
    }

    private void setColumn(int index, List<? extends T> items) {
        WheelView wheel = mWheels[index];
        if (items == null) {
            wheel.setVisibility(View.GONE);
            mSelected[index] = 0;
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setAdapter(new ListWheelAdapter<>(items));
        // Keeps the old position if it fits the new list, else takes the last item; e.g. position
        // 5 with 3 items gives 2, and an empty list gives min(5, -1) = -1, then max(0, -1) = 0.
        int position = Math.max(0, Math.min(mSelected[index], items.size() - 1));
        mSelected[index] = position;
        wheel.setCurrentItem(position);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    /**
     * Positions are stored and shown as given, without the clamping setColumn applies, and the
     * third column is left as it is.
     */
    public void setSelectOptions(int option1, int option2) {
        mSelected[0] = option1;
        mSelected[1] = option2;
        mWheels[0].setCurrentItem(option1);
        mWheels[1].setCurrentItem(option2);
    }
}
