/*
 * Attaches the views of the transfer record screen to the matching fields of
 * TransferRecordActivity and later detaches them. A constructor looks up each view by resource id
 * under a source view and stores it in the activity's package-visible field. unbind sets those
 * same fields back to null. It works only once, because it also clears the stored target.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class TransferRecordActivity_ViewBinding implements Unbinder {
  private TransferRecordActivity target;

  public TransferRecordActivity_ViewBinding(TransferRecordActivity target) {
    // The default source is the window's decor view, so the activity's content view must already
    // be set. Otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public TransferRecordActivity_ViewBinding(TransferRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text names the field in that error.
    target.ll_not_have = Utils.findRequiredViewAsType(source, R.id.ll_not_have, "field 'll_not_have'", LinearLayout.class);
    target.tv_not_have = Utils.findRequiredViewAsType(source, R.id.tv_not_have, "field 'tv_not_have'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sum_shares = Utils.findRequiredViewAsType(source, R.id.sum_shares, "field 'sum_shares'", TextView.class);
    target.sum_credit = Utils.findRequiredViewAsType(source, R.id.sum_credit, "field 'sum_credit'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferRecordActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_not_have = null;
    target.tv_not_have = null;
    target.refreshLayout = null;
    target.refreshHeader = null;
    target.rv = null;
    target.sum_shares = null;
    target.sum_credit = null;
  }
}
