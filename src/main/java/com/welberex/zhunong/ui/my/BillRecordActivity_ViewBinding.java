/*
 * Binds the month label, with a debounced click that opens the picker, and the record list to the
 * activity; unbind clears the fields and the listener.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

public class BillRecordActivity_ViewBinding implements Unbinder {
  private BillRecordActivity target;

  private View tvDateView;

  public BillRecordActivity_ViewBinding(BillRecordActivity target) {
    // Looks up views from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BillRecordActivity_ViewBinding(final BillRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextDrawable.class);
    tvDateView = view;
    // Debouncing drops rapid repeat taps on the month label.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The list has no listener, so no view reference is kept for it.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillRecordActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rv = null;

    // Clearing the listener drops its reference to the activity.
    tvDateView.setOnClickListener(null);
    tvDateView = null;

  }
}
