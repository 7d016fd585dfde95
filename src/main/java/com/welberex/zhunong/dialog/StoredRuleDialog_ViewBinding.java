/*
 * Connects a StoredRuleDialog to its layout views and later breaks that link. The constructor
 * finds the title, both buttons, the divider and the message view by id, then stores them in the
 * dialog's fields. Clicks on the two buttons go through debouncing listeners to onTvLeftClick and
 * onTvRightClick. unbind runs once: it nulls the fields and detaches both listeners.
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

public class StoredRuleDialog_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses this to detect a repeated call.
   */
  private StoredRuleDialog target;

  /**
   * Kept so the left button's listener can be removed in unbind.
   */
  private View btnLeftView;

  private View btnRightView;

  @UiThread
  public StoredRuleDialog_ViewBinding(final StoredRuleDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the inflated layout, rather than
    // leaving a null field.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The left button is both a field and a click target, so a single lookup is cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onTvLeftClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onTvRightClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClick();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // messageTv must be bound here because convertView sets its text and movement method right
    // after binding.
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoredRuleDialog target = this.target;
    // Calling unbind twice fails fast instead of dereferencing the listener views, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.line = null;
    target.messageTv = null;

    // Detaching the listeners stops the button views from calling back into a dialog whose fields
    // are now cleared.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
