/*
 * Finds the RecyclerView with id recyclerView in MsgOrderActivity, stores it in recyclerView and
 * clears it on unbind; the lookup throws if the id is missing or the view has another type.
 */
package com.welberex.zhunong.ui.my.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class MsgOrderActivity_ViewBinding implements Unbinder {
  private MsgOrderActivity target;

  public MsgOrderActivity_ViewBinding(MsgOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgOrderActivity_ViewBinding(MsgOrderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgOrderActivity target = this.target;
    // Calling unbind twice throws; the target is cleared before the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
