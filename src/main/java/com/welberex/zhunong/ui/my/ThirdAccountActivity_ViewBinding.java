/*
 * Routes taps on mRlWechat to ThirdAccountActivity.onWechatClick and taps on mRlAlipay to
 * onAlipayClick, each through a debouncing listener. No fields are assigned. unbind detaches both
 * listeners and can run only once.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public final class ThirdAccountActivity_ViewBinding implements Unbinder {
  private ThirdAccountActivity target;

  /**
   * Both clickable views are kept only so unbind can remove their listeners.
   */
  private View wechatView;

  private View alipayView;

  public ThirdAccountActivity_ViewBinding(ThirdAccountActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdAccountActivity_ViewBinding(final ThirdAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if mRlWechat is missing from the layout.
    view = Utils.findRequiredView(source, R.id.mRlWechat, "method 'onWechatClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClick();
      }
    });
    // Required like the WeChat row: the lookup fails at binding time if mRlAlipay is missing.
    view = Utils.findRequiredView(source, R.id.mRlAlipay, "method 'onAlipayClick'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlipayClick();
      }
    });
  }

  @Override
  public void unbind() {
    ThirdAccountActivity target = this.target;
    // The target being null shows unbind already ran; clearing it first makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
  }
}
