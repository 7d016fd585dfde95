/*
 * Connects TheTransferActivity's annotated fields to views in its layout and sends clicks on
 * tv_roll, ll_title_left and tv_all to its onViewClicked. The constructor does all the lookups at
 * once, and unbind undoes them, so it must run after the layout is set and before the activity's
 * views go away.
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

public class TheTransferActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TheTransferActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View tvRollView;
  private View llTitleLeftView;
  private View tvAllView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set, or
   * the required lookups fail.
   */
  public TheTransferActivity_ViewBinding(TheTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TheTransferActivity_ViewBinding(final TheTransferActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'mRlTitle'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etTransfer = Utils.findRequiredViewAsType(source, R.id.et_transfer, "field 'etTransfer'", EditText.class);
    // tv_roll is looked up once and serves as both the tvRoll field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_roll, "field 'tvRoll' and method 'onViewClicked'");
    target.tvRoll = Utils.castView(view, R.id.tv_roll, "field 'tvRoll'", TextView.class);
    tvRollView = view;
    // The debouncing listener filters out rapid repeat taps, on top of the activity's own 1000 ms
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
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
    TheTransferActivity target = this.target;
    // The target is cleared before anything else, so a second call throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.tvNum = null;
    target.etTransfer = null;
    target.tvRoll = null;
    target.etPhone = null;

    // Removing the listeners drops the views' references back to the activity.
    tvRollView.setOnClickListener(null);
    tvRollView = null;
    llTitleLeftView.setOnClickListener(null);
    llTitleLeftView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
