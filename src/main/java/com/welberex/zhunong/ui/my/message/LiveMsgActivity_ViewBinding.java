/*
 * Looks up six views of LiveMsgActivity by resource id, stores them in its fields and clears them
 * again on unbind. Each lookup through findRequiredViewAsType throws when the id is absent from
 * the layout or the view has another type, so the layout must keep all six ids with these widget
 * types.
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

public class LiveMsgActivity_ViewBinding implements Unbinder {
  private LiveMsgActivity target;

  public LiveMsgActivity_ViewBinding(LiveMsgActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LiveMsgActivity_ViewBinding(LiveMsgActivity target, View source) {
    this.target = target;

    target.liveRv = Utils.findRequiredViewAsType(source, R.id.live_rv, "field 'liveRv'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTip1 = Utils.findRequiredViewAsType(source, R.id.empty_tip1, "field 'emptyTip1'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveMsgActivity target = this.target;
    // A second unbind call throws rather than doing nothing; target is cleared first so the
    // binding keeps no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveRv = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
    target.refreshHeader = null;
    target.emptyImg = null;
    target.emptyTip1 = null;
  }
}
