/*
 * Connects StreamContributeAudienceDialog's annotated fields and click handlers to views in its
 * inflated layout. The constructor finds each required view by id, stores it in the dialog's
 * fields and attaches click listeners that call the dialog's handler methods. unbind reverses
 * this: it clears the fields and removes the listeners, so the views stop referring to the dialog.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class StreamContributeAudienceDialog_ViewBinding implements Unbinder {
  private StreamContributeAudienceDialog target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; iv_close is held only
   * in these fields, not in the dialog.
   */
  private View view7f0909f8;

  private View view7f0909a2;

  private View view7f0903a3;

  @UiThread
  public StreamContributeAudienceDialog_ViewBinding(StreamContributeAudienceDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has a
    // different type, and names the field or method in the message.
    target.mTvContributeSingle = Utils.findRequiredViewAsType(source, R.id.tv_contribute_single, "field 'mTvContributeSingle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contribute, "field 'mTvContribute' and method 'onContributeClick'");
    target.mTvContribute = Utils.castView(view, R.id.tv_contribute, "field 'mTvContribute'", TextView.class);
    view7f0909f8 = view;
    // The debouncing listener ignores clicks that arrive right after one it has just handled, so a
    // quick double tap runs onContributeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContributeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audience, "field 'mTvAudience' and method 'onAudienceCLick'");
    target.mTvAudience = Utils.castView(view, R.id.tv_audience, "field 'mTvAudience'", TextView.class);
    view7f0909a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudienceCLick();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamContributeAudienceDialog target = this.target;
    // A second unbind throws instead of passing silently; the target is cleared first so it cannot
    // be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContributeSingle = null;
    target.mTvContribute = null;
    target.mTvAudience = null;
    target.mViewPager = null;

    // Listeners are removed from the stored views because the views can outlive this binding.
    view7f0909f8.setOnClickListener(null);
    view7f0909f8 = null;
    view7f0909a2.setOnClickListener(null);
    view7f0909a2 = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
  }
}
