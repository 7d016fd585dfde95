/*
 * Connects TransferActivity's five annotated view fields to views in a root view and forwards
 * clicks on two views to its onViewClicked. The lookups use ButterKnife's required-view helpers
 * and throw if an id is missing. The two clickable views are kept so unbind can remove their
 * listeners and clear the activity's fields. unbind works only once.
 */
package com.welberex.zhunong.ui.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  private View view499;

  private View view45b;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public TransferActivity_ViewBinding(TransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    target.yuanbaoTv = Utils.findRequiredViewAsType(source, R.id.yuanbao_tv, "field 'yuanbaoTv'", TextView.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stockTv'", TextView.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'ruleTv'", TextView.class);
    target.etTransfer = Utils.findRequiredViewAsType(source, R.id.et_transfer, "field 'etTransfer'", EditText.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    // The confirm and "all" views only take clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.transfer_sure_tv, "method 'onViewClicked'");
    view499 = view;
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
   * A second call throws because the target has already been cleared.
   */
  @Override
  public void unbind() {
    TransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuanbaoTv = null;
    target.stockTv = null;
    target.ruleTv = null;
    target.etTransfer = null;
    target.tvTransfer = null;

    view499.setOnClickListener(null);
    view499 = null;
    view45b.setOnClickListener(null);
    view45b = null;
  }
}
