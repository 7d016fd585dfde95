/*
 * Connects YiGouFragment's annotated fields to the views in its layout and sends clicks on the two
 * opening buttons to onViewClicked. The constructor looks up each id in the source view, failing
 * if a view is missing or has the wrong type, and stores the results on the target. The two
 * clickable views are also kept here, because unbind must remove their listeners after clearing
 * the target's fields.
 */
package com.welberex.zhunong.ui.mall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.welberex.zhunong.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class YiGouFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings have already been released.
   */
  private YiGouFragment target;

  /**
   * Holds the tv_opening view so unbind can remove its listener; view7f090ae9 does the same for
   * tv_opening1.
   */
  private View view7f090ae8;

  private View view7f090ae9;

  public YiGouFragment_ViewBinding(YiGouFragment target, View source) {
    this.target = target;

    View view;
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mClCollapsed = Utils.findRequiredViewAsType(source, R.id.cl_collapsed, "field 'mClCollapsed'", ConstraintLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mClLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout_title, "field 'mClLayout'", ConstraintLayout.class);
    target.mFfTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'mFfTitle'", FrameLayout.class);
    target.mTvPrive = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrive'", AppCompatTextView.class);
    target.mTvPrive1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'mTvPrive1'", AppCompatTextView.class);
    // Found as a plain View first, so the same reference can be cast for the field, stored for
    // unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_opening, "field 'mTtvOpening' and method 'onViewClicked'");
    target.mTtvOpening = Utils.castView(view, R.id.tv_opening, "field 'mTtvOpening'", AppCompatTextView.class);
    view7f090ae8 = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opening1, "field 'mTtvOpening1' and method 'onViewClicked'");
    target.mTtvOpening1 = Utils.castView(view, R.id.tv_opening1, "field 'mTtvOpening1'", AppCompatTextView.class);
    view7f090ae9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once: the first call sets target to null, and a second call throws.
    YiGouFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvLeft = null;
    target.mClCollapsed = null;
    target.mAppBar = null;
    target.mClLayout = null;
    target.mFfTitle = null;
    target.mTvPrive = null;
    target.mTvPrive1 = null;
    target.mTtvOpening = null;
    target.mTtvOpening1 = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.coordinatorLayout = null;

    // Listeners are detached so these views no longer reach the fragment through their click
    // handlers.
    view7f090ae8.setOnClickListener(null);
    view7f090ae8 = null;
    view7f090ae9.setOnClickListener(null);
    view7f090ae9 = null;
  }
}
