/*
 * Connects VerifyBankCardActivity's annotated fields and its click handler to views in a layout,
 * and undoes this in unbind. The constructor fills the five input and label fields, then gives
 * each of six clickable views a listener that forwards to onViewClicked. Each clickable view is
 * also kept in its own field so unbind can detach it later.
 */
package com.welberex.zhunong.ui.my.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class VerifyBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks bindings that have already been cleared.
   */
  private VerifyBankCardActivity target;

  private View view2131296559;

  private View view2131296437;

  private View view2131296560;

  private View view2131296385;

  private View view2131298018;

  private View view2131296696;

  public VerifyBankCardActivity_ViewBinding(VerifyBankCardActivity target) {
    // With no source view given, views are looked up in the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyBankCardActivity_ViewBinding(final VerifyBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if a view id is missing or has the wrong type, so the
    // layout must contain all of them.
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.tvBandCard = Utils.findRequiredViewAsType(source, R.id.tv_band_card, "field 'tvBandCard'", TextView.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    target.etCardPhone = Utils.findRequiredViewAsType(source, R.id.et_card_phone, "field 'etCardPhone'", EditText.class);
    // Each listener passes the tapped view itself to onViewClicked, which picks its branch by view
    // id.
    view = Utils.findRequiredView(source, R.id.card_num_iv, "method 'onViewClicked'");
    view2131296559 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one tap
    // cannot send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.band_card_rl, "method 'onViewClicked'");
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_phone_iv, "method 'onViewClicked'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'onViewClicked'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_agreement_tv, "method 'onViewClicked'");
    view2131298018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delet_rl, "method 'onViewClicked'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyBankCardActivity target = this.target;
    // A second call to unbind throws instead of clearing an empty binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.etCardNum = null;
    target.tvBandCard = null;
    target.etCardName = null;
    target.etCardNo = null;
    target.etCardPhone = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131298018.setOnClickListener(null);
    view2131298018 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
  }
}
