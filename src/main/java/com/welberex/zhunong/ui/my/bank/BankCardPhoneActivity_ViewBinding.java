/*
 * Connects the verification screen's layout to its fields and clicks. The constructor finds the
 * resend button, code input and phone description by id and stores them on the target. It routes
 * clicks on the resend, help and next views to the single onViewClicked handler. unbind clears
 * those fields and click listeners, and may run only once.
 */
package com.welberex.zhunong.ui.my.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class BankCardPhoneActivity_ViewBinding implements Unbinder {
  private BankCardPhoneActivity target;

  private View tvGetView;

  private View hintTvView;

  private View tvNextView;

  public BankCardPhoneActivity_ViewBinding(BankCardPhoneActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardPhoneActivity_ViewBinding(final BankCardPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so these ids must stay in the activity's
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'mTvGet' and method 'onViewClicked'");
    target.mTvGet = Utils.castView(view, R.id.tv_get, "field 'mTvGet'", TextView.class);
    tvGetView = view;
    // The debouncing listener drops a second tap that comes in quick succession before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvPhoneDesc = Utils.findRequiredViewAsType(source, R.id.tv_phone_desc, "field 'tvPhoneDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hint_tv, "method 'onViewClicked'");
    hintTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardPhoneActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGet = null;
    target.etCode = null;
    target.tvPhoneDesc = null;

    tvGetView.setOnClickListener(null);
    tvGetView = null;
    hintTvView.setOnClickListener(null);
    hintTvView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
