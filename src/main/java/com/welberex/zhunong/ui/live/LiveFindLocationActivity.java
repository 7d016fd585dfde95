/*
 * Shows a fixed, non-interactive map with a custom marker at a target coordinate, plus the
 * target's name and address. The static start method packs the coordinates, name and address into
 * an intent, initData reads them back under the same keys, and initViews builds the map from those
 * fields. On the first location fix the camera moves once so that both the device and the target
 * fit on screen; later fixes leave the camera where it is. A route button hands the target to an
 * installed third-party map app, and the lifecycle overrides forward each event to the MapView.
 */
package com.welberex.zhunong.ui.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.welberex.zhunong.R;
import com.welberex.zhunong.dialog.BottomMapSelectDialog;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.map.MapUtil;
import com.welberex.zhunong.view.ETextView;

public class LiveFindLocationActivity extends BaseTitleActivity {

    /**
     * Extra keys shared by start and initData. If a key is renamed on only one side, the value
     * reads back as 0.0 or null instead of failing.
     */
    private static final String KEY_LAT = "key_lat";
    private static final String KEY_LNG = "key_lng";
    private static final String KEY_POI_NAME = "key_poi_name";
    private static final String KEY_ADDRESS = "key_address";
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_address)
    ETextView mTvAddress;

    // 纬度
    private double mLat;
    // 经度
    private double mLng;
    // 位置
    private String mPoiName;
    // 地址
    private String mAddress;
    // 是否是第一次
    private boolean mFirst = true;

    /**
     * Launches this screen from any context. The coordinates go in as doubles and come back out
     * with getDouble, so the two sides must keep the same type.
     */
    public static void start(Context context, double lat, double lng, String poiName, String address) {
        Intent intent = new Intent(context, LiveFindLocationActivity.class);
        intent.putExtra(KEY_LAT, lat);
        intent.putExtra(KEY_LNG, lng);
        intent.putExtra(KEY_POI_NAME, poiName);
        intent.putExtra(KEY_ADDRESS, address);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_find_location;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        // A missing key yields 0.0 for a coordinate and null for a string rather than an error,
        // which would put the marker at (0, 0).
        mLat = bundle.getDouble(KEY_LAT);
        mLng = bundle.getDouble(KEY_LNG);
        mPoiName = bundle.getString(KEY_POI_NAME);
        mAddress = bundle.getString(KEY_ADDRESS);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText(R.string.live_find_location_title);

        mTvLocation.setText(mPoiName);
        mTvAddress.setCustomText(mAddress);

        // The MapView needs its own onCreate with the saved state before getMap is used. The
        // overrides at the end of the class forward the remaining lifecycle events.
        mMapView.onCreate(savedInstanceState);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 显示定位蓝点
        myLocationStyle.myLocationType(5);
        // 设置连续定位模式下的定位间隔，单位毫秒
        myLocationStyle.interval(5000);
        // 设置定位蓝点精度圆的边框颜色。
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        // 设置定位蓝点精度圆的填充颜色。
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);

        //地图
        AMap aMap = mMapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        // 隐藏定位按钮
        uiSettings.setMyLocationButtonEnabled(false);
        // 隐藏缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        // 不允许拖动地图
        uiSettings.setAllGesturesEnabled(false);

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        // This listener fires on every periodic fix. mFirst makes only the first fix frame the
        // camera, so later updates never move it again.
        aMap.setOnMyLocationChangeListener(location -> {
            if (mFirst) {
                mFirst = false;

                // The bounds span exactly the two points, and newLatLngBounds picks a center and
                // zoom that fit them with dp_60 of padding. For example, device (30.0, 120.0) and
                // target (30.1, 120.2) give a box with those two corners.
                LatLngBounds.Builder builder = LatLngBounds.builder();
                builder.include(new LatLng(location.getLatitude(), location.getLongitude()));
                builder.include(new LatLng(mLat, mLng));

                // 移动地图，使当前位置和目标位置都可见
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), Utils.getDimensionPixelSize(R.dimen.dp_60)));
            }
        });

        // The target marker is added once here, separately from location fixes, so it appears even
        // if no fix ever arrives.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(mLat, mLng));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.stream_map_location_marker_img)));
        aMap.addMarker(markerOptions);
    }

    @OnClick(R.id.ll_route)
    void onRouteClick() {
        // Each entry says whether one supported map app is installed. If any entry is true, the
        // dialog opens with the whole array and the target coordinates: {false, true} opens it,
        // while all false or an empty array falls through to the toast.
        boolean[] mapInstall = MapUtil.getMapInstall(this);
        for (boolean b : mapInstall) {
            if (b) {
                new BottomMapSelectDialog.Builder()
                        .setInstall(mapInstall)
                        .setLatLng(mLat, mLng)
                        .build()
                        .showDialog(this);
                return;
            }
        }
        ToastUtils.showShortToast("未检测已安装的第三方地图");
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
        super.onDestroy();
        // The binding's unbind sets this field to null, so the check keeps onDestroy from throwing
        // if that has already run.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

}
