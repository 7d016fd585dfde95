/*
 * Binds InviteCodeActivity's annotated view fields and handlers to the views found under a root.
 * The constructor looks up each required view and casts it into the matching field. It attaches a
 * text watcher to the code field and debouncing click listeners to the scan and next views, and
 * unbind reverses all of this exactly once.
 */
package com.welberex.zhunong.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RoundTextView;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  /**
   * The listened-to views are kept here as well as in the target, because unbind clears the
   * target's fields before it detaches the listeners.
   */
  private View etInviteCodeView;
  private TextWatcher etInviteCodeTextWatcher;
  private View ivScanView;
  private View tvNextView;

  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_invite_code, "field 'mEtInviteCode' and method 'onInviteCodeTextChange'");
    target.mEtInviteCode = Utils.castView(view, R.id.et_invite_code, "field 'mEtInviteCode'", EditText.class);
    etInviteCodeView = view;
    // Only onTextChanged forwards to the activity, passing the full current text; the before and
    // after callbacks do nothing.
    etInviteCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInviteCodeTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etInviteCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onScanClick'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    ivScanView = view;
    // ButterKnife's debouncing listener routes each accepted click to onScanClick, and the next
    // view gets the same treatment for onNextClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });
    // Views without handlers are found and cast in one step and need no saved reference.
    target.mLlInviteInfo = Utils.findRequiredViewAsType(source, R.id.ll_person_info, "field 'mLlInviteInfo'", LinearLayout.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onNextClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", RoundTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInviteCode = null;
    target.mIvScan = null;
    target.mLlInviteInfo = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mTvNext = null;

    ((TextView) etInviteCodeView).removeTextChangedListener(etInviteCodeTextWatcher);
    etInviteCodeTextWatcher = null;
    etInviteCodeView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
