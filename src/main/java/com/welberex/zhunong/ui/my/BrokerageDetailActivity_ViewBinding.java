/*
 * Binds the RecyclerView with id rv from a layout to BrokerageDetailActivity.rv and clears it
 * again on unbind.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class BrokerageDetailActivity_ViewBinding implements Unbinder {
  private BrokerageDetailActivity target;

  @UiThread
  public BrokerageDetailActivity_ViewBinding(BrokerageDetailActivity target) {
    // The single-argument form binds against the activity's decor view, so it looks up views in
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokerageDetailActivity_ViewBinding(BrokerageDetailActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerageDetailActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
