/*
 * Binds SelectBankActivity's citySelectView field to the city_view view and clears it on unbind.
 */
package com.welberex.zhunong.ui.my.bank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.selectbank.view.CitySelectView;

public class SelectBankActivity_ViewBinding implements Unbinder {
    private SelectBankActivity target;

    public SelectBankActivity_ViewBinding(SelectBankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectBankActivity_ViewBinding(SelectBankActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type, so the layout
        // must contain city_view as a CitySelectView.
        target.citySelectView = Utils.findRequiredViewAsType(source, R.id.city_view, "field 'citySelectView'", CitySelectView.class);
    }

    @Override
    public void unbind() {
        SelectBankActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.citySelectView = null;
    }
}
