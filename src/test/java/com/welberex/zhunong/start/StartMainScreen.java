/*
 * Launches LaunchActivity under Robolectric against the backend from TestSupport and walks the app
 * for at most 20 steps. Each step settles the main looper and prints the screen's texts, plus
 * those of any showing dialog. It then follows a queued activity start if there is one, else
 * performs the next -Dtap text, else stops. A tap looks in the showing dialog first, then in the
 * activity window. When the text is found nowhere, the first pager that can still advance turns
 * one page and the same tap is tried again on the next step. -Dscreenshot names a PNG that is
 * rewritten on every step.
 */
package com.welberex.zhunong.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * Started by {@link StartMain} (surefire skips it): launches the app as Android would and prints its screens;
 * -Dtap=a,b taps the views showing those texts in turn, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMainScreen {

    @Test
    public void start() throws Exception {
        TestSupport.backend();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Granted before the first activity is built, so checks for these three permissions find
        // them granted from the start.
        app.grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Splitting "" yields one empty element, which is removed below; "a,,b" gives the queue a,
        // b.
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("tap", "").split(",")));
        taps.removeIf(String::isEmpty);
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The cap of 20 also bounds swipes, which use up a step but keep the tap queued; the loop
        // also stops as soon as activity is null.
        for (int step = 0; step < 20 && activity != null; step++) {
            settle();
            print(activity);
            // Robolectric hands out each started intent only once, so each start is followed a
            // single time.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The intent is passed on so the new screen sees its extras; the previous activity
                // is left as it is.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } else if (!taps.isEmpty()) {
                String text = taps.peek();
                Dialog dialog = ShadowDialog.getLatestDialog();
                // A showing dialog sits above the activity, so its views are searched first.
                View view = dialog != null && dialog.isShowing() ? TestSupport.findText(dialog.getWindow().getDecorView(), text) : null;
                view = view != null ? view : TestSupport.findText(activity.getWindow().getDecorView(), text);
                if (view == null && swipe(activity.getWindow().getDecorView())) {
                    // Not on this page (the guide shows 立即体验 on its last): swipe on, as a person would.
                    System.out.println("-- swipe to the next page");
                    continue;
                }
                // The tap is dropped even when its text was not found and no pager could turn, so
                // later taps still run.
                taps.poll();
                System.out.println(view == null ? "-- no \"" + text + "\" on screen" : "-- tap \"" + text + "\"");
                if (view != null) {
                    view.performClick();
                }
            } else {
                break;
            }
        }
    }

    /** Turns the first pager under view that has a next page to that page; false if there is none. */
    private static boolean swipe(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A pager already on its last page, such as item 2 of 3, does not count, and the search
        // goes on into its children.
        if (view instanceof ViewPager2) {
            ViewPager2 pager = (ViewPager2) view;
            if (pager.getAdapter() != null && pager.getCurrentItem() < pager.getAdapter().getItemCount() - 1) {
                // Passing false jumps to the page without animation, so it is current at once.
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (swipe(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the answers of the stand-in (on OkHttp's threads) reach the main looper. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of idling plus a 100 ms sleep give responses from background threads about
        // three seconds to post back; the final idle runs whatever the last sleep let in.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        TestSupport.texts(root).forEach(t -> System.out.println("  " + t));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            TestSupport.texts(dialog.getWindow().getDecorView()).forEach(t -> System.out.println("    " + t));
        }
        String shot = System.getProperty("screenshot");
        if (shot != null && !shot.isEmpty()) {
            View view = activity.getWindow().getDecorView();
            // createBitmap rejects a zero width or height, which a window never laid out has, so
            // each side is kept at 1 or more.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            if (dialog != null && dialog.isShowing()) {
                View top = dialog.getWindow().getDecorView();
                // Half-transparent black dims the screen beneath, and the dialog's window is then
                // drawn centred on top of it.
                canvas.drawColor(0x80000000);
                canvas.translate((view.getWidth() - top.getWidth()) / 2f, (view.getHeight() - top.getHeight()) / 2f);
                top.draw(canvas);
            }
            // The same path is overwritten on every step, so the file ends up holding the last
            // screen printed.
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot: " + shot);
        }
    }
}
