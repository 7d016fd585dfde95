/*
 * Binds the RecyclerView with id rv into StreamAddGoodsActivity.mRecyclerView and clears it on
 * unbind. A missing rv view throws when binding, and a second unbind throws IllegalStateException.
 */
package com.welberex.zhunong.ui.streamer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class StreamAddGoodsActivity_ViewBinding implements Unbinder {
  private StreamAddGoodsActivity target;

  public StreamAddGoodsActivity_ViewBinding(StreamAddGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StreamAddGoodsActivity_ViewBinding(StreamAddGoodsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StreamAddGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
