/*
 * Shows short toasts from any thread, either as plain text or as a centered dark card with an icon
 * above the message. Each public method funnels into runOnUI, which shows the toast at once on the
 * main thread or posts it there from any other thread. Both kinds of toast use the application
 * instance from MyApp.getInstance as their context.
 */
package com.welberex.zhunong.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;

/**
 * Short toasts, plain or with an image above the text. Callable from any thread.
 */
public class ToastUtils {

    /**
     * Shared main-looper handler, used for posting from worker threads and for the delayed toast.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShortToast(CharSequence message) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        runOnUI(() -> Toast.makeText(MyApp.getInstance(), message, Toast.LENGTH_SHORT).show());
    }

    public static void showShortToast(int resId) {
        // Resolves the string first, so an empty resource string is skipped the same way.
        showShortToast(MyApp.getInstance().getString(resId));
    }

    public static void showShort(CharSequence message) {
        showShortToast(message);
    }

    /**
     * Shown a moment later, so it still appears when the calling screen closes right away.
     */
    public static void delayToast(CharSequence message) {
        // The 300 ms delay counts from this call; the empty check happens only when the delay
        // ends.
        sHandler.postDelayed(() -> showShortToast(message), 300);
    }

    public static void showShortDefaultSuccessImageToast(CharSequence message) {
        showShortImageToast(R.drawable.dialog_state_success_img, message);
    }

    public static void showShortImageToast(int imageRes, CharSequence message) {
        // The whole view is built in code inside the runnable, so views are only created on the
        // main thread.
        runOnUI(() -> {
            MyApp context = MyApp.getInstance();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = DensityUtils.dip2px(context, 16);
            layout.setPadding(padding, padding, padding, padding);
            layout.setMinimumWidth(DensityUtils.dip2px(context, 120));
            GradientDrawable background = new GradientDrawable();
            // Partly transparent black, so the white 14 sp text below stays readable over any
            // screen.
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(DensityUtils.dip2px(context, 8));
            layout.setBackground(background);

            ImageView imageView = new ImageView(context);
            imageView.setImageResource(imageRes);
            int size = DensityUtils.dip2px(context, 40);
            layout.addView(imageView, new LinearLayout.LayoutParams(size, size));

            TextView textView = new TextView(context);
            textView.setText(message);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = DensityUtils.dip2px(context, 10);
            layout.addView(textView, textParams);

            // A Toast with a custom view set through setView, centered on screen rather than at
            // the default position.
            Toast toast = new Toast(context);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    private static void runOnUI(Runnable runnable) {
        // Compares loopers to detect the main thread; on it the runnable runs synchronously, and
        // on any other thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sHandler.post(runnable);
        }
    }
}
