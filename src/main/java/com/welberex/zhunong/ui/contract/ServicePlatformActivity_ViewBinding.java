/*
 * Connects a ServicePlatformActivity to its layout. The constructor stores six required views in
 * the activity's fields. It attaches debouncing click listeners to eight views, the back arrow
 * plus seven buttons, and all of them call the activity's onViewClicked(View). Each clickable view
 * is also remembered here, so unbind can detach its listener after nulling the activity's fields.
 * A second unbind call throws.
 */
package com.welberex.zhunong.ui.contract;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.ListenScrollView;

public class ServicePlatformActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a null value there marks the binding as
   * already cleared.
   */
  private ServicePlatformActivity target;

  /**
   * One field per clickable view, set only in the constructor and used only by unbind to remove
   * the listener.
   */
  private View view7f090955;

  private View view7f0906c2;

  private View view7f090787;

  private View view7f0904f1;

  private View view7f090130;

  private View view7f090698;

  private View view7f090423;

  private View view7f090876;

  /**
   * Looks views up under the window's decor view, so it must run after the activity has set its
   * content view.
   */
  public ServicePlatformActivity_ViewBinding(ServicePlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicePlatformActivity_ViewBinding(final ServicePlatformActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.mRlTitle, "field 'mRlTitle'", FrameLayout.class);
    // The lookup throws unless the view is a ListenScrollView. The activity depends on that type
    // for the scroll listener that fades its title bar.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ListenScrollView.class);
    // The back arrow is both a stored field and a click target, so one lookup feeds the cast field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.ivTitleLeft, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.ivTitleLeft, "field 'ivTitleLeft'", ImageView.class);
    view7f090955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.yuanbaoTv = Utils.findRequiredViewAsType(source, R.id.yuanbao_tv, "field 'yuanbaoTv'", TextView.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stockTv'", TextView.class);
    // The remaining seven views only route clicks to onViewClicked. The activity keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.conversion_rl, "method 'onViewClicked'");
    view7f0906c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transaction_rl, "method 'onViewClicked'");
    view7f090787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_rl, "method 'onViewClicked'");
    view7f0904f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privilege_tv, "method 'onViewClicked'");
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_tv, "method 'onViewClicked'");
    view7f090698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuanbao_rl, "method 'onViewClicked'");
    view7f090423 = view;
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
  }

  @Override
  public void unbind() {
    ServicePlatformActivity target = this.target;
    // Reading and clearing target up front makes a repeated unbind throw instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.scrollView = null;
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.yuanbaoTv = null;
    target.stockTv = null;

    // Removing each listener stops the views from holding the anonymous listeners, and through
    // them the activity.
    view7f090955.setOnClickListener(null);
    view7f090955 = null;
    view7f0906c2.setOnClickListener(null);
    view7f0906c2 = null;
    view7f090787.setOnClickListener(null);
    view7f090787 = null;
    view7f0904f1.setOnClickListener(null);
    view7f0904f1 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
    view7f090876.setOnClickListener(null);
    view7f090876 = null;
  }
}
