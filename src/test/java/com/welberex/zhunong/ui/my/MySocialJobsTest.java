/*
 * Robolectric tests drive the social and message screens of the "我的" area against the test
 * backend. Each test logs in, builds a screen and waits until the backend log shows the request
 * act the screen should send. It then checks what the screen shows, the fields of that request and
 * which screen comes next. Two helpers share the offline checks: failedPages scrolls a full
 * message list to its end and then pulls it to refresh with no active network, and refreshOffline
 * only does the pull. Network loss is simulated by clearing the shadow ConnectivityManager's
 * active network info. The main looper is advanced by idle so that delayed UI work runs.
 */
package com.welberex.zhunong.ui.my;

import static com.welberex.zhunong.TestSupport.backend;
import static com.welberex.zhunong.TestSupport.lastRequest;
import static com.welberex.zhunong.TestSupport.settleUntilAct;
import static com.welberex.zhunong.ui.my.MyAccountJobsTest.settle;
import static com.welberex.zhunong.ui.my.MyAccountJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.my.message.AccountMsgActivity;
import com.welberex.zhunong.ui.my.message.ActNewsActivity;
import com.welberex.zhunong.ui.my.message.EvaluateMsgActivity;
import com.welberex.zhunong.ui.my.message.FansNewActivity;
import com.welberex.zhunong.ui.my.message.LiveMsgActivity;
import com.welberex.zhunong.ui.my.message.MsgDetailsActivity;
import com.welberex.zhunong.ui.my.message.MsgSystemNewActivity;
import com.welberex.zhunong.ui.my.message.OrderMsgActivity;
import com.welberex.zhunong.ui.my.message.RemindSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** §7 and §11 of the "我的" area: fans, follows, footprint and messages. */
@RunWith(RobolectricTestRunner.class)
public class MySocialJobsTest {

    /**
     * Runs before every test, so each screen opens under a logged-in user; failedPages logs in
     * again with an account of its own.
     */
    @Before
    public void login() {
        TestSupport.login();
    }

    /** J31: my fans are listed; following one back sends add_fav_member and the row turns to 互相关注. */
    @Test
    public void fansFollowBack() {
        // The log size is taken before the screen is built, so settleUntilAct only counts the
        // my_fans request this screen sends after that point, not requests from earlier steps.
        int before = backend().log().size();
        TaoFansActivity fans = Robolectric.buildActivity(TaoFansActivity.class).setup().get();
        settleUntilAct(before, "my_fans");
        assertTrue(shown(fans).toString(), shown(fans).contains("阿花"));
        RecyclerView list = fans.findViewById(R.id.rv);
        before = backend().log().size();
        // Taps the follow control of the first row; the assertion below expects that row's fan to
        // carry the id 501.
        list.getChildAt(0).findViewById(R.id.ll_follow).performClick();
        settleUntilAct(before, "add_fav_member");
        assertEquals("501", lastRequest("add_fav_member").fields.get("fav_member_id"));
        // The label is checked only after the add_fav_member response has settled, so the row must
        // change in answer to that request.
        assertTrue(shown(fans).toString(), shown(fans).contains("互相关注"));
    }

