/*
 * Connects LoginActivity's fields and handlers to the views of its layout, and takes them apart
 * again in unbind. The constructor looks up each view by id below the source view and stores it in
 * the activity field where one exists. It then attaches a text watcher or debounced click listener
 * that forwards to the matching activity method. It keeps its own reference to every view that has
 * a listener. unbind clears the activity fields, detaches those listeners and drops the
 * references, and it may be called only once.
 */
package com.welberex.zhunong.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.DividerEditText;
import com.welberex.zhunong.view.RoundTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View etPhoneView;
  private TextWatcher etPhoneTextWatcher;
  private View tvLoginView;
  private View ivSelectView;
  private View llJumpView;
  private View llSelectCountryView;
  private View llAgreeView;
  private View tvAgree1View;
  private View tvAgree2View;
  private View tvSkipView;

  /**
   * With only the activity given, views are searched from its window's decor view, so
   * setContentView must already have run.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the description text when the id is
    // absent, and castView throws if the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'onPhoneTextChange'");
    target.mEtPhone = Utils.castView(view, R.id.et_phone, "field 'mEtPhone'", DividerEditText.class);
    // The view and the watcher are kept so that unbind can remove this exact watcher.
    etPhoneView = view;
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onLoginClick'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", RoundTextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the runnable posted by the
    // previous click has re-enabled clicking, so a fast double tap calls onLoginClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'mIvSelect' and method 'onSelectClick'");
    target.mIvSelect = Utils.castView(view, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick();
      }
    });
    target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jump, "field 'mLlJump' and method 'onJumpClick'");
    target.mLlJump = Utils.castView(view, R.id.ll_jump, "field 'mLlJump'", LinearLayout.class);
    llJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJumpClick();
      }
    });
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.countryCodeTv = Utils.findRequiredViewAsType(source, R.id.country_code_tv, "field 'countryCodeTv'", TextView.class);
    // This view and the three after it have no activity field; only their listeners are bound, and
    // the views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_country, "method 'onSelectCountryClick'");
    llSelectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCountryClick();
      }
    });
    // ll_agree and iv_select both call onSelectClick, so tapping either runs the same handler.
    view = Utils.findRequiredView(source, R.id.ll_agree, "method 'onSelectClick'");
    llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree1, "method 'onAgreeClick'");
    tvAgree1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree2, "method 'onAgreeClicks'");
    tvAgree2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClicks();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onAccountLoginClick'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mTvLogin = null;
    target.mIvSelect = null;
    target.mTvSelect = null;
    target.mTvAgree = null;
    target.mLlJump = null;
    target.mVideoView = null;
    target.countryCodeTv = null;

    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    llJumpView.setOnClickListener(null);
    llJumpView = null;
    llSelectCountryView.setOnClickListener(null);
    llSelectCountryView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
    tvAgree1View.setOnClickListener(null);
    tvAgree1View = null;
    tvAgree2View.setOnClickListener(null);
    tvAgree2View = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
