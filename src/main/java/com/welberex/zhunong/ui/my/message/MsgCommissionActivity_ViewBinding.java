/*
 * Finds the RecyclerView with id recyclerView in MsgCommissionActivity, assigns it to
 * mRecyclerView and clears that field on unbind; the lookup throws if the id is missing or the
 * view is not a RecyclerView.
 */
package com.welberex.zhunong.ui.my.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class MsgCommissionActivity_ViewBinding implements Unbinder {
  private MsgCommissionActivity target;

  public MsgCommissionActivity_ViewBinding(MsgCommissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgCommissionActivity_ViewBinding(MsgCommissionActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgCommissionActivity target = this.target;
    // Unbinding twice throws; the target reference is dropped before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
