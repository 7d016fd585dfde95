/*
 * Wires a RollOutDialog's views and click handlers from an inflated layout, then removes them
 * again. The constructor looks up each required view by ID, casts it and stores it in the dialog's
 * fields. The two buttons also get debounced listeners that forward taps to the dialog's
 * onTvLeftClick and onTvRightClick. The button views are kept here so that unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class RollOutDialog_ViewBinding implements Unbinder {
  private RollOutDialog target;

  /**
   * Holds the left button so that unbind can remove its listener.
   */
  private View view7f080552;

  private View view7f080116;

  public RollOutDialog_ViewBinding(final RollOutDialog target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.text_message = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'text_message'", TextView.class);
    // One lookup serves both the btnLeft field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onTvLeftClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view7f080552 = view;
    // DebouncingOnClickListener ignores further taps until the main thread has posted back, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onTvRightClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    view7f080116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRightClick();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    RollOutDialog target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.text_message = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.line = null;
    target.ivClose = null;

    // Detaching the listeners drops the anonymous classes that hold the dialog, so these views no
    // longer reference it.
    view7f080552.setOnClickListener(null);
    view7f080552 = null;
    view7f080116.setOnClickListener(null);
    view7f080116 = null;
  }
}
