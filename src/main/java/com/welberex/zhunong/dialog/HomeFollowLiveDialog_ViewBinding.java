/*
 * Wires a follow-live dialog's views into its fields and routes two button taps to its handlers,
 * then undoes all of it on unbind. The constructor looks up each required view in the inflated
 * layout and assigns the image, name and live-state views to the dialog. It keeps the two
 * clickable views so unbind can detach their listeners. unbind may run once; a second call throws
 * because the target has already been cleared.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.ETextView;
import com.welberex.zhunong.view.LiveStateView;

public class HomeFollowLiveDialog_ViewBinding implements Unbinder {
  private HomeFollowLiveDialog target;

  /**
   * Kept only so unbind can remove the enter click listener from this view.
   */
  private View view7f090a2c;

  private View view7f0903a3;

  public HomeFollowLiveDialog_ViewBinding(HomeFollowLiveDialog target, View source) {
    this.target = target;

    View view;
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", ETextView.class);
    target.mLiveStateView = Utils.findRequiredViewAsType(source, R.id.view_live_state, "field 'mLiveStateView'", LiveStateView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onEnterClick'");
    view7f090a2c = view;
    // The debouncing listener keeps rapid repeated taps from calling onEnterClick several times in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterClick();
      }
    });
    view = Utils.findRequiredView(source, 2131297187, "method 'onCloseClick'");
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFollowLiveDialog target = this.target;
    // The target is nulled just below, so a second unbind fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTvName = null;
    target.mLiveStateView = null;

    view7f090a2c.setOnClickListener(null);
    view7f090a2c = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
  }
}
