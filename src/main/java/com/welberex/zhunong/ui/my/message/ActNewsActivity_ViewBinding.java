/*
 * Looks up the six views ActNewsActivity needs (list, empty layout, refresh layout, header, empty
 * image and tip) by id in the given view, which defaults to the window's decor view, and assigns
 * them to the activity's fields. unbind sets all six to null. Because the target is dropped on the
 * first unbind, a second call throws.
 */
package com.welberex.zhunong.ui.my.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ActNewsActivity_ViewBinding implements Unbinder {
  private ActNewsActivity target;

  public ActNewsActivity_ViewBinding(ActNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActNewsActivity_ViewBinding(ActNewsActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids or holding a view of another
    // type fails during binding.
    target.actRv = Utils.findRequiredViewAsType(source, R.id.act_rv, "field 'actRv'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTip1 = Utils.findRequiredViewAsType(source, R.id.empty_tip1, "field 'emptyTip1'", TextView.class);
  }

  @Override
  public void unbind() {
    ActNewsActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actRv = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
    target.refreshHeader = null;
    target.emptyImg = null;
    target.emptyTip1 = null;
  }
}
