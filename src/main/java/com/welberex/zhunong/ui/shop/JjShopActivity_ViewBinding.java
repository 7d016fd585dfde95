/*
 * Binds the shop screen's title frame, list, back icon and title text from a root view into the
 * activity's fields. It routes the back icon's clicks through a debouncing listener to the
 * activity's onViewClicked. unbind clears those fields and that listener, and it may run only
 * once.
 */
package com.welberex.zhunong.ui.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class JjShopActivity_ViewBinding implements Unbinder {
  private JjShopActivity target;

  /**
   * The back icon is kept here as well, so unbind can still detach its click listener after the
   * activity's own field is nulled.
   */
  private View ivTitleLeftView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public JjShopActivity_ViewBinding(JjShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JjShopActivity_ViewBinding(final JjShopActivity target, View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    JjShopActivity target = this.target;
    // A second unbind fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.rlv = null;
    target.ivTitleLeft = null;
    target.tvTitle = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
