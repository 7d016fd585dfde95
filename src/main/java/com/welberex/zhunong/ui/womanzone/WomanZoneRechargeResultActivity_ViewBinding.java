/*
 * Connects two clickable views in the recharge result screen's layout to the activity's
 * onToPublicClick and onToStrategyClick handlers through debouncing click listeners. Both views
 * are kept in fields so that unbind can detach their listeners. The one-argument constructor
 * searches the window's decor view.
 */
package com.welberex.zhunong.ui.womanzone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public final class WomanZoneRechargeResultActivity_ViewBinding implements Unbinder {
  private WomanZoneRechargeResultActivity target;

  private View view7f090bd9;

  private View view7f090bda;

  public WomanZoneRechargeResultActivity_ViewBinding(WomanZoneRechargeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WomanZoneRechargeResultActivity_ViewBinding(final WomanZoneRechargeResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description names the
    // handler in the error.
    view = Utils.findRequiredView(source, R.id.mTvToPublic, "method 'onToPublicClick'");
    view7f090bd9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToPublicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvToStrategy, "method 'onToStrategyClick'");
    view7f090bda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToStrategyClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's hold on target.
    view7f090bd9.setOnClickListener(null);
    view7f090bd9 = null;
    view7f090bda.setOnClickListener(null);
    view7f090bda = null;
  }
}
