/*
 * Robolectric tests of the live centre, shop application and team screens in the 我的 area. hub
 * opens the main screen's 我的 tab and waits for user_index; tests that start at the hub then follow
 * one of its entries, while the others build a screen directly. Each step reads the backend log
 * size, acts, then waits for the request that act must send. The test then checks that request's
 * fields, the screen started next, any dialog, or the activity result.
 */
package com.welberex.zhunong.ui.my;

import static com.welberex.zhunong.TestSupport.backend;
import static com.welberex.zhunong.TestSupport.dialogTexts;
import static com.welberex.zhunong.TestSupport.lastRequest;
import static com.welberex.zhunong.TestSupport.settleUntilAct;
import static com.welberex.zhunong.ui.my.MyAccountJobsTest.settle;
import static com.welberex.zhunong.ui.my.MyAccountJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.my.apply.ApplyShopActivity2;
import com.welberex.zhunong.ui.streamer.StreamBeforeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/** §8–10 of the "我的" area: live centre, shop application, team and invitations. */
@RunWith(RobolectricTestRunner.class)
public class MyShopLiveJobsTest {

    /**
     * Every test starts logged in as the default account; liveCentreGoLiveNeedsAnchorRights logs
     * in again as another one.
     */
    @Before
    public void login() {
        TestSupport.login();
    }

