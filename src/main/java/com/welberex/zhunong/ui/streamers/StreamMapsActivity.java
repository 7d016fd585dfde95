/*
 * Lets the user pick a place on a map and returns its name, address and coordinates to the caller
 * as activity-result extras. Device location fixes arrive in onLocationChanged, which centers the
 * map on the first fix and draws a small circle at each fix, keeping the latest coordinates in
 * bean. Each time the map stops moving, onCameraChangeFinished parses the center, marks it and
 * sends a reverse-geocoding HTTP request; the places in its reply fill the adapter. Only the reply
 * to the newest request, held in mPlacesCall, is applied. The confirm button returns the adapter's
 * selection, and a result from the search screen is forwarded unchanged under the same keys.
 */
package com.welberex.zhunong.ui.streamers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.StreamMapLocationAdapter;
import com.welberex.zhunong.bean.streamer.Add;
import com.welberex.zhunong.bean.streamer.LocationChangedBean;
import com.welberex.zhunong.bean.streamer.StreamLocation;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 位置选择
 */
public class StreamMapsActivity extends BaseTitleActivity implements TencentLocationListener {

    /**
     * These extra keys are shared by both result paths: onRightClick writes them, and
     * onActivityResult reads them from the search screen's result. The caller therefore reads
     * either result the same way, and coordinates travel as strings.
     */
    static final String KEY_POI_NAME = "key_poi_name";

    static final String KEY_ADDRESS = "key_address";

    static final String KEY_LONGITUDE = "key_longitude";

    static final String KEY_LATITUDE = "key_latitude";

