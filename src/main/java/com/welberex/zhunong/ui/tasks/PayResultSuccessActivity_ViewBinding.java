/*
 * Connects a PayResultSuccessActivity to its tip text and its three buttons, using the ButterKnife
 * Unbinder contract. Each button's debouncing listener calls onViewClicked. The binding keeps its
 * own reference to each button so that unbind can remove the listeners and clear the fields.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RoundTextView;

public class PayResultSuccessActivity_ViewBinding implements Unbinder {
  private PayResultSuccessActivity target;

  private View view7f0900e0;

  private View view7f0900e2;

  private View view7f0900e1;

  public PayResultSuccessActivity_ViewBinding(PayResultSuccessActivity target) {
    // Searches from the window's decor view, so this needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultSuccessActivity_ViewBinding(final PayResultSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Fails if the id is missing or the view is not a RoundTextView; the quoted text is used in
    // the error.
    view = Utils.findRequiredView(source, R.id.btn_authentication, "field 'btnAuthentication' and method 'onViewClicked'");
    target.btnAuthentication = Utils.castView(view, R.id.btn_authentication, "field 'btnAuthentication'", RoundTextView.class);
    view7f0900e0 = view;
    // Rapid repeated taps are debounced, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_pay, "field 'btnBackPay' and method 'onViewClicked'");
    target.btnBackPay = Utils.castView(view, R.id.btn_back_pay, "field 'btnBackPay'", RoundTextView.class);
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultSuccessActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on listener fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.btnAuthentication = null;
    target.btnBackPay = null;
    target.btnBack = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
