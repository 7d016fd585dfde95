/*
 * Connects ServicesPlatformActivity to its layout. The three figure fields are looked up by id and
 * assigned. The six clickable rows get listeners that forward to onViewClicked, which picks a
 * screen by view id. unbind nulls the target first, then the fields, then each row's listener, so
 * a second unbind throws rather than touching cleared references.
 */
package com.welberex.zhunong.ui.contracts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ServicesPlatformActivity_ViewBinding implements Unbinder {
  private ServicesPlatformActivity target;

  private View view7f0904e6;

  private View view7f090965;

  private View view7f090876;

  private View view7f090cae;

  private View view7f090710;

  private View view7f090175;

  public ServicesPlatformActivity_ViewBinding(ServicesPlatformActivity target) {
    // Searches the window's decor view, which holds the views only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ServicesPlatformActivity_ViewBinding(final ServicesPlatformActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw, naming the field.
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.contractTv = Utils.findRequiredViewAsType(source, R.id.contract_tv, "field 'contractTv'", TextView.class);
    target.yuanbaoTv = Utils.findRequiredViewAsType(source, R.id.yuanbao_tv, "field 'yuanbaoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    view7f0904e6 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.token_rl, "method 'onViewClicked'");
    view7f090965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stock_rl, "method 'onViewClicked'");
    view7f090876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuanbao_rl, "method 'onViewClicked'");
    view7f090cae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privilege_rl, "method 'onViewClicked'");
    view7f090710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_rl, "method 'onViewClicked'");
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServicesPlatformActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceTv = null;
    target.contractTv = null;
    target.yuanbaoTv = null;

    // The listeners hold target, so removing them before dropping the view references leaves no
    // path from the views back to the activity.
    view7f0904e6.setOnClickListener(null);
    view7f0904e6 = null;
    view7f090965.setOnClickListener(null);
    view7f090965 = null;
    view7f090876.setOnClickListener(null);
    view7f090876 = null;
    view7f090cae.setOnClickListener(null);
    view7f090cae = null;
    view7f090710.setOnClickListener(null);
    view7f090710 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
  }
}
