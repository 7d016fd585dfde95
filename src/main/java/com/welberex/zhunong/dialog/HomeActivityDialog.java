/*
 * Shows a non-cancellable dialog holding one advert image and a close button. The builder carries
 * the Advert through the fragment arguments. convertView binds mIv and loads the advert image with
 * Glide, using the same drawable as placeholder and as error image. Taps on the image and on the
 * close button are forwarded to the base class's right and left click handlers.
 */
package com.welberex.zhunong.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.hb.Advert;

import java.io.Serializable;

/**
 * 描述：首页活动
 */
public class HomeActivityDialog extends BaseDialog {

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        Advert advert;

        public Builder() {
            setLayoutRes(R.layout.dialog_home_activity)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setWidthDimen(R.dimen.dp_268)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setAdvert(Advert advert) {
            this.advert = advert;
            return this;
        }

        @Override
        public HomeActivityDialog build() {
            return newInstance(this);
        }

    }

    private static HomeActivityDialog newInstance(Builder builder) {
        HomeActivityDialog dialog = new HomeActivityDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @BindView(R.id.iv)
    ImageView mIv;

    @Override
    protected void convertView(View contentView) {
        ButterKnife.bind(this, contentView);

        Builder mBuilder = (Builder) this.mBuilder;
        Context context = getContext();
        // Glide needs a context; without one the method returns before loading, and the image view
        // stays as the layout defines it.
        if (context == null) {
            return;
        }
        Advert data = mBuilder.advert;
        // The placeholder shows while loading and the error drawable shows if the load fails, so a
        // slow or failed load still displays the default image.
        Glide.with(context).load(data.getImage()).placeholder(R.drawable.default_img136_166).error(R.drawable.default_img136_166).into(mIv);
    }

    @OnClick(R.id.iv)
    void onImageClick() {
        // The image acts as the right-hand action; what happens next is left to the base class
        // handler.
        onRightClick();
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        onLeftClick();
    }

}
