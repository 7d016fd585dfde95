/*
 * Wires ServeRuleDialog to its layout. The constructor fills rv and sends clicks on btn to
 * onSureClick, and unbind releases both.
 */
package com.welberex.zhunong.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ServeRuleDialog_ViewBinding implements Unbinder {
  private ServeRuleDialog target;

  /**
   * Kept only so unbind can detach the click listener from btn.
   */
  private View sureTvView;

  /**
   * Looks up each view once; ButterKnife throws here if rv or btn is missing from the layout,
   * not on first use.
   */
  public ServeRuleDialog_ViewBinding(final ServeRuleDialog target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onSureClick'");
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSureClick();
      }
    });
  }

  @Override
  public void unbind() {
    ServeRuleDialog target = this.target;
    // A second unbind call fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    // Removing the listener drops the view's reference to target, which the anonymous listener
    // holds.
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
