/*
 * Connects the credit-record activity's annotated fields to the views of its layout and sends
 * clicks on the date row and the exchange and withdraw buttons to the activity's onViewClicked.
 * Every lookup is required, so a missing id or a view of another class fails during construction.
 * unbind clears the seven view fields and the three click listeners, and it throws if called a
 * second time.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TasksIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked to reject a repeated unbind.
   */
  private TasksIntegralActivity target;

  /**
   * The three clickable views have no field on the activity, so they are held here to let unbind
   * detach their listeners.
   */
  private View llDateView;

  private View exchangeCodeTvView;

  private View withdrawDepositTvView;

  @UiThread
  public TasksIntegralActivity_ViewBinding(TasksIntegralActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TasksIntegralActivity_ViewBinding(final TasksIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // tvDate is looked up as TextDrawable, the type the activity declares, so a plain TextView
    // with that id would fail the type check.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextDrawable.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.presentCodeTv = Utils.findRequiredViewAsType(source, R.id.present_code_tv, "field 'presentCodeTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    llDateView = view;
    // Debouncing keeps a double tap on the date row from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_code_tv, "method 'onViewClicked'");
    exchangeCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_tv, "method 'onViewClicked'");
    withdrawDepositTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TasksIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.tvDate = null;
    target.rv = null;
    target.layoutEmpty = null;
    target.presentCodeTv = null;
    target.dayTv = null;
    target.totalTv = null;

    // Detaching the listeners stops the views from holding the activity after unbinding.
    llDateView.setOnClickListener(null);
    llDateView = null;
    exchangeCodeTvView.setOnClickListener(null);
    exchangeCodeTvView = null;
    withdrawDepositTvView.setOnClickListener(null);
    withdrawDepositTvView = null;
  }
}
