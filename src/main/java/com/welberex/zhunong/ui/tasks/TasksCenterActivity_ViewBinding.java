/*
 * Binds TasksCenterActivity's view fields and onViewClicked to its layout in the same way as the
 * cash-out binding: each id is looked up from the decor view or the given root, cast into its
 * field, and clickable views get a debouncing listener that calls onViewClicked. Two clickable
 * views, farm_entrance_image and immediately_ll, have no activity field. unbind clears the fields
 * and listeners, and throws if called a second time.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class TasksCenterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind.
     */
    private TasksCenterActivity target;

    /**
     * Views with click listeners, held so unbind can detach them.
     */
    private View view7f090459;
    private View view7f090b44;
    private View view7f090070;
    private View view7f090240;
    private View view7f090306;

    public TasksCenterActivity_ViewBinding(TasksCenterActivity target) {
        // Uses the decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public TasksCenterActivity_ViewBinding(final TasksCenterActivity target, View source) {
        this.target = target;

        View view;
        // Plain lookups with a type check; a missing id or a wrong view class throws with the
        // quoted field name.
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
        view7f090459 = view;
        // The listener forwards the clicked view, so onViewClicked must branch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
        target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        view7f090b44 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.opensTv = Utils.findRequiredViewAsType(source, R.id.opens_tv, "field 'opensTv'", TextView.class);
        target.immediatelyTv = Utils.findRequiredViewAsType(source, R.id.immediately_tv, "field 'immediatelyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_open_iv, "field 'activityOpenIv' and method 'onViewClicked'");
        target.activityOpenIv = Utils.castView(view, R.id.activity_open_iv, "field 'activityOpenIv'", ImageView.class);
        view7f090070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityOpenRl = Utils.findRequiredViewAsType(source, R.id.activity_open_rl, "field 'activityOpenRl'", RelativeLayout.class);
        // Bound only for the click; the activity holds no field for this view.
        view = Utils.findRequiredView(source, R.id.farm_entrance_image, "method 'onViewClicked'");
        view7f090240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.immediately_ll, "method 'onViewClicked'");
        view7f090306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        TasksCenterActivity target = this.target;
        // A second unbind hits this check because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flTitle = null;
        target.rlv = null;
        target.ivTitleLeft = null;
        target.tvRightTitle = null;
        target.tvTitle = null;
        target.opensTv = null;
        target.immediatelyTv = null;
        target.activityOpenIv = null;
        target.activityOpenRl = null;

        // Detaching the listeners keeps later clicks from reaching the unbound activity.
        view7f090459.setOnClickListener(null);
        view7f090459 = null;
        view7f090b44.setOnClickListener(null);
        view7f090b44 = null;
        view7f090070.setOnClickListener(null);
        view7f090070 = null;
        view7f090240.setOnClickListener(null);
        view7f090240 = null;
        view7f090306.setOnClickListener(null);
        view7f090306 = null;

    }
}
