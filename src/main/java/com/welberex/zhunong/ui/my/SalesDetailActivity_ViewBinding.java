/*
 * Looks up five views of the sales-detail layout into the activity's fields and sends taps on the
 * back row and the transfer view to onViewClicked, which picks the action from the view id. Only
 * these two clickable views are kept, so that unbind can detach their listeners after clearing the
 * fields. Binding has to happen after the content view is set, because every lookup here is
 * required and throws when its id is absent.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SalesDetailActivity_ViewBinding implements Unbinder {
  private SalesDetailActivity target;

  private View llTitleLeftView;

  private View tvSalesTransferView;

  /**
   * Searches the window's decor view, so the layout must already be inflated into the activity.
   */
  public SalesDetailActivity_ViewBinding(SalesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesDetailActivity_ViewBinding(final SalesDetailActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tv_starfish = Utils.findRequiredViewAsType(source, R.id.tv_starfish, "field 'tv_starfish'", TextView.class);
    target.tv_starfish_today = Utils.findRequiredViewAsType(source, R.id.tv_starfish_today, "field 'tv_starfish_today'", TextView.class);
    View view;
    // The back row and the transfer view are bound only as click sources, which is why their
    // descriptions name the method and no field.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    llTitleLeftView = view;
    // Both listeners pass the clicked view on, since onViewClicked switches on its id to choose
    // between finishing and opening the withdraw screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_transfer, "method 'onViewClicked'");
    tvSalesTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are, so a second unbind fails at the check instead of
    // touching released views.
    SalesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.tv_starfish = null;
    target.tv_starfish_today = null;

    // Removing the listeners drops their captured reference to the activity; then the kept views
    // are released.
    llTitleLeftView.setOnClickListener(null);
    llTitleLeftView = null;
    tvSalesTransferView.setOnClickListener(null);
    tvSalesTransferView = null;
  }
}
