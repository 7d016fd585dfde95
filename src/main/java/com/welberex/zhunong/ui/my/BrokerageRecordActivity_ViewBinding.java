/*
 * Binds the list, the sticky header container and the date label of BrokerageRecordActivity from a
 * layout by view id, and clears all three on unbind. Each lookup goes through
 * findRequiredViewAsType, which checks the view both exists and has the declared type.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.decoration.StickyHeadContainer;
import com.welberex.zhunong.view.TextDrawable;

public class BrokerageRecordActivity_ViewBinding implements Unbinder {
  private BrokerageRecordActivity target;

  @UiThread
  public BrokerageRecordActivity_ViewBinding(BrokerageRecordActivity target) {
    // Passing the window's decor view means the three ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokerageRecordActivity_ViewBinding(BrokerageRecordActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.shc, "field 'container'", StickyHeadContainer.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextDrawable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerageRecordActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.container = null;
    target.tvDate = null;
  }
}
