/*
 * ButterKnife binding for StreamTabGoodsFragments: construction assigns the RecyclerView with id
 * rv to the fragment's rv field and fails if the id is missing. unbind clears the field, and a
 * second unbind throws IllegalStateException.
 */
package com.welberex.zhunong.ui.streamers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class StreamTabGoodsFragments_ViewBinding implements Unbinder {
  private StreamTabGoodsFragments target;

  public StreamTabGoodsFragments_ViewBinding(StreamTabGoodsFragments target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StreamTabGoodsFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
