/*
 * Connects a FastBookingFragment to the views inside a given root view and later cuts those links
 * again. The constructor looks up eight required views by id, stores each in its field on the
 * fragment, and makes clicks on the new_search view call onNewSearchClick. unbind must run exactly
 * once after construction: it clears the fragment's fields and removes the click listener.
 */
package com.welberex.zhunong.ui.fast;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.welberex.zhunong.R;
import com.welberex.zhunong.view.ViewPagerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FastBookingFragment_ViewBinding implements Unbinder {
  private FastBookingFragment target;

  /**
   * Holds the new_search view so that unbind can detach its click listener. The fragment has no
   * field for this view.
   */
  private View view2131297624;

  @UiThread
  public FastBookingFragment_ViewBinding(final FastBookingFragment target, View source) {
    this.target = target;

    // Each lookup throws if no view with that id exists under source, or if the view has a
    // different class. The quoted text names the field in that error.
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", RelativeLayout.class);
    target.typeRv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'typeRv'", RecyclerView.class);
    target.fastGoodsRv = Utils.findRequiredViewAsType(source, R.id.fast_goods_rv, "field 'fastGoodsRv'", RecyclerView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'mViewPagerIndicator'", ViewPagerIndicator.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bookingTimeTv = Utils.findRequiredViewAsType(source, R.id.booking_time_tv, "field 'bookingTimeTv'", TextView.class);
    view2131297624 = Utils.findRequiredView(source, R.id.new_search, "method 'onNewSearchClick'");
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap calls onNewSearchClick once.
    view2131297624.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastBookingFragment target = this.target;
    // A second unbind fails here instead of clearing fields on a fragment that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSearch = null;
    target.typeRv = null;
    target.fastGoodsRv = null;
    target.appbar = null;
    target.banner = null;
    target.mViewPagerIndicator = null;
    target.refreshLayout = null;
    target.bookingTimeTv = null;

    // Clearing the listener keeps the view from holding the anonymous listener, which captures
    // target, once the bindings are gone.
    view2131297624.setOnClickListener(null);
    view2131297624 = null;
  }
}
