/*
 * Wires SmallGameActivity's start and close buttons to onViewClicked through debouncing click
 * listeners; no view fields are injected. unbind detaches both listeners and clears the
 * references, and may run only once.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class SmallGameActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to reject a repeated call.
   */
  private SmallGameActivity target;

  private View view2131298401;

  private View view2131296620;

  public SmallGameActivity_ViewBinding(SmallGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmallGameActivity_ViewBinding(final SmallGameActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an exception that names onViewClicked.
    view = Utils.findRequiredView(source, R.id.star_game_iv, "method 'onViewClicked'");
    view2131298401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_game_iv, "method 'onViewClicked'");
    view2131296620 = view;
    // Clicks arriving before the previous one has been processed are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmallGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners releases the activity they point to.
    view2131298401.setOnClickListener(null);
    view2131298401 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
  }
}
