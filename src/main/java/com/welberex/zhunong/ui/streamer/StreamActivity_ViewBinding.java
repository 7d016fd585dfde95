/*
 * Connects StreamActivity's view fields and click handlers to the views of its inflated layout,
 * and undoes that link on unbind. The constructor looks up each view by id under a source view,
 * casts it to the field's type and stores it on the activity. Each clickable view gets a
 * DebouncingOnClickListener that forwards to an activity method. Views that carry a listener are
 * also kept in this object's own fields so that unbind can detach those listeners later. Binding
 * must happen after the layout exists, and unbind may run only once.
 */
package com.welberex.zhunong.ui.streamer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.LiveGiftTipView;
import com.welberex.zhunong.view.MaxWidthTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class StreamActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null to reject a second call.
   */
  private StreamActivity target;

  /**
   * Kept only so unbind can clear the click listener on iv_mirror; the same view is also stored on
   * the activity as mIvMirror. The other fields ending in View below serve the same purpose for
   * their ids.
   */
  private View mIvMirrorView;

  private View mIvFlashLightView;

  private View mTvSeeNumView;

  private View mIvRedPacketTipView;

  private View mIvBeautyView;

  private View mIvOptionsView;

  private View mBeautyPanelViewView;

  private View mLlXMagicView;

  private View mFlStartView;

  /**
   * For ids such as iv_change_camera, which have a click handler but no activity field, this
   * reference is the only one the binding keeps, so unbind needs it to reach the view again.
   */
  private View mChangeCameraView;

  private View mTopCloseView;

  private View mAudiencesView;

  private View mSendView;

  private View mGoodsView;

  private View mRedPacketView;

  private View mShareView;

  private View mCloseView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below throw.
   */
  public StreamActivity_ViewBinding(StreamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id missing from source makes findRequiredView throw IllegalStateException, and a view of
   * the wrong class makes the cast throw; the quoted description names the field or method in that
   * error. Lookups run in order, so a failure leaves the fields assigned before it already set on
   * target.
   */
  public StreamActivity_ViewBinding(final StreamActivity target, View source) {
    this.target = target;

    // Plain view fields like this one are bound for the activity's own use and get no listener.
    target.mIvLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'mIvLiveBg'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    target.mFlHighContainer = Utils.findRequiredViewAsType(source, R.id.fl_high_container, "field 'mFlHighContainer'", FrameLayout.class);
    target.mPbHigh = Utils.findRequiredViewAsType(source, R.id.pb_high, "field 'mPbHigh'", ProgressBar.class);
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mLlOptions = Utils.findRequiredViewAsType(source, R.id.ll_stream_options, "field 'mLlOptions'", LinearLayout.class);
    // Reused for each clickable view: the view is looked up once, cast for the field, remembered
    // for unbind and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_mirror, "field 'mIvMirror' and method 'onMirrorClick'");
    target.mIvMirror = Utils.castView(view, R.id.iv_mirror, "field 'mIvMirror'", ImageView.class);
    mIvMirrorView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // run a re-enable message posted by the first click, so one tap cannot fire two handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMirrorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flash_light, "field 'mIvFlashLight' and method 'onFlashLightClick'");
    target.mIvFlashLight = Utils.castView(view, R.id.iv_flash_light, "field 'mIvFlashLight'", ImageView.class);
    mIvFlashLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlashLightClick();
      }
    });
    target.mLlTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'mLlTopInfo'", LinearLayout.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", MaxWidthTextView.class);
    target.mTvShellNum = Utils.findRequiredViewAsType(source, R.id.tv_shell_num, "field 'mTvShellNum'", TextView.class);
    // Both this count label and rl_audiences further down call onAudienceClick, so a tap on either
    // runs the same handler.
    view = Utils.findRequiredView(source, R.id.tv_see_num, "field 'mTvSeeNum' and method 'onAudienceClick'");
    target.mTvSeeNum = Utils.castView(view, R.id.tv_see_num, "field 'mTvSeeNum'", TextView.class);
    mTvSeeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudienceClick();
      }
    });
    target.mLlCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'mLlCode'", LinearLayout.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_red_packet_tip, "field 'mIvRedPacketTip' and method 'onRedPacketTipClick'");
    target.mIvRedPacketTip = Utils.castView(view, R.id.iv_red_packet_tip, "field 'mIvRedPacketTip'", ImageView.class);
    mIvRedPacketTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedPacketTipClick();
      }
    });
    target.mTvRedPacketCountdown = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_countdown, "field 'mTvRedPacketCountdown'", TextView.class);
    target.mTvRedPacketNum = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_tip_num, "field 'mTvRedPacketNum'", TextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_beauty, "field 'mIvBeauty' and method 'onBeautyClick'");
    target.mIvBeauty = Utils.castView(view, R.id.iv_beauty, "field 'mIvBeauty'", ImageView.class);
    mIvBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBeautyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_options, "field 'mIvOptions' and method 'onOptionsClick'");
    target.mIvOptions = Utils.castView(view, R.id.iv_options, "field 'mIvOptions'", ImageView.class);
    mIvOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionsClick();
      }
    });
    target.mViewOrderInfo = Utils.findRequiredViewAsType(source, R.id.view_order_info, "field 'mViewOrderInfo'", ViewSwitcher.class);
    target.mViewGift = Utils.findRequiredViewAsType(source, R.id.view_gift_tip, "field 'mViewGift'", LiveGiftTipView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    target.mIvSvga = Utils.findRequiredViewAsType(source, R.id.iv_svga, "field 'mIvSvga'", SVGAImageView.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
    target.mTvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mTvCountdown'", TextView.class);
    // The beauty panel itself is clickable and goes to onXMagicBeautyClick, a different handler
    // from onXMagicClick on ll_xmagic below.
    view = Utils.findRequiredView(source, R.id.livepusher_bp_beauty_pannel, "field 'mBeautyPanelView' and method 'onXMagicBeautyClick'");
    target.mBeautyPanelView = Utils.castView(view, R.id.livepusher_bp_beauty_pannel, "field 'mBeautyPanelView'", RelativeLayout.class);
    mBeautyPanelViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXMagicBeautyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xmagic, "field 'mLlXMagic' and method 'onXMagicClick'");
    target.mLlXMagic = Utils.castView(view, R.id.ll_xmagic, "field 'mLlXMagic'", LinearLayout.class);
    mLlXMagicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXMagicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_start, "field 'mFlStart' and method 'onStartClick'");
    target.mFlStart = Utils.castView(view, R.id.fl_start, "field 'mFlStart'", FrameLayout.class);
    mFlStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    // From here on, each view only has a click handler and the activity gets no field for it,
    // which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_change_camera, "method 'onChangeCameraClick'");
    mChangeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_close, "method 'onTopCloseClick'");
    mTopCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCloseClick();
      }
    });
    // Second route to onAudienceClick besides tv_see_num.
    view = Utils.findRequiredView(source, R.id.rl_audiences, "method 'onAudienceClick'");
    mAudiencesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudienceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'onSendClick'");
    mSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_goods, "method 'onGoodsClick'");
    mGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red_packet, "method 'onRedPacketClick'");
    mRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedPacketClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShareClick'");
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onCloseClick'");
    mCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // arrayFilteringNull drops null entries, but findRequiredViewAsType throws instead of
    // returning null, so each array holds exactly three views in id order: index 0 is iv_audience1
    // and index 2 is iv_audience3.
    target.mIvAudiences = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_audience1, "field 'mIvAudiences'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_audience2, "field 'mIvAudiences'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_audience3, "field 'mIvAudiences'", ImageView.class));
    // Same three-slot pattern: mCode[0] is code_o, mCode[1] is code_t and mCode[2] is code_th.
    target.mCode = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.code_o, "field 'mCode'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.code_t, "field 'mCode'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.code_th, "field 'mCode'", TextView.class));
    // mIvCrowns[0] to mIvCrowns[2] follow iv_crown1 to iv_crown3 in the same way.
    target.mIvCrowns = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_crown1, "field 'mIvCrowns'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_crown2, "field 'mIvCrowns'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_crown3, "field 'mIvCrowns'", ImageView.class));
  }

  @Override
  public void unbind() {
    StreamActivity target = this.target;
    // A second unbind throws here, because the first call sets this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later use of the activity's view fields, for example in a
    // callback that runs after unbind, gets a NullPointerException rather than a detached view.
    target.mIvLiveBg = null;
    target.mVideoView = null;
    target.mFlHighContainer = null;
    target.mPbHigh = null;
    target.mViewStatusBar = null;
    target.mLlOptions = null;
    target.mIvMirror = null;
    target.mIvFlashLight = null;
    target.mLlTopInfo = null;
    target.mIvHeader = null;
    target.mTvNickName = null;
    target.mTvShellNum = null;
    target.mTvSeeNum = null;
    target.mLlCode = null;
    target.mTvCode = null;
    target.mIvRedPacketTip = null;
    target.mTvRedPacketCountdown = null;
    target.mTvRedPacketNum = null;
    target.mRvComment = null;
    target.mIvBeauty = null;
    target.mIvOptions = null;
    target.mViewOrderInfo = null;
    target.mViewGift = null;
    target.mLlBottom = null;
    target.mTvGoodsNum = null;
    target.mIvSvga = null;
    target.mLlLoading = null;
    target.mTvCountdown = null;
    target.mBeautyPanelView = null;
    target.mLlXMagic = null;
    target.mFlStart = null;
    target.mIvAudiences = null;
    target.mCode = null;
    target.mIvCrowns = null;

    // Removing each listener cuts the link from the view to its anonymous listener, which holds
    // target; nulling the field then drops this object's own reference.
    mIvMirrorView.setOnClickListener(null);
    mIvMirrorView = null;
    mIvFlashLightView.setOnClickListener(null);
    mIvFlashLightView = null;
    mTvSeeNumView.setOnClickListener(null);
    mTvSeeNumView = null;
    mIvRedPacketTipView.setOnClickListener(null);
    mIvRedPacketTipView = null;
    mIvBeautyView.setOnClickListener(null);
    mIvBeautyView = null;
    mIvOptionsView.setOnClickListener(null);
    mIvOptionsView = null;
    mBeautyPanelViewView.setOnClickListener(null);
    mBeautyPanelViewView = null;
    mLlXMagicView.setOnClickListener(null);
    mLlXMagicView = null;
    mFlStartView.setOnClickListener(null);
    mFlStartView = null;
    mChangeCameraView.setOnClickListener(null);
    mChangeCameraView = null;
    mTopCloseView.setOnClickListener(null);
    mTopCloseView = null;
    mAudiencesView.setOnClickListener(null);
    mAudiencesView = null;
    mSendView.setOnClickListener(null);
    mSendView = null;
    mGoodsView.setOnClickListener(null);
    mGoodsView = null;
    mRedPacketView.setOnClickListener(null);
    mRedPacketView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    mCloseView.setOnClickListener(null);
    mCloseView = null;
  }
}
