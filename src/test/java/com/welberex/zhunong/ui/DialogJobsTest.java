/*
 * Shows the dialogs of three screens, with a user logged in before each test. They are the home
 * announcement while MainActivity is left, an order's logistics sheet across a recreate, and the
 * sign-in reward popup shown directly on TasksCentersActivity. The first two tests wait for the
 * backend request that fills the dialog before checking its texts.
 */
package com.welberex.zhunong.ui;

import static com.welberex.zhunong.TestSupport.shownDialogTexts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.dialog.SignInSucessDialogs;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.my.order.OrderActivity;
import com.welberex.zhunong.ui.my.order.OrderSelfDetailActivity;
import com.welberex.zhunong.ui.tasks.TasksCentersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Dialogs of several jobs, shown as their screens show them: the announcement, the logistics sheet, the reward popup. */
@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {

    @Before
    public void login() {
        TestSupport.login();
    }

    /** The home page's announcement (which checks the version when its time ends) lets the app save its state, as Android does on leaving it. */
    @Test
    public void announcementShownWhileTheAppIsLeft() {
        // The log size marks a starting point, so the wait below counts only requests made by this
        // launch.
        int before = TestSupport.backend().log().size();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settleUntilAct(before, "announcement");
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().contains("系统公告"));
        Bundle state = new Bundle();
        // Pause, save and stop follow the order Android uses when the app is left. Writing the
        // Bundle to a Parcel then fails the test if the saved state holds anything that cannot be
        // parcelled.
        controller.pause().saveInstanceState(state).stop();
        Parcel parcel = Parcel.obtain();
        try {
            state.writeToParcel(parcel, 0);
        } finally {
            // Recycled in finally, so the Parcel is released even when writing throws.
            parcel.recycle();
        }
    }

    /** An order's logistics sheet, open when the screen turns, shows the same order afterwards. */
    @Test
    public void logisticsSheetAfterTurningTheScreen() {
        Activity host = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Robolectric only records this start, so the intent is taken from the host and used to
        // build the detail screen with the same extras.
        OrderSelfDetailActivity.startForResult((BaseActivity) host, "9002", "2", true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        int before = TestSupport.backend().log().size();
        ActivityController<OrderSelfDetailActivity> controller = Robolectric.buildActivity(OrderSelfDetailActivity.class, intent).setup();
        TestSupport.settleUntilAct(before, "member_order_info");
        assertTrue(TestSupport.dialogTexts().toString(), TestSupport.dialogTexts().containsAll(Arrays.asList("物流详情", "[收货地址]北京北京朝阳某路1号")));
        // recreate destroys and rebuilds the activity as a screen turn does; the 100 ms idle lets
        // the restored sheet show again with the same address.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(TestSupport.dialogTexts().toString(), TestSupport.dialogTexts().containsAll(Arrays.asList("物流详情", "[收货地址]北京北京朝阳某路1号")));
    }

    /** The sign-in reward popup variant shows its own reward words, and 开心收下 closes it. */
    @Test
    public void signInRewardVariant() {
        // An empty type extra is enough for this screen to set up.
        TasksCentersActivity a = Robolectric.buildActivity(TasksCentersActivity.class,
                new Intent().putExtra("type", "")).setup().get();
        new SignInSucessDialogs.Builder()
                .setMessage("5")
                .setTitle("已连续签到3天")
                .setCustomData("1")
                .build()
                .showDialog(a.getSupportFragmentManager());
        // Runs the fragment transaction that showDialog queues, so the dialog is showing before
        // its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.dialogTexts().toString(), TestSupport.dialogTexts().containsAll(Arrays.asList("恭喜获得签到海星奖励", "5", "VIP")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.clickListening(TestSupport.findText(dialog.getWindow().getDecorView(), "开心收下"));
        // Tapping 开心收下 must dismiss the dialog.
        assertFalse(dialog.isShowing());
    }
}
