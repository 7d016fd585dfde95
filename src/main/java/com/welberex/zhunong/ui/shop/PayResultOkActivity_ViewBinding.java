/*
 * Looks up the pay-result screen's order button, back button, order link and tip text in a root
 * view and assigns them to the activity's fields. Lookup fails if any id is missing or has the
 * wrong type. unbind nulls the fields, and a second call throws.
 */
package com.welberex.zhunong.ui.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RoundTextView;

public class PayResultOkActivity_ViewBinding implements Unbinder {
  private PayResultOkActivity target;

  public PayResultOkActivity_ViewBinding(PayResultOkActivity target) {
    // Uses the window's decor view, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultOkActivity_ViewBinding(PayResultOkActivity target, View source) {
    this.target = target;

    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RoundTextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PayResultOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOrder = null;
    target.btnBack = null;
    target.tvOrder = null;
    target.tvTip = null;
  }
}
