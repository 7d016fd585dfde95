/*
 * Lets the user pick a place near their current position on an AMap map and hands it back to the
 * caller as an activity result. The map's location listener stores each fix in mLatLng. On the
 * first fix only, it centers the camera and starts a 1000 m nearby POI search whose results fill
 * the list. The title's right button returns the place selected in the adapter. The search button
 * opens StreamLocationsSearchActivity around the same fix and passes that screen's result straight
 * on to the caller.
 */
package com.welberex.zhunong.ui.streamer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.StreamMapLocationAdapter;
import com.welberex.zhunong.bean.streamer.StreamLocation;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.streamers.StreamLocationsSearchActivity;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;

/**
 * 位置选择（高德地图）：首次定位后列出附近地点，选中一项点"确定"按 key_poi_name、key_address、
 * key_latitude、key_longitude 返回
 */
public class StreamMapActivity extends BaseTitleActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * Request code that picks out the keyword-search screen's result in onActivityResult.
     */
    private static final int REQUEST_CODE_SEARCH = 8;

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_lodding)
    LinearLayout mllLoading;
    private StreamMapLocationAdapter mAdapter;
    // 最近一次定位，首次定位前为 null
    private LatLng mLatLng;

    /**
     * The caller receives the picked place in its own onActivityResult under the requestCode it
     * passes here.
     */
    public static void start(BaseActivity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, StreamMapActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stream_map;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("选择位置");
        mTvTitleLeft.setText("取消");
        mTvTitleLeft.setVisibility(View.VISIBLE);
        mIvTitleLeft.setVisibility(View.GONE);
        mTvTitleRight.setText("确定");
        mTvTitleRight.setTextColor(Utils.getColor(R.color.stream_common_select_color));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StreamMapLocationAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The listener answers true only once a fix exists and the tapped place lies within 5000 m
        // of it; a place 4200 m away passes, one 6000 m away does not.
        mAdapter.setOnLocationClickListener(location -> mLatLng != null
                && AMapUtils.calculateLineDistance(mLatLng, new LatLng(location.getLat(), location.getLng())) < 5000);
        // The loading view stays up until onPoiSearched runs, which happens on success and on
        // failure alike.
        mllLoading.setVisibility(View.VISIBLE);

        // The MapView needs onCreate before getMap is used; the lifecycle overrides below forward
        // resume, pause, destroy and state saving to it.
        mMapView.onCreate(savedInstanceState);
        AMap aMap = mMapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Fixes are requested every 5000 ms, and each one reaches the change listener set below.
        aMap.setMyLocationStyle(new MyLocationStyle().myLocationType(5).interval(5000));
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(location -> {
            // first is read before mLatLng is overwritten, so the camera move and nearby search
            // run once per activity instance, not on every later fix.
            boolean first = mLatLng == null;
            mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (first) {
                // Called directly so the camera jumps to the first fix at zoom 17 without a tap.
                onLocationClick();
                searchNearby();
            }
        });
    }

    private void searchNearby() {
        // Keyword, type and city are all empty, so only the circular bound set below limits the
        // search; one page of at most 30 places comes back.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(30);
        try {
            PoiSearch search = new PoiSearch(this, query);
            // mLatLng is non-null here because searchNearby is only reached from the first-fix
            // branch.
            search.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLatLng.latitude, mLatLng.longitude), 1000));
            search.setOnPoiSearchListener(this);
            search.searchPOIAsyn();
        } catch (AMapException e) {
            // A failure while building the search goes through the same callback, so the loading
            // view is still hidden and the failure toast shown.
            onPoiSearched(null, e.getErrorCode());
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        mllLoading.setVisibility(View.INVISIBLE);
        // On success the list is cleared and refilled, so the results replace any rows already
        // there.
        if (code == AMapException.CODE_AMAP_SUCCESS && result != null) {
            mAdapter.clearData();
            mAdapter.replaceData(StreamLocation.build(result.getPois()));
        } else {
            ToastUtils.showShortToast("获取附近位置失败");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    /**
     * Moves the camera to the last fix at zoom 17; before the first fix it does nothing.
     */
    @OnClick(R.id.iv_location)
    void onLocationClick() {
        if (mLatLng != null) {
            mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 17f));
        }
    }

    @OnClick(R.id.ll_search)
    void onSearchClick() {
        // The search screen centers its nearby search on the fix, so it cannot open until one
        // exists.
        if (mLatLng == null) {
            ToastUtils.showShortToast("正在定位中...");
        } else {
            StreamLocationsSearchActivity.start(this, mLatLng.latitude, mLatLng.longitude, REQUEST_CODE_SEARCH);
        }
    }

    @Override
    protected void onRightClick() {
        // The selection is read from the adapter; if no row has been picked yet, the screen stays
        // open with a prompt.
        StreamLocation selectLocation = mAdapter.getSelectLocation();
        if (selectLocation == null) {
            ToastUtils.showShortToast("请选择地址");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_poi_name", selectLocation.getLocation());
        intent.putExtra("key_address", selectLocation.getAddress());
        // Coordinates go out as strings, the same form the search screen returns, so the caller
        // reads both results one way.
        intent.putExtra("key_latitude", String.valueOf(selectLocation.getLat()));
        intent.putExtra("key_longitude", String.valueOf(selectLocation.getLng()));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 搜索页按同样的 key 返回，直接转交给调用方
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy unbinds the views, so the map goes first.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state goes into the same bundle that initViews later passes to mMapView.onCreate
        // when the activity is recreated.
        mMapView.onSaveInstanceState(outState);
    }
}
