/*
 * Binds the statement screen's text view to mTv and sends the agree button's clicks to
 * onAgreeClick through a debounced listener. unbind nulls the field and removes that listener.
 */
package com.welberex.zhunong.ui.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class EmpowerActivity_ViewBinding implements Unbinder {
  private EmpowerActivity target;

  private View tvAgreeView;

  public EmpowerActivity_ViewBinding(EmpowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmpowerActivity_ViewBinding(final EmpowerActivity target, View source) {
    this.target = target;

    View view;
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    // The agree button has no field in the activity, only a handler, so this binding is the only
    // holder of the view that unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onAgreeClick'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmpowerActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;

    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
