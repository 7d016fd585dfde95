/*
 * Binds the refresh layout and the grid of HbliveSameCityFragment to its fields on construction,
 * and unbind nulls them. Unbind can run once; a second call throws.
 */
package com.welberex.zhunong.ui.live.hb;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HbliveSameCityFragment_ViewBinding implements Unbinder {
    private HbliveSameCityFragment target;

    @UiThread
    public HbliveSameCityFragment_ViewBinding(HbliveSameCityFragment target, View source) {
        this.target = target;

        // Throws at bind time if the id is absent or the view is not of the requested type.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HbliveSameCityFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind hits the check above.
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
