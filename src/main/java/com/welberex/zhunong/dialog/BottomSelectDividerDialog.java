/*
 * Unlike BottomSelectDialog, every item, the last one included, goes into the list as a 50 dp row
 * in fixed dark text, with no separate bottom row. The callback carries only the position, with no
 * dialog id.
 */
package com.welberex.zhunong.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.ScreenUtils;

/**
 * Bottom sheet of text items separated by a drawable divider. A tap reports the item's position
 * to the parent fragment or the activity, then the sheet closes.
 */
public class BottomSelectDividerDialog extends BaseDialog {

    @Override
    protected void convertView(View view) {
        Builder builder = (Builder) mBuilder;
        LinearLayout llItems = view.findViewById(R.id.ll_bottom_select_items);
        // Dividers are drawn only when a drawable is set. SHOW_DIVIDER_MIDDLE places one between
        // neighbouring rows, none above the first row or below the last.
        if (builder.itemsDecrDrawable != 0) {
            llItems.setDividerDrawable(ContextCompat.getDrawable(getContext(), builder.itemsDecrDrawable));
            llItems.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        // A null array gives an empty list.
        String[] items = builder.items == null ? new String[0] : builder.items;
        for (int i = 0; i < items.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(items[i]);
            tv.setTextSize(16);
            tv.setTextColor(Color.parseColor("#222222"));
            tv.setGravity(Gravity.CENTER);
            // Each handler keeps its own copy of the index, e.g. the third row reports 2.
            int position = i;
            tv.setOnClickListener(v -> {
                // Tries the parent fragment first, then the activity. With neither, the tap is
                // dropped but the sheet still closes.
                if (getParentFragment() instanceof OnDialogItemClickListener) {
                    ((OnDialogItemClickListener) getParentFragment()).onDialogItemClick(position);
                } else if (getActivity() instanceof OnDialogItemClickListener) {
                    ((OnDialogItemClickListener) getActivity()).onDialogItemClick(position);
                }
                dismiss();
            });
            llItems.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dp2px(getContext(), 50)));
        }
    }

    /**
     * Separate from BottomSelectDialog's interface of the same name and has no id argument, so a
     * host must implement this nested type to receive taps from this sheet.
     */
    public interface OnDialogItemClickListener {
        void onDialogItemClick(int position);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        String[] items;
        /**
         * Drawable resource id for the row dividers; 0 means none.
         */
        int itemsDecrDrawable = 0;

        public Builder() {
            setLayoutRes(R.layout.dialog_bottom_select_divider)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setItems(String... items) {
            this.items = items;
            return this;
        }

        public Builder setItemsDecrDrawable(int drawableRes) {
            this.itemsDecrDrawable = drawableRes;
            return this;
        }

        /** Only kept for the call chain; the tap goes to whichever host implements the listener. */
        public Builder setOnDialogItemClickListener(OnDialogItemClickListener listener) {
            return this;
        }

        @Override
        public BottomSelectDividerDialog build() {
            BottomSelectDividerDialog dialog = new BottomSelectDividerDialog();
            Bundle bundle = new Bundle();
            // Serializable arguments carry the items and the divider id across recreation.
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
