package com.welberex.zhunong.ui.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.live2.V2TXLivePusher;
import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.network.BackendStandIn;
import com.welberex.zhunong.ui.live.LiveDetailFinishActivity;

import org.junit.Before;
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

/** J13 prepare a broadcast, J14 run it as anchor, J15 live announcement. */
@RunWith(RobolectricTestRunner.class)
public class StreamerJobsTest {

    @BeforeClass
    public static void backend() {
        TestSupport.backend();
    }

    @Before
    public void anchor() {
        TestSupport.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void click(View view) {
        view.performClick();
        idle(100);
    }

    @Test
    public void anchorStartsPushesAndClosesTheLiveWithBeautyLicenceRefused() {
        int before = TestSupport.backend().log().size();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        StreamActivity.start(caller, "http://127.0.0.1:1/c.png", "田间直播", "3",
                "9", "11,12", "1", "0", "30.2", "120.1", "西湖", "文三路1号", "9_11,9_12");
        Intent start = shadowOf(caller).getNextStartedActivity();
        StreamActivity a = Robolectric.buildActivity(StreamActivity.class, start).setup().get();
        idle(100);
        // The beauty licence stand-in refuses: the anchor is told, and the live goes on without it.
        assertEquals("美颜授权校验失败，高级美颜不可用", ShadowToast.getTextOfLatestToast());
        TestSupport.settleUntilAct(before, "preview_broadcast");
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_start).getVisibility());

        click(a.findViewById(R.id.fl_start));
        TestSupport.settleUntilAct(before, "add_live_new");
        BackendStandIn.Received add = TestSupport.lastRequest("add_live_new");
        assertEquals("田间直播", add.fields.get("live_name"));
        assertEquals("9_11,9_12", add.fields.get("goods"));
        assertEquals("3", add.fields.get("live_column"));
        assertTrue(TestSupport.texts(a).contains("房间号：880701"));
        idle(6500);
        V2TXLivePusher pusher = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "mLiveRoom"), "mTXLivePusher");
        assertEquals(1, pusher.isPushing());

        click(a.findViewById(R.id.ll_close));
        Dialog close = ShadowDialog.getLatestDialog();
        int closing = TestSupport.backend().log().size();
        click(close.findViewById(R.id.tv_stream_close_done));
        TestSupport.settleUntilAct(closing, "close_live");
        assertEquals("701", TestSupport.lastRequest("close_live").fields.get("live_id"));
        assertEquals(LiveDetailFinishActivity.class.getName(), TestSupport.nextStarted(a));
        assertTrue(a.isFinishing());
    }
}
