/*
 * Binds the coupon list and balance text to the fragment's fields and clears them in unbind.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class BaseCashCouponFragment_ViewBinding implements Unbinder {
  private BaseCashCouponFragment target;

  /**
   * Only a root view constructor exists; the fragment passes its inflated view.
   */
  public BaseCashCouponFragment_ViewBinding(BaseCashCouponFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseCashCouponFragment target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvBalance = null;

  }
}
