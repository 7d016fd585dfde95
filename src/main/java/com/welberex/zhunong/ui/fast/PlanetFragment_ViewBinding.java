/*
 * Links PlanetFragment to its layout by finding each required view by id, casting it and storing
 * it in the fragment's matching field. Six views (contract text, video, cover, play button, back
 * and explain icons) get click listeners that all forward to onViewClicked; the view7f… fields
 * keep those six views so unbind can remove their listeners. unbind clears every field and
 * listener, and can run only once per binding.
 */
package com.welberex.zhunong.ui.fast;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.ListenScrollView;
import com.welberex.zhunong.view.RadiuImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PlanetFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; set to null by unbind, which is how a second unbind is detected.
   */
  private PlanetFragment target;

  /**
   * Kept only so unbind can take off this view's click listener; the next five fields serve the
   * same purpose for the other clickable views.
   */
  private View view7f0903ae;

  private View view7f090c4f;

  private View view7f09040f;

  private View view7f0902f4;

  private View view7f0909f7;

  private View view7f0902f0;

  @UiThread
  public PlanetFragment_ViewBinding(final PlanetFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks this id, so every listed view must
    // exist in fragment_planet.
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onViewClicked'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    view7f0909f7 = view;
    // The debouncing listener drops repeated taps that come in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_view, "field 'videoView' and method 'onViewClicked'");
    target.videoView = Utils.castView(view, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    view7f090c4f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", RadiuImageView.class);
    view7f0903ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view7f09040f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored in fields; they get no click handling.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvHiCoins = Utils.findRequiredViewAsType(source, R.id.tv_hi_coins, "field 'tvHiCoins'", TextView.class);
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    target.cvVideo = Utils.findRequiredViewAsType(source, R.id.cv_video, "field 'cvVideo'", CardView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", ListenScrollView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The back and explain icons are wired for clicks without being stored in fragment fields.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_explain, "method 'onViewClicked'");
    view7f0902f0 = view;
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
    PlanetFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContract = null;
    target.videoView = null;
    target.ivCover = null;
    target.ivPlay = null;
    target.viewBottom = null;
    target.tvBalance = null;
    target.tvHiCoins = null;
    target.tvCoins = null;
    target.cvVideo = null;
    target.rlTop = null;
    target.scView = null;
    target.rlTitle = null;
    target.mTvTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view7f0909f7.setOnClickListener(null);
    view7f0909f7 = null;
    view7f090c4f.setOnClickListener(null);
    view7f090c4f = null;
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
    view7f09040f.setOnClickListener(null);
    view7f09040f = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
  }
}
