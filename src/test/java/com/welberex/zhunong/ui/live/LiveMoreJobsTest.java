/*
 * Drives live and short-video screens under Robolectric against the test backend, whose request
 * log every test reads. A test notes the log size, acts through views or direct calls, waits with
 * settleUntilAct or settleUntil for a matching request logged after that mark, then checks the
 * request's fields or what the screen shows. Helpers lay lists out at phone size, search fragments
 * depth-first through child managers, and find text in the newest showing dialog. Before each test
 * the tap timer is cleared and login and permissions are set; after each test the timer is cleared
 * again and any anchor screen from startLive is destroyed.
 */
package com.welberex.zhunong.ui.live;

import static com.welberex.zhunong.TestSupport.shownDialogTexts;
import static com.welberex.zhunong.TestSupport.clickListening;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.live.hb.VideoActivity;
import com.welberex.zhunong.ui.live.hb.VideoFragment;
import com.welberex.zhunong.ui.live.hb.WebHtmlActivity;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.streamer.StreamActivity;
import com.welberex.zhunong.ui.streamer.StreamBeforeActivity;
import com.welberex.zhunong.ui.streamer.StreamHeraldUpdateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** More live and video jobs against the backend stand-in: short videos, announcements, the anchor's tools, recommendations. */
@RunWith(RobolectricTestRunner.class)
public class LiveMoreJobsTest {

