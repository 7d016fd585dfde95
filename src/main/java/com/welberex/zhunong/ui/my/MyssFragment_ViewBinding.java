/*
 * Connects a fragment's layout to a MyssFragment. The constructor looks up each required view
 * inside the given root view and stores it in a field of the fragment. For tappable views it also
 * installs a ButterKnife DebouncingOnClickListener that forwards the tap to one of the fragment's
 * handler methods. Clickable views are kept in this object's own fields as well, so that unbind
 * can later detach their listeners. The object has a two-step life: create it once the layout
 * exists, then call unbind once when the views go away; a second unbind call throws.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.ListenScrollView;
import com.welberex.zhunong.view.MyBadgeView;
import com.welberex.zhunong.view.behavior.MyLightMenuLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps this instance and later calls unbind to
 * release every view reference and listener that the constructor set up.
 */
public class MyssFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this object fills in. It is non-null from construction until unbind,
   * which then uses null as its marker that the bindings are already cleared.
   */
  private MyssFragment target;

  /**
   * Each of these fields holds a view that received a click listener in the constructor. It is
   * kept only so unbind can call setOnClickListener(null) on that exact view; views bound without
   * a listener get no field here.
   */
  private View tvLightMessageNumView;

  private View ivBindView;

  private View tvBindView;

  private View tvVipStateView;

  private View authRoleTvView;

  private View tvChannelView;

  private View rlServerView;

  private View ivSettingView;

  private View rlMessageView;

  private View ivLightMessageView;

  private View starGameLlView;

  private View shopJiuJiuRlView;

  private View rlWomanView;

  private View rlPublicView;

  private View llFollowView;

  private View llFansView;

  private View llCouponView;

  private View llFootprintView;

  private View rlsTaskCenterView;

  private View llOrderAllView;

  private View rlOrderUnpaidView;

  private View rlOrderUndeliveredView;

  private View rlOrderShippedView;

  private View rlOrderAppraiseView;

  private View rlOrderServiceView;

  private View saoView;

  private View llHaibeiFansView;

  private View llHaibeiVipView;

  private View llHaibeiCommunityView;

  private View llHaibeiSpecialCounterView;

  private View llHaibeiBusinessCardView;

  private View llHaibeiLevelView;

  private View llHaibeiProfitView;

  private View imgContractView;

  private View clLiveOpenView;

  private View llLiveAboutView;

  private View myLiveTvView;

  private View tvMyLiveView;

  private View llLiveWalletView;

  private View llMingPianView;

  private View llTeamView;

  private View llLiveApplyView;

  private View llServiceGuideView;

  private View llServiceAboutView;

  private View llServiceApplyShopView;

  private View llServiceHotLineView;

  private View groupBookingTvView;

  private View bookingPrizeTvView;

  private View bookingNoTvView;

  /**
   * Runs every lookup eagerly, so any id absent from source, or bound to a view of the wrong
   * class, makes the constructor throw before the fragment is usable. The quoted description
   * strings only feed that error message. source must therefore be the inflated root that contains
   * all of these ids.
   */
  public MyssFragment_ViewBinding(MyssFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view in turn. Its value is copied into the
    // matching field right after lookup, so reassigning it for the next view loses nothing.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. It is used where the view
    // only needs to be reachable from the fragment and gets no listener here.
    target.mLightMenu = Utils.findRequiredViewAsType(source, R.id.rl_light_menu, "field 'mLightMenu'", MyLightMenuLayout.class);
    target.mTvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'mTvMessageNum'", TextView.class);
    // Views that are both a fragment field and a click target are fetched in two steps,
    // findRequiredView and then castView to the field's type, so the same untyped reference can
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_light_message_num, "field 'mTvLightMessageNum' and method 'onMessageClick'");
    target.mTvLightMessageNum = Utils.castView(view, R.id.tv_light_message_num, "field 'mTvLightMessageNum'", TextView.class);
    // Saved because unbind must remove the listener from this exact view; the fragment's own field
    // is nulled separately and cannot be relied on for that.
    tvLightMessageNumView = view;
    // The anonymous listener captures the constructor parameter target, not the field, so it keeps
    // the fragment reachable until unbind removes the listener. The debouncing base class ignores
    // a tap that arrives while an earlier debounced tap is still being handled on the main thread,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessageClick();
      }
    });
    // These views get no listener here, so a tap on them reaches none of the fragment's handlers
    // through this binding.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.isHelpers = Utils.findRequiredViewAsType(source, R.id.is_helper, "field 'isHelpers'", ImageView.class);
    target.isAnchor = Utils.findRequiredViewAsType(source, R.id.is_anchor, "field 'isAnchor'", ImageView.class);
    target.isAgency = Utils.findRequiredViewAsType(source, R.id.is_agency, "field 'isAgency'", ImageView.class);
    // iv_bind and tv_bind both call onBindClick, so the image and the text behave as one tap
    // target. Renaming the handler means updating both blocks and both description strings.
    view = Utils.findRequiredView(source, R.id.iv_bind, "field 'mIvBind' and method 'onBindClick'");
    target.mIvBind = Utils.castView(view, R.id.iv_bind, "field 'mIvBind'", ImageView.class);
    ivBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick();
      }
    });
    // Same two-step pattern as iv_bind, with a TextView cast; each of the two views gets its own
    // listener instance and its own field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onBindClick'");
    target.mTvBind = Utils.castView(view, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick();
      }
    });
    // tv_vip_state is both kept as mTvVipState for display and wired to onVipStateClick.
    view = Utils.findRequiredView(source, R.id.tv_vip_state, "field 'mTvVipState' and method 'onVipStateClick'");
    target.mTvVipState = Utils.castView(view, R.id.tv_vip_state, "field 'mTvVipState'", TextView.class);
    tvVipStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipStateClick();
      }
    });
    // Plain lookups continue here. The requested class must match the class the layout declares
    // for each id, since a mismatch fails the cast while the constructor is still running.
    target.mLlVip1 = Utils.findRequiredViewAsType(source, R.id.ll_vip1, "field 'mLlVip1'", LinearLayout.class);
    target.mTvWomanDesc = Utils.findRequiredViewAsType(source, R.id.tv_woman_desc, "field 'mTvWomanDesc'", TextView.class);
    target.mLlVip2 = Utils.findRequiredViewAsType(source, R.id.ll_vip2, "field 'mLlVip2'", LinearLayout.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvPublicNum = Utils.findRequiredViewAsType(source, R.id.tv_public_num, "field 'mTvPublicNum'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvFootprint = Utils.findRequiredViewAsType(source, R.id.tv_footprint, "field 'mTvFootprint'", TextView.class);
    target.mLlHaixing = Utils.findRequiredViewAsType(source, R.id.ll_haixing, "field 'mLlHaixing'", LinearLayout.class);
    target.mIvTaskLeft = Utils.findRequiredViewAsType(source, R.id.iv_task_left, "field 'mIvTaskLeft'", ImageView.class);
    target.mTvHaixing = Utils.findRequiredViewAsType(source, R.id.tv_haixing, "field 'mTvHaixing'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvHaixings = Utils.findRequiredViewAsType(source, R.id.tv_haixings, "field 'mTvHaixings'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.launchLiveSvg = Utils.findRequiredViewAsType(source, R.id.launch_live_svg, "field 'launchLiveSvg'", SVGAImageView.class);
    // The order badges are cast to MyBadgeView even though their field names start with mTv, so
    // the fragment fields must be MyBadgeView or one of its supertypes.
    target.mTvNoPaymentNum = Utils.findRequiredViewAsType(source, R.id.badge_order_unpaid, "field 'mTvNoPaymentNum'", MyBadgeView.class);
    target.mTvDeliverNum = Utils.findRequiredViewAsType(source, R.id.badge_order_undelivered, "field 'mTvDeliverNum'", MyBadgeView.class);
    target.mTvReceiveNum = Utils.findRequiredViewAsType(source, R.id.badge_order_shipped, "field 'mTvReceiveNum'", MyBadgeView.class);
    target.mTvAppraiseNum = Utils.findRequiredViewAsType(source, R.id.badge_order_appraise, "field 'mTvAppraiseNum'", MyBadgeView.class);
    target.mTvServiceNum = Utils.findRequiredViewAsType(source, R.id.badge_order_service, "field 'mTvServiceNum'", MyBadgeView.class);
    target.mTvHotLine = Utils.findRequiredViewAsType(source, R.id.tv_hot_line, "field 'mTvHotLine'", TextView.class);
    // auth_role_tv is stored as authRoleTv and also forwards taps to onRoleClick.
    view = Utils.findRequiredView(source, R.id.auth_role_tv, "field 'authRoleTv' and method 'onRoleClick'");
    target.authRoleTv = Utils.castView(view, R.id.auth_role_tv, "field 'authRoleTv'", TextView.class);
    authRoleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoleClick();
      }
    });
    target.taskLevelTv = Utils.findRequiredViewAsType(source, R.id.task_level_tv, "field 'taskLevelTv'", TextView.class);
    // authRl and myBindStateLl are layout containers cast to RelativeLayout and LinearLayout;
    // changing the container class in the layout breaks these casts.
    target.authRl = Utils.findRequiredViewAsType(source, R.id.auth_Rl, "field 'authRl'", RelativeLayout.class);
    target.myBindStateLl = Utils.findRequiredViewAsType(source, R.id.my_bind_state_LL, "field 'myBindStateLl'", LinearLayout.class);
    // tvChannel is cast to LinearLayout, not TextView, despite its name. The listener sits on the
    // whole container, so a tap anywhere inside it reaches onChannelClick.
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onChannelClick'");
    target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", LinearLayout.class);
    tvChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChannelClick();
      }
    });
    // container, helperLogo and the other views down to regionTv are display-only lookups with no
    // listener attached.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.helperLogo = Utils.findRequiredViewAsType(source, R.id.helper_logo, "field 'helperLogo'", ImageView.class);
    target.helperLevelsTv = Utils.findRequiredViewAsType(source, R.id.helper_levels_tv, "field 'helperLevelsTv'", TextView.class);
    target.isHelperTv = Utils.findRequiredViewAsType(source, R.id.is_helper_tv, "field 'isHelperTv'", TextView.class);
    target.labelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'labelIv'", ImageView.class);
    // scrollView is cast to the project's ListenScrollView, so the layout must use that class for
    // this id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ListenScrollView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.llLightMenu = Utils.findRequiredViewAsType(source, R.id.ll_light_menu, "field 'llLightMenu'", LinearLayout.class);
    // v_t is fetched with findRequiredView and no cast, so any view class satisfies this lookup.
    target.v_t = Utils.findRequiredView(source, R.id.v_t, "field 'v_t'");
    target.img_level = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'img_level'", ImageView.class);
    target.regionTv = Utils.findRequiredViewAsType(source, R.id.region_tv, "field 'regionTv'", TextView.class);
    // From here to the end, views are looked up only to attach a click listener. The fragment gets
    // no field for them, and the description string names just the method.
    view = Utils.findRequiredView(source, R.id.rl_server, "method 'onServerClick'");
    rlServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onServerClick();
      }
    });
    // Only this object keeps a reference to iv_setting; unbind drops it through ivSettingView.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onSettingClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick();
      }
    });
    // rl_message and iv_light_message both route to onMessageClick, the same handler as
    // tv_light_message_num above, so three separate views trigger one handler.
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onMessageClick'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light_message, "method 'onMessageClick'");
    ivLightMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessageClick();
      }
    });
    // star_game_ll and shop_jiujiu_rl are separate tap targets, each with its own handler.
    view = Utils.findRequiredView(source, R.id.star_game_ll, "method 'onStarGameClick'");
    starGameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarGameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_jiujiu_rl, "method 'onShopJiuJiuClick'");
    shopJiuJiuRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShopJiuJiuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_woman, "method 'onWomanClick'");
    rlWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWomanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_public, "method 'onPublicClick'");
    rlPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onFollowClick'");
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowClick();
      }
    });
    // ll_fans calls onTaoFansClick, while ll_haibei_fans further down calls onFansClick, so the
    // two fans entries use distinct handlers.
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onTaoFansClick'");
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaoFansClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onCouponClick'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCouponClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_footprint, "method 'onFootprintClick'");
    llFootprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFootprintClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rls_task_center, "method 'onTaskCenterClick'");
    rlsTaskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskCenterClick();
      }
    });
    // ll_order_all and the five rl_order_* cells each call their own handler. Their badge views
    // were bound as fields above; the cells themselves are bound here only for taps.
    view = Utils.findRequiredView(source, R.id.ll_order_all, "method 'onOrderAllClick'");
    llOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_unpaid, "method 'onOrderUnpaidClick'");
    rlOrderUnpaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderUnpaidClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_undelivered, "method 'onOrderUndeliveredClick'");
    rlOrderUndeliveredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderUndeliveredClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_shipped, "method 'onOrderShippedClick'");
    rlOrderShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderShippedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_appraise, "method 'onOrderAppraiseClick'");
    rlOrderAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderAppraiseClick();
      }
    });
    // The handler here is onOrderService, without the Click suffix its neighbours use; the
    // fragment method must carry exactly this name.
    view = Utils.findRequiredView(source, R.id.rl_order_service, "method 'onOrderService'");
    rlOrderServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderService();
      }
    });
    view = Utils.findRequiredView(source, R.id.sao, "method 'onSao'");
    saoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSao();
      }
    });
    // The ll_haibei_* entries each map one view to one handler; none of them is shared with
    // another view.
    view = Utils.findRequiredView(source, R.id.ll_haibei_fans, "method 'onFansClick'");
    llHaibeiFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFansClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_haibei_vip, "method 'onVipClick'");
    llHaibeiVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_haibei_community, "method 'onCommunityClick'");
    llHaibeiCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommunityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_haibei_special_counter, "method 'onSpacialCounterClick'");
    llHaibeiSpecialCounterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpacialCounterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_haibei_business_card, "method 'onBusinessCardClick'");
    llHaibeiBusinessCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBusinessCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_haibei_level, "method 'onLevelClick'");
    llHaibeiLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLevelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_haibei_profit, "method 'onProfitClick'");
    llHaibeiProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_contract, "method 'onOontractClick'");
    imgContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOontractClick();
      }
    });
    // cl_live_open and my_live_tv both call onLiveClick, and ll_live_about and tv_my_live below
    // both call onLiveAboutClick, so each pair shares one handler.
    view = Utils.findRequiredView(source, R.id.cl_live_open, "method 'onLiveClick'");
    clLiveOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_live_tv, "method 'onLiveClick'");
    myLiveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_about, "method 'onLiveAboutClick'");
    llLiveAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLiveAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_live, "method 'onLiveAboutClick'");
    tvMyLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLiveAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_wallet, "method 'onLiveWalletClick'");
    llLiveWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLiveWalletClick();
      }
    });
    // ll_ming_pian and ll_team call onMingPian and onTeam, which also lack the Click suffix used
    // elsewhere.
    view = Utils.findRequiredView(source, R.id.ll_ming_pian, "method 'onMingPian'");
    llMingPianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMingPian();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team, "method 'onTeam'");
    llTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_apply, "method 'onApplyAnchorClick'");
    llLiveApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyAnchorClick();
      }
    });
    // The ll_service_* entries, guide, about, apply shop and hot line, each get a separate
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_service_guide, "method 'onGuideClick'");
    llServiceGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_about, "method 'onAboutUsClick'");
    llServiceAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_apply_shop, "method 'onApplyShopClick'");
    llServiceApplyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyShopClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_hot_line, "method 'onServiceHotLineClick'");
    llServiceHotLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onServiceHotLineClick();
      }
    });
    // The three booking views share onBookingClick. Unlike every other handler in this class, it
    // receives the tapped view v, so the handler can tell the three apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.group_booking_tv, "method 'onBookingClick'");
    groupBookingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the view that was clicked, which is the same object as groupBookingTvView here.
        target.onBookingClick(v);
      }
    });
    // Second of the three booking targets; it gets its own listener instance but calls the same
    // handler.
    view = Utils.findRequiredView(source, R.id.booking_prize_tv, "method 'onBookingClick'");
    bookingPrizeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookingClick(v);
      }
    });
    // Last binding in the constructor; once it returns, every id listed above has been found and
    // cast.
    view = Utils.findRequiredView(source, R.id.booking_no_tv, "method 'onBookingClick'");
    bookingNoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookingClick(v);
      }
    });
  }

  /**
   * Must run at most once. Afterwards neither the fragment fields nor this object keep any of the
   * bound views.
   */
  @Override
  public void unbind() {
    // Read into a local first so that the null check and the field clearing act on one value.
    MyssFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even if a later line throws, a repeat call still reports
    // the bindings as cleared.
    this.target = null;

    // Nulls every fragment field that the constructor assigned, including those that also got
    // listeners, so the fragment holds no views once its layout is gone.
    target.mLightMenu = null;
    target.mTvMessageNum = null;
    target.mTvLightMessageNum = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvTag = null;
    target.isHelpers = null;
    target.isAnchor = null;
    target.isAgency = null;
    target.mIvBind = null;
    target.mTvBind = null;
    target.mTvVipState = null;
    target.mLlVip1 = null;
    target.mTvWomanDesc = null;
    target.mLlVip2 = null;
    target.mTvBalance = null;
    target.mTvPublicNum = null;
    target.mTvFollow = null;
    target.mTvFans = null;
    target.mTvCoupon = null;
    target.mTvFootprint = null;
    target.mLlHaixing = null;
    target.mIvTaskLeft = null;
    target.mTvHaixing = null;
    target.mTvIncome = null;
    target.mTvHaixings = null;
    target.titleTv = null;
    target.launchLiveSvg = null;
    target.mTvNoPaymentNum = null;
    target.mTvDeliverNum = null;
    target.mTvReceiveNum = null;
    target.mTvAppraiseNum = null;
    target.mTvServiceNum = null;
    target.mTvHotLine = null;
    target.authRoleTv = null;
    target.taskLevelTv = null;
    target.authRl = null;
    target.myBindStateLl = null;
    target.tvChannel = null;
    target.container = null;
    target.helperLogo = null;
    target.helperLevelsTv = null;
    target.isHelperTv = null;
    target.labelIv = null;
    target.scrollView = null;
    target.llMenu = null;
    target.llLightMenu = null;
    // v_t is cleared like the typed fields, even though it was bound without a cast.
    target.v_t = null;
    target.img_level = null;
    target.regionTv = null;

    // Each clickable view loses its listener before its field is dropped. The listener holds the
    // fragment through its captured target, so a view left with its listener would keep the
    // fragment reachable.
    tvLightMessageNumView.setOnClickListener(null);
    tvLightMessageNumView = null;
    ivBindView.setOnClickListener(null);
    ivBindView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    tvVipStateView.setOnClickListener(null);
    tvVipStateView = null;
    authRoleTvView.setOnClickListener(null);
    authRoleTvView = null;
    tvChannelView.setOnClickListener(null);
    tvChannelView = null;
    rlServerView.setOnClickListener(null);
    rlServerView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    // Views that share a handler, such as the three onMessageClick targets, are still detached one
    // by one, because each carries its own listener instance.
    ivLightMessageView.setOnClickListener(null);
    ivLightMessageView = null;
    starGameLlView.setOnClickListener(null);
    starGameLlView = null;
    shopJiuJiuRlView.setOnClickListener(null);
    shopJiuJiuRlView = null;
    rlWomanView.setOnClickListener(null);
    rlWomanView = null;
    rlPublicView.setOnClickListener(null);
    rlPublicView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llFootprintView.setOnClickListener(null);
    llFootprintView = null;
    rlsTaskCenterView.setOnClickListener(null);
    rlsTaskCenterView = null;
    llOrderAllView.setOnClickListener(null);
    llOrderAllView = null;
    rlOrderUnpaidView.setOnClickListener(null);
    rlOrderUnpaidView = null;
    rlOrderUndeliveredView.setOnClickListener(null);
    rlOrderUndeliveredView = null;
    rlOrderShippedView.setOnClickListener(null);
    rlOrderShippedView = null;
    rlOrderAppraiseView.setOnClickListener(null);
    rlOrderAppraiseView = null;
    rlOrderServiceView.setOnClickListener(null);
    rlOrderServiceView = null;
    // Views bound only for taps have no fragment field, so this block is the only place their
    // references are released.
    saoView.setOnClickListener(null);
    saoView = null;
    llHaibeiFansView.setOnClickListener(null);
    llHaibeiFansView = null;
    llHaibeiVipView.setOnClickListener(null);
    llHaibeiVipView = null;
    llHaibeiCommunityView.setOnClickListener(null);
    llHaibeiCommunityView = null;
    llHaibeiSpecialCounterView.setOnClickListener(null);
    llHaibeiSpecialCounterView = null;
    llHaibeiBusinessCardView.setOnClickListener(null);
    llHaibeiBusinessCardView = null;
    llHaibeiLevelView.setOnClickListener(null);
    llHaibeiLevelView = null;
    llHaibeiProfitView.setOnClickListener(null);
    llHaibeiProfitView = null;
    imgContractView.setOnClickListener(null);
    imgContractView = null;
    // The two onLiveClick views and the two onLiveAboutClick views below are cleared individually,
    // matching how they were bound.
    clLiveOpenView.setOnClickListener(null);
    clLiveOpenView = null;
    llLiveAboutView.setOnClickListener(null);
    llLiveAboutView = null;
    myLiveTvView.setOnClickListener(null);
    myLiveTvView = null;
    tvMyLiveView.setOnClickListener(null);
    tvMyLiveView = null;
    llLiveWalletView.setOnClickListener(null);
    llLiveWalletView = null;
    llMingPianView.setOnClickListener(null);
    llMingPianView = null;
    llTeamView.setOnClickListener(null);
    llTeamView = null;
    llLiveApplyView.setOnClickListener(null);
    llLiveApplyView = null;
    llServiceGuideView.setOnClickListener(null);
    llServiceGuideView = null;
    llServiceAboutView.setOnClickListener(null);
    llServiceAboutView = null;
    llServiceApplyShopView.setOnClickListener(null);
    llServiceApplyShopView = null;
    llServiceHotLineView.setOnClickListener(null);
    llServiceHotLineView = null;
    // The three booking views are detached separately even though they share onBookingClick.
    groupBookingTvView.setOnClickListener(null);
    groupBookingTvView = null;
    bookingPrizeTvView.setOnClickListener(null);
    bookingPrizeTvView = null;
    // Final detach: after this line every listener-holding field of this object is null, matching
    // the cleared target.
    bookingNoTvView.setOnClickListener(null);
    bookingNoTvView = null;
  }
}
