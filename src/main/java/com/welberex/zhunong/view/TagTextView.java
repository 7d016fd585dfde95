/*
 * Builds the text as a spannable string: each non-empty tag is appended with a TagSpan over it and
 * followed by a space, and the content comes last. When the text is laid out, TagSpan replaces the
 * tag's characters. getSize reports the width the tag needs. draw paints a red rounded box with
 * the tag in white at three quarters of the line's text size, centred vertically on the line's own
 * glyphs.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welberex.zhunong.utils.DensityUtils;

import java.util.List;

/**
 * Text with small red text tags (e.g. "3人团") in front of it.
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                // Null or empty tags are skipped, so they leave neither a box nor a space.
                if (tag == null || tag.isEmpty()) {
                    continue;
                }
                int start = builder.length();
                builder.append(tag);
                // EXCLUSIVE_EXCLUSIVE keeps the following space and the content out of the tag's
                // span.
                builder.setSpan(new TagSpan(getContext()), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(' ');
            }
        }
        builder.append(content == null ? "" : content);
        setText(builder);
    }

    /**
     * A tag drawn as white text on a rounded red box, a little smaller than the line's text.
     */
    private static class TagSpan extends ReplacementSpan {
        private final float mPadding;
        private final float mRadius;
        private final RectF mRect = new RectF();

        TagSpan(Context context) {
            mPadding = DensityUtils.dip2px(context, 4);
            mRadius = DensityUtils.dip2px(context, 2);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            float size = paint.getTextSize();
            // Measures at the reduced size the tag is drawn with, then restores the size, because
            // the same Paint draws the rest of the line.
            paint.setTextSize(size * 0.75f);
            float width = paint.measureText(text, start, end);
            paint.setTextSize(size);
            // The box is the text width plus padding on both sides, and one more padding leaves a
            // gap after the box. For example, 30 px of text with 8 px padding reserves 54 px.
            return (int) (width + mPadding * 2 + mPadding);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            float size = paint.getTextSize();
            int color = paint.getColor();
            Paint.FontMetrics lineMetrics = paint.getFontMetrics();
            // Centre of the line's own glyphs, taken from the full-size metrics, so the box lines
            // up with the surrounding text.
            float centerY = y + (lineMetrics.descent + lineMetrics.ascent) / 2;
            paint.setTextSize(size * 0.75f);
            float width = paint.measureText(text, start, end);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float textHeight = metrics.descent - metrics.ascent;
            // The box is the small text's height plus one pixel above and below, centred on that
            // line.
            mRect.set(x, centerY - textHeight / 2 - 1, x + width + mPadding * 2, centerY + textHeight / 2 + 1);
            paint.setColor(Color.parseColor("#FF3A44"));
            canvas.drawRoundRect(mRect, mRadius, mRadius, paint);
            paint.setColor(Color.WHITE);
            // Shifts the baseline so the small text's centre sits at centerY.
            canvas.drawText(text, start, end, x + mPadding, centerY - (metrics.descent + metrics.ascent) / 2, paint);
            // Restores size and colour so that text drawn after this span uses the line's paint
            // unchanged.
            paint.setTextSize(size);
            paint.setColor(color);
        }
    }
}
