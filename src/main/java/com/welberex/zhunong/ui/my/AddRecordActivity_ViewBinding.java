/*
 * Looks up the five required views of AddRecordActivity, from the decor view or a given root, and
 * stores them in its fields; unbind nulls the same fields. No listeners are attached, so unbinding
 * only clears references.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class AddRecordActivity_ViewBinding implements Unbinder {
  private AddRecordActivity target;

  public AddRecordActivity_ViewBinding(AddRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRecordActivity_ViewBinding(AddRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has a different type. A
    // layout lacking any of these views therefore fails at binding time instead of later.
    target.addWaitRv = Utils.findRequiredViewAsType(source, R.id.add_wait_rv, "field 'addWaitRv'", RecyclerView.class);
    target.addRv = Utils.findRequiredViewAsType(source, R.id.add_rv, "field 'addRv'", RecyclerView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.srcV = Utils.findRequiredViewAsType(source, R.id.src_v, "field 'srcV'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AddRecordActivity target = this.target;
    // Binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addWaitRv = null;
    target.addRv = null;
    target.tvHistory = null;
    target.layoutEmpty = null;
    target.srcV = null;
  }
}
