/*
 * Binds MainActivity's tab layout field to the view with id main_tab_layout, searched under the
 * window's decor view unless another root is given. unbind clears the field again, and a second
 * call throws because the target is already null.
 */
package com.welberex.zhunong.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.MainTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mMainTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mMainTabLayout'", MainTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTabLayout = null;
  }
}
