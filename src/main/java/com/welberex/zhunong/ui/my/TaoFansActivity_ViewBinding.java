/*
 * Connects TaoFansActivity's RecyclerView field to R.id.rv under the given root, throwing if it is
 * missing. unbind clears the field and throws on a second call.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class TaoFansActivity_ViewBinding implements Unbinder {
  private TaoFansActivity target;

  public TaoFansActivity_ViewBinding(TaoFansActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TaoFansActivity_ViewBinding(TaoFansActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaoFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
