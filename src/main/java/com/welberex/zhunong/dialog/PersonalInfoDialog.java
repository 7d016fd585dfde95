/*
 * Shows a user profile card filled from the PersonalInfo held in the builder: avatar, name, a
 * description line, level label, anchor tag, invite id and WeChat id. Tapping the invite or WeChat
 * row copies the value to the clipboard. The follow button posts an add or cancel request to
 * /live.api.php; only on success does it flip the local state, redraw the button and notify an
 * OnFollowChangeListener host. The shut-up and kick-out buttons, visible only when manage is "1",
 * forward the user to an OnAudienceOptionsClickListener host. Each host is looked up as the
 * activity first, then the parent fragment.
 */
package com.welberex.zhunong.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.PersonalInfo;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.utils.ClipboardUtils;
import com.welberex.zhunong.utils.SetLabelUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;

public class PersonalInfoDialog extends BaseDialog {

    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_tags)
    TextView mTvTags;
    @BindView(R.id.ll_sub)
    LinearLayout mLlSub;
    @BindView(R.id.tv_invite)
    TextView mTvInvite;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.ll_follow)
    LinearLayout mLlFollow;
    @BindView(R.id.iv_follow)
    ImageView mIvFollow;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.ll_options)
    LinearLayout mLlOptions;
    @BindView(R.id.label_iv)
    ImageView labelIv;
    @BindView(R.id.iv_tags)
    ImageView ivTags;

    /**
     * Id of the shown user; it is sent as fav_member_id and passed to the follow listener.
     */
    private String mId;
    /**
     * Local follow state; it changes only in the request success callbacks, so the button keeps
     * its old look when no success arrives.
     */
    private boolean mFollow;
    /**
     * Raw values kept for the copy clicks; when either is empty, its click does nothing.
     */
    private String mInvite;
    private String mWechat;

    private static PersonalInfoDialog newInstance(Builder builder) {
        PersonalInfoDialog dialog = new PersonalInfoDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);
        ButterKnife.bind(this, view);
        // When the dialog is not attached to an activity, it returns before filling anything,
        // leaving every view at its layout default and mId null.
        if (getActivity() == null) {
            return;
        }
        Builder builder = (Builder) mBuilder;
        // personalInfo must have been set on the builder, or the next line throws a
        // NullPointerException.
        PersonalInfo personalInfo = builder.personalInfo;
        mId = personalInfo.getId();
        Glide.with(this).load(personalInfo.getImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIv);
        mTvName.setText(personalInfo.getName());
        // Fills one formatted string resource with the city, distance and fan count.
        mTvDesc.setText(Utils.getString(R.string.dialog_personal_info_desc, personalInfo.getCity(), personalInfo.getDistance(), personalInfo.getFans()));
        // Only an anchor value of "1" shows the tag icon; any other value, null included, hides
        // it.
        if (TextUtils.equals("1",personalInfo.getAnchor())) {
            ivTags.setVisibility(View.VISIBLE);
        } else {
            ivTags.setVisibility(View.GONE);
        }

       SetLabelUtils.setTag(personalInfo.getLevel(),labelIv);
        mInvite = personalInfo.getInviteId();
        mTvInvite.setText(personalInfo.getInviteId());
        mWechat = personalInfo.getWechat();
        // A local copy lets the view show "无" while mWechat stays empty, so onWechatClick still
        // skips copying.
        String wechat = mWechat;
        if (TextUtils.isEmpty(wechat)) {
            wechat = "无";
        }
        mTvWechat.setText(wechat);
        // showInviteAndWechat defaults to true, so the sub row shows unless the builder turns it
        // off.
        if (builder.showInviteAndWechat) {
            mLlSub.setVisibility(View.VISIBLE);
        } else {
            mLlSub.setVisibility(View.GONE);
        }
        // Only "1" counts as followed. Passing false as the second argument draws the button
        // without notifying any listener on first display.
        mFollow = "1".equals(personalInfo.getFollow());
        setFollow(mFollow, false);
        String manage = builder.manage;
        // Only "1" shows the options row; null or any other value hides it.
        if ("1".equals(manage)) {
            mLlOptions.setVisibility(View.VISIBLE);
        } else {
            mLlOptions.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the follow button: a followed user gets a selected container, a hidden plus icon and
     * the followed text. When changeFollow2Api is true, which happens only from the request
     * success callbacks, the new state is also reported to the host listener.
     */
    private void setFollow(boolean follow, boolean changeFollow2Api) {
        if (follow) {
            mLlFollow.setSelected(true);
            mIvFollow.setVisibility(View.GONE);
            mTvFollow.setText(R.string.dialog_personal_info_followed);
        } else {
            mLlFollow.setSelected(false);
            mIvFollow.setVisibility(View.VISIBLE);
            mTvFollow.setText(R.string.dialog_personal_info_follow);
        }
        if (changeFollow2Api) {
            if (getActivity() != null && getActivity() instanceof OnFollowChangeListener) {
                ((OnFollowChangeListener) getActivity()).onFollowChange(mId, follow);
            } else if (getParentFragment() != null && getParentFragment() instanceof OnFollowChangeListener) {
                ((OnFollowChangeListener) getParentFragment()).onFollowChange(mId, follow);
            }
        }
    }

    @OnClick(R.id.ll_invite)
    void onInviteClick() {
        Context context = getContext();
        if (context != null && !TextUtils.isEmpty(mInvite)) {
            ClipboardUtils.copyToClipboard(context, mInvite);
            ToastUtils.showShortToast("复制成功");
        }

    }

    @OnClick(R.id.ll_wechat)
    void onWechatClick() {
        Context context = getContext();
        if (context != null && !TextUtils.isEmpty(mWechat)) {
            ClipboardUtils.copyToClipboard(context, mWechat);
            ToastUtils.showShortToast("复制成功");
        }
    }

    @OnClick(R.id.ll_follow)
    void onFollowClick() {
        // The current mFollow decides the action: cancel_fav_member when already following,
        // add_fav_member otherwise. Both requests send the logged-in uid as member_id.
        if (mFollow) {
            HttpManager.builder()
                    .loader(this)
                    .url("/live.api.php")
                    .dataUserKeyParam("act", "cancel_fav_member")
                    .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                    .dataUserKeyParam("fav_member_id", mId)
                    .onSuccess(object -> {
                        // The field is updated before redrawing, so the next tap sends the
                        // opposite action.
                        mFollow = false;
                        setFollow(false, true);
                    })
                    .post();
        } else {
            HttpManager.builder()
                    .loader(this)
                    .url("/live.api.php")
                    .dataUserKeyParam("act", "add_fav_member")
                    .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                    .dataUserKeyParam("fav_member_id", mId)
                    .onSuccess(object -> {
                        mFollow = true;
                        setFollow(true, true);
                    })
                    .post();
        }
    }

    @OnClick(R.id.tv_shut_up)
    void onShutUpClick() {
        // Passes type "5", an empty content string and false for outOfRoom.
        PersonalInfo personalInfo = ((Builder) mBuilder).personalInfo;
        if (getActivity() != null && getActivity() instanceof OnAudienceOptionsClickListener) {
            ((OnAudienceOptionsClickListener) getActivity())
                    .onAudienceOptionsClick(personalInfo.getId(), "5", personalInfo.getName(), "", false);
        } else if (getParentFragment() != null && getParentFragment() instanceof OnAudienceOptionsClickListener) {
            ((OnAudienceOptionsClickListener) getParentFragment())
                    .onAudienceOptionsClick(personalInfo.getId(), "5", personalInfo.getName(), "", false);
        }
    }

    @OnClick(R.id.tv_kick_out)
    void onKickOutClick() {
        // Same call as onShutUpClick but with type "6" and true for outOfRoom.
        PersonalInfo personalInfo = ((Builder) mBuilder).personalInfo;
        if (getActivity() != null && getActivity() instanceof OnAudienceOptionsClickListener) {
            ((OnAudienceOptionsClickListener) getActivity())
                    .onAudienceOptionsClick(personalInfo.getId(), "6", personalInfo.getName(), "", true);
        } else if (getParentFragment() != null && getParentFragment() instanceof OnAudienceOptionsClickListener) {
            ((OnAudienceOptionsClickListener) getParentFragment())
                    .onAudienceOptionsClick(personalInfo.getId(), "6", personalInfo.getName(), "", true);
        }
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        dismiss();
    }

    public interface OnFollowChangeListener {
        void onFollowChange(String id, boolean follow);
    }

    public interface OnAudienceOptionsClickListener {
        void onAudienceOptionsClick(String id, String type, String name, String content, boolean outOfRoom);
    }

    /**
     * Sets a centered layout that cannot be dismissed by touching outside, with a 0.7 dim and a
     * width taken from dp_269. manage must be "1" for the moderator options to appear.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {

        PersonalInfo personalInfo;
        boolean showInviteAndWechat = true;
        String manage;

        public Builder() {
            setLayoutRes(R.layout.dialog_personal_info)
                    .setCanceledOnTouchOutside(false)
                    .setDimAmount(.7f)
                    .setWidthDimen(R.dimen.dp_269);
        }

        public Builder setPersonalInfo(PersonalInfo personalInfo) {
            this.personalInfo = personalInfo;
            return this;
        }

        public Builder setShowInviteAndWechat(boolean showInviteAndWechat) {
            this.showInviteAndWechat = showInviteAndWechat;
            return this;
        }

        public Builder setManage(String manage) {
            this.manage = manage;
            return this;
        }

        @Override
        public PersonalInfoDialog build() {
            return PersonalInfoDialog.newInstance(this);
        }

        public Builder setOnFollowChangeListener(OnFollowChangeListener listener) {
            return this;
        }

        public Builder setOnAudienceOptionsClickListener(OnAudienceOptionsClickListener listener) {
            return this;
        }
    }
}
