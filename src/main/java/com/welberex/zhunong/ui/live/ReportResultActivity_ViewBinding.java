/*
 * Binds the result and detail text views and attaches a click listener on tv_assign that calls
 * onTvAssignClick. The clicked view is kept in tvAssignView so unbind can remove that listener.
 * unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.welberex.zhunong.ui.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ReportResultActivity_ViewBinding implements Unbinder {
  private ReportResultActivity target;

  private View tvAssignView;

  @UiThread
  public ReportResultActivity_ViewBinding(ReportResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportResultActivity_ViewBinding(final ReportResultActivity target, View source) {
    this.target = target;

    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_assign, "method 'onTvAssignClick'");
    tvAssignView = view;
    // Butter Knife's debouncing listener drops repeated taps that arrive before the first one has
    // been handled, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAssignClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvResult = null;
    target.mTvDetail = null;

    // Clearing the listener releases the anonymous listener that holds the final target reference,
    // so the activity is no longer reachable through this view after unbind.
    tvAssignView.setOnClickListener(null);
    tvAssignView = null;
  }
}
