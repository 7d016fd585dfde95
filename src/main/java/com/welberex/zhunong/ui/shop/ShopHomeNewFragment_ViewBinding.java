/*
 * Binds the new-goods fragment's recycler view into its field, throwing IllegalStateException if
 * the id is missing or has the wrong type. unbind clears the field, and a second call throws
 * because target is already null.
 */
package com.welberex.zhunong.ui.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ShopHomeNewFragment_ViewBinding implements Unbinder {
    private ShopHomeNewFragment target;

    public ShopHomeNewFragment_ViewBinding(ShopHomeNewFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_new, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopHomeNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
