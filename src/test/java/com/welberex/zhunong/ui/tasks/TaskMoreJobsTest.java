package com.welberex.zhunong.ui.tasks;

import static com.welberex.zhunong.TestSupport.backend;
import static com.welberex.zhunong.TestSupport.lastRequest;
import static com.welberex.zhunong.TestSupport.settleUntilAct;
import static com.welberex.zhunong.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** More task jobs: the task centre, the new task centre's rewards and the helper team. */
@RunWith(RobolectricTestRunner.class)
public class TaskMoreJobsTest {

    @Before
    public void loggedIn() {
        TestSupport.login();
    }

    /** A list laid out at a phone's size on its own, so its rows exist; returns their texts. */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return texts(list);
    }

    /** J16: the new task centre shows the total and the tasks; 领取 on a finished task claims its reward. */
    @Test
    public void newTaskCentreClaimsReward() {
        int before = backend().log().size();
        NewTaskCenterActivity centre = Robolectric.buildActivity(NewTaskCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewTaskCenterActivity.class).putExtra("type", true)).setup().get();
        settleUntilAct(before, "index");
        RecyclerView list = centre.findViewById(R.id.task_rv);
        assertTrue(rows(list).toString(), rows(list).containsAll(Arrays.asList("¥12.80", "每日签到(1/1)", "刷小视频(0/5)")));
        View claim = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView get = list.getChildAt(i).findViewById(R.id.get_tv);
            if (get != null && "领取".contentEquals(get.getText())) {
                claim = get;
            }
        }
        before = backend().log().size();
        claim.performClick();
        settleUntilAct(before, "get_starfish");
        assertEquals("1", lastRequest("get_starfish").fields.get("task_id"));
        // The list reloads behind the reward dialog, so its loader is the newest dialog.
        List<String> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                shown.addAll(texts(d.getWindow().getDecorView()));
            }
        }
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("恭喜获得任务奖励", "¥ 0.50")));
    }

    /** J16: the task centre opened from the app stays on screen; it does not send the user on to the home tab. */
    @Test
    public void taskCentreStaysOpen() {
        int before = backend().log().size();
        TasksCentersActivity centre = Robolectric.buildActivity(TasksCentersActivity.class,
                new Intent().putExtra("type", "")).setup().get();
        settleUntilAct(before, "index");
        assertNull(TestSupport.nextStarted(centre));
    }

    /** J17: my helper team shows my level and progress and the members; 升级 offers the next level. */
    @Test
    public void helperTeamOffersUpgrade() {
        int before = backend().log().size();
        TeamActivity team = Robolectric.buildActivity(TeamActivity.class).setup().get();
        settleUntilAct(before, "indexMyTeamsV4");
        assertTrue(texts(team).toString(), texts(team).containsAll(Arrays.asList("测试小农", "1200/1000", "升级")));
        assertTrue(rows(team.findViewById(R.id.team_red_rv)).containsAll(Arrays.asList("队员阿强", "队员小梅")));
        TestSupport.resetTaps();
        team.findViewById(R.id.team_open_tv).performClick();
        TestSupport.settleUntil(() -> true);
        assertTrue(TestSupport.dialogTexts().toString(), TestSupport.dialogTexts().containsAll(Arrays.asList("升级成为V3农业小助手", "立即升级")));
    }

    /** 股权分红: a pull to refresh that fails offline closes its header again. */
    @Test
    public void stockDividendRefreshOffline() {
        int before = backend().log().size();
        StockDividendActivity stock = Robolectric.buildActivity(StockDividendActivity.class).setup().get();
        settleUntilAct(before, "shareholderBonus");
        shadowOf((ConnectivityManager) stock.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View refresh = stock.findViewById(R.id.refreshLayout);
        TestSupport.drag(refresh, 10, 60, 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Collections.singletonList("下拉可以刷新"), texts(stock.findViewById(R.id.refresh_header)));
    }
}
