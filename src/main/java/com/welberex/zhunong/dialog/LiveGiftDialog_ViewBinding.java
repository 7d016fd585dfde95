/*
 * Binds the views of the gift dialog's layout to its fields and attaches its click handlers. The
 * close icon calls onCloseClick, and both recharge views call onRecharge. Each handler is a
 * ButterKnife DebouncingOnClickListener, which drops clicks that arrive in quick succession.
 * unbind reverses the constructor by clearing the fields and listeners, and it may run only once.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class LiveGiftDialog_ViewBinding implements Unbinder {
  private LiveGiftDialog target;

  private View closeClickView;
  private View tvRechargeView;
  private View ivRechargeView;

  /**
   * Every lookup is required: an id missing from the layout throws, and the quoted field or method
   * name appears in the message.
   */
  public LiveGiftDialog_ViewBinding(LiveGiftDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mViewIndicatorBg = Utils.findRequiredView(source, R.id.view_indicator_bg, "field 'mViewIndicatorBg'");
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    // The clicked views are kept so that unbind can remove their listeners.
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onRecharge'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recharge, "method 'onRecharge'");
    ivRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge();
      }
    });
  }

  @Override
  public void unbind() {
    LiveGiftDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mViewPager = null;
    target.mViewIndicatorBg = null;
    target.mViewIndicator = null;
    target.mTvBalance = null;

    // Removing the listeners drops the views' references back to the dialog.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    ivRechargeView.setOnClickListener(null);
    ivRechargeView = null;
  }
}
