/*
 * Connects a CommunityActivity's views to its fields and sends clicks on eight views to its single
 * onViewClicked method, then undoes both in unbind. The constructor looks up each required view
 * under a root view. Eleven are cast into typed fields on the activity. The eight clickable ones
 * are kept in this object's own fields so their listeners can be removed later. unbind may run
 * only once after binding: it clears the target reference first, so a second call throws.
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

import com.welberex.zhunong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CommunityActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private CommunityActivity target;

  /**
   * This and the seven View fields below each hold a clickable view found during binding; they are
   * kept only so unbind can detach its listener, and none of them is written into the activity.
   */
  private View view7f08008e;

  private View view7f0801a7;

  private View view7f080197;

  private View view7f0801bf;

  private View view7f08009a;

  private View view7f08008b;

  private View view7f0800af;

  private View view7f0801d2;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's view tree, which means the content view must already be set.
   */
  public CommunityActivity_ViewBinding(CommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field or method from its description string, when the id is
   * missing, so a layout change that drops one of these ids fails here instead of leaving a null
   * field behind.
   */
  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    this.target = target;

    View view;
    target.communityLl = Utils.findRequiredViewAsType(source, R.id.ll_community, "field 'communityLl'", RelativeLayout.class);
    target.agentRv = Utils.findRequiredViewAsType(source, R.id.agent_rv, "field 'agentRv'", RecyclerView.class);
    target.addTimeTv = Utils.findRequiredViewAsType(source, R.id.add_time_tv, "field 'addTimeTv'", TextView.class);
    target.addTimeImage = Utils.findRequiredViewAsType(source, R.id.add_time_image, "field 'addTimeImage'", ImageView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.levelImage = Utils.findRequiredViewAsType(source, R.id.level_image, "field 'levelImage'", ImageView.class);
    target.peopleNumTv = Utils.findRequiredViewAsType(source, R.id.people_num_tv, "field 'peopleNumTv'", TextView.class);
    target.peopleNumImage = Utils.findRequiredViewAsType(source, R.id.people_num_image, "field 'peopleNumImage'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
    target.communityNumTv = Utils.findRequiredViewAsType(source, R.id.community_num_tv, "field 'communityNumTv'", TextView.class);
    // The local view is reused for each clickable lookup. All eight listeners call the same
    // onViewClicked with the tapped view, so the activity must tell them apart by view id. The
    // debouncing listener ignores a quick repeated tap.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    view7f08008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_time_rl, "method 'onViewClicked'");
    view7f0801a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_rl, "method 'onViewClicked'");
    view7f080197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.people_num_rl, "method 'onViewClicked'");
    view7f0801bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_tv, "method 'onViewClicked'");
    view7f08009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "method 'onViewClicked'");
    view7f08008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_ll, "method 'onViewClicked'");
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_tv, "method 'onViewClicked'");
    view7f0801d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the activity's fields can still
    // be nulled after this object has let go of it.
    CommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityLl = null;
    target.agentRv = null;
    target.addTimeTv = null;
    target.addTimeImage = null;
    target.levelTv = null;
    target.levelImage = null;
    target.peopleNumTv = null;
    target.peopleNumImage = null;
    target.refreshLayout = null;
    target.refreshHeader = null;
    target.communityNumTv = null;

    // Listeners are removed through the kept views because these clickable views were never stored
    // on the activity; once cleared, a late click can no longer reach an activity whose fields are
    // now null.
    view7f08008e.setOnClickListener(null);
    view7f08008e = null;
    view7f0801a7.setOnClickListener(null);
    view7f0801a7 = null;
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
    view7f0801bf.setOnClickListener(null);
    view7f0801bf = null;
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
    view7f08008b.setOnClickListener(null);
    view7f08008b = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f0801d2.setOnClickListener(null);
    view7f0801d2 = null;
  }
}
