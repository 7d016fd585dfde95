/*
 * Connects the two option text views of the order-inquiry dialog to its fields and click handlers.
 * Each view is looked up once and serves as both a field and a debounced click target, and a
 * reference is kept so unbind can remove the listener. unbind clears the fields and listeners, and
 * a second call throws IllegalStateException.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class InquireOrderDialog_ViewBinding implements Unbinder {
  private InquireOrderDialog target;

  private View view7f090c35;

  private View view7f09024b;

  public InquireOrderDialog_ViewBinding(InquireOrderDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.unfinished_tv, "field 'unfinishedTv' and method 'onUnfinishedClick'");
    // castView reuses the view found for the click binding and checks that it is a TextView,
    // throwing with the given description if it is not.
    target.unfinishedTv = Utils.castView(view, R.id.unfinished_tv, "field 'unfinishedTv'", TextView.class);
    view7f090c35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnfinishedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_tv, "field 'finishTv' and method 'onFinishClick'");
    target.finishTv = Utils.castView(view, R.id.finish_tv, "field 'finishTv'", TextView.class);
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
  }

  @Override
  public void unbind() {
    InquireOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unfinishedTv = null;
    target.finishTv = null;

    // Each anonymous listener captures the dialog as target, so removing the listeners drops those
    // references.
    view7f090c35.setOnClickListener(null);
    view7f090c35 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
  }
}
