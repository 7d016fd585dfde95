/*
 * Robolectric tests for the task centre and its money-like flows: daily sign-in and task rewards,
 * joining the helper team, inviting friends, exchanging credits, cashing out, share records and
 * discovery sharing. Before every test the static click time is cleared and a default account is
 * logged in, and the shared backend is prepared once per class. Tests note the backend log size
 * before an action, then wait for a named request after that point and read its fields from
 * lastRequest. Screens that a tap would start are only recorded by Robolectric, so a test builds
 * the next activity itself when it needs to go on.
 */
package com.welberex.zhunong.ui.tasks;

import static com.welberex.zhunong.TestSupport.shownDialogTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.bean.discovery.DiscoveryItem;
import com.welberex.zhunong.dialog.CreatePostersDialog;
import com.welberex.zhunong.network.BackendStandIn;
import com.welberex.zhunong.ui.discovery.DiscoveryShareActivity;
import com.welberex.zhunong.ui.streamer.StreamActivity;
import com.welberex.zhunong.utils.ButtonUtils;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J16 task centre and sign-in, J17 helper team, J18 invite, J19 credits, J20 cash out, J21 shares. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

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
        // Every test starts logged in. The sign-in test logs in again as a specific anchor
        // account.
        TestSupport.login();
    }

    private static void click(View view) {
        view.performClick();
        // Settles after each tap so posted click handlers and the resulting layout pass run before
        // the caller checks anything.
        settle();
    }

    /** Lets posted clicks and the next frames (RecyclerView layout) run. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The row at an adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolls first and then settles, because findViewHolderForAdapterPosition returns null
        // for a position that has not been laid out.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every activity the given one started so far, by class name. */
    private static List<Intent> started(Activity activity) {
        List<Intent> all = new ArrayList<>();
        Intent i;
        // Drains the activity's start queue. Calling this also throws away earlier starts, which
        // is how the sign-in test clears the queue before it taps.
        while ((i = shadowOf(activity).getNextStartedActivity()) != null) {
            all.add(i);
        }
        return all;
    }

    private static boolean startedClass(List<Intent> intents, Class<?> c) {
        // Intents without a component, such as implicit ones, are skipped, so getClassName is
        // never called on null.
        return intents.stream().anyMatch(i -> i.getComponent() != null && c.getName().equals(i.getComponent().getClassName()));
    }

    @Test
    public void signInClaimAndResumeLiveFromTaskCentre() {
        // An anchor whose last live was cut off (the stand-in's check_live_status@13900000010).
        TestSupport.login("13900000010");
        int before = TestSupport.backend().log().size();
        TasksCentersActivity a = Robolectric.buildActivity(TasksCentersActivity.class,
                new Intent().putExtra("type", "")).setup().get();
        // A shared log mark: the index wait here and the sign_save wait below both look only at
        // requests made after the screen was built.
        TestSupport.settleUntilAct(before, "index");
        settle();
        assertTrue(TestSupport.texts(a).toString(), TestSupport.texts(a).contains("我要签到"));
        // The owned count of 12 comes from the backend's index answer for this account.
        assertTrue(TestSupport.texts(a).contains("已拥有: 12"));

        click(a.findViewById(R.id.fl_signin_btn));
        TestSupport.settleUntilAct(before, "sign_save");
        assertTrue(TestSupport.texts(a).contains("今日已签到"));
        TestSupport.settleUntil(() -> TestSupport.dialogTexts().contains("签到成功"));
        // Dismissing the sign-in dialog makes sure that a later getLatestDialog returns the
        // resume-live dialog and not this one.
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView rlv = a.findViewById(R.id.rlv);
        // A new mark, so the get_starfish and check_live_status waits ignore the sign-in requests.
        int claim = TestSupport.backend().log().size();
        click(row(rlv, 1).findViewById(R.id.btn));
        TestSupport.settleUntilAct(claim, "get_starfish");
        // The task in row 1 has id "2" in the backend's task list.
        assertEquals("2", TestSupport.lastRequest("get_starfish").fields.get("task_id"));

        // Task 15 (go live): the anchor is offered to resume the interrupted live and it resumes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Discards anything started so far, so the list taken after the tap holds only the
        // resume-live start.
        started(a);
        click(row(rlv, 2).findViewById(R.id.btn));
        TestSupport.settleUntilAct(claim, "check_live_status");
        assertTrue(TestSupport.dialogTexts().toString(), TestSupport.dialogTexts().contains("继续直播"));
        // tv_right is the button that accepts resuming the live.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        List<Intent> next = started(a);
        assertTrue(next.toString(), startedClass(next, StreamActivity.class));
    }

    @Test
    public void exchangeCreditsFromCreditRecords() {
        int before = TestSupport.backend().log().size();
        TasksIntegralActivity records = Robolectric.buildActivity(TasksIntegralActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "own_commission");
        settle();
        assertTrue(TestSupport.texts(records).toString(), TestSupport.texts(records).contains("购物返积分"));
        // The record list asks for credit_kind "1".
        assertEquals("1", TestSupport.lastRequest("own_commission").fields.get("credit_kind"));

        click(records.findViewById(R.id.exchange_code_tv));
        assertEquals(ScoreConversionActivity.class.getName(), TestSupport.nextStarted(records));
        // Robolectric does not start the recorded activity, so the exchange screen is built
        // directly.
        ScoreConversionActivity exchange = Robolectric.buildActivity(ScoreConversionActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "getMyCreditExchange");
        settle();
        RecyclerView grid = exchange.findViewById(R.id.rv);
        // Selecting grid item 1 and then converting is expected to send item id "32" under
        // category "2".
        click(row(grid, 1));
        int convert = TestSupport.backend().log().size();
        click(exchange.findViewById(R.id.btn_conversion));
        // Waits until the credit info reload after the convert request, so convert's fields are in
        // the log by the time they are read.
        TestSupport.settleUntilAct(convert, "getMyCreditInfo");
        assertEquals("32", TestSupport.lastRequest("convert").fields.get("id"));
        assertEquals("2", TestSupport.lastRequest("convert").fields.get("cid"));

        // 兑换 tapped on 优惠券 before its items arrive sends no 阳光 item under the 优惠券 cid.
        int tab = TestSupport.backend().log().size();
        ((View) TestSupport.findText(exchange.findViewById(R.id.magic_indicator), "优惠券").getParent().getParent()).performClick();
        exchange.findViewById(R.id.btn_conversion).performClick();
        TestSupport.settleUntilAct(tab, "getMyCreditExchange");
        // Only requests made after the tab switch are checked, and none of them may be a convert.
        assertTrue(TestSupport.backend().log().stream().skip(tab).noneMatch(r -> "convert".equals(r.act)));
    }

    @Test
    public void cashOutCreditsInHundreds() {
        int before = TestSupport.backend().log().size();
        TasksCashoutActivity a = Robolectric.buildActivity(TasksCashoutActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "indexWithdraw");
        // The account holds 320 credits.
        assertTrue(TestSupport.texts(a).toString(), TestSupport.texts(a).contains("当前积分320，"));
        EditText score = a.findViewById(R.id.et_score);
        // 250 is not a multiple of 100, so the tap shows the multiple-of-100 toast.
        score.setText("250");
        click(a.findViewById(R.id.withdraws_tv));
        assertEquals("提现金额为100元倍数", ShadowToast.getTextOfLatestToast());
        // 400 is a multiple of 100 but more than the 320 held, so the balance toast shows. Neither
        // rejected attempt sends a withdraw request.
        score.setText("400");
        click(a.findViewById(R.id.withdraws_tv));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.backend().log().stream().skip(before).noneMatch(r -> "withdraw".equals(r.act)));

        // 300 passes both checks. The result dialog shows ¥3.00 for 300 credits, so 100 credits
        // make one yuan.
        score.setText("300");
        click(a.findViewById(R.id.withdraws_tv));
        TestSupport.settleUntilAct(before, "withdraw");
        assertEquals("300", TestSupport.lastRequest("withdraw").fields.get("credit"));
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().stream().anyMatch(t -> t.startsWith("本次提现300积分，到账金额¥3.00")));
    }

    @Test
    public void unlockSharesAndOpenAcquisitionRecords() {
        int before = TestSupport.backend().log().size();
        ConsumeRecordActivity a = Robolectric.buildActivity(ConsumeRecordActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "privilege_record");
        assertTrue(TestSupport.texts(a).toString(), TestSupport.texts(a).contains("股权代码 ZN001"));
        // The unlock offer for 60 shares appears once the records have loaded. Its right button
        // below sends shares_thaw.
        assertTrue(TestSupport.dialogTexts().toString(), TestSupport.dialogTexts().contains("可解锁股票60股"));
        int thaw = TestSupport.backend().log().size();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        TestSupport.settleUntilAct(thaw, "shares_thaw");
        // After the thaw succeeds, the record list is requested again.
        TestSupport.settleUntilAct(thaw, "privilege_record");

        click(a.findViewById(R.id.tv_acquisition));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TransferRecordActivity.class.getName(), next.getComponent().getClassName());
        int list = TestSupport.backend().log().size();
        // The new screen is built from the captured intent so that its extras reach it.
        TransferRecordActivity records = Robolectric.buildActivity(TransferRecordActivity.class, next).setup().get();
        TestSupport.settleUntilAct(list, "credit_list");
        assertTrue(TestSupport.texts(records).toString(), TestSupport.texts(records).contains("收益记录"));
    }

    /** Each record tab asks for its own records (开通记录 "4", 升级记录 "2"), from page 1. */
    @Test
    public void shareRecordTabsAskForTheirOwnType() {
        int before = TestSupport.backend().log().size();
        ConsumeRecordActivity a = Robolectric.buildActivity(ConsumeRecordActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "privilege_record");
        // The default tab asks for type "4" from page 1.
        assertEquals("4", TestSupport.lastRequest("privilege_record").fields.get("type"));
        assertEquals("1", TestSupport.lastRequest("privilege_record").fields.get("page"));

        int upgrade = TestSupport.backend().log().size();
        click(a.findViewById(R.id.upgrade_tv));
        TestSupport.settleUntilAct(upgrade, "privilege_record");
        assertEquals("2", TestSupport.lastRequest("privilege_record").fields.get("type"));
    }

    /** On a phone's screen the tab's records of the answer show in the list; the reload after unlocking replaces them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void shareRecordsShowInTheList() {
        int before = TestSupport.backend().log().size();
        ConsumeRecordActivity a = Robolectric.buildActivity(ConsumeRecordActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "privilege_record");
        RecyclerView rv = a.findViewById(R.id.rv);
        assertTrue(TestSupport.texts(row(rv, 2)).toString(), TestSupport.texts(row(rv, 2)).contains("升级农业小助手"));

        int thaw = TestSupport.backend().log().size();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        TestSupport.settleUntilAct(thaw, "privilege_record");
        // After the reload the adapter holds the 3 records of the new answer, which replace the
        // earlier ones and are not added to them.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
    }

    /** 转让 opens the transfer-out records ("0"). */
    @Test
    public void transferOpensTransferOutRecords() {
        int before = TestSupport.backend().log().size();
        ConsumeRecordActivity a = Robolectric.buildActivity(ConsumeRecordActivity.class).setup().get();
        TestSupport.settleUntilAct(before, "privilege_record");
        click(a.findViewById(R.id.tv_transfer));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TransferRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("type"));
    }

    @Test
    public void joinHelperTeamPaysWithWechatAtDefaultAddress() {
        int before = TestSupport.backend().log().size();
        TasksCentersActivity a = Robolectric.buildActivity(TasksCentersActivity.class,
                new Intent().putExtra("type", "")).setup().get();
        TestSupport.settleUntilAct(before, "index");
        click(a.findViewById(R.id.immediately_ll));
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().contains("加入农业小助手团队"));
        // Buying from the join dialog asks for the payment list, and the pay dialog then shows the
        // price 1860.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_buy_tv));
        TestSupport.settleUntilAct(before, "getPayListNew");
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().contains("1860"));

        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        TestSupport.settleUntilAct(before, "payV3");
        BackendStandIn.Received pay = TestSupport.lastRequest("payV3");
        // WeChat pay for the helper team is sent with the default address id 501.
        assertEquals("/pay/wxpay/index_famerhelper.php", pay.path);
        assertEquals("501", pay.fields.get("address_id"));
        // The backend answers that payment is not complete, so no pay-success screen may have been
        // started.
        assertTrue(pay.answer.contains("支付未完成"));
        assertTrue(!startedClass(started(a), PayResultSuccessActivity.class));
    }

    @Test
    public void inviteFriendsShowsPostersOfEveryQrCode() {
        int before = TestSupport.backend().log().size();
        InvitesFriendsActivity a = Robolectric.buildActivity(InvitesFriendsActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1:1/invite.html")).setup().get();
        // The invite page is loaded from the "url" extra as given.
        assertEquals("http://127.0.0.1:1/invite.html", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        click(a.findViewById(R.id.invite_friends_iv));
        TestSupport.settleUntilAct(before, "getQrcodeList");
        // The request's loader may be shown after the posters; the posters dialog is the one that stays.
        assertTrue(ShadowDialog.getShownDialogs().toString(), ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof CreatePostersDialog && d.isShowing()));
    }

    /** Discovery share: 保存 draws the shown card into the saved picture and 微信好友 sends that card, without a crash. */
    @Test
    public void discoveryShareSavesAndSendsTheShownCard() throws Exception {
        // A 40×40 PNG is written to a temporary file so the card's picture loads from a local
        // path.
        java.io.File picture = java.io.File.createTempFile("goods", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        DiscoveryItem item = new DiscoveryItem();
        item.setId("0");
        item.setGoodsId("701");
        item.setShopName("五常有机稻花香大米5kg");
        item.setPrice("69.90");
        item.setVipPrice("65.00");
        item.setOriginalPrice("99.00");
        item.setPay("1");
        item.setTxs_price("0");
        // The picture list holds the temporary file's path.
        item.setPicName(new ArrayList<>(java.util.Collections.singletonList(picture.getAbsolutePath())));
        int before = TestSupport.backend().log().size();
        DiscoveryShareActivity share = Robolectric.buildActivity(DiscoveryShareActivity.class,
                new Intent().putExtra("key_discovery", item)).setup().get();
        // Waits for the qrcode request that the share card needs, then settles so the cards lay
        // out.
        TestSupport.settleUntilAct(before, "qrcode");
        settle();

        click(share.findViewById(R.id.ll_save));
        // Waits for either outcome, so a failed save ends in an assertion that shows the dialog
        // texts.
        TestSupport.settleUntil(() -> shownDialogTexts().contains("已保存至相册") || shownDialogTexts().contains("下载失败"));
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().contains("已保存至相册"));

        click(share.findViewById(R.id.ll_wechat));
        DiscreteScrollView cards = share.findViewById(R.id.scroll_view);
        // The card being shown must have a laid-out, non-zero size, because that card is what gets
        // drawn and sent.
        View poster = cards.getViewHolder(cards.getCurrentItem()).itemView.findViewById(R.id.share_bg_rl);
        assertTrue(poster.getWidth() > 0 && poster.getHeight() > 0);
    }
}
