/*
 * Connects WithdrawalSigningActivity's view fields to views looked up by id. It routes clicks on
 * confirm, back, the explanation icon and the city row to the activity's onViewClicked through
 * DebouncingOnClickListener. The four clickable views are kept in fields so unbind can detach
 * their listeners. unbind nulls every field and listener and may run only once.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class WithdrawalSigningActivity_ViewBinding implements Unbinder {
  private WithdrawalSigningActivity target;

  private View view7f0909f3;

  private View view7f0905d1;

  private View view7f0902f0;

  private View view7f090562;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must exist in the
   * layout the activity has set.
   */
  public WithdrawalSigningActivity_ViewBinding(WithdrawalSigningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalSigningActivity_ViewBinding(final WithdrawalSigningActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'mRlTitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tv_confirm is both a field and a click target, so it is fetched once as a plain View, cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0909f3 = view;
    // DebouncingOnClickListener drops a click that comes right after another, on top of the
    // activity's own lastTime throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOpenBank = Utils.findRequiredViewAsType(source, R.id.et_open_bank, "field 'etOpenBank'", EditText.class);
    target.tvOpenCity = Utils.findRequiredViewAsType(source, R.id.tv_open_city, "field 'tvOpenCity'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    view7f0905d1 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_open_city, "method 'onViewClicked'");
    view7f090562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalSigningActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.tvName = null;
    target.tvCard = null;
    target.etBankCard = null;
    target.etPhone = null;
    target.tvConfirm = null;
    target.etOpenBank = null;
    target.tvOpenCity = null;
    target.rlLayout = null;

    // Clears each stored view's click listener so that the listener no longer references the
    // activity.
    view7f0909f3.setOnClickListener(null);
    view7f0909f3 = null;
    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
    view7f090562.setOnClickListener(null);
    view7f090562 = null;
  }
}
