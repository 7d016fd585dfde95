/*
 * ButterKnife view binding for MsgSystemNewActivity. The constructors look up six required views:
 * the list, the empty layout, its image and tip text, the refresh layout and its header. They take
 * them from a given source view or from the window's decor view, and assign them to the activity's
 * fields. unbind nulls every field and can run only once; a second call throws
 * IllegalStateException because target was cleared.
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

public class MsgSystemNewActivity_ViewBinding implements Unbinder {
  private MsgSystemNewActivity target;

  public MsgSystemNewActivity_ViewBinding(MsgSystemNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgSystemNewActivity_ViewBinding(MsgSystemNewActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of a different type stops binding with an
    // exception that names the field.
    target.systemRv = Utils.findRequiredViewAsType(source, R.id.system_rv, "field 'systemRv'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTip1 = Utils.findRequiredViewAsType(source, R.id.empty_tip1, "field 'emptyTip1'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgSystemNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so no view reference is kept after
    // unbinding.
    target.systemRv = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
    target.refreshHeader = null;
    target.emptyImg = null;
    target.emptyTip1 = null;
  }
}
