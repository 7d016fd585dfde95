/*
 * Connects DiscoveryShareActivity's annotated fields and click methods to views in its layout, and
 * undoes that in unbind. The constructor looks up each required view under source, or under the
 * window's decor view when only the activity is given. It then assigns the three fields and
 * installs debouncing listeners that call the six click handlers. Each clickable view is kept in a
 * field so unbind can clear its listener; unbind clears target first and throws if called again.
 */
package com.welberex.zhunong.ui.discovery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.ScrollIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class DiscoveryShareActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private DiscoveryShareActivity target;

  private View view7f0903a3;

  private View view7f090591;

  private View view7f090590;

  private View view7f0905e7;

  private View view7f0905c9;

  private View view7f090542;

  public DiscoveryShareActivity_ViewBinding(DiscoveryShareActivity target) {
    // Looks up views under the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DiscoveryShareActivity_ViewBinding(final DiscoveryShareActivity target, View source) {
    this.target = target;

    View view;
    // iv_close is both the mIvClose field and the close click target, so one lookup feeds both
    // uses.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onCloseClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view7f0903a3 = view;
    // doClick runs only when the debouncing listener lets a click through, so rapid repeated taps
    // don't start duplicate actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // These two views are bound as fields only, with no click handler, so no view reference is
    // kept for unbinding.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", DiscreteScrollView.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'mIndicatorView'", ScrollIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.ll_save_all, "method 'onSaveAllClick'");
    view7f090591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onSaveClick'");
    view7f090590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onWechatClick'");
    view7f0905e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timeline, "method 'onTimelineClick'");
    view7f0905c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimelineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link, "method 'onLinkClick'");
    view7f090542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkClick();
      }
    });
  }

  @Override
  public void unbind() {
    DiscoveryShareActivity target = this.target;
    // Guards against a second unbind, since target is null once bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mScrollView = null;
    target.mIndicatorView = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f090591.setOnClickListener(null);
    view7f090591 = null;
    view7f090590.setOnClickListener(null);
    view7f090590 = null;
    view7f0905e7.setOnClickListener(null);
    view7f0905e7 = null;
    view7f0905c9.setOnClickListener(null);
    view7f0905c9 = null;
    view7f090542.setOnClickListener(null);
    view7f090542 = null;
  }
}
