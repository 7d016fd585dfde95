/*
 * Shows a caller-supplied advertising view inside a full-width, non-cancelable DialogFragment with
 * a close button, and forwards dismissal to an optional listener. newInstance keeps the view in a
 * field, onCreateView moves it into ad_container, and onResume sizes the window.
 */
package com.welberex.zhunong.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welberex.zhunong.R;

public class CustomDialog extends DialogFragment {
    private View mAdView;
    private OnDismissListener mOnDismissListener;


    public static CustomDialog newInstance(View view) {
        CustomDialog dialog = new CustomDialog();
        dialog.mAdView = view;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
    }

    private ImageView iv_close;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_advertising, container, false);
        iv_close = rootView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> dismiss());

        FrameLayout llBannerContainer = rootView.findViewById(R.id.ad_container);
        if (mAdView != null) {
            // A View can have only one parent, so addView would throw IllegalStateException if the
            // ad view were still attached elsewhere.
            if (mAdView.getParent() != null) {
                ((ViewGroup)mAdView.getParent()).removeView(mAdView);
            }
            llBannerContainer.removeAllViews();
            llBannerContainer.addView(mAdView);
        }
        return rootView;
    }

    /**
     * iv_close is assigned in onCreateView, so this may only be called after the view has been
     * created.
     */
    public void visibleView(){
        iv_close.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            // 设置宽度为屏宽、高度自适应
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Applied again on every resume, so back presses and outside taps never close the dialog;
        // only iv_close or an explicit dismiss does.
        setCancelable(false);
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the fragment's own dismissal handling; when no listener is set, nothing
        // further happens.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    public interface OnDismissListener {
        void onDismiss(DialogInterface dialog);
    }

    public void setOnDismissListener(OnDismissListener l) {
        this.mOnDismissListener = l;
    }

}
