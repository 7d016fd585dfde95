/*
 * Connects CancellationSuccessActivity to its layout. It fills tvMsg and attaches a debouncing
 * listener to the Next view that forwards taps to onClickView. unbind clears the field and the
 * listener and may be called only once.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class CancellationSuccessActivity_ViewBinding implements Unbinder {
  private CancellationSuccessActivity target;

  private View tvNextView;

  public CancellationSuccessActivity_ViewBinding(CancellationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancellationSuccessActivity_ViewBinding(final CancellationSuccessActivity target,
      View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    View view;
    // Only the click is wired here; the activity has no field for this view, so the reference is
    // kept only to detach the listener later.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClickView'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationSuccessActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
