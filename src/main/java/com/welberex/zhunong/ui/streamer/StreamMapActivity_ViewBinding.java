/*
 * Binds a StreamMapActivity to its layout: the constructor stores the map, list and loading views
 * in the activity's fields and attaches debounced click listeners that call its location and
 * search handlers. Calling unbind nulls those fields and detaches the listeners, and is allowed
 * once per binding.
 */
package com.welberex.zhunong.ui.streamer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welberex.zhunong.R;

public class StreamMapActivity_ViewBinding implements Unbinder {
  private StreamMapActivity target;

  private View view7f0903f1;

  private View view7f090594;

  public StreamMapActivity_ViewBinding(StreamMapActivity target) {
    // With no explicit source view, lookups search the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StreamMapActivity_ViewBinding(final StreamMapActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mllLoading = Utils.findRequiredViewAsType(source, R.id.ll_lodding, "field 'mllLoading'", LinearLayout.class);
    // A required lookup throws if the id is absent, so a layout without this view fails here.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onLocationClick'");
    // Kept so unbind can detach the listener.
    view7f0903f1 = view;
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
    StreamMapActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mRecyclerView = null;
    target.mllLoading = null;

    // Detaching drops each anonymous listener's reference to the activity.
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f090594.setOnClickListener(null);
    view7f090594 = null;
  }
}
