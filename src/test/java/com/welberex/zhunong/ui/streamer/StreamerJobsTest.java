/*
 * Drives the broadcast screens under Robolectric against the backend that TestSupport provides.
 * The screens are the prepare form (StreamBeforeActivity), its map picker, the goods search, the
 * announcement form and the anchor screen (StreamActivity). Each test notes the backend log size
 * before an action and acts through clicks. It then waits with settleUntilAct for the named
 * request and checks that request's fields and what the screen shows. Before every test the click
 * throttle is reset, the user is logged in and the camera, audio, location and storage permissions
 * are granted. deviceAt feeds location fixes, idle advances the main looper's clock, and
 * reflection reads private state that has no getter.
 */
package com.welberex.zhunong.ui.streamer;

import static com.welberex.zhunong.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.live2.V2TXLivePusher;
import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.network.BackendStandIn;
import com.welberex.zhunong.ui.live.LiveDetailFinishActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.ui.streamers.StreamMapsActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.ArrayList;

/** J13 prepare a broadcast (and its map picker), J14 run it as anchor, J15 live announcement. */
@RunWith(RobolectricTestRunner.class)
public class StreamerJobsTest {

    @BeforeClass
    public static void backend() {
        // Obtains the backend once for the class, before any test's setup logs in; the tests read
        // its request log through the same call.
        TestSupport.backend();
    }

    /** ButtonUtils keeps the last click time statically; a click of one test must not swallow another's. */
    @Before
    @After
    public void forgetLastClick() {
        TestSupport.resetTaps();
    }

    @Before
    public void anchor() {
        TestSupport.login();
        // Granted on the application's shadow before any screen is built, so permission checks
        // made while a screen sets up already see them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Enables the GPS provider and hands the location service one fix. The time passed in lets a
     * test make a later fix newer than an earlier one, as the picker test does with now + 30000
     * ms.
     */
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
        // Reads the private mOverlays list by its name, so renaming that field breaks this helper;
        // overlays that are not a Circle are skipped.
        for (Object o : (List<?>) ReflectionHelpers.getField(map, "mOverlays")) {
            if (o instanceof Circle) {
                circles.add((Circle) o);
            }
        }
        return circles;
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs whatever falls due, so countdowns
        // and delayed posts pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The anchor screen as the prepare screen starts it: a camera live of 田间直播 with two goods. */
    private static org.robolectric.android.controller.ActivityController<StreamActivity> openAnchorScreen() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The string arguments are positional, and three of them come back in the add_live_new
        // request checked below: 田间直播 as live_name, 3 as live_column and 9_11,9_12 as goods.
        StreamActivity.start(caller, "http://127.0.0.1:1/c.png", "田间直播", "3",
                "9", "11,12", "1", "0", "30.2", "120.1", "西湖", "文三路1号", "9_11,9_12");
        // The intent that start() fired from the caller becomes the anchor screen's intent. The
        // controller is returned rather than the activity so that a test can later pause, stop and
        // destroy the screen.
        return Robolectric.buildActivity(StreamActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
    }

    @Test
    public void anchorStartsPushesAndClosesTheLiveWithBeautyLicenceRefused() {
        // Every settleUntilAct in this test counts from this size, so only requests sent after
        // this point are matched.
        int before = TestSupport.backend().log().size();
        org.robolectric.android.controller.ActivityController<StreamActivity> screen = openAnchorScreen();
        StreamActivity a = screen.get();
        // Runs the startup work posted on the main looper, including the beauty licence check
        // whose refusal toast is asserted next.
        idle(100);
        // The beauty licence stand-in refuses: the anchor is told, and the live goes on without it.
        assertEquals("美颜授权校验失败，高级美颜不可用", ShadowToast.getTextOfLatestToast());
        // Waits for the preview request before checking that the start button is shown.
        TestSupport.settleUntilAct(before, "preview_broadcast");
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_start).getVisibility());

