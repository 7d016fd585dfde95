/*
 * Binds the views of a live-detail screen to the fields of a LiveDetailFragment and routes their
 * clicks to its handler methods. The constructor looks up each view by resource id inside the
 * given root, stores it on the fragment, and, for clickable ones, keeps its own reference and
 * installs a debouncing click listener. unbind() must be called once after that, when the
 * fragment's view is torn down: it nulls every fragment field it set and detaches every listener
 * it installed. The fragment fields and the private view references are the state the two phases
 * share.
 */
package com.welberex.zhunong.ui.live;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.welberex.zhunong.R;
import com.welberex.zhunong.view.CircleTextProgressbar;
import com.welberex.zhunong.view.LiveGiftTipView;
import com.welberex.zhunong.view.MaxWidthTextView;
import com.welberex.zhunong.view.RoundTextView;
import com.welberex.zhunong.view.heart.HeartView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.warkiz.tickseekbar.TickSeekBar;

/**
 * Each instance serves exactly one fragment and one inflated layout; a new instance is needed for
 * each new view hierarchy, because after unbind() this object refuses further use.
 */
public class LiveDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here as its "already unbound"
   * marker.
   */
  private LiveDetailFragment target;

  /**
   * This and the fields below hold each view that received a click listener, so unbind() can
   * remove the listeners even after the fragment's own fields are nulled and even for views the
   * fragment never stores.
   */
  private View view7f0903c3;

  private View view7f090a24;

  private View view7f090509;

  private View view7f09041a;

  private View view7f090255;

  private View view7f0903ea;

  private View view7f0903a3;

  private View view7f090a45;

  private View view7f09039d;

  private View view7f090465;

  private View view7f090a46;

  private View view7f090258;

  private View view7f0903f2;

  private View view7f09013e;

  private View view7f09088e;

  private View view7f090274;

  private View view7f09075b;

  private View view7f09050a;

  private View view7f090425;

  private View view7f090599;

  private View view7f0903c4;

  private View view7f090402;

  private View view7f09013f;

  private View view7f090240;

  /**
   * Runs all lookups in one pass in source order; a missing or mistyped view throws
   * IllegalStateException part-way, leaving earlier fields assigned and earlier listeners
   * attached, so the fragment should not be used if construction fails.
   */
  public LiveDetailFragment_ViewBinding(final LiveDetailFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view, so the same lookup result can go to the
    // fragment field, to this object's own field, and to setOnClickListener.
    View view;
    // findRequiredViewAsType searches under source and throws IllegalStateException, naming the
    // field in its message, if the id is absent or the view is not of the given class; it never
    // returns null.
    target.mSwipeWrapper = Utils.findRequiredViewAsType(source, R.id.swipe_wrapper, "field 'mSwipeWrapper'", SmartSwipeWrapper.class);
    // Plain View lookup with no cast, so any view type in the layout is accepted for this
    // status-bar spacer.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    // The description text names both the field and the handler so that a lookup failure message
    // says which binding needs the view; the cast follows separately because one lookup feeds both
    // uses.
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen' and method 'onFullScreenClick'");
    target.mIvFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'mIvFullScreen'", ImageView.class);
    view7f0903c3 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled; its enable flag is shared by all such listeners, so a fast tap on one button can
    // also swallow a tap on another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why unbind() must clear listeners or
        // the views would keep the fragment reachable.
        target.onFullScreenClick();
      }
    });
    target.mLayoutDrawer = Utils.findRequiredViewAsType(source, R.id.layout_drawer, "field 'mLayoutDrawer'", ConstraintLayout.class);
    target.mViewDrawerStatusBar = Utils.findRequiredView(source, R.id.view_drawer_status_bar, "field 'mViewDrawerStatusBar'");
    target.mLlDrawerAnchorInfo = Utils.findRequiredViewAsType(source, R.id.ll_drawer_anchor_info, "field 'mLlDrawerAnchorInfo'", LinearLayout.class);
    target.mIvDrawerHeader = Utils.findRequiredViewAsType(source, R.id.iv_drawer_header, "field 'mIvDrawerHeader'", ImageView.class);
    target.mTvDrawerName = Utils.findRequiredViewAsType(source, R.id.tv_drawer_name, "field 'mTvDrawerName'", MaxWidthTextView.class);
    // This is one of three follow buttons (drawer, portrait header, landscape header) that all
    // call onFollowClick, each passing the clicked view so the handler can tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_drawer_follow, "field 'mTvDrawerFollow' and method 'onFollowClick'");
    target.mTvDrawerFollow = Utils.castView(view, R.id.tv_drawer_follow, "field 'mTvDrawerFollow'", RoundTextView.class);
    view7f090a24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick(p0);
      }
    });
    target.mTvDrawerSeeNum = Utils.findRequiredViewAsType(source, R.id.tv_drawer_see_num, "field 'mTvDrawerSeeNum'", TextView.class);
    target.mTvDrawerCode = Utils.findRequiredViewAsType(source, R.id.tv_drawer_code, "field 'mTvDrawerCode'", TextView.class);
    // Only the container row is clickable here; the SVGA image and the text views bound just after
    // it are plain fields inside that row.
    view = Utils.findRequiredView(source, R.id.ll_drawer_location, "field 'mLlDrawerLocation' and method 'onLocationClick'");
    target.mLlDrawerLocation = Utils.castView(view, R.id.ll_drawer_location, "field 'mLlDrawerLocation'", LinearLayout.class);
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", SVGAImageView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    // The red-packet tip image is clickable, while its countdown and count texts below are
    // display-only fields.
    view = Utils.findRequiredView(source, R.id.iv_red_packet_tip, "field 'mIvRedPacketTip' and method 'onRedPacketTipClick'");
    target.mIvRedPacketTip = Utils.castView(view, R.id.iv_red_packet_tip, "field 'mIvRedPacketTip'", ImageView.class);
    view7f09041a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedPacketTipClick();
      }
    });
    target.mTvRedPacketCountdown = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_countdown, "field 'mTvRedPacketCountdown'", TextView.class);
    target.mTvRedPacketNum = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_tip_num, "field 'mTvRedPacketNum'", TextView.class);
    // RecyclerView for comments; its adapter and layout manager are not set here and must be
    // supplied by the fragment.
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mViewOrderInfo = Utils.findRequiredViewAsType(source, R.id.view_order_info, "field 'mViewOrderInfo'", ViewSwitcher.class);
    target.mViewGift = Utils.findRequiredViewAsType(source, R.id.view_gift_tip, "field 'mViewGift'", LiveGiftTipView.class);
    // Portrait goods entry; the landscape one below uses a separate handler,
    // onHorizontalGoodsClick, even though both open goods.
    view = Utils.findRequiredView(source, R.id.fl_goods, "field 'mFlGoods' and method 'onGoodsClick'");
    target.mFlGoods = Utils.castView(view, R.id.fl_goods, "field 'mFlGoods'", FrameLayout.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsClick();
      }
    });
    target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mIvGoods'", SVGAImageView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    // Only the like image is clickable; the HeartView bound after the count is a separate field
    // with no listener.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onLikeClick'");
    target.mIvLike = Utils.castView(view, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    view7f0903ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mHeartView = Utils.findRequiredViewAsType(source, R.id.heart_view, "field 'mHeartView'", HeartView.class);
    // Close button; the handler is called with no argument, unlike the follow buttons.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onCloseClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // Both a TXCloudVideoView and a PLVideoTextureView are bound inside the same frame; nothing
    // here decides which one plays, so both must exist in the layout.
    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    target.mPlVideoView = Utils.findRequiredViewAsType(source, R.id.pl_video_view, "field 'mPlVideoView'", PLVideoTextureView.class);
    target.mLlPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'mLlPrompt'", LinearLayout.class);
    target.mIvPrompt = Utils.findRequiredViewAsType(source, R.id.iv_prompt, "field 'mIvPrompt'", ImageView.class);
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    target.mLlAnchorInfo = Utils.findRequiredViewAsType(source, R.id.ll_anchor_info, "field 'mLlAnchorInfo'", LinearLayout.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", MaxWidthTextView.class);
    target.mTvShellNum = Utils.findRequiredViewAsType(source, R.id.tv_shell_num, "field 'mTvShellNum'", TextView.class);
    target.mTvSeeNum = Utils.findRequiredViewAsType(source, R.id.tv_see_num, "field 'mTvSeeNum'", TextView.class);
    // Second of the three follow buttons; it passes p0, the clicked view, to the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onFollowClick'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", RoundTextView.class);
    view7f090a45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick(p0);
      }
    });
    target.mIvSvga = Utils.findRequiredViewAsType(source, R.id.iv_svga, "field 'mIvSvga'", SVGAImageView.class);
    // The center control and the control in the bottom bar (bound next) call the same
    // onVideoControlClick, so one handler toggles playback from either spot.
    view = Utils.findRequiredView(source, R.id.iv_center_video_control, "field 'mIvCenterVideoControl' and method 'onVideoControlClick'");
    target.mIvCenterVideoControl = Utils.castView(view, R.id.iv_center_video_control, "field 'mIvCenterVideoControl'", ImageView.class);
    view7f09039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoControlClick();
      }
    });
    // The playback bar container plus its current-time and total-time texts, buffer ProgressBar
    // and TickSeekBar are all plain fields; seek handling is not wired here.
    target.mRlVideoControl = Utils.findRequiredViewAsType(source, R.id.rl_video_control, "field 'mRlVideoControl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_control, "field 'mIvVideoControl' and method 'onVideoControlClick'");
    target.mIvVideoControl = Utils.castView(view, R.id.iv_video_control, "field 'mIvVideoControl'", ImageView.class);
    view7f090465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoControlClick();
      }
    });
    target.mTvVideoCurrent = Utils.findRequiredViewAsType(source, R.id.tv_video_current, "field 'mTvVideoCurrent'", TextView.class);
    target.mTvVideoTotal = Utils.findRequiredViewAsType(source, R.id.tv_video_total, "field 'mTvVideoTotal'", TextView.class);
    target.mProgressBarPlayable = Utils.findRequiredViewAsType(source, R.id.progress_bar_playable, "field 'mProgressBarPlayable'", ProgressBar.class);
    target.mSeekBarPlay = Utils.findRequiredViewAsType(source, R.id.seek_bar_play, "field 'mSeekBarPlay'", TickSeekBar.class);
    // The field holds the ViewStub itself, not whatever layout it later inflates, so code that
    // needs the inflated view must keep the result of inflate().
    target.mViewStubSlideTip = Utils.findRequiredViewAsType(source, R.id.view_stub_slide_tip, "field 'mViewStubSlideTip'", ViewStub.class);
    // From here down to the lock button, the fields are the landscape counterparts of the portrait
    // header views bound above.
    target.mRlHorizontal = Utils.findRequiredViewAsType(source, R.id.rl_horizontal, "field 'mRlHorizontal'", RelativeLayout.class);
    target.mViewStatusBarHorizontal = Utils.findRequiredView(source, R.id.view_status_bar_horizontal, "field 'mViewStatusBarHorizontal'");
    target.mIvHeaderHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_header_horizontal, "field 'mIvHeaderHorizontal'", ImageView.class);
    target.mTvNameHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_name_horizontal, "field 'mTvNameHorizontal'", MaxWidthTextView.class);
    target.mLlShellNumHorizontal = Utils.findRequiredViewAsType(source, R.id.ll_shell_num_horizontal, "field 'mLlShellNumHorizontal'", LinearLayout.class);
    target.mTvShellNumHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_shell_num_horizontal, "field 'mTvShellNumHorizontal'", TextView.class);
    target.mTvSeeNumHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_see_num_horizontal, "field 'mTvSeeNumHorizontal'", TextView.class);
    // Third follow button; onFollowClick receives this view as p0.
    view = Utils.findRequiredView(source, R.id.tv_follow_horizontal, "field 'mTvFollowHorizontal' and method 'onFollowClick'");
    target.mTvFollowHorizontal = Utils.castView(view, R.id.tv_follow_horizontal, "field 'mTvFollowHorizontal'", RoundTextView.class);
    view7f090a46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_goods_horizontal, "field 'mFlGoodsHorizontal' and method 'onHorizontalGoodsClick'");
    target.mFlGoodsHorizontal = Utils.castView(view, R.id.fl_goods_horizontal, "field 'mFlGoodsHorizontal'", FrameLayout.class);
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHorizontalGoodsClick();
      }
    });
    target.mTvGoodsNumHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_goods_num_horizontal, "field 'mTvGoodsNumHorizontal'", TextView.class);
    // Lock button for the landscape layout, sending its clicks to onLockClick.
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'mIvLock' and method 'onLockClick'");
    target.mIvLock = Utils.castView(view, R.id.iv_lock, "field 'mIvLock'", ImageView.class);
    view7f0903f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLockClick();
      }
    });
    // The ceshi view and the ceshi2 view bound further down both route to onLiveDialogClick; only
    // ceshi is also stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ceshi, "field 'ceshi' and method 'onLiveDialogClick'");
    target.ceshi = Utils.castView(view, R.id.ceshi, "field 'ceshi'", TextView.class);
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveDialogClick();
      }
    });
    // Handler name onsurplusMsgClick is used exactly as the fragment declares it; renaming it
    // requires changing both sides.
    view = Utils.findRequiredView(source, R.id.surplus_msg, "field 'surplusMsg' and method 'onsurplusMsgClick'");
    target.surplusMsg = Utils.castView(view, R.id.surplus_msg, "field 'surplusMsg'", TextView.class);
    view7f09088e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onsurplusMsgClick();
      }
    });
    // CircleTextProgressbar bound as a plain field with no listener.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", CircleTextProgressbar.class);
    // The award container is clickable; the text inside it, bound next, is display-only.
    view = Utils.findRequiredView(source, R.id.get_award_ll, "field 'getAwardLl' and method 'onGetAwardClick'");
    target.getAwardLl = Utils.castView(view, R.id.get_award_ll, "field 'getAwardLl'", LinearLayout.class);
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetAwardClick();
      }
    });
    target.getAwardTv = Utils.findRequiredViewAsType(source, R.id.get_award_tv, "field 'getAwardTv'", TextView.class);
    // Method-only binding: the fragment gets no field for this view, so view7f09075b is the only
    // reference, and unbind() depends on it to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_audiences, "method 'onAudienceClick'");
    view7f09075b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudienceClick();
      }
    });
    // A second entry to the audience handler, from the drawer; both views call the same
    // onAudienceClick.
    view = Utils.findRequiredView(source, R.id.ll_drawer_see_ll, "method 'onAudienceClick'");
    view7f09050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudienceClick();
      }
    });
    // Remaining method-only bindings follow (scale, send, gift, options, second dialog, farm
    // entrance); each is kept only in this object's field.
    view = Utils.findRequiredView(source, R.id.iv_scale, "method 'onScaleClick'");
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'onSendClick'");
    view7f090599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "method 'onGiftClick'");
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_options, "method 'onOptionsClick'");
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionsClick();
      }
    });
    // Shares onLiveDialogClick with ceshi above, so both views open the same dialog path.
    view = Utils.findRequiredView(source, R.id.ceshi2, "method 'onLiveDialogClick'");
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveDialogClick();
      }
    });
    // Last listener installed; unbind() removes it last.
    view = Utils.findRequiredView(source, R.id.farm_entrance_image, "method 'onFarmEntranceClick'");
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFarmEntranceClick();
      }
    });
    // Array order follows argument order, so mIvAudiences[0] is iv_audience1 and mIvAudiences[2]
    // is iv_audience3; since required lookups throw instead of returning null, the filtering
    // leaves all three entries.
    target.mIvAudiences = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_audience1, "field 'mIvAudiences'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_audience2, "field 'mIvAudiences'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_audience3, "field 'mIvAudiences'", ImageView.class));
    // Index 0 is code_o, 1 is code_t, 2 is code_th; code that fills these in a loop depends on
    // this order.
    target.mCode = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.code_o, "field 'mCode'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.code_t, "field 'mCode'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.code_th, "field 'mCode'", TextView.class));
    // Crown images are indexed the same way as the audience images, so mIvCrowns[i] and
    // mIvAudiences[i] come from the same numbered slot (crown1 with audience1).
    target.mIvCrowns = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_crown1, "field 'mIvCrowns'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_crown2, "field 'mIvCrowns'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_crown3, "field 'mIvCrowns'", ImageView.class));
  }

  /**
   * Must be called at most once, after construction finished; it clears the fragment's view fields
   * and detaches listeners so views and fragment stop referencing each other.
   */
  @Override
  public void unbind() {
    LiveDetailFragment target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing, which exposes
    // double-unbind mistakes in the fragment's lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step threw, a retry would still be
    // rejected.
    this.target = null;

    // Nulls every field the constructor set, including those also held below, so the fragment
    // holds no stale views after its view is destroyed.
    target.mSwipeWrapper = null;
    target.mViewStatusBar = null;
    target.mIvCover = null;
    target.mIvFullScreen = null;
    target.mLayoutDrawer = null;
    target.mViewDrawerStatusBar = null;
    target.mLlDrawerAnchorInfo = null;
    target.mIvDrawerHeader = null;
    target.mTvDrawerName = null;
    target.mTvDrawerFollow = null;
    target.mTvDrawerSeeNum = null;
    target.mTvDrawerCode = null;
    target.mLlDrawerLocation = null;
    target.mIvLocation = null;
    target.mTvLocation = null;
    target.mTvDistance = null;
    target.mIvRedPacketTip = null;
    target.mTvRedPacketCountdown = null;
    target.mTvRedPacketNum = null;
    target.mRvComment = null;
    target.mViewOrderInfo = null;
    target.mViewGift = null;
    target.mFlGoods = null;
    target.mIvGoods = null;
    target.mTvGoodsNum = null;
    target.mIvLike = null;
    target.mTvLikeNum = null;
    target.mHeartView = null;
    target.mIvClose = null;
    target.mFlVideo = null;
    target.mVideoView = null;
    target.mPlVideoView = null;
    target.mLlPrompt = null;
    target.mIvPrompt = null;
    target.mTvPrompt = null;
    target.mLlAnchorInfo = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvShellNum = null;
    target.mTvSeeNum = null;
    target.mTvFollow = null;
    target.mIvSvga = null;
    target.mIvCenterVideoControl = null;
    target.mRlVideoControl = null;
    target.mIvVideoControl = null;
    target.mTvVideoCurrent = null;
    target.mTvVideoTotal = null;
    target.mProgressBarPlayable = null;
    target.mSeekBarPlay = null;
    target.mViewStubSlideTip = null;
    target.mRlHorizontal = null;
    target.mViewStatusBarHorizontal = null;
    target.mIvHeaderHorizontal = null;
    target.mTvNameHorizontal = null;
    target.mLlShellNumHorizontal = null;
    target.mTvShellNumHorizontal = null;
    target.mTvSeeNumHorizontal = null;
    target.mTvFollowHorizontal = null;
    target.mFlGoodsHorizontal = null;
    target.mTvGoodsNumHorizontal = null;
    target.mIvLock = null;
    target.ceshi = null;
    target.surplusMsg = null;
    target.mTvCount = null;
    target.getAwardLl = null;
    target.getAwardTv = null;
    // Arrays are dropped as a whole; their ImageView and TextView elements are not cleared one by
    // one.
    target.mIvAudiences = null;
    target.mCode = null;
    target.mIvCrowns = null;

    // Each stored view is non-null here because the constructor would have thrown otherwise;
    // removing the listener breaks the view-to-fragment link held by the anonymous listener.
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
    view7f090a24.setOnClickListener(null);
    view7f090a24 = null;
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f090a45.setOnClickListener(null);
    view7f090a45 = null;
    view7f09039d.setOnClickListener(null);
    view7f09039d = null;
    view7f090465.setOnClickListener(null);
    view7f090465 = null;
    view7f090a46.setOnClickListener(null);
    view7f090a46 = null;
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f0903f2.setOnClickListener(null);
    view7f0903f2 = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
    view7f09088e.setOnClickListener(null);
    view7f09088e = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    // These method-only views are reachable only through this object's fields, so skipping them
    // here would leave their listeners, and thus the fragment, attached.
    view7f09075b.setOnClickListener(null);
    view7f09075b = null;
    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
    view7f090599.setOnClickListener(null);
    view7f090599 = null;
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    // Final pair, matching the last listener the constructor installed; a new clickable binding
    // needs a field, a setup block and a matching pair here.
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
  }
}
