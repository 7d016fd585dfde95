/*
 * Looks up UpdatePassActivity's views by id, stores them in its fields and routes taps on the get
 * and next views to onGetClick and onNextClick. unbind clears those fields and click listeners and
 * may run only once per binding.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class UpdatePassActivity_ViewBinding implements Unbinder {
  private UpdatePassActivity target;

  /**
   * Kept only so unbind can detach the get view's click listener; the next view is kept below for
   * the same reason.
   */
  private View view2131298892;

  private View view2131299028;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public UpdatePassActivity_ViewBinding(UpdatePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePassActivity_ViewBinding(final UpdatePassActivity target, View source) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'mTvGet' and method 'onGetClick'");
    target.mTvGet = Utils.castView(view, R.id.tv_get, "field 'mTvGet'", TextView.class);
    view2131298892 = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onNextClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view2131299028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.ed_verification = Utils.findRequiredViewAsType(source, R.id.ed_verification, "field 'ed_verification'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdatePassActivity target = this.target;
    // The nulled target marks the bindings as cleared, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.mTvGet = null;
    target.mTvNext = null;
    target.ed_verification = null;

    view2131298892.setOnClickListener(null);
    view2131298892 = null;
    view2131299028.setOnClickListener(null);
    view2131299028 = null;
  }
}
