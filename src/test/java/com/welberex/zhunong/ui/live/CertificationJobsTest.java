/*
 * Walks real-name certification with a logged-in user who holds the camera permission.
 * EmpowerActivity loads the statement, and its agree button starts CertificationActivity. The form
 * is filled and both ID card sides are photographed through the camera intent. Submitting uploads
 * both photos and sends add_authentication_new, then opens the result screen.
 */
package com.welberex.zhunong.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.network.BackendStandIn;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** J12: real-name certification, from the statement to the submitted result. */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest {

    /** Runs what the last click posted (butterknife's re-enable), so no click stays blocked for the next test. */
    @org.junit.After
    public void settleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void login() throws Exception {
        TestSupport.resetTaps();
        TestSupport.login();
        // Granted before any screen starts, so camera checks made by the form find the permission
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Agree to the statement, fill name, ID and phone, photograph both sides; submit uploads both photos and sends the form. */
    @Test
    public void certifyRealName() throws Exception {
        int before = TestSupport.backend().log().size();
        // As EmpowerActivity.start(context) opens it.
        EmpowerActivity empower = Robolectric.buildActivity(EmpowerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmpowerActivity.class)).setup().get();
        // The statement text is checked only after Authorization_Statement went out.
        TestSupport.settleUntilAct(before, "Authorization_Statement");
        assertTrue(TestSupport.texts(empower).contains("本人授权平台核验身份证信息，仅用于主播实名认证。"));
        empower.findViewById(R.id.tv_agree).performClick();
        // The intent that the agree button started is passed on, so the form gets whatever extras
        // EmpowerActivity set.
        CertificationActivity form = Robolectric.buildActivity(CertificationActivity.class,
                shadowOf(empower).getNextStartedActivity()).setup().get();

        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_card)).setText("110101199003071234");
        ((EditText) form.findViewById(R.id.et_telephone)).setText("13800000000");
        View submit = form.findViewById(R.id.tv_submit);
        // With one side photographed, submit is still not clickable; only both sides make it
        // clickable.
        takePhoto(form, R.id.rl_card_front);
        assertTrue(!submit.isClickable());
        takePhoto(form, R.id.rl_card_behind);
        assertTrue(submit.isClickable());

        // Counted again, so the upload count below covers only this submit.
        before = TestSupport.backend().log().size();
        submit.performClick();
        TestSupport.settleUntilAct(before, "add_authentication_new");
        BackendStandIn.Received sent = TestSupport.lastRequest("add_authentication_new");
        assertEquals("张三", sent.fields.get("real_name"));
        assertEquals("110101199003071234", sent.fields.get("ID_number"));
        assertEquals("13800000000", sent.fields.get("phone"));
        // pic_back holds the URL the backend answered for the uploaded photo.
        assertEquals("http://img.example/upload/card.jpg", sent.fields.get("pic_back"));
        // Exactly two upload_image_common requests are expected, one per card side.
        assertEquals(2, TestSupport.backend().log().stream().skip(before).filter(r -> "upload_image_common".equals(r.act)).count());
        assertEquals(CertificationResultActivity.class.getName(), TestSupport.nextStarted(form));
    }

    /** Taps a card side, picks 拍摄, and answers the camera with a photo at the path the app gave it. */
    private static void takePhoto(CertificationActivity form, int side) throws Exception {
        // A card side opens a chooser dialog, and 拍摄 in it starts the camera for a result.
        form.findViewById(side).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LiveJobsTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍摄");
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The JPEG is written at the path the app stored, and before the result is delivered; a 40
        // by 30 image is enough.
        try (FileOutputStream out = new FileOutputStream(SharedPreferencesUtils.getPhotoFilePath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The side's hint view is picked before the result; its turning GONE shows that side's
        // photo was taken in.
        View sideHint = form.findViewById(side == R.id.rl_card_front ? R.id.front_ll : R.id.back_ll);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        TestSupport.settleUntil(() -> sideHint.getVisibility() == View.GONE);
    }
}
