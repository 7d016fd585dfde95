/*
 * Connects FeedbackResultActivity's tv_assign view to onAssignClick through a debouncing click
 * listener. It keeps a reference to the view so that unbind can detach the listener and release
 * both references.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class FeedbackResultActivity_ViewBinding implements Unbinder {
  private FeedbackResultActivity target;

  private View tvAssignView;

  public FeedbackResultActivity_ViewBinding(FeedbackResultActivity target) {
    // The window's decor view is the root searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackResultActivity_ViewBinding(final FeedbackResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_assign, "method 'onAssignClick'");
    tvAssignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssignClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target on the first call makes a second unbind throw instead of touching the view
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvAssignView.setOnClickListener(null);
    tvAssignView = null;
  }
}
