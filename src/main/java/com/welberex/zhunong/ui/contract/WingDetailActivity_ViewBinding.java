/*
 * Binds WingDetailActivity's views for ButterKnife. The constructor looks up tv_date and recy_view
 * in the source view, assigns them to the activity's fields, and routes tv_date clicks to
 * onViewClicked through a debouncing listener. unbind reverses this and may run only once.
 */
package com.welberex.zhunong.ui.contract;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

public class WingDetailActivity_ViewBinding implements Unbinder {
  private WingDetailActivity target;

  private View tvDateView;

  public WingDetailActivity_ViewBinding(WingDetailActivity target) {
    // When only the activity is given, its window's decor view is the root searched for the bound
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  public WingDetailActivity_ViewBinding(final WingDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextDrawable.class);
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
    WingDetailActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rv = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
