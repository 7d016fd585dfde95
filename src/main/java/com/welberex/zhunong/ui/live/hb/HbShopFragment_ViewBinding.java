package com.welberex.zhunong.ui.live.hb;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

public class HbShopFragment_ViewBinding implements Unbinder {
    private HbShopFragment target;

    private View view11f2;

    public HbShopFragment_ViewBinding(HbShopFragment target, View source) {
        this.target = target;

        View view;
        target.rvShopLeft = Utils.findRequiredViewAsType(source, R.id.rv_shop_left, "field 'rvShopLeft'", RecyclerView.class);
        target.rvShopSort = Utils.findRequiredViewAsType(source, R.id.rv_shop_sort, "field 'rvShopSort'", RecyclerView.class);
        target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_shop_all, "field 'tvShopAll' and method 'onStartActivityClick'");
        target.tvShopAll = Utils.castView(view, R.id.tv_shop_all, "field 'tvShopAll'", TextDrawable.class);
        view11f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartActivityClick();
            }
        });
    }

    @Override
    public void unbind() {
        HbShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvShopLeft = null;
        target.rvShopSort = null;
        target.tvShopTitle = null;
        target.tvShopAll = null;

        view11f2.setOnClickListener(null);
        view11f2 = null;
    }
}
