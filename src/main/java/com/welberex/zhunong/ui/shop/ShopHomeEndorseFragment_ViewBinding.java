/*
 * Connects ShopHomeEndorseFragment's list field to the rv_endorse view in its layout and clears
 * that field again on unbind.
 */
package com.welberex.zhunong.ui.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ShopHomeEndorseFragment_ViewBinding implements Unbinder {
  private ShopHomeEndorseFragment target;

  @UiThread
  public ShopHomeEndorseFragment_ViewBinding(ShopHomeEndorseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rv_endorse is missing or is not a RecyclerView, naming the
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_endorse, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeEndorseFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
