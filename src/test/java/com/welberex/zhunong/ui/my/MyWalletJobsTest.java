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

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** §4–6 of the "我的" area: wallet, balances, logs, transfers, cards and cash-out. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletJobsTest {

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
        assertTrue(texts(wallet).toString(), texts(wallet).contains("40"));
        wallet.findViewById(R.id.ll_gold_balance).performClick();
        settle();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(GoldDetailActivity.class.getName(), next.getComponent().getClassName());
        before = backend().log().size();
        GoldDetailActivity log = Robolectric.buildActivity(GoldDetailActivity.class, next).setup().get();
        settleUntilAct(before, "gold_coins_log_new");
        assertEquals("1", lastRequest("gold_coins_log_new").fields.get("tag_id"));
        assertTrue(shown(log).toString(), shown(log).contains("购物返还"));
    }
}
