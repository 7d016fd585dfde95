/*
 * Wires an AddressSelectDialog to its layout. The constructor looks up the title, scroll view, tab
 * texts and indicators by id and stores them in the dialog. It also routes clicks on the close,
 * province and city views to the matching handlers, and unbind undoes this once. ButterKnife.bind
 * in convertView creates it, before setIndicator or any reply reads mTvs and mIvs.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class AddressSelectDialog_ViewBinding implements Unbinder {
    private AddressSelectDialog target;

    private View viewClose;
    private View viewProvince;
    private View viewCity;

    public AddressSelectDialog_ViewBinding(final AddressSelectDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field or method, if the view is missing
        // or has another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mDiscreteScrollView = Utils.findRequiredViewAsType(source, R.id.discrete_scroll_view, "field 'mDiscreteScrollView'", DiscreteScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        viewClose = view;
        // Clicks go through ButterKnife's debouncing listener, which drops another click arriving
        // before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_province, "method 'onProvinceClick'");
        viewProvince = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProvinceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_city, "method 'onCityClick'");
        viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityClick();
            }
        });
        // Element order follows the level indexes 0 to 2; with every lookup required, the arrays
        // hold three views.
        target.mTvs = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'mTvs'", TextView.class));
        target.mIvs = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.iv_province, "field 'mIvs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'mIvs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_district, "field 'mIvs'", ImageView.class));
    }

    @Override
    public void unbind() {
        AddressSelectDialog target = this.target;
        // target doubles as the already-unbound flag, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mDiscreteScrollView = null;
        target.mTvs = null;
        target.mIvs = null;

        // Listeners are removed and the view references dropped, so the old views no longer reach
        // the dialog.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewProvince.setOnClickListener(null);
        viewProvince = null;
        viewCity.setOnClickListener(null);
        viewCity = null;
    }
}
