/*
 * Connects ContributionActivity's views to its twelve fields and sends clicks on ten of them to
 * onViewClicked. For each of those ten clickable views, a single lookup both fills the activity's
 * typed field and keeps the view here so its listener can be removed later. The title container
 * and the list are bound as fields only. unbind clears the fields and then the listeners, and may
 * run only once.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

public class ContributionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it, and a second unbind sees the null and throws.
   */
  private ContributionActivity target;

  /**
   * This and the nine View fields below each hold one clickable view, kept so unbind can detach
   * its listener.
   */
  private View view7f08008f;

  private View view7f080154;

  private View view7f0802a3;

  private View view7f0802ab;

  private View view7f080155;

  private View view7f08029f;

  private View view7f08029e;

  private View view7f080156;

  private View view7f0802a7;

  private View view7f0802ac;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ContributionActivity_ViewBinding(ContributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding order follows the layout ids. A missing id or a view of the wrong type throws here,
   * with the description string naming the field or method involved.
   */
  public ContributionActivity_ViewBinding(final ContributionActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both uses: castView checks the found view against the field's type, so if
    // the layout's iv_title_left were not an ImageView, binding would throw rather than assign.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view7f08008f = view;
    // Every listener calls the same onViewClicked with the tapped view, and the activity tells the
    // slots apart by id. The debouncing listener ignores a quick repeated tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title container gets no listener; the activity only reads and changes its layout params.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.mRlTitle, "field 'mRlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head1, "field 'ivHead1' and method 'onViewClicked'");
    target.ivHead1 = Utils.castView(view, R.id.iv_head1, "field 'ivHead1'", CircleImageView.class);
    view7f080154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name1, "field 'tvName1' and method 'onViewClicked'");
    target.tvName1 = Utils.castView(view, R.id.tv_name1, "field 'tvName1'", TextView.class);
    view7f0802a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shell1, "field 'tvShell1' and method 'onViewClicked'");
    // The count views must be TextDrawable in the layout, since castView checks against that exact
    // class rather than plain TextView.
    target.tvShell1 = Utils.castView(view, R.id.tv_shell1, "field 'tvShell1'", TextDrawable.class);
    view7f0802ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head2, "field 'ivHead2' and method 'onViewClicked'");
    target.ivHead2 = Utils.castView(view, R.id.iv_head2, "field 'ivHead2'", CircleImageView.class);
    view7f080155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name2, "field 'tvName2' and method 'onViewClicked'");
    target.tvName2 = Utils.castView(view, R.id.tv_name2, "field 'tvName2'", TextView.class);
    view7f08029f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shell2, "field 'tvShell2' and method 'onViewClicked'");
    target.tvShell2 = Utils.castView(view, R.id.tv_shell2, "field 'tvShell2'", TextDrawable.class);
    view7f08029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head3, "field 'ivHead3' and method 'onViewClicked'");
    target.ivHead3 = Utils.castView(view, R.id.iv_head3, "field 'ivHead3'", CircleImageView.class);
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name3, "field 'tvName3' and method 'onViewClicked'");
    target.tvName3 = Utils.castView(view, R.id.tv_name3, "field 'tvName3'", TextView.class);
    view7f0802a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shell3, "field 'tvShell3' and method 'onViewClicked'");
    target.tvShell3 = Utils.castView(view, R.id.tv_shell3, "field 'tvShell3'", TextDrawable.class);
    view7f0802ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound last and gets no click listener here; the activity sets item and load-more
    // listeners on its adapter instead.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy before clearing the target, so the activity's fields can still be nulled
    // after this object drops its reference.
    ContributionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped first; the clickable views are then reached through this
    // object's own copies, which still point at them.
    target.ivTitleLeft = null;
    target.mRlTitle = null;
    target.ivHead1 = null;
    target.tvName1 = null;
    target.tvShell1 = null;
    target.ivHead2 = null;
    target.tvName2 = null;
    target.tvShell2 = null;
    target.ivHead3 = null;
    target.tvName3 = null;
    target.tvShell3 = null;
    target.rv = null;

    // Removing each listener stops a late click from calling onViewClicked on an activity whose
    // fields are now null.
    view7f08008f.setOnClickListener(null);
    view7f08008f = null;
    view7f080154.setOnClickListener(null);
    view7f080154 = null;
    view7f0802a3.setOnClickListener(null);
    view7f0802a3 = null;
    view7f0802ab.setOnClickListener(null);
    view7f0802ab = null;
    view7f080155.setOnClickListener(null);
    view7f080155 = null;
    view7f08029f.setOnClickListener(null);
    view7f08029f = null;
    view7f08029e.setOnClickListener(null);
    view7f08029e = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f0802a7.setOnClickListener(null);
    view7f0802a7 = null;
    view7f0802ac.setOnClickListener(null);
    view7f0802ac = null;
  }
}
