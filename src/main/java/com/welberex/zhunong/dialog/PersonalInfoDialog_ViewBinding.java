/*
 * Connects a PersonalInfoDialog to its layout. The constructor finds each required view in source,
 * assigns it to the dialog's fields, and attaches debouncing click listeners that call the
 * dialog's handler methods. The views that carry listeners are kept so that unbind can detach them
 * after clearing the fields. A missing required view makes the constructor throw, and calling
 * unbind a second time throws an IllegalStateException.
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

/**
 * 个人信息
 */
public class PersonalInfoDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; a null value marks the bindings as already cleared.
   */
  private PersonalInfoDialog target;

  /**
   * Views that received click listeners are stored only so unbind can remove those listeners.
   */
  private View llFollowView;
  private View llInviteView;
  private View llWechatView;
  private View tvShutUpView;
  private View tvKickOutView;
  private View closeView;

  public PersonalInfoDialog_ViewBinding(final PersonalInfoDialog target, View source) {
    this.target = target;

    View view;
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTags'", TextView.class);
    target.mLlSub = Utils.findRequiredViewAsType(source, R.id.ll_sub, "field 'mLlSub'", LinearLayout.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    // ll_follow serves both as a field and as a click target, so it is found once and then cast
    // for the field. The description string names both uses in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'mLlFollow' and method 'onFollowClick'");
    target.mLlFollow = Utils.castView(view, R.id.ll_follow, "field 'mLlFollow'", LinearLayout.class);
    llFollowView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on follow does not
    // send two requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    target.mIvFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mLlOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'mLlOptions'", LinearLayout.class);
    target.labelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'labelIv'", ImageView.class);
    target.ivTags = Utils.findRequiredViewAsType(source, R.id.iv_tags, "field 'ivTags'", ImageView.class);
    // ll_invite, ll_wechat, tv_shut_up, tv_kick_out and iv_close only need clicks, so none of them
    // is assigned to a field.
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
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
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
    PersonalInfoDialog target = this.target;
    // Reads and clears target first, so a second call fails fast instead of nulling fields on a
    // dialog that is already unbound.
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
    target.labelIv = null;
    target.ivTags = null;

    // Removing the listeners stops the views from calling back into the dialog after it has been
    // released.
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
