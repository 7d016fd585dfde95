/*
 * Connects ServiceProvidersActivity to its layout: the constructor looks up five required views by
 * id and stores them in the activity's fields, then sets one debouncing listener on each of three
 * clickable views that calls onViewClicked. Those three views are kept here so unbind can remove
 * their listeners and clear every reference it set.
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

public class ServiceProvidersActivity_ViewBinding implements Unbinder {
  private ServiceProvidersActivity target;

  private View view7f0905d1;

  private View view7f090b4e;

  private View view7f090bec;

  public ServiceProvidersActivity_ViewBinding(ServiceProvidersActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceProvidersActivity_ViewBinding(final ServiceProvidersActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tv_starfish = Utils.findRequiredViewAsType(source, R.id.tv_starfish, "field 'tv_starfish'", TextView.class);
    target.tv_starfish_today = Utils.findRequiredViewAsType(source, R.id.tv_starfish_today, "field 'tv_starfish_today'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    view7f0905d1 = view;
    // All three clickable views share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_transfer, "method 'onViewClicked'");
    view7f090b4e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onViewClicked'");
    view7f090bec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceProvidersActivity target = this.target;
    // A second unbind call fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.tv_starfish = null;
    target.tv_starfish_today = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
    view7f090b4e.setOnClickListener(null);
    view7f090b4e = null;
    view7f090bec.setOnClickListener(null);
    view7f090bec = null;
  }
}
