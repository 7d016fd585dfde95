/*
 * Attaches debounced click listeners on ll_share and ll_report that call the options dialog's
 * onShareClick and onReportClick. There are no view fields to fill. unbind detaches both listeners
 * and throws if called a second time.
 */
package com.welberex.zhunong.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class LiveDetailOptionsDialog_ViewBinding implements Unbinder {
  private LiveDetailOptionsDialog target;

  private View shareView;

  private View reportView;

  public LiveDetailOptionsDialog_ViewBinding(final LiveDetailOptionsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'onReportClick'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportClick();
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of the target is needed, because there are no dialog fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners releases the dialog each listener captured.
    shareView.setOnClickListener(null);
    shareView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
