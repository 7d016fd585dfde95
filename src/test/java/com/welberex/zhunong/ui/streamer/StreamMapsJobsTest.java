package com.welberex.zhunong.ui.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.streamers.StreamMapsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** J13 prepare a broadcast: the location row's map picker follows the device's fixes. */
@RunWith(RobolectricTestRunner.class)
public class StreamMapsJobsTest {

    @BeforeClass
    public static void backend() {
        TestSupport.backend();
    }

    @Before
    @After
    public void forgetLastClick() {
        TestSupport.resetTaps();
    }

    @Before
    public void anchor() {
        TestSupport.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void deviceAt(double lat, double lng, long time) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(time);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
    }

    /** The circles on the map; the map stand-in keeps its overlays in a private list and has no getter for them. */
    private static List<Circle> circles(TencentMap map) {
        List<Circle> circles = new ArrayList<>();
        for (Object o : (List<?>) ReflectionHelpers.getField(map, "mOverlays")) {
            if (o instanceof Circle) {
                circles.add((Circle) o);
            }
        }
        return circles;
    }

    @Test
    public void locationRowOpensThePickerWhichFollowsTheFixes() {
        long now = System.currentTimeMillis();
        deviceAt(30.25, 120.15, now);
        int before = TestSupport.backend().log().size();
        StreamBeforeActivity prepare = Robolectric.buildActivity(StreamBeforeActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "live_broadcast");

        TestSupport.click(prepare.findViewById(R.id.ll_location));
        Intent start = shadowOf(prepare).getNextStartedActivity();
        assertEquals(StreamMapsActivity.class.getName(), start.getComponent().getClassName());
        StreamMapsActivity maps = Robolectric.buildActivity(StreamMapsActivity.class, start).setup().get();
        assertTrue(TestSupport.texts(maps).toString(), TestSupport.texts(maps).contains("选择位置"));

        // The first fix moves the camera to the device and draws its circle.
        shadowOf(Looper.getMainLooper()).idle();
        TencentMap map = ((MapView) maps.findViewById(R.id.map_view)).getMap();
        LatLng target = map.getCameraPosition().target;
        assertEquals(30.25, target.latitude, 1e-9);
        assertEquals(120.15, target.longitude, 1e-9);
        List<Circle> first = circles(map);
        assertEquals(1, first.size());

        // A later fix elsewhere replaces the circle; the camera stays where the first fix put it.
        deviceAt(30.26, 120.16, now + 30000);
        TencentLocationManager.getInstance(maps).requestLocationUpdates(TencentLocationRequest.create(), maps);
        shadowOf(Looper.getMainLooper()).idle();
        List<Circle> later = circles(map);
        assertEquals(1, later.size());
        assertNotSame(first.get(0), later.get(0));
        assertEquals(30.25, map.getCameraPosition().target.latitude, 1e-9);
    }
}
