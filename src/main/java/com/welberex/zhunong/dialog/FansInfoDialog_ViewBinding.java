/*
 * Connects a FansInfoDialog to its inflated layout. Each display view is looked up by id and
 * assigned to the dialog's field. Six clickable views get debounced listeners that call the
 * matching handlers: follow, invite, WeChat, shut up, kick out and close. Each clickable view is
 * kept so unbind can detach its listener after nulling the dialog's fields. The constructor runs
 * before convertView fills the views.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class FansInfoDialog_ViewBinding implements Unbinder {
    private FansInfoDialog target;

    private View llFollowView;
    private View llInviteView;
    private View llWechatView;
    private View tvShutUpView;
    private View tvKickOutView;
    private View closeView;

    public FansInfoDialog_ViewBinding(FansInfoDialog target, View source) {
        this.target = target;

        View view;
        // Any missing id or wrong view type makes findRequiredViewAsType throw, so the layout must
        // contain every id looked up here.
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTags'", TextView.class);
        target.mLlSub = Utils.findRequiredViewAsType(source, R.id.ll_sub, "field 'mLlSub'", LinearLayout.class);
        target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
        target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
        // ll_follow is both a bound field and a click target. It is found once, cast to
        // LinearLayout for the field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.ll_follow, "field 'mLlFollow' and method 'onFollowClick'");
        target.mLlFollow = Utils.castView(view, R.id.ll_follow, "field 'mLlFollow'", LinearLayout.class);
        llFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowClick();
            }
        });
        target.mIvFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
        target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
        target.mLlOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'mLlOptions'", LinearLayout.class);
        // ll_invite and ll_wechat are only click targets. The text inside them is bound separately
        // as tv_invite and tv_wechat.
        view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onInviteClick'");
        llInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onWechatClick'");
        llWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWechatClick();
            }
        });
        // The shut-up and kick-out buttons get listeners even when convertView hides their row,
        // since a GONE view cannot be tapped.
        view = Utils.findRequiredView(source, R.id.tv_shut_up, "method 'onShutUpClick'");
        tvShutUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShutUpClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kick_out, "method 'onKickOutClick'");
        tvKickOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKickOutClick();
            }
        });
        // Only the close button dismisses. Outside touches do not, because the builder turns that
        // off.
        view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        FansInfoDialog target = this.target;
        // Fails on a repeated unbind instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv = null;
        target.mTvName = null;
        target.mTvDesc = null;
        target.mTvTags = null;
        target.mLlSub = null;
        target.mTvInvite = null;
        target.mTvWechat = null;
        target.mLlFollow = null;
        target.mIvFollow = null;
        target.mTvFollow = null;
        target.mLlOptions = null;

        // Each stored clickable view loses its listener, which otherwise holds a reference to the
        // dialog, and is then dropped.
        llFollowView.setOnClickListener(null);
        llFollowView = null;
        llInviteView.setOnClickListener(null);
        llInviteView = null;
        llWechatView.setOnClickListener(null);
        llWechatView = null;
        tvShutUpView.setOnClickListener(null);
        tvShutUpView = null;
        tvKickOutView.setOnClickListener(null);
        tvKickOutView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
