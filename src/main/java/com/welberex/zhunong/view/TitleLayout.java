/*
 * Wraps one text view of at most two lines, ellipsized at the end, and fills it with the goods
 * title decorated by Utils.getGoodsTagString. Label ids arrive either as a comma-separated string
 * or as a list of any objects. Both forms are first normalised to lists of id strings. changeView2
 * also draws the id "0" as a bitmap supplied by the caller, placed in front of everything, and
 * shifts the spans of the tagged text one character to make room.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.span.MarginImageSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods title with its label images (new / hot / own shop …) in front. Labels come as a list or
 * as one comma separated string of label ids.
 */
public class TitleLayout extends LinearLayout {

    private final TextView mTextView;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.parseColor("#222222"));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setMaxLines(2);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String title) {
        mTextView.setText(title);
    }

    public void setText(String title, String labelIds) {
        // A null or empty string becomes an empty list.
        setText(title, toList(labelIds));
    }

    public void setText(String title, List<?> labelIds) {
        mTextView.setText(Utils.getGoodsTagString(title == null ? "" : title, toStrings(labelIds)));
    }

    /**
     * Like setText, but a label id "0" is drawn with the given bitmap (e.g. a group-buy tag).
     */
    public void changeView2(String title, List<?> labelIds, Bitmap firstLabel) {
        List<String> labels = toStrings(labelIds);
        String name = title == null ? "" : title;
        // Falls back to the plain tagged title when there is no "0" id or no bitmap to draw it
        // with.
        if (labels.isEmpty() || firstLabel == null || !labels.contains("0")) {
            mTextView.setText(Utils.getGoodsTagString(name, labels));
            return;
        }
        List<String> others = new ArrayList<>(labels);
        // List.remove drops only the first "0". Any further "0" ids are still passed on.
        others.remove("0");
        CharSequence tagged = Utils.getGoodsTagString(name, others);
        // The leading space is the placeholder that the bitmap span covers.
        SpannableString result = new SpannableString(" " + tagged);
        if (tagged instanceof Spannable) {
            Spannable spannable = (Spannable) tagged;
            for (Object span : spannable.getSpans(0, spannable.length(), Object.class)) {
                // Copies each span of the tagged text one character later, because the placeholder
                // shifted everything right by one. Each span keeps its flags.
                result.setSpan(span, spannable.getSpanStart(span) + 1, spannable.getSpanEnd(span) + 1,
                        spannable.getSpanFlags(span));
            }
        }
        Drawable drawable = new BitmapDrawable(getResources(), firstLabel);
        int height = Utils.getDimensionPixelSize(R.dimen.dp_14);
        // Scales the bitmap to 14dp high and keeps its aspect ratio. For example, a 120x40 bitmap
        // with 14dp = 42 px gives 126 px wide. A zero-height bitmap falls back to a square.
        int width = firstLabel.getHeight() > 0 ? height * firstLabel.getWidth() / firstLabel.getHeight() : height;
        drawable.setBounds(0, 0, width, height);
        result.setSpan(new MarginImageSpan(drawable, 0, Utils.getDimensionPixelSize(R.dimen.dp_4)),
                0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(result);
    }

    private static List<String> toList(String labelIds) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(labelIds)) {
            for (String id : labelIds.split(",")) {
                // Pieces are trimmed and blank pieces dropped, so "1,,2 " yields "1" and "2".
                if (!TextUtils.isEmpty(id.trim())) {
                    list.add(id.trim());
                }
            }
        }
        return list;
    }

    private static List<String> toStrings(List<?> labelIds) {
        List<String> list = new ArrayList<>();
        if (labelIds != null) {
            for (Object id : labelIds) {
                if (id != null) {
                    // Numbers with no fractional part are written as integers, so 3.0 becomes "3"
                    // while 2.5 stays "2.5". Null entries are skipped.
                    String text = id instanceof Number && ((Number) id).doubleValue() == ((Number) id).intValue()
                            ? String.valueOf(((Number) id).intValue()) : String.valueOf(id);
                    list.add(text);
                }
            }
        }
        return list;
    }
}
