/*
 * Binds the wallet screen's views to fields of a WalletActivity and routes taps on six views to
 * the activity's handler methods. The constructor looks up each id inside the source view and
 * casts the ones the activity keeps as fields. For each clickable view it also keeps the raw view
 * in a private field, so unbind can later detach the listener. unbind may run once; a second call
 * throws because target has already been cleared.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TypefaceTextView;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View btnRechargeView;

  private View tvAgreementView;

  private View backView;

  private View llDiamondView;

  private View llMoneyView;

  private View tvRechargeRecordView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // The one-argument form uses the activity window's decor view as the root, so every id below
    // is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TypefaceTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TypefaceTextView.class);
    // One lookup serves both the field and the click method, so the description string names both
    // for the error Butterknife raises when the required view is absent.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onRechargeClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", TextView.class);
    btnRechargeView = view;
    // Butterknife's debouncing listener ignores a repeat click arriving before the first one has
    // been released, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onAgreementClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClicked();
      }
    });
    // The back button and the views below are bound only for clicks and have no field in the
    // activity, so only the private reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'backClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diamond, "method 'onDiamondClicked'");
    llDiamondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiamondClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onMoneyClicked'");
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoneyClicked();
      }
    });
    // The recharge-record label is wired to onViewClicked, which here takes no view argument.
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "method 'onViewClicked'");
    tvRechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Copying target to a local and clearing the field makes a repeated unbind fail at once
    // instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRecyclerView = null;
    target.tvDiamond = null;
    target.tvMoney = null;
    target.btnRecharge = null;
    target.tvAgreement = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks that capture the activity.
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    backView.setOnClickListener(null);
    backView = null;
    llDiamondView.setOnClickListener(null);
    llDiamondView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    tvRechargeRecordView.setOnClickListener(null);
    tvRechargeRecordView = null;
  }
}
