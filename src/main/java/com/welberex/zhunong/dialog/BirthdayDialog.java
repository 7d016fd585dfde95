/*
 * Builds three snapping RecyclerViews for year (1900 to the current year), month and day. They
 * start on the Builder's date, or on 1990-01-01 when that date is missing or invalid. The row that
 * each list's LinearSnapHelper finds nearest the center is the selected value. When the year or
 * month list stops scrolling, the day list is rebuilt for that month's length. Done reads all
 * three lists, clamps the day and calls the host; Cancel only closes.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.BirthdayAdapter;

import java.util.Calendar;

/**
 * Birthday picker made of three snapping lists (year, month, day); the row in the middle of each
 * list is the one chosen. The date goes to the host's OnDateSelectListener with month and day
 * padded to two digits, the form "yyyy-MM-dd" of the stored birthday.
 */
public class BirthdayDialog extends BaseDialog {
    /**
     * Lowest year offered and the base of the year index: year Y sits at position Y − 1900.
     */
    private static final int FIRST_YEAR = 1900;

    /**
     * In all three arrays, index 0, 1 and 2 are year, month and day, and selected() relies on
     * that.
     */
    private final RecyclerView[] mRvs = new RecyclerView[3];
    private final BirthdayAdapter[] mAdapters = new BirthdayAdapter[3];
    private final LinearSnapHelper[] mSnapHelpers = new LinearSnapHelper[3];

