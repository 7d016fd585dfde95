/*
 * Connects JiuJiuSupermarketFragment's RecyclerView field to the view found by id under the root
 * view passed in. unbind clears the field and throws if called twice.
 */
package com.welberex.zhunong.ui.shop.balance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class JiuJiuSupermarketFragment_ViewBinding implements Unbinder {
  private JiuJiuSupermarketFragment target;

  public JiuJiuSupermarketFragment_ViewBinding(JiuJiuSupermarketFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JiuJiuSupermarketFragment target = this.target;
    // target is cleared before the field, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
