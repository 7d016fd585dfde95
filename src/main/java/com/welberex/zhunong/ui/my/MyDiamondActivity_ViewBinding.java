/*
 * Binds MyDiamondActivity's title bar, diamond count text and RecyclerView fields to its layout.
 * It also routes clicks on the title's left area, the agreement text and the recharge button to
 * the target's single onViewClicked method. References to the three clickable views are kept so
 * unbind can detach their listeners and clear the fields. Unbind throws if called twice.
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

public class MyDiamondActivity_ViewBinding implements Unbinder {
  private MyDiamondActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewTitleLeft;

  private View viewAgreement;

  private View viewRecharge;

  public MyDiamondActivity_ViewBinding(MyDiamondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDiamondActivity_ViewBinding(final MyDiamondActivity target, View source) {
    this.target = target;

    View view;
    // Unlike the other lookups, this one passes a literal resource id instead of an R constant.
    target.mRlTitle = Utils.findRequiredViewAsType(source, 2131298210, "field 'mRlTitle'", RelativeLayout.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    viewTitleLeft = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, which
    // guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views share this handler, so onViewClicked has to tell them apart by the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyDiamondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.tvDiamond = null;
    target.rv = null;

    // Removing the listeners drops the anonymous classes that capture the final target, so the
    // views no longer reference the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
  }
}
