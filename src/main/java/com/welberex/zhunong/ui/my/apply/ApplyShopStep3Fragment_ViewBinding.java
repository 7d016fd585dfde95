/*
 * Wires the third shop-application step's previous and submit buttons to the fragment's
 * onPreviousClick and onSubmitClick. Both views are kept so unbind can detach their click
 * listeners and drop the fragment reference, and a second unbind throws.
 */
package com.welberex.zhunong.ui.my.apply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ApplyShopStep3Fragment_ViewBinding implements Unbinder {
  private ApplyShopStep3Fragment target;

  private View mTvPreviousView;
  private View mTvSubmitView;

  public ApplyShopStep3Fragment_ViewBinding(final ApplyShopStep3Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTvPrevious, "method 'onPreviousClick'");
    mTvPreviousView = view;
    // DebouncingOnClickListener ignores a further debounced click until the main thread's next
    // posted pass, so a fast double tap on submit makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSubmit, "method 'onSubmitClick'");
    mTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyShopStep3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    mTvPreviousView.setOnClickListener(null);
    mTvPreviousView = null;
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;
  }
}