    /** J32: the footprint lists the goods I looked at. */
    @Test
    public void footprintListsGoods() {
        int before = backend().log().size();
        FootprintActivity footprint = Robolectric.buildActivity(FootprintActivity.class).setup().get();
        settleUntilAct(before, "goods_footprint");
        // On opening only the first page is asked, so page must be "1".
        assertEquals("1", lastRequest("goods_footprint").fields.get("page"));
        assertTrue(shown(footprint).toString(), shown(footprint).stream().anyMatch(t -> t.contains("有机大米")));
    }
    /** J43: the message centre lists its categories; a row opens its list, 删除 sends msg_delete. */
    @Test
    public void messageCentre() {
        int before = backend().log().size();
        MessageNewActivity centre = Robolectric.buildActivity(MessageNewActivity.class).setup().get();
        settleUntilAct(before, "new_msg_list");
        // The three texts are the system category, a message shown under it and the account
        // category, all filled in from new_msg_list.
        assertTrue(shown(centre).toString(), shown(centre).containsAll(Arrays.asList("系统通知", "欢迎来到助农", "账户通知")));
        RecyclerView list = centre.findViewById(R.id.message_rv);
        // Row 0 is the system category, so a tap on its container must start MsgSystemNewActivity.
        list.getChildAt(0).findViewById(R.id.rl_invoice_container).performClick();
        settle();
        assertEquals(MsgSystemNewActivity.class.getName(), TestSupport.nextStarted(centre));
        before = backend().log().size();
        // Row 1 is the account category; its delete control must send msg_delete with type
        // "account".
        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        settleUntilAct(before, "msg_delete");
        assertEquals("account", lastRequest("msg_delete").fields.get("type"));
    }
    /** Account messages: a tapped message opens its detail with its time under the title and its text below. */
    @Test
    public void accountMessageDetail() {
        int before = backend().log().size();
        AccountMsgActivity messages = Robolectric.buildActivity(AccountMsgActivity.class).setup().get();
        settleUntilAct(before, "account_msg_list");
        RecyclerView list = messages.findViewById(R.id.account_rv);
        assertTrue(shown(messages).toString(), shown(messages).contains("余额变动"));
        // The tap only records an intent; the detail screen is built from that intent below, so
        // the extras the list puts in it are checked as well.
        list.getChildAt(0).performClick();
        settle();
        Intent next = shadowOf(messages).getNextStartedActivity();
        MsgDetailsActivity detail = Robolectric.buildActivity(MsgDetailsActivity.class, next).setup().get();
        // The title line joins the category name and the message's time with one space.
        assertEquals("账户通知 2026-12-02 10:00", ((TextView) detail.findViewById(R.id.type_tv)).getText().toString());
        assertEquals("您的账户收入 8.00 元", ((TextView) detail.findViewById(R.id.msg_tv)).getText().toString());
    }
    /** J30: 我的关注 opens on the goods I follow; 删除 unfollows one (collection_goods) and drops the row. */
    @Test
    public void followedGoodsUnfollow() {
        int before = backend().log().size();
        FollowActivity follow = Robolectric.buildActivity(FollowActivity.class).setup().get();
        settleUntilAct(before, "my_focus");
        // The screen opens on the goods tab, which the request marks with type "2".
        assertEquals("2", lastRequest("my_focus").fields.get("type"));
        assertTrue(shown(follow).toString(), shown(follow).stream().anyMatch(t -> t.contains("富硒茶叶")));
        RecyclerView list = follow.findViewById(R.id.rv);
        before = backend().log().size();
        // The delete control of the first row, the followed goods with id 88, sends
        // collection_goods to unfollow it.
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        settleUntilAct(before, "collection_goods");
        assertEquals("88", lastRequest("collection_goods").fields.get("goods_id"));
        // After the response the row must be gone, so no shown text may still name the goods.
        assertTrue(shown(follow).toString(), shown(follow).stream().noneMatch(t -> t.contains("富硒茶叶")));
    }
    /** J44: the message centre's setting icon opens reminders; they show the stored state and a toggle is sent. */
    @Test
    public void messageReminderSettings() {
        MessageNewActivity centre = Robolectric.buildActivity(MessageNewActivity.class).setup().get();
        settle();
        // The settings icon is found through the title bar, the parent of the left title view:
        // every visible ImageView in it other than the left one is clicked.
        ViewGroup titleBar = (ViewGroup) centre.findViewById(R.id.core_title_left).getParent();
        for (int i = 0; i < titleBar.getChildCount(); i++) {
            if (titleBar.getChildAt(i) instanceof ImageView && titleBar.getChildAt(i).getVisibility() == View.VISIBLE
                    && titleBar.getChildAt(i).getId() != R.id.core_title_left) {
                titleBar.getChildAt(i).performClick();
            }
        }
        // The click only records the intent, so the reminder screen is built from it by hand.
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(RemindSettingActivity.class.getName(), next.getComponent().getClassName());
        int before = backend().log().size();
        RemindSettingActivity remind = Robolectric.buildActivity(RemindSettingActivity.class, next).setup().get();
        settleUntilAct(before, "reminder");
        CompoundButton anchor = remind.findViewById(R.id.anchor_switch);
        CompoundButton fans = remind.findViewById(R.id.fans_switch);
        // The switches reflect the stored state from the reminder response: anchor reminders on,
        // fans reminders off.
        assertTrue(anchor.isChecked());
        assertFalse(fans.isChecked());
        before = backend().log().size();
        // Turning fans reminders on must send is_open "1"; the first reminder_fans entry logged
        // after the click is read, not the latest one.
        fans.performClick();
        settleUntilAct(before, "reminder_fans");
        int from = before;
        assertEquals("1", backend().log().stream().skip(from).filter(r -> "reminder_fans".equals(r.act))
                .findFirst().get().fields.get("is_open"));
    }

    /** 活动通知: a next page that fails offline is asked for again; a refresh that fails closes its header. */
    @Test
    public void activityNewsFailedPages() {
        failedPages(ActNewsActivity.class, new Intent(), R.id.act_rv, "activity_msg_list");
    }

