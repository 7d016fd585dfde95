/*
 * Connects the activity's view fields to the views in its layout. It routes clicks on the code,
 * confirm and back views to onViewClicked, each through a DebouncingOnClickListener. The
 * one-argument constructor binds against the window's decor view, so the content view must already
 * be set. unbind nulls the fields and detaches the three listeners, and a second call throws
 * IllegalStateException.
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

public class WithdrawalValidationActivity_ViewBinding implements Unbinder {
  private WithdrawalValidationActivity target;

  /**
   * Kept so that unbind can remove the listeners set on the three clickable views.
   */
  private View view7f0909e9;

  private View view7f090a19;

  private View view7f0905d1;

  public WithdrawalValidationActivity_ViewBinding(WithdrawalValidationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalValidationActivity_ViewBinding(WithdrawalValidationActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'mRlTitle'", RelativeLayout.class);
    // findRequiredView throws if the id is absent from the source view. The description string
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view7f0909e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etValidation = Utils.findRequiredViewAsType(source, R.id.et_validation, "field 'etValidation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine' and method 'onViewClicked'");
    target.tvDetermine = Utils.castView(view, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
    view7f090a19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The back view has no field in the activity. Only its listener is bound, and the view is
    // stored solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    view7f0905d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalValidationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.mRlTitle = null;
    target.tvCode = null;
    target.etValidation = null;
    target.tvDetermine = null;
    target.tvPhone = null;

    view7f0909e9.setOnClickListener(null);
    view7f0909e9 = null;
    view7f090a19.setOnClickListener(null);
    view7f090a19 = null;
    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
  }
}
