/*
 * Shows a user-info dialog with a round avatar, a name, a phone number and one or two buttons,
 * configured through a chained Builder. build stores the Builder as a Parcelable argument under
 * "key_builder2". convertView later reads it back through the inherited mBuilder, binds the views
 * with ButterKnife and fills them in. Button taps reach the base class's onRightClick and
 * onLeftClick through the annotated handlers.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 用户信息更新对话框
 */
public class UpdateUserDialog extends BaseDialog2 {

    public final static int DIALOG_CALL = 999;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.line)
    View line;



    /**
     * The only way to create the dialog: the Builder travels in the arguments Bundle, so it is
     * kept with the fragment's saved state.
     */
    private static UpdateUserDialog newInstance(Builder builder) {
        UpdateUserDialog baseDialog = new UpdateUserDialog();
        Bundle args = new Bundle();
        args.putParcelable("key_builder2", builder);
        baseDialog.setArguments(args);
        return baseDialog;
    }


    @Override
    protected void convertView(View view) {
        ButterKnife.bind(this, view);
        // The cast relies on mBuilder holding this class's Builder, which build ensures.
        Builder builder = (Builder) mBuilder;
        btnRight.setText(builder.rightText);
        btnRight.setTextColor(builder.rightTextColor);
        // The left button and its divider are made visible only when leftText is non-empty;
        // otherwise they keep the visibility set in the layout.
        if (!TextUtils.isEmpty(builder.leftText)) {
            btnLeft.setText(builder.leftText);
            btnLeft.setTextColor(builder.leftTextColor);
            btnLeft.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        // The same drawable is shown while the avatar loads and when the load fails.
        Glide.with(this)
                .load(builder.headImage)
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(imgHead);
        tvName.setText(builder.name);
        tvPhone.setText("手机号："+builder.phone);

    }

    @OnClick(R.id.btn_right)
    void onTvRightClick() {
        onRightClick();
    }

    @OnClick(R.id.btn_left)
    void onTvLeftClick() {
        onLeftClick();
    }

    public static class Builder extends BaseDialog2.Builder<Builder> {

        /**
         * Empty defaults mean convertView never sets null text from these fields unless a setter
         * is passed null.
         */
        String headImage = "";
        String name = "";
        String phone = "";

        /**
         * Defaults: the dialog_update_user layout, width 270, background dimmed by half, centered,
         * with cancelable and cancel-on-outside-touch turned off.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_update_user)
                    .setCanceledOnTouchOutside(false)
                    .setDimAmount(0.5f)
                    .setWidth(270)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }

        public Builder setImage(String headImage) {
            this.headImage = headImage;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        @Override
        public UpdateUserDialog build() {
            return UpdateUserDialog.newInstance(this);
        }
    }


    @Override
    public void showDialog(@NonNull FragmentManager manager) {
        super.showDialog(manager);

    }
}
