/*
 * Connects VerifyBankCardNewActivity's three input fields and its click handler to the layout, and
 * reverses this in unbind. Three clickable views get listeners that forward to onViewClicked, and
 * each is kept in a field so unbind can detach it.
 */
package com.welberex.zhunong.ui.my.bank;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class VerifyBankCardNewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private VerifyBankCardNewActivity target;

  private View view2131298018;

  private View view2131296385;

  private View view2131296696;

  public VerifyBankCardNewActivity_ViewBinding(VerifyBankCardNewActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyBankCardNewActivity_ViewBinding(final VerifyBankCardNewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks one of these ids or the view is not an EditText.
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_agreement_tv, "method 'onViewClicked'");
    view2131298018 = view;
    // Debounced, so quick repeated taps on agree do not send distinguishCard twice.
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
    VerifyBankCardNewActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNum = null;
    target.etCardName = null;
    target.etCardNo = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // activity.
    view2131298018.setOnClickListener(null);
    view2131298018 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
  }
}
