/*
 * Attaches debounced click listeners from three views in a WomanZoneShareDialog's layout to its
 * onWechatClick, onTimelineClick and onCancelClick handlers. No dialog fields are assigned, so
 * binding only adds listeners. unbind() removes them and throws IllegalStateException if called a
 * second time.
 */
package com.welberex.zhunong.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public final class WomanZoneShareDialog_ViewBinding implements Unbinder {
  private WomanZoneShareDialog target;

  /**
   * These three views are held only so unbind() can clear their listeners.
   */
  private View view7f0905e7;

  private View view7f0905c9;

  private View view7f0909da;

  public WomanZoneShareDialog_ViewBinding(WomanZoneShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so each of the three ids must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onWechatClick'");
    view7f0905e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timeline, "method 'onTimelineClick'");
    view7f0905c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimelineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    view7f0909da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    WomanZoneShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() fail at the check above rather than touching
    // already-cleared views.
    this.target = null;

    view7f0905e7.setOnClickListener(null);
    view7f0905e7 = null;
    view7f0905c9.setOnClickListener(null);
    view7f0905c9 = null;
    view7f0909da.setOnClickListener(null);
    view7f0909da = null;
  }
}
