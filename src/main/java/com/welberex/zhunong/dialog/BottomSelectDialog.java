/*
 * Splits the Builder's items into list rows and one bottom row. Every item but the last becomes a
 * 50 dp row in the list, with 1-pixel lines between rows. The last item goes into the bottom text
 * view below the configurable divider. Colors, boldness, divider size and background all come from
 * the Builder.
 */
package com.welberex.zhunong.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.ScreenUtils;

/**
 * Bottom sheet of text items. The last item (usually "取消") stands apart below a thicker divider.
 * A tap on any item, the last included, is reported with its position to the parent fragment or
 * the activity, then the sheet closes.
 */
public class BottomSelectDialog extends BaseDialog {

    @Override
    protected void convertView(View view) {
        Builder builder = (Builder) mBuilder;
        LinearLayout llItems = view.findViewById(R.id.ll_bottom_select_items);
        View divider = view.findViewById(R.id.v_bottom_select_divider);
        TextView tvBottom = view.findViewById(R.id.tv_bottom_select_bottom);
        // A value of 0 keeps the layout's own background.
        if (builder.backgroundRes != 0) {
            view.setBackgroundResource(builder.backgroundRes);
        }
        String[] items = builder.items == null ? new String[0] : builder.items;
        // Index of the bottom item. E.g. {"拍照", "相册", "取消"} gives last = 2, so rows 0 and 1 go
        // into the list and "取消" goes to the bottom with position 2. An empty array gives −1: no
        // rows, and the bottom view keeps the layout's text and has no click handler.
        int last = items.length - 1;
        for (int i = 0; i < last; i++) {
            // Lines go only between rows, never above the first one.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(builder.itemDividerColor);
                llItems.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView tv = new TextView(getContext());
            tv.setText(items[i]);
            tv.setTextSize(16);
            tv.setTextColor(builder.itemsTextColor);
            tv.setGravity(Gravity.CENTER);
            if (builder.itemTextBold) tv.setTypeface(Typeface.DEFAULT_BOLD);
            // Captured copy of the loop index for the click handler.
            int position = i;
            tv.setOnClickListener(v -> onItemClick(position));
            llItems.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dp2px(getContext(), 50)));
        }
        divider.setBackgroundColor(builder.dividerColor);
        // dividerHeight is in dp, so the default of 8 is converted with dp2px.
        divider.getLayoutParams().height = ScreenUtils.dp2px(getContext(), builder.dividerHeight);
        // With a single item, the list stays empty and only the bottom row shows.
        if (last >= 0) {
            tvBottom.setText(items[last]);
            tvBottom.setTextColor(builder.bottomTextColor);
            if (builder.itemTextBold) tvBottom.setTypeface(Typeface.DEFAULT_BOLD);
            tvBottom.setOnClickListener(v -> onItemClick(last));
        }
    }

    /**
     * Tries the parent fragment, then the activity, and makes no call when neither implements the
     * interface. The id lets one host tell several sheets apart.
     */
    private void onItemClick(int position) {
        if (getParentFragment() instanceof OnDialogItemClickListener) {
            ((OnDialogItemClickListener) getParentFragment()).onDialogItemClick(mBuilder.id, position);
        } else if (getActivity() instanceof OnDialogItemClickListener) {
            ((OnDialogItemClickListener) getActivity()).onDialogItemClick(mBuilder.id, position);
        }
        dismiss();
    }

    public interface OnDialogItemClickListener {
        void onDialogItemClick(int id, int position);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        /**
         * All items, the last one being the bottom row; null counts as empty.
         */
        String[] items;
        /**
         * Text color for the list rows; bottomTextColor below colors only the bottom row.
         */
        int itemsTextColor = Color.parseColor("#222222");
        boolean itemTextBold = false;
        /**
         * Color of the 1-pixel lines between list rows, as opposed to dividerColor, which colors
         * the thick divider above the bottom row.
         */
        int itemDividerColor = Color.parseColor("#EEEEEE");
        int bottomTextColor = Color.parseColor("#565656");
        int dividerColor = Color.parseColor("#F5F5F5");
        /**
         * Height of the thick divider in dp.
         */
        int dividerHeight = 8;
        int backgroundRes = 0;

        public Builder() {
            setLayoutRes(R.layout.dialog_bottom_select)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setItems(String... items) {
            this.items = items;
            return this;
        }

        public Builder setItemsTextColor(int color) {
            this.itemsTextColor = color;
            return this;
        }

        public Builder setItemTextBold(boolean bold) {
            this.itemTextBold = bold;
            return this;
        }

        public Builder setItemDividerColor(int color) {
            this.itemDividerColor = color;
            return this;
        }

        public Builder setBottomTextColor(int color) {
            this.bottomTextColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        /** In dp. */
        public Builder setDividerHeight(int height) {
            this.dividerHeight = height;
            return this;
        }

        public Builder setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        /** Only kept for the call chain; the tap goes to whichever host implements the listener. */
        public Builder setOnDialogItemClickListener(OnDialogItemClickListener listener) {
            return this;
        }

        @Override
        public BottomSelectDialog build() {
            BottomSelectDialog dialog = new BottomSelectDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