    @BeforeClass
    public static void backend() {
        // The first use of the backend happens here, once per class, ahead of any test's login and
        // request counting.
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
        // With these four permissions granted, runtime checks for camera, microphone and storage
        // pass without a prompt, so the screens reach their content directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void idle(long millis) {
        // Runs every main-looper task due within this span of clock time, so delayed UI work such
        // as list binding or dialog showing happens without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What a list shows, laid out at phone size. */
    private static List<String> shown(View list) {
        // Measuring and laying out first makes a RecyclerView bind the rows that fit in 1080 by
        // 2000; an unmeasured list has no children, and its texts would read empty.
        LiveJobsTest.layout(list, 1080, 2000);
        return TestSupport.texts(list);
    }

    private static View row(RecyclerView list, int position) {
        LiveJobsTest.layout(list, 1080, 2000);
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so a row
        // below the laid-out height fails here with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown dialog fragment of this type, searched through the activity's fragments. */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = fragment(activity.getSupportFragmentManager().getFragments(), type);
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " is not shown");
        }
        return found;
    }

    /**
     * Depth-first search: each fragment is tested before its children, and the first match in list
     * order wins. With two instances of a type, the outer or earlier one is returned; null if none
     * matches anywhere.
     */
    private static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = fragment(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The view showing this text in the top-most shown dialog that has it. */
    private static View dialogText(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the last shown dialog back to the first, so the newest dialog with the text
        // wins. Dialogs no longer showing are skipped because the shown list can still hold them.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View found = dialogs.get(i).isShowing() ? TestSupport.findText(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /** The dialog window of a shown dialog fragment. */
    private static View window(androidx.fragment.app.DialogFragment dialog) {
        // Works only once the dialog fragment has created its dialog; before that, getDialog() is
        // null.
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** A short video opened from a feed card loads its detail; its comments show, a new one is sent, and sharing builds the share card. */
    @Test
    public void shortVideoCommentsAndShare() {
        Bundle extras = new Bundle();
        // The id travels under VideoActivity.KEY_ID; the detail request below must carry it as
        // video_id.
        extras.putString(VideoActivity.KEY_ID, "801");
        int before = TestSupport.backend().log().size();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtras(extras)).setup().get();
        TestSupport.settleUntilAct(before, "detail");
        assertEquals("801", TestSupport.lastRequest("detail").fields.get("video_id"));
        // Row 0 of the pager list is the opened video's page; its author and caption texts prove
        // the detail reply was bound.
        View page = row(video.findViewById(R.id.recyclerView), 0);
        assertTrue(TestSupport.texts(page).toString(), TestSupport.texts(page).containsAll(Arrays.asList("@果农小王", "清晨采摘草莓")));

        // A fresh mark, so the comment_list being waited for is the one the comment tap sends and
        // not anything from the detail load.
        int comments = TestSupport.backend().log().size();
        clickListening(page.findViewById(R.id.ll_comment));
        TestSupport.settleUntilAct(comments, "comment_list");
        com.welberex.zhunong.ui.live.hb.BaseFullBottomSheetKtFragment sheet =
                fragment(video, com.welberex.zhunong.ui.live.hb.BaseFullBottomSheetKtFragment.class);
        // The sheet exists once found, but its list binds the loaded comments only after pending
        // main-looper work runs.
        idle(100);
        View sheetView = sheet.getView();
        assertTrue(shown(sheetView.findViewById(R.id.rv)).toString(),
                shown(sheetView.findViewById(R.id.rv)).containsAll(Arrays.asList("草莓看着好甜！", "周末带孩子去采摘。")));
        ((EditText) sheetView.findViewById(R.id.et_comment)).setText("看着就新鲜");
        // The send needs its own mark: comment must be a request sent after the text is typed, and
        // its content field must match that text.
        int send = TestSupport.backend().log().size();
        clickListening(sheetView.findViewById(R.id.tv_send));
        TestSupport.settleUntilAct(send, "comment");
        assertEquals("看着就新鲜", TestSupport.lastRequest("comment").fields.get("content"));
        assertEquals("评论已发布", ShadowToast.getTextOfLatestToast());
        // The title counting 3 after the send shows that the sheet refreshed its count after the
        // new comment went through.
        assertEquals("3条评论", ((android.widget.TextView) sheetView.findViewById(R.id.tv_title)).getText().toString());
        // Closing the sheet first lets the share tap act on the video page and not under an open
        // sheet.
        sheet.dismiss();
        idle(100);

        clickListening(page.findViewById(R.id.ll_share));
        // The popup that the share tap just showed; its own ll_share item is what leads to the
        // qrcode_short_video request.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        int share = TestSupport.backend().log().size();
        clickListening(popup.getContentView().findViewById(R.id.ll_share));
        idle(100);
        TestSupport.settleUntilAct(share, "qrcode_short_video");
        assertEquals("801", TestSupport.lastRequest("qrcode_short_video").fields.get("short_video_id"));
        // The share card is proven by a fragment with LiveShareFragment.TAG being present in the
        // activity's manager.
        assertNotNull(video.getSupportFragmentManager().findFragmentByTag(LiveShareFragment.TAG));
    }

    /** A short video opened from a feed card, alone on its pager's last page, plays once its detail is in. */
    @Test
    public void shortVideoOpenedPlays() throws Exception {
        Bundle extras = new Bundle();
        extras.putString(VideoActivity.KEY_ID, "801");
        int before = TestSupport.backend().log().size();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtras(extras)).setup().get();
        TestSupport.settleUntilAct(before, "detail");
        // Binding row 0 is the step after which the player is expected to hold the opened video's
        // URL.
        row(video.findViewById(R.id.recyclerView), 0);
        // Two reflective reads through LiveJobsTest.field: the activity's mTxVodPlayer, then that
        // player's mPlayUrl, which must be the URL given for video 801.
        assertEquals("http://127.0.0.1:1/v801.mp4", LiveJobsTest.field(LiveJobsTest.field(video, "mTxVodPlayer"), "mPlayUrl"));
    }

    /** The short-video feed opened offline shows its empty page; once online, a swipe up on that page asks for no page past the first. */
    @Test
    public void shortVideoFeedSwipedWhileEmpty() throws InterruptedException {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // A null active network makes the app see no connection; online keeps the original info so
        // it can be restored before the swipe.
        shadowOf(net).setActiveNetworkInfo(null);
        // WebHtmlActivity with empty html serves only as a FragmentActivity host; VideoFragment
        // goes over android.R.id.content, and commitNow attaches it at once instead of on a later
        // looper pass.
        FragmentActivity host = Robolectric.buildActivity(WebHtmlActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebHtmlActivity.class).putExtra("html", "")).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideoFragment()).commitNow();
        idle(100);
        RecyclerView feed = host.findViewById(R.id.recyclerView);
        // Offline, the feed shows its empty-state row instead of videos.
        assertTrue(shown(feed).toString(), shown(feed).contains("竟然没有人发布过视频呢~"));
        // Back online before the swipe, so any page request it triggers would really be sent and
        // logged.
        shadowOf(net).setActiveNetworkInfo(online);
        int before = TestSupport.backend().log().size();
        TestSupport.drag(feed, 1500, 1400, 300);
        // Idle, then a real sleep for any background request to reach the backend, then idle again
        // for its callbacks to run on the main looper.
        idle(500);
        Thread.sleep(300);
        idle(100);
        // Collects the page field of every list request since the mark; the empty result means the
        // swipe on the empty page sent no list request at all.
        assertEquals(Collections.emptyList(), TestSupport.backend().log().stream().skip(before)
                .filter(r -> "list".equals(r.act)).map(r -> r.fields.get("page")).collect(Collectors.toList()));
    }

    /** Announcements: the 直播预告 page lists mine; one opens for editing with its details, is published with a new time, and another is deleted. */
    @Test
    public void editAndDeleteAnnouncements() {
        int before = TestSupport.backend().log().size();
        StreamBeforeActivity prepare = Robolectric.buildActivity(StreamBeforeActivity.class).setup().get();
        // StreamBeforeActivity loads live_broadcast on setup; its tabs exist only after that.
        TestSupport.settleUntilAct(before, "live_broadcast");
        com.google.android.material.tabs.TabLayout tabs = prepare.findViewById(R.id.tab_layout);
        // Tab 1 holds the announcements; the earlier mark still works because notice_live_list is
        // a different act from live_broadcast.
        tabs.getTabAt(1).select();
        TestSupport.settleUntilAct(before, "notice_live_list");
        idle(100);
        // The announcement list lives in the StreamHeraldIngFragment found among the activity's
        // fragments, not in the activity's own layout.
        RecyclerView list = fragment(prepare, com.welberex.zhunong.ui.streamer.StreamHeraldIngFragment.class).getView().findViewById(R.id.rv);
        assertTrue(shown(list).toString(), shown(list).containsAll(Arrays.asList("周末采摘预告", "新茶上市预告")));

        clickListening(row(list, 0));
        // A row tap starts the editor for a result; Robolectric records that intent without
        // launching it, so the test builds the editor from it.
        Intent edit = shadowOf(prepare).getNextStartedActivityForResult().intent;
        assertEquals(StreamHeraldUpdateActivity.class.getName(), edit.getComponent().getClassName());
        int open = TestSupport.backend().log().size();
        StreamHeraldUpdateActivity herald = Robolectric.buildActivity(StreamHeraldUpdateActivity.class, edit).setup().get();
        TestSupport.settleUntilAct(open, "notice_live_detail");
        // 705 is the id the first row carried into the editor, read back from the editor's detail
        // request.
        assertEquals("705", TestSupport.lastRequest("notice_live_detail").fields.get("live_id"));
        assertEquals("周末采摘预告", ((EditText) herald.findViewById(R.id.et_title)).getText().toString());
        clickListening(herald.findViewById(R.id.tv_publish));
        // Publishing without a time is refused with a toast, before any request.
        assertEquals("您还没有选择直播时间", ShadowToast.getTextOfLatestToast());
        // Calling onTimeSelect directly supplies the time that the picker would otherwise deliver.
        herald.onTimeSelect(1, 10, 30);
        // Leaves the location switch off whatever its starting state, so publishing runs the same
        // way every time.
        if (((com.kyleduo.switchbutton.SwitchButton) herald.findViewById(R.id.switch_show_location)).isChecked()) {
            clickListening(herald.findViewById(R.id.switch_show_location));
        }
        int publish = TestSupport.backend().log().size();
        clickListening(herald.findViewById(R.id.tv_publish));
        TestSupport.settleUntilAct(publish, "edit_notice_live_new");
        assertEquals("705", TestSupport.lastRequest("edit_notice_live_new").fields.get("live_id"));
        // A successful publish sets RESULT_OK for the list that started the editor and finishes
        // the editor.
        assertEquals(Activity.RESULT_OK, shadowOf(herald).getResultCode());
        assertTrue(herald.isFinishing());

        // A second editor is built from a copy of the edit intent with key_herald_id replaced by
        // 706, the announcement that gets deleted.
        StreamHeraldUpdateActivity other = Robolectric.buildActivity(StreamHeraldUpdateActivity.class,
                new Intent(edit).putExtra("key_herald_id", "706")).setup().get();
        // Reusing the publish mark works: the first editor's detail request came before it, so the
        // only notice_live_detail after it is this editor's.
        TestSupport.settleUntilAct(publish, "notice_live_detail");
        clickListening(other.findViewById(R.id.text_right));
        int delete = TestSupport.backend().log().size();
        // text_right opens a confirmation dialog; its confirm button is found by text in the
        // newest showing dialog, and a new mark is taken just before tapping it.
        clickListening(dialogText("确认删除"));
        TestSupport.settleUntilAct(delete, "del_notice_live");
        assertEquals("706", TestSupport.lastRequest("del_notice_live").fields.get("live_id"));
        // A confirmed delete sends del_notice_live with 706 and then finishes the editor.
        assertTrue(other.isFinishing());
    }

    /** The anchor's screen a test started; destroyed after the test so that its once-a-second polling stops with it. */
    private org.robolectric.android.controller.ActivityController<StreamActivity> mLive;

    @After
    public void endLive() {
        // Null unless this test called startLive.
        if (mLive != null) {
            mLive.pause().stop().destroy();
            mLive = null;
        }
    }

    /** Starts a live as StreamerJobsTest does and returns the anchor's screen once the room is created. */
    private StreamActivity startLive() {
        int before = TestSupport.backend().log().size();
        // A bare Activity is enough as the caller; the intent that start queues on it is read back
        // with getNextStartedActivity.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        StreamActivity.start(caller, "http://127.0.0.1:1/c.png", "田间直播", "3",
                "9", "11,12", "1", "0", "30.2", "120.1", "西湖", "文三路1号", "9_11,9_12");
        // The controller is kept in mLive so endLive can destroy the screen after the test.
        mLive = Robolectric.buildActivity(StreamActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        StreamActivity live = mLive.get();
        // preview_broadcast comes with setup; only the fl_start tap then sends add_live_new, after
        // which the room exists.
        TestSupport.settleUntilAct(before, "preview_broadcast");
        clickListening(live.findViewById(R.id.fl_start));
        TestSupport.settleUntilAct(before, "add_live_new");
        return live;
    }

    /** The anchor sends a red packet with the configured defaults; the order is created, the pay methods offered for it, and WeChat pay asks for its prepay. */
    @Test
    public void anchorSendsARedPacket() {
        StreamActivity live = startLive();
        int before = TestSupport.backend().log().size();
        clickListening(live.findViewById(R.id.iv_red_packet));
        // The red-packet dialog appears only after its configuration, red_packet_config, has been
        // fetched.
        TestSupport.settleUntilAct(before, "red_packet_config");
        com.welberex.zhunong.dialog.StreamSendRedPacketDialog dialog =
                fragment(live, com.welberex.zhunong.dialog.StreamSendRedPacketDialog.class);
        // The 10 shown is the default count, and the order below must carry the same 10 as
        // packet_num, along with the room's id 701.
        assertTrue(TestSupport.texts(window(dialog)).toString(), TestSupport.texts(window(dialog)).contains("10"));
        clickListening(window(dialog).findViewById(R.id.tv_done));
        TestSupport.settleUntilAct(before, "create_packet_order");
        assertEquals("701", TestSupport.lastRequest("create_packet_order").fields.get("live_id"));
        assertEquals("10", TestSupport.lastRequest("create_packet_order").fields.get("packet_num"));
        com.welberex.zhunong.dialog.PayMethodSelectDialog pay =
                fragment(live, com.welberex.zhunong.dialog.PayMethodSelectDialog.class);
        assertNotNull(pay);
        // WeChat is the preselected method: 确认支付 asks for the WeChat prepay of this packet.
        TestSupport.resetTaps();
        clickListening(window(pay).findViewById(R.id.tv_pay));
        // Prepay goes to a path and not an act, so the wait matches any path under /pay/; the
        // first such request must be the WeChat packet one with order id 9301.
        TestSupport.settleUntil(() -> TestSupport.backend().log().stream().skip(before).anyMatch(r -> r.path.startsWith("/pay/")));
        com.welberex.zhunong.network.BackendStandIn.Received prepay = TestSupport.backend().log().stream().skip(before)
                .filter(r -> r.path.startsWith("/pay/")).findFirst().get();
        assertEquals("/pay/wxpay/index_packet.php", prepay.path);
        assertEquals("9301", prepay.fields.get("give_packet_id"));
    }

    /** The anchor opens the room's goods and starts explaining one; the request names that goods. */
    @Test
    public void anchorExplainsAGoods() {
        StreamActivity live = startLive();
        int before = TestSupport.backend().log().size();
        clickListening(live.findViewById(R.id.fl_goods));
        // Tapping fl_goods requests the room's goods; the dialog's list binds them after the idle.
        TestSupport.settleUntilAct(before, "live_goods_list_new");
        idle(100);
        com.welberex.zhunong.dialog.StreamExplainGoodsDialog dialog =
                fragment(live, com.welberex.zhunong.dialog.StreamExplainGoodsDialog.class);
        RecyclerView goods = window(dialog).findViewById(R.id.rv);
        assertTrue(shown(goods).toString(), shown(goods).contains("红富士苹果"));
        int explain = TestSupport.backend().log().size();
        // Tapping explain on row 0 sends explain_live_goods with that goods' id, 71, and
        // explain_type 1.
        clickListening(row(goods, 0).findViewById(R.id.tv_explain));
        TestSupport.settleUntilAct(explain, "explain_live_goods");
        assertEquals("71", TestSupport.lastRequest("explain_live_goods").fields.get("live_goods_id"));
        assertEquals("1", TestSupport.lastRequest("explain_live_goods").fields.get("explain_type"));
        // The same act is awaited a second time after the explain mark, so the goods list must be
        // requested again following the explain.
        TestSupport.settleUntilAct(explain, "live_goods_list_new");
    }

    /** The anchor's audience panel lists the top contributors and, on its second page, the viewers. */
    @Test
    public void anchorSeesContributorsAndAudience() {
        StreamActivity live = startLive();
        int before = TestSupport.backend().log().size();
        clickListening(live.findViewById(R.id.rl_audiences));
        TestSupport.settleUntilAct(before, "contribute_list");
        idle(100);
        com.welberex.zhunong.dialog.StreamContributeAudienceDialog dialog =
                fragment(live, com.welberex.zhunong.dialog.StreamContributeAudienceDialog.class);
        // Each tab's list sits in a child fragment of the dialog, so the search starts from the
        // dialog's child manager, not the activity's.
        RecyclerView contributors = fragment(dialog.getChildFragmentManager().getFragments(),
                com.welberex.zhunong.ui.streamer.StreamContributeFragment.class).getView().findViewById(R.id.rv);
        assertTrue(shown(contributors).toString(), shown(contributors).containsAll(Arrays.asList("观众甲", "99")));
        // tv_audience switches to the second page, which sends audience_list for room 701 and
        // binds the viewers into StreamAudienceFragment.
        clickListening(window(dialog).findViewById(R.id.tv_audience));
        TestSupport.settleUntilAct(before, "audience_list");
        idle(100);
        assertEquals("701", TestSupport.lastRequest("audience_list").fields.get("live_id"));
        RecyclerView audience = fragment(dialog.getChildFragmentManager().getFragments(),
                com.welberex.zhunong.ui.streamer.StreamAudienceFragment.class).getView().findViewById(R.id.rv);
        assertTrue(shown(audience).toString(), shown(audience).containsAll(Arrays.asList("观众甲", "观众乙")));
    }

    /** Picking goods for a live: the category tabs load and the first category lists its goods. */
    @Test
    public void pickGoodsForALiveByCategory() {
        // Extras: an empty set of selected goods, shop 9, all goods on, and an empty relevance
        // text.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), com.welberex.zhunong.ui.streamers.StreamSelectGoodsActivitys.class)
                .putExtra("key_goods_set", new java.util.HashSet<com.welberex.zhunong.bean.streamer.Goods2>())
                .putExtra("key_select_shop_id", "9").putExtra("key_all_goods", true).putExtra("key_relevance_explain", "");
        int before = TestSupport.backend().log().size();
        com.welberex.zhunong.ui.streamers.StreamSelectGoodsActivitys select =
                Robolectric.buildActivity(com.welberex.zhunong.ui.streamers.StreamSelectGoodsActivitys.class, pick).setup().get();
        TestSupport.settleUntilAct(before, "new_goods_live_list");
        idle(100);
        // The first category's goods request is sorted with sales-desc.
        assertEquals("sales-desc", TestSupport.lastRequest("new_goods_live_list").fields.get("order"));
        RecyclerView goods = fragment(select, com.welberex.zhunong.ui.streamers.StreamTabGoodsFragments.class).getView().findViewById(R.id.rv);
        assertTrue(shown(goods).toString(), shown(goods).containsAll(Arrays.asList("新米", "土鸡蛋")));
    }

    /** Offline, the categories never arrive: tapping 全选 then leaves the screen open. */
    @Test
    public void selectAllBeforeTheCategoriesArrive() {
        // With no active network, the category request never arrives, so the screen stays without
        // tabs.
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        com.welberex.zhunong.ui.streamers.StreamSelectGoodsActivitys select = Robolectric.buildActivity(
                com.welberex.zhunong.ui.streamers.StreamSelectGoodsActivitys.class, new Intent(RuntimeEnvironment.getApplication(),
                com.welberex.zhunong.ui.streamers.StreamSelectGoodsActivitys.class).putExtra("key_goods_set", new java.util.HashSet<>())).setup().get();
        clickListening(TestSupport.findText(select.getWindow().getDecorView(), "全选"));
        // The screen still showing 全选 after the tap shows that it did not close when nothing had
        // loaded.
        assertTrue(TestSupport.texts(select).contains("全选"));
    }

    /** The home page recommends goods once a day in a dialog; its detail button opens the goods. */
    @Test
    public void homeRecommendsGoods() {
        int before = TestSupport.backend().log().size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "recommend_live_list");
        // The day's notice comes first and closes itself when its time is up; the version check and the recommendations follow.
        idle(3_601_000);
        TestSupport.settleUntilAct(before, "get_ad");
        // Waits until a shown dialog lists the recommended goods; its detail button is then found
        // on the latest dialog.
        TestSupport.settleUntil(() -> shownDialogTexts().contains("红富士苹果"));
        clickListening(ShadowDialog.getLatestDialog().findViewById(R.id.tv_detail));
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(MallGoodsActivity.class.getName(), goods.getComponent().getClassName());
        // goods_id travels as an int extra; 0 is only the default that a missing extra would give.
        assertEquals(71, goods.getIntExtra("goods_id", 0));
    }

    /** The anchor-rights page shows the offer's price, the original price and who joined lately. */
    @Test
    public void anchorRightsOffer() {
        int before = TestSupport.backend().log().size();
        com.welberex.zhunong.ui.my.OpenAnchorActivity offer = Robolectric.buildActivity(com.welberex.zhunong.ui.my.OpenAnchorActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "anchorIndex");
        // Texts of the whole activity after anchorIndex has loaded.
        List<String> seen = TestSupport.texts(offer);
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("199.00", "原价 ¥399.00")));
        // Joining with | lets the phrase match even when it is only part of a longer text.
        assertTrue(seen.toString(), String.join("|", seen).contains("开通主播权限，即可开播带货"));
    }
}
