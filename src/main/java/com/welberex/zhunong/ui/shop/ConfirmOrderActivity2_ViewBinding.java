/*
 * Connects ConfirmOrderActivity2 to its views. The constructor looks up the list, the two money
 * labels, the buy button and the price label into the activity's fields. It also routes buy-button
 * clicks to onViewClicked through a debouncing listener. unbind clears every field and the
 * listener, and may run only once.
 */
package com.welberex.zhunong.ui.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RoundTextView;

public class ConfirmOrderActivity2_ViewBinding implements Unbinder {
  private ConfirmOrderActivity2 target;

  private View tvBtnBuyView;

  @UiThread
  public ConfirmOrderActivity2_ViewBinding(ConfirmOrderActivity2 target) {
    // Searches from the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity2_ViewBinding(final ConfirmOrderActivity2 target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayFreight = Utils.findRequiredViewAsType(source, R.id.tv_pay_freight, "field 'tvPayFreight'", TextView.class);
    View view;
    // The buy view is looked up once as a plain View and then cast to RoundTextView. The field and
    // the click listener therefore share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_btn_buy, "field 'tvBtnBuy' and method 'onViewClicked'");
    target.tvBtnBuy = Utils.castView(view, R.id.tv_btn_buy, "field 'tvBtnBuy'", RoundTextView.class);
    tvBtnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The tvPrice field is filled from the tv_price_yuanbao id and typed as AppCompatTextView.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_yuanbao, "field 'tvPrice'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity2 target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvPayMoney = null;
    target.tvPayFreight = null;
    target.tvBtnBuy = null;
    target.tvPrice = null;

    // Clearing the listener releases the anonymous class's hold on the activity.
    tvBtnBuyView.setOnClickListener(null);
    tvBtnBuyView = null;
  }
}