    /** The 我的 tab of a fresh main screen, with user_index answered. */
    static Activity hub() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int before = backend().log().size();
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(4).performClick();
        settleUntilAct(before, "user_index");
        return main;
    }

    /** J36: 申请开店 → shop_join_v1 (no shop yet) → the form with my draft; leaving saves the draft. */
    @Test
    public void applyShopSavesDraft() {
        Activity main = hub();
        int before = backend().log().size();
        main.findViewById(R.id.ll_service_apply_shop).performClick();
        // For the default account, shop_join_v1 must lead to the application form rather than to
        // an existing shop.
        settleUntilAct(before, "shop_join_v1");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ApplyShopActivity2.class.getName(), next.getComponent().getClassName());
        ApplyShopActivity2 apply = Robolectric.buildActivity(ApplyShopActivity2.class, next).setup().get();
        // On opening, the form shows the 商家申请入驻 agreement dialog. 同意 is clicked before the draft
        // shop name 小农果园 is checked.
        settle();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("商家申请入驻"));
        MyAccountJobsTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        assertTrue(shown(apply).toString(), shown(apply).contains("小农果园"));
        // Going back asks in a dialog. 保存 sends shop_join_save_v1 with status 0 and the draft's
        // shop name, and then the form closes.
        apply.onBackPressed();
        settle();
        before = backend().log().size();
        MyAccountJobsTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存");
        settleUntilAct(before, "shop_join_save_v1");
        assertEquals("0", lastRequest("shop_join_save_v1").fields.get("status"));
        assertEquals("小农果园", lastRequest("shop_join_save_v1").fields.get("shop_name"));
        assertTrue(apply.isFinishing());
    }
    /** J33: the live centre shows my live stats; 开播 without anchor rights leads to buying them. */
    @Test
    public void liveCentreGoLiveNeedsAnchorRights() {
        // An account without anchor rights (the stand-in's live_apply_form@13900000011).
        TestSupport.login("13900000011");
        int before = backend().log().size();
        MyLiveActivity live = Robolectric.buildActivity(MyLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLiveActivity.class)).setup().get();
        settleUntilAct(before, "my_live_index");
        // 7.70 is the shell balance, shown next to the other live stats 3400 and 12小时.
        assertTrue(shown(live).toString(), shown(live).containsAll(Arrays.asList("7.70", "3400", "12小时")));
        before = backend().log().size();
        // The tap sends live_apply_form. For this account the answer must lead to
        // OpenAnchorActivity, not to the prepare screen that hubLiveEntries reaches.
        live.findViewById(R.id.cl_live_open).performClick();
        settleUntilAct(before, "live_apply_form");
        assertEquals(OpenAnchorActivity.class.getName(), TestSupport.nextStarted(live));
    }
    /** J33: 贝壳提现 from the live centre: 5 of the 7.70 shell balance is asked as shell_cash_out; success closes with RESULT_OK and the centre says it is submitted. */
    @Test
    public void liveCentreShellCashOut() {
        int before = backend().log().size();
        MyLiveActivity live = Robolectric.buildActivity(MyLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLiveActivity.class)).setup().get();
        settleUntilAct(before, "my_live_index");
        TestSupport.click(live.findViewById(R.id.tv_cash_out));
        // The cash-out screen is started for a result, so its intent comes from the for-result
        // queue. The intent is kept so the result can be handed back later.
        ShadowActivity.IntentForResult started = shadowOf(live).getNextStartedActivityForResult();
        assertEquals(ShellCashOutActivity.class.getName(), started.intent.getComponent().getClassName());
        before = backend().log().size();
        ShellCashOutActivity cashOut = Robolectric.buildActivity(ShellCashOutActivity.class, started.intent).setup().get();
        // The cash-out screen sends my_live_index itself to show the 7.70 balance.
        settleUntilAct(before, "my_live_index");
        assertTrue(shown(cashOut).toString(), shown(cashOut).containsAll(Arrays.asList("贝壳提现", "7.70")));
        ((EditText) cashOut.findViewById(R.id.edit)).setText("5");
        before = backend().log().size();
        TestSupport.click(cashOut.findViewById(R.id.tv_submit));
        settleUntilAct(before, "shell_cash_out");
        // The typed 5 is sent unchanged as money.
        assertEquals("5", lastRequest("shell_cash_out").fields.get("money"));
        assertTrue(cashOut.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cashOut).getResultCode());
        // Robolectric does not pass the result back on its own. receiveResult gives RESULT_OK for
        // the same intent, and the centre must then show the submitted dialog.
        shadowOf(live).receiveResult(started.intent, Activity.RESULT_OK, null);
        settle();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("提现申请已提交"));
    }
    /** J33: 我的 → 直播 asks live_apply_form and, with live rights and no live to resume, opens the prepare screen; 我的直播 opens the live centre. */
    @Test
    public void hubLiveEntries() {
        Activity main = hub();
        int before = backend().log().size();
        main.findViewById(R.id.my_live_tv).performClick();
        settleUntilAct(before, "live_apply_form");
        // Both waits start from the same mark, so live_apply_form and check_live_status must both
        // be sent after the tap before the prepare screen is checked.
        settleUntilAct(before, "check_live_status");
        assertEquals(StreamBeforeActivity.class.getName(), TestSupport.nextStarted(main));
        TestSupport.resetTaps();
        main.findViewById(R.id.tv_my_live).performClick();
        assertEquals(MyLiveActivity.class.getName(), TestSupport.nextStarted(main));
    }
    /** J40: my team shows my totals and members; sorting by join time asks invite_list with time_sort. */
    @Test
    public void myTeamSortByTime() {
        int before = backend().log().size();
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        settleUntilAct(before, "invite_list");
        assertTrue(shown(team).toString(), shown(team).containsAll(Arrays.asList("测试小农", "8", "队员阿强")));
        before = backend().log().size();
        // Sorting by join time must ask invite_list again, now with time_sort 1.
        team.findViewById(R.id.rl_time).performClick();
        settleUntilAct(before, "invite_list");
        assertEquals("1", lastRequest("invite_list").fields.get("time_sort"));
    }

    /** 我的团队: a pull to refresh that fails offline ends, so a pull back online asks for the team again. */
    @Test
    public void myTeamRefreshAfterOffline() {
        int before = backend().log().size();
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        settleUntilAct(before, "invite_list");
        ConnectivityManager connectivity = (ConnectivityManager) team.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so that the second pull can restore it.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        View refresh = team.findViewById(R.id.refresh_layout);
        // Two pulls: the first with no active network, which must fail and end, then one with the
        // saved network back.
        for (NetworkInfo network : new NetworkInfo[]{null, online}) {
            shadowOf(connectivity).setActiveNetworkInfo(network);
            // The mark is reset on each pass, so the wait after the loop only sees requests from
            // the online pull.
            before = backend().log().size();
            TestSupport.drag(refresh, 10, 60, 600);
            // Idling one second lets the refresh animation and its handlers finish before the next
            // pull.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        settleUntilAct(before, "invite_list");
        // A refresh must ask for the first page again.
        assertEquals("1", lastRequest("invite_list").fields.get("page"));
    }
}
