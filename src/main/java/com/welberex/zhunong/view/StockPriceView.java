/*
 * Draws a price line chart from two lists set together by setValue. Each XValue becomes one point,
 * and the points are spaced evenly left to right. The YValue labels become evenly spaced grid rows
 * from top to bottom. The vertical scale spans the minimum and maximum of all parsed prices and
 * labels, so the line and the labels share one range. The plot area is recomputed on every call
 * from padding, text size and the widest label. A touch down or move picks the point with the
 * closest x, redraws the marker and reports that point; setValue preselects the last point without
 * reporting it.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welberex.zhunong.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Price line chart: one point per day (XValue), price labels on the left (YValue, from the highest
 * at the top to the lowest at the bottom), the first and last date under the chart. Touching the
 * chart marks the nearest day and reports it.
 */
public class StockPriceView extends View {

    public static class XValue {
        private final String date;
        private final String price;

        public XValue(String date, String price) {
            this.date = date;
            this.price = price;
        }
    }

    public static class YValue {
        private final String label;

        public YValue(String label) {
            this.label = label;
        }
    }

    public interface OnSelectedActionClick {
        void onSelected(int index, String date, String price);
    }

    private final List<XValue> mXValues = new ArrayList<>();
    private final List<YValue> mYValues = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private String mXStartText = "";
    private String mXEndText = "";
    /**
     * Index of the marked point, or -1 when there are no points.
     */
    private int mSelected = -1;
    private OnSelectedActionClick mListener;

    public StockPriceView(Context context) {
        this(context, null);
    }

    public StockPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(DensityUtils.dip2px(context, 1.5f));
        mLinePaint.setColor(Color.parseColor("#FF3A44"));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(DensityUtils.dip2px(context, 10));
        mGridPaint.setColor(Color.parseColor("#EEEEEE"));
        mGridPaint.setStrokeWidth(1);
    }

    public void setXStartText(String text) {
        mXStartText = text == null ? "" : text;
        invalidate();
    }

    public void setXEndText(String text) {
        mXEndText = text == null ? "" : text;
        invalidate();
    }

    public void setValue(List<XValue> xValues, List<YValue> yValues) {
        mXValues.clear();
        mYValues.clear();
        if (xValues != null) {
            mXValues.addAll(xValues);
        }
        if (yValues != null) {
            mYValues.addAll(yValues);
        }
        // Preselects the newest point. An empty list leaves -1, which onDraw skips.
        mSelected = mXValues.size() - 1;
        invalidate();
    }

    public void setOnSelectedActionClick(OnSelectedActionClick listener) {
        mListener = listener;
    }

    private float left() {
        float width = 0;
        for (YValue value : mYValues) {
            width = Math.max(width, mTextPaint.measureText(value.label == null ? "" : value.label));
        }
        // The plot's left edge is the left padding plus the widest Y label plus a 6dp gap. It is
        // recomputed on every call, so new labels shift the plot.
        return getPaddingLeft() + width + DensityUtils.dip2px(getContext(), 6);
    }

    private float bottom() {
        // Leaves two text heights at the bottom for the start and end dates.
        return getHeight() - getPaddingBottom() - mTextPaint.getTextSize() * 2;
    }

    private float top() {
        // One text height of room at the top, so the first label, which rises above its row line,
        // stays inside the view.
        return getPaddingTop() + mTextPaint.getTextSize();
    }

    private float xAt(int index) {
        float right = getWidth() - getPaddingRight();
        // Evenly spaced points from left() to the right padding. For example, 5 points on a plot
        // from x 100 to x 500 put index 2 at x 300. A single point sits at the left edge.
        return mXValues.size() <= 1 ? left() : left() + (right - left()) * index / (mXValues.size() - 1);
    }

    private float yAt(float price, float min, float max) {
        // Linear map with max at top() and min at bottom(). Equal min and max put the line in the
        // middle, which avoids dividing by zero. For example, min 10, max 20, top 40 and bottom
        // 240 map price 15 to 140.
        return max == min ? (top() + bottom()) / 2 : bottom() - (bottom() - top()) * (price - min) / (max - min);
    }

    private static float parse(String text) {
        try {
            // Unparsable or null text counts as 0, which also pulls 0 into the min/max range.
            return Float.parseFloat(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rows = mYValues.size();
        for (int i = 0; i < rows; i++) {
            // Rows are spaced evenly from top() to bottom(). A single row sits at the top.
            float y = rows == 1 ? top() : top() + (bottom() - top()) * i / (rows - 1);
            canvas.drawLine(left(), y, getWidth() - getPaddingRight(), y, mGridPaint);
            String label = mYValues.get(i).label == null ? "" : mYValues.get(i).label;
            // A baseline one third of the text size below the row line puts the label roughly
            // centred on the line.
            canvas.drawText(label, getPaddingLeft(), y + mTextPaint.getTextSize() / 3, mTextPaint);
        }
        // Both dates share a baseline half a text size above the bottom padding, inside the space
        // that bottom() leaves free.
        float textY = getHeight() - getPaddingBottom() - mTextPaint.getTextSize() / 2;
        canvas.drawText(mXStartText, left(), textY, mTextPaint);
        // The end date is right-aligned to the right padding.
        canvas.drawText(mXEndText, getWidth() - getPaddingRight() - mTextPaint.measureText(mXEndText), textY, mTextPaint);
        if (mXValues.isEmpty()) {
            return;
        }
        // The range covers the label values as well as the prices, so the line stays within the
        // span the labels show.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (YValue value : mYValues) {
            float v = parse(value.label);
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        for (XValue value : mXValues) {
            float v = parse(value.price);
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        mPath.reset();
        for (int i = 0; i < mXValues.size(); i++) {
            float x = xAt(i);
            float y = yAt(parse(mXValues.get(i).price), min, max);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        canvas.drawPath(mPath, mLinePaint);
        if (mSelected >= 0 && mSelected < mXValues.size()) {
            float x = xAt(mSelected);
            canvas.drawLine(x, top(), x, bottom(), mGridPaint);
            // A filled copy of the line paint gives the marker dot the line's colour without
            // changing mLinePaint.
            Paint dot = new Paint(mLinePaint);
            dot.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, yAt(parse(mXValues.get(mSelected).price), min, max),
                    DensityUtils.dip2px(getContext(), 3), dot);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mXValues.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Stops scrolling parents from taking the gesture while the finger scrubs along the
            // chart.
            getParent().requestDisallowInterceptTouchEvent(true);
            int nearest = 0;
            // Linear scan for the smallest horizontal distance. On a tie, the lower index wins.
            for (int i = 1; i < mXValues.size(); i++) {
                if (Math.abs(xAt(i) - event.getX()) < Math.abs(xAt(nearest) - event.getX())) {
                    nearest = i;
                }
            }
            // Redraws and reports only when the choice changes, so moving within one point's zone
            // reports once.
            if (nearest != mSelected) {
                mSelected = nearest;
                invalidate();
                if (mListener != null) {
                    XValue value = mXValues.get(nearest);
                    mListener.onSelected(nearest, value.date, value.price);
                }
            }
            return true;
        }
        // UP and CANCEL are consumed too, ending the gesture with nothing further to do.
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || super.onTouchEvent(event);
    }
}
