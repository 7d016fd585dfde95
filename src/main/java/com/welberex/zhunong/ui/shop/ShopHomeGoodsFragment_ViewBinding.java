/*
 * Connects the goods fragment to its layout. It looks up each required view by id, stores it in
 * the fragment's field and attaches click listeners to the three sort controls that call
 * onAllClick, onSalesClick and onPriceClick. unbind reverses this by clearing the fields and the
 * listeners. It may run only once per binding.
 */
package com.welberex.zhunong.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ShopHomeGoodsFragment_ViewBinding implements Unbinder {
    private ShopHomeGoodsFragment target;

    /**
     * The clicked views are kept here so unbind can detach their listeners after the fragment's
     * fields are cleared.
     */
    private View tvAllView;
    private View tvSalesView;
    private View llPriceView;

    /**
     * Each required lookup throws IllegalStateException, naming the field in the message, if the
     * id is missing from the layout or the view has the wrong type, so a layout change fails at
     * bind time instead of later.
     */
    public ShopHomeGoodsFragment_ViewBinding(ShopHomeGoodsFragment target, View source) {
        this.target = target;

        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onAllClick'");
        target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
        tvAllView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap does not toggle the price direction twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sales, "field 'mTvSales' and method 'onSalesClick'");
        target.mTvSales = Utils.castView(view, R.id.tv_sales, "field 'mTvSales'", TextView.class);
        tvSalesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSalesClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'mLlPrice' and method 'onPriceClick'");
        target.mLlPrice = Utils.castView(view, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
        llPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPriceClick();
            }
        });
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mIvPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'mIvPrice'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopHomeGoodsFragment target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTitle = null;
        target.mTvAll = null;
        target.mTvSales = null;
        target.mLlPrice = null;
        target.mTvPrice = null;
        target.mIvPrice = null;
        target.mRecyclerView = null;

        // Removing the listeners stops the views from calling back into a fragment whose fields
        // are now null.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvSalesView.setOnClickListener(null);
        tvSalesView = null;
        llPriceView.setOnClickListener(null);
        llPriceView = null;
    }
}
