/*
 * Connects a MallCouponActivity to its title_tv and message_tv views, then releases them when
 * unbind is called. Either view missing, or of the wrong class, makes construction throw.
 */
package com.welberex.zhunong.ui.fast;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class MallCouponActivity_ViewBinding implements Unbinder {
  private MallCouponActivity target;

  @UiThread
  public MallCouponActivity_ViewBinding(MallCouponActivity target) {
    // With no root view given, the search runs over the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallCouponActivity_ViewBinding(MallCouponActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallCouponActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.messageTv = null;
  }
}
