/*
 * Shows a profile card for one fan. convertView takes the card data from the Builder and fills the
 * avatar, name, description, invite id and WeChat id. It also shows or hides the invite/WeChat row
 * and the management options row. Tapping the invite or WeChat row copies the value to the
 * clipboard. The follow button posts an add or cancel request to /live.api.php, and only on
 * success does it update mFollow and the button look. The follow change and the shut-up and
 * kick-out actions are reported to whichever host, the activity first and then the parent
 * fragment, implements the matching listener interface.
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
import com.welberex.zhunong.bean.my.message.FansNewBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.utils.ClipboardUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;

public class FansInfoDialog extends BaseDialog {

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

    /**
     * These copies are taken in convertView and used by the click handlers. They are unset until
     * the view has been converted.
     */
    private String mId;
    private String mInvite;
    private String mWechat;
    private boolean mFollow;

    @Override
    protected void convertView(View v) {
        super.convertView(v);
        ButterKnife.bind(this, v);

        // With no activity, binding has already run but nothing is filled in. The fields above
        // stay null and the click handlers see empty values.
        if (getActivity() == null)
            return;

        Builder builder = (Builder) mBuilder;
        // personalInfo must have been set on the Builder. It is dereferenced right away with no
        // null check.
        FansNewBean.DataBean.InfoCardBean info = builder.personalInfo;
        mId = info.getId();
        Glide.with(this).load(info.getImage())
                .placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(mIv);
        mTvName.setText(info.getName());
        mTvDesc.setText(Utils.getString(R.string.dialog_personal_info_desc, info.getCity(), info.getDistance(), info.getFans()));

        mInvite = info.getInviteId();
        mTvInvite.setText(info.getInviteId());
        mWechat = info.getWechat();
        // An empty or null WeChat id is shown as a placeholder. mWechat keeps the raw value, so
        // onWechatClick copies nothing in that case.
        mTvWechat.setText(TextUtils.isEmpty(mWechat) ? "无" : mWechat);

        if (builder.showInviteAndWechat) {
            mLlSub.setVisibility(View.VISIBLE);
        } else {
            mLlSub.setVisibility(View.GONE);
        }

        // Only the exact string "1" counts as followed. null or any other value shows the follow
        // button.
        mFollow = "1".equals(info.getFollow());
        // callback is false here so the initial state set from the card data is not reported to
        // the host as a change.
        setFollow(mFollow, false);

        String manage = builder.manage;
        // The options row, which holds the shut-up and kick-out buttons, appears only when manage
        // is exactly "1". The default null hides it.
        mLlOptions.setVisibility("1".equals(manage) ? View.VISIBLE : View.GONE);
    }

    /**
     * Brings the button in line with the follow state: selected with the icon hidden when
     * following, unselected with the icon shown when not. If callback is true it notifies at most
     * one host. The activity is checked first, so a parent fragment that implements
     * OnFollowChangeListener is skipped when the activity also implements it.
     */
    private void setFollow(boolean follow, boolean callback) {
        if (follow) {
            mLlFollow.setSelected(true);
            mIvFollow.setVisibility(View.GONE);
            mTvFollow.setText(R.string.dialog_personal_info_followed);
        } else {
            mLlFollow.setSelected(false);
            mIvFollow.setVisibility(View.VISIBLE);
            mTvFollow.setText(R.string.dialog_personal_info_follow);
        }
        if (callback) {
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
        // Does nothing with no context or an empty value, so no "copied" toast appears for a
        // missing invite id.
        if (context == null || TextUtils.isEmpty(mInvite))
            return;
        ClipboardUtils.copyToClipboard(context, mInvite);
        ToastUtils.showShortToast("复制成功");
    }

    @OnClick(R.id.ll_wechat)
    void onWechatClick() {
        Context context = getContext();
        if (context == null || TextUtils.isEmpty(mWechat))
            return;
        ClipboardUtils.copyToClipboard(context, mWechat);
        ToastUtils.showShortToast("复制成功");
    }

    @OnClick(R.id.ll_follow)
    void onFollowClick() {
        // The request is chosen from the current mFollow. The state only flips inside onSuccess,
        // so a failed request leaves the button and the host unchanged. Because of debouncing, a
        // second tap before the response arrives sends the same request again.
        if (mFollow) {
            HttpManager.builder()
                    .loader(this)
                    .url("/live.api.php")
                    .dataUserKeyParam("act", "cancel_fav_member")
                    .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                    .dataUserKeyParam("fav_member_id", mId)
                    .onSuccess(object -> {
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
        // Forwards the action to the host with operation code "5", empty content and kickOut
        // false. The dialog stays open.
        FansNewBean.DataBean.InfoCardBean info = ((Builder) mBuilder).personalInfo;
        if (getActivity() != null && getActivity() instanceof OnAudienceOptionsClickListener) {
            ((OnAudienceOptionsClickListener) getActivity()).onAudienceOptionsClick(info.getId(), "5", info.getName(),
                    "", false);
        } else if (getParentFragment() != null && getParentFragment() instanceof OnAudienceOptionsClickListener) {
            ((OnAudienceOptionsClickListener) getParentFragment()).onAudienceOptionsClick(info.getId(), "5", info.getName(),
                    "", false);
        }
    }

    @OnClick(R.id.tv_kick_out)
    void onKickOutClick() {
        FansNewBean.DataBean.InfoCardBean info = ((Builder) mBuilder).personalInfo;
        // Same routing as onShutUpClick, but with code "6" and kickOut true.
        if (getActivity() != null && getActivity() instanceof OnAudienceOptionsClickListener) {
            ((OnAudienceOptionsClickListener) getActivity()).onAudienceOptionsClick(info.getId(), "6", info.getName(),
                    "",true);
        } else if (getParentFragment() != null && getParentFragment() instanceof OnAudienceOptionsClickListener) {
            ((OnAudienceOptionsClickListener) getParentFragment()).onAudienceOptionsClick(info.getId(), "6", info.getName(),
                    "",true);
        }
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        dismiss();
    }

    /**
     * The builder goes into the arguments Bundle rather than a field, and convertView reads it
     * back as mBuilder.
     */
    private static FansInfoDialog newInstance(Builder builder) {
        FansInfoDialog myDialog = new FansInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        myDialog.setArguments(bundle);
        return myDialog;
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        FansNewBean.DataBean.InfoCardBean personalInfo;
        /**
         * Defaults to showing the invite/WeChat row unless a caller turns it off.
         */
        boolean showInviteAndWechat = true;
        String manage;

        public Builder() {
            // The background is not dimmed and tapping outside does not close the card. The close
            // button or dismiss are the ways out.
            setLayoutRes(R.layout.dialog_personal_info)
                    .setCanceledOnTouchOutside(false)
                    .setDimAmount(0.0f)
                    .setWidthDimen(R.dimen.dp_269)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setPersonalInfo(FansNewBean.DataBean.InfoCardBean personalInfo) {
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

        public Builder setOnFollowChangeListener(OnFollowChangeListener listener) {
            return this;
        }

        public Builder setOnAudienceOptionsClickListener(OnAudienceOptionsClickListener listener) {
            return this;
        }

        public FansInfoDialog build() {
            return FansInfoDialog.newInstance(this);
        }
    }

    /**
     * Implemented by the hosting activity or parent fragment. setFollow calls it only after a
     * follow or unfollow request succeeds.
     */
    public interface OnFollowChangeListener {
        /**
         * 关注状态改变回调
         *
         * @param id     用户Id
         * @param follow 关注true、未关注false
         */
        void onFollowChange(String id, boolean follow);
    }

    /**
     * Implemented by the host. The shut-up and kick-out buttons call it with the card's id and
     * name, an empty content string and a code string. kickOut is true only for kick-out.
     */
    public interface OnAudienceOptionsClickListener {
        void onAudienceOptionsClick(String bId, String optTyp, String name,String content,boolean kickOut);
    }
}
