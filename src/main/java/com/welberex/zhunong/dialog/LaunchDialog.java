/*
 * Shows a prompt with a title, an optional message, a right button and an optional left button.
 * The Builder sets the layout, a 0.5 dim and width 280, and build stores the builder in the
 * arguments. convertView binds the annotated fields, casts the inherited mBuilder, and fills the
 * views from the builder's title, message, button texts and colors. Right and left clicks go to
 * the base class's onRightClick and onLeftClick.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

public class LaunchDialog extends BaseDialog {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.message_tv)
    TextView messageTv;

    private static LaunchDialog newInstance(LaunchDialog.Builder builder) {
        LaunchDialog dialog = new LaunchDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        // Binding must come first, because the annotated fields are null until it runs.
        ButterKnife.bind(this, view);
        LaunchDialog.Builder builder = (LaunchDialog.Builder) mBuilder;

        textTitle.setText(builder.title);
        textTitle.setTextColor(builder.titleTextColor);

        // A null or empty message hides the message view so it takes no space.
        if (!TextUtils.isEmpty(builder.message)) {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(builder.message);
        } else {
            messageTv.setVisibility(View.GONE);
        }

        btnRight.setText(builder.rightText);
        btnRight.setTextColor(builder.rightTextColor);

        // The left button and its divider are made visible only for a non-empty leftText;
        // otherwise they keep the visibility set in the layout.
        if (!TextUtils.isEmpty(builder.leftText)) {
            btnLeft.setText(builder.leftText);
            btnLeft.setTextColor(builder.leftTextColor);
            btnLeft.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_right)
    void onTvRightClick() {
        onRightClick();
    }

    @OnClick(R.id.btn_left)
    void onTvLeftClick() {
        onLeftClick();
    }

    @Override
    public void showDialog(FragmentManager manager) {
        super.showDialog(manager);
    }

    public static class Builder extends BaseDialog.Builder<LaunchDialog.Builder> {

        public Builder() {
            setLayoutRes(R.layout.dialog_launch)
                    .setDimAmount(0.5f)
                    .setWidth(280);
        }

        @Override
        public LaunchDialog build() {
            return newInstance(this);
        }
    }
}
