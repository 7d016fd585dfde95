/*
 * Shows the goods-linking explanation that the caller passes to the builder. convertView reads it
 * from mBuilder, makes the text scroll, and wires the done button. A tap notifies the parent
 * fragment, or else the activity, if it implements OnDoneClickListener, and then always closes the
 * dialog.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.welberex.zhunong.R;

/**
 * Explains how goods are linked to a live. Its button tells a host that implements
 * OnDoneClickListener to go on, then closes.
 */
public class StreamGoodsRelativeDialog extends BaseDialog {

    @Override
    protected void convertView(View view) {
        TextView tvExplain = view.findViewById(R.id.tv_goods_relative_explain);
        // With a scrolling movement method, a long explanation scrolls inside the fixed-size text
        // view instead of being cut off.
        tvExplain.setMovementMethod(ScrollingMovementMethod.getInstance());
        // If setRelevanceExplain was never called, this is null and the text view shows nothing.
        tvExplain.setText(((Builder) mBuilder).relevanceExplain);
        view.findViewById(R.id.tv_goods_relative_done).setOnClickListener(v -> {
            // The parent fragment is checked before the activity, so a host fragment wins over the
            // activity when both implement the listener.
            if (getParentFragment() instanceof OnDoneClickListener) {
                ((OnDoneClickListener) getParentFragment()).onDoneClick();
            } else if (getActivity() instanceof OnDoneClickListener) {
                ((OnDoneClickListener) getActivity()).onDoneClick();
            }
            // The dialog closes even when no host listens, so the button always ends it.
            dismiss();
        });
    }

    public interface OnDoneClickListener {
        void onDoneClick();
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        String relevanceExplain;

        public Builder() {
            setLayoutRes(R.layout.dialog_stream_goods_relative)
                    .setWidth(290)
                    .setDimAmount(0.5f);
        }

        public Builder setRelevanceExplain(String relevanceExplain) {
            this.relevanceExplain = relevanceExplain;
            return this;
        }

        /** Only kept for the call chain; the tap goes to whichever host implements the listener. */
        public Builder setOnDoneClickListener(OnDoneClickListener listener) {
            return this;
        }

        @Override
        public StreamGoodsRelativeDialog build() {
            StreamGoodsRelativeDialog dialog = new StreamGoodsRelativeDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
