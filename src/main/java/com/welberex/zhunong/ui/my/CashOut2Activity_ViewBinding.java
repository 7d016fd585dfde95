/*
 * Binds the withdrawal activity's RecyclerView field by id and nulls it on unbind; the balance
 * label is looked up separately in the list header.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class CashOut2Activity_ViewBinding implements Unbinder {
  private CashOut2Activity target;

  @UiThread
  public CashOut2Activity_ViewBinding(CashOut2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOut2Activity_ViewBinding(CashOut2Activity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOut2Activity target = this.target;
    // A second unbind throws rather than doing nothing, because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
