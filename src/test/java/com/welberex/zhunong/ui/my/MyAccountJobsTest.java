/*
 * Robolectric tests for the account hub, profile and account settings, each run against the
 * backend log that TestSupport records. Most steps follow one pattern: note
 * backend().log().size(), act on a view, then settleUntilAct(before, act) so the main looper runs
 * until a request with that act appears past the noted index. The test then checks that request's
 * fields through lastRequest, plus the texts, toasts, result intent or next activity the screen
 * produced. Screens are chained by building each next activity from the intent its caller started,
 * so extras flow as in the app. The static helpers settle, firstEditText and clickText are shared
 * with MyAccountMoreJobsTest.
 */
package com.welberex.zhunong.ui.my;

import static com.welberex.zhunong.TestSupport.backend;
import static com.welberex.zhunong.TestSupport.lastRequest;
import static com.welberex.zhunong.TestSupport.settleUntilAct;
import static com.welberex.zhunong.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.view.ViewGroup;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** §1–3 of the "我的" area: the account hub, profile and account settings. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountJobsTest {

    /**
     * Runs before each test so every screen opens with a logged-in session; setPayPassword calls
     * TestSupport.login again with another number afterwards.
     */
    @Before
    public void login() {
        TestSupport.login();
    }

    /** J1: tapping the 我的 tab shows the member's overview from user_index and the unread badge. */
    @Test
    public void hubShowsAccountOverview() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The log size is taken after MainActivity's setup, so the waits below count the requests
        // caused by the tab tap, not those from startup.
        int before = backend().log().size();
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(4).performClick();
        settleUntilAct(before, "user_index");
        settleUntilAct(before, "msg_unread_countV3");
        // The hub must send the stored uid as member_id, tying the request to the logged-in
        // session.
        assertEquals(TestSupport.lastRequest("user_index").fields.get("member_id"), SharedPreferencesUtils.getUid());
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains("测试小农"));
        assertTrue(shown.toString(), shown.contains("99+"));
        assertTrue(shown.toString(), shown.contains("12"));
        main.findViewById(R.id.iv_setting).performClick();
        // One settle pass lets the click's queued work run before the started activity is read.
        TestSupport.settleUntil(() -> true);
        assertEquals(SettingActivity.class.getName(), TestSupport.nextStarted(main));
    }

    /** J3: from the profile screen, edit the nickname and save it; the new name goes back as the result. */
    @Test
    public void editNickname() {
        // Taken before the activity is built because personal_information is requested during
        // setup, not by a click.
        int before = backend().log().size();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        settleUntilAct(before, "personal_information");
        info.findViewById(R.id.ll_nick_name).performClick();
        // Settling lets the click's start of NickNameActivity be recorded before it is read.
        settle();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(NickNameActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent PersonalInfoActivity started, so the current nickname "小农" reaches
        // the edit box through that intent's extras.
        NickNameActivity nick = Robolectric.buildActivity(NickNameActivity.class, next).setup().get();
        assertEquals("小农", ((EditText) nick.findViewById(R.id.et_nick_name)).getText().toString());
        ((EditText) nick.findViewById(R.id.et_nick_name)).setText("大农");
        before = backend().log().size();
        // Found by its visible text, so the save control can be any clickable view showing 保存.
        clickText(nick, "保存");
        settleUntilAct(before, "update_nick_name");
        assertEquals("大农", lastRequest("update_nick_name").fields.get("nick_name"));
        // Saving must both finish the screen and set a result whose KEY_NICK_NAME extra holds the
        // typed name.
        assertTrue(nick.isFinishing());
        assertEquals("大农", shadowOf(nick).getResultIntent().getStringExtra(NickNameActivity.KEY_NICK_NAME));
    }

    /** J4: choosing a sex in the profile's dialog sends update_sex and shows it. */
    @Test
    public void setSex() {
        int before = backend().log().size();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        settleUntilAct(before, "personal_information");
        info.findViewById(R.id.ll_sex).performClick();
        // Settling lets the sex dialog show, so ShadowDialog.getLatestDialog returns it below.
        settle();
        before = backend().log().size();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_woman).performClick();
        settleUntilAct(before, "update_sex");
        // Tapping ll_woman must send sex "2".
        assertEquals("2", lastRequest("update_sex").fields.get("sex"));
        assertEquals("性别已修改", ShadowToast.getTextOfLatestToast());
    }

    /** J14: logging out in the settings clears the session and tells the hub. */
    @Test
    public void logoutFromSettings() {
        int before = backend().log().size();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settleUntilAct(before, "personal_information");
        setting.findViewById(R.id.tv_logout).performClick();
        // Logout is checked without waiting for any request: the stored session flag must be
        // cleared and the result intent must carry KEY_LOGOUT true.
        settle();
        assertFalse(SharedPreferencesUtils.isLogin());
        assertTrue(shadowOf(setting).getResultIntent().getBooleanExtra(SettingActivity.KEY_LOGOUT, false));
    }

    /** J11: settings → pay settings → no password yet (a new account) → enter a 6-digit password twice → set. */
    @Test
    public void setPayPassword() {
        // Switches to an account whose pay password is not yet set, so the isset answer leads to
        // PayPassActivity.
        TestSupport.login("13900000030");
        int before = backend().log().size();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settleUntilAct(before, "personal_information");
        setting.findViewById(R.id.ll_pay).performClick();
        settle();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(SettingPayActivity.class.getName(), next.getComponent().getClassName());
        SettingPayActivity pay = Robolectric.buildActivity(SettingPayActivity.class, next).setup().get();
        before = backend().log().size();
        pay.findViewById(R.id.ll_pay_pass).performClick();
        // The pay-password row asks isset first; the activity started next depends on that answer.
        settleUntilAct(before, "isset");
        next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayPassActivity.class.getName(), next.getComponent().getClassName());
        PayPassActivity pass = Robolectric.buildActivity(PayPassActivity.class, next).setup().get();
        // et_code is a container, so the EditText inside it is found depth-first.
        EditText grid = firstEditText(pass.findViewById(R.id.et_code));
        // First entry; the settle lets the screen take it before the same six digits are typed
        // again as the confirmation.
        grid.setText("123456");
        settle();
        before = backend().log().size();
        grid.setText("123456");
        // Only the second entry sends set, carrying both entries as password and re_password.
        settleUntilAct(before, "set");
        assertEquals("123456", lastRequest("set").fields.get("password"));
        assertEquals("123456", lastRequest("set").fields.get("re_password"));
        assertTrue(pass.isFinishing());
    }

    /**
     * Depth-first search in child order: returns view itself if it is an EditText, else the first
     * EditText found under it, or null when there is none or view is not a ViewGroup.
     */
    static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** J13: settings → safety → cancel account: the code is sent, a short code is refused, then apply. */
    @Test
    public void cancelAccount() {
        int before = backend().log().size();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settleUntilAct(before, "personal_information");
        setting.findViewById(R.id.ll_safe).performClick();
        settle();
        SafeSettingActivity safe = Robolectric.buildActivity(SafeSettingActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        safe.findViewById(R.id.ll_cancellation).performClick();
        settle();
        before = backend().log().size();
        CancellationActivity cancel = Robolectric.buildActivity(CancellationActivity.class,
                shadowOf(safe).getNextStartedActivity()).setup().get();
        // Advances the main looper clock 300 ms so delayed work posted during setup runs before
        // the wait for send_sms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settleUntilAct(before, "send_sms");
        // The bound phone must show masked as "138****0000".
        assertTrue(texts(cancel).toString(), texts(cancel).contains("138****0000"));
        EditText code = cancel.findViewById(R.id.et_code);
        code.setText("12345");
        cancel.findViewById(R.id.tv_next).performClick();
        settle();
        // lastRequest gives null here, so a five-digit code must not reach the server at all.
        assertEquals(null, lastRequest("verification_code"));
        code.setText("123456");
        before = backend().log().size();
        cancel.findViewById(R.id.tv_next).performClick();
        // With six digits the same tap sends verification_code, and its success starts
        // CancellationApplyActivity.
        settleUntilAct(before, "verification_code");
        assertEquals("123456", lastRequest("verification_code").fields.get("code"));
        CancellationApplyActivity apply = Robolectric.buildActivity(CancellationApplyActivity.class,
                shadowOf(cancel).getNextStartedActivity()).setup().get();
        assertTrue(texts(apply).toString(), texts(apply).contains("注销后账号无法恢复"));
        before = backend().log().size();
        apply.findViewById(R.id.tv_next).performClick();
        settleUntilAct(before, "apply_close_account");
        // The apply step must open CancellationSuccessActivity once apply_close_account is
        // answered.
        assertEquals(CancellationSuccessActivity.class.getName(), TestSupport.nextStarted(apply));
    }

    static void settle() {
        // The condition is always true, so this is a single settle pass that runs the work already
        // pending.
        TestSupport.settleUntil(() -> true);
    }

    /** The texts an activity shows once its pending frames (list layouts) have run. */
    static List<String> shown(Activity activity) {
        // Idling 100 ms lets pending frames such as list layouts run, so their rows are in the
        // view tree before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return texts(activity);
    }

    /** Clicks the visible view under the activity whose text is `text`. */
    static void clickText(Activity activity, String text) {
        // Searches from the window's decor view, so the whole activity window is covered.
        clickText(activity.getWindow().getDecorView(), text);
    }

    static void clickText(View root, String text) {
        View v = TestSupport.findText(root, text);
        // Fails with every text shown under root, which tells what was on screen when the text was
        // missing.
        assertTrue("no view shows " + text + " in " + texts(root), v != null);
        v.performClick();
        // Settling after the click lets its result, such as a dialog or a started activity, appear
        // before the caller checks it.
        settle();
    }

}
