/*
 * Robolectric tests of the wallet screens of the "我的" area: wallet balances and balance log,
 * commission cash-out, balance transfer, adding a quick-pay card, and a transfer screen opened
 * with a short balance. Each test logs in and builds screens either directly or from the intent
 * the previous screen started. It types into EditTexts, taps, and waits with settleUntilAct until
 * the expected act appears in the backend log. Then it checks toasts, dialog texts, request fields
 * or the next screen started.
 */
package com.welberex.zhunong.ui.my;

import static com.welberex.zhunong.TestSupport.backend;
import static com.welberex.zhunong.TestSupport.lastRequest;
import static com.welberex.zhunong.TestSupport.settleUntilAct;
import static com.welberex.zhunong.TestSupport.texts;
import static com.welberex.zhunong.ui.my.MyAccountJobsTest.settle;
import static com.welberex.zhunong.ui.my.MyAccountJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.my.bank.CashOutActivity;
import com.welberex.zhunong.ui.my.bank.CashOutRecordActivity;
import com.welberex.zhunong.ui.my.bank.MyBandCardActivity;
import com.welberex.zhunong.ui.my.bank.VerifyBankCardNewActivity;
import com.welberex.zhunong.ui.my.bank.VerifyBankCardNextActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** §4–6 of the "我的" area: wallet, balances, logs, transfers, cards and cash-out. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletJobsTest {

    /**
     * Runs before every test, so each screen opens under a logged-in user.
     */
    @Before
    public void login() {
        TestSupport.login();
    }

    /** J24: the wallet shows the balances of wallet3; its balance row opens the month's balance log. */
    @Test
    public void walletAndBalanceLog() {
        int before = backend().log().size();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        settleUntilAct(before, "wallet3");
        // "40" is one of the balances filled in from the wallet3 response.
        assertTrue(texts(wallet).toString(), texts(wallet).contains("40"));
        // The wallet drops taps within 1 s of the last one (ButtonUtils keeps it statically, across tests).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The balance row is tapped only after the one-second idle above, so the tap is not
        // dropped.
        wallet.findViewById(R.id.ll_gold_balance).performClick();
        settle();
        // The tap only records an intent; the log screen is built from it below.
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(GoldDetailActivity.class.getName(), next.getComponent().getClassName());
        before = backend().log().size();
        GoldDetailActivity log = Robolectric.buildActivity(GoldDetailActivity.class, next).setup().get();
        settleUntilAct(before, "gold_coins_log_new");
        // The balance row opens the log on tag_id "1".
        assertEquals("1", lastRequest("gold_coins_log_new").fields.get("tag_id"));
        assertTrue(shown(log).toString(), shown(log).contains("购物返还"));
    }
    /** J19: cash out earnings: the default card and commission show; an amount is sent with the card. */
    @Test
    public void cashOutToBankCard() {
        int before = backend().log().size();
        // The screen takes its type and id from extras; here the type is "2" and the id is empty.
        CashOutActivity cash = Robolectric.buildActivity(CashOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CashOutActivity.class)
                        .putExtra(CashOutActivity.KEY_TYPE, "2").putExtra(CashOutActivity.KEY_ID, "")).setup().get();
        // The screen sends two requests on opening; both are awaited from the same starting log
        // size.
        settleUntilAct(before, "discount_bank");
        settleUntilAct(before, "discount_withdrawal_restriction");
        assertTrue(texts(cash).toString(), texts(cash).containsAll(Arrays.asList("农业银行(6228)", "可提现佣金 120.00 元")));
        ((EditText) cash.findViewById(R.id.text_money)).setText("100");
        before = backend().log().size();
        // With "100" typed, the button sends discount_apply.
        cash.findViewById(R.id.btn).performClick();
        settleUntilAct(before, "discount_apply");
        // The card id "77" comes from the default card the screen loaded, and the amount is sent
        // as typed.
        assertEquals("77", lastRequest("discount_apply").fields.get("bank_id"));
        assertEquals("100", lastRequest("discount_apply").fields.get("discount_price"));
        // A successful apply opens the cash-out record list.
        assertEquals(CashOutRecordActivity.class.getName(), TestSupport.nextStarted(cash));
        // The title's right text opens the same record list.
        cash.findViewById(R.id.text_right).performClick();
        assertEquals(CashOutRecordActivity.class.getName(), TestSupport.nextStarted(cash));
    }
    /** J25: transfer balance to a member: an amount above the balance is refused; the check's review dialog leads to the pay-password step. */
    @Test
    public void transferToMember() {
        // The balance to transfer from, "100.50", comes in the num extra.
        TheTransferActivity transfer = Robolectric.buildActivity(TheTransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TheTransferActivity.class).putExtra("num", "100.50")).setup().get();
        ((EditText) transfer.findViewById(R.id.et_phone)).setText("13900000000");
        EditText amount = transfer.findViewById(R.id.et_transfer);
        // "101" is above the balance, so the tap is refused with a toast.
        amount.setText("101");
        transfer.findViewById(R.id.tv_roll).performClick();
        settle();
        assertEquals("请输入正确交易数量", ShadowToast.getTextOfLatestToast());
        // 全部 fills the whole part of the balance: "100.50" becomes "100".
        transfer.findViewById(R.id.tv_all).performClick();
        settle();
        assertEquals("100", amount.getText().toString());
        int before = backend().log().size();
        transfer.findViewById(R.id.tv_roll).performClick();
        settleUntilAct(before, "gold_coins_to_member_check");
        // The amount goes to the check with two decimals: "100" is sent as "100.00".
        assertEquals("100.00", lastRequest("gold_coins_to_member_check").fields.get("num"));
        // The review dialog shows its title together with the payee and amount values from the
        // check response.
        assertTrue(TestSupport.dialogTexts().toString(), TestSupport.dialogTexts().containsAll(Arrays.asList("交易核对", "李四", "50.00")));
        before = backend().log().size();
        // The dialog's right button confirms, which leads to the isset request and then the
        // pay-password dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        settleUntilAct(before, "isset");
        assertTrue(TestSupport.dialogTexts().toString(), TestSupport.dialogTexts().contains("请输入支付密码"));
    }
    /** J16: the quick-pay card list shows my cards; 添加 → name, ID and card number → distinguish_card → next step. */
    @Test
    public void addQuickPayCard() {
        int before = backend().log().size();
        MyBandCardActivity cards = Robolectric.buildActivity(MyBandCardActivity.class).setup().get();
        settleUntilAct(before, "bank_cards");
        // The card row shows the bank's name and the card number masked down to its last digits.
        assertTrue(shown(cards).toString(), shown(cards).containsAll(Arrays.asList("建设银行", "**** 1234")));
        // The title's right text is the 添加 entry that starts the card form.
        cards.findViewById(R.id.text_right).performClick();
        settle();
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(VerifyBankCardNewActivity.class.getName(), next.getComponent().getClassName());
        VerifyBankCardNewActivity add = Robolectric.buildActivity(VerifyBankCardNewActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.et_card_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_card_no)).setText("110101199001011234");
        // The card number is still empty, so the tap stops at a toast before any request is sent.
        add.findViewById(R.id.agree_tv).performClick();
        settle();
        assertEquals("请先输入卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_card_num)).setText("6222 0200 1234");
        before = backend().log().size();
        add.findViewById(R.id.agree_tv).performClick();
        settleUntilAct(before, "distinguish_card");
        // Spaces typed in the card number are stripped before sending: "6222 0200 1234" goes as
        // "622202001234".
        assertEquals("622202001234", lastRequest("distinguish_card").fields.get("account_number"));
        // Once distinguish_card has answered, the form starts the next step of the binding.
        assertEquals(VerifyBankCardNextActivity.class.getName(), TestSupport.nextStarted(add));
    }

    /** A whole-number balance shorter than three characters (the wallet shows gold coins without decimals) opens the transfer screen. */
    @Test
    public void transferWithShortBalance() {
        // The balance comes in the num extra as "5", shorter than three characters.
        TheTransferActivity transfer = Robolectric.buildActivity(TheTransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TheTransferActivity.class).putExtra("num", "5")).setup().get();
        // The screen shows the balance exactly as it came.
        assertEquals("5", ((android.widget.TextView) transfer.findViewById(R.id.tv_num)).getText().toString());
    }
}
