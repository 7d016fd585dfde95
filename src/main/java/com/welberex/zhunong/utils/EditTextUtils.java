/*
 * Keeps an EditText's hint at its own size and, through a TextWatcher, rewrites card and account
 * numbers into groups of four as the user types. Each edit runs through afterTextChanged, which
 * removes spaces (and, for bank cards, every non-digit) and puts a space before every fourth kept
 * character. It then moves the cursor so it sits after the same typed character it followed before
 * the rewrite.
 */
package com.welberex.zhunong.utils;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

/**
 * Edit text helpers: a hint in its own size, and card / account numbers grouped by four.
 */
public class EditTextUtils {

    private EditTextUtils() {
    }

    public static void setHintSize(EditText editText) {
        // Default hint size of 14 dp.
        setHintSize(editText, 14, true);
    }

    /**
     * Shows the current hint at the given size (dp when dip is true, else px), independent of the
     * text size.
     */
    public static void setHintSize(EditText editText, int size, boolean dip) {
        CharSequence hint = editText.getHint();
        if (hint == null) {
            return;
        }
        // The span sits on a copy of the hint, so it sizes only the hint; typed text keeps the
        // text size set on the view.
        SpannableString spannableString = new SpannableString(hint.toString());
        spannableString.setSpan(new AbsoluteSizeSpan(size, dip), 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(spannableString);
    }

    /**
     * Bank card numbers: digits only, a space after every four, e.g. "6222 0212 3456 7890".
     */
    public static void iniSetBankNumberEtText(EditText editText) {
        editText.addTextChangedListener(new GroupWatcher(editText, true));
    }

    /**
     * Account numbers: any characters, a space after every four.
     */
    public static void iniSetAccountNumberEtText(EditText editText) {
        editText.addTextChangedListener(new GroupWatcher(editText, false));
    }

    private static class GroupWatcher implements TextWatcher {
        private final EditText mEditText;
        private final boolean mDigitsOnly;
        /**
         * True while afterTextChanged rewrites the text itself, because s.replace fires this
         * watcher again; the nested call returns at once instead of formatting a second time.
         */
        private boolean mFormatting;

        GroupWatcher(EditText editText, boolean digitsOnly) {
            mEditText = editText;
            mDigitsOnly = digitsOnly;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mFormatting) {
                return;
            }
            String raw = s.toString();
            int cursor = mEditText.getSelectionEnd();
            int charsBeforeCursor = 0;
            StringBuilder plain = new StringBuilder();
            for (int i = 0; i < raw.length(); i++) {
                char ch = raw.charAt(i);
                if (ch == ' ' || (mDigitsOnly && !Character.isDigit(ch))) {
                    continue;
                }
                plain.append(ch);
                // Counts the kept characters left of the old cursor, so the cursor can be put
                // after the same character in the grouped text.
                if (i < cursor) {
                    charsBeforeCursor++;
                }
            }
            StringBuilder grouped = new StringBuilder();
            int newCursor = 0;
            for (int i = 0; i < plain.length(); i++) {
                // Example: typing a fifth digit gives raw "12345" with the cursor at 5, so plain
                // is "12345", charsBeforeCursor is 5, grouped is "1234 5" and newCursor is 6.
                if (i > 0 && i % 4 == 0) {
                    grouped.append(' ');
                }
                grouped.append(plain.charAt(i));
                if (i < charsBeforeCursor) {
                    newCursor = grouped.length();
                }
            }
            // Text that is already grouped is left untouched, so no replace and no cursor move
            // happens.
            if (grouped.toString().equals(raw)) {
                return;
            }
            mFormatting = true;
            s.replace(0, s.length(), grouped);
            // Clamped to the new length so setSelection never gets a position past the end.
            mEditText.setSelection(Math.min(newCursor, s.length()));
            mFormatting = false;
        }
    }
}
