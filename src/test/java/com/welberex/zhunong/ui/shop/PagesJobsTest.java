/*
 * Robolectric tests that drive the article tab, the novice guide and the woman zone screen against
 * the backend that TestSupport.backend() returns, and check both what the screens show and which
 * requests reached that backend's log. Each step has the same shape: take the log size as a
 * marker, act on the screen, then wait with settle(marker, act) for a request with that act after
 * the marker before asserting on TestSupport.lastRequest fields. Class setup starts the backend
 * once, and each test first moves the clock on through ShopJobsTest.freshClock so the app's static
 * double-tap guard can't swallow its first tap. The list, wait and dialog helpers are borrowed
 * from ShopJobsTest, and webView here finds the page's WebView for the woman zone test.
 */
package com.welberex.zhunong.ui.shop;

import static com.welberex.zhunong.TestSupport.clickListening;
import static com.welberex.zhunong.TestSupport.findText;
import static com.welberex.zhunong.ui.shop.ShopJobsTest.settle;
import static com.welberex.zhunong.ui.shop.ShopJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Articles, in-app web pages and the woman zone (J27-J29) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PagesJobsTest {

    /**
     * Runs once before any test, so every test talks to the same backend and reads the same
     * request log.
     */
    @BeforeClass
    public static void backend() {
        TestSupport.backend();
    }

    /**
     * Moves the shared clock forward before each test; without it a tap recorded by an earlier
     * test could fall inside the tap guard's window and be ignored.
     */
    @org.junit.Before
    public void laterThanEarlierTests() {
        ShopJobsTest.freshClock();
    }

    /** J28: Main tab 3 lists the article categories and articles; an article opens in the in-app web page. */
    @Test
    public void articlesTabOpensArticle() {
        TestSupport.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Log size before the tab click; every wait below skips the requests logged before this
        // index.
        int before = TestSupport.backend().log().size();
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(MainActivity.PAGE_SHOP_CART).performClick();
        // Two get_tkt requests must arrive before going on; settle alone returns as soon as the
        // first one is logged.
        TestSupport.settleUntil(() -> TestSupport.backend().log().stream().skip(before)
                .filter(r -> "get_tkt".equals(r.act)).count() >= 2);
        // Called only for its 200 ms looper idle here, since the get_tkt requests are already
        // logged; the RecyclerView rows bind on that next frame.
        settle(before, "get_tkt");
        // lastRequest is the most recent get_tkt, so this checks that the latest one asked for
        // page 1.
        assertEquals("1", TestSupport.lastRequest("get_tkt").fields.get("page"));
        assertTrue(TestSupport.texts(main).toString(), TestSupport.texts(main).contains("种植技术"));
        // shown lays the list out at 1080 by 2000 first, so the article row is bound before its
        // text is read.
        assertTrue(shown(main.findViewById(R.id.re_view)).contains("春季水稻育秧要点"));

        // New marker so the tkt_qrcode wait only counts requests caused by tapping the article.
        int open = TestSupport.backend().log().size();
        clickListening(findText(main.findViewById(R.id.re_view), "春季水稻育秧要点"));
        settle(open, "tkt_qrcode");
        // The article_id sent is the id of the tapped row, the same 801 that ends the url below.
        assertEquals("801", TestSupport.lastRequest("tkt_qrcode").fields.get("article_id"));
        // Robolectric records the started intent without launching it, so the test builds
        // NormalWebActivity from that intent itself.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(NormalWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/article.php?id=801", web.getStringExtra("url"));
        NormalWebActivity page = Robolectric.buildActivity(NormalWebActivity.class, web).setup().get();
        assertTrue(TestSupport.texts(page).contains("文章详情"));
        // The WebView shadow keeps the last url passed to loadUrl, showing the page loads exactly
        // the url it was given in its extra.
        assertEquals("https://h5.example/article.php?id=801",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** J29: the novice guide lists its pages; one opens in the in-app web page under its own title. */
    @Test
    public void noviceGuideOpensPage() {
        TestSupport.login();
        int before = TestSupport.backend().log().size();
        com.welberex.zhunong.ui.web.NoviceGuideActivity guide =
                Robolectric.buildActivity(com.welberex.zhunong.ui.web.NoviceGuideActivity.class).setup().get();
        // The guide screen sends novice_guide while it is being created, so the marker is taken
        // before buildActivity.
        settle(before, "novice_guide");
        assertEquals("1", TestSupport.lastRequest("novice_guide").fields.get("page"));
        assertTrue(shown(guide.findViewById(R.id.recyclerView)).contains("如何申请退款"));

        // No settle after this tap: the started intent is read at once, so opening a guide page
        // sends no request the test waits for.
        clickListening(findText(guide.findViewById(R.id.recyclerView), "如何申请退款"));
        Intent web = shadowOf(guide).getNextStartedActivity();
        com.welberex.zhunong.ui.web.NoviceGuideWebActivity page =
                Robolectric.buildActivity(com.welberex.zhunong.ui.web.NoviceGuideWebActivity.class, web).setup().get();
        assertTrue(TestSupport.texts(page).contains("新手指引详情"));
        // The url carries id 2, the id of the tapped guide row.
        assertEquals("https://h5.example/guide.php?id=2",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** J27: the rights page's "recharge" asks the price, the pay sheet's WeChat pay creates the card order and the pay request is answered unpaid. */
    @Test
    public void womanZoneRechargeByWechatAnswersUnpaid() throws Exception {
        TestSupport.login();
        // key_fragment 1 chooses the page the activity opens on; this test needs the one whose
        // WebView exposes the android interface.
        Intent intent = new Intent().putExtra("key_fragment", 1);
        intent.setClassName("com.welberex.zhunong", com.welberex.zhunong.ui.womanzone.WomanZoneActivity.class.getName());
        com.welberex.zhunong.ui.womanzone.WomanZoneActivity zone =
                Robolectric.buildActivity(com.welberex.zhunong.ui.womanzone.WomanZoneActivity.class, intent).setup().get();
        // Idles the main looper so the WebView and its JavaScript interface are set up before they
        // are looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // webView walks the decor view for the first WebView; its shadow keeps each object added
        // with addJavascriptInterface under its name, here android.
        Object page = shadowOf(webView(zone.getWindow().getDecorView())).getJavascriptInterface("android");
        int before = TestSupport.backend().log().size();
        // Called by reflection because the interface object's class is not named in this test; the
        // call is the one the page's script would make with recharge.
        page.getClass().getMethod("onInviteClick", String.class).invoke(page, "recharge");
        settle(before, "get_goddess_recharge_price");
        // dialog throws an AssertionError naming the class if no PayMethodSelectDialog is shown.
        android.view.View sheet = ShopJobsTest.dialog(zone, com.welberex.zhunong.dialog.PayMethodSelectDialog.class);
        // Matches by contains, not equals, because the price can sit inside a longer text.
        assertTrue(TestSupport.texts(sheet).toString(), TestSupport.texts(sheet).stream().anyMatch(t -> t.contains("199.00")));

        // Waits 2.1 s so the tap on tv_pay lands outside the app's 2 s double-tap window.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        clickListening(sheet.findViewById(R.id.tv_pay));
        settle(before, "create_goddess_card_order");
        // The payment call is matched by its path, not by an act field, and only among requests
        // after the marker.
        TestSupport.settleUntil(() -> TestSupport.backend().log().stream().skip(before).anyMatch(r -> r.path.equals("/pay/wxpay/index_goddess.php")));
        // A further 200 ms lets the toast for the pay answer be posted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // reduce((a, b) -> b) keeps the last matching request in the whole log, so the goddess_id
        // checked is the one from this payment.
        assertEquals("7701", TestSupport.backend().log().stream().filter(r -> r.path.equals("/pay/wxpay/index_goddess.php"))
                .reduce((a, b) -> b).get().fields.get("goddess_id"));
        assertEquals("支付未完成：后台替身不收款", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** J27: on the public tab, a rotation recreates the screen and the public page alone is shown. */
    @Test
    public void womanZoneShowsOneTabAfterRotation() {
        TestSupport.login();
        int before = TestSupport.backend().log().size();
        org.robolectric.android.controller.ActivityController<com.welberex.zhunong.ui.womanzone.WomanZoneActivity> controller =
                Robolectric.buildActivity(com.welberex.zhunong.ui.womanzone.WomanZoneActivity.class).setup();
        settle(before, "woman_zone");
        // ll3 switches to the public tab before the screen is recreated.
        TestSupport.click(controller.get().findViewById(R.id.ll3));
        // Marker after the tab switch, so the wait below sees the woman_zone request of the
        // recreated activity.
        int rotated = TestSupport.backend().log().size();
        // recreate destroys and rebuilds the activity as a rotation does; the fragment manager is
        // taken from the new instance.
        androidx.fragment.app.FragmentManager fragments = controller.recreate().get().getSupportFragmentManager();
        settle(rotated, "woman_zone");
        // Both fragments come back by tag after recreation; one hidden and one visible means the
        // public page alone is shown.
        assertTrue(fragments.findFragmentByTag("WomanZoneFragment").isHidden());
        assertTrue(fragments.findFragmentByTag("WomanZonePublicFragment").isVisible());
    }

    /**
     * Depth-first search returning the first WebView in child order, or null when the tree has
     * none.
     */
    private static android.webkit.WebView webView(android.view.View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        // The instanceof test sits in the loop condition, so a leaf view that is not a ViewGroup
        // ends the loop before any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
