/*
 * Binds the card fragment's title bar and rule text to its fields. It sends clicks on the
 * create-poster image to onViewClicked, passing the clicked view so the fragment's switch can
 * match its id. unbind clears those fields and removes the click listener, and throws if it is
 * called twice.
 */
package com.welberex.zhunong.ui.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  private View createPosterView;

  public CardFragment_ViewBinding(final CardFragment target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'ruleTv'", TextView.class);
    // The poster image is not stored on the fragment; only this binder keeps it, so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.create_poster_iv, "method 'onViewClicked'");
    createPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.ruleTv = null;

    createPosterView.setOnClickListener(null);
    createPosterView = null;
  }
}
