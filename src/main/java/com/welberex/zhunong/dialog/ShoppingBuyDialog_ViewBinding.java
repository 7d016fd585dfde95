/*
 * Wires a ShoppingBuyDialog to its layout. The constructor stores ten views into the dialog's
 * fields and attaches debouncing click listeners to the two settle buttons and the close icon.
 * Both settle buttons forward to the same onViewClicked, which tells them apart by view id.
 * unbind() clears the fields and listeners and may run only once. A missing id or a view of the
 * wrong type makes the constructor throw.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ShoppingBuyDialog_ViewBinding implements Unbinder {
    private ShoppingBuyDialog target;

    private View view2131299176;

    private View view2131299177;

    private View view2131297187;

    public ShoppingBuyDialog_ViewBinding(final ShoppingBuyDialog target, View source) {
        this.target = target;

        View view;
        target.recyclerViewJj = Utils.findRequiredViewAsType(source, R.id.recyclerView_jiujiu, "field 'recyclerViewJj'", RecyclerView.class);
        target.recyclerViewShop = Utils.findRequiredViewAsType(source, R.id.recyclerView_shop, "field 'recyclerViewShop'", RecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvMoneyShop = Utils.findRequiredViewAsType(source, R.id.tv_money_shop, "field 'tvMoneyShop'", TextView.class);
        // Each settle button is both a bound field and a click target, so it is looked up once and
        // then cast with castView, which throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
        target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
        view2131299176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_settlement_shop, "field 'tvSettlementShop' and method 'onViewClicked'");
        target.tvSettlementShop = Utils.castView(view, R.id.tv_settlement_shop, "field 'tvSettlementShop'", TextView.class);
        view2131299177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.clJj = Utils.findRequiredViewAsType(source, R.id.cl_jj, "field 'clJj'", ConstraintLayout.class);
        // The dividers are bound as plain Views, so no type cast is applied to them.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.clShop = Utils.findRequiredViewAsType(source, R.id.cl_shop, "field 'clShop'", ConstraintLayout.class);
        target.viewDividerShop = Utils.findRequiredView(source, R.id.view_divider_shop, "field 'viewDividerShop'");
        // The close icon has no field, only a click target that dismisses the dialog.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        view2131297187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets this.target be cleared first while the dialog's fields are still
        // nulled through the local.
        ShoppingBuyDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewJj = null;
        target.recyclerViewShop = null;
        target.tvMoney = null;
        target.tvMoneyShop = null;
        target.tvSettlement = null;
        target.tvSettlementShop = null;
        target.clJj = null;
        target.viewDivider = null;
        target.clShop = null;
        target.viewDividerShop = null;

        // The listeners hold the dialog directly rather than through the cleared field, so
        // removing them is what stops clicks from reaching it after unbinding.
        view2131299176.setOnClickListener(null);
        view2131299176 = null;
        view2131299177.setOnClickListener(null);
        view2131299177 = null;
        view2131297187.setOnClickListener(null);
        view2131297187 = null;
    }
}
