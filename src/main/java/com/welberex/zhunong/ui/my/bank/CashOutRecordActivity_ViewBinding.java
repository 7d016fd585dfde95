/*
 * Finds the RecyclerView of CashOutRecordActivity by id and assigns it, failing with an exception
 * if it is missing. The one-argument constructor searches the window's decor view. The empty-state
 * views are not bound here, because initViews finds them in a layout it inflates itself. unbind
 * clears the field and throws if it is called twice.
 */
package com.welberex.zhunong.ui.my.bank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class CashOutRecordActivity_ViewBinding implements Unbinder {
  private CashOutRecordActivity target;

  public CashOutRecordActivity_ViewBinding(CashOutRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashOutRecordActivity_ViewBinding(CashOutRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CashOutRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
