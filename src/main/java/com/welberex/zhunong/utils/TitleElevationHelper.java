package com.welberex.zhunong.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lifts title views (gives them an elevation shadow) once the list below them has scrolled more
 * than the given offset, and lowers them again at the top.
 */
public class TitleElevationHelper extends RecyclerView.OnScrollListener {

    private static final float ELEVATION_DP = 4;

    private final int mOffset;
    private final View[] mViews;
    private Boolean mLifted;

    public TitleElevationHelper(View[] views) {
        this(0, views);
    }

    public TitleElevationHelper(int offset, View[] views) {
        mOffset = offset;
        mViews = views;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        setLifted(recyclerView.computeVerticalScrollOffset() > mOffset);
    }

    public void setLifted(boolean lifted) {
        if (mLifted != null && mLifted == lifted) {
            return;
        }
        mLifted = lifted;
        for (View view : mViews) {
            if (view != null) {
                float elevation = lifted ? ELEVATION_DP * view.getResources().getDisplayMetrics().density : 0;
                view.setElevation(elevation);
            }
        }
    }
}
