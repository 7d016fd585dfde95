/*
 * Builds, in code, the SMS-code entry panel used during payment, stacking from top to bottom: a
 * header, the phone line, six code boxes, a resend/forgot row and a 3x4 number pad. Key taps go to
 * onKey, which keeps the typed digits in one buffer and mirrors them into the boxes. When the
 * sixth digit arrives, onKey hands the code to OnPayClickListener and clears the buffer. Setters
 * fill in texts; setStarTime, setTimeText and setClickables let the caller run the resend
 * countdown, while clicks on close, resend and forgot are forwarded to the listener.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberex.zhunong.utils.DensityUtils;

/**
 * SMS code panel of a payment: a title with a close button, the phone the code went to, six code
 * boxes fed by its own number pad, a resend / countdown line and a "forgot" line. The sixth digit
 * reports the code to OnPayClickListener.onPassFinish.
 */
public class PayPassView extends LinearLayout {

    /**
     * Callbacks for the panel; each click is forwarded only while a listener is set.
     */
    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();

        /** The user asked to resend the code. */
        void onStarTime();

        /** The panel opened; the first code is on its way. */
        void onStarInit();
    }

    /**
     * Number of code digits; it sizes the box array and is the length that triggers onPassFinish.
     */
    private static final int CODE_LENGTH = 6;

    private final TextView mTvHint;
    private final TextView mTvPhone;
    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private final TextView mTvTime;
    private final TextView mTvForget;
    /**
     * Typed digits; it never holds more than CODE_LENGTH characters because onKey stops appending
     * at that length.
     */
    private final StringBuilder mCode = new StringBuilder();
    private OnPayClickListener mListener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int dp16 = DensityUtils.dip2px(context, 16);

        RelativeLayout top = new RelativeLayout(context);
        TextView close = text(context, "✕", 18, Color.parseColor("#757575"));
        close.setPadding(dp16, 0, dp16, 0);
        // The close glyph only reports the tap; hiding the panel is left to the listener.
        close.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPayClose();
            }
        });
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        top.addView(close, closeParams);
        mTvHint = text(context, "", 17, Color.parseColor("#222222"));
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        hintParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        top.addView(mTvHint, hintParams);
        // Fixes the header row at 48dp; the close button on the start edge and the centred title
        // both fill that height.
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 48)));

        mTvPhone = text(context, "", 13, Color.parseColor("#757575"));
        addView(mTvPhone, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout boxes = new LinearLayout(context);
        boxes.setGravity(Gravity.CENTER);
        int boxSize = DensityUtils.dip2px(context, 40);
        // Each box gets its own GradientDrawable, framed with a 1dp grey stroke and 4dp corners.
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = text(context, "", 20, Color.parseColor("#222222"));
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(DensityUtils.dip2px(context, 1), Color.parseColor("#DDDDDD"));
            frame.setCornerRadius(DensityUtils.dip2px(context, 4));
            box.setBackground(frame);
            LayoutParams params = new LayoutParams(boxSize, boxSize);
            params.setMargins(DensityUtils.dip2px(context, 4), dp16, DensityUtils.dip2px(context, 4), dp16);
            boxes.addView(box, params);
            mBoxes[i] = box;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout line = new LinearLayout(context);
        line.setPadding(dp16, 0, dp16, dp16);
        mTvTime = text(context, "", 13, Color.parseColor("#4E93F2"));
        mTvTime.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onStarTime();
            }
        });
        // Width 0 with weight 1 splits the row in half between the resend text and the forgot
        // text.
        line.addView(mTvTime, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTvForget = text(context, "", 13, Color.parseColor("#4E93F2"));
        mTvForget.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPayForget();
            }
        });
        line.addView(mTvForget, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        GridLayout keyboard = new GridLayout(context);
        keyboard.setColumnCount(3);
        keyboard.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // Twelve keys fill four rows of three; the empty tenth key gets no background or click
        // listener, leaving a blank grey cell left of 0.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};
        int keyHeight = DensityUtils.dip2px(context, 50);
        for (String key : keys) {
            TextView button = text(context, key, 22, Color.parseColor("#222222"));
            // Only real keys get a white face; the blank key shows the grey keyboard background
            // through its margins.
            if (!key.isEmpty()) {
                button.setBackgroundColor(Color.WHITE);
                button.setOnClickListener(v -> onKey(key));
            }
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = keyHeight;
            // The 1px margins let the grey keyboard background show as thin lines between the
            // white keys.
            params.setMargins(1, 1, 1, 1);
            keyboard.addView(button, params);
        }
        addView(keyboard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds the centred TextView used for every label, box and key, with its size given in sp.
     */
    private static TextView text(Context context, String text, int sizeSp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        return textView;
    }

    private void onKey(String key) {
        if ("⌫".equals(key)) {
            // Backspace on an empty code does nothing.
            if (mCode.length() > 0) {
                mCode.deleteCharAt(mCode.length() - 1);
            }
        } else if (mCode.length() < CODE_LENGTH) {
            mCode.append(key);
        }
        // Redraws every box from the buffer, so the boxes show exactly the current code: with
        // "123" typed, boxes 0 to 2 show 1, 2, 3 and the rest are blank.
        for (int i = 0; i < CODE_LENGTH; i++) {
            mBoxes[i].setText(i < mCode.length() ? String.valueOf(mCode.charAt(i)) : "");
        }
        // Without a listener a full code stays in the buffer, and further digits are ignored until
        // backspace removes one.
        if (mCode.length() == CODE_LENGTH && mListener != null) {
            String code = mCode.toString();
            // Empties the buffer at once, so the next key press starts a new code.
            mCode.setLength(0);
            // Blanks the boxes after 200 ms, so the sixth digit is briefly visible before the
            // panel looks empty.
            postDelayed(() -> {
                for (TextView box : mBoxes) {
                    box.setText("");
                }
            }, 200);
            mListener.onPassFinish(code);
        }
    }

    public PayPassView setHintText(String text) {
        mTvHint.setText(text);
        return this;
    }

    public PayPassView setPhoneText(String phone) {
        // An empty or null phone gives an empty line instead of the prefix with nothing after it.
        mTvPhone.setText(TextUtils.isEmpty(phone) ? "" : "验证码已发送至 " + phone);
        return this;
    }

    public PayPassView setForgetText(String text) {
        mTvForget.setText(text);
        return this;
    }

    public PayPassView setForgetColor(int color) {
        mTvForget.setTextColor(color);
        return this;
    }

    public PayPassView setForgetSize(float sizeSp) {
        mTvForget.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    public PayPassView setPayClickListener(OnPayClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Tells the listener that the panel opened (onStarInit), which starts the first countdown.
     */
    public void setStarTime() {
        // Only asks the listener to start the first send; the countdown text arrives later through
        // setTimeText.
        if (mListener != null) {
            mListener.onStarInit();
        }
    }

    public void setTimeText(String text) {
        mTvTime.setText(text);
    }

    /**
     * Whether the resend line can be tapped (off during the countdown).
     */
    public void setClickables(boolean clickable) {
        // Setting enabled as well as clickable also gives the text its disabled look during the
        // countdown.
        mTvTime.setClickable(clickable);
        mTvTime.setEnabled(clickable);
    }
}
