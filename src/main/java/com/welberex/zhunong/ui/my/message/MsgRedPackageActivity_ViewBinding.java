/*
 * ButterKnife view binding for MsgRedPackageActivity. The constructors look up the RecyclerView
 * and the empty layout as required views, from the given source view or the window's decor view,
 * and assign them to the activity's fields. unbind clears those fields and may be called only
 * once.
 */
package com.welberex.zhunong.ui.my.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class MsgRedPackageActivity_ViewBinding implements Unbinder {
  private MsgRedPackageActivity target;

  public MsgRedPackageActivity_ViewBinding(MsgRedPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgRedPackageActivity_ViewBinding(MsgRedPackageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgRedPackageActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
  }
}
