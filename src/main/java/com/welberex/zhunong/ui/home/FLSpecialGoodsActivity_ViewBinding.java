/*
 * Binds the activity's views by id and attaches the back button's click handler, and unbind
 * releases them. The two-argument constructor assigns each field, throwing if a required view is
 * absent or of the wrong type. unbind nulls the same fields and removes the listener, and a second
 * unbind call throws.
 */
package com.welberex.zhunong.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.welberex.zhunong.R;
import com.welberex.zhunong.view.ViewPagerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FLSpecialGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private FLSpecialGoodsActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View backView;

  public FLSpecialGoodsActivity_ViewBinding(FLSpecialGoodsActivity target) {
    // Binding against the activity's decor view searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public FLSpecialGoodsActivity_ViewBinding(final FLSpecialGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.titlelyout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titlelyout'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", ViewPagerIndicator.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mLLSpecialGoodsFL = Utils.findRequiredViewAsType(source, R.id.ll_special_goods_fl, "field 'mLLSpecialGoodsFL'", LinearLayout.class);
    target.mLLSpecialGoodsMS = Utils.findRequiredViewAsType(source, R.id.ll_special_goods_ms, "field 'mLLSpecialGoodsMS'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressedLeft'");
    backView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls onBackPressedLeft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackPressedLeft();
      }
    });
  }

  @Override
  public void unbind() {
    FLSpecialGoodsActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.titlelyout = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.mBanner = null;
    target.mIndicator = null;
    target.mAppbar = null;
    target.mLLSpecialGoodsFL = null;
    target.mLLSpecialGoodsMS = null;

    // Removing the listener drops its reference to the activity before backView itself is
    // released.
    backView.setOnClickListener(null);
    backView = null;
  }
}
