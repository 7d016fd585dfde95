/*
 * Binds TrafficIntegralActivity's three annotated fields to views in its layout and sends taps on
 * tv_all, tv_roll and ll_num to its onViewClicked. The constructor does all the lookups, so the
 * content view must be set first, and unbind clears the fields and listeners once, throwing if
 * called again.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class TrafficIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private TrafficIntegralActivity target;

  /**
   * These click targets are not fields on the activity; they are kept only so their listeners can
   * be removed.
   */
  private View tvAllView;

  private View tvRollView;

  private View llNumView;

  public TrafficIntegralActivity_ViewBinding(TrafficIntegralActivity target) {
    // The decor view is the search root, so every required id must be present once the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public TrafficIntegralActivity_ViewBinding(final TrafficIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.etTransfer = Utils.findRequiredViewAsType(source, R.id.et_transfer, "field 'etTransfer'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_roll, "method 'onViewClicked'");
    tvRollView = view;
    // Debouncing filters rapid repeat taps before the activity's own 1000 ms throttle applies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_num must be in the layout as well, or binding fails here.
    view = Utils.findRequiredView(source, R.id.ll_num, "method 'onViewClicked'");
    llNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrafficIntegralActivity target = this.target;
    // A second unbind fails at this point because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTransfer = null;
    target.etPhone = null;
    target.tvNum = null;

    // Detaching each listener drops the view's reference back to the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvRollView.setOnClickListener(null);
    tvRollView = null;
    llNumView.setOnClickListener(null);
    llNumView = null;
  }
}
