/*
 * Walks the login screens under Robolectric. The tests cover phone-plus-SMS login, registration of
 * an unknown phone or of a user who arrives with third-party account details, account recovery
 * from a login name, and a scanned code that is not an invite link. Screens are chained by taking
 * the Intent the previous activity started and building that activity with it. Requests are
 * awaited by name, counted from the backend log size taken before the step.
 */
package com.welberex.zhunong.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.network.BackendStandIn;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J3 log in with phone and SMS code, J4 register with an inviter, J5 recover an account by login name. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Builds the backend once for the class, ahead of every per-test login.
     */
    @BeforeClass
    public static void backend() {
        TestSupport.backend();
    }

    /** A registered device, nobody logged in. */
    @Before
    public void loggedOut() {
        TestSupport.login();
        // Login first sets up the device, and emptying uid, user key and login key right after
        // leaves it with nobody logged in.
        SharedPreferencesUtils.setUid("");
        SharedPreferencesUtils.setUserKey("");
        SharedPreferencesUtils.setKeyLogin("");
    }

    private static void click(View view) {
        view.performClick();
        // The condition is already met, so no result is awaited beyond the looper work that
        // settleUntil does on its first check.
        TestSupport.settleUntil(() -> true);
    }

    /** Opens the screen the activity started last, as Android would. */
    private static Activity openNext(Activity from) throws Exception {
        // getNextStartedActivity removes the latest recorded start from the shadow, so each call
        // yields the next screen only once. Building the named class with that same Intent carries
        // its extras into the new activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        // asSubclass throws ClassCastException if the started component is not an Activity.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /** Types the SMS code into the code screen's boxes and taps next. */
    private static void enterCode(Activity code, String digits) {
        ((EditText) ((ViewGroup) code.findViewById(R.id.et_code)).getChildAt(1)).setText(digits);
        // The digits go into child 1 of the et_code group; tapping tv_next then submits them.
        click(code.findViewById(R.id.tv_next));
    }

    /** Lets the 1 s double-tap guard of the login and invite buttons pass. */
    private static void pastDoubleTapGuard() {
        // Advancing the looper clock by 2 s clears the 1 s guard with room to spare; without it
        // the second tap would be dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Waits until a request with this name appears after the mark, then returns the last one, with
     * both its fields and its answer.
     */
    private static BackendStandIn.Received waitFor(int before, String act) {
        TestSupport.settleUntilAct(before, act);
        return TestSupport.lastRequest(act);
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        // The controller is kept so that the login screen's lifecycle can be driven again after
        // the code screen finishes.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        // The first tap comes before the agreement box is ticked, so it yields only the agreement
        // toast.
        click(login.findViewById(R.id.tv_login));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请阅读并同意"));
        // Ticks the agreement; the guard must pass before tv_login will accept a second tap.
        click(login.findViewById(R.id.iv_select));
        pastDoubleTapGuard();
        click(login.findViewById(R.id.tv_login));

        // The mark comes before the code screen is built, so the send-code request it makes falls
        // after the mark.
        int before = TestSupport.backend().log().size();
        Activity code = openNext(login);
        assertEquals("1", waitFor(before, "LoginSendCodeV3").fields.get("area_id"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        enterCode(code, "1234");
        // Four digits are refused with a toast; the six-digit entry below is the one sent.
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        enterCode(code, "123456");
        BackendStandIn.Received check = waitFor(before, "user_login_codeV3");
        assertEquals("13800000000", check.fields.get("accountName"));
        assertEquals("123456", check.fields.get("code"));
        assertTrue(SharedPreferencesUtils.isLogin());
        // The stored user key must appear in the check's answer, so the key came from that login
        // response.
        assertTrue(check.answer.contains(SharedPreferencesUtils.getUserKey()));
        assertTrue(code.isFinishing());

        // Cycling the login screen back to resumed makes it notice the new login; it then finishes
        // with RESULT_OK.
        controller.pause().stop().restart().start().resume();
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void newPhoneRegistersWithTypedInviteCode() throws Exception {
        int before = TestSupport.backend().log().size();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Starting the code screen directly with a phone, 1911 and "1" skips the login form for an
        // unregistered phone.
        CodeActivity.start(login, "13900000002", 1911, "1");
        Activity code = openNext(login);
        enterCode(code, "123456");
        waitFor(before, "user_login_codeV3");
        // The dialog texts double as the failure message, so a failed check shows what the dialog
        // said.
        assertTrue(TestSupport.dialogTexts().toString(), TestSupport.dialogTexts().toString().contains("尚未注册"));
        // The dialog's right-hand button leads to the inviter lookup for the same phone.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        assertEquals("13900000002", waitFor(before, "get_inviter").fields.get("phone"));

        Activity invite = openNext(code);
        ((EditText) invite.findViewById(R.id.et_invite_code)).setText("hb8888");
        click(invite.findViewById(R.id.tv_next));
        // The first tap on next only looks up the member by the typed login name and shows the
        // card; signing in takes a second tap after the guard.
        assertEquals("hb8888", waitFor(before, "get_member_by_login_name").fields.get("login_name"));
        assertTrue(TestSupport.texts(invite).contains("海贝推荐官"));
        pastDoubleTapGuard();
        click(invite.findViewById(R.id.tv_next));
        BackendStandIn.Received signIn = waitFor(before, "sign_in");
        // The sign-in carries invite_mid 8888 and relation_type 1 for the inviter found from
        // hb8888.
        assertEquals("8888", signIn.fields.get("invite_mid"));
        assertEquals("1", signIn.fields.get("relation_type"));
        assertEquals("13900000002", signIn.fields.get("phone"));
        assertTrue(SharedPreferencesUtils.isLogin());
        assertTrue(invite.isFinishing());
    }

    @Test
    public void newWechatUserKeepsSexThroughRegistration() throws Exception {
        int before = TestSupport.backend().log().size();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The fifth argument, "2", is the sex that must reach both bind requests below.
        CodeActivity.start(login, "13900000003", "wx-open-1", "阿贝", "", "2", "王小贝", "wxbei");
        Activity code = openNext(login);
        enterCode(code, "123456");
        assertEquals("2", waitFor(before, "user_wx_bind_new").fields.get("wx_sex"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        waitFor(before, "get_inviter");
        Activity invite = openNext(code);
        ((EditText) invite.findViewById(R.id.et_invite_code)).setText("hb8888");
        click(invite.findViewById(R.id.tv_next));
        waitFor(before, "get_member_by_login_name");
        pastDoubleTapGuard();
        click(invite.findViewById(R.id.tv_next));
        // This user finishes with user_bind_wx_new instead of sign_in, and real_name comes from
        // the sixth start argument.
        BackendStandIn.Received bind = waitFor(before, "user_bind_wx_new");
        assertEquals("2", bind.fields.get("wx_sex"));
        assertEquals("王小贝", bind.fields.get("real_name"));
        assertTrue(SharedPreferencesUtils.isLogin());
    }

    @Test
    public void loginNameRecoversAccountBySmsCode() throws Exception {
        Activity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        click(forget.findViewById(R.id.tv_next));
        // An empty name yields a toast equal to the field's own hint, read from the EditText.
        assertEquals(((EditText) forget.findViewById(R.id.et_name)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        ((EditText) forget.findViewById(R.id.et_name)).setText("hb1001");
        int before = TestSupport.backend().log().size();
        click(forget.findViewById(R.id.tv_next));
        assertEquals("hb1001", waitFor(before, "get_phone_by_login_name").fields.get("login_name"));

        Activity code = openNext(forget);
        // The code screen sends the code to 13900000001, the phone returned for hb1001, and shows
        // that number.
        assertEquals("13900000001", waitFor(before, "sendCode_Retrieve").fields.get("accountName"));
        assertTrue(TestSupport.texts(code).contains("验证码已通过短信发送至 13900000001"));
        enterCode(code, "123456");
        BackendStandIn.Received check = waitFor(before, "doSendPK");
        Intent password = shadowOf(code).getNextStartedActivity();
        assertEquals(PasswordActivity.class.getName(), password.getComponent().getClassName());
        // The uid handed to the password screen as key_uid must be the uid field in doSendPK's
        // JSON answer.
        assertTrue(check.answer.contains("\"uid\":\"" + password.getStringExtra("key_uid") + "\""));
        assertTrue(check.answer.contains(SharedPreferencesUtils.getUserKey()));
    }

    /** J4: a scanned code that is no link (a phone number) shows that no invite code was found. */
    @Test
    public void scannedPhoneNumberHasNoInviteCode() throws Exception {
        // A bare Activity serves only as the launcher for the invite screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson builds the invite data with type "2" and an empty inviter login name, as if no
        // inviter were known.
        InviteCodeActivity.start(from, "13900000002", com.welberex.zhunong.network.HttpManager.getGson().fromJson(
                "{\"type\":\"2\",\"inviteMember\":{\"loginName\":\"\"}}", com.welberex.zhunong.bean.login.InviteTotal.class), "1");
        Activity invite = openNext(from);
        // Granting the camera lets the scan tap start the scanner screen, whose Intent is taken
        // next.
        shadowOf(invite.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(invite.findViewById(R.id.iv_scan));
        Intent scan = shadowOf(invite).getNextStartedActivity();
        // The scan result "tel:13800000000" is not a link, so no invite code is read from it.
        shadowOf(invite).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("key_result", "tel:13800000000"));
        assertEquals("未发现邀请码", ShadowToast.getTextOfLatestToast());
    }
}
