/*
 * Finds the two tab labels by id, assigns them to the fragment's fields and wires their clicks to
 * onIngClick and onOverdueClick. The listeners are DebouncingOnClickListener, which ignores a
 * second click that arrives right after the first. Each view is also kept in its own field so
 * unbind can remove its listener after nulling the fragment's fields. unbind clears its target
 * first, so a second call throws IllegalStateException.
 */
package com.welberex.zhunong.ui.streamer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class StreamHeraldFragment_ViewBinding implements Unbinder {
  private StreamHeraldFragment target;

  /**
   * Kept only so unbind can reach the view and detach its click listener.
   */
  private View tvIngView;

  private View tvOverdueView;

  public StreamHeraldFragment_ViewBinding(final StreamHeraldFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_herald_ing, "field 'mTvIng' and method 'onIngClick'");
    target.mTvIng = Utils.castView(view, R.id.tv_herald_ing, "field 'mTvIng'", TextView.class);
    tvIngView = view;
    // The anonymous listener holds the fragment, so it stays attached until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIngClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_herald_overdue, "field 'mTvOverdue' and method 'onOverdueClick'");
    target.mTvOverdue = Utils.castView(view, R.id.tv_herald_overdue, "field 'mTvOverdue'", TextView.class);
    tvOverdueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverdueClick();
      }
    });
  }

  @Override
  public void unbind() {
    StreamHeraldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIng = null;
    target.mTvOverdue = null;

    // Removing the listener drops the view's reference to the fragment before the field is
    // cleared.
    tvIngView.setOnClickListener(null);
    tvIngView = null;
    tvOverdueView.setOnClickListener(null);
    tvOverdueView = null;
  }
}
