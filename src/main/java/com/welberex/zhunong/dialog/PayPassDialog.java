/*
 * Wraps an AlertDialog around the inflated pay-password layout. The constructor only inflates the
 * layout, so getPayViewPass works before the dialog is shown. setAlertDialog creates and shows the
 * dialog and captures its window. setWindowSize, setOutColse and setGravity all use that dialog or
 * window, so they must be called after it.
 */
package com.welberex.zhunong.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.PayPassView;

/**
 * Plain dialog holding a PayPassView (password or SMS code entry). setAlertDialog shows it; the
 * other setters then shape its window.
 */
public class PayPassDialog {
    private final Context mContext;
    private final int mThemeResId;
    private final View mLayout;
    private AlertDialog mDialog;
    private Window mWindow;

    public PayPassDialog(Context context, int themeResId) {
        mContext = context;
        mThemeResId = themeResId;
        // Inflated once with no parent, so the same PayPassView instance is returned before and
        // after showing.
        mLayout = LayoutInflater.from(context).inflate(R.layout.dialog_pay_pass, null);
    }

    /** Shows the dialog; back closes it only when isCancelable. */
    public PayPassDialog setAlertDialog(boolean isCancelable) {
        mDialog = new AlertDialog.Builder(mContext, mThemeResId).create();
        mDialog.setCancelable(isCancelable);
        mDialog.show();
        // The window is taken after show(); setWindowSize and setGravity use this field and need
        // setAlertDialog to have run first.
        mWindow = mDialog.getWindow();
        mWindow.setContentView(mLayout);
        return this;
    }

    public PayPassDialog setWindowSize(int width, int height, float dimAmount) {
        mWindow.setLayout(width, height);
        mWindow.setDimAmount(dimAmount);
        return this;
    }

    public PayPassDialog setOutColse(boolean isOut) {
        mDialog.setCanceledOnTouchOutside(isOut);
        return this;
    }

    public PayPassDialog setGravity(int animation, int gravity) {
        mWindow.setWindowAnimations(animation);
        mWindow.setGravity(gravity);
        return this;
    }

    public PayPassView getPayViewPass() {
        return mLayout.findViewById(R.id.pay_View);
    }

    /**
     * Does nothing when setAlertDialog was never called or the dialog is already hidden.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