    /** 粉丝: the same for the fans' messages. */
    @Test
    public void fansMessagesFailedPages() {
        failedPages(FansNewActivity.class, new Intent(), R.id.fans_rv, "fans_msg_list");
    }

    /** An anchor's live messages: the same. */
    @Test
    public void liveMessagesFailedPages() {
        // LiveMsgActivity is opened with the anchor's id, name and head url as extras; the head
        // url is empty here.
        failedPages(LiveMsgActivity.class, new Intent().putExtra("anchorId", "301").putExtra("name", "果园阿花")
                .putExtra("headUrl", ""), R.id.live_rv, "live_msg_list");
    }

    /** 系统通知: the same. */
    @Test
    public void systemMessagesFailedPages() {
        failedPages(MsgSystemNewActivity.class, new Intent(), R.id.system_rv, "system_msg_list");
    }

    /**
     * A message list whose first page is full (13900000033): offline, scrolling to its end fails and the footer
     * offers a retry, which asks for page 2 once online; a pull to refresh offline fails and the header closes.
     */
    private static void failedPages(Class<? extends Activity> screen, Intent intent, int listId, String act) {
        // Logs in as the account whose message lists come back full on the first page, so
        // scrolling to the end asks for another page.
        TestSupport.login("13900000033");
        int before = backend().log().size();
        // setClass points the caller's intent, with its extras, at the screen under test.
        Activity messages = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
        settleUntilAct(before, act);
        RecyclerView list = messages.findViewById(listId);
        ConnectivityManager connectivity = (ConnectivityManager) messages.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        // The active network is saved before it is cleared, so it can be put back before the
        // retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        // Scrolling to the last item starts the load of the next page, which fails while offline.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(1000);
        // The failure must leave a retry text in the footer; the list's texts are printed if it is
        // missing.
        TextView retry = TestSupport.findText(list, "加载失败，请点我重试");
        assertTrue(TestSupport.texts(list).toString(), retry != null);
        network.setActiveNetworkInfo(online);
        before = backend().log().size();
        // Back online, the footer's retry must ask for the next page again, which the request
        // carries in field p as "2".
        TestSupport.clickListening(retry);
        idle(1000);
        settleUntilAct(before, act);
        assertEquals("2", lastRequest(act).fields.get("p"));

        // Second half: offline again, the list goes back to the top so a downward drag lands on
        // the refresh layout.
        network.setActiveNetworkInfo(null);
        list.scrollToPosition(0);
        idle(100);
        View refresh = messages.findViewById(R.id.refreshLayout);
        // The drag starts a refresh, and the header shows its refreshing text at once.
        TestSupport.drag(refresh, 10, 60, 600);
        View header = messages.findViewById(R.id.refresh_header);
        assertEquals(Collections.singletonList("正在刷新..."), TestSupport.texts(header));
        idle(1000);
        // After the failed request and a second of idling, the header is back to its idle text, so
        // the failure closed the refresh.
        assertEquals(Collections.singletonList("下拉可以刷新"), TestSupport.texts(header));
    }

    /** 账户通知: a pull to refresh that fails offline closes its header again. */
    @Test
    public void accountMessagesRefreshOffline() {
        refreshOffline(AccountMsgActivity.class, "account_msg_list");
    }

    /** 商家评价: the same for the shops' replies to my reviews. */
    @Test
    public void evaluateMessagesRefreshOffline() {
        refreshOffline(EvaluateMsgActivity.class, "comment_msg_list");
    }

    /** 订单: the same for the order messages. */
    @Test
    public void orderMessagesRefreshOffline() {
        refreshOffline(OrderMsgActivity.class, "order_msg_list");
    }

    /** Offline, a pull to refresh of the message list fails, and its header goes back to 下拉可以刷新. */
    private static void refreshOffline(Class<? extends Activity> screen, String act) {
        int before = backend().log().size();
        // Built without extras, unlike the failedPages screens, and under the account logged in by
        // the @Before method.
        Activity messages = Robolectric.buildActivity(screen).setup().get();
        settleUntilAct(before, act);
        // The network is cleared only after the first page has loaded, so only the refresh fails.
        shadowOf((ConnectivityManager) messages.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View refresh = messages.findViewById(R.id.refreshLayout);
        TestSupport.drag(refresh, 10, 60, 600);
        idle(1000);
        assertEquals(Collections.singletonList("下拉可以刷新"), TestSupport.texts(messages.findViewById(R.id.refresh_header)));
    }

    /**
     * Advances Robolectric's paused main looper by the given milliseconds, running every task due
     * by then.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
