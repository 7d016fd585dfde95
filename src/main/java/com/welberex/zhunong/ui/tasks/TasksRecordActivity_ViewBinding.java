/*
 * Connects TasksRecordActivity's four annotated view fields to views found by id, and clears them
 * again on unbind. A required view that is missing or of another type makes the lookup throw
 * rather than leave a field null.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.decoration.StickyHeadContainer;
import com.welberex.zhunong.view.TextDrawable;

public class TasksRecordActivity_ViewBinding implements Unbinder {
    private TasksRecordActivity target;

    public TasksRecordActivity_ViewBinding(TasksRecordActivity target) {
        // With only the activity given, views are looked up under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TasksRecordActivity_ViewBinding(TasksRecordActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextDrawable.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", FrameLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.shc, "field 'container'", StickyHeadContainer.class);
    }

    @Override
    public void unbind() {
        TasksRecordActivity target = this.target;
        // The target is dropped before the fields are cleared, so a second unbind throws instead
        // of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tvDate = null;
        target.llDate = null;
        target.container = null;
    }
}
