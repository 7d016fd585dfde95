/*
 * Shows a closing prompt with an image and two actions whose wording depends on the builder's
 * follow flag. The Builder carries an image URL and that flag, and build stores it in the
 * arguments. convertView binds the views, loads the image with Glide, and picks strings by the
 * flag. The done and quit clicks report to the parent fragment when it implements
 * OnDoneClickListener, and otherwise they only dismiss.
 */
package com.welberex.zhunong.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RoundTextView;

import java.io.Serializable;

public class LiveCloseDialog extends BaseDialog {
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_done)
    RoundTextView mTvDone;
    @BindView(R.id.tv_quit)
    TextView mTvQuit;

    /**
     * Assigned in convertView; onDoneClick reads it, so it relies on convertView having gotten
     * past the context check.
     */
    private LiveCloseDialog.Builder builder;

    private static LiveCloseDialog newInstance(LiveCloseDialog.Builder builder) {
        LiveCloseDialog dialog = new LiveCloseDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);
        ButterKnife.bind(this, view);
        Context context = getContext();
        // Without a context, the method returns before the builder is read or any view is filled.
        if (context == null) {
            return;
        }
        builder = (LiveCloseDialog.Builder) mBuilder;
        // The same drawable is shown while loading and when the load fails.
        Glide.with(context).load(builder.image).placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(mIv);

        // follow true uses the "normal" strings and false uses the "follow" strings. The done and
        // quit texts are paired crosswise: tv_done gets the quit string and tv_quit the done
        // string in the normal case.
        if (builder.follow) {
            mTvDesc.setText(R.string.dialog_live_close_normal_desc);
            mTvDone.setTvText(R.string.dialog_live_close_normal_quit);
            mTvQuit.setText(R.string.dialog_live_close_normal_done);
        } else {
            mTvDesc.setText(R.string.dialog_live_close_follow_desc);
            mTvDone.setTvText(R.string.dialog_live_close_follow_done);
            mTvQuit.setText(R.string.dialog_live_close_follow_quit);
        }
    }

    @OnClick(R.id.tv_done)
    void onDoneClick() {
        // With a listening parent and follow false, followAndQuit(this) is called and this method
        // does not dismiss. With follow true, or with no listening parent, the dialog just
        // dismisses.
        if (getParentFragment() != null && getParentFragment() instanceof LiveCloseDialog.OnDoneClickListener) {
            if (builder.follow) {
                dismiss();
            } else {
                ((OnDoneClickListener) getParentFragment()).followAndQuit(this);
            }
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.tv_quit)
    void onQuitClick() {
        // Quit always dismisses, and first reports quit only when the parent fragment implements
        // the listener; the activity is not consulted.
        if (getParentFragment() != null && getParentFragment() instanceof OnDoneClickListener) {
            ((OnDoneClickListener) getParentFragment()).quit();
        }
        dismiss();
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        dismiss();
    }

    public static class Builder extends BaseDialog.Builder<LiveCloseDialog.Builder> implements Serializable {
        /**
         * Defaults to false, so without setFollow(true) the done button calls followAndQuit.
         */
        boolean follow = false;
        String image;

        public Builder() {
            setLayoutRes(R.layout.dialog_live_close)
                    .setDimAmount(0.5f)
                    .setWidthDimen(R.dimen.dp_269);
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public LiveCloseDialog.Builder setFollow(boolean follow) {
            this.follow = follow;
            return this;
        }

        @Override
        public LiveCloseDialog build() {
            return newInstance(this);
        }

        public Builder setOnDoneClickListener(OnDoneClickListener listener) {
            return this;
        }
    }

    public interface OnDoneClickListener {
        /**
         * Receives the dialog itself, which onDoneClick leaves open on this path.
         */
        void followAndQuit(BaseDialog dialog);

        void quit();
    }
}
