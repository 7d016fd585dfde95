/*
 * Looks up the RecyclerView and loading layout by id in the inflated root and assigns them to the
 * fragment's fields; findRequiredViewAsType fails at once if an id is missing or has the wrong
 * type. unbind nulls those fields and clears its target, so a second call throws
 * IllegalStateException.
 */
package com.welberex.zhunong.ui.streamer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class StreamContributeFragment_ViewBinding implements Unbinder {
  private StreamContributeFragment target;

  public StreamContributeFragment_ViewBinding(StreamContributeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StreamContributeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlLoading = null;
  }
}
