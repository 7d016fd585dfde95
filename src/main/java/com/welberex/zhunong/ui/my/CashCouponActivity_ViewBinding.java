/*
 * Wires the coupon activity's page indicator and view pager fields to views found by id, and
 * clears them again on unbind. Each lookup fails at once if no view with the expected id and type
 * exists.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CashCouponActivity_ViewBinding implements Unbinder {
  private CashCouponActivity target;

  @UiThread
  public CashCouponActivity_ViewBinding(CashCouponActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashCouponActivity_ViewBinding(CashCouponActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
