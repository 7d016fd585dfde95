/*
 * Binds FollowShopFragment's mRecyclerView to the view with id rv under the given root, failing if
 * that view is missing or of another type, and clears the field on unbind.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class FollowShopFragment_ViewBinding implements Unbinder {
  private FollowShopFragment target;

  public FollowShopFragment_ViewBinding(FollowShopFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FollowShopFragment target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
