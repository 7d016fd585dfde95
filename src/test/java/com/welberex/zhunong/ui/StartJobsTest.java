/*
 * Runs the app's start-up jobs against one backend for the whole class. They cover first launch
 * with consent, device registration, guide and main, and the splash once consent is given. They
 * also cover refusing consent, the main tabs with login gating and a tapped push, a goods code
 * read from the clipboard, and a goods push carrying a web address. Before each test the stored
 * preferences are reset to a first install, so the tests do not depend on their order. Most waits
 * take the backend log's size beforehand, so only requests made after that point are checked.
 */
package com.welberex.zhunong.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.mall.YiGouFragment;
import com.welberex.zhunong.ui.yorker.NewYorkerFragment;
import com.welberex.zhunong.utils.ClipboardUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/** J1 start the app, J2 main tabs, J6 goods shared as a clipboard code. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @BeforeClass
    public static void backend() {
        TestSupport.backend();
    }

    @Before
    public void freshDevice() {
        // Set first-open and guide flags plus an empty SID, device key, uid and user key make the
        // app treat the device as new, unregistered and without a login.
        SharedPreferencesUtils.setFirstOpenApp(true);
        SharedPreferencesUtils.setShowGuideImg(true);
        SharedPreferencesUtils.setPermissionTime("");
        SharedPreferencesUtils.setSID("");
        SharedPreferencesUtils.setDeviceKey("");
        SharedPreferencesUtils.setUid("");
        SharedPreferencesUtils.setUserKey("");
    }

    /**
     * Taps a view and then settles through TestSupport with a condition that holds at once.
     */
    private static void click(View view) {
        view.performClick();
        TestSupport.settleUntil(() -> true);
    }

    /**
     * Looks in the dialog shown last; if no dialog was ever shown this throws a
     * NullPointerException.
     */
    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void firstLaunchConsentsRegistersDeviceAndOpensMainAfterGuide() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        int before = TestSupport.backend().log().size();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The consent dialog is checked only after get_home_hint went out.
        TestSupport.settleUntilAct(before, "get_home_hint");
        assertTrue(TestSupport.dialogTexts().toString(), TestSupport.dialogTexts().contains("用户协议与隐私政策"));

        // Agreeing registers the device: deviceAuth is sent with deviceType "android", and the SID
        // from the answer is stored.
        click(dialogView(R.id.tv_app_tip_agree));
        TestSupport.settleUntilAct(before, "deviceAuth");
        assertEquals("android", TestSupport.lastRequest("deviceAuth").fields.get("deviceType"));
        assertFalse(SharedPreferencesUtils.getSID().isEmpty());
        ViewPager2 guide = launch.findViewById(R.id.view_pager);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Item 2 is the third page. The 100 ms idle lets the RecyclerView inside ViewPager2 bind
        // it, since findViewHolderForAdapterPosition returns null for a position that is not
        // bound.
        guide.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // ViewPager2 holds its pages in an inner RecyclerView, which is its child 0.
        View now = ((RecyclerView) guide.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_guide_now);
        assertTrue(now.isShown());
        click(now);
        // The guide's button leads to getAdList with positions "qdy" and then to MainActivity, and
        // LaunchActivity finishes.
        TestSupport.settleUntilAct(before, "getAdList");
        assertEquals("qdy", TestSupport.lastRequest("getAdList").fields.get("positions"));
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(launch));
        assertTrue(launch.isFinishing());

        // The next launch neither asks for consent again nor shows the guide.
        int again = TestSupport.backend().log().size();
        // The count taken just before marks where the second launch's requests begin, so the skip
        // below looks only at those.
        LaunchActivity second = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Advances the clock 700 ms before waiting for getAdList.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TestSupport.settleUntilAct(again, "getAdList");
        assertTrue(TestSupport.backend().log().stream().skip(again).noneMatch(r -> "get_home_hint".equals(r.act)));
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(second));
    }

    @Test
    public void adSplashMovesOnToMainAfterConsent() {
        // Consent is already given, so SplashActivity goes straight on to MainActivity and
        // finishes.
        SharedPreferencesUtils.setFirstOpenApp(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.settleUntil(() -> true);
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingConsentTwiceExits() {
        int before = TestSupport.backend().log().size();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "get_home_hint");
        // Disagreeing once shows a second dialog with 仍不同意. Its left button brings up the 退出应用
        // dialog, whose left button finishes LaunchActivity.
        click(dialogView(R.id.tv_app_tip_disagree));
        assertTrue(TestSupport.dialogTexts().contains("仍不同意"));
        click(dialogView(R.id.btn_left));
        assertTrue(TestSupport.dialogTexts().toString(), TestSupport.dialogTexts().contains("退出应用"));
        click(dialogView(R.id.btn_left));
        assertTrue(launch.isFinishing());
        // After the refusal, the first-open flag is still true and no deviceAuth was sent since
        // the first count.
        assertTrue(SharedPreferencesUtils.getFirstOpenApp());
        assertTrue(TestSupport.backend().log().stream().skip(before).noneMatch(r -> "deviceAuth".equals(r.act)));
    }

    @Test
    public void tabsGateLoginAndPushAnnouncementAfterLogin() throws Exception {
        // -1 is the value left once a push is handled, as asserted at the end, so no push is
        // pending at launch.
        SharedPreferencesUtils.setJpushType(-1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestSupport.settleUntil(() -> true);
        ViewGroup tabs = main.findViewById(R.id.main_tab_layout);
        assertTrue(TestSupport.texts(tabs).containsAll(Arrays.asList("首页", "储值", "易购", "淘客堂", "我的")));
        // The tab at index 3 opens NewYorkerFragment without a login. The tab at index 2 starts
        // LoginActivity and adds no YiGouFragment.
        click(tabs.getChildAt(3));
        Fragment yorker = main.getSupportFragmentManager().findFragmentByTag(NewYorkerFragment.TAG);
        assertTrue(yorker != null && yorker.isVisible());
        click(tabs.getChildAt(2));
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(main));
        assertNull(main.getSupportFragmentManager().findFragmentByTag(YiGouFragment.TAG));

        // A tapped announcement push while logged out: MessageReceiver sends the user here with page 6.
        SharedPreferencesUtils.setJpushType(60);
        SharedPreferencesUtils.setJpushTypeS(7);
        // The push arrives as a new intent with page PAGE_MSG, wrapped in pause and resume as
        // Android does when a running activity receives one.
        controller.pause().newIntent(new Intent(main, MainActivity.class).putExtra("page", MainActivity.PAGE_MSG)).resume();
        TestSupport.settleUntil(() -> true);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertNotNull("logged-out push must open login", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        int before = TestSupport.backend().log().size();
        TestSupport.login();
        // Answering the login intent with RESULT_OK after TestSupport.login() lets MainActivity go
        // on. It requests the announcement and shows 系统公告, then requests cart_num for the stored
        // uid and shows the count 2 on the tabs.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        TestSupport.settleUntilAct(before, "announcement");
        assertTrue(TestSupport.dialogTexts().toString(), TestSupport.dialogTexts().contains("系统公告"));
        TestSupport.settleUntilAct(before, "cart_num");
        assertEquals(SharedPreferencesUtils.getUid(), TestSupport.lastRequest("cart_num").fields.get("member_id"));
        assertTrue(TestSupport.texts(tabs).contains("2"));
        // Handling the push resets the stored push type to -1.
        assertEquals(-1, SharedPreferencesUtils.getJpushType());
    }

    @Test
    public void clipboardCodeOpensSharedGoods() {
        TestSupport.login();
        SharedPreferencesUtils.setJpushType(-1);
        // The goods code sits inside the copied text. MainActivity reads it on start and sends
        // Xk29Pq as the ciphertext of a decrypt request.
        ClipboardUtils.copyToClipboard(RuntimeEnvironment.getApplication(), "【东北五常大米】复制这段文本Xk29Pq\u5491\u5e75打开海贝淘");
        int before = TestSupport.backend().log().size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestSupport.settleUntilAct(before, "decrypt");
        assertEquals("Xk29Pq", TestSupport.lastRequest("decrypt").fields.get("ciphertext"));
        String shown = TestSupport.dialogTexts().toString();
        // The dialog shows what decrypt answered: the sharer, the goods name and the price.
        assertTrue(shown, shown.contains("小海") && shown.contains("东北五常大米") && shown.contains("59.90"));
        // The clipboard is emptied once the code has been read.
        assertEquals("", ClipboardUtils.getClipboardText(main));
        // Earlier starts are cleared, so the next started intent is the one from the detail tap,
        // carrying goods_id 1024.
        shadowOf(main).clearNextStartedActivities();
        click(dialogView(R.id.tv_detail));
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(MallGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1024, goods.getIntExtra("goods_id", 0));
    }

    /** A goods push whose stored url is not a goods id (an older web address) opens no goods page, and main still starts. */
    @Test
    public void goodsPushWithAWebAddressDoesNotCrashMain() {
        TestSupport.login();
        // With push type 80 and a url that is not a number, MainActivity starts no goods page and
        // still resets the push type to -1.
        SharedPreferencesUtils.setJpushType(80);
        SharedPreferencesUtils.setJpushUrl("https://shop.example/act");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settleUntil(() -> true);
        assertEquals(-1, SharedPreferencesUtils.getJpushType());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
