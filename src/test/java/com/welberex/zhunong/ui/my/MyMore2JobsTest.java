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

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.my.message.MsgOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** More jobs of the "我的" area: community, channel review, legacy messages, … */
@RunWith(RobolectricTestRunner.class)
public class MyMore2JobsTest {

    @Before
    public void login() {
        TestSupport.login();
        TestSupport.resetTaps();
    }

    /** Builds the activity, ready for use. */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Lays the window out at phone size, so a list below fixed rows gets room for its rows. */
    private static void layoutPhone(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** J41: the community shows its leaders and count; 查看 shows my referrer's card. */
    @Test
    public void communityLeaders() {
        int before = backend().log().size();
        CommunityActivity community = open(CommunityActivity.class);
        settleUntilAct(before, "indexAgent");
        layoutPhone(community);
        assertTrue(texts(community).toString(), texts(community).containsAll(Arrays.asList("3", "王社长", "助力数:12")));
        before = backend().log().size();
        community.findViewById(R.id.look_tv).performClick();
        settleUntilAct(before, "inviteMember");
        assertEquals("R100", lastRequest("inviteMember").fields.get("refer"));
        assertTrue(TestSupport.dialogTexts().toString(), TestSupport.dialogTexts().containsAll(Arrays.asList("赵推荐", "zhao_wx")));
    }

    /** J41: pulling the community list down with no network closes the refresh header again. */
    @Test
    public void communityRefreshOffline() {
        int before = backend().log().size();
        CommunityActivity community = open(CommunityActivity.class);
        settleUntilAct(before, "indexAgent");
        layoutPhone(community);
        shadowOf((ConnectivityManager) community.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View refresh = community.findViewById(R.id.refreshLayout);
        TestSupport.drag(refresh, 100, 140, 900);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("网络连接不可用", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(community).toString(), texts(community).contains("下拉可以刷新"));
    }

    /** J42: a pending channel application is reviewed: 通过 sends status 3 for that row. */
    @Test
    public void reviewChannelApplication() {
        int before = backend().log().size();
        MychannelActivity channel = open(MychannelActivity.class);
        settleUntilAct(before, "getCommunityStatusList");
        assertTrue(shown(channel).toString(), shown(channel).contains("钱申请"));
        View check = channel.findViewById(R.id.go_check);
        check.performClick();
        settle();
        before = backend().log().size();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        settleUntilAct(before, "setCommunityStatus");
        assertEquals("3", lastRequest("setCommunityStatus").fields.get("status"));
        assertEquals("9001", lastRequest("setCommunityStatus").fields.get("id"));
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
    }

    /** J42: pulling the channel list down with no network closes the refresh header again. */
    @Test
    public void channelRefreshOffline() {
        int before = backend().log().size();
        MychannelActivity channel = open(MychannelActivity.class);
        settleUntilAct(before, "getCommunityStatusList");
        layoutPhone(channel);
        shadowOf((ConnectivityManager) channel.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View refresh = channel.findViewById(R.id.refreshLayout);
        TestSupport.drag(refresh, 100, 140, 900);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("网络连接不可用", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(channel).toString(), texts(channel).contains("下拉可以刷新"));
    }

    /** J45: the legacy message list shows its categories; 订单消息 opens the order messages. */
    @Test
    public void legacyMessageList() {
        int before = backend().log().size();
        MessageActivity messages = open(MessageActivity.class);
        settleUntilAct(before, "msg_list");
        assertTrue(shown(messages).toString(), shown(messages).containsAll(Arrays.asList("订单消息", "您的订单已发货")));
        ((androidx.recyclerview.widget.RecyclerView) messages.findViewById(R.id.rv)).getChildAt(0).performClick();
        settle();
        assertEquals(MsgOrderActivity.class.getName(), TestSupport.nextStarted(messages));
    }

    /** J34: apply for live permission: a wrong phone is refused; a full form sends add_live_apply and shows the result. */
    @Test
    public void applyForAnchor() {
        ApplyAnchorActivity apply = open(ApplyAnchorActivity.class);
        ((EditText) apply.findViewById(R.id.et_phone)).setText("1380000");
        ((EditText) apply.findViewById(R.id.et_wechat)).setText("wx_anchor");
        ((EditText) apply.findViewById(R.id.et_explain)).setText("卖家乡土特产");
        apply.findViewById(R.id.tv_submit).performClick();
        settle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13800000000");
        int before = backend().log().size();
        apply.findViewById(R.id.tv_submit).performClick();
        settleUntilAct(before, "add_live_apply");
        assertEquals("13800000000", lastRequest("add_live_apply").fields.get("phone"));
        assertEquals("wx_anchor", lastRequest("add_live_apply").fields.get("wx_num"));
        assertEquals(ApplyResultActivity.class.getName(), TestSupport.nextStarted(apply));
    }

    /** J39: my invite card shows my name and code; 复制链接 copies the share text; 微信 shares the card. */
    @Test
    public void shareInviteCode() {
        int before = backend().log().size();
        ShareCodeActivity share = open(ShareCodeActivity.class);
        settleUntilAct(before, "mySharingCode");
        assertTrue(texts(share).toString(), texts(share).containsAll(Arrays.asList("张三", "ZN8888")));
        share.findViewById(R.id.tv_link).performClick();
        settle();
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("快来助农 https://example.com/i/ZN8888", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // With the code shown, 微信 hands the card on to the WeChat share (no WeChat app here).
        TestSupport.resetTaps();
        share.findViewById(R.id.tv_wechat).performClick();
        settle();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}
