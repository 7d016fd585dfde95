/*
 * Wires a NotificationDialog's views to a given root view. The constructor looks up three text
 * views and stores them on the dialog. It also attaches a click listener to the later view that
 * calls onLaterClick. unbind clears those fields and the listener, and may run only once.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class NotificationDialog_ViewBinding implements Unbinder {
  private NotificationDialog target;

  private View view7f090a99;

  /**
   * Each findRequired lookup throws if the id is missing from source, so the layout must contain
   * all four views.
   */
  public NotificationDialog_ViewBinding(final NotificationDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGoSetting = Utils.findRequiredViewAsType(source, R.id.tv_go_setting, "field 'tvGoSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_later, "method 'onLaterClick'");
    view7f090a99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLaterClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationDialog target = this.target;
    // A second unbind sees the nulled target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvGoSetting = null;

    // Removing the listener drops the anonymous class's hold on target.
    view7f090a99.setOnClickListener(null);
    view7f090a99 = null;
  }
}
