/*
 * Checks the two conversion screens against the backend that TestSupport provides. One is the
 * conversion centre reached from ServicePlatformActivity, which exchanges shares and yuanbao in
 * both directions. The other is the yuanbao transfer reached from ServicesPlatformActivity, with
 * its multiple-of-1000 rule and its cap at the balance held. Each test logs in after the click
 * throttle is reset and records the backend log size. It then acts on the screen and waits for the
 * named request before checking its fields and the dialog or toast that answers it.
 */
package com.welberex.zhunong.ui.tasks;

import static com.welberex.zhunong.TestSupport.shownDialogTexts;
import static com.welberex.zhunong.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.contract.ConversionCenterActivity;
import com.welberex.zhunong.ui.contract.ServicePlatformActivity;
import com.welberex.zhunong.ui.contracts.ServicesPlatformActivity;
import com.welberex.zhunong.ui.contracts.TransfersActivity;
import com.welberex.zhunong.utils.ButtonUtils;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J22 conversion centre (ui/contract), J23 services platform v2 (ui/contracts). */
@RunWith(RobolectricTestRunner.class)
public class ContractJobsTest {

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
    public void loggedIn() {
        TestSupport.login();
    }

    /** J22: the conversion centre exchanges both ways: 股票 → 元宝, then 元宝 → 股票 with its fee. */
    @Test
    public void convertSharesToYuanbaoInTheConversionCentre() {
        int before = TestSupport.backend().log().size();
        ServicePlatformActivity platform = Robolectric.buildActivity(ServicePlatformActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "yuanbao_and_shares");
        click(platform.findViewById(R.id.conversion_rl));
        assertEquals(ConversionCenterActivity.class.getName(), TestSupport.nextStarted(platform));

        // Built without extras; the assertion above only checks which screen the platform starts.
        ConversionCenterActivity a = Robolectric.buildActivity(ConversionCenterActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "proportion");
        // Waits for both startup requests, proportion and rule_exchange, before any amount is
        // typed.
        TestSupport.settleUntilAct(before, "rule_exchange");
        EditText stock = a.findViewById(R.id.et_stock);
        stock.setText("301");
        // 301 is rejected as soon as it is typed: the field is reset to 0 and a toast is shown.
        assertEquals("0", stock.getText().toString());
        assertEquals("请输入正确兑换数量~", ShadowToast.getTextOfLatestToast());
        stock.setText("10");
        // 10 shares preview as 100 yuanbao, a ratio of 10 yuanbao per share.
        assertEquals("100", ((TextView) a.findViewById(R.id.tv_yuanbao)).getText().toString());

        int convert = TestSupport.backend().log().size();
        click(a.findViewById(R.id.conversion_tv));
        TestSupport.settleUntilAct(convert, "shares_to_yuanbao");
        assertEquals("10", TestSupport.lastRequest("shares_to_yuanbao").fields.get("shares_num"));
        TestSupport.settleUntil(() -> shownDialogTexts().contains("兑换成功！获得100元宝"));

        // 元宝 → 股票 previews the cost with its fee and sends the share count.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The success dialogs are dismissed so that they answer no later shownDialogTexts
            // check and cover none of the screen's views.
            d.dismiss();
        }
        // The conversion_tv click just made is still recent, so the throttle is cleared before the
        // tab click.
        TestSupport.resetTaps();
        click(a.findViewById(R.id.select_stock_tv));
        assertTrue(TestSupport.texts(a).contains("服务费2%"));
        ((EditText) a.findViewById(R.id.et_yuanbao)).setText("5");
        // Typing 5 in et_yuanbao previews a cost of 51, which is 5 at 10 each, or 50, plus the 2%
        // fee of 1.
        assertEquals("51", ((TextView) a.findViewById(R.id.tv_stock)).getText().toString());
        convert = TestSupport.backend().log().size();
        click(a.findViewById(R.id.conversion_tv));
        TestSupport.settleUntilAct(convert, "yuanbao_to_shares");
        // shares_num carries the 5 that was typed, not the 51 that was shown.
        assertEquals("5", TestSupport.lastRequest("yuanbao_to_shares").fields.get("shares_num"));
        TestSupport.settleUntil(() -> shownDialogTexts().contains("兑换成功！获得5股"));
    }

    @Test
    public void transferYuanbaoInThousandsFromTheServicesPlatform() {
        int before = TestSupport.backend().log().size();
        ServicesPlatformActivity platform = Robolectric.buildActivity(ServicesPlatformActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "yuanbao_all");
        // 5200 is the balance held, and the transfer screen later caps the amount at it.
        assertEquals("5200", ((TextView) platform.findViewById(R.id.balance_tv)).getText().toString());
        click(platform.findViewById(R.id.yuanbao_rl));
        assertEquals(TransfersActivity.class.getName(), TestSupport.nextStarted(platform));

        int open = TestSupport.backend().log().size();
        TransfersActivity a = Robolectric.buildActivity(TransfersActivity.class).setup().get();
        TestSupport.settleUntilAct(open, "yuanbao_all");
        EditText amount = a.findViewById(R.id.et_transfer);
        amount.setText("1500");
        click(a.findViewById(R.id.sure_tv));
        // 1500 is not a whole multiple of 1000, so the toast appears instead of a request.
        assertEquals("划转数量需为 1000元宝的整数倍哦～", ShadowToast.getTextOfLatestToast());
        amount.setText("9000");
        // 9000 is more than the 5200 held and is replaced by 5200 as soon as it is typed.
        assertEquals("5200", amount.getText().toString());

        amount.setText("2000");
        int transfer = TestSupport.backend().log().size();
        click(a.findViewById(R.id.sure_tv));
        TestSupport.settleUntilAct(transfer, "transfer_yuanbao");
        assertEquals("2000", TestSupport.lastRequest("transfer_yuanbao").fields.get("yuanbao"));
        TestSupport.settleUntil(() -> shownDialogTexts().contains("成功划转2000元宝"));
    }

    /** J23: deleting the leading 1 of 100 leaves only zeros, which are cleared (the amount shows 0). */
    @Test
    public void transferAmountLeftWithOnlyZerosIsCleared() {
        int open = TestSupport.backend().log().size();
        TransfersActivity a = Robolectric.buildActivity(TransfersActivity.class).setup().get();
        TestSupport.settleUntilAct(open, "yuanbao_all");
        EditText amount = a.findViewById(R.id.et_transfer);
        amount.setText("100");
        // Deleting the first character of 100 leaves 00, and a value made only of zeros is
        // emptied.
        amount.getText().delete(0, 1);
        assertEquals("", amount.getText().toString());
        // With the field emptied, the shown transfer amount falls back to 0.
        assertEquals("0", ((TextView) a.findViewById(R.id.transfer_yuanbao_tv)).getText().toString());
    }
}
