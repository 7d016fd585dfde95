/*
 * Connects the fields of SpecialBenefitsActivity to views by id and sends taps on three views (buy
 * button, select icon, select text) to a single onViewClicked handler. The handler receives the
 * tapped view, so the activity can tell the three apart by id. The select text gets a listener but
 * no field. unbind nulls the fields, detaches all three listeners, and throws if called a second
 * time.
 */
package com.welberex.zhunong.ui.shop.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.AmountView;

public class SpecialBenefitsActivity_ViewBinding implements Unbinder {
  private SpecialBenefitsActivity target;

  /**
   * References to the three clickable views, kept only so that unbind can remove their listeners.
   */
  private View tvBuyView;

  private View ivSelectsView;

  private View tvSelectsView;

  public SpecialBenefitsActivity_ViewBinding(SpecialBenefitsActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialBenefitsActivity_ViewBinding(final SpecialBenefitsActivity target, View source) {
    this.target = target;

    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvYuanbao = Utils.findRequiredViewAsType(source, R.id.tv_yuanbao, "field 'mTvYuanbao'", AppCompatTextView.class);
    target.mTvPriceYuanbao = Utils.findRequiredViewAsType(source, R.id.tv_price_yuanbao, "field 'mTvPriceYuanbao'", TextView.class);
    target.mSubView = Utils.findRequiredViewAsType(source, R.id.sub_view, "field 'mSubView'", AmountView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    tvBuyView = view;
    // Each listener passes the tapped view to onViewClicked, and the debouncing wrapper filters
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selects, "field 'mIvSelect' and method 'onViewClicked'");
    target.mIvSelect = Utils.castView(view, R.id.iv_selects, "field 'mIvSelect'", ImageView.class);
    ivSelectsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tv'", TextView.class);
    // tv_selects is only needed for its tap, so it is bound without a field and its message names
    // only the method.
    view = Utils.findRequiredView(source, R.id.tv_selects, "method 'onViewClicked'");
    tvSelectsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialBenefitsActivity target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.mTvYuanbao = null;
    target.mTvPriceYuanbao = null;
    target.mSubView = null;
    target.mTvBuy = null;
    target.mIvSelect = null;
    target.tv = null;

    // Detaches every listener set in the constructor so the views no longer call back into the
    // released activity.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivSelectsView.setOnClickListener(null);
    ivSelectsView = null;
    tvSelectsView.setOnClickListener(null);
    tvSelectsView = null;
  }
}
