/*
 * Binds ShopSortActivity's RecyclerView field to the view with id rv. When only the activity is
 * given, the lookup starts from the window's decor view. unbind clears that field again.
 */
package com.welberex.zhunong.ui.superiorlive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ShopSortActivity_ViewBinding implements Unbinder {
  private ShopSortActivity target;

  @UiThread
  public ShopSortActivity_ViewBinding(ShopSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSortActivity_ViewBinding(ShopSortActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSortActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
