/*
 * Builds, in code, a payment-password panel: a header with a close button and a fixed title, a
 * framed row of six boxes and a 3x4 number pad. onKey edits one password buffer, and showDots
 * redraws it as dots. onPassComplete fires each time the buffer grows to six digits. The buffer is
 * not cleared after a report; cleanAllPassword empties it, for example after a wrong password.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberex.zhunong.utils.DensityUtils;

/**
 * Pay password panel: title with a close button, six masked boxes and its own number pad. The
 * sixth digit reports the password to OnPayPassClickListener.onPassComplete.
 */
public class PayPasswordView extends LinearLayout {

    public interface OnPayPassClickListener {
        void close();

        void onPassComplete(String psw);
    }

    /**
     * Password length; it sizes the box array and sets the length that triggers onPassComplete.
     */
    private static final int LENGTH = 6;

    private final TextView[] mBoxes = new TextView[LENGTH];
    /**
     * Typed digits, at most LENGTH of them; shown only as dots.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private OnPayPassClickListener mListener;

    public PayPasswordView(Context context) {
        this(context, null);
    }

    public PayPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int dp16 = DensityUtils.dip2px(context, 16);

        RelativeLayout top = new RelativeLayout(context);
        TextView close = text(context, "✕", 18, Color.parseColor("#757575"));
        close.setPadding(dp16, 0, dp16, 0);
        // Close only informs the listener; dismissing the panel is left to it.
        close.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.close();
            }
        });
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        top.addView(close, closeParams);
        TextView title = text(context, "请输入支付密码", 17, Color.parseColor("#222222"));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        top.addView(title, titleParams);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 48)));

        LinearLayout boxes = new LinearLayout(context);
        boxes.setGravity(Gravity.CENTER);
        // One frame is drawn around the whole row, so the six boxes read as a single field instead
        // of separate cells.
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(DensityUtils.dip2px(context, 1), Color.parseColor("#DDDDDD"));
        boxes.setBackground(frame);
        int boxSize = DensityUtils.dip2px(context, 44);
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i] = text(context, "", 20, Color.parseColor("#222222"));
            boxes.addView(mBoxes[i], new LayoutParams(boxSize, boxSize));
        }
        LayoutParams boxesParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boxesParams.gravity = Gravity.CENTER_HORIZONTAL;
        boxesParams.setMargins(0, dp16, 0, dp16 * 2);
        // Wrap-content width keeps the frame as wide as the six boxes, centred, with double
        // spacing above the keyboard.
        addView(boxes, boxesParams);

        GridLayout keyboard = new GridLayout(context);
        keyboard.setColumnCount(3);
        keyboard.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // Same 3x4 layout as the SMS pad: the blank tenth key is inert and "⌫" deletes.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};
        for (String key : keys) {
            TextView button = text(context, key, 22, Color.parseColor("#222222"));
            if (!key.isEmpty()) {
                button.setBackgroundColor(Color.WHITE);
                button.setOnClickListener(v -> onKey(key));
            }
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = DensityUtils.dip2px(context, 50);
            params.setMargins(1, 1, 1, 1);
            keyboard.addView(button, params);
        }
        addView(keyboard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView text(Context context, String text, int sizeSp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        return textView;
    }

    private void onKey(String key) {
        // Remembers whether the password was already full before this key, so a report goes out
        // only on the change to full.
        boolean wasFull = mPassword.length() == LENGTH;
        if ("⌫".equals(key)) {
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
            }
        } else if (mPassword.length() < LENGTH) {
            mPassword.append(key);
        }
        showDots();
        // Backspace and then a new digit makes the password full again and reports it again, e.g.
        // 123456 → 12345 → 123457.
        if (!wasFull && mPassword.length() == LENGTH && mListener != null) {
            mListener.onPassComplete(mPassword.toString());
        }
    }

    private void showDots() {
        for (int i = 0; i < LENGTH; i++) {
            // Shows a dot for each typed digit and nothing else, so the digits are never
            // displayed.
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
    }

    public void setOnPayPassClickListener(OnPayPassClickListener listener) {
        mListener = listener;
    }

    public void cleanAllPassword() {
        // Needed after each report, since onKey keeps the full password until a backspace or this
        // call.
        mPassword.setLength(0);
        showDots();
    }
}
