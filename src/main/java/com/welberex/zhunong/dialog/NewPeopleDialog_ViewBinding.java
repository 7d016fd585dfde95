/*
 * Wires NewPeopleDialog's give-up, accept and task-center views to the matching click methods with
 * ButterKnife. No view fields are written into the dialog; the binding keeps only the three views
 * so that unbind can clear their listeners. The constructor does all lookups at once, and unbind
 * may run only once per binding.
 */
package com.welberex.zhunong.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class NewPeopleDialog_ViewBinding implements Unbinder {
  private NewPeopleDialog target;

  private View mTvGiveUpView;
  private View mTvAcceptView;
  private View mTvToTaskCenterView;

  public NewPeopleDialog_ViewBinding(final NewPeopleDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the layout lacks this id, so a layout without the view fails
    // as soon as the dialog binds.
    view = Utils.findRequiredView(source, R.id.mTvGiveUp, "method 'onGiveUpClick'");
    mTvGiveUpView = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so
    // onGiveUpClick does not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiveUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAccept, "method 'onAcceptClick'");
    mTvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvToTaskCenter, "method 'onToTaskCenterClick'");
    mTvToTaskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToTaskCenterClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewPeopleDialog target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    mTvGiveUpView.setOnClickListener(null);
    mTvGiveUpView = null;
    mTvAcceptView.setOnClickListener(null);
    mTvAcceptView = null;
    mTvToTaskCenterView.setOnClickListener(null);
    mTvToTaskCenterView = null;
  }
}
