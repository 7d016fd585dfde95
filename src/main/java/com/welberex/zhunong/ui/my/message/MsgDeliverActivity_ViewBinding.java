/*
 * Finds the RecyclerView with id recyclerView in MsgDeliverActivity, stores it in the recyclerView
 * field and clears it on unbind; a missing id or another view type makes the lookup throw.
 */
package com.welberex.zhunong.ui.my.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class MsgDeliverActivity_ViewBinding implements Unbinder {
  private MsgDeliverActivity target;

  public MsgDeliverActivity_ViewBinding(MsgDeliverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgDeliverActivity_ViewBinding(MsgDeliverActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgDeliverActivity target = this.target;
    // A second unbind throws; the activity reference is dropped first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
