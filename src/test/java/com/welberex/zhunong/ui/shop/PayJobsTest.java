/*
 * Robolectric tests for paying and the stored-value screens: the stored-value tab and its card
 * offer, paying a pending order, the payment code, the planet wallet contract, the coupon log by
 * month and the supermarket card. Tests mark the backend log size, act on a screen, wait with
 * ShopJobsTest.settle or TestSupport.settleUntil for the expected request, then check its fields,
 * the shown texts, the started intent or the latest toast. storedValueTab is the shared setup that
 * logs in, opens the tab and waits 2.1 s; several tests wait that long again before a tap because
 * the app ignores a tap within 2 s of another. Payment requests are matched by their path and are
 * expected to end in the UNPAID toast.
 */
package com.welberex.zhunong.ui.shop;

import static com.welberex.zhunong.TestSupport.clickListening;
import static com.welberex.zhunong.ui.shop.ShopJobsTest.dialog;
import static com.welberex.zhunong.ui.shop.ShopJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.dialog.PayNewDialogs;
import com.welberex.zhunong.dialog.StoredRuleDialog;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.fast.PaymentCodeActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Paying and the stored-value jobs (J17, J21, J23-J26) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /**
     * Toast text expected after each payment request in this class.
     */
    private static final String UNPAID = "支付未完成：后台替身不收款";

    /**
     * Starts the backend once for the class; its log is read by every test.
     */
    @BeforeClass
    public static void backend() {
        // The same call also returns the backend whose log the tests read.
        TestSupport.backend();
    }

    /**
     * Moves the clock on by more than an hour before each test so the static tap guard starts
     * clear.
     */
    @org.junit.Before
    public void laterThanEarlierTests() {
        // The counter behind this call lives in ShopJobsTest, so the advance keeps growing from
        // test to test.
        ShopJobsTest.freshClock();
    }

    /** Main tab 1 (储值) after login, loaded. */
    private static MainActivity storedValueTab() {
        TestSupport.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int before = TestSupport.backend().log().size();
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(MainActivity.PAGE_DISCOVERY).performClick();
        settle(before, "index_v3");
        // A person looks a moment (the pending order's countdown starts; taps within 2 s of another are ignored).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // member_id must equal the uid saved at login, proving the tab loaded as the logged-in
        // member.
        assertEquals(SharedPreferencesUtils.getUid(), TestSupport.lastRequest("index_v3").fields.get("member_id"));
        return main;
    }

    /** J23: the tab shows the card offer; buying it asks to accept the rules, checks real name, then opens checkout. */
    @Test
    public void storedValueCardToCheckout() {
        MainActivity main = storedValueTab();
        List<String> shown = ShopJobsTest.shown(main.findViewById(R.id.stored_value_rv));
        // The full list is the failure message, so a missing text shows what was bound instead.
        assertTrue(shown.toString(), shown.contains("储值进行中：09:00 至 21:00"));
        assertTrue(shown.contains("赠送20张优惠券") && shown.contains("支付100.00元"));

        int before = TestSupport.backend().log().size();
        // pay_tv does not check out directly; it first shows StoredRuleDialog.
        clickListening(main.findViewById(R.id.pay_tv));
        View rules = dialog(main, StoredRuleDialog.class);
        // Waits 1.1 s with the rules shown before tapping accept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        clickListening(TestSupport.findText(rules, "同意"));
        // Accepting sends is_authentication, and checkout is only started after its answer
        // arrives.
        settle(before, "is_authentication");
        Intent checkout = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity2.class.getName(), checkout.getComponent().getClassName());
        // Checkout receives the card's goods id and goods type as string extras.
        assertEquals("4200", checkout.getStringExtra("key_goods_id"));
        assertEquals("32", checkout.getStringExtra("key_goods_type"));
    }

    /** J23: the tab lists the stored-value goods; with an order pending, picking one asks to pay that order first. */
    @Test
    public void storedValueGoodsAreListed() {
        MainActivity main = storedValueTab();
        List<String> shown = ShopJobsTest.shown(main.findViewById(R.id.stored_value_rv));
        assertTrue(shown.toString(), shown.contains("已储128件") && shown.contains("5人团/20%成功"));
        // No wait follows the tap: the toast is shown at once because the loaded tab has an order
        // pending.
        clickListening(main.findViewById(R.id.item_stored_value));
        assertEquals("您当前有未支付储值", ShadowToast.getTextOfLatestToast());
    }

    /** J17: a pending order is paid from the pay dialog; Alipay and WeChat requests go out and the stand-in answers unpaid. */
    @Test
    public void payPendingOrderAnswersUnpaid() {
        MainActivity main = storedValueTab();
        int before = TestSupport.backend().log().size();
        // tv_buy pays the pending order, whose goods_ids 4101 are sent with getPayListNew.
        clickListening(main.findViewById(R.id.tv_buy));
        settle(before, "getPayListNew");
        assertEquals("4101", TestSupport.lastRequest("getPayListNew").fields.get("goods_ids"));
        View pay = dialog(main, PayNewDialogs.class);
        assertTrue(TestSupport.texts(pay).contains("300.00"));

        // Choosing the payment row and confirming are two taps, so 2.1 s passes between them to
        // clear the tap guard.
        clickListening(pay.findViewById(R.id.ll_alipay));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        clickListening(pay.findViewById(R.id.tv_confirm));
        // The order is checked with check_is_complate before any payment request goes out.
        settle(before, "check_is_complate");
        assertEquals("90001", TestSupport.lastRequest("check_is_complate").fields.get("order_id"));
        // The payment request is matched by path among requests after the marker.
        TestSupport.settleUntil(() -> TestSupport.backend().log().stream().skip(before).anyMatch(r -> r.path.equals("/pay/alipay/index.php")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());

        // Waits out the tap guard again, since the last tap was on tv_confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // New marker so the WeChat wait ignores the earlier payment request.
        int wechat = TestSupport.backend().log().size();
        clickListening(pay.findViewById(R.id.ll_wechat));
        clickListening(pay.findViewById(R.id.tv_confirm));
        TestSupport.settleUntil(() -> TestSupport.backend().log().stream().skip(wechat).anyMatch(r -> r.path.equals("/pay/wxpay/pay.php")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The last pay.php request in the log carries the same order id as the completeness check.
        assertEquals("90001", TestSupport.backend().log().stream().filter(r -> r.path.equals("/pay/wxpay/pay.php")).reduce((a, b) -> b).get().fields.get("oid"));
        assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
    }

    /** J24: the payment code screen asks for the member's codes and shows the balance. */
    @Test
    public void paymentCodeShowsBalance() {
        TestSupport.login();
        int before = TestSupport.backend().log().size();
        PaymentCodeActivity activity = Robolectric.buildActivity(PaymentCodeActivity.class).setup().get();
        // settleUntilAct alone, without settle's 200 ms idle, because the balance is read from
        // plain views, not a list.
        TestSupport.settleUntilAct(before, "taopay_qrcode_img");
        assertEquals(SharedPreferencesUtils.getUid(), TestSupport.lastRequest("taopay_qrcode_img").fields.get("member_id"));
        // The balance text shows two decimals, 128.50.
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.texts(activity).contains("可用余额 128.50"));
    }

    /** J25: the planet shows the wallet and Hi coins; opening the wallet contract is confirmed and sent. */
    @Test
    public void planetOpensWalletContract() {
        TestSupport.login();
        int before = TestSupport.backend().log().size();
        com.welberex.zhunong.ui.fast.PlanetActivity planet =
                Robolectric.buildActivity(com.welberex.zhunong.ui.fast.PlanetActivity.class).setup().get();
        settle(before, "hb_star_index");
        List<String> shown = TestSupport.texts(planet);
        // The second value is shown with nine decimals, as 0.500000000.
        assertTrue(shown.toString(), shown.contains("Hi币 120") && shown.contains("0.500000000"));

        // Waits 2.1 s so the tap on the contract text is not taken as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        clickListening(TestSupport.findText(planet.getWindow().getDecorView(), "钱包合约"));
        View ask = dialog(planet, com.welberex.zhunong.dialog.NormalSelectDialog.class);
        assertTrue(TestSupport.texts(ask).contains("是否开启钱包合约"));
        // Marker taken after the dialog is shown, so only the request caused by confirming counts.
        int open = TestSupport.backend().log().size();
        clickListening(TestSupport.findText(ask, "开启"));
        settle(open, "hb_star_status");
        // Confirming sends status 1 and then shows its toast.
        assertEquals("1", TestSupport.lastRequest("hb_star_status").fields.get("status"));
        assertEquals("钱包合约已开启", ShadowToast.getTextOfLatestToast());
    }

    /** J26: the coupon log shows this month's entries (one page); the month picker's submit reloads page 1. */
    @Test
    public void storedValueLogByMonth() {
        TestSupport.login();
        int before = TestSupport.backend().log().size();
        com.welberex.zhunong.ui.fast.CouponDetailActivity log =
                Robolectric.buildActivity(com.welberex.zhunong.ui.fast.CouponDetailActivity.class).setup().get();
        settle(before, "stored_value_log");
        // Year and month come from the device calendar at run time; Calendar.MONTH counts from 0,
        // so March (2) must be sent as 03.
        java.util.Calendar now = java.util.Calendar.getInstance();
        assertEquals(String.valueOf(now.get(java.util.Calendar.YEAR)), TestSupport.lastRequest("stored_value_log").fields.get("year"));
        assertEquals(String.format("%02d", now.get(java.util.Calendar.MONTH) + 1), TestSupport.lastRequest("stored_value_log").fields.get("month"));
        assertTrue(ShopJobsTest.shown(log.findViewById(R.id.recy_view)).containsAll(java.util.Arrays.asList("储值赠送购物券", "+20", "-5")));
        // After a further 500 ms the latest request still asks for page 1, so only one page was
        // requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("1", TestSupport.lastRequest("stored_value_log").fields.get("page"));

        // tv_date opens the month picker; its submit button is looked up in the window because it
        // is not inside the activity's content view.
        clickListening(log.findViewById(R.id.tv_date));
        int submit = TestSupport.backend().log().size();
        clickListening(log.getWindow().getDecorView().findViewById(R.id.tv_submit));
        // Submitting reloads the log, and the reload starts again at page 1.
        settle(submit, "stored_value_log");
        assertEquals("1", TestSupport.lastRequest("stored_value_log").fields.get("page"));
    }

    /** J21: the supermarket card shows its price; buying needs the agreement, then opens checkout (not as a live-room order). */
    @Test
    public void supermarketCardToCheckout() {
        TestSupport.login();
        int before = TestSupport.backend().log().size();
        // The intent names the activity as its component so it can be built with it.
        Intent intent = new Intent().setClassName("com.welberex.zhunong", com.welberex.zhunong.ui.shop.balance.SpecialBenefitsActivity.class.getName());
        com.welberex.zhunong.ui.shop.balance.SpecialBenefitsActivity card =
                Robolectric.buildActivity(com.welberex.zhunong.ui.shop.balance.SpecialBenefitsActivity.class, intent).setup().get();
        settle(before, "superMarketDetail");
        assertTrue(TestSupport.texts(card).toString(), TestSupport.texts(card).containsAll(java.util.Arrays.asList("99元", "¥99")));

        clickListening(card.findViewById(R.id.tv_buy));
        // Buying before the agreement is ticked only shows this toast and starts nothing.
        assertEquals("请阅读并同意《海贝超市卡开通协议》", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(card).getNextStartedActivity());
        // iv_selects ticks the agreement, after which the same tap on tv_buy starts checkout.
        clickListening(card.findViewById(R.id.iv_selects));
        clickListening(card.findViewById(R.id.tv_buy));
        Intent checkout = shadowOf(card).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity2.class.getName(), checkout.getComponent().getClassName());
        assertEquals("907", checkout.getStringExtra("key_goods_id"));
        assertEquals("9071", checkout.getStringExtra("key_link_id"));
        // Room and live ids are passed as empty strings, not left out.
        assertEquals("", checkout.getStringExtra("key_room_id"));
        assertEquals("", checkout.getStringExtra("key_live_id"));
    }

    /** J25: with the planet not loaded (no network), the contract button asks to open it and the answer doesn't crash. */
    @Test
    public void planetContractTappedWhenNotLoaded() {
        TestSupport.login();
        // A null active network makes the app report no connection, so no request is waited for
        // below.
        shadowOf((android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        com.welberex.zhunong.ui.fast.PlanetActivity planet =
                Robolectric.buildActivity(com.welberex.zhunong.ui.fast.PlanetActivity.class).setup().get();
        // No 2.1 s wait is needed here: this is the test's first tap after freshClock.
        clickListening(planet.findViewById(R.id.tv_contract));
        View ask = dialog(planet, com.welberex.zhunong.dialog.NormalSelectDialog.class);
        assertTrue(TestSupport.texts(ask).contains("是否开启钱包合约"));
        clickListening(TestSupport.findText(ask, "开启"));
        // The app answers the contract request with this toast instead of crashing.
        assertEquals("网络连接不可用", ShadowToast.getTextOfLatestToast());
    }
}
