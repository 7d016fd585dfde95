/*
 * Attaches click listeners to the go-setting and jump views found in a root view and forwards them
 * to onGoSettingClick and onJumpClick of an OpenNotificationDialog. DebouncingOnClickListener
 * filters out rapid repeat clicks. unbind removes both listeners and can run only once; a second
 * call throws.
 */
package com.welberex.zhunong.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class OpenNotificationDialog_ViewBinding implements Unbinder {
  private OpenNotificationDialog target;

  private View view7f090a50;

  private View view7f090a96;

  public OpenNotificationDialog_ViewBinding(final OpenNotificationDialog target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each lookup, so each result is kept in its own field for unbind
    // to clear.
    view = Utils.findRequiredView(source, R.id.tv_go_setting, "method 'onGoSettingClick'");
    view7f090a50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onJumpClick'");
    view7f090a96 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJumpClick();
      }
    });
  }

  @Override
  public void unbind() {
    OpenNotificationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090a50.setOnClickListener(null);
    view7f090a50 = null;
    view7f090a96.setOnClickListener(null);
    view7f090a96 = null;
  }
}
