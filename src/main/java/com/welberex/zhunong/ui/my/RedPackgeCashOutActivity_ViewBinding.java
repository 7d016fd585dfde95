/*
 * Looks up each view of a cash-out screen by id, stores it into the activity's fields, and sends
 * clicks on the cash-out-all and submit views to the activity's single onViewClicked handler. The
 * constructor casts each view to the type its field needs and keeps the two clickable views in
 * fields of its own, so unbind can detach their listeners after it has cleared the activity's
 * fields. unbind works only once, because it clears target before anything else.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RoundTextView;

public class RedPackgeCashOutActivity_ViewBinding implements Unbinder {
  private RedPackgeCashOutActivity target;

  private View tvCashOutAllClickView;

  private View tvSubmitClickView;

  /**
   * Uses the window's decor view as the root of every lookup, so it only finds views after the
   * activity has set its content view; a required id that is absent throws.
   */
  public RedPackgeCashOutActivity_ViewBinding(RedPackgeCashOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPackgeCashOutActivity_ViewBinding(final RedPackgeCashOutActivity target, View source) {
    this.target = target;

    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.tvTitleMoney = Utils.findRequiredViewAsType(source, R.id.tv_title_money, "field 'tvTitleMoney'", TextView.class);
    target.tvTitleMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_title_money_unit, "field 'tvTitleMoneyUnit'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    // The two clickable views are first fetched as plain Views so that one object can be cast for
    // the field and also kept for removing its listener in unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cash_out_all, "field 'tvCashOutAll' and method 'onViewClicked'");
    target.tvCashOutAll = Utils.castView(view, R.id.tv_cash_out_all, "field 'tvCashOutAll'", TextView.class);
    tvCashOutAllClickView = view;
    // Both listeners call the same onViewClicked and pass the clicked view, so the handler must
    // tell the two apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", RoundTextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPackgeCashOutActivity target = this.target;
    // A second unbind reaches this check with target already null and throws, rather than calling
    // methods on views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleType = null;
    target.tvTitleMoney = null;
    target.tvTitleMoneyUnit = null;
    target.edit = null;
    target.line = null;
    target.tvAllMoney = null;
    target.tvCashOutAll = null;
    target.tvSubmit = null;
    target.tvTip = null;
    target.tvTipContent = null;

    // The anonymous listeners capture target, so detaching them stops the views from holding on to
    // the activity after unbind.
    tvCashOutAllClickView.setOnClickListener(null);
    tvCashOutAllClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
