/*
 * Regroups the text with spaces after every edit, as the text watcher sees each change. Existing
 * spaces are stripped first. The rest is split by mPattern's group lengths, and the cursor is
 * moved to sit after the same number of non-space characters as before. A flag stops the text
 * replacement from reformatting itself.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that groups its input with spaces by a pattern of group lengths (by default a phone
 * number: 3-4-4, e.g. "138 0013 8000"); getNonSeparatorText gives the input without spaces.
 */
public class DividerEditText extends AppCompatEditText {

    private static final char SEPARATOR = ' ';

    /**
     * After the last group is full, one more space goes in and the remaining characters follow
     * ungrouped. For example, "138001380001" becomes "138 0013 8000 1".
     */
    private int[] mPattern = {3, 4, 4};
    /**
     * s.replace fires afterTextChanged again; this flag makes that nested call return at once.
     */
    private boolean mFormatting;

    public DividerEditText(Context context) {
        this(context, null);
    }

    public DividerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                format(s);
            }
        });
    }

    public void setPattern(int[] pattern) {
        // The current text is regrouped right away under the new pattern.
        mPattern = pattern;
        Editable text = getText();
        if (text != null) {
            format(text);
        }
    }

    public String getNonSeparatorText() {
        Editable text = getText();
        // Removes every space, including ones the user typed, since format treats all spaces as
        // separators.
        return text == null ? "" : text.toString().replace(String.valueOf(SEPARATOR), "");
    }

    private void format(Editable s) {
        if (mFormatting) {
            return;
        }
        String raw = s.toString();
        // If there is no selection, getSelectionEnd is -1, so no characters count as before the
        // cursor and the cursor ends at 0.
        int cursor = getSelectionEnd();
        int charsBeforeCursor = 0;
        StringBuilder plain = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (raw.charAt(i) != SEPARATOR) {
                plain.append(raw.charAt(i));
                if (i < cursor) {
                    charsBeforeCursor++;
                }
            }
        }
        StringBuilder grouped = new StringBuilder();
        int group = 0;
        int inGroup = 0;
        int newCursor = 0;
        for (int i = 0; i < plain.length(); i++) {
            // A space is written only when the next character starts a new group. This means text
            // never ends in a space, and deleting past a separator also removes it.
            if (group < mPattern.length && inGroup == mPattern[group]) {
                grouped.append(SEPARATOR);
                group++;
                inGroup = 0;
            }
            grouped.append(plain.charAt(i));
            inGroup++;
            // Puts the cursor right after the same count of non-space characters. For example,
            // "1380" with the cursor at 4 becomes "138 0" with the cursor at 5.
            if (i < charsBeforeCursor) {
                newCursor = grouped.length();
            }
        }
        // Text that is already grouped is left as it is, so the cursor is not moved and no further
        // change event fires.
        if (grouped.toString().equals(raw)) {
            return;
        }
        mFormatting = true;
        s.replace(0, s.length(), grouped);
        setSelection(Math.min(newCursor, s.length()));
        mFormatting = false;
    }
}
