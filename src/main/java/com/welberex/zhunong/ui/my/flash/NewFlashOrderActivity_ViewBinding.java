/*
 * Binds NewFlashOrderActivity's title bar, tab indicator and ViewPager from the inflated layout by
 * id and type, and clears those five fields in unbind, which may run only once. The one-argument
 * constructor searches the window's decor view, so the content layout must be set first. Any
 * missing or mistyped view throws during construction.
 */
package com.welberex.zhunong.ui.my.flash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewFlashOrderActivity_ViewBinding implements Unbinder {
  private NewFlashOrderActivity target;

  public NewFlashOrderActivity_ViewBinding(NewFlashOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFlashOrderActivity_ViewBinding(NewFlashOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, naming the quoted
    // field in the error.
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.titlelyout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titlelyout'", FrameLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewFlashOrderActivity target = this.target;
    // A repeat unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_left = null;
    target.tv_title = null;
    target.titlelyout = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
