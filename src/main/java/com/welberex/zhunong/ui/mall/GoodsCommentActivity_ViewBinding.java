/*
 * Binds GoodsCommentActivity's four view fields from a root view with ButterKnife utilities. It
 * wires taps on the two tabs to onTvAllClick and onTvImageClick through debouncing listeners.
 * unbind clears those fields and listeners, and may run only once per binding.
 */
package com.welberex.zhunong.ui.mall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class GoodsCommentActivity_ViewBinding implements Unbinder {
    private GoodsCommentActivity target;

    /**
     * The two tab views are kept so unbind can remove their click listeners.
     */
    private View view7f090996;
    private View view7f090a77;

    public GoodsCommentActivity_ViewBinding(GoodsCommentActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsCommentActivity_ViewBinding(final GoodsCommentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onTvAllClick'");
        target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
        view7f090996 = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling the tab handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvAllClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_image, "field 'mTvImage' and method 'onTvImageClick'");
        target.mTvImage = Utils.castView(view, R.id.tv_image, "field 'mTvImage'", TextView.class);
        view7f090a77 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvImageClick();
            }
        });
        target.tvPositiveRate = Utils.findRequiredViewAsType(source, R.id.tv_positive_rate, "field 'tvPositiveRate'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GoodsCommentActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvAll = null;
        target.mTvImage = null;
        target.tvPositiveRate = null;
        target.mRecyclerView = null;

        view7f090996.setOnClickListener(null);
        view7f090996 = null;
        view7f090a77.setOnClickListener(null);
        view7f090a77 = null;
    }
}
