/*
 * Looks up HomePageFragment's views by id and stores each one in its matching field. The same
 * constructor also attaches click listeners to eight layout views, and every one of them calls the
 * fragment's onViewClicked with the view that was clicked. The clickable views are also kept in
 * this object's own fields, because the fragment holds no references to them, and unbind needs
 * them to detach the listeners. Unbind must run once after the view is destroyed; it nulls the
 * fragment's fields, removes every listener it attached and drops the stored views.
 */
package com.welberex.zhunong.ui.live.hb;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.welberex.zhunong.R;
import com.welberex.zhunong.view.CarouselView;
import com.welberex.zhunong.view.ViewPagerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;

/**
 * Describe:首页
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Each of these fields holds one clickable view, and it stays set only from construction until
   * unbind.
   */
  private View viewChoicenesRl;

  private View viewNewGoodsRl;

  private View viewSkillLl;

  private View viewRankingListLl;

  private View viewCenterTasksTv;

  private View viewGetRecordLl;

  private View viewAllStoreLl;

  private View viewGoPeople;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the lasting reference is copied into the matching
    // field.
    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so the
    // layout's view types must match these classes.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'mViewPagerIndicator'", ViewPagerIndicator.class);
    target.classifyRv = Utils.findRequiredViewAsType(source, R.id.classify_rv, "field 'classifyRv'", RecyclerView.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.rankingListGoodsRv = Utils.findRequiredViewAsType(source, R.id.ranking_list_goods_rv, "field 'rankingListGoodsRv'", RecyclerView.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.mLine = Utils.findRequiredView(source, R.id.main_line, "field 'mLine'");
    target.playRv = Utils.findRequiredViewAsType(source, R.id.play_rv, "field 'playRv'", RecyclerView.class);
    target.starRv = Utils.findRequiredViewAsType(source, R.id.star_rv, "field 'starRv'", RecyclerView.class);
    target.choicenesTv = Utils.findRequiredViewAsType(source, R.id.choicenes_tv, "field 'choicenesTv'", TextView.class);
    target.newGoodsTv = Utils.findRequiredViewAsType(source, R.id.new_goods_tv, "field 'newGoodsTv'", TextView.class);
    target.choicenesImage = Utils.findRequiredViewAsType(source, R.id.choicenes_image, "field 'choicenesImage'", ImageView.class);
    target.newGoodsImage = Utils.findRequiredViewAsType(source, R.id.new_goods_image, "field 'newGoodsImage'", ImageView.class);
    target.choicenesRv = Utils.findRequiredViewAsType(source, R.id.choicenes_rv, "field 'choicenesRv'", RecyclerView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.newGoodsRv = Utils.findRequiredViewAsType(source, R.id.new_goods_rv, "field 'newGoodsRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
    target.homeIvHeader = Utils.findRequiredViewAsType(source, R.id.home_iv_header, "field 'homeIvHeader'", ImageView.class);
    target.homeTvName = Utils.findRequiredViewAsType(source, R.id.home_tv_name, "field 'homeTvName'", TextView.class);
    target.rankingRl = Utils.findRequiredViewAsType(source, R.id.ranking_rl, "field 'rankingRl'", RelativeLayout.class);
    target.rankingLl = Utils.findRequiredViewAsType(source, R.id.ranking_ll, "field 'rankingLl'", LinearLayout.class);
    target.frameLine = Utils.findRequiredViewAsType(source, R.id.frame_line, "field 'frameLine'", FrameLayout.class);
    target.newPeopleRv = Utils.findRequiredViewAsType(source, R.id.new_people_rv, "field 'newPeopleRv'", RecyclerView.class);
    target.newPeopleRl = Utils.findRequiredViewAsType(source, R.id.new_people_ll, "field 'newPeopleRl'", RelativeLayout.class);
    // The quoted text names the method in the error thrown when this id is absent.
    view = Utils.findRequiredView(source, R.id.choicenes_rl, "method 'onViewClicked'");
    viewChoicenesRl = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight views share one handler, so onViewClicked must tell them apart by the clicked
        // view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_goods_rl, "method 'onViewClicked'");
    viewNewGoodsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skill_ll, "method 'onViewClicked'");
    viewSkillLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking_list_ll, "method 'onViewClicked'");
    viewRankingListLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_tasks_tv, "method 'onViewClicked'");
    viewCenterTasksTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_record_ll, "method 'onViewClicked'");
    viewGetRecordLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_store_ll, "method 'onViewClicked'");
    viewAllStoreLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_people_v, "method 'onViewClicked'");
    viewGoPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // Since target is nulled straight after this check, calling unbind a second time always
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding views of a layout that has been
    // destroyed.
    target.rlBg = null;
    target.banner = null;
    target.mViewPagerIndicator = null;
    target.classifyRv = null;
    target.carouselView = null;
    target.rankingListGoodsRv = null;
    target.mLine = null;
    target.playRv = null;
    target.starRv = null;
    target.choicenesTv = null;
    target.newGoodsTv = null;
    target.choicenesImage = null;
    target.newGoodsImage = null;
    target.choicenesRv = null;
    target.appbar = null;
    target.newGoodsRv = null;
    target.refreshLayout = null;
    target.refreshHeader = null;
    target.homeIvHeader = null;
    target.homeTvName = null;
    target.rankingRl = null;
    target.rankingLl = null;
    target.frameLine = null;
    target.newPeopleRv = null;
    target.newPeopleRl = null;

    // Each listener captures target, so removing it keeps the view from holding the fragment; the
    // view field is then nulled as well.
    viewChoicenesRl.setOnClickListener(null);
    viewChoicenesRl = null;
    viewNewGoodsRl.setOnClickListener(null);
    viewNewGoodsRl = null;
    viewSkillLl.setOnClickListener(null);
    viewSkillLl = null;
    viewRankingListLl.setOnClickListener(null);
    viewRankingListLl = null;
    viewCenterTasksTv.setOnClickListener(null);
    viewCenterTasksTv = null;
    viewGetRecordLl.setOnClickListener(null);
    viewGetRecordLl = null;
    viewAllStoreLl.setOnClickListener(null);
    viewAllStoreLl = null;
    viewGoPeople.setOnClickListener(null);
    viewGoPeople = null;
  }
}
