/*
 * Binds the three views that HbliveRecommendFragment needs from its inflated layout into the
 * fragment's fields, and clears them again on unbind. The constructor looks up each id under the
 * source view and casts it to the field's type. Call unbind once, after the view is gone; it nulls
 * the fields, and a second call throws.
 */
package com.welberex.zhunong.ui.live.hb;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.HbliveEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HbliveRecommendFragment_ViewBinding implements Unbinder {
    private HbliveRecommendFragment target;

    @UiThread
    public HbliveRecommendFragment_ViewBinding(HbliveRecommendFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted field name appears in that error.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoNetworkView = Utils.findRequiredViewAsType(source, R.id.view_no_network, "field 'mNoNetworkView'", HbliveEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HbliveRecommendFragment target = this.target;
        // target is set to null just below, so a repeated unbind lands here instead of nulling the
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNoNetworkView = null;
    }
}
