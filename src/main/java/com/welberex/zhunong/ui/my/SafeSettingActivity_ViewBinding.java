/*
 * Sends taps on the cancellation row to onCancellationClick without storing any view in the
 * activity, and keeps the row so unbind can remove its listener. Like the other bindings, a second
 * unbind throws.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class SafeSettingActivity_ViewBinding implements Unbinder {
  private SafeSettingActivity target;

  private View llCancellationView;

  public SafeSettingActivity_ViewBinding(SafeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeSettingActivity_ViewBinding(final SafeSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method because no field is bound; it is the text of the error
    // thrown when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_cancellation, "method 'onCancellationClick'");
    llCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancellationClick();
      }
    });
  }

  @Override
  public void unbind() {
    SafeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llCancellationView.setOnClickListener(null);
    llCancellationView = null;
  }
}
