/*
 * Robolectric tests for the third-party account, phone, inviter and avatar settings, in the same
 * record-then-wait style as MyAccountJobsTest, whose clickText and settle they reuse. openSettings
 * opens the settings screen and waits for personal_information, so each row's state (bound or not)
 * comes from the account's answer before it is tapped. dialogRoot returns the decor view of the
 * newest dialog, so each call sees the dialog shown last. The avatar test passes files between the
 * app and the test through real files under the app's cache folder.
 */
package com.welberex.zhunong.ui.my;

import static com.welberex.zhunong.TestSupport.backend;
import static com.welberex.zhunong.TestSupport.lastRequest;
import static com.welberex.zhunong.TestSupport.settleUntilAct;
import static com.welberex.zhunong.ui.my.MyAccountJobsTest.clickText;
import static com.welberex.zhunong.ui.my.MyAccountJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.login.CodeActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** More jobs of §3 of the "我的" area: third-party accounts, phone and inviter binding. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountMoreJobsTest {

    /**
     * Gives every test the default logged-in account; bindInviter switches to another one
     * afterwards.
     */
    @Before
    public void login() {
        TestSupport.login();
    }

    private static SettingActivity openSettings() {
        int before = backend().log().size();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Rows are tapped only after personal_information is in, because their bound or unbound
        // state comes from it.
        settleUntilAct(before, "personal_information");
        return setting;
    }

    private static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** J7: settings → WeChat (bound) → confirm unbinds it; Alipay (unbound) asks ali_login, then offers to open Alipay. */
    @Test
    public void unbindWechatAndBindAlipay() {
        SettingActivity setting = openSettings();
        // WeChat is bound for this account, so the tap asks for confirmation in a dialog rather
        // than starting a bind.
        setting.findViewById(R.id.ll_wechat).performClick();
        settle();
        int before = backend().log().size();
        clickText(dialogRoot(), "确认");
        settleUntilAct(before, "user_unbind_wx");
        // The unbind must name the logged-in member through its uid field.
        assertEquals(SharedPreferencesUtils.getUid(), lastRequest("user_unbind_wx").fields.get("uid"));
        assertEquals("微信已解绑", ShadowToast.getTextOfLatestToast());
        before = backend().log().size();
        setting.findViewById(R.id.ll_alipay).performClick();
        // Alipay is unbound here, so the tap requests ali_login first; its answer leads to the
        // prompt asking to open Alipay.
        settleUntilAct(before, "ali_login");
        assertTrue(TestSupport.dialogTexts().toString(), TestSupport.dialogTexts().contains("海贝淘想要打开支付宝"));
    }

    /** J8: settings → phone (bound) → 解除绑定 → code screen: the code is sent, the check unbinds and logs out. */
    @Test
    public void unbindPhone() {
        SettingActivity setting = openSettings();
        setting.findViewById(R.id.ll_phone).performClick();
        settle();
        // dialogRoot is read again for each click, so the second 解除绑定 is tapped in the dialog the
        // first tap opened.
        clickText(dialogRoot(), "解除绑定");
        clickText(dialogRoot(), "解除绑定");
        int before = backend().log().size();
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        // The code screen sends unBindSendCode itself on start, for the bound number.
        settleUntilAct(before, "unBindSendCode");
        assertEquals("13800000000", lastRequest("unBindSendCode").fields.get("accountName"));
        ((EditText) ((ViewGroup) code.findViewById(R.id.et_code)).getChildAt(1)).setText("123456");
        before = backend().log().size();
        code.findViewById(R.id.tv_next).performClick();
        settleUntilAct(before, "account_security_unbind_phone");
        assertEquals("123456", lastRequest("account_security_unbind_phone").fields.get("code"));
        // A successful phone unbind must also clear the session and return to MainActivity.
        assertFalse(SharedPreferencesUtils.isLogin());
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(code));
    }

    /** J10: a member with no inviter: settings → inviter → code → the inviter shows → 确定 binds him. */
    @Test
    public void bindInviter() {
        // An account with no inviter yet, so the row opens the invite-code dialog.
        TestSupport.login("13900000030");
        SettingActivity setting = openSettings();
        setting.findViewById(R.id.ll_invite).performClick();
        settle();
        // The same dialog root is used for both taps: the first tv_done checks the code, the
        // second binds the inviter that check showed.
        View invite = dialogRoot();
        ((EditText) invite.findViewById(R.id.et)).setText("ZN7777");
        int before = backend().log().size();
        invite.findViewById(R.id.tv_done).performClick();
        settleUntilAct(before, "check_invite_code");
        assertEquals("ZN7777", lastRequest("check_invite_code").fields.get("invite_code"));
        assertTrue(TestSupport.texts(invite).toString(), TestSupport.texts(invite).contains("邀请人老李"));
        before = backend().log().size();
        invite.findViewById(R.id.tv_done).performClick();
        settleUntilAct(before, "binding_invite_mid");
        // invite_mid "7" is the inviter id the check gave for ZN7777.
        assertEquals("7", lastRequest("binding_invite_mid").fields.get("invite_mid"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    /** J2: profile → avatar → 从相册选择 → a picture, cropped → uploaded, then saved as the head image. */
    @Test
    public void changeAvatar() throws Exception {
        // FileProvider keeps each authority's roots statically, and every test has its own data folder.
        Map<?, ?> fileRoots = ReflectionHelpers.getStaticField(FileProvider.class, "sCache");
        // Clearing before and again in finally means roots from an earlier test's data folder are
        // not reused here, and this test's roots do not carry into the next one.
        fileRoots.clear();
        try {
            pickAndUploadAvatar();
        } finally {
            fileRoots.clear();
        }
    }

    private static void pickAndUploadAvatar() throws Exception {
        // Granted beforehand, so the avatar flow is not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = backend().log().size();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        settleUntilAct(before, "personal_information");
        info.findViewById(R.id.iv_header).performClick();
        settle();
        clickText(dialogRoot(), "从相册选择");
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // The bytes only make the file exist; the content is never checked.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // The gallery result hands back the picked file's path under key_path, which leads the
        // screen to start the crop.
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("key_path", picked.getPath()));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop target comes from the crop intent's EXTRA_OUTPUT; the test writes that file
        // itself, creating its folders, because no crop app runs.
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cropped.getParentFile().mkdirs();
        Files.write(cropped.toPath(), new byte[]{4, 5, 6});
        before = backend().log().size();
        // An empty result intent is enough, since the cropped picture is read from the output file
        // written above.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        settleUntilAct(before, "upload_head_image");
        settleUntilAct(before, "update_head_image");
        assertEquals(cropped.getName(), lastRequest("upload_head_image").fields.get("head_image"));
        assertTrue(lastRequest("update_head_image").fields.get("head_image").startsWith("http://127.0.0.1"));
        assertEquals("头像已修改", ShadowToast.getTextOfLatestToast());
    }
}
