/*
 * Connects SkillActivity to its layout. The constructor looks up each required view by id, casts
 * it and stores it in the activity's fields, and puts a debouncing click listener on ll_search
 * that calls onViewClicked. unbind reverses this once, clearing those fields and removing that
 * listener.
 */
package com.welberex.zhunong.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SkillActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the bindings as cleared.
     */
    private SkillActivity target;

    /**
     * Kept so unbind can remove the click listener from this view.
     */
    private View llSearchView;

    public SkillActivity_ViewBinding(SkillActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SkillActivity_ViewBinding(final SkillActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and this description names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
        llSearchView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.beBeingRv = Utils.findRequiredViewAsType(source, R.id.be_being_rv, "field 'beBeingRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
        target.nullDataImage = Utils.findRequiredViewAsType(source, R.id.null_data_image, "field 'nullDataImage'", ImageView.class);
        target.nullDataLl = Utils.findRequiredViewAsType(source, R.id.null_data_ll, "field 'nullDataLl'", LinearLayout.class);
        target.nullDataTv = Utils.findRequiredViewAsType(source, R.id.null_data_tv, "field 'nullDataTv'", TextView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SkillActivity target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSearch = null;
        target.magicIndicator = null;
        target.beBeingRv = null;
        target.refreshLayout = null;
        target.refreshHeader = null;
        target.nullDataImage = null;
        target.nullDataLl = null;
        target.nullDataTv = null;
        target.rlBg = null;

        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
