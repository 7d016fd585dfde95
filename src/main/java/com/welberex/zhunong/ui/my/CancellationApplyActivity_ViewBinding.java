/*
 * Connects CancellationApplyActivity to its layout. It fills the title, content and notice text
 * fields and the Next view from a root view. Clicks on Next go through a debouncing listener to
 * onClickView. unbind clears these fields and the listener, and a second call throws.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RoundTextView;

public class CancellationApplyActivity_ViewBinding implements Unbinder {
  private CancellationApplyActivity target;

  private View tvNextView;

  public CancellationApplyActivity_ViewBinding(CancellationApplyActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationApplyActivity_ViewBinding(final CancellationApplyActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClickView'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", RoundTextView.class);
    tvNextView = view;
    // The debouncing listener drops a repeated tap arriving before the previous one is handled,
    // which limits duplicate apply requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationApplyActivity target = this.target;
    // target is nulled on the first call, so unbinding twice is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvContent2 = null;
    target.tvNext = null;

    // Clearing the listener stops the view from keeping the activity reachable.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
