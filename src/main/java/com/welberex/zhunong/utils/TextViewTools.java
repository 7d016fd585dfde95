package com.welberex.zhunong.utils;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * Text helpers: prices with a small "¥" (and small decimals), manual line splitting and a first
 * line indent.
 */
public class TextViewTools {

    private TextViewTools() {
    }

    /**
     * "¥" + price with the "¥" and the decimals shrunk; null for an empty price.
     */
    public static SpannableString getMoneyFloatString(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SpannableString spannableString = new SpannableString("¥" + str);
        spannableString.setSpan(new RelativeSizeSpan(0.52f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int i = str.indexOf(".");
        if (i > -1) {
            spannableString.setSpan(new RelativeSizeSpan(0.52f), i + 1, str.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * "¥" + price with only the "¥" shrunk; null for an empty price.
     */
    public static SpannableString getMoneyString(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SpannableString spannableString = new SpannableString("¥" + str);
        spannableString.setSpan(new RelativeSizeSpan(0.52f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The message with its first line indented by indentDp, leaving room for an icon before it.
     */
    public static SpannableString getSpannableString(Context context, int indentDp, String message) {
        SpannableString spannableString = new SpannableString(message == null ? "" : message);
        spannableString.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dip2px(context, indentDp), 0),
                0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * The text view's text with line breaks put where the laid-out width ends, so lines are not
     * broken early at word boundaries. Continuation lines of a paragraph are indented by the width
     * of indent (e.g. "1." for numbered items). Call after layout.
     */
    public static String autoSplitText(TextView tv, String indent) {
        String rawText = tv.getText().toString();
        Paint paint = tv.getPaint();
        float width = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        if (width <= 0) {
            return rawText;
        }
        String indentSpace = "";
        if (!TextUtils.isEmpty(indent)) {
            float spaceWidth = paint.measureText(" ");
            int count = spaceWidth > 0 ? Math.round(paint.measureText(indent) / spaceWidth) : 0;
            StringBuilder spaces = new StringBuilder();
            for (int i = 0; i < count; i++) {
                spaces.append(' ');
            }
            indentSpace = spaces.toString();
        }
        float indentWidth = paint.measureText(indentSpace);
        String[] lines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder result = new StringBuilder();
        for (String line : lines) {
            if (paint.measureText(line) <= width) {
                result.append(line);
            } else {
                float lineWidth = 0;
                for (int i = 0; i < line.length(); i++) {
                    char ch = line.charAt(i);
                    if (lineWidth < 0.1f && i != 0) {
                        result.append(indentSpace);
                        lineWidth += indentWidth;
                    }
                    float charWidth = paint.measureText(String.valueOf(ch));
                    if (lineWidth + charWidth <= width || lineWidth <= indentWidth) {
                        result.append(ch);
                        lineWidth += charWidth;
                    } else {
                        result.append('\n');
                        lineWidth = 0;
                        i--;
                    }
                }
            }
            result.append('\n');
        }
        if (!rawText.endsWith("\n") && result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
        }
        return result.toString();
    }
}
