/*
 * Attaches PersonalWithdrawalActivity's views and routes clicks on its four clickable views to
 * onViewClicked, which tells them apart by view id. Views the activity uses as fields are cast and
 * stored in it. Each clickable view is also kept here so unbind can detach its listener. Unbind
 * clears target first, so a second call throws.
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

public class PersonalWithdrawalActivity_ViewBinding implements Unbinder {
  private PersonalWithdrawalActivity target;

  private View view7f090b89;

  private View view7f090b45;

  private View view7f0905d1;

  private View view7f090996;

  public PersonalWithdrawalActivity_ViewBinding(PersonalWithdrawalActivity target) {
    // Searches the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalWithdrawalActivity_ViewBinding(final PersonalWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'mRlTitle'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etTransfer = Utils.findRequiredViewAsType(source, R.id.et_transfer, "field 'etTransfer'", EditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    // tv_signs and tv_roll are both stored and clickable; ll_title_left and tv_all below are only
    // clickable and are not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_signs, "field 'tvSigns' and method 'onViewClicked'");
    target.tvSigns = Utils.castView(view, R.id.tv_signs, "field 'tvSigns'", TextView.class);
    view7f090b89 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_roll, "field 'tvRoll' and method 'onViewClicked'");
    target.tvRoll = Utils.castView(view, R.id.tv_roll, "field 'tvRoll'", TextView.class);
    view7f090b45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    view7f0905d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    view7f090996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalWithdrawalActivity target = this.target;
    // A null target shows that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.tvNum = null;
    target.etTransfer = null;
    target.tvBank = null;
    target.tvSigns = null;
    target.tvRoll = null;

    // Removing the listeners drops the references from the views back to the activity.
    view7f090b89.setOnClickListener(null);
    view7f090b89 = null;
    view7f090b45.setOnClickListener(null);
    view7f090b45 = null;
    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
    view7f090996.setOnClickListener(null);
    view7f090996 = null;
  }
}
