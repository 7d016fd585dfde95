/*
 * Connects StockDividendActivity to its layout. Six views, including the refresh container and its
 * header, are looked up by id into the activity's fields. The withdraw view gets a debouncing
 * click listener that forwards to onViewClicked. unbind clears those fields and detaches the
 * listener, and throws if called a second time.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class StockDividendActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind.
   */
  private StockDividendActivity target;

  private View view2131299485;

  public StockDividendActivity_ViewBinding(StockDividendActivity target) {
    // Looks up views from the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public StockDividendActivity_ViewBinding(final StockDividendActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws right away if the layout lacks the id or the view's type differs, so the
    // activity never gets a null field for a missing view.
    target.stockRv = Utils.findRequiredViewAsType(source, R.id.stock_rv, "field 'stockRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
    target.presentCodeTv = Utils.findRequiredViewAsType(source, R.id.present_code_tv, "field 'presentCodeTv'", TextView.class);
    target.creditShareholderallTv = Utils.findRequiredViewAsType(source, R.id.creditShareholderall_tv, "field 'creditShareholderallTv'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_tv, "method 'onViewClicked'");
    view2131299485 = view;
    // A click arriving before the previous one has been processed is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockDividendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object lives on.
    target.stockRv = null;
    target.refreshLayout = null;
    target.refreshHeader = null;
    target.presentCodeTv = null;
    target.creditShareholderallTv = null;
    target.layoutEmpty = null;

    // Removing the listener drops its reference to the activity.
    view2131299485.setOnClickListener(null);
    view2131299485 = null;
  }
}
