/*
 * Fills the activity's six view fields from its window's view tree and clears them again on
 * unbind. The one-argument constructor searches under the decor view, so it must run after the
 * activity's content view is set. Every lookup is required and checked by type, so a missing id or
 * a wrong view class throws during binding. No click listeners are attached here; the activity
 * sets its own in initViews.
 */
package com.welberex.zhunong.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassifiedGoodsActivity_ViewBinding implements Unbinder {
  private ClassifiedGoodsActivity target;

  public ClassifiedGoodsActivity_ViewBinding(ClassifiedGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassifiedGoodsActivity_ViewBinding(ClassifiedGoodsActivity target, View source) {
    this.target = target;

    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.titlelyout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titlelyout'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClassifiedGoodsActivity target = this.target;
    // target serves as the bound flag: nulling it below makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_left = null;
    target.tv_title = null;
    target.titlelyout = null;
    target.mRefreshLayout = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
