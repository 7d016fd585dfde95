/*
 * A signature pad that records finger movement as one Path and draws it as a round-capped black
 * stroke. onTouchEvent builds the path and marks the pad as signed, and onDraw paints it.
 * getBitmap renders the same path onto white for upload or saving. clear resets both the path and
 * the signed state.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welberex.zhunong.utils.DensityUtils;

/**
 * Signature pad: the finger draws black strokes. getType is "1" once something was drawn, "0"
 * while empty; getBitmap gives the strokes on white.
 */
public class PaintView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Becomes true on the first move or lift, so a single tap also counts as signed; getType
     * reports it as "1" or "0".
     */
    private boolean mSigned;
    private float mLastX;
    private float mLastY;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DensityUtils.dip2px(context, 3));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture once the finger lands on
                // the pad.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the previous point as the control point and the midpoint as the end, which
                // smooths the line; from (10,10) to (20,30) the curve ends at (15,20).
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mSigned = true;
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                mSigned = true;
                break;
            default:
                break;
        }
        // Updated on every event, including DOWN, so the first MOVE curves from the touch-down
        // point.
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    public String getType() {
        return mSigned ? "1" : "0";
    }

    public Bitmap getBitmap() {
        // Bitmap.createBitmap rejects zero sizes, so an unmeasured view yields a 1x1 bitmap
        // instead of throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        return bitmap;
    }

    public void clear() {
        mPath.reset();
        mSigned = false;
        invalidate();
    }
}
