package com.welberex.zhunong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberex.zhunong.network.BackendStandIn;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.login.LoginConstant;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared by the job tests: the backend stand-in, waiting for its answers, a logged-in user, and what a screen shows. */
public final class TestSupport {

    private TestSupport() {
    }

    /** The stand-in, started once and set as the app's base URL (before HttpConfig loads). */
    public static BackendStandIn backend() {
        try {
            return BackendStandIn.shared();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads), at most 5 s. */
    public static void settleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out waiting on the app");
    }

    /** Runs the main looper until the stand-in has answered `act` (counting from `before` requests) and the app handled it. */
    public static void settleUntilAct(int before, String act) {
        settleUntil(() -> backend().log().stream().skip(before).anyMatch(r -> act.equals(r.act)));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last decoded request of `act`, or null. */
    public static BackendStandIn.Received lastRequest(String act) {
        List<BackendStandIn.Received> log = backend().log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (act.equals(log.get(i).act)) {
                return log.get(i);
            }
        }
        return null;
    }

    /** Registers the device and logs in through the app's own request and login code, as the login screen does (taps reset). */
    public static void login() {
        login("13800000000");
    }

    /**
     * The same for another account, whose act@phone entries in the stand-in answer it (e.g. 13900000030 has no pay
     * password, card, signing or inviter yet).
     */
    public static void login(String account) {
        resetTaps();
        backend();
        SharedPreferencesUtils.setSN("test-device");
        JSONObject[] auth = new JSONObject[1];
        HttpManager.builder().url("/auth.api.php?act=deviceAuth")
                .dataCipherTextParam("deviceSN", "test-device")
                .dataCipherTextParam("deviceType", "android")
                .dataCipherTextParam("deviceMobile", "")
                .onSuccess(result -> auth[0] = result)
                .post();
        settleUntil(() -> auth[0] != null);
        SharedPreferencesUtils.setSID(auth[0].optString("SID"));
        SharedPreferencesUtils.setDeviceKey(auth[0].optString("deviceKEY"));
        JSONObject[] login = new JSONObject[1];
        HttpManager.builder().url("/user.api.php")
                .dataDeviceKeyParam("act", "user_login_codeV3")
                .dataDeviceKeyParam("accountName", account)
                .dataDeviceKeyParam("code", "123456")
                .dataDeviceKeyParam("area_id", "1")
                .onSuccess(result -> login[0] = result)
                .post();
        settleUntil(() -> login[0] != null);
        try {
            LoginConstant.loginWithoutCatch(login[0]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view and runs what the tap posted for 100 ms. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the view or, where it has no listener, its nearest parent that has one (a row's text), then runs 100 ms. */
    public static void clickListening(View view) {
        if (view == null) {
            throw new AssertionError("no view to tap");
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** A finger on the view's middle goes down at fromY, moves to firstMoveY, then to toY, and lifts there (a pull or a swipe). */
    public static void drag(View view, int fromY, int firstMoveY, int toY) {
        long now = SystemClock.uptimeMillis();
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, fromY}, {MotionEvent.ACTION_MOVE, firstMoveY},
                {MotionEvent.ACTION_MOVE, toY}, {MotionEvent.ACTION_UP, toY}}) {
            MotionEvent event = MotionEvent.obtain(now, now, touch[0], view.getWidth() / 2f, touch[1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible TextView showing exactly this text under root, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of every dialog still showing (a loader may have come and gone on top). */
    public static List<String> shownDialogTexts() {
        List<String> all = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                all.addAll(texts(d.getWindow().getDecorView()));
            }
        }
        return all;
    }

    /** The texts of the dialog on top, or an empty list. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : new ArrayList<>();
    }

    /**
     * Forgets the taps of earlier tests: every test's clock starts at the same instant while the app's
     * double-tap guard (ButtonUtils) keeps the last tap time in a static, and butterknife re-enables clicks
     * through a post that a test's end may drop. Call it before each test that taps.
     */
    public static void resetTaps() {
        ReflectionHelpers.setStaticField(ButtonUtils.class, "sLastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The class name of the next activity the given one started, or null. */
    public static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
