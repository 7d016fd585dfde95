/*
 * Binds a WithdrawalAmountDialog to its inflated view. The constructor fills the title, the two
 * buttons, the separator line and the two value text views, and attaches debounced listeners to
 * the buttons that call onTvLeftClick and onTvRightClick. unbind() may be called at most once; it
 * nulls the target first, then every field, then removes both listeners.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class WithdrawalAmountDialog_ViewBinding implements Unbinder {
  private WithdrawalAmountDialog target;

  private View view7f0900f9;

  private View view7f090105;

  public WithdrawalAmountDialog_ViewBinding(WithdrawalAmountDialog target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The left button must exist in the layout even when convertView leaves it hidden; a missing
    // id throws here.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onTvLeftClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onTvRightClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClick();
      }
    });
    // The separator is looked up as a plain View because only its visibility is changed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalAmountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.line = null;
    target.tvWithdrawal = null;
    target.tvAccount = null;

    // Removing the listeners means a click after unbind cannot reach the dialog through these
    // views.
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
  }
}
