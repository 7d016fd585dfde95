/*
 * Shows a bottom sheet with a drawing area for a signature, a left button that clears the drawing
 * and a right button that submits it. Submitting passes the PaintView's bitmap to the hosting
 * activity, which must implement OnSetBitmapListener, and locks both buttons. getFailure undoes
 * that lock: it clears the drawing and re-enables both buttons.
 */
package com.welberex.zhunong.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.PaintView;

public class SigningDialog extends BaseDialog {
    /**
     * Minimum gap in milliseconds between two accepted taps on the right button. lastTime records
     * when the last tap was accepted; it starts at 0, so the first tap always passes.
     */
    private static final long DELAYED_TIME = 1000;
    private long lastTime = 0;

    private static SigningDialog newInstance(Builder builder) {
        SigningDialog dialog = new SigningDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @BindView(R.id.pt_view)
    PaintView ptView;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;

    @Override
    protected void convertView(View view) {
        super.convertView(view);
        // Binding must happen before the listeners below, because ptView, btnLeft and btnRight
        // stay null until it runs.
        ButterKnife.bind(this, view);
        btnLeft.setOnClickListener(v -> ptView.clear());
        btnRight.setOnClickListener(v -> {
            if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                lastTime = System.currentTimeMillis();
                // Only a type of "1" submits. Any other value leaves the buttons enabled and shows
                // a short toast asking the user to sign.
                if (ptView.getType().equals("1")) {
                    btnRight.setEnabled(false);
                    btnLeft.setEnabled(false);
                    Bitmap bitmap = ptView.getBitmap();
                    // The host activity must implement OnSetBitmapListener, otherwise this cast
                    // throws a ClassCastException.
                    OnSetBitmapListener l = (OnSetBitmapListener) getActivity();
                    l.onSetBitmap(bitmap);
                } else {
                    ToastUtils.showShortToast("请签名");
                }
            }
        });
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        public Builder() {
            setLayoutRes(R.layout.dialog_signing)
                    .setCanceledOnTouchOutside(false)
                    .setDimAmount(0.5f)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }

        @Override
        public SigningDialog build() {
            return SigningDialog.newInstance(this);
        }

        public Builder setOnSetBitmapListener(OnSetBitmapListener listener) {
            return this;
        }
    }

    public interface OnSetBitmapListener {
        void onSetBitmap(Bitmap bitmap);
    }

    public void  getFailure(){
        ptView.clear();
        btnRight.setEnabled(true);
        btnLeft.setEnabled(true);
    }
}
