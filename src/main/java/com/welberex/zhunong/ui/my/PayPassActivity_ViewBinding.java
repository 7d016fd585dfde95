/*
 * Connects PayPassActivity's annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. Each
 * findRequiredView call fails if its id is absent from the layout. mIndicators is filled from
 * indicator1 to indicator6, which is the order the activity uses when indexing it.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.gridpass.GridPasswordView;

public class PayPassActivity_ViewBinding implements Unbinder {
  private PayPassActivity target;

  public PayPassActivity_ViewBinding(PayPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPassActivity_ViewBinding(PayPassActivity target, View source) {
    this.target = target;

    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", GridPasswordView.class);
    target.text_view = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'text_view'", TextView.class);
    // Builds the array from the six lookups in order, so index 0 is indicator1.
    target.mIndicators = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.indicator1, "field 'mIndicators'"), 
        Utils.findRequiredView(source, R.id.indicator2, "field 'mIndicators'"), 
        Utils.findRequiredView(source, R.id.indicator3, "field 'mIndicators'"), 
        Utils.findRequiredView(source, R.id.indicator4, "field 'mIndicators'"), 
        Utils.findRequiredView(source, R.id.indicator5, "field 'mIndicators'"), 
        Utils.findRequiredView(source, R.id.indicator6, "field 'mIndicators'"));
  }

  @Override
  public void unbind() {
    PayPassActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
    target.text_view = null;
    target.mIndicators = null;
  }
}
