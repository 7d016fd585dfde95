/*
 * Connects a StoredValueDialog to its two text views and two buttons, and later breaks that link.
 * The constructor binds tv_text and tv_money to fields. It wires the right and left buttons
 * through debouncing listeners to onTvRightClick and onTvLeftClick. unbind runs once: it clears
 * both fields and detaches both listeners.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class StoredValueDialog_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, which uses null to reject a second call.
   */
  private StoredValueDialog target;

  /**
   * The button views are kept only for listener removal; the dialog has no fields for them.
   */
  private View btnRightView;

  private View btnLeftView;

  @UiThread
  public StoredValueDialog_ViewBinding(final StoredValueDialog target, View source) {
    this.target = target;

    View view;
    // Both text views are required, so a layout without these ids throws here instead of failing
    // later in convertView.
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onTvRightClick'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onTvLeftClick'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLeftClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoredValueDialog target = this.target;
    // A second unbind throws before it can dereference the listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
    target.tv_money = null;

    // Removing the listeners prevents the buttons from reaching a dialog whose fields have been
    // cleared.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
