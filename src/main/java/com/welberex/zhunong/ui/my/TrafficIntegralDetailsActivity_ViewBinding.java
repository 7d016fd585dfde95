/*
 * Binds the detail activity's views and its date-label click. The constructor looks up
 * recyclerView, magicIndicator and tvDate in the given root, failing on any missing id, and routes
 * debounced clicks on the date view to onViewClicked. unbind clears those fields and the listener.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TrafficIntegralDetailsActivity_ViewBinding implements Unbinder {
    private TrafficIntegralDetailsActivity target;

    private View view7f090a0f;

    public TrafficIntegralDetailsActivity_ViewBinding(TrafficIntegralDetailsActivity target) {
        // Searches the window's decor view, so every bound id must be somewhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public TrafficIntegralDetailsActivity_ViewBinding(final TrafficIntegralDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextDrawable.class);
        // Kept so unbind can detach the click listener after tvDate is cleared.
        view7f090a0f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TrafficIntegralDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.magicIndicator = null;
        target.tvDate = null;

        view7f090a0f.setOnClickListener(null);
        view7f090a0f = null;
    }
}
