/*
 * Runs the live-room jobs against the backend and in-memory IM groups from TIMGroupChat. They
 * cover the feed's live badge, the room list, watching and chatting, following, muting, room
 * goods, gifts, red packets, watch-time rewards, sharing and reporting. Most tests open a room
 * through openRoom, which starts LiveDetailActivity2 as the app does and waits for live_detail.
 * The test then taps views and waits for the request each tap should send, checking its fields in
 * the backend log. Tests that create an IM group destroy it in finally, so later tests start
 * without it. clickText is also used by CertificationJobsTest.
 */
package com.welberex.zhunong.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMGroupChat;
import com.tencent.imsdk.TIMUserProfile;
import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.network.BackendStandIn;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.live.hb.HomeRecommendFragment;
import com.welberex.zhunong.ui.live.hb.LiveKtFragment;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs in a live room: the live list, watching and chatting, following, goods, gifts, red packets, tasks, share, report. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /** Runs what the last click posted (butterknife's re-enable), so no click stays blocked for the next test. */
    @org.junit.After
    public void settleClicks() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.resetTaps();
    }

    @Before
    public void login() throws Exception {
        // Butterknife re-enables clicks through a post; one lost with a test's end would block the next test's clicks.
        TestSupport.resetTaps();
        TestSupport.login();
    }

    /** J1: the 推荐 page shows categories and the goods feed; the 直播中 badge of a goods card opens the room selling it. */
    @Test
    public void homeFeedGoodsLiveBadgeOpensRoom() {
        int before = TestSupport.backend().log().size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed and the categories come from two separate requests, and both must have gone out
        // before the fragment is read.
        TestSupport.settleUntilAct(before, "get_index_v1");
        TestSupport.settleUntilAct(before, "get_cates");
        // find also searches child fragment managers, so a page nested below another fragment is
        // still found.
        HomeRecommendFragment home = find(main.getSupportFragmentManager().getFragments(), HomeRecommendFragment.class);
        RecyclerView cates = home.getView().findViewById(R.id.recyclerView);
        // A RecyclerView binds no rows at zero size, so each list is laid out before its rows are
        // read.
        layout(cates, 1080, 400);
        assertTrue(TestSupport.texts(cates).contains("水果"));
        RecyclerView feed = home.getView().findViewById(R.id.recycler_View);
        layout(feed, 1080, 3000);
        View apple = feed.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(String.join("|", TestSupport.texts(feed)), String.join("|", TestSupport.texts(apple)).contains("红富士苹果"));
        // Only the first card shows the live badge; the second card's badge is GONE.
        assertEquals(View.GONE, feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.live_state_view).getVisibility());

        before = TestSupport.backend().log().size();
        // The badge asks goods_live_list for goods 71 and starts LiveDetailActivity2 with the
        // rooms in the answer, the first being room1.
        apple.findViewById(R.id.live_state_view).performClick();
        TestSupport.settleUntilAct(before, "goods_live_list");
        assertEquals("71", TestSupport.lastRequest("goods_live_list").fields.get("goods_id"));
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveDetailActivity2.class.getName(), room.getComponent().getClassName());
        // Unchecked cast of the serializable extra to the room list.
        assertEquals("room1", ((java.util.ArrayList<com.welberex.zhunong.bean.hb.HotLiveSimple>)
                room.getSerializableExtra("key_live_list")).get(0).getRoomId());
    }

    /** J2: the 直播 tab lists the rooms; a tap opens the room pager on the tapped room, which loads it. */
    @Test
    public void liveListOpensTappedRoom() {
        int before = TestSupport.backend().log().size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "live_list");
        LiveKtFragment live = find(main.getSupportFragmentManager().getFragments(), LiveKtFragment.class);
        RecyclerView list = live.getView().findViewById(R.id.recyclerView);
        layout(list, 1080, 1920);
        assertTrue(TestSupport.texts(list).containsAll(java.util.Arrays.asList("春耕直播", "果园回放")));

        // The row at position 1 is room2, which the built room screen then asks for in
        // live_detail.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveDetailActivity2.class.getName(), room.getComponent().getClassName());
        before = TestSupport.backend().log().size();
        Robolectric.buildActivity(LiveDetailActivity2.class, room).setup();
        TestSupport.settleUntilAct(before, "live_detail");
        assertEquals("room2", TestSupport.lastRequest("live_detail").fields.get("live_room_id"));
    }

    /** J3: a room plays its pull url, joins the anchor's IM group, and a sent chat message reaches the group. */
    @Test
    public void watchRoomAndChat() throws Exception {
        // Every message the anchor's listener gets lands in this list, so the test can wait for
        // the chat line.
        List<String> anchorGot = new ArrayList<>();
        TIMGroupChat.Listener anchor = new AnchorListener(anchorGot);
        // Creates group room1 with anchor 901 before the room opens; it is destroyed in finally
        // even when an assertion fails.
        TIMGroupChat.createGroup("room1", new TIMUserProfile("901", "主播1", ""), anchor);
        try {
            LiveDetailFragment room = openRoom("room1");
            // The play url is read by reflection through the room's mLiveRoom and its
            // mTxLivePlayer.
            Object player = field(field(room, "mLiveRoom"), "mTxLivePlayer");
            assertEquals("http://play.example/live/room1.flv", field(player, "mPlayUrl"));
            // Advances the clock two seconds before chatting, so delayed work the room posted has
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            // ll_send opens the input dialog, and its tv_send sends the text to the group.
            room.getView().findViewById(R.id.ll_send).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_content)).setText("今天的苹果甜吗");
            dialog.findViewById(R.id.tv_send).performClick();
            // Waits until the group has delivered the message to the anchor's listener.
            TestSupport.settleUntil(() -> !anchorGot.isEmpty());
            assertTrue(anchorGot.get(0), anchorGot.get(0).contains("今天的苹果甜吗"));
            RecyclerView comments = room.getView().findViewById(R.id.rv_comment);
            // Laid out so the comment rows are bound and the sent line can be read in the room as
            // well.
            layout(comments, 1080, 1000);
            assertTrue(String.join("|", TestSupport.texts(comments)).contains("今天的苹果甜吗"));
        } finally {
            TIMGroupChat.destroyGroup("room1");
        }
    }

    /** J4: following the anchor sends add_fav_member for the anchor and the room, and the button turns to 已关注. */
    @Test
    public void followAnchor() {
        LiveDetailFragment room = openRoom("room1");
        int before = TestSupport.backend().log().size();
        room.getView().findViewById(R.id.tv_follow).performClick();
        TestSupport.settleUntilAct(before, "add_fav_member");
        BackendStandIn.Received follow = TestSupport.lastRequest("add_fav_member");
        // The follow request names anchor 901 and the room's group room1.
        assertEquals("901", follow.fields.get("fav_member_id"));
        assertEquals("room1", follow.fields.get("group_id"));
        // Afterwards the drawer's follow label reads 已关注.
        assertTrue(TestSupport.texts(room.getView().findViewById(R.id.tv_drawer_follow)).contains("已关注"));
    }

    /** J4: a viewer's chat line shows the name and colon in the name colour; a room manager taps it, opens the card and mutes the viewer: limit_member type 5. */
    @Test
    public void managerMutesViewer() throws Exception {
        TIMGroupChat.Listener anchor = new AnchorListener(new ArrayList<>());
        TIMGroupChat.createGroup("room1", new TIMUserProfile("901", "主播1", ""), anchor);
        try {
            LiveDetailFragment room = openRoom("room1");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // A type "1" message from viewer 10077 passes through the group as a chat line.
            TIMGroupChat.sendGroupMessage("room1", anchor,
                    "{\"type\":\"1\",\"group_id\":\"room1\",\"user_id\":\"10077\",\"username\":\"吵闹的观众\",\"messtext\":\"刷屏\",\"tags\":[],\"level_new\":\"1\"}");
            RecyclerView comments = room.getView().findViewById(R.id.rv_comment);
            TestSupport.settleUntil(() -> comments.getAdapter().getItemCount() == 2); // the room's greeting, then the line
            layout(comments, 1080, 600);
            android.text.Spanned line = (android.text.Spanned) ((android.widget.TextView) comments
                    .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv)).getText();
            // The first ForegroundColorSpan must cover the name plus the full-width colon, 吵闹的观众：,
            // and not the text 刷屏.
            android.text.style.ForegroundColorSpan name = line.getSpans(0, line.length(), android.text.style.ForegroundColorSpan.class)[0];
            assertEquals("吵闹的观众：", line.subSequence(line.getSpanStart(name), line.getSpanEnd(name)).toString());
            int before = TestSupport.backend().log().size();
            // Tapping the line asks info_card for the clicked viewer. The card's tv_shut_up then
            // opens a NormalSelectDialog in the room's child fragment manager.
            comments.findViewHolderForAdapterPosition(1).itemView.performClick();
            TestSupport.settleUntilAct(before, "info_card");
            assertEquals("10077", TestSupport.lastRequest("info_card").fields.get("clicked_member_id"));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_shut_up).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            before = TestSupport.backend().log().size();
            // findFirst().get() throws if no NormalSelectDialog was added.
            com.welberex.zhunong.dialog.NormalSelectDialog confirm = (com.welberex.zhunong.dialog.NormalSelectDialog)
                    room.getChildFragmentManager().getFragments().stream()
                            .filter(f -> f instanceof com.welberex.zhunong.dialog.NormalSelectDialog).findFirst().get();
            clickText(confirm.getDialog().getWindow().getDecorView(), "确定");
            // 确定 sends limit_member for 10077 with type 5 and live_id 501.
            TestSupport.settleUntilAct(before, "limit_member");
            BackendStandIn.Received mute = TestSupport.lastRequest("limit_member");
            assertEquals("10077", mute.fields.get("member_id"));
            assertEquals("5", mute.fields.get("type"));
            assertEquals("501", mute.fields.get("live_id"));
        } finally {
            TIMGroupChat.destroyGroup("room1");
        }
    }

    /** J5: the goods button lists the room's goods; 求讲解 asks the anchor, and a tap on the goods opens its detail for the room. */
    @Test
    public void requestExplainAndBuyGoods() throws Exception {
        // The stored open-window flag is set to false before the room opens.
        SharedPreferencesUtils.setOpenWindow(false);
        LiveDetailFragment room = openRoom("room1");
        int before = TestSupport.backend().log().size();
        // The goods button requests live_goods_list_new and fills the popup window, which is read
        // from mExplainGoodsWindow.
        room.getView().findViewById(R.id.fl_goods).performClick();
        TestSupport.settleUntilAct(before, "live_goods_list_new");
        View window = ((android.widget.PopupWindow) field(room, "mExplainGoodsWindow")).getContentView();
        RecyclerView goods = window.findViewById(R.id.rv);
        layout(goods, 1080, 1500);
        View row = goods.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(TestSupport.texts(row).contains("红富士苹果"));

        before = TestSupport.backend().log().size();
        // 求讲解 on the first row sends request_explain for room1 with sort 1.
        row.findViewById(R.id.tv_send).performClick();
        TestSupport.settleUntilAct(before, "request_explain");
        assertEquals("room1", TestSupport.lastRequest("request_explain").fields.get("group_id"));
        assertEquals("1", TestSupport.lastRequest("request_explain").fields.get("sort"));

        // A tap on the row itself starts MallGoodsActivity from the room's activity.
        row.findViewById(R.id.rl_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(room.getActivity()).getNextStartedActivity();
        assertEquals(com.welberex.zhunong.ui.mall.MallGoodsActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** J6: a gift tapped twice is sent after a second; a balance too low shows the new balance and opens the recharge dialog. */
    @Test
    public void sendGiftThenRecharge() {
        // The stored gift flag is set to true before the room opens.
        SharedPreferencesUtils.setOpenGife(true);
        LiveDetailFragment room = openRoom("room1");
        room.getView().findViewById(R.id.iv_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog gifts = ShadowDialog.getLatestDialog();
        // The gift pages are a ViewPager2, whose child 0 is its inner RecyclerView.
        RecyclerView pages = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) gifts.findViewById(R.id.view_pager)).getChildAt(0);
        layout(pages, 1080, 800);
        View flower = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gift_view1);
        assertTrue(TestSupport.texts(flower).contains("鲜花"));
        flower.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two taps on 鲜花 close together are sent as one request.
        flower.performClick();
        int before = TestSupport.backend().log().size();
        // Advancing 1100 ms passes the one-second wait, so succession_reward_gift goes out with
        // gift_ids g1 for live 501.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestSupport.settleUntilAct(before, "succession_reward_gift");
        assertEquals("g1", TestSupport.lastRequest("succession_reward_gift").fields.get("gift_ids"));
        assertEquals("501", TestSupport.lastRequest("succession_reward_gift").fields.get("live_id"));
        // Afterwards the balance label shows 5, and the recharge dialog shows 60.
        assertEquals("5", ((android.widget.TextView) gifts.findViewById(R.id.tv_balance)).getText().toString());
        assertTrue(String.join("|", TestSupport.dialogTexts()), TestSupport.dialogTexts().contains("60"));
    }

    /** J7: a red packet the anchor sends into the group shows its tip; the tip opens it and 抢 sends rob_red_packet and shows the amount. */
    @Test
    public void grabRedPacket() {
        TIMGroupChat.Listener anchor = new AnchorListener(new ArrayList<>());
        TIMGroupChat.createGroup("room1", new TIMUserProfile("901", "主播1", ""), anchor);
        try {
            LiveDetailFragment room = openRoom("room1");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // A type "23" message announces red packet rp9 with count_down 0.
            TIMGroupChat.sendGroupMessage("room1", anchor,
                    "{\"type\":\"23\",\"group_id\":\"room1\",\"give_packet_id\":\"rp9\",\"count_down\":0}");
            View tip = room.getView().findViewById(R.id.iv_red_packet_tip);
            // Waits until the red packet tip is shown.
            TestSupport.settleUntil(() -> tip.getVisibility() == View.VISIBLE);
            tip.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog packet = ShadowDialog.getLatestDialog();
            assertTrue(TestSupport.dialogTexts().contains("主播1的红包"));
            int before = TestSupport.backend().log().size();
            // tv_red_packet_open sends rob_red_packet for rp9, and the countdown label then shows
            // the amount grabbed.
            packet.findViewById(R.id.tv_red_packet_open).performClick();
            TestSupport.settleUntilAct(before, "rob_red_packet");
            assertEquals("rp9", TestSupport.lastRequest("rob_red_packet").fields.get("red_packet_id"));
            assertEquals("恭喜抢到1.88元", ((android.widget.TextView) packet.findViewById(R.id.tv_red_packet_countdown)).getText().toString());
        } finally {
            TIMGroupChat.destroyGroup("room1");
        }
    }

    /** J8: the award badge loads the watch-time gears; a reached gear is claimed with get_starfish. */
    @Test
    public void claimWatchTimeReward() throws Exception {
        LiveDetailFragment room = openRoom("room1");
        int before = TestSupport.backend().log().size();
        // The award badge requests live_progress. A reached gear turns the label to 领取, and the
        // task dialog, read from liveTaskDialogs, is showing.
        room.getView().findViewById(R.id.get_award_ll).performClick();
        TestSupport.settleUntilAct(before, "live_progress");
        assertEquals("领取", ((android.widget.TextView) room.getView().findViewById(R.id.get_award_tv)).getText().toString());
        android.app.Dialog tasks = (android.app.Dialog) field(room, "liveTaskDialogs");
        assertTrue(tasks.isShowing());
        before = TestSupport.backend().log().size();
        // time_tv claims task 3 with get_starfish, and a toast reports the reward.
        tasks.findViewById(R.id.time_tv).performClick();
        TestSupport.settleUntilAct(before, "get_starfish");
        assertEquals("3", TestSupport.lastRequest("get_starfish").fields.get("task_id"));
        assertEquals("领取成功+¥0.5", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** J9: 分享 fetches the room's share card, shows it, and 复制链接 puts the share text on the clipboard. */
    @Test
    public void shareRoom() {
        LiveDetailFragment room = openRoom("room1");
        // iv_options opens the options dialog that holds share and report.
        room.getView().findViewById(R.id.iv_options).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int before = TestSupport.backend().log().size();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share).performClick();
        TestSupport.settleUntilAct(before, "live_share");
        assertEquals("501", TestSupport.lastRequest("live_share").fields.get("live_id"));
        // The share card is a LiveShareFragment added to the activity's fragment manager under its
        // TAG.
        Fragment share = room.getActivity().getSupportFragmentManager().findFragmentByTag(LiveShareFragment.TAG);
        assertTrue(TestSupport.texts(share.getView()).contains("春耕直播"));
        // ll_link copies the share text, ABC123 included, into the primary clip.
        share.getView().findViewById(R.id.ll_link).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                room.getActivity().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("【春耕直播】复制口令打开看直播 ABC123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** J9: the share card is drawn as a picture: 微信好友 hands it to WeChat and 保存海报 saves it to the gallery. */
    @Test
    public void shareCardToWechatAndSavePoster() {
        LiveDetailFragment room = openRoom("room1");
        room.getView().findViewById(R.id.iv_options).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int before = TestSupport.backend().log().size();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share).performClick();
        TestSupport.settleUntilAct(before, "live_share");
        Fragment share = room.getActivity().getSupportFragmentManager().findFragmentByTag(LiveShareFragment.TAG);
        // The whole window is laid out at 1080 by 1920 so the card has a size to be drawn as a
        // picture.
        layout(room.getActivity().getWindow().getDecorView(), 1080, 1920);
        View card = share.getView().findViewById(R.id.rl_share);
        assertTrue(TestSupport.texts(card).contains("春耕直播"));

        // 微信好友 hands the picture on; 保存海报 then saves it and shows 已保存至相册.
        share.getView().findViewById(R.id.ll_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        share.getView().findViewById(R.id.ll_save).performClick();
        TestSupport.settleUntil(() -> TestSupport.dialogTexts().contains("已保存至相册"));
    }

    /** J10: 举报 lists the reasons; a reason, a text and 提交 send liveReport for the room and show its result and detail. */
    @Test
    public void reportRoom() throws Exception {
        LiveDetailFragment room = openRoom("room1");
        room.getView().findViewById(R.id.iv_options).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ll_report starts ReportActivity, which loads its reasons with report_reason.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_report).performClick();
        Intent report = shadowOf(room.getActivity()).getNextStartedActivity();
        int before = TestSupport.backend().log().size();
        ReportActivity reasons = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        TestSupport.settleUntilAct(before, "report_reason");
        RecyclerView list = reasons.findViewById(R.id.rv);
        layout(list, 1080, 1500);
        assertTrue(TestSupport.texts(list).contains("虚假宣传"));
        // Position 1 is 虚假宣传, the reason that liveReport carries below.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class,
                shadowOf(reasons).getNextStartedActivity()).setup().get();
        ((EditText) detail.findViewById(R.id.et_reason)).setText("商品与介绍不符");
        // Counted before submitting; the title bar's right view, read from mTvTitleRight, submits
        // the report.
        before = TestSupport.backend().log().size();
        ((View) field(detail, "mTvTitleRight")).performClick();
        TestSupport.settleUntilAct(before, "liveReport");
        BackendStandIn.Received sent = TestSupport.lastRequest("liveReport");
        assertEquals("room1", sent.fields.get("live_room_id"));
        assertEquals("虚假宣传", sent.fields.get("reason"));
        assertEquals("商品与介绍不符", sent.fields.get("content"));
        // After liveReport, the detail screen starts ReportResultActivity.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportResultActivity.class.getName(), next.getComponent().getClassName());
        ReportResultActivity result = Robolectric.buildActivity(ReportResultActivity.class, next).setup().get();
        assertTrue(TestSupport.texts(result).toString(), TestSupport.texts(result).containsAll(java.util.Arrays.asList("举报成功", "我们会在24小时内处理")));
    }

    /**
     * Keeps the raw data of each group message in the list it was given; entries, exits and group
     * removal are ignored.
     */
    private static class AnchorListener implements TIMGroupChat.Listener {
        private final List<String> got;

        AnchorListener(List<String> got) {
            this.got = got;
        }

        @Override
        public void onGroupMessage(String groupId, TIMUserProfile sender, String data) {
            got.add(data);
        }

        @Override
        public void onMemberEnter(String groupId, TIMUserProfile member) {
        }

        @Override
        public void onMemberExit(String groupId, TIMUserProfile member) {
        }

        @Override
        public void onGroupDestroyed(String groupId) {
        }
    }

    /** Opens a room as the app does (LiveDetailActivity2.startNew, as a push does) and waits for its live_detail. */
    static LiveDetailFragment openRoom(String roomId) {
        // Counted first, so the wait covers only this room's live_detail.
        int before = TestSupport.backend().log().size();
        // startNew with the application context records the intent on the application's shadow,
        // where it is taken to build the screen.
        LiveDetailActivity2.startNew(org.robolectric.RuntimeEnvironment.getApplication(), roomId);
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LiveDetailActivity2 activity = Robolectric.buildActivity(LiveDetailActivity2.class, intent).setup().get();
        TestSupport.settleUntilAct(before, "live_detail");
        // Laid out at 1080 by 1920 so the lists and cards inside the room have a size.
        layout(activity.getWindow().getDecorView(), 1080, 1920);
        // Returns null when no LiveDetailFragment is found.
        return find(activity.getSupportFragmentManager().getFragments(), LiveDetailFragment.class);
    }

    static boolean clickText(View view, String text) {
        // Searches depth first and clicks the first TextView whose text equals text exactly,
        // returning true, or false if none matches; contentEquals compares spanned text by its
        // characters.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            view.performClick();
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays a view out at the given size, as a screen would (the looper alone leaves some at 0). */
    static void layout(View view, int width, int height) {
        // EXACTLY specs force the given size whatever the layout params ask for; layout then
        // places the view at the origin.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            // Each fragment is checked before its children, so an outer match wins over a nested
            // one.
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are searched inside, since asking an unattached fragment for
            // its child manager throws.
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    static Object field(Object o, String name) throws Exception {
        // Walks from the object's class up through its superclasses, so a private field declared
        // in a parent is found; if a name is declared at several levels, the lowest class wins.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached when no class up the chain declares the name.
        throw new NoSuchFieldException(name);
    }
}