        click(a.findViewById(R.id.fl_start));
        TestSupport.settleUntilAct(before, "add_live_new");
        BackendStandIn.Received add = TestSupport.lastRequest("add_live_new");
        assertEquals("田间直播", add.fields.get("live_name"));
        assertEquals("9_11,9_12", add.fields.get("goods"));
        assertEquals("3", add.fields.get("live_column"));
        // The screen shows room number 880701 once the live is added, while close_live later sends
        // live id 701.
        assertTrue(TestSupport.texts(a).contains("房间号：880701"));
        // Allows 6.5 s, which covers the five-second start countdown, after which the pusher held
        // inside mLiveRoom is expected to be pushing.
        idle(6500);
        // Reaches the pusher through two private fields, first mLiveRoom on the screen, then
        // mTXLivePusher on that object.
        V2TXLivePusher pusher = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "mLiveRoom"), "mTXLivePusher");
        assertEquals(1, pusher.isPushing());

        click(a.findViewById(R.id.ll_close));
        Dialog close = ShadowDialog.getLatestDialog();
        // Counted after the close dialog opens, so close_live is looked for only among the
        // requests that the confirm click sends.
        int closing = TestSupport.backend().log().size();
        click(close.findViewById(R.id.tv_stream_close_done));
        TestSupport.settleUntilAct(closing, "close_live");
        assertEquals("701", TestSupport.lastRequest("close_live").fields.get("live_id"));
        assertEquals(LiveDetailFinishActivity.class.getName(), TestSupport.nextStarted(a));
        assertTrue(a.isFinishing());
        // Finished, the screen is destroyed as Android would, which stops its state polling (no poll outlives the test).
        screen.pause().stop().destroy();
    }

    @Test
    public void prepareBroadcastChecksTheFormAndOpensTheAnchorScreen() {
        // The fix is given before the screen is built, so its latitude 30.25 reaches the
        // key_latitude extra checked at the end.
        deviceAt(30.25, 120.15, System.currentTimeMillis());
        int before = TestSupport.backend().log().size();
        StreamBeforeActivity a = Robolectric.buildActivity(StreamBeforeActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "live_broadcast");
        idle(100);
        // The last live fills cover, title and channel; its two goods are linked.
        EditText title = a.findViewById(R.id.et_title);
        assertEquals("田间直播", title.getText().toString());
        assertTrue(TestSupport.texts(a).toString(), TestSupport.texts(a).contains("三农"));

        title.setText("");
        click(a.findViewById(R.id.tv_next));
        assertEquals("您还没有设置直播标题", ShadowToast.getTextOfLatestToast());
        // With an empty title the click stops at the toast and starts no screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        title.setText("秋收直播");
        // Lets 1.1 s pass since the refused click on tv_next, so this second click on the same
        // button is not taken for a repeat.
        idle(1100);
        click(a.findViewById(R.id.tv_next));
        Intent live = shadowOf(a).getNextStartedActivity();
        assertEquals(StreamActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("秋收直播", live.getStringExtra("key_title"));
        assertEquals("3", live.getStringExtra("key_theme"));
        assertEquals("30.25", live.getStringExtra("key_latitude"));
        // Once the anchor screen is started, the prepare screen finishes itself.
        assertTrue(a.isFinishing());
    }

    /** J13 goods for the live: the search lists the goods found with their shop, and counts goods and shops. */
    @Test
    public void searchGoodsToLinkToTheLive() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        StreamSearchActivity.start(caller, new HashSet<>(), "", true, "");
        StreamSearchActivity a = Robolectric.buildActivity(StreamSearchActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ((EditText) a.findViewById(R.id.et_search)).setText("米");
        int search = TestSupport.backend().log().size();
        click(a.findViewById(R.id.tv_search));
        TestSupport.settleUntilAct(search, "generalSearch");
        assertEquals("米", TestSupport.lastRequest("generalSearch").fields.get("searchValue"));
        // The goods search sends type 0 together with the typed value.
        assertEquals("0", TestSupport.lastRequest("generalSearch").fields.get("type"));
        assertTrue(TestSupport.texts(a).toString(), TestSupport.texts(a).contains("商品 2  店铺 1"));
        View list = a.findViewById(R.id.rv);
        // The list is measured and laid out at a phone-sized 1080 × 2000 so that its rows bind and
        // their texts can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertTrue(TestSupport.texts(list).toString(), TestSupport.texts(list).containsAll(Arrays.asList("新米", "五常大米", "小农果园")));
    }

    @Test
    public void scheduleAnnouncementNeedsATimeThenPublishesIt() {
        deviceAt(30.25, 120.15, System.currentTimeMillis());
        int before = TestSupport.backend().log().size();
        StreamHeraldUpdateActivity a = Robolectric.buildActivity(StreamHeraldUpdateActivity.class,
                new Intent().putExtra("key_herald_id", "")).setup().get();
        TestSupport.settleUntilAct(before, "live_broadcast");
        idle(100);
        // Publishing before a time is chosen only raises the toast.
        click(a.findViewById(R.id.tv_publish));
        assertEquals("您还没有选择直播时间", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.rtv_set_time));
        Dialog time = ShadowDialog.getLatestDialog();
        ((NumberPicker) time.findViewById(R.id.np_herald_day)).setValue(1);
        ((NumberPicker) time.findViewById(R.id.np_herald_hour)).setValue(20);
        ((NumberPicker) time.findViewById(R.id.np_herald_minute)).setValue(30);
        // The pickers were set to day 1, hour 20 and minute 30, which reads back as 已设置明天20:30直播,
        // so day index 1 stands for tomorrow.
        click(time.findViewById(R.id.tv_herald_done));
        assertTrue(TestSupport.texts(a).toString(), TestSupport.texts(a).contains("已设置明天20:30直播"));

        int publish = TestSupport.backend().log().size();
        click(a.findViewById(R.id.tv_publish));
        TestSupport.settleUntilAct(publish, "add_notice_live_new");
        BackendStandIn.Received add = TestSupport.lastRequest("add_notice_live_new");
        // The expected start is rebuilt the same way, as today plus one day at 20:30:00. Dividing
        // by 1000 drops the milliseconds that Calendar.getInstance keeps, so the value matches the
        // whole seconds the request carries.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DATE, 1);
        at.set(Calendar.HOUR_OF_DAY, 20);
        at.set(Calendar.MINUTE, 30);
        at.set(Calendar.SECOND, 0);
        assertEquals(String.valueOf(at.getTimeInMillis() / 1000L), add.fields.get("notice_start_time"));
        assertEquals("田间直播", add.fields.get("live_name"));
        assertEquals("11,12", add.fields.get("goods_ids"));
        // Publishing ends the screen with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    /** J13: the location row's map picker follows the device's fixes. */
    @Test
    public void locationRowOpensThePickerWhichFollowsTheFixes() {
        long now = System.currentTimeMillis();
        deviceAt(30.25, 120.15, now);
        int before = TestSupport.backend().log().size();
        StreamBeforeActivity prepare = Robolectric.buildActivity(StreamBeforeActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "live_broadcast");

        // The location row opens StreamMapsActivity; its intent is then used to build the picker.
        TestSupport.click(prepare.findViewById(R.id.ll_location));
        Intent start = shadowOf(prepare).getNextStartedActivity();
        assertEquals(StreamMapsActivity.class.getName(), start.getComponent().getClassName());
        StreamMapsActivity maps = Robolectric.buildActivity(StreamMapsActivity.class, start).setup().get();
        assertTrue(TestSupport.texts(maps).toString(), TestSupport.texts(maps).contains("选择位置"));

        // The first fix moves the camera to the device and draws its circle.
        shadowOf(Looper.getMainLooper()).idle();
        // Runs the pending location answer so that the camera and the circle reflect the first
        // fix.
        TencentMap map = ((MapView) maps.findViewById(R.id.map_view)).getMap();
        LatLng target = map.getCameraPosition().target;
        assertEquals(30.25, target.latitude, 1e-9);
        assertEquals(120.15, target.longitude, 1e-9);
        List<Circle> first = circles(map);
        assertEquals(1, first.size());

        // A later fix elsewhere replaces the circle; the camera stays where the first fix put it.
        deviceAt(30.26, 120.16, now + 30000);
        // Asking for updates again, with the picker as listener, delivers the newer fix to it.
        TencentLocationManager.getInstance(maps).requestLocationUpdates(TencentLocationRequest.create(), maps);
        shadowOf(Looper.getMainLooper()).idle();
        List<Circle> later = circles(map);
        assertEquals(1, later.size());
        // A different Circle object shows that the old circle was removed and a new one drawn,
        // rather than the old one being moved.
        assertNotSame(first.get(0), later.get(0));
        assertEquals(30.25, map.getCameraPosition().target.latitude, 1e-9);
    }

    /** The picker opened before the device has a fix: the failed answer leaves the map, and the first fix centres it. */
    @Test
    public void pickerOpenedWithoutAFixCentresOnTheFirstFix() {
        // Built without an intent and before any fix exists, so the first location answer finds
        // nothing.
        StreamMapsActivity maps = Robolectric.buildActivity(StreamMapsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        deviceAt(30.25, 120.15, System.currentTimeMillis());
        TencentLocationManager.getInstance(maps).requestLocationUpdates(TencentLocationRequest.create(), maps);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30.25, ((MapView) maps.findViewById(R.id.map_view)).getMap().getCameraPosition().target.latitude, 1e-9);
    }

    /** The screen destroyed during the five-second start countdown: nothing starts after it (no push, no polling). */
    @Test
    public void destroyedDuringTheStartCountdownStartsNothing() {
        int before = TestSupport.backend().log().size();
        org.robolectric.android.controller.ActivityController<StreamActivity> screen = openAnchorScreen();
        StreamActivity a = screen.get();
        TestSupport.settleUntilAct(before, "preview_broadcast");
        click(a.findViewById(R.id.fl_start));
        TestSupport.settleUntilAct(before, "add_live_new");
        // Two seconds into the five-second countdown, well before it ends.
        idle(2000);
        screen.pause().stop().destroy();
        // Five more seconds take the clock past the point where the countdown would have ended.
        idle(5000);
        // The private executor field is expected to be cleared once the screen is destroyed,
        // leaving nothing to push or poll.
        assertEquals(null, ReflectionHelpers.getField(a, "mExecutorService"));
    }
}