    @Override
    protected void convertView(View view) {
        int lastYear = Calendar.getInstance().get(Calendar.YEAR);
        // The chosen date as {year, month, day}; e.g. "2001-7-15" gives {2001, 7, 15}.
        int[] date = parse(((Builder) mBuilder).currentDate, lastYear);
        mRvs[0] = view.findViewById(R.id.rv_birthday_year);
        mRvs[1] = view.findViewById(R.id.rv_birthday_month);
        mRvs[2] = view.findViewById(R.id.rv_birthday_day);
        mAdapters[0] = new BirthdayAdapter(BirthdayAdapter.TYPE_YEAR);
        mAdapters[1] = new BirthdayAdapter(BirthdayAdapter.TYPE_MONTH);
        mAdapters[2] = new BirthdayAdapter(BirthdayAdapter.TYPE_DAY);
        mAdapters[0].setDate(FIRST_YEAR, lastYear);
        mAdapters[1].setDate(12);
        // The day list starts sized for the parsed month, e.g. 29 rows for 2024-02.
        mAdapters[2].setDate(daysOf(date[0], date[1]));
        // Zero-based starting rows; for 1990-01-01 these are {90, 0, 0}.
        int[] positions = {date[0] - FIRST_YEAR, date[1] - 1, date[2] - 1};
        for (int i = 0; i < 3; i++) {
            RecyclerView rv = mRvs[i];
            LinearLayoutManager lm = new LinearLayoutManager(getContext());
            rv.setLayoutManager(lm);
            rv.setAdapter(mAdapters[i]);
            mSnapHelpers[i] = new LinearSnapHelper();
            mSnapHelpers[i].attachToRecyclerView(rv);
            int position = positions[i];
            // Deferred until layout, when the list's height is known. The top and bottom padding
            // is half of what one row leaves free, e.g. (300 − 60) / 2 = 120 px, so the first and
            // last rows can reach the center. With no child yet, the padding is half the height.
            rv.post(() -> {
                View child = rv.getChildAt(0);
                int pad = (rv.getHeight() - (child == null ? 0 : child.getHeight())) / 2;
                rv.setPadding(0, pad, 0, pad);
                // Rows keep drawing inside the padding instead of being cut off at its edge.
                rv.setClipToPadding(false);
                // Offset 0 puts the row at the top of the content area, just under the padding,
                // which is the center of the list.
                lm.scrollToPositionWithOffset(position, 0);
            });
        }
        // Only the year and month lists get this listener; scrolling the day list never resizes
        // it.
        RecyclerView.OnScrollListener dayUpdater = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) updateDays();
            }
        };
        mRvs[0].addOnScrollListener(dayUpdater);
        mRvs[1].addOnScrollListener(dayUpdater);
        view.findViewById(R.id.tv_birthday_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_birthday_done).setOnClickListener(v -> {
            String year = String.valueOf(selected(0));
            String month = String.format("%02d", selected(1));
            // The day list may still hold the old month's rows, so the day is clamped: 31 with
            // 2023-02 gives 28. Month and day are padded to two digits, e.g. 7 becomes "07".
            String day = String.format("%02d", Math.min(selected(2), daysOf(selected(0), selected(1))));
            // Tries the parent fragment first, then the activity. With neither, the date is
            // dropped but the dialog still closes.
            if (getParentFragment() instanceof OnDateSelectListener) {
                ((OnDateSelectListener) getParentFragment()).onDateSelect(year, month, day);
            } else if (getActivity() instanceof OnDateSelectListener) {
                ((OnDateSelectListener) getActivity()).onDateSelect(year, month, day);
            }
            dismiss();
        });
    }

    /** The day list follows the chosen year and month, keeping the day when it still exists. */
    private void updateDays() {
        int max = daysOf(selected(0), selected(1));
        // Rebuilds only when the row count changes. E.g. day 31 in March, then April: max is 30,
        // the day becomes 30 and the list scrolls to row 29.
        if (mAdapters[2].getData().size() != max) {
            int day = Math.min(selected(2), max);
            mAdapters[2].setDate(max);
            ((LinearLayoutManager) mRvs[2].getLayoutManager()).scrollToPositionWithOffset(day - 1, 0);
        }
    }

    private int selected(int column) {
        LinearLayoutManager lm = (LinearLayoutManager) mRvs[column].getLayoutManager();
        View snap = mSnapHelpers[column].findSnapView(lm);
        // When no snapped row is found, the first row is taken.
        int position = snap == null ? 0 : lm.getPosition(snap);
        // The item text is parsed as a number, so the adapter's rows must be plain digits.
        return Integer.parseInt(mAdapters[column].getItem(position));
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and other fields, so only year, month and day 1 count.
        // The month is reduced by 1 because Calendar months start at 0.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** "yyyy-M-d" with or without padding; anything else gives 1990-01-01. */
    private static int[] parse(String date, int lastYear) {
        if (!TextUtils.isEmpty(date)) {
            // Needs exactly three numbers separated by '-', a year and month inside the offered
            // range, and a day that exists in that month. E.g. "2023-2-30" fails and falls back to
            // the default.
            String[] parts = date.trim().split("-");
            if (parts.length == 3) {
                try {
                    int year = Integer.parseInt(parts[0]);
                    int month = Integer.parseInt(parts[1]);
                    int day = Integer.parseInt(parts[2]);
                    if (year >= FIRST_YEAR && year <= lastYear && month >= 1 && month <= 12
                            && day >= 1 && day <= daysOf(year, month)) {
                        return new int[]{year, month, day};
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return new int[]{1990, 1, 1};
    }

    public interface OnDateSelectListener {
        void onDateSelect(String year, String month, String day);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        /**
         * Date string to start on, read by parse(); null or bad values give 1990-01-01.
         */
        String currentDate;

        public Builder() {
            setLayoutRes(R.layout.dialog_birthday)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setCurrentDate(String currentDate) {
            this.currentDate = currentDate;
            return this;
        }

        /** Only kept for the call chain; the date goes to whichever host implements the listener. */
        public Builder setOnDateSelectListener(OnDateSelectListener listener) {
            return this;
        }

        @Override
        public BirthdayDialog build() {
            BirthdayDialog dialog = new BirthdayDialog();
            Bundle bundle = new Bundle();
            // Stored as Serializable under KEY_BUILDER, so the fields above must stay
            // serializable.
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
