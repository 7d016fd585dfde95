/*
 * Robolectric tests of more wallet jobs: UnionPay cards, income and personal withdrawal, provider
 * commission review, red-packet cash-out, diamond recharge, and the record lists reached from the
 * wallet and the points screen. Lists are read through rows, which measures and lays out a
 * RecyclerView at a fixed size so its rows exist before texts are collected. Rows are tapped by
 * their text through MyMoreJobsTest.clickRow, and dialog buttons through clickText. recordList
 * takes the IntegralDetailActivity a screen has just started, builds it and waits for its first
 * request; walletRecordLists and integralDetail both use it.
 */
package com.welberex.zhunong.ui.my;

import static com.welberex.zhunong.TestSupport.shownDialogTexts;
import static com.welberex.zhunong.TestSupport.backend;
import static com.welberex.zhunong.TestSupport.lastRequest;
import static com.welberex.zhunong.TestSupport.settleUntilAct;
import static com.welberex.zhunong.TestSupport.texts;
import static com.welberex.zhunong.ui.my.MyAccountJobsTest.clickText;
import static com.welberex.zhunong.ui.my.MyAccountJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.ui.live.hb.WebHtmlActivity;
import com.welberex.zhunong.ui.my.bank.MyBandCardsActivity;
import com.welberex.zhunong.ui.my.bank.UnionpayActivity;
import com.welberex.zhunong.ui.my.bank.UnionpayBankCardActivity;
import com.welberex.zhunong.ui.tasks.RedPacketCashoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** More jobs of §4–6 of the "我的" area: UnionPay cards, withdrawals, service provider, red packets. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletMoreJobsTest {

    /**
     * Runs before every test, so each screen opens under a logged-in user.
     */
    @Before
    public void login() {
        TestSupport.login();
    }

    /**
     * The texts of a list's rows, laid out at a phone's size on its own (the page layouts around
     * these lists are being redone meanwhile), so its rows exist and can be tapped.
     */
    private static List<String> rows(RecyclerView list) {
        // Exact measure specs of 1080 by 1920 and a layout at those bounds make the RecyclerView
        // bind rows for the whole area, whatever layout the page gives it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return texts(list);
    }

    /** J17: cards → 银联支付 lists the UnionPay cards; deleting one asks the pay password; adding one opens the bank's page. */
    @Test
    public void unionPayCards() {
        MyBandCardsActivity cards = Robolectric.buildActivity(MyBandCardsActivity.class).setup().get();
        // The UnionPay entry of the card screen only records an intent; the UnionPay list is built
        // from it below.
        cards.findViewById(R.id.yinlian_rl).performClick();
        settle();
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(UnionpayActivity.class.getName(), next.getComponent().getClassName());
        int before = backend().log().size();
        UnionpayActivity union = Robolectric.buildActivity(UnionpayActivity.class, next).setup().get();
        settleUntilAct(before, "cards");
        // The list must hold both banks' rows, one of them with its masked card number.
        assertTrue(rows(union.findViewById(R.id.my_band_card_rv)).containsAll(Arrays.asList("农业银行", "**** 2233", "中国银行")));
        // Taps the delete icon in the row showing 中国银行, which opens the pay-password dialog.
        MyMoreJobsTest.clickRow(union.findViewById(R.id.my_band_card_rv), "中国银行", R.id.delet_card_iv);
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        before = backend().log().size();
        // Six taps of "1" on the dialog's keypad fill the password; unbind_card is awaited right
        // after the sixth, so a full password sends it without a confirm tap.
        for (int i = 0; i < 6; i++) {
            clickText(pay, "1");
        }
        settleUntilAct(before, "unbind_card");
        // "u2" is the id of the row that was deleted, and the password is sent as typed: "111111".
        assertEquals("u2", lastRequest("unbind_card").fields.get("card_id"));
        assertEquals("111111", lastRequest("unbind_card").fields.get("password"));
        assertEquals("解绑成功~", ShadowToast.getTextOfLatestToast());

        // The add row starts the UnionPay card form, built from the recorded intent.
        union.findViewById(R.id.my_info_rl).performClick();
        settle();
        UnionpayBankCardActivity add = Robolectric.buildActivity(UnionpayBankCardActivity.class,
                shadowOf(union).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_card_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_card_no)).setText("110101199001011234");
        ((EditText) add.findViewById(R.id.et_card_num)).setText("6228 4800 1234");
        // Every field but the phone is filled, so the tap stops at the phone check with a toast.
        add.findViewById(R.id.agree_tv).performClick();
        settle();
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_card_phone)).setText("13800000000");
        before = backend().log().size();
        add.findViewById(R.id.agree_tv).performClick();
        settleUntilAct(before, "bind_card");
        // Spaces in the card number are stripped: "6228 4800 1234" goes as "622848001234".
        assertEquals("622848001234", lastRequest("bind_card").fields.get("card_no"));
        // After bind_card the form opens the bank's page in WebHtmlActivity.
        assertEquals(WebHtmlActivity.class.getName(), TestSupport.nextStarted(add));
    }

    /** J21: income withdrawal shows the income balance; an amount of only "." is asked again; 全部 fills its whole yuan; 提现 sends it and shows what arrives. */
    @Test
    public void withdrawIncome() {
        int before = backend().log().size();
        // The withdrawal start point "10" comes in as an extra.
        IncomeWithdrawActivity income = Robolectric.buildActivity(IncomeWithdrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomeWithdrawActivity.class).putExtra("withdraw_start_point", "10"))
                .setup().get();
        settleUntilAct(before, "indexWithdraw");
        // Balance, masked card and signing state all come from the indexWithdraw response.
        assertTrue(texts(income).toString(), texts(income).containsAll(Arrays.asList("收入余额128.50", "6222 **** 1234", "用户已签约")));
        ((EditText) income.findViewById(R.id.et_score)).setText(".");
        before = backend().log().size();
        income.findViewById(R.id.withdraws_tv).performClick();
        settle();
        assertEquals("请输入提现金额~", ShadowToast.getTextOfLatestToast());
        // An amount of only "." counts as empty: a toast shows and the log size must not grow, so
        // no request was sent.
        assertEquals(before, backend().log().size());
        // 全部 fills the whole yuan of the income balance: 128.50 becomes "128".
        income.findViewById(R.id.withdraw_tv).performClick();
        settle();
        assertEquals("128", ((EditText) income.findViewById(R.id.et_score)).getText().toString());
        before = backend().log().size();
        income.findViewById(R.id.withdraws_tv).performClick();
        settleUntilAct(before, "withdrawTask");
        assertEquals("128", lastRequest("withdrawTask").fields.get("credit"));
        // The result dialog's text comes from the response; only its start is compared.
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().stream().anyMatch(t -> t.startsWith("本次提现100元，到账金额¥94.00")));
    }

    /** J22: personal withdrawal (signed): an amount below the minimum is refused; a valid one is applied for and confirmed. */
    @Test
    public void personalWithdrawal() {
        int before = backend().log().size();
        PersonalWithdrawalActivity withdraw = Robolectric.buildActivity(PersonalWithdrawalActivity.class).setup().get();
        settleUntilAct(before, "indexWithdraw");
        assertTrue(texts(withdraw).toString(), texts(withdraw).containsAll(Arrays.asList("工商银行(8866)", "解除")));
        EditText amount = withdraw.findViewById(R.id.et_transfer);
        // "5" is below the 10-yuan minimum, so the tap is refused with a toast.
        amount.setText("5");
        withdraw.findViewById(R.id.tv_roll).performClick();
        settle();
        assertEquals("最低提现金额10元", ShadowToast.getTextOfLatestToast());
        amount.setText("100");
        before = backend().log().size();
        withdraw.findViewById(R.id.tv_roll).performClick();
        settleUntilAct(before, "withdrawApply");
        assertEquals("100", lastRequest("withdrawApply").fields.get("withdrawMoney"));
        // The success dialog shows its title, the amount applied for and the amount that arrives.
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().containsAll(Arrays.asList("提现成功", "¥100.00", "¥94.00")));
    }

    /** J23: the provider's commission list (signed provider); 审核 → 同意 sends the row's verify. */
    @Test
    public void reviewCommissionAsProvider() {
        int before = backend().log().size();
        TubeServerListActivity provider = Robolectric.buildActivity(TubeServerListActivity.class).setup().get();
        // The screen sends two requests on opening; both are awaited from the same starting log
        // size.
        settleUntilAct(before, "getProviderToast");
        settleUntilAct(before, "commissionVerifyList");
        assertTrue(texts(provider).toString(), texts(provider).containsAll(Arrays.asList("服务商签约公告", "解除签约")));
        RecyclerView list = provider.findViewById(R.id.recy_view);
        assertTrue(rows(list).toString(), rows(list).containsAll(Arrays.asList("¥100.00", "¥58.00")));
        // Taps 审核 in the row of the ¥100.00 commission, which opens a choice dialog.
        MyMoreJobsTest.clickRow(list, "¥100.00", R.id.tv_audit);
        before = backend().log().size();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        settleUntilAct(before, "commissonVerify");
        // 同意 sends verify_status "2" together with the id of the row, "801".
        assertEquals("2", lastRequest("commissonVerify").fields.get("verify_status"));
        assertEquals("801", lastRequest("commissonVerify").fields.get("id"));
    }

    /** J28: the red-packet balance and log; 提现 → the cash-out screen sends a multiple of 10 and shows what arrives. */
    @Test
    public void redPacketCashOut() {
        int before = backend().log().size();
        MyRedPackgeActivity packets = Robolectric.buildActivity(MyRedPackgeActivity.class).setup().get();
        settleUntilAct(before, "red_packet_balance_item");
        assertTrue(texts(packets).toString(), texts(packets).contains("15.60"));
        assertTrue(rows(packets.findViewById(R.id.rv)).contains("直播间抢红包"));
        // 提现 starts the red-packet cash-out screen, built from the recorded intent.
        packets.findViewById(R.id.tv_cash_out).performClick();
        settle();
        before = backend().log().size();
        RedPacketCashoutActivity cash = Robolectric.buildActivity(RedPacketCashoutActivity.class,
                shadowOf(packets).getNextStartedActivity()).setup().get();
        settleUntilAct(before, "indexWithdraw");
        EditText amount = cash.findViewById(R.id.et_score);
        // "25" is not a multiple of 10, so it is refused with a toast.
        amount.setText("25");
        cash.findViewById(R.id.withdraws_tv).performClick();
        settle();
        assertEquals("提现金额为10元整数倍哦~", ShadowToast.getTextOfLatestToast());
        amount.setText("10");
        before = backend().log().size();
        cash.findViewById(R.id.withdraws_tv).performClick();
        settleUntilAct(before, "withdrawRedBag");
        assertEquals("10", lastRequest("withdrawRedBag").fields.get("money"));
        // The result dialog must name the amount that arrives for a cash-out of 10.
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().stream().anyMatch(t -> t.contains("9.40")));
    }

    /** J27: recharge diamonds: the balance and packages show; 充值 creates the order and the pay dialog; 银联 lists my UnionPay cards. */
    @Test
    public void rechargeDiamonds() {
        int before = backend().log().size();
        MyDiamondActivity diamonds = Robolectric.buildActivity(MyDiamondActivity.class).setup().get();
        settleUntilAct(before, "my_wallet");
        assertTrue(texts(diamonds).toString(), texts(diamonds).contains("120"));
        // The packages list is found anywhere in the window's views, since MyMoreJobsTest.list
        // searches from the decor view.
        assertTrue(rows(MyMoreJobsTest.list(diamonds.getWindow().getDecorView())).containsAll(Arrays.asList("60钻石", "300钻石")));
        before = backend().log().size();
        // Recharging first asks for the pay methods and then creates the order; both requests are
        // awaited from the same start, and the order is expected with price "6".
        diamonds.findViewById(R.id.btn_recharge).performClick();
        settleUntilAct(before, "getInvestPayList");
        settleUntilAct(before, "create_diamond_order");
        assertEquals("6", lastRequest("create_diamond_order").fields.get("price"));
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        before = backend().log().size();
        // The UnionPay option of the pay dialog asks for the cards and shows them in another
        // dialog.
        pay.findViewById(R.id.ll_unionpay).performClick();
        settleUntilAct(before, "cards");
        RecyclerView cards = null;
        // Several dialogs may have been shown; the last one still showing that holds a
        // RecyclerView is taken as the card list.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && MyMoreJobsTest.list(d.getWindow().getDecorView()) != null) {
                cards = MyMoreJobsTest.list(d.getWindow().getDecorView());
            }
        }
        assertTrue(rows(cards).toString(), rows(cards).containsAll(Arrays.asList("农业银行储蓄卡(2233)", "中国银行储蓄卡(4455)")));
    }

    /** The record list that a screen just started, with its first page asked. */
    private static IntegralDetailActivity recordList(Activity from, String act) {
        // The previous screen's tap only recorded an intent, which must point at
        // IntegralDetailActivity.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(IntegralDetailActivity.class.getName(), next.getComponent().getClassName());
        // The log size is taken before building, so only the first request of this list counts.
        int before = backend().log().size();
        IntegralDetailActivity list = Robolectric.buildActivity(IntegralDetailActivity.class, next).setup().get();
        settleUntilAct(before, act);
        return list;
    }

    /** Wallet: the 运营中心 row shows its income and opens 运营中心, which lists operations_center_log once (no page past the count is asked); the 服务商 dialog's left button opens the 服务商 list. */
    @Test
    public void walletRecordLists() {
        int before = backend().log().size();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        settleUntilAct(before, "wallet3");
        View operationRow = wallet.findViewById(R.id.ll_operation);
        // The operation row shows the 运营中心 income, "6.50", from the wallet3 response.
        assertTrue(texts(operationRow).toString(), texts(operationRow).contains("6.50"));
        operationRow.performClick();
        IntegralDetailActivity operation = recordList(wallet, "operations_center_log");
        assertTrue(texts(operation).toString(), texts(operation).contains("运营中心"));
        // The log is asked from this path, not from the default one.
        assertEquals("/tx_user.api.php", lastRequest("operations_center_log").path);
        RecyclerView operationList = operation.findViewById(R.id.recy_view);
        assertTrue(rows(operationList).containsAll(Arrays.asList("运营中心收益", "+12.50", "-6.00")));
        // Reaching the list's end asks for no page past the last: each record still shows once, then the end line.
        TestSupport.settleUntil(() -> rows(operationList).contains("—— 没有更多了 ——"));
        assertEquals("1", lastRequest("operations_center_log").fields.get("page"));
        // Each record appearing exactly once shows that no page was appended twice.
        List<String> operationRows = rows(operationList);
        for (String once : Arrays.asList("运营中心收益", "+12.50", "-6.00")) {
            assertEquals(operationRows.toString(), 1, Collections.frequency(operationRows, once));
        }

        // A TipDialog is built here with the wallet as its left-button listener and 服务商 as that
        // button's text, so the wallet's own handling of the button is what opens the list.
        new TipDialog.Builder().setOnLeftClickListener("服务商", wallet).build().showDialog(wallet.getSupportFragmentManager());
        settle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "服务商");
        IntegralDetailActivity partner = recordList(wallet, "partner_log");
        assertTrue(texts(partner).toString(), texts(partner).contains("服务商"));
        // The 服务商 list shows records of both signs from partner_log.
        List<String> rows = rows(partner.findViewById(R.id.recy_view));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("合伙人分红", "+7.00", "-5.00")));
    }

    /** 我的积分 → 积分明细 lists the month's txs_log records. */
    @Test
    public void integralDetail() {
        // A plain Activity serves as the caller, so MyIntegralActivity is opened through its
        // static start method and built from the intent it records.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MyIntegralActivity.start(from, "66", "3", "1", "1");
        MyIntegralActivity integral = Robolectric.buildActivity(MyIntegralActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The points row opens the record list, which must ask txs_log.
        integral.findViewById(R.id.ll_integral_number).performClick();
        IntegralDetailActivity detail = recordList(integral, "txs_log");
        assertTrue(texts(detail).toString(), texts(detail).contains("积分明细"));
        List<String> rows = rows(detail.findViewById(R.id.recy_view));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("购物赠送积分", "+30", "积分转让", "-10")));
    }
}
