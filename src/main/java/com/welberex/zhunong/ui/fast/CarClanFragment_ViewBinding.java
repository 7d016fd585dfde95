/*
 * Wires CarClanFragment's annotated fields and click handler to the views under a given root, and
 * undoes the wiring on unbind. The constructor looks up each required view by id and fails with
 * the quoted field or method name if one is missing. It attaches a debouncing click listener to
 * img_left that forwards to onViewClicked. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.welberex.zhunong.ui.fast;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class CarClanFragment_ViewBinding implements Unbinder {
  private CarClanFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View imgLeftView;

  public CarClanFragment_ViewBinding(final CarClanFragment target, View source) {
    this.target = target;

    View view;
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarClanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.rlTitle = null;
    target.mTvTitle = null;

    // The listener is removed before the reference is dropped, so a later click cannot reach the
    // released fragment.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
