/*
 * Binds SearchLivingDialog's cover, watch-count and title views and attaches debounced click
 * listeners to the yes and no buttons, which call onTvRightClick and onTvLeftClick. The button
 * views are kept in fields so that unbind can detach them. unbind clears the dialog's view fields
 * and may run only once.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.SquareRoundImageView;

public class SearchLivingDialog_ViewBinding implements Unbinder {
  private SearchLivingDialog target;

  private View view7f080116;

  private View view7f080552;

  public SearchLivingDialog_ViewBinding(final SearchLivingDialog target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SquareRoundImageView.class);
    target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The yes button has no field in the dialog, so this lookup serves only the click method and
    // the view is not cast.
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onTvRightClick'");
    view7f080116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRightClick();
      }
    });
    // The no button is also looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onTvLeftClick'");
    view7f080552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvLeftClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchLivingDialog target = this.target;
    // A repeat call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvWatchNum = null;
    target.tvTitle = null;

    // Removing the listeners stops these views from holding the dialog through the anonymous
    // classes.
    view7f080116.setOnClickListener(null);
    view7f080116 = null;
    view7f080552.setOnClickListener(null);
    view7f080552 = null;
  }
}
