/*
 * Looks up three views of a TaskRecordActivity, a RecyclerView, a sticky header container and a
 * date TextDrawable, and assigns them to its fields. The one-argument constructor searches the
 * window's decor view; the other searches any given root. unbind nulls the fields and may run only
 * once.
 */
package com.welberex.zhunong.ui.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.decoration.StickyHeadContainer;
import com.welberex.zhunong.view.TextDrawable;

public class TaskRecordActivity_ViewBinding implements Unbinder {
  private TaskRecordActivity target;

  public TaskRecordActivity_ViewBinding(TaskRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskRecordActivity_ViewBinding(TaskRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the searched tree or the view is not
    // of the stated class.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.shc, "field 'container'", StickyHeadContainer.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextDrawable.class);
  }

  @Override
  public void unbind() {
    TaskRecordActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.container = null;
    target.tvDate = null;
  }
}
