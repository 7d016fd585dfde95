/*
 * Shows a share menu as a DialogFragment pinned to the bottom of the screen at full width.
 * onCreateView inflates the menu and can hide the second row. Each of seven items gets a listener
 * that reports its index, 0 to 6, to the Callback and then dismisses, and the extra button only
 * dismisses. hideSecond must be set before the view is built, while the callback is read at tap
 * time.
 */
package com.welberex.zhunong.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welberex.zhunong.R;

/**
 *  分享弹窗。
 */
public class ShareWebDialog extends DialogFragment {

    @BindView(R.id.layout0)
    LinearLayout layout0;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.layout5)
    LinearLayout layout5;
    @BindView(R.id.layout6)
    LinearLayout layout6;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.layout_second)
    LinearLayout layoutSecond;

    /**
     * Receives the tapped index. It is a plain field, so after the fragment is recreated it is
     * null and taps only dismiss.
     */
    private Callback callback;

    /**
     * Read once in onCreateView; changing it after the view exists has no effect.
     */
    private boolean hideSecond = false;

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the dialog.
     */
    public ShareWebDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are ignored and the window size
        // comes from initParams instead.
        View view = inflater.inflate(R.layout.dialog_share_web, null);

        ButterKnife.bind(this, view);

        if(hideSecond){
            layoutSecond.setVisibility(View.GONE);
        }

        // Items 0 to 6 all follow the same pattern: notify the callback if one is set, then
        // dismiss even when there is none.
        layout0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback!=null){
                    callback.onItemClicked(0);
                }
                dismiss();
            }
        });
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback!=null){
                    callback.onItemClicked(1);
                }
                dismiss();
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback!=null){
                    callback.onItemClicked(2);
                }
                dismiss();
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback!=null){
                    callback.onItemClicked(3);
                }
                dismiss();
            }
        });
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback!=null){
                    callback.onItemClicked(4);
                }
                dismiss();
            }
        });
        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback!=null){
                    callback.onItemClicked(5);
                }
                dismiss();
            }
        });
        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback!=null){
                    callback.onItemClicked(6);
                }
                dismiss();
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setHideSecond(boolean hideSecond){
        this.hideSecond = hideSecond;
    }

    public interface Callback{
        public void onItemClicked(int position);
    }

    /**
     * Runs after the dialog and its window exist, and applies the bottom full-width placement
     * again each time the dialog starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                initParams(window);
            }
        }
    }

    /**
     * Sets full width, a height that wraps the content, and anchoring to the bottom edge.
     */
    void initParams(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
