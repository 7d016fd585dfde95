/*
 * Binds the fragment's date label and list fields inside the fragment's root view and sends taps
 * on the date label to onViewClicked with the tapped view. unbind clears both fields and the
 * listener, and throws if called again.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

public class WalletDetailsFragment_ViewBinding implements Unbinder {
  private WalletDetailsFragment target;

  private View tvDateView;

  /**
   * There is only the two-argument form, because a fragment supplies its own inflated root as the
   * source.
   */
  public WalletDetailsFragment_ViewBinding(final WalletDetailsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextDrawable.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets the switch in onViewClicked match it by its tv_date id.
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rv = null;

    // The listener is removed before the reference is dropped, so the label no longer holds a
    // callback that captures the fragment.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
