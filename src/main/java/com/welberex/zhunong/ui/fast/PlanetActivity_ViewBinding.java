/*
 * Connects a PlanetActivity to its two tab TextViews and its ViewPager2. Clicks on either tab are
 * sent to onViewClicked along with the clicked view. unbind clears the three fields and removes
 * both click listeners. It may be called only once.
 */
package com.welberex.zhunong.ui.fast;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class PlanetActivity_ViewBinding implements Unbinder {
  private PlanetActivity target;

  /**
   * These two fields keep the tab views so unbind can remove their listeners. They point to the
   * same objects as tvTab1 and tvTab2, whose fields are nulled first.
   */
  private View view2131299243;

  private View view2131299244;

  @UiThread
  public PlanetActivity_ViewBinding(PlanetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanetActivity_ViewBinding(final PlanetActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, then used both as the field value and as the click source. The
    // error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'tvTab1' and method 'onViewClicked'");
    // castView throws if the view with id tv_tab_1 is not a TextView.
    target.tvTab1 = Utils.castView(view, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    view2131299243 = view;
    // The clicked view p0 is passed on, so onViewClicked can tell the tabs apart with getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'tvTab2' and method 'onViewClicked'");
    target.tvTab2 = Utils.castView(view, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
    view2131299244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is only stored and gets no listener, so unbind only nulls it.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTab1 = null;
    target.tvTab2 = null;
    target.mViewPager = null;

    // Removes both listeners, each of which captures target, and then drops the stored view
    // references.
    view2131299243.setOnClickListener(null);
    view2131299243 = null;
    view2131299244.setOnClickListener(null);
    view2131299244 = null;
  }
}
