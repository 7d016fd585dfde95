/*
 * Binds TeamActivity's seventeen view fields to views found by id and routes clicks on five views
 * to target.onViewClicked. Each click listener is a DebouncingOnClickListener, which ignores
 * repeat clicks arriving in quick succession. References to the five clickable views are kept in
 * fields so that unbind can detach their listeners as well as null out every field on the
 * activity. unbind may be called once; a second call throws.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; backImageView,
   * inviteLlView, redRlView and blueRlView have no matching field on the activity.
   */
  private View teamOpenTvView;

  private View backImageView;

  private View inviteLlView;

  private View redRlView;

  private View blueRlView;

  public TeamActivity_ViewBinding(TeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each one is copied into its own field before the
    // variable is reassigned.
    View view;
    target.communityLl = Utils.findRequiredViewAsType(source, R.id.ll_community, "field 'communityLl'", RelativeLayout.class);
    target.teamRedRv = Utils.findRequiredViewAsType(source, R.id.team_red_rv, "field 'teamRedRv'", RecyclerView.class);
    target.teamBlueRv = Utils.findRequiredViewAsType(source, R.id.team_blue_rv, "field 'teamBlueRv'", RecyclerView.class);
    target.teamNull = Utils.findRequiredViewAsType(source, R.id.team_null, "field 'teamNull'", LinearLayout.class);
    target.itemTeamHeadeImage = Utils.findRequiredViewAsType(source, R.id.item_team_heade_image, "field 'itemTeamHeadeImage'", CircleImageView.class);
    target.itemTeamNickNameTv = Utils.findRequiredViewAsType(source, R.id.item_team_nick_name_tv, "field 'itemTeamNickNameTv'", TextView.class);
    target.teamLevelTv = Utils.findRequiredViewAsType(source, R.id.team_level_tv, "field 'teamLevelTv'", TextView.class);
    target.teamPb = Utils.findRequiredViewAsType(source, R.id.team_pb, "field 'teamPb'", ProgressBar.class);
    target.redTeamTv = Utils.findRequiredViewAsType(source, R.id.red_team_tv, "field 'redTeamTv'", TextView.class);
    target.blueTeamTv = Utils.findRequiredViewAsType(source, R.id.blue_team_tv, "field 'blueTeamTv'", TextView.class);
    target.pkImage = Utils.findRequiredViewAsType(source, R.id.pk_image, "field 'pkImage'", ImageView.class);
    // The view is fetched untyped first because it serves as both a field and a click source;
    // castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.team_open_tv, "field 'teamOpenTv' and method 'onViewClicked'");
    target.teamOpenTv = Utils.castView(view, R.id.team_open_tv, "field 'teamOpenTv'", TextView.class);
    teamOpenTvView = view;
    // Every clickable view forwards to the same onViewClicked, which must tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.vLogoIv = Utils.findRequiredViewAsType(source, R.id.v_logo_iv, "field 'vLogoIv'", ImageView.class);
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.labelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'labelIv'", ImageView.class);
    // Bound for its click only, so it is never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_ll, "method 'onViewClicked'");
    inviteLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_rl, "method 'onViewClicked'");
    redRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_rl, "method 'onViewClicked'");
    blueRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamActivity target = this.target;
    // Guards against a second unbind; target is cleared just below, so the check trips on the next
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityLl = null;
    target.teamRedRv = null;
    target.teamBlueRv = null;
    target.teamNull = null;
    target.itemTeamHeadeImage = null;
    target.itemTeamNickNameTv = null;
    target.teamLevelTv = null;
    target.teamPb = null;
    target.redTeamTv = null;
    target.blueTeamTv = null;
    target.pkImage = null;
    target.teamOpenTv = null;
    target.levelTv = null;
    target.vLogoIv = null;
    target.dataTv = null;
    target.container = null;
    target.labelIv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    teamOpenTvView.setOnClickListener(null);
    teamOpenTvView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    inviteLlView.setOnClickListener(null);
    inviteLlView = null;
    redRlView.setOnClickListener(null);
    redRlView = null;
    blueRlView.setOnClickListener(null);
    blueRlView = null;
  }
}
