/*
 * Wires the three clickable views of BalanceInsufficientDialog's layout to its single
 * onViewClicked handler, which branches on the clicked view's id. Each view is looked up as
 * required, so a layout lacking any of the ids fails at bind time. Each view gets its own
 * debouncing listener that forwards the clicked view itself. unbind() detaches all three listeners
 * and nulls the references; the target is cleared first, so a second call throws
 * IllegalStateException.
 */
package com.welberex.zhunong.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class BalanceInsufficientDialog_ViewBinding implements Unbinder {
  private BalanceInsufficientDialog target;

  private View clickRlOpenClose;

  private View clickTvClose;

  private View clickTvContinue;

  public BalanceInsufficientDialog_ViewBinding(BalanceInsufficientDialog target, View source) {
    this.target = target;

    View view;
    // The forwarded p0 is the clicked view, so onViewClicked can switch on getId() for
    // rl_open_close, tv_close or tv_continue.
    view = Utils.findRequiredView(source, R.id.rl_open_close, "method 'onViewClicked'");
    clickRlOpenClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    clickTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onViewClicked'");
    clickTvContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceInsufficientDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    clickRlOpenClose.setOnClickListener(null);
    clickRlOpenClose = null;
    clickTvClose.setOnClickListener(null);
    clickTvClose = null;
    clickTvContinue.setOnClickListener(null);
    clickTvContinue = null;
  }
}
