/*
 * Looks up the task-centre activity's views by id from a root view, stores them in the activity's
 * fields, and routes the clicks of seven views to the activity's single onViewClicked handler,
 * which tells them apart by the clicked view. Every lookup is required, so the constructor must
 * run after the activity's layout is set or it fails on the first absent view. unbind reverses the
 * work: it nulls the activity's fields and detaches every click listener, and it may be called
 * only once per binding.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class TasksCentersActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null here marks the binding as already released.
   */
  private TasksCentersActivity target;

  /**
   * Clickable views are kept in fields of their own, separate from the activity's, so unbind can
   * remove their listeners even for views the activity does not store.
   */
  private View ivTitleLeftView;

  private View activityOpenIvView;

  private View ivRightTitleView;

  private View signRlView;

  private View rlzView;

  private View farmEntranceImageView;

  private View immediatelyLlView;

  @UiThread
  public TasksCentersActivity_ViewBinding(TasksCentersActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TasksCentersActivity_ViewBinding(final TasksCentersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different class; the
    // quoted text names the field in that error.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps do not run onViewClicked twice.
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
    activityOpenIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityOpenRl = Utils.findRequiredViewAsType(source, R.id.activity_open_rl, "field 'activityOpenRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle' and method 'onViewClicked'");
    target.ivRightTitle = Utils.castView(view, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    ivRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_rl, "field 'signRl' and method 'onViewClicked'");
    target.signRl = Utils.castView(view, R.id.sign_rl, "field 'signRl'", RelativeLayout.class);
    signRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_z, "field 'rlz' and method 'onViewClicked'");
    target.rlz = Utils.castView(view, R.id.rl_z, "field 'rlz'", RelativeLayout.class);
    rlzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and immediately_ll get only a click listener; the activity has no field for them,
    // so unbind clears just the listener fields here.
    view = Utils.findRequiredView(source, R.id.farm_entrance_image, "method 'onViewClicked'");
    farmEntranceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediately_ll, "method 'onViewClicked'");
    immediatelyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TasksCentersActivity target = this.target;
    // A second unbind fails here instead of dereferencing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.rlv = null;
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.opensTv = null;
    target.immediatelyTv = null;
    target.activityOpenIv = null;
    target.activityOpenRl = null;
    target.ivRightTitle = null;
    target.dayTv = null;
    target.signRl = null;
    target.rlz = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer reference it after unbinding.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    activityOpenIvView.setOnClickListener(null);
    activityOpenIvView = null;
    ivRightTitleView.setOnClickListener(null);
    ivRightTitleView = null;
    signRlView.setOnClickListener(null);
    signRlView = null;
    rlzView.setOnClickListener(null);
    rlzView = null;
    farmEntranceImageView.setOnClickListener(null);
    farmEntranceImageView = null;
    immediatelyLlView.setOnClickListener(null);
    immediatelyLlView = null;
  }
}
