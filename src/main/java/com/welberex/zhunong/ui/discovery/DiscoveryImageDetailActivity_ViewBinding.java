/*
 * Links DiscoveryImageDetailActivity's pager, close button and counter labels to views found in a
 * source view, and undoes the links in unbind. The one-argument constructor uses the activity's
 * decor view as that source. The close button is looked up once, stored as mIvClose, and given a
 * debouncing listener that calls onCloseClick. The other views are required lookups, so a missing
 * id fails while the object is being built.
 */
package com.welberex.zhunong.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class DiscoveryImageDetailActivity_ViewBinding implements Unbinder {
    private DiscoveryImageDetailActivity target;

    /**
     * Keeps the close button so unbind can remove its listener.
     */
    private View view7f0903a3;

    public DiscoveryImageDetailActivity_ViewBinding(DiscoveryImageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiscoveryImageDetailActivity_ViewBinding(final DiscoveryImageDetailActivity target,
            View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // The description names both the field and the method, so an error for a missing view
        // covers both.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onCloseClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        view7f0903a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscoveryImageDetailActivity target = this.target;
        // The target is cleared first, so unbind works once and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mIvClose = null;
        target.mTvCurrent = null;
        target.mTvTotal = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f0903a3.setOnClickListener(null);
        view7f0903a3 = null;
    }
}
