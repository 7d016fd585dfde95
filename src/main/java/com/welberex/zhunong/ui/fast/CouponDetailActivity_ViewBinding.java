/*
 * Binds CouponDetailActivity's tvDate and rv fields and its tvDate click handler to views, and
 * clears them on unbind. The one-argument constructor uses the activity window's decor view as the
 * root, so the content view must already be set. tv_date is looked up once and serves both as the
 * field, cast to TextDrawable, and as the debounced click source that calls onViewClicked. unbind
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.welberex.zhunong.ui.fast;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

/**
 * 购物券明细
 */

public class CouponDetailActivity_ViewBinding implements Unbinder {
  private CouponDetailActivity target;

  /**
   * Held so unbind can remove the listener from the same view.
   */
  private View tvDateView;

  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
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
    CouponDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rv = null;

    // Detaching the listener before dropping the reference stops a late click from calling into
    // the released activity.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
