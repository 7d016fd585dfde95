/*
 * Builds the text for expandable text views from StaticLayouts measured with the view's own paint
 * and spacing, so line counts match what the view will show. collapsed keeps the text if it fits
 * in maxLines. If it doesn't, it trims characters until the trimmed text, "…" and the action fit,
 * then adds the action as a blue clickable span. withAction adds the same kind of span after the
 * full text.
 */
package com.welberex.zhunong.view;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Shared by the expandable text views: line counting at a given width, the text cut to a number
 * of lines with a trailing clickable action, and the full text with one.
 */
final class ExpandTextHelper {

    static final int ACTION_COLOR = Color.parseColor("#4E93F2");

    private ExpandTextHelper() {
    }

    static StaticLayout layout(TextView view, CharSequence text, int width) {
        TextPaint paint = view.getPaint();
        // Uses the view's paint, line spacing and font padding so the count matches what it shows.
        // A width of 0, as in a view not yet measured, is raised to 1.
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1))
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding())
                .build();
    }

    /**
     * The text cut after maxLines lines, ending in "…" + action (when action is not null).
     */
    static CharSequence collapsed(TextView view, String text, int width, int maxLines, String action,
                                  View.OnClickListener listener) {
        StaticLayout layout = layout(view, text, width);
        // Text that already fits comes back as the plain String, with no "…" and no action span.
        if (layout.getLineCount() <= maxLines) {
            return text;
        }
        // maxLines must be at least 1. end is the character index just past the last line allowed
        // to show.
        int end = layout.getLineEnd(maxLines - 1);
        String suffix = "…" + (action == null ? "" : action);
        String cut = text.substring(0, end);
        // Drops one trailing character at a time, re-measuring with the suffix each time, until it
        // fits in maxLines. The trim makes trailing spaces and newlines not count.
        while (cut.length() > 0 && layout(view, cut.trim() + suffix, width).getLineCount() > maxLines) {
            cut = cut.substring(0, cut.length() - 1);
        }
        // The result matches the string that was last measured: the trimmed cut, "…", then the
        // action.
        SpannableStringBuilder builder = new SpannableStringBuilder(cut.trim()).append("…");
        if (action != null) {
            appendAction(view, builder, action, listener);
        }
        return builder;
    }

    static CharSequence withAction(TextView view, String text, String action, View.OnClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        appendAction(view, builder, action, listener);
        return builder;
    }

    private static void appendAction(TextView view, SpannableStringBuilder builder, String action,
                                     View.OnClickListener listener) {
        // The span covers only the action text, so taps elsewhere in the text do nothing.
        int start = builder.length();
        builder.append(action);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ACTION_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only gets taps with a LinkMovementMethod on the view. The transparent
        // highlight hides the tap highlight on the span.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(Color.TRANSPARENT);
    }

    static int lineCount(Layout layout) {
        return layout.getLineCount();
    }
}
