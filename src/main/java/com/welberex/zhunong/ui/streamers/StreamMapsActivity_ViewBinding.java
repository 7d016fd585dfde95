/*
 * Connects StreamMapsActivity's layout views to its fields and its two click handlers, and undoes
 * this on unbind. The constructor looks up the map, list and loading views by id, then attaches
 * debounced listeners that call onLocationClick and onSearchClick. unbind clears the fields and
 * listeners, and it may run only once.
 */
package com.welberex.zhunong.ui.streamers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class StreamMapsActivity_ViewBinding implements Unbinder {
    private StreamMapsActivity target;

    /**
     * Kept so unbind can detach the click listener from the location button; the next field does
     * the same for the search bar.
     */
    private View view7f0903f1;
    private View view7f090594;

    public StreamMapsActivity_ViewBinding(StreamMapsActivity target) {
        // With no root view given, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public StreamMapsActivity_ViewBinding(final StreamMapsActivity target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, makes the lookup throw, and the message names
        // the field.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mllLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mllLoading'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onLocationClick'");
        view7f0903f1 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onSearchClick'");
        view7f090594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
    }

    @Override
    public void unbind() {
        StreamMapsActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mRecyclerView = null;
        target.mllLoading = null;

        view7f0903f1.setOnClickListener(null);
        view7f0903f1 = null;
        view7f090594.setOnClickListener(null);
        view7f090594 = null;
    }
}
