package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;

import com.welberex.zhunong.R;

/**
 * Asks the streamer to confirm ending the live. "结束直播" hands the dialog to the host's
 * OnDoneClickListener, which closes it once the live is closed on the server.
 */
public class StreamCloseDialog extends BaseDialog {

    @Override
    protected void convertView(View view) {
        view.findViewById(R.id.tv_stream_close_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_stream_close_done).setOnClickListener(v -> {
            if (getParentFragment() instanceof OnDoneClickListener) {
                ((OnDoneClickListener) getParentFragment()).onDoneClick(this, mBuilder.id);
            } else if (getActivity() instanceof OnDoneClickListener) {
                ((OnDoneClickListener) getActivity()).onDoneClick(this, mBuilder.id);
            }
        });
    }

    public interface OnDoneClickListener {
        void onDoneClick(BaseDialog dialog, int id);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        public Builder() {
            setLayoutRes(R.layout.dialog_stream_close)
                    .setWidth(270)
                    .setDimAmount(0.5f);
        }

        /** Only kept for the call chain; the tap goes to whichever host implements the listener. */
        public Builder setOnDoneClickListener(OnDoneClickListener listener) {
            return this;
        }

        @Override
        public StreamCloseDialog build() {
            StreamCloseDialog dialog = new StreamCloseDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