    /**
     * Identifies the search screen's result, so onActivityResult forwards only that one.
     */
    private static final int REQUEST_CODE_SEARCH = 8;

    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_loading)
    LinearLayout mllLoading;
    /**
     * Holds the nearby places and the user's selection, which onRightClick reads.
     */
    private StreamMapLocationAdapter mAdapter;
    /**
     * Latitude of the map center, parsed after the last camera move. Together with mLng it is the
     * origin for the distance check on clicks and the start point passed to the search screen.
     */
    private double mLat;
    private double mLng;

    /**
     * 启动方法
     *
     * @param activity    启动者
     * @param requestCode 请求码
     */
    public static void start(BaseActivity activity, int requestCode) {
        // A null fragment makes the activity itself receive the result.
        start(activity, null, requestCode);
    }

    /**
     * 启动方法
     *
     * @param activity    启动者
     * @param fragment    启动者
     * @param requestCode 请求码
     */
    public static void start(BaseActivity activity, BaseFragment fragment, int requestCode) {
        Intent intent = new Intent(activity, StreamMapsActivity.class);
        // When a fragment starts this screen, the result goes to that fragment's onActivityResult
        // instead of the activity's.
        if (fragment == null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StreamMapLocationAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The listener returns true only when the clicked place is less than 5000 from the last
        // map center, as measured by distanceBetween. The adapter decides what to do with that
        // answer.
        mAdapter.setOnLocationClickListener(streamLocation -> TencentLocationUtils.distanceBetween(mLat, mLng, streamLocation.getLat(), streamLocation.getLng()) < 5000);
        // The loading panel stays shown until a geocoding reply or failure has been handled on the
        // UI thread.
        mllLoading.setVisibility(View.VISIBLE);
        //定位
        if (Build.VERSION.SDK_INT >= 23) {
            String[] strings = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Only the first permission, coarse location, is checked; if it is missing, all three
            // are requested together. Location registration below runs at once, without waiting
            // for the user's answer.
            if (checkSelfPermission(strings[0]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(strings, 0);
            }
        }
        initTencentLocationRequest();
        //--------------地图拖动
        mMapView.getMap().setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            //地图拖动完毕-----从相机位置文本中解析出中心点经纬度
            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                // Parses the new center out of the camera position's text form. For a text like
                // "c:39.9,116.4,zoom:17", latLngText is "c:39.9,116.4", latPart is "c:39.9",
                // lngText is "116.4", latKey is "c" and latText is "39.9".
                TencentMap map = mMapView.getMap();
                Log.e("00000000000", map.getCameraPosition().toString());
                String cameraText=map.getCameraPosition().toString();
                String latLngText=cameraText.substring(0, cameraText.indexOf(",zoom"));
                Log.e("---------------", latLngText);
                //latText是纬度，lngText是经度
                String latPart= latLngText.substring(0,latLngText.indexOf(","));
                String lngText= latLngText.substring((latPart.length()+1), latLngText.length());
                String latKey= latPart.substring(0, latPart.indexOf(":"));
                String latText= latPart.substring(latKey.length()+1,latPart.length());
                Log.e("c........",latPart+ "d:"+lngText);
                Log.e("c1........",latKey+"..............e:"+latText);
                //坐标
                Geo2AddressParam get = new Geo2AddressParam();
                get.getPoi(true);
                get.location(new LatLng(Double.parseDouble(latText),Double.parseDouble(lngText)));
                // Earlier places and map overlays are discarded before this center's results
                // arrive, so the list only holds one center's places.
                fruitList.clear();//清空fruitlist
                map.clearAllOverlays();//清空地图标记
                mLat = Double.parseDouble(latText);
                mLng = Double.parseDouble(lngText);
                // Search is allowed from now on, because mLat and mLng now hold a parsed center.
                mFirst = false;
                LatLng latLng = new LatLng(Double.parseDouble(latText), Double.parseDouble(lngText));
                MarkerOptions markerOptions = new MarkerOptions(latLng);
                markerOptions.position(latLng);
                markerOptions.title("");
                markerOptions.snippet("");
                map.addMarker(markerOptions);//显示标记
                // 访问腾讯地图
                OkHttpClient client = new OkHttpClient();
                // Asks the web geocoder for the center's address with get_poi=1, so the reply also
                // lists nearby places. The parsed latitude and longitude text goes straight into
                // the query.
                Request request = new Request.Builder().url("https://apis.map.qq.com/ws/geocoder/v1/?location=" + latText + "," + lngText + "&key=YOUR_TENCENT_MAP_KEY&get_poi=1").build();
                // The call is stored before it is enqueued so both callbacks can compare against
                // it. A later camera stop replaces it, and this call's reply is then ignored.
                mPlacesCall = client.newCall(request);
                mPlacesCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException arg1) {
                        runOnUiThread(() -> {
                            // A failure of an older request is ignored; only the newest one clears
                            // the list and hides the loader.
                            if (call == mPlacesCall) {
                                mAdapter.clearData();
                                mllLoading.setVisibility(View.INVISIBLE);
                                ToastUtils.showShortToast("获取附近地点失败");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the callback thread before switching to the UI
                        // thread, so the blocking read does not run on the main thread.
                        String responseData = response.body().string();
                        runOnUiThread(() -> {
                            if (call != mPlacesCall) {
                                return;
                            }
                            JSONObject jsonObject = null;
                            // Unparsable JSON, or a reply without a result object, empties the
                            // list and hides the loader.
                            try {
                                jsonObject = new JSONObject(responseData);
                                System.out.println(jsonObject);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                mAdapter.clearData();
                                mllLoading.setVisibility(View.INVISIBLE);
                                return;
                            }
                            //解析第三层数据
                            JSONObject jsonObject_3 = null;
                            try {
                                jsonObject_3 = jsonObject.getJSONObject("result");
                                System.out.println(jsonObject_3);
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                                mAdapter.clearData();
                                mllLoading.setVisibility(View.INVISIBLE);
                                return;
                            }
                            //解析第四层数据（数组格式）
                            String jsonObject_4 = null;
                            try {
                                jsonObject_4 = jsonObject_3.getString("pois");
                                System.out.println(jsonObject_4);
                            } catch (JSONException e3) {
                                e3.printStackTrace();
                            }
                            //直接解析数组格式
                            try {
                                // Each place supplies a title, an address and a location object. A
                                // JSONException partway through stops the loop, but places parsed
                                // before it are still shown.
                                JSONArray jsonArray = new JSONArray(jsonObject_4);
                                int i = 0;
                                while (i < jsonArray.length()) {
                                    JSONObject jsonObject_add_1 = jsonArray.getJSONObject(i);
                                    String add = jsonObject_add_1.getString("address");
                                    String title = jsonObject_add_1.getString("title");
                                    String locationText = jsonObject_add_1.getString("location");
                                    System.out.println(locationText);
                                    // Coordinates are cut out of the location object's JSON text.
                                    // For {"lat":39.9,"lng":116.4}, latSection is {"lat":39.9 and
                                    // latValue is 39.9. locationBody is {"lat":39.9,"lng":116.4
                                    // and beforeLng is {"lat":39.9, so skipping one more character
                                    // leaves lng":116.4, which gives lngLabel lng" and lngValue
                                    // 116.4.
                                    String latSection = locationText.substring(0, locationText.indexOf(",\"lng\":"));
                                    String latLabel = latSection.substring(0, latSection.indexOf(":"));
                                    String latValue = latSection.substring(latLabel.length() + 1, latSection.length());
                                    System.out.println(latSection);
                                    System.out.println(latValue);
                                    String locationBody = locationText.substring(0, locationText.indexOf("}"));
                                    String beforeLng = locationBody.substring(0, locationBody.indexOf("\"lng\":"));
                                    String lngSection = locationBody.substring(beforeLng.length() + 1, locationBody.length());
                                    String lngLabel = lngSection.substring(0, lngSection.indexOf(":"));
                                    String lngValue = lngSection.substring(lngLabel.length() + 1, lngSection.length());
                                    System.out.println(locationBody);
                                    System.out.println(beforeLng);
                                    System.out.println(lngSection);
                                    System.out.println(lngValue);
                                    Add add_in = new Add(title,
                                            add,
                                            Double.parseDouble(latValue),//纬度
                                            Double.parseDouble(lngValue));//经度
                                    fruitList.add(add_in);
                                    i++;
                                }
                            } catch (JSONException e5) {
                                e5.printStackTrace();
                            }
                            // The adapter's old data is cleared, then replaced by fruitList
                            // converted through StreamLocation.builds.
                            mAdapter.clearData();
                            Log.e("hhhhhhhhh","000000000000");
                            mAdapter.replaceData(StreamLocation.builds(fruitList));
                            mllLoading.setVisibility(View.INVISIBLE);
                        });
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stream_maps;
    }

    private LocationChangedBean bean = new LocationChangedBean();
    /**
     * Places parsed from the newest geocoding reply. The list is cleared at each camera stop and
     * turned into the adapter's data.
     */
    private List<Add> fruitList = new ArrayList<>();
    /**
     * The most recent geocoding call. Only its reply updates the list.
     */
    private Call mPlacesCall;

    @OnClick(R.id.iv_location)
    void onLocationClick() {
        // Recenters the map on the last device fix recorded by setL.
        setLocation(mMapView, bean.getX1(), bean.getY1());
    }

    @OnClick(R.id.ll_search)
    void onSearchClick() {
        // mFirst stays true until the map has finished at least one camera move, so the search
        // screen only opens with a parsed center.
        if (mFirst) {
            ToastUtils.showShortToast("正在定位中...");
        } else {
            StreamLocationsSearchActivity.start(this, mLat, mLng, REQUEST_CODE_SEARCH);
        }
    }

    /**
     * 腾讯定位
     */
    private void initTencentLocationRequest() {
        TencentLocationRequest request = TencentLocationRequest.create();
        // Updates are requested every 30000, with GPS allowed. Registering this activity as the
        // listener sends each fix to onLocationChanged.
        request.setInterval(30000);
        request.setRequestLevel(4);
        request.setAllowGPS(true);

        TencentLocationManager locationManager = TencentLocationManager.getInstance(this);
        int error = locationManager.requestLocationUpdates(request, this);

        Log.e("-------error", error + "");

        // A return code of 0 is logged as a successful registration; any other value is only
        // logged.
        if (error == 0) {
            Log.e("-------error", "注册位置监听器成功");
        } else {
            Log.e("-------error", "注册位置监听器失败");
        }
    }

    /**
     * Cleared in onCameraChangeFinished and checked by onSearchClick.
     */
    private boolean mFirst = true;

    private void setTitle() {
        // In the title bar, the left text acts as cancel and the right text as the confirm action
        // handled by onRightClick.
        mTvTitle.setText("选择位置");
        mTvTitleLeft.setText("取消");
        mTvTitleLeft.setVisibility(View.VISIBLE);
        mIvTitleLeft.setVisibility(View.GONE);
        mTvTitleRight.setText("确定");
        mTvTitleRight.setTextColor(Utils.getColor(R.color.stream_common_select_color));
    }

    @Override
    protected void onRightClick() {
        // Nothing is returned until the user has selected a place in the list. The coordinates are
        // stored as strings to match what the search screen returns.
        StreamLocation selectLocation = mAdapter.getSelectLocation();
        if (selectLocation != null) {
            Intent intent = new Intent();
            intent.putExtra(KEY_POI_NAME, selectLocation.getLocation());
            intent.putExtra(KEY_ADDRESS, selectLocation.getAddress());
            intent.putExtra(KEY_LATITUDE, String.valueOf(selectLocation.getLat()));
            intent.putExtra(KEY_LONGITUDE, String.valueOf(selectLocation.getLng()));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showShortToast("请选择地址");
        }
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        TencentLocationManager.getInstance(this).removeUpdates(this);
        // A geocoding reply that comes after this (views unbound) is dropped.
        mPlacesCall = null;
        // The map view is destroyed only after location updates have been removed and the pending
        // geocoding call released.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
        super.onResume();
    }


    @Override
    protected void onStop() {
        //在activity执行onStop时执行mMapView .onStop ()，实现地图生命周期管理
        mMapView.onStop();
        super.onStop();
    }


    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Fixes that report an error, and null locations, are skipped.
        if (error == TencentLocation.ERROR_OK && location != null) {
            Log.e("-------location", "定位成功");
            String msg = "来源=" + location.getProvider()
                    + "，纬度=" + location.getLatitude()
                    + ",经度=" + location.getLongitude()
                    + ",海拔=" + location.getAltitude()
                    + ",精度=" + location.getAccuracy()
                    + ",国家=" + location.getNation()
                    + ",省=" + location.getProvince()
                    + ",市=" + location.getCity()
                    + ",区=" + location.getDistrict()
                    + ",镇=" + location.getTown()
                    + ",村=" + location.getVillage()
                    + ", 街道" + location.getStreet()
                    + ", 门号" + location.getStreetNo()
                    + ", POI列表" + location.getPoiList()
                    + "{84坐标下不提供地址!}";
            //第一次定位
            double x1 = bean.getX1();
            double y1 = bean.getY1();
            int i1 = bean.getI();
            // While getI() is 1, the fix is treated as the first one: a circle is drawn and the
            // camera moves to it. Setting it to 2 sends every later fix to the else branch.
            if (i1 == 1) {
                setL(location.getLatitude(), location.getLongitude());
                System.out.println("第一次");
                setLocation(mMapView, location.getLatitude(), location.getLongitude());
                //标记已完成首次定位，之后再定位时先删除旧圆圈
                bean.setI(2);
            } else {
                // Whether or not latitude and longitude both changed, the earlier circle is
                // removed and a new one is drawn at the fix, so the circle follows the latest
                // position.
                boolean x = (x1 != location.getLatitude());
                boolean y = (y1 != location.getLongitude());
                if (x & y) {
                    bean.getCircle().remove();
                    setL(location.getLatitude(), location.getLongitude());

                } else {

                    bean.getCircle().remove();
                    setL(location.getLatitude(), location.getLongitude());

                }

            }
        }
    }


    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * 将地图中心移动到指定位置
     */
    public static void setLocation(MapView mapView, double lat, double lng) {
        // Moves the camera at once to the point at zoom level 17, with the last two arguments set
        // to 0.
        mapView.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 17f, 0, 0)));
        System.out.println("定位");
    }

    //在指定位置绘制圆圈并记录坐标
    public void setL(double latitude, double longitude) {
        // Looks up the map view again by id and reassigns the field before drawing.
        mMapView =
                findViewById(R.id.map_view);
        TencentMap tencentMap = mMapView.getMap();
        LatLng latLng = new LatLng(latitude, longitude);
        //绘制一个圆形
        Circle circle = tencentMap.addCircle(new CircleOptions()
                // 设置圆心经纬度
                .center(latLng)
                //设置半径，单位：米
                .radius(7d)
                // 设置填充颜色
                .fillColor(0xFF05BB07)
                // 设置边框颜色
                .strokeColor(0xFFD1E8CE)
                // 设置边框宽度
                .strokeWidth(15f));
        // Storing the circle and its coordinates lets the next fix remove this circle, and lets
        // the location button recenter here.
        bean.setCircle(circle);
        bean.setX1(latitude);
        bean.setY1(longitude);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen's result is copied extra by extra into a new intent and returned. This
        // screen then closes with the same result shape as onRightClick.
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent();
            intent.putExtra(KEY_POI_NAME, data.getStringExtra(KEY_POI_NAME));
            intent.putExtra(KEY_ADDRESS, data.getStringExtra(KEY_ADDRESS));
            intent.putExtra(KEY_LATITUDE, data.getStringExtra(KEY_LATITUDE));
            intent.putExtra(KEY_LONGITUDE, data.getStringExtra(KEY_LONGITUDE));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
