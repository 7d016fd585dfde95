/*
 * Binds the withdraw screen's title bar, amount text, input field and transfer button onto
 * MyWithdrawActivity, and routes clicks on three views to its onViewClicked; unbind reverses both
 * and may run only once.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class MyWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second call throw.
   */
  private MyWithdrawActivity target;

  /**
   * These fields keep the views that hold listeners, so unbind can detach them.
   */
  private View tvRollView;

  private View llTitleLeftView;

  private View tvAllView;

  /**
   * Searches the whole window, so the activity's layout must already be set.
   */
  public MyWithdrawActivity_ViewBinding(MyWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWithdrawActivity_ViewBinding(final MyWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etTransfer = Utils.findRequiredViewAsType(source, R.id.et_transfer, "field 'etTransfer'", EditText.class);
    // tv_roll is both a field and a click target, so one lookup serves the cast, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_roll, "field 'tvRoll' and method 'onViewClicked'");
    target.tvRoll = Utils.castView(view, R.id.tv_roll, "field 'tvRoll'", TextView.class);
    tvRollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and fill-all views only take clicks and have no activity field.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    llTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.tvNum = null;
    target.etTransfer = null;
    target.tvRoll = null;

    // Detaching the listeners removes the views' references to listeners that capture target.
    tvRollView.setOnClickListener(null);
    tvRollView = null;
    llTitleLeftView.setOnClickListener(null);
    llTitleLeftView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
