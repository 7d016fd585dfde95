/*
 * Finds AttentionLiveFragment's RecyclerView by id in the given root and stores it in
 * mRecyclerView, then nulls it in unbind. A second unbind throws IllegalStateException.
 */
package com.welberex.zhunong.ui.live.newlive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class AttentionLiveFragment_ViewBinding implements Unbinder {
  private AttentionLiveFragment target;

  public AttentionLiveFragment_ViewBinding(AttentionLiveFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttentionLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
