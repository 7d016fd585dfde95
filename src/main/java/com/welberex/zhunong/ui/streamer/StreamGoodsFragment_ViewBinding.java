/*
 * Finds the RecyclerView with id rv in the inflated root and assigns it to the fragment's field,
 * failing at once if it is missing or of another type. unbind nulls the field and its own target,
 * so calling it twice throws IllegalStateException.
 */
package com.welberex.zhunong.ui.streamer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class StreamGoodsFragment_ViewBinding implements Unbinder {
  private StreamGoodsFragment target;

  public StreamGoodsFragment_ViewBinding(StreamGoodsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StreamGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
