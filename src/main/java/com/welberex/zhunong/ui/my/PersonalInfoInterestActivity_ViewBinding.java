/*
 * Binds the back and finish buttons of PersonalInfoInterestActivity to onCloseClick and
 * onFinishClick through debounced click listeners. Each view is kept in a field so unbind can
 * detach it. Unbind clears target first, so calling it twice throws.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public final class PersonalInfoInterestActivity_ViewBinding implements Unbinder {
  private PersonalInfoInterestActivity target;

  private View view7f0903a3;

  private View view7f090a3d;

  public PersonalInfoInterestActivity_ViewBinding(PersonalInfoInterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoInterestActivity_ViewBinding(final PersonalInfoInterestActivity target, View source) {
    this.target = target;

    View view;
    // Neither view is stored in the activity, only here for its listener, and findRequiredView
    // throws if iv_back is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onCloseClick'");
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onFinishClick'");
    view7f090a3d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoInterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f090a3d.setOnClickListener(null);
    view7f090a3d = null;
  }
}
