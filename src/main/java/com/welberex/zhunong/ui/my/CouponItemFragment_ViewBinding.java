/*
 * Binds the fragment's RecyclerView: the constructor finds R.id.rv in the given view and assigns
 * it to mRecyclerView, and unbind clears it.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class CouponItemFragment_ViewBinding implements Unbinder {
  private CouponItemFragment target;

  public CouponItemFragment_ViewBinding(CouponItemFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponItemFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
