/*
 * Binds the activity's annotated view fields to the views with the matching ids and clears them
 * again on unbind. A binding instance holds the activity only until unbind is called.
 */
package com.welberex.zhunong.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SpecialGoodsActivity_ViewBinding implements Unbinder {
    private SpecialGoodsActivity target;

    public SpecialGoodsActivity_ViewBinding(SpecialGoodsActivity target) {
        // Looks views up from the window's decor view, so this must run after the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    public SpecialGoodsActivity_ViewBinding(SpecialGoodsActivity target, View source) {
        this.target = target;

        // Each lookup is required: the call throws if the id is absent or the found view is not of
        // the given type, and the quoted field name appears in that error.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.titlelyout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titlelyout'", FrameLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRefreshHeader = Utils.findRequiredViewAsType(source,
                R.id.refresh_header, "field 'mRefreshHeader'", ClassicsHeader.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tjtitlelyout = Utils.findRequiredViewAsType(source, R.id.ll_special_goods_tj, "field 'tjtitlelyout'", LinearLayout.class);
        target.mstitlelyout = Utils.findRequiredViewAsType(source, R.id.ll_special_goods_ms, "field 'mstitlelyout'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        SpecialGoodsActivity target = this.target;
        // A second unbind on the same instance fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every bound field is nulled so the activity no longer holds view references after
        // unbinding.
        target.iv_back = null;
        target.iv_title_left = null;
        target.tv_title = null;
        target.titlelyout = null;
        target.mRefreshLayout = null;
        target.mRefreshHeader = null;
        target.recyclerView = null;
        target.tjtitlelyout = null;
        target.mstitlelyout = null;

    }
}
