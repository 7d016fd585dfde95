/*
 * Connects SalesDetailFragment's views once its layout is inflated: it looks up tv_date as a
 * TextDrawable, routes its clicks through a debouncing listener into onViewClicked, and looks up
 * recy_view as the RecyclerView. unbind reverses this by clearing both fields and the click
 * listener, and it throws if it is called a second time.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

public class SalesDetailFragment_ViewBinding implements Unbinder {
  private SalesDetailFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View tvDateView;

  public SalesDetailFragment_ViewBinding(final SalesDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'"), R.id.tv_date, "field 'tvDate'", TextDrawable.class);
    tvDateView = view;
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
    SalesDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rv = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
