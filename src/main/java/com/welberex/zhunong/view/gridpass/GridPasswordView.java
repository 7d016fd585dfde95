/*
 * Shows a six-character code as a row of boxes, while a transparent EditText laid over them takes
 * the real typing. Every edit goes from the EditText's watcher into showText, which rewrites all
 * six boxes, and then to the listener if one is set. The EditText holds the only copy of the text:
 * getPassWord reads it, clearPassword empties it, and setPasswordVisibility only changes how
 * showText renders it.
 */
package com.welberex.zhunong.view.gridpass;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberex.zhunong.utils.DensityUtils;

/**
 * Six boxes for a code or password, typed with the system keyboard through an invisible input
 * field on top. Reports every change and the completed input.
 */
public class GridPasswordView extends FrameLayout {

    /**
     * Called from the EditText's watcher; psw is the whole current text, not just the changed
     * characters.
     */
    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        /**
         * Fires on every edit that leaves exactly LENGTH characters, so an edit that keeps a full
         * code full fires it again.
         */
        void onInputFinish(String psw);
    }

    /**
     * Empty defaults, so listeners override only what they need.
     */
    public static class OnPasswordChangedListenerAdapter implements OnPasswordChangedListener {
        @Override
        public void onTextChanged(String psw) {
        }

        @Override
        public void onInputFinish(String psw) {
        }
    }

    /**
     * Both the number of boxes and the input's maximum length, so changing it changes both
     * together.
     */
    private static final int LENGTH = 6;

    private final EditText mInput;
    private final TextView[] mBoxes = new TextView[LENGTH];
    /**
     * False by default, so filled boxes show a mask until setPasswordVisibility(true) is called.
     */
    private boolean mVisible;
    private OnPasswordChangedListener mListener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout boxes = new LinearLayout(context);
        int margin = DensityUtils.dip2px(context, 4);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#222222"));
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(DensityUtils.dip2px(context, 1), Color.parseColor("#DDDDDD"));
            frame.setCornerRadius(DensityUtils.dip2px(context, 4));
            box.setBackground(frame);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtils.dip2px(context, 44), 1);
            params.setMargins(margin, 0, margin, 0);
            boxes.addView(box, params);
            mBoxes[i] = box;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Added after the box row, so it is drawn above the row and receives the taps; transparent
        // text and a hidden cursor leave only the boxes visible.
        mInput = new EditText(context);
        mInput.setBackground(null);
        mInput.setTextColor(Color.TRANSPARENT);
        mInput.setCursorVisible(false);
        // Keeps the text at no more than LENGTH characters, so showText never has more characters
        // than boxes.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Renders before notifying, so the boxes are current when a listener reacts;
                // rendering happens even with no listener.
                showText(text);
                if (mListener != null) {
                    mListener.onTextChanged(text);
                    if (text.length() == LENGTH) {
                        mListener.onInputFinish(text);
                    }
                }
            }
        });
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Rewrites every box, not just the changed one, so deletions clear boxes too. For "12" with
     * mVisible false the boxes read ●, ● and four empty; with mVisible true they read 1, 2 and
     * four empty.
     */
    private void showText(String text) {
        for (int i = 0; i < LENGTH; i++) {
            String ch = i < text.length() ? String.valueOf(text.charAt(i)) : "";
            mBoxes[i].setText(mVisible || ch.isEmpty() ? ch : "●");
        }
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    public String getPassWord() {
        return mInput.getText().toString();
    }

    public void clearPassword() {
        // Passes through the same watcher, so the boxes clear and a listener gets onTextChanged
        // with an empty string.
        mInput.setText("");
    }

    public void setPasswordVisibility(boolean visible) {
        mVisible = visible;
        // Re-renders the current text at once without notifying the listener.
        showText(getPassWord());
    }

    /**
     * TEXT has no case of its own and takes the default branch; the length filter stays in place
     * for every type.
     */
    public void setPasswordType(PasswordType type) {
        switch (type) {
            case NUMBER:
                mInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            case TEXTVISIBLE:
                mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case TEXTWEB:
                mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                break;
            default:
                mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
        }
    }

    /**
     * Focuses the input and opens the keyboard.
     */
    public void forceInputViewGetFocus() {
        mInput.setFocusable(true);
        mInput.setFocusableInTouchMode(true);
        mInput.requestFocus();
        // The lookup can return null, and then only focus moves; SHOW_IMPLICIT is a request the
        // system may decline.
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(mInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
