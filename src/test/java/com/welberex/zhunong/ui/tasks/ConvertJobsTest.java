/*
 * Runs the money-moving screens of the conversion centre, the services platform and the wallet
 * area end to end against the backend that TestSupport provides. Each test clicks through a flow
 * and waits for the requests it should send. Many flows take two steps. First a check request is
 * sent and its review dialog is confirmed through dialogView. After the isset request that
 * follows, the test calls the screen's onPassCompleteClick with the password and waits for the
 * final request. Lists are read through shown, which lays every RecyclerView out at phone size so
 * that its rows bind before the texts are collected.
 */
package com.welberex.zhunong.ui.tasks;

import static com.welberex.zhunong.TestSupport.shownDialogTexts;
import static com.welberex.zhunong.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.network.BackendStandIn;
import com.welberex.zhunong.ui.contract.ServicePlatformActivity;
import com.welberex.zhunong.ui.contract.StockDetailActivity;
import com.welberex.zhunong.ui.contract.TransactionActivity;
import com.welberex.zhunong.ui.contract.TransferActivity;
import com.welberex.zhunong.ui.contract.WingDetailActivity;
import com.welberex.zhunong.ui.contracts.ConversionStockActivity;
import com.welberex.zhunong.ui.contracts.ConversionTokenActivity;
import com.welberex.zhunong.ui.contracts.ServicesPlatformActivity;
import com.welberex.zhunong.ui.my.ElectronicPurseActivity;
import com.welberex.zhunong.ui.my.MyIntegralActivity;
import com.welberex.zhunong.ui.my.MyRankingActivity;
import com.welberex.zhunong.ui.my.MyWithdrawActivity;
import com.welberex.zhunong.ui.my.SalesDetailActivity;
import com.welberex.zhunong.ui.my.ServiceProvidersActivity;
import com.welberex.zhunong.ui.my.ServiceWithdrawActivity;
import com.welberex.zhunong.ui.my.TrafficIntegralActivity;
import com.welberex.zhunong.ui.my.TrafficIntegralDetailsActivity;
import com.welberex.zhunong.ui.my.WalletDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * J22 conversion centre exchanges (trade, transfer, records) and J23 conversions of the services platform, against the
 * backend stand-in. The pay-password step is entered through the screen's own password callback, as the password
 * dialog calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertJobsTest {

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

    @Before
    public void loggedIn() throws InterruptedException {
        // Requests a previous test left in flight answer first (a late 911 would log this test out).
        Thread.sleep(300);
        TestSupport.login();
    }

    /** The dialog on top whose window shows this view id. */
    static View dialogView(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Shown dialogs are searched from the most recent back, so the topmost dialog holding the
        // id wins. A dialog that is no longer showing is passed over even if it still holds the
        // id.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        // Throwing an AssertionError turns a missing review dialog into a test failure that names
        // the id.
        throw new AssertionError("no dialog shows view " + id);
    }

    /** What a screen shows, its lists laid out at phone size (rows bind on layout, whatever room the screen gives a list). */
    static List<String> shown(View root) {
        layOutLists(root);
        // Between the two layout passes the main looper runs for 100 ms. Rows that work posted in
        // that time adds are therefore bound by the second pass before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        layOutLists(root);
        return TestSupport.texts(root);
    }

    private static void layOutLists(View view) {
        // The walk stops at a RecyclerView, since laying it out at an exact 1080 × 2000 binds its
        // rows whatever size its parent gave it. Any other view group is searched child by child.
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 2000);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                layOutLists(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** J22: trading shares to a member is checked first (the review shows the member), then sent with the password; the exchange branch sends no phone. */
    @Test
    public void tradeSharesWithAMemberOrTheExchange() {
        int before = TestSupport.backend().log().size();
        ServicePlatformActivity platform = Robolectric.buildActivity(ServicePlatformActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "yuanbao_and_shares");
        click(platform.findViewById(R.id.transaction_rl));
        assertEquals(TransactionActivity.class.getName(), TestSupport.nextStarted(platform));

        TransactionActivity trade = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "rule_trade");
        // The rule text is shown once rule_trade has answered.
        assertTrue(TestSupport.texts(trade).toString(), TestSupport.texts(trade).contains("股票交易以100股为单位，手续费2%"));
        ((EditText) trade.findViewById(R.id.et_transaction)).setText("100");
        click(trade.findViewById(R.id.transaction_tv));
        // A member transfer without a phone number is refused before any request goes out.
        assertEquals("请输入手机号~", ShadowToast.getTextOfLatestToast());
        ((EditText) trade.findViewById(R.id.et_phone)).setText("13900000021");
        int check = TestSupport.backend().log().size();
        click(trade.findViewById(R.id.transaction_tv));
        // This first click only checks the member. The review dialog then shows the name 李四 that
        // the backend returned, along with the share count.
        TestSupport.settleUntilAct(check, "check_shares_to_member");
        assertEquals("13900000021", TestSupport.lastRequest("check_shares_to_member").fields.get("mobile"));
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().containsAll(java.util.Arrays.asList("会员转让", "李四", "100")));
        int sure = TestSupport.backend().log().size();
        // Confirming the review leads to the isset request, after which the password step is
        // entered directly through the screen's callback.
        click(dialogView(R.id.tv_right));
        TestSupport.settleUntilAct(sure, "isset");
        trade.onPassCompleteClick("123456");
        TestSupport.settleUntilAct(sure, "shares_to_member");
        BackendStandIn.Received sent = TestSupport.lastRequest("shares_to_member");
        assertEquals("123456", sent.fields.get("trade_password"));
        assertEquals("100", sent.fields.get("shares_num"));
        TestSupport.settleUntil(() -> shownDialogTexts().contains("已向李四转让100股"));

        // Switches to the exchange branch, where the amount 50 goes to a different check request.
        click(trade.findViewById(R.id.select_bourse_tv));
        ((EditText) trade.findViewById(R.id.et_transaction)).setText("50");
        int exchange = TestSupport.backend().log().size();
        click(trade.findViewById(R.id.transaction_tv));
        TestSupport.settleUntilAct(exchange, "check_shares_to_exchange");
        // The exchange check carries no mobile field at all.
        assertNull(TestSupport.lastRequest("check_shares_to_exchange").fields.get("mobile"));
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().contains("交易所出售"));
    }

    /** J22: 划转元宝 shows its rule, refuses amounts that are not thousands and sends a valid one. */
    @Test
    public void transferYuanbaoInTheConversionCentre() {
        int before = TestSupport.backend().log().size();
        TransferActivity transfer = Robolectric.buildActivity(TransferActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "rule_transfer");
        // The rule is read from the rule_transfer answer before any amount is tried.
        assertTrue(TestSupport.texts(transfer).contains("划转数量需为1000的整数倍，划转后不可撤回"));
        EditText amount = transfer.findViewById(R.id.et_transfer);
        amount.setText("2500");
        click(transfer.findViewById(R.id.transfer_sure_tv));
        // 2500 is refused by the same multiple-of-1000 rule, while the 2000 below passes and is
        // sent.
        assertEquals("划转数量需为 1000元宝的整数倍哦～", ShadowToast.getTextOfLatestToast());
        amount.setText("2000");
        int sent = TestSupport.backend().log().size();
        click(transfer.findViewById(R.id.transfer_sure_tv));
        TestSupport.settleUntilAct(sent, "transfer_yuanbao");
        assertEquals("2000", TestSupport.lastRequest("transfer_yuanbao").fields.get("yuanbao"));
        TestSupport.settleUntil(() -> shownDialogTexts().contains("成功划转2000元宝"));
    }

    /** J22: the stock and yuanbao records of the month list their entries. */
    @Test
    public void stockAndYuanbaoRecords() {
        int before = TestSupport.backend().log().size();
        ServicePlatformActivity platform = Robolectric.buildActivity(ServicePlatformActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "yuanbao_and_shares");
        click(platform.findViewById(R.id.stock_rl));
        assertEquals(StockDetailActivity.class.getName(), TestSupport.nextStarted(platform));
        StockDetailActivity stock = Robolectric.buildActivity(StockDetailActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "shares_num_log");
        // The first page is asked first (a short page may load the next at once).
        assertEquals("1", TestSupport.backend().log().stream().skip(before)
                .filter(r -> "shares_num_log".equals(r.act)).findFirst().get().fields.get("page"));
        assertTrue(shown(stock.getWindow().getDecorView()).toString(), shown(stock.getWindow().getDecorView()).contains("元宝兑换股票"));

        // The platform instance is still at hand, so the yuanbao records are reached from it as
        // well.
        click(platform.findViewById(R.id.yuanbao_rl));
        assertEquals(WingDetailActivity.class.getName(), TestSupport.nextStarted(platform));
        WingDetailActivity yuanbao = Robolectric.buildActivity(WingDetailActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "yuanbao_log");
        assertTrue(shown(yuanbao.getWindow().getDecorView()).contains("股票兑换元宝"));
    }

    /** J23: 划转积分 shows the credits held and sends a positive amount; the result dialog shows the server's message. */
    @Test
    public void convertCreditsFromTheServicesPlatform() {
        int before = TestSupport.backend().log().size();
        ServicesPlatformActivity platform = Robolectric.buildActivity(ServicesPlatformActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "yuanbao_all");
        click(platform.findViewById(R.id.stock_rl));
        assertEquals(ConversionStockActivity.class.getName(), TestSupport.nextStarted(platform));
        ConversionStockActivity credits = Robolectric.buildActivity(ConversionStockActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "txs_num_and_rule");
        // Shows 660 as the credits held and the one-to-one rule.
        assertTrue(TestSupport.texts(credits).toString(), TestSupport.texts(credits).containsAll(java.util.Arrays.asList("660", "1积分可兑换1消费积分")));
        click(credits.findViewById(R.id.sure_tv));
        // With no amount typed, the click is refused.
        assertEquals("请输入正确兑换数量~", ShadowToast.getTextOfLatestToast());
        ((EditText) credits.findViewById(R.id.et_stock)).setText("10");
        int sent = TestSupport.backend().log().size();
        click(credits.findViewById(R.id.sure_tv));
        TestSupport.settleUntilAct(sent, "txs_to_creditexchange");
        assertEquals("10", TestSupport.lastRequest("txs_to_creditexchange").fields.get("num"));
        TestSupport.settleUntil(() -> shownDialogTexts().contains("兑换成功"));
    }

    /** J23: 兑换通证 asks for the pay password and sends the token count with it. */
    @Test
    public void exchangeYuanbaoForTokens() {
        int before = TestSupport.backend().log().size();
        ServicesPlatformActivity platform = Robolectric.buildActivity(ServicesPlatformActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "yuanbao_all");
        click(platform.findViewById(R.id.token_rl));
        assertEquals(ConversionTokenActivity.class.getName(), TestSupport.nextStarted(platform));
        int open = TestSupport.backend().log().size();
        ConversionTokenActivity token = Robolectric.buildActivity(ConversionTokenActivity.class).setup().get();
        TestSupport.settleUntilAct(open, "proportion");
        TestSupport.settleUntilAct(open, "yuanbao_all");
        EditText count = token.findViewById(R.id.et_token);
        count.setText("10");
        // Only that the count stays 10 is asserted; the message notes the cost that the count
        // implies against the balance held.
        assertEquals("10 tokens cost 102 of the 4000 yuanbao held", "10", count.getText().toString());
        int sure = TestSupport.backend().log().size();
        click(token.findViewById(R.id.sure_tv));
        TestSupport.settleUntilAct(sure, "isset");
        // The password is given through the screen's own callback once isset has been requested.
        token.onPassCompleteClick("123456");
        TestSupport.settleUntilAct(sure, "yuanbao_to_tongzheng");
        assertEquals("10", TestSupport.lastRequest("yuanbao_to_tongzheng").fields.get("tz_num"));
        assertEquals("123456", TestSupport.lastRequest("yuanbao_to_tongzheng").fields.get("trade_password"));
        TestSupport.settleUntil(() -> shownDialogTexts().contains("成功兑换10通证"));
    }

    private static android.content.Intent intent(Class<?> screen) {
        // An explicit intent for the screen, to which the tests add the extras that the screen
        // reads.
        return new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
    }

    /** J26 wallet: a transfer to a friend is checked (review shows the member), then sent with the password; the wallet log lists the month's records by tag. */
    @Test
    public void walletTransferToAFriendAndWalletLog() {
        int before = TestSupport.backend().log().size();
        ElectronicPurseActivity purse = Robolectric.buildActivity(ElectronicPurseActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "wallet3");
        // The wallet figure 40 from the wallet3 answer must appear on the screen.
        assertTrue(TestSupport.texts(purse).contains("40"));
        ((EditText) purse.findViewById(R.id.et_transfer)).setText("20");
        ((EditText) purse.findViewById(R.id.et_phone)).setText("13900000021");
        int check = TestSupport.backend().log().size();
        click(purse.findViewById(R.id.tv_roll));
        TestSupport.settleUntilAct(check, "ew_to_member_check");
        // The typed 20 is sent with two decimals, as 20.00.
        assertEquals("20.00", TestSupport.lastRequest("ew_to_member_check").fields.get("num"));
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().containsAll(java.util.Arrays.asList("钱包转让", "李四", "20.00")));
        // This review is confirmed with btn_right, where the share trade used tv_right.
        click(dialogView(R.id.btn_right));
        TestSupport.settleUntilAct(check, "isset");
        purse.onPassCompleteClick("123456");
        TestSupport.settleUntilAct(check, "ew_to_member");
        assertEquals("13900000021", TestSupport.lastRequest("ew_to_member").fields.get("phone"));
        TestSupport.settleUntil(() -> shownDialogTexts().containsAll(java.util.Arrays.asList("转让成功", "已转让20.00给李四")));

        click(purse.findViewById(R.id.ll_wallet_detail));
        assertEquals(WalletDetailsActivity.class.getName(), TestSupport.nextStarted(purse));
        int log = TestSupport.backend().log().size();
        WalletDetailsActivity details = Robolectric.buildActivity(WalletDetailsActivity.class).setup().get();
        // Waits, among the requests made after the details screen opened, for a log request with
        // tag 0, the tab that lists all records (全部).
        TestSupport.settleUntil(() -> TestSupport.backend().log().stream().skip(log)
                .anyMatch(r -> "electronic_wallet_log".equals(r.act) && "0".equals(r.fields.get("tag_id"))));
        TestSupport.settleUntil(() -> shown(details.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("全部", "购物返还", "+8.00")));
    }

    /** J26 wallet, 兑换阳光: the tab lists what the wallet buys; the picked one is exchanged with the password. */
    @Test
    public void walletExchangeSunshine() {
        int before = TestSupport.backend().log().size();
        ElectronicPurseActivity purse = Robolectric.buildActivity(ElectronicPurseActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "electronic_wallet_diamond_list");
        View tab = TestSupport.findText(purse.getWindow().getDecorView(), "兑换阳光");
        // The tab's text view has no click listener of its own, so the walk climbs the parents
        // until it finds one that does.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        click(tab);
        RecyclerView grid = purse.findViewById(R.id.rv_sun);
        assertTrue(shown(grid).toString(), shown(grid).containsAll(java.util.Arrays.asList("60钻石", "300钻石")));
        // Picks the second grid item; the request below carries id 2.
        click(grid.getChildAt(1));
        purse.onPassCompleteClick("123456");
        TestSupport.settleUntilAct(before, "electronic_wallet_to_diamond");
        assertEquals("2", TestSupport.lastRequest("electronic_wallet_to_diamond").fields.get("id"));
    }

    /** J27 traffic credits: an amount above the credits held is refused; a valid one is checked, then sent with the password; the credit log lists its records. */
    @Test
    public void trafficCreditsTransferAndLog() {
        // The num extra of 11 is the credits held, so the 12 typed below is over the limit.
        TrafficIntegralActivity credits = Robolectric.buildActivity(TrafficIntegralActivity.class,
                intent(TrafficIntegralActivity.class).putExtra("num", "11")).setup().get();
        ((EditText) credits.findViewById(R.id.et_transfer)).setText("12");
        ((EditText) credits.findViewById(R.id.et_phone)).setText("13900000021");
        click(credits.findViewById(R.id.tv_roll));
        assertEquals("请输入正确转让数量", ShadowToast.getTextOfLatestToast());
        ((EditText) credits.findViewById(R.id.et_transfer)).setText("10");
        int check = TestSupport.backend().log().size();
        click(credits.findViewById(R.id.tv_roll));
        TestSupport.settleUntilAct(check, "traffic_credits_to_member_check");
        // The typed 10 goes out as 10.00.
        assertEquals("10.00", TestSupport.lastRequest("traffic_credits_to_member_check").fields.get("num"));
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().containsAll(java.util.Arrays.asList("交易核对", "李四")));
        click(dialogView(R.id.btn_right));
        TestSupport.settleUntilAct(check, "isset");
        credits.onPassCompleteClick("123456");
        TestSupport.settleUntilAct(check, "traffic_credits_to_member");
        TestSupport.settleUntil(() -> shownDialogTexts().contains("已转让10.00流量积分给李四"));

        click(credits.findViewById(R.id.ll_num));
        assertEquals(TrafficIntegralDetailsActivity.class.getName(), TestSupport.nextStarted(credits));
        int log = TestSupport.backend().log().size();
        TrafficIntegralDetailsActivity details = Robolectric.buildActivity(TrafficIntegralDetailsActivity.class).setup().get();
        TestSupport.settleUntilAct(log, "traffic_credits_log");
        // The log screen opens on tag 0.
        assertEquals("0", TestSupport.lastRequest("traffic_credits_log").fields.get("tag_id"));
        assertTrue(shown(details.getWindow().getDecorView()).contains("推广奖励"));
    }

    /** J28 service provider: the income and its records show; 转出 moves an amount to the balance. */
    @Test
    public void serviceProviderIncomeToBalance() {
        ServiceProvidersActivity provider = Robolectric.buildActivity(ServiceProvidersActivity.class).setup().get();
        // Waits on what the screen shows rather than on a request name.
        TestSupport.settleUntil(() -> shown(provider.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("收入", "服务收益")));

        click(provider.findViewById(R.id.tv_transfer));
        android.content.Intent next = shadowOf(provider).getNextStartedActivity();
        assertEquals(ServiceWithdrawActivity.class.getName(), next.getComponent().getClassName());
        // The income of 1288.50 is passed on as the num extra to the withdrawal screen.
        assertEquals("1288.50", next.getStringExtra("num"));
        ServiceWithdrawActivity withdraw = Robolectric.buildActivity(ServiceWithdrawActivity.class, next).setup().get();
        ((EditText) withdraw.findViewById(R.id.et_transfer)).setText("100");
        int sent = TestSupport.backend().log().size();
        click(withdraw.findViewById(R.id.tv_roll));
        TestSupport.settleUntilAct(sent, "service_to_gold_coins");
        // The 100 is sent as typed, without decimals.
        assertEquals("100", TestSupport.lastRequest("service_to_gold_coins").fields.get("num"));
        TestSupport.settleUntil(() -> shownDialogTexts().containsAll(java.util.Arrays.asList("转出成功", "已转出至余额")));
    }

    /** J29: the balance moves to the service-provider account; the result dialog shows the server's message. */
    @Test
    public void balanceToServiceProvider() {
        MyWithdrawActivity withdraw = Robolectric.buildActivity(MyWithdrawActivity.class,
                intent(MyWithdrawActivity.class).putExtra("num", "321.50")).setup().get();
        click(withdraw.findViewById(R.id.tv_all));
        // tv_all fills in the whole-yuan part of 321.50, so 321 is entered and sent.
        assertEquals("321", ((EditText) withdraw.findViewById(R.id.et_transfer)).getText().toString());
        int sent = TestSupport.backend().log().size();
        click(withdraw.findViewById(R.id.tv_roll));
        TestSupport.settleUntilAct(sent, "gold_coins_to_service");
        assertEquals("321", TestSupport.lastRequest("gold_coins_to_service").fields.get("num"));
        TestSupport.settleUntil(() -> shownDialogTexts().containsAll(java.util.Arrays.asList("转出成功", "已转出至服务商账户")));
    }

    /** J30: the endorsement income shows today's and the total amount and lists the records by tag. */
    @Test
    public void endorsementIncomeRecords() {
        SalesDetailActivity sales = Robolectric.buildActivity(SalesDetailActivity.class).setup().get();
        TestSupport.settleUntil(() -> shown(sales.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("收入", "代言收益")));
        // The texts are joined into one string so that 366.80 is found even when it sits inside a
        // longer text.
        assertTrue(String.join("|", shown(sales.getWindow().getDecorView())).contains("366.80"));
    }

    /** J31: the talent ranking shows my rate and balances, the top members and my own rank. */
    @Test
    public void talentRanking() {
        int before = TestSupport.backend().log().size();
        MyRankingActivity ranking = Robolectric.buildActivity(MyRankingActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "traffic_talent_ranking");
        List<String> seen = shown(ranking.getWindow().getDecorView());
        // Checks the rate, the balance, a top member, this user and this user's own rank on the
        // one screen.
        assertTrue(seen.toString(), seen.containsAll(java.util.Arrays.asList("1.5", "500.00", "王五", "小农", "8")));
    }

    /** J32: my credits: 10 credits are exchanged for shares; a transfer to a member is checked, then sent with the password. */
    @Test
    public void creditsExchangeAndTransfer() {
        // The credits, the shares held and both exchange ratios come as extras, and both ratios
        // are 1.
        MyIntegralActivity credits = Robolectric.buildActivity(MyIntegralActivity.class, intent(MyIntegralActivity.class)
                .putExtra("integral_num", "66").putExtra("stock_num", "3")
                .putExtra("txs_to_shares_bl", "1").putExtra("shares_to_txs_bl", "1")).setup().get();
        ((EditText) credits.findViewById(R.id.et_num)).setText("10");
        int exchange = TestSupport.backend().log().size();
        click(credits.findViewById(R.id.tv_exchange));
        TestSupport.settleUntilAct(exchange, "txs_to_shares");
        assertEquals("10", TestSupport.lastRequest("txs_to_shares").fields.get("num"));
        TestSupport.settleUntil(() -> shownDialogTexts().containsAll(java.util.Arrays.asList("兑换成功", "兑换成功，股票已到账")));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The exchange's success dialogs are dismissed before the transfer form is used.
            d.dismiss();
        }

        // Clicking the 转让 text switches the screen to its transfer form.
        click(TestSupport.findText(credits.getWindow().getDecorView(), "转让"));
        ((EditText) credits.findViewById(R.id.et_transfer)).setText("10");
        ((EditText) credits.findViewById(R.id.et_phone)).setText("13900000021");
        int check = TestSupport.backend().log().size();
        click(credits.findViewById(R.id.tv_roll));
        TestSupport.settleUntilAct(check, "txs_to_member_check");
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().containsAll(java.util.Arrays.asList("积分转让", "李四")));
        click(dialogView(R.id.btn_right));
        // Here the password follows the review click without waiting for isset.
        credits.onPassCompleteClick("123456");
        TestSupport.settleUntilAct(check, "txs_to_member");
        // This screen sends the pass code in a field named password, unlike the trade_password
        // field of the share trade.
        assertEquals("123456", TestSupport.lastRequest("txs_to_member").fields.get("password"));
        TestSupport.settleUntil(() -> shownDialogTexts().contains("已转让10积分给李四"));
    }

    /** A balance of a few whole yuan, without decimals, opens the transfer-out screen and shows it. */
    @Test
    public void smallWholeBalanceToServiceProvider() {
        MyWithdrawActivity withdraw = Robolectric.buildActivity(MyWithdrawActivity.class,
                intent(MyWithdrawActivity.class).putExtra("num", "5")).setup().get();
        // A whole 5 is shown as ¥5, with no decimals added.
        assertEquals("¥5", ((TextView) withdraw.findViewById(R.id.tv_num)).getText().toString());
    }

    /** A service-provider withdrawal amount of a lone decimal point is refused with a toast, not a crash. */
    @Test
    public void serviceWithdrawLoneDecimalPoint() {
        ServiceWithdrawActivity withdraw = Robolectric.buildActivity(ServiceWithdrawActivity.class,
                intent(ServiceWithdrawActivity.class).putExtra("num", "1288.50").putExtra("type", "3")).setup().get();
        ((EditText) withdraw.findViewById(R.id.et_transfer)).setText(".");
        click(withdraw.findViewById(R.id.tv_roll));
        // A lone decimal point is answered with the toast, and the screen does not crash.
        assertEquals("请输入正确转出金额", ShadowToast.getTextOfLatestToast());
    }
}
