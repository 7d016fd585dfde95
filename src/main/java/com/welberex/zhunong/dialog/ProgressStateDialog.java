/*
 * Shows a small, fixed-size, non-cancelable status dialog with either a spinner or an image above
 * one line of text. Builder collects the first text and image id, and build() packs the builder
 * into the fragment arguments. convertView later reads it from mBuilder to choose spinner or
 * image. Once the views are bound, the setters switch state in place, and dismissDelay closes the
 * dialog after a pause so the final state stays visible briefly.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welberex.zhunong.R;

import java.io.Serializable;

/**
 * 带菊花或图片显示状态的弹出框
 */
public class ProgressStateDialog extends BaseDialog {

    /**
     * Default pause, in milliseconds, for dismissDelay().
     */
    private static final int DEFAULT_DELAY_TIME = 500;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv)
    TextView mTv;

    /**
     * The builder travels in the arguments under "key_builder", which is why Builder implements
     * Serializable.
     */
    private static ProgressStateDialog newInstance(ProgressStateDialog.Builder builder) {
        ProgressStateDialog dialog = new ProgressStateDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);

        // Binding must happen before the fields below are used; until then mProgressBar, mIv and
        // mTv are null.
        ButterKnife.bind(this, view);

        ProgressStateDialog.Builder builder = (ProgressStateDialog.Builder) mBuilder;
        String text = builder.text;
        mTv.setText(text);

        int resId = builder.resId;
        // -1 is the builder's marker for spinner mode, and any other value is used as a drawable
        // id; for example, setImageState(R.drawable.x, "ok") hides the spinner and shows that
        // image.
        if (resId == -1) {
            mProgressBar.setVisibility(View.VISIBLE);
            mIv.setVisibility(View.INVISIBLE);
        } else {
            mProgressBar.setVisibility(View.INVISIBLE);
            mIv.setImageResource(resId);
            mIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like the other state setters, this uses the bound views, so it works only after convertView
     * has run.
     */
    public void setProgressState(String text) {
        mProgressBar.setVisibility(View.VISIBLE);
        mIv.setVisibility(View.INVISIBLE);
        mTv.setText(text);
    }

    public void setImageState(@DrawableRes int resId, String text) {
        mProgressBar.setVisibility(View.INVISIBLE);
        mIv.setVisibility(View.VISIBLE);
        mIv.setImageResource(resId);
        mTv.setText(text);
    }

    public void setImageSuccessState(String text) {
        setImageState(R.drawable.dialog_state_success_img, text);
    }

    public void setImageFailureState(String text) {
        setImageState(R.drawable.dialog_state_failure_img, text);
    }

    public void setText(String title) {
        mTv.setText(title);
    }

    public void dismissDelay() {
        dismissDelay(DEFAULT_DELAY_TIME);
    }

    /**
     * new Handler() attaches to the calling thread's Looper, so call this from the main thread or
     * another Looper thread. dismissAllowingStateLoss avoids an exception if the host state was
     * already saved. For example, dismissDelay() closes the dialog 500 ms later.
     */
    public void dismissDelay(int milliseconds) {
        new android.os.Handler().postDelayed(this::dismissAllowingStateLoss, milliseconds);
    }

    public static class Builder extends BaseDialog.Builder<ProgressStateDialog.Builder>
            implements Serializable {

        /**
         * -1 selects the spinner; any other value is a drawable resource id.
         */
        int resId = -1;
        String text;

        /**
         * Fixed 106x96 dp size, no cancel by back key or outside touch, and no dimming behind.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_progress_state)
                    .setWidthDimen(R.dimen.dp_106)
                    .setHeightDimen(R.dimen.dp_96)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setDimAmount(0f);
        }

        /**
         * Resets resId to -1, so the spinner shows even after setImageState.
         */
        public ProgressStateDialog.Builder setProgressState(String text) {
            this.resId = -1;
            this.text = text;
            return this;
        }

        public ProgressStateDialog.Builder setImageState(@DrawableRes int resId, String text) {
            this.resId = resId;
            this.text = text;
            return this;
        }

        @Override
        public ProgressStateDialog build() {
            return newInstance(this);
        }

    }
}
