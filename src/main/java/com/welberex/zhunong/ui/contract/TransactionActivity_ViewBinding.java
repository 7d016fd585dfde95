/*
 * Connects TransactionActivity's annotated fields to views in a root view and forwards clicks on
 * four views to its onViewClicked. Views are looked up with ButterKnife's required-view helpers,
 * which throw when an id is missing or has the wrong type. The clickable views are kept in fields
 * so that unbind can detach their listeners. unbind may be called only once, and after it the
 * activity's view fields are null.
 */
package com.welberex.zhunong.ui.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

/**
 * Holds the target activity and the views that received click listeners until unbind runs.
 */
public class TransactionActivity_ViewBinding implements Unbinder {
  private TransactionActivity target;

  private View view4d6;

  private View viewac1;

  private View view558;

  private View view45b;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view has
   * been set or the lookups will fail.
   */
  public TransactionActivity_ViewBinding(TransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up and assigned before any listener is attached, so no click can reach
   * onViewClicked while fields are still unset.
   */
  public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
    this.target = target;

    View view;
    target.yuanbaoTv = Utils.findRequiredViewAsType(source, R.id.yuanbao_tv, "field 'yuanbaoTv'", TextView.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stockTv'", TextView.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'ruleTv'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivTransaction = Utils.findRequiredViewAsType(source, R.id.iv_transaction, "field 'ivTransaction'", ImageView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etTransaction = Utils.findRequiredViewAsType(source, R.id.et_transaction, "field 'etTransaction'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The two tab views serve as both a field and a click source, so they are found once, cast,
    // stored on the target and kept here.
    view = Utils.findRequiredView(source, R.id.select_user_tv, "field 'selectUserTv' and method 'onViewClicked'");
    target.selectUserTv = Utils.castView(view, R.id.select_user_tv, "field 'selectUserTv'", TextView.class);
    view4d6 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding, which limits duplicate
    // check requests from the transaction button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_bourse_tv, "field 'selectBourseTv' and method 'onViewClicked'");
    target.selectBourseTv = Utils.castView(view, R.id.select_bourse_tv, "field 'selectBourseTv'", TextView.class);
    viewac1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The transaction and "all" views only take clicks; no field on the activity refers to them.
    view = Utils.findRequiredView(source, R.id.transaction_tv, "method 'onViewClicked'");
    view558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "method 'onViewClicked'");
    view45b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target first, so a second call throws instead of touching views again.
   */
  @Override
  public void unbind() {
    TransactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuanbaoTv = null;
    target.stockTv = null;
    target.ruleTv = null;
    target.tvName = null;
    target.ivTransaction = null;
    target.llPhone = null;
    target.etTransaction = null;
    target.etPhone = null;
    target.selectUserTv = null;
    target.selectBourseTv = null;

    // Removing each listener stops these views from calling back into the activity after
    // unbinding.
    view4d6.setOnClickListener(null);
    view4d6 = null;
    viewac1.setOnClickListener(null);
    viewac1 = null;
    view558.setOnClickListener(null);
    view558 = null;
    view45b.setOnClickListener(null);
    view45b = null;
  }
}
