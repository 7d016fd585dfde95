/*
 * ButterKnife binder that finds the three views of ProgressStateDialog in the inflated layout,
 * assigns them to its fields, and clears them again on unbind.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ProgressStateDialog_ViewBinding implements Unbinder {
  private ProgressStateDialog target;

  public ProgressStateDialog_ViewBinding(ProgressStateDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressStateDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mIv = null;
    target.mTv = null;
  }
}
