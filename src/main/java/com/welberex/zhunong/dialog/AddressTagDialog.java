/*
 * Builds a bottom dialog from a fixed layout of four tag views and a close icon, wiring each view
 * in convertView. The Builder sets the layout, gravity and slide animation, and build passes the
 * builder to the dialog inside its argument Bundle, where convertView reads it back as mBuilder.
 */
package com.welberex.zhunong.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welberex.zhunong.R;

/**
 * Picks an address tag. The title holds the current tag, which is shown selected; the chosen tag
 * goes back as customData[0] of the right click.
 */
public class AddressTagDialog extends BaseDialog {
    private static final int[] TAG_IDS = {R.id.tv_tag_home, R.id.tv_tag_company, R.id.tv_tag_school, R.id.tv_tag_store};

    @Override
    protected void convertView(View view) {
        for (int id : TAG_IDS) {
            TextView tv = view.findViewById(id);
            // Exact, case-sensitive text match; a null or different title highlights no tag, and
            // more than one tag can be highlighted only if two views share the same text.
            if (tv.getText().toString().equals(mBuilder.title)) tv.setTextColor(Color.parseColor("#FF4556"));
            tv.setOnClickListener(v -> {
                // Replaces any earlier customData with a fresh one-element array before the
                // right-click callback runs, so the listener reads the new tag.
                mBuilder.customData = new String[]{tv.getText().toString()};
                onRightClick();
            });
        }
        // Closing only dismisses; it does not call onRightClick, so customData is not updated.
        view.findViewById(R.id.iv_tag_close).setOnClickListener(v -> dismiss());
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        public Builder() {
            setLayoutRes(R.layout.dialog_address_tag)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        @Override
        public AddressTagDialog build() {
            AddressTagDialog dialog = new AddressTagDialog();
            Bundle bundle = new Bundle();
            // The builder is stored as a Serializable, so every field it holds must also be
            // serializable when the arguments are saved.
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
