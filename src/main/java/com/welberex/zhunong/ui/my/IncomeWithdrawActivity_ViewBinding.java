/*
 * Binds the layout's views to IncomeWithdrawActivity's @BindView fields and routes clicks on six
 * views to its onViewClicked. withdraw_tv has no field and only gets a click listener. The views
 * that get listeners are kept in fields so unbind can clear both the target's fields and those
 * listeners.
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
import com.welberex.zhunong.view.TextDrawable;

public class IncomeWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its being null is how a second unbind is
   * detected.
   */
  private IncomeWithdrawActivity target;

  /**
   * These click-view references exist only so unbind can detach their listeners.
   */
  private View cardInfomationTvClick;

  private View addCardInfomationClick;

  private View withdrawsTvClick;

  private View signsTvClick;

  private View rlzClick;

  private View withdrawTvClick;

  public IncomeWithdrawActivity_ViewBinding(IncomeWithdrawActivity target) {
    // Without a separate source view, the window's decor view is used as the root searched for
    // every id.
    this(target, target.getWindow().getDecorView());
  }

  public IncomeWithdrawActivity_ViewBinding(final IncomeWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.card_infomation_tv, "field 'cardInfomationTv' and method 'onViewClicked'");
    target.cardInfomationTv = Utils.castView(view, R.id.card_infomation_tv, "field 'cardInfomationTv'", TextDrawable.class);
    cardInfomationTvClick = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card_infomation, "field 'addCardInfomation' and method 'onViewClicked'");
    target.addCardInfomation = Utils.castView(view, R.id.add_card_infomation, "field 'addCardInfomation'", TextDrawable.class);
    addCardInfomationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and cast, with no click handler.
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    target.presentScoreTv = Utils.findRequiredViewAsType(source, R.id.present_score_tv, "field 'presentScoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraws_tv, "field 'withdrawsTv' and method 'onViewClicked'");
    target.withdrawsTv = Utils.castView(view, R.id.withdraws_tv, "field 'withdrawsTv'", TextView.class);
    withdrawsTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signs_tv, "field 'signsTv' and method 'onViewClicked'");
    target.signsTv = Utils.castView(view, R.id.signs_tv, "field 'signsTv'", TextView.class);
    signsTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_z, "field 'rlz' and method 'onViewClicked'");
    target.rlz = Utils.castView(view, R.id.rl_z, "field 'rlz'", RelativeLayout.class);
    rlzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_withdraw_start_point = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_start_point, "field 'tv_withdraw_start_point'", TextView.class);
    // Bound only for its click, because the activity declares no field for withdraw_tv.
    view = Utils.findRequiredView(source, R.id.withdraw_tv, "method 'onViewClicked'");
    withdrawTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeWithdrawActivity target = this.target;
    // Calling unbind twice fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardInfomationTv = null;
    target.addCardInfomation = null;
    target.signTv = null;
    target.etScore = null;
    target.presentScoreTv = null;
    target.withdrawsTv = null;
    target.signsTv = null;
    target.rlz = null;
    target.tv_withdraw_start_point = null;

    // Removing each listener drops the views' references to the anonymous listeners, which hold
    // the activity.
    cardInfomationTvClick.setOnClickListener(null);
    cardInfomationTvClick = null;
    addCardInfomationClick.setOnClickListener(null);
    addCardInfomationClick = null;
    withdrawsTvClick.setOnClickListener(null);
    withdrawsTvClick = null;
    signsTvClick.setOnClickListener(null);
    signsTvClick = null;
    rlzClick.setOnClickListener(null);
    rlzClick = null;
    withdrawTvClick.setOnClickListener(null);
    withdrawTvClick = null;
  }
}
