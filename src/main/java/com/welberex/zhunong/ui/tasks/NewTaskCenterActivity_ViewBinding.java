/*
 * Connects NewTaskCenterActivity to its layout: it fills the title bar, task list, title text and
 * back icon fields, and adds debouncing click listeners so the back icon calls onBackClick and the
 * rule text calls onRuleClick. unbind clears the fields and both listeners, and a second call
 * throws.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class NewTaskCenterActivity_ViewBinding implements Unbinder {
  private NewTaskCenterActivity target;

  /**
   * Back icon, kept so unbind can remove its listener.
   */
  private View view;

  /**
   * Rule text, kept only for unbinding, since no activity field refers to it.
   */
  private View view2;

  public NewTaskCenterActivity_ViewBinding(NewTaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewTaskCenterActivity_ViewBinding(final NewTaskCenterActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.taskRv = Utils.findRequiredViewAsType(source, R.id.task_rv, "field 'taskRv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // One lookup serves both the field and the click handler; the view is found once and then cast
    // to ImageView.
    View backView = Utils.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onBackClick'");
    target.titleBackIv = Utils.castView(backView, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
    view = backView;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view2 = Utils.findRequiredView(source, R.id.rule_tv, "method 'onRuleClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRuleClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewTaskCenterActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.rlTitle = null;
    target.taskRv = null;
    target.titleTv = null;
    target.titleBackIv = null;

    // Listeners are detached before the view references are dropped, so later clicks no longer
    // reach the activity.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
