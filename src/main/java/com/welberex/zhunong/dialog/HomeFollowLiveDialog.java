/*
 * Shows a non-cancellable card for one followed live entry, with a cover image, a title and a
 * state badge, plus enter and close controls. The builder carries a Follow object through the
 * fragment arguments. convertView binds the views, loads the cover with Glide and sets the badge
 * from the entry's status string. Enter and close taps are forwarded to the base class's right and
 * left click handlers.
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
import com.welberex.zhunong.bean.hb.Follow;
import com.welberex.zhunong.view.ETextView;
import com.welberex.zhunong.view.LiveStateView;

import java.io.Serializable;

public class HomeFollowLiveDialog extends BaseDialog {

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        Follow follow;

        public Builder() {
            setLayoutRes(R.layout.dialog_home_follow_live)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setWidthDimen(R.dimen.dp_268)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setFollowLive(Follow follow) {
            this.follow = follow;
            return this;
        }

        @Override
        public HomeFollowLiveDialog build() {
            return newInstance(this);
        }

    }

    private static HomeFollowLiveDialog newInstance(Builder builder) {
        HomeFollowLiveDialog dialog = new HomeFollowLiveDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_name)
    ETextView mTvName;
    @BindView(R.id.view_live_state)
    LiveStateView mLiveStateView;

    @Override
    protected void convertView(View contentView) {
        ButterKnife.bind(this, contentView);

        Builder mBuilder = (Builder) this.mBuilder;
        Context context = getContext();
        // Returning here skips the title and the badge as well, not only the image load.
        if (context == null) {
            return;
        }
        Follow data = mBuilder.follow;
        Glide.with(context).load(data.getCover()).placeholder(R.drawable.default_img165).error(R.drawable.default_img165).into(mIv);
        mTvName.setCustomText(data.getTitle());
        String status = data.getStatus();
        // Status is compared as a string: "1" calls setLiveState with the view count, "2" calls
        // setPlayback with the view count, and "3" calls setHerald. Any other value, including
        // null, leaves the badge as the layout defines it.
        if ("1".equals(status)) {
            mLiveStateView.setLiveState(data.getSeeNum());
        } else if ("2".equals(status)) {
            mLiveStateView.setPlayback(data.getSeeNum());
        } else if ("3".equals(status)) {
            mLiveStateView.setHerald();
        }
    }

    @OnClick(R.id.tv_enter)
    void onEnterClick() {
        // Enter maps to the right-hand action, just as the image tap does in HomeActivityDialog.
        onRightClick();
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        onLeftClick();
    }

}
