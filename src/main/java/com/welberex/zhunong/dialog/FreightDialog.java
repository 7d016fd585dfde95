/*
 * Shows a bottom-anchored, animated dialog with a title, an optional tip block and a close button.
 * The builder is passed through the fragment arguments and read back as mBuilder in convertView.
 * convertView looks each view up by id on every call instead of binding fields. The tip text comes
 * from the builder's message, and showErrorIcon decides whether an icon appears and how that text
 * is styled.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.TextViewTools;

import java.io.Serializable;

/**
 * 运费提示框
 */
public class FreightDialog extends BaseDialog {

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        /**
         * Only matters when a message is set; with an empty or null message the whole tip block is
         * hidden whatever this holds.
         */
        boolean showErrorIcon = false;

        public Builder() {
            setLayoutRes(R.layout.dialog_mall_freght).setDimAmount(0.5F)
                    .setAnimStyle(R.style.DialogBottomInOutAnim).setGravity(Gravity.BOTTOM);
        }

        public Builder setShowErrorIcon(boolean showErrorIcon) {
            this.showErrorIcon = showErrorIcon;
            return this;
        }

        @Override
        public FreightDialog build() {
            return newInstance(this);
        }

    }

    private static FreightDialog newInstance(FreightDialog.Builder builder) {
        FreightDialog dialog = new FreightDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View contentView) {
        Builder mBuilder = (Builder) this.mBuilder;

        TextView title = contentView.findViewById(R.id.tv_title);
        TextView tvTip = contentView.findViewById(R.id.tv_tip);

        title.setText(mBuilder.title);

        // INVISIBLE rather than GONE keeps the tip area's space, so the dialog keeps the same
        // height when there is no message.
        if (TextUtils.isEmpty(mBuilder.message)) {
            contentView.findViewById(R.id.fl_tip).setVisibility(View.INVISIBLE);
        } else {
            contentView.findViewById(R.id.fl_tip).setVisibility(View.VISIBLE);
            if (mBuilder.showErrorIcon) {
                contentView.findViewById(R.id.iv_icon).setVisibility(View.VISIBLE);
                // With the icon shown, the message goes through TextViewTools.getSpannableString
                // with 18 instead of being set as plain text.
                tvTip.setText(TextViewTools.getSpannableString(getContext(), 18, mBuilder.message));
            } else {
                contentView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
                tvTip.setText(mBuilder.message);
            }
        }

        // The close image is the only close control this dialog wires up itself.
        contentView.findViewById(R.id.img_closed).setOnClickListener(v -> dismiss());
    }
}
