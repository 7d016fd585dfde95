/*
 * Takes over the whole touch stream. A move beyond the system touch slop turns the gesture into a
 * drag, and each move shifts the view by the raw-coordinate change, clamped so the view stays
 * inside its parent. On lift, a drag animates the view to the nearer left or right edge; a gesture
 * without a drag performs a click. Raw screen coordinates are used because the view itself moves,
 * which would shift view-relative ones.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating button that can be dragged within its parent and, when let go, slides to the nearer
 * side edge. A tap without dragging is a normal click.
 */
public class AttachButton extends AppCompatImageView {

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private boolean mDragging;

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getRawX();
                mDownY = mLastY = event.getRawY();
                mDragging = false;
                setPressed(true);
                // Returning true on down makes the rest of the gesture come to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging starts once either axis moves past the slop from the down point, so
                // small jitter still counts as a tap.
                if (!mDragging && (Math.abs(event.getRawX() - mDownX) > mTouchSlop
                        || Math.abs(event.getRawY() - mDownY) > mTouchSlop)) {
                    mDragging = true;
                    setPressed(false);
                }
                if (mDragging && parent != null) {
                    float x = getX() + event.getRawX() - mLastX;
                    float y = getY() + event.getRawY() - mLastY;
                    // Clamping: in a 1080 px wide parent, a 150 px button asked to go to x = 1000
                    // stops at 930.
                    setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
                }
                // The last point is updated on every move, even before dragging, so the first drag
                // step adds only the movement since the previous event, not the slop distance.
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (mDragging) {
                    if (parent != null) {
                        // Compares the button's centre with the parent's: a centre at 400 in a
                        // 1080 px parent is left of 540, so x animates to 0.
                        boolean toLeft = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                        animate().x(toLeft ? 0 : parent.getWidth() - getWidth()).setDuration(200).start();
                    }
                } else {
                    // Only a lift without a drag clicks; a cancelled gesture never does.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
