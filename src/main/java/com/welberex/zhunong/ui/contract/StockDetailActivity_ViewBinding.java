/*
 * Connects a StockDetailActivity to its layout. It stores the date text view and the list in the
 * activity and routes debounced clicks on the date view to onViewClicked(View). unbind nulls both
 * fields, removes that listener, and throws if it is called a second time.
 */
package com.welberex.zhunong.ui.contract;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

public class StockDetailActivity_ViewBinding implements Unbinder {
  private StockDetailActivity target;

  private View view7f09083b;

  public StockDetailActivity_ViewBinding(StockDetailActivity target) {
    // Uses the window's decor view as root, so it finds views only after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public StockDetailActivity_ViewBinding(final StockDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextDrawable.class);
    view7f09083b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rv = null;

    view7f09083b.setOnClickListener(null);
    view7f09083b = null;
  }
}
