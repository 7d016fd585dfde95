/*
 * Wires LiveFindLocationActivity's map, location text and address views into its fields, and
 * routes taps on the route row to onRouteClick. unbind undoes both. A missing id or a view of the
 * wrong type makes the lookup throw. The click goes through Butter Knife's debouncing listener, so
 * rapid repeated taps trigger only one call.
 */
package com.welberex.zhunong.ui.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welberex.zhunong.R;
import com.welberex.zhunong.view.ETextView;

public class LiveFindLocationActivity_ViewBinding implements Unbinder {
    private LiveFindLocationActivity target;

    private View routeView;

    public LiveFindLocationActivity_ViewBinding(LiveFindLocationActivity target) {
        // With only the activity given, views are looked up in its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LiveFindLocationActivity_ViewBinding(final LiveFindLocationActivity target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", ETextView.class);
        routeView = Utils.findRequiredView(source, R.id.ll_route, "method 'onRouteClick'");
        routeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRouteClick();
            }
        });
    }

    @Override
    public void unbind() {
        LiveFindLocationActivity target = this.target;
        // A second unbind throws instead of doing nothing. Clearing the route listener stops the
        // view from keeping the activity reachable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mTvLocation = null;
        target.mTvAddress = null;

        routeView.setOnClickListener(null);
        routeView = null;
    }
}
