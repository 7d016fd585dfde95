/*
 * Looks up each annotated view of an OtherGoodsVH in its inflated row, assigns it to the holder's
 * field, and clears those fields again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when the id is missing or the view has another type,
 * using the quoted field name in the error message. unbind may run once per binding; a second call
 * throws IllegalStateException.
 */
package com.welberex.zhunong.adapter.my.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TypefaceTextView;

public class OrderLifeCircleAdapter$OtherGoodsVH_ViewBinding implements Unbinder {
  private OrderLifeCircleAdapter.OtherGoodsVH target;

  public OrderLifeCircleAdapter$OtherGoodsVH_ViewBinding(OrderLifeCircleAdapter.OtherGoodsVH target,
      View source) {
    this.target = target;

    target.rootlyout = Utils.findRequiredViewAsType(source, R.id.rootlyout, "field 'rootlyout'", LinearLayout.class);
    target.textShop = Utils.findRequiredViewAsType(source, R.id.text_shop, "field 'textShop'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    // This field must be a TypefaceTextView, not just a TextView.
    target.textmMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textmMoney'", TypefaceTextView.class);
    target.btnRed = Utils.findRequiredViewAsType(source, R.id.btn_red, "field 'btnRed'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied and then nulled before the fields are cleared, so any second unbind
    // hits the throw.
    OrderLifeCircleAdapter.OtherGoodsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootlyout = null;
    target.textShop = null;
    target.textStatus = null;
    target.textNum = null;
    target.textmMoney = null;
    target.btnRed = null;
    target.recyclerView = null;
    target.layoutShop = null;
  }
}
