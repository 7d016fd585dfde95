/*
 * Attaches the five views of the unlock record screen to UnlockRecordActivity's fields, including
 * the custom StockPriceView chart and the list. A constructor finds each view by id under a source
 * view, by default the window's decor view. unbind sets the same fields back to null. The activity
 * must not touch these fields after unbind, and unbind works only once.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.StockPriceView;

public class UnlockRecordActivity_ViewBinding implements Unbinder {
  private UnlockRecordActivity target;

  public UnlockRecordActivity_ViewBinding(UnlockRecordActivity target) {
    // The decor view is searched, so the content view must already be set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public UnlockRecordActivity_ViewBinding(UnlockRecordActivity target, View source) {
    this.target = target;

    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvTimeMoney = Utils.findRequiredViewAsType(source, R.id.tv_time_money, "field 'mTvTimeMoney'", TextView.class);
    target.mTvUnlockRecord = Utils.findRequiredViewAsType(source, R.id.tv_unlock_record, "field 'mTvUnlockRecord'", TextView.class);
    // The cast is checked, so the stock_price id must refer to a StockPriceView or a subclass of
    // it.
    target.mStockView = Utils.findRequiredViewAsType(source, R.id.stock_price, "field 'mStockView'", StockPriceView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnlockRecordActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.mTvTimeMoney = null;
    target.mTvUnlockRecord = null;
    target.mStockView = null;
    target.mRecyclerView = null;
  }
}
