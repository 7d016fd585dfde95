/*
 * Connects an OpenHelperActivity to the views in its layout, using the ButterKnife Unbinder
 * contract. The constructor looks up each view by resource id and stores it in the activity's
 * fields. It also attaches a debouncing click listener to five views, and every one of those
 * listeners calls the activity's single onViewClicked, which has to tell the taps apart by view
 * id. It keeps its own reference to each clickable view so that unbind can detach the listeners
 * later. unbind must be called at most once, after construction.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.AmountView;
import com.welberex.zhunong.view.CarouselViews;
import com.welberex.zhunong.view.ListenScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpenHelperActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private OpenHelperActivity target;

  /**
   * This field and the four below hold the clickable views. For pay_rl and agreement_tv they are
   * the only reference kept, because the activity has no field for those two views.
   */
  private View view7f090459;

  private View view7f09042a;

  private View view7f0905f9;

  private View view7f0906e4;

  private View view7f090084;

  public OpenHelperActivity_ViewBinding(OpenHelperActivity target) {
    // Uses the window's decor view as the search root, so this only finds views after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public OpenHelperActivity_ViewBinding(final OpenHelperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text goes into that error message.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", FrameLayout.class);
    // The view is looked up once and used twice: cast for the activity field, and kept raw here so
    // its listener can be cleared on unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view7f090459 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ListenScrollView.class);
    target.informationRl = Utils.findRequiredViewAsType(source, R.id.information_rl, "field 'informationRl'", RelativeLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselViews.class);
    target.tvo = Utils.findRequiredViewAsType(source, R.id.tvo, "field 'tvo'", TextView.class);
    target.tvt = Utils.findRequiredViewAsType(source, R.id.tvt, "field 'tvt'", TextView.class);
    target.tvth = Utils.findRequiredViewAsType(source, R.id.tvth, "field 'tvth'", TextView.class);
    target.tvf = Utils.findRequiredViewAsType(source, R.id.tvf, "field 'tvf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'mIvSelect' and method 'onViewClicked'");
    target.mIvSelect = Utils.castView(view, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    view7f09042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    target.openHeadeImage = Utils.findRequiredViewAsType(source, R.id.open_heade_image, "field 'openHeadeImage'", CircleImageView.class);
    target.openLevelTv = Utils.findRequiredViewAsType(source, R.id.open_level_tv, "field 'openLevelTv'", TextView.class);
    target.numPeopleTv = Utils.findRequiredViewAsType(source, R.id.num_people_tv, "field 'numPeopleTv'", TextView.class);
    target.residueTv = Utils.findRequiredViewAsType(source, R.id.residue_tv, "field 'residueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_record_tv, "field 'lookRecordTv' and method 'onViewClicked'");
    target.lookRecordTv = Utils.castView(view, R.id.look_record_tv, "field 'lookRecordTv'", TextView.class);
    view7f0905f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openTitleIv = Utils.findRequiredViewAsType(source, R.id.open_title_iv, "field 'openTitleIv'", ImageView.class);
    target.hintInfoTv = Utils.findRequiredViewAsType(source, R.id.hint_info_tv, "field 'hintInfoTv'", TextView.class);
    target.ll_s = Utils.findRequiredViewAsType(source, R.id.ll_s, "field 'll_s'", LinearLayout.class);
    target.vLogoIv = Utils.findRequiredViewAsType(source, R.id.v_logo_iv, "field 'vLogoIv'", ImageView.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.subView = Utils.findRequiredViewAsType(source, R.id.sub_view, "field 'subView'", AmountView.class);
    // pay_rl is bound only for its click, so it gets no typed cast and no target field.
    view = Utils.findRequiredView(source, R.id.pay_rl, "method 'onViewClicked'");
    view7f0906e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onViewClicked'");
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenHelperActivity target = this.target;
    // A second unbind fails fast here instead of calling setOnClickListener on listener fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.mRlTitle = null;
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.scrollView = null;
    target.informationRl = null;
    target.ivTop = null;
    target.carouselView = null;
    target.tvo = null;
    target.tvt = null;
    target.tvth = null;
    target.tvf = null;
    target.mIvSelect = null;
    target.mTvSelect = null;
    target.openHeadeImage = null;
    target.openLevelTv = null;
    target.numPeopleTv = null;
    target.residueTv = null;
    target.lookRecordTv = null;
    target.openTitleIv = null;
    target.hintInfoTv = null;
    target.ll_s = null;
    target.vLogoIv = null;
    target.ll_one = null;
    target.subView = null;

    // Each listener captures the final target, so removing it breaks the reference that leads from
    // the view back to the activity.
    view7f090459.setOnClickListener(null);
    view7f090459 = null;
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
    view7f0905f9.setOnClickListener(null);
    view7f0905f9 = null;
    view7f0906e4.setOnClickListener(null);
    view7f0906e4 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
  }
}
