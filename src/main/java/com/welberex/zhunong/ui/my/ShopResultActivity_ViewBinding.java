/*
 * Connects ShopResultActivity's annotated fields to the views in its layout and routes tv_back
 * clicks to onBackClick through a debouncing listener. Views are looked up under the given root,
 * and the required lookups throw if an id is missing or has the wrong type. unbind nulls the
 * fields and detaches the listener; calling it a second time throws IllegalStateException.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ShopResultActivity_ViewBinding implements Unbinder {
  private ShopResultActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View tvBackView;

  public ShopResultActivity_ViewBinding(ShopResultActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopResultActivity_ViewBinding(final ShopResultActivity target, View source) {
    this.target = target;

    View view;
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // One lookup serves both the mTvBack field and the onBackClick handler.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onBackClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShopResultActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTvResult = null;
    target.mTvContent = null;
    target.mTvBack = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
