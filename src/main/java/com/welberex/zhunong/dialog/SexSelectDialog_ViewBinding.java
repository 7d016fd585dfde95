/*
 * Connects SexSelectDialog to its layout. It fills the title and the two check icon fields, then
 * attaches debounced click listeners that send the man row, woman row and close icon to
 * onManClick, onWomanClick and onCloseClick. Every view is required, so a missing id fails in the
 * constructor. unbind clears target first, then the three fields and the three listeners, and a
 * second call throws.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class SexSelectDialog_ViewBinding implements Unbinder {
  private SexSelectDialog target;

  private View view7f09054b;

  private View view7f0905ec;

  private View view7f0903a3;

  public SexSelectDialog_ViewBinding(final SexSelectDialog target, View source) {
    this.target = target;

    // One local is reused for each clickable view. Its value is copied into a field before the
    // listener is attached, so unbind can reach it later.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvMan = Utils.findRequiredViewAsType(source, R.id.iv_man_select, "field 'mIvMan'", ImageView.class);
    target.mIvWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman_select, "field 'mIvWoman'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_man, "method 'onManClick'");
    view7f09054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onManClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_woman, "method 'onWomanClick'");
    view7f0905ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWomanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    SexSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above fail on any later unbind call.
    this.target = null;

    target.mTvTitle = null;
    target.mIvMan = null;
    target.mIvWoman = null;

    view7f09054b.setOnClickListener(null);
    view7f09054b = null;
    view7f0905ec.setOnClickListener(null);
    view7f0905ec = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
  }
}
