/*
 * Robolectric tests for four ways into app screens: a tapped push notification, the new-user goods
 * list, the small game page and the HTML agreement page. Every test shares one backend that is
 * prepared once for the class. The static last-click time is cleared before and after each test so
 * that the click throttle lets each tap through. Each test builds its activity, runs the main
 * looper until the screen's work is done, and then checks what the screen shows or which activity
 * it started next.
 */
package com.welberex.zhunong.ui.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.android.tpush.XGPushClickedResult;
import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.tpnspush.MessageReceiver;
import com.welberex.zhunong.ui.LaunchActivity;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.live.LiveDetailActivity2;
import com.welberex.zhunong.ui.live.hb.NewPeopleGoodsActivity;
import com.welberex.zhunong.ui.live.hb.WebHtmlActivity;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ButtonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** J24 open a push, J25 new-user goods, J26 small game, J27 HTML agreement page. */
@RunWith(RobolectricTestRunner.class)
public class EntryJobsTest {

    @BeforeClass
    public static void backend() {
        TestSupport.backend();
    }

    /** ButtonUtils keeps the last click time statically; a click of one test must not swallow another's. */
    @Before
    @After
    public void forgetLastClick() {
        TestSupport.resetTaps();
    }

    private static void settle() {
        // Runs every main-looper task that is due within the next 100 ms, including posted clicks
        // and short delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Intent nextFromApp() {
        // Reads the application's queue of started activities rather than one activity's queue,
        // because the push receiver starts screens from the application context. Each call removes
        // one intent and returns null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tappedPushOpensItsScreenOrStoresItForTheLauncher() {
        TestSupport.login();
        MessageReceiver receiver = new MessageReceiver();
        // Empties the queue so the checks below see only the receiver's starts and not starts left
        // by login or by an earlier test.
        while (nextFromApp() != null) {
            // drop earlier starts
        }
        // While the main screen counts as foreground, push type 70 opens the task centre at once
        // and stores no push type, which stays -1.
        MainActivity.isForeground = true;
        receiver.onNotificationClickedResult(RuntimeEnvironment.getApplication(),
                new XGPushClickedResult("任务", "签到提醒", "{\"push_type\":70}"));
        assertEquals(TasksCentersActivity.class.getName(), nextFromApp().getComponent().getClassName());
        assertEquals(-1, SharedPreferencesUtils.getJpushType());

        // With the app in the background, the push opens the launcher instead and stores its type,
        // 60, for later.
        MainActivity.isForeground = false;
        receiver.onNotificationClickedResult(RuntimeEnvironment.getApplication(),
                new XGPushClickedResult("直播", "开播了", "{\"push_type\":60,\"ad_type\":4,\"redirect_url\":\"501\"}"));
        Intent launch = nextFromApp();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(60, SharedPreferencesUtils.getJpushType());
        MainActivity.isForeground = true;
        // Replays the stored push once the app is in the foreground, which is expected to lead to
        // the live detail screen.
        receiver.jumpMsg(RuntimeEnvironment.getApplication());
        Intent live = nextFromApp();
        assertEquals(LiveDetailActivity2.class.getName(), live.getComponent().getClassName());
        // The flag is static, so it is reset here to keep other tests from inheriting a foreground
        // app.
        MainActivity.isForeground = false;
    }

    @Test
    public void newUserGoodsListOpensTheTappedGoods() {
        int before = TestSupport.backend().log().size();
        NewPeopleGoodsActivity a = Robolectric.buildActivity(NewPeopleGoodsActivity.class).setup().get();
        // Waits for the welfareOfNew request made after the log size taken above, then settles so
        // the list lays out.
        TestSupport.settleUntilAct(before, "welfareOfNew");
        settle();
        assertTrue(TestSupport.texts(a).toString(), TestSupport.texts(a).contains("新人专享鸡蛋"));
        assertEquals("xrzq", TestSupport.lastRequest("getAdList").fields.get("positions"));
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // Position 0 is the header.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(MallGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(902, goods.getIntExtra("goods_id", 0));
    }

    @Test
    public void smallGameOpensTheGamePage() {
        SmallGameActivity a = Robolectric.buildActivity(SmallGameActivity.class).setup().get();
        a.findViewById(R.id.star_game_iv).performClick();
        settle();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(NormalWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("久久农场", web.getStringExtra("title"));
        a.findViewById(R.id.close_game_iv).performClick();
        settle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void htmlPageShowsTheDecodedAgreement() {
        // The screen takes the agreement as Base64 in the "html" extra, so it is encoded here. The
        // check below expects the decoded markup wrapped in a body element.
        String html = Base64.encodeToString("<p>银联快捷支付协议</p>".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        WebHtmlActivity a = Robolectric.buildActivity(WebHtmlActivity.class,
                new Intent().putExtra("html", html)).setup().get();
        WebView web = a.findViewById(R.id.webView);
        // The shadow records the data of the last loadDataWithBaseURL call, which is the page the
        // WebView was given.
        String shown = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("<body><p>银联快捷支付协议</p></body>"));
        assertFalse(a.isFinishing());
        assertEquals(View.VISIBLE, web.getVisibility());
    }
}
