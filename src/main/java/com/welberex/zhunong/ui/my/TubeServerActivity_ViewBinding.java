/*
 * Binds the annotated fields of TubeServerActivity to views found under a root view and routes
 * seven clickable views to its onViewClicked. The constructor looks up each view by id, casting
 * where a type is declared. It keeps a private reference to each clickable view so that unbind can
 * detach its listener. unbind nulls every bound field and listener and may run only once; a second
 * call throws.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RadiuImageView;

public class TubeServerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private TubeServerActivity target;

  /**
   * These references are kept only to remove listeners in unbind. ll_title_left has no field on
   * the activity, so llTitleLeftView is its only reference.
   */
  private View imgLicenseView;
  private View imgCardFrontView;
  private View imgCardReverseView;
  private View tvSigningView;
  private View tvSigningTypeView;
  private View llCompleteView;
  private View llTitleLeftView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's current content.
   */
  public TubeServerActivity_ViewBinding(TubeServerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails here, and the string
   * argument names the field or method in the error.
   */
  public TubeServerActivity_ViewBinding(final TubeServerActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'mRlTitle'", RelativeLayout.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.llSigning = Utils.findRequiredViewAsType(source, R.id.ll_signing, "field 'llSigning'", LinearLayout.class);
    target.svSigning = Utils.findRequiredViewAsType(source, R.id.sv_signing, "field 'svSigning'", ScrollView.class);
    // Shared temporary for views that both fill a field and take a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_license, "field 'imgLicense' and method 'onViewClicked'");
    target.imgLicense = Utils.castView(view, R.id.img_license, "field 'imgLicense'", RadiuImageView.class);
    imgLicenseView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked; the
    // activity's one-second timers add a longer guard on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_card_front, "field 'imgCardFront' and method 'onViewClicked'");
    target.imgCardFront = Utils.castView(view, R.id.img_card_front, "field 'imgCardFront'", RadiuImageView.class);
    imgCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_card_reverse, "field 'imgCardReverse' and method 'onViewClicked'");
    target.imgCardReverse = Utils.castView(view, R.id.img_card_reverse, "field 'imgCardReverse'", RadiuImageView.class);
    imgCardReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etOpen = Utils.findRequiredViewAsType(source, R.id.et_open, "field 'etOpen'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_signing, "field 'tvSigning' and method 'onViewClicked'");
    target.tvSigning = Utils.castView(view, R.id.tv_signing, "field 'tvSigning'", TextView.class);
    tvSigningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_signing_type, "field 'tvSigningtype' and method 'onViewClicked'");
    target.tvSigningtype = Utils.castView(view, R.id.tv_signing_type, "field 'tvSigningtype'", TextView.class);
    tvSigningTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_complete, "field 'llComplete' and method 'onViewClicked'");
    target.llComplete = Utils.castView(view, R.id.ll_complete, "field 'llComplete'", LinearLayout.class);
    llCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views need only the base View type, so no cast is done.
    target.viewLicense = Utils.findRequiredView(source, R.id.view_license, "field 'viewLicense'");
    target.viewCardFront = Utils.findRequiredView(source, R.id.view_card_front, "field 'viewCardFront'");
    target.viewCardReverse = Utils.findRequiredView(source, R.id.view_card_reverse, "field 'viewCardReverse'");
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etCodeCertificate = Utils.findRequiredViewAsType(source, R.id.et_code_certificate, "field 'etCodeCertificate'", EditText.class);
    // Bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    llTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TubeServerActivity target = this.target;
    // Guards against a double unbind. The target is cleared before any other work, so a later call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.tvComplete = null;
    target.llSigning = null;
    target.svSigning = null;
    target.imgLicense = null;
    target.imgCardFront = null;
    target.imgCardReverse = null;
    target.etBankName = null;
    target.etOpen = null;
    target.etCardNum = null;
    target.tvSigning = null;
    target.textTitle = null;
    target.tvContent = null;
    target.tvSigningtype = null;
    target.imgView = null;
    target.llComplete = null;
    target.viewLicense = null;
    target.viewCardFront = null;
    target.viewCardReverse = null;
    target.etAccountName = null;
    target.etCodeCertificate = null;

    imgLicenseView.setOnClickListener(null);
    imgLicenseView = null;
    imgCardFrontView.setOnClickListener(null);
    imgCardFrontView = null;
    imgCardReverseView.setOnClickListener(null);
    imgCardReverseView = null;
    tvSigningView.setOnClickListener(null);
    tvSigningView = null;
    tvSigningTypeView.setOnClickListener(null);
    tvSigningTypeView = null;
    llCompleteView.setOnClickListener(null);
    llCompleteView = null;
    llTitleLeftView.setOnClickListener(null);
    llTitleLeftView = null;
  }
}
