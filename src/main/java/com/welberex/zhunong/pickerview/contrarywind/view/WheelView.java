/*
 * Scroll state lives in mTotalScrollY, changed by drags on the UI thread and by tasks on the
 * shared timer thread, which post messages to mHandler so drawing and the selection report run on
 * the main thread. Each wheel keeps at most one running task in mFuture, cancelled on touch down,
 * before a new fling or snap, by setCurrentItem and on detach. Releasing without a fling calls
 * smoothScroll, which snaps and only then posts MSG_ITEM_SELECTED. The selected index is
 * mInitPosition plus the scroll rounded to whole items, wrapped when cyclic and clamped otherwise.
 */
package com.welberex.zhunong.pickerview.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.welberex.zhunong.pickerview.contrarywind.adapter.WheelAdapter;
import com.welberex.zhunong.pickerview.contrarywind.interfaces.IPickerViewData;
import com.welberex.zhunong.pickerview.contrarywind.listener.OnItemSelectedListener;
import com.welberex.zhunong.pickerview.contrarywind.timer.InertiaTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Picker wheel: items of an adapter in a vertical column, the centre one selected. It is dragged
 * and flung (InertiaTimerTask) and then snaps to the nearest item, reporting it to the listener.
 * totalScrollY is the scroll distance from initPosition, the item selected when the adapter was set.
 */
public class WheelView extends View {

    /**
     * Both are public and reach handleMessage through getHandler; MSG_ITEM_SELECTED is private and
     * is posted only by smoothScroll's task.
     */
    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_SMOOTH_SCROLL = 2000;
    private static final int MSG_ITEM_SELECTED = 3000;

    /** One timer thread (a daemon) shared by all wheels for flings and snapping. */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WheelView");
        thread.setDaemon(true);
        return thread;
    });
    private final Paint mPaintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Runs on the main looper, so work from the timer thread that needs the view (redraw, snap,
     * report) is posted here rather than done on that thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SMOOTH_SCROLL:
                    smoothScroll();
                    break;
                case MSG_ITEM_SELECTED:
                    if (mListener != null) {
                        // The index is read when the message is handled, from the scroll state at
                        // that moment.
                        mListener.onItemSelected(getCurrentItem());
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private final GestureDetector mGestureDetector;

    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private ScheduledFuture<?> mFuture;
    private boolean mLoop;
    /**
     * Volatile so the UI thread sees writes made by the timer thread; the read-modify-write
     * updates are also done under mScrollLock, since += on a field is not atomic.
     */
    private volatile int mTotalScrollY;
    private final Object mScrollLock = new Object();
    /**
     * The item that sits at the centre when mTotalScrollY is 0.
     */
    private int mInitPosition;
    private int mItemsVisible = 7;
    private float mLineSpacingMultiplier = 1.6f;
    private float mLastY;
    private String mLabel;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setTextSize(18);
        mPaintOuter.setColor(Color.parseColor("#A8A8A8"));
        mPaintCenter.setColor(Color.parseColor("#2A2A2A"));
        mPaintOuter.setTextAlign(Paint.Align.CENTER);
        mPaintCenter.setTextAlign(Paint.Align.CENTER);
        mPaintDivider.setColor(Color.parseColor("#D5D5D5"));
        mPaintDivider.setStrokeWidth(density);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // Starts the fling task every 5 ms with the vertical velocity, after cancelling
                // any scroll still running.
                mFuture = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY),
                        0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        // A new adapter starts at scroll 0, and the start index is clamped into its range, e.g. 9
        // with 5 items becomes 4 and any value with an empty adapter becomes 0.
        mTotalScrollY = 0;
        if (mInitPosition >= getItemsCount()) {
            mInitPosition = Math.max(0, getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        mLoop = cyclic;
    }

    public void setTextSize(float sizeSp) {
        // Converts sp to pixels with the screen's scaledDensity; since item height follows text
        // size, a non-zero scroll offset can now fall on a different item.
        float size = sizeSp * getResources().getDisplayMetrics().scaledDensity;
        mPaintOuter.setTextSize(size);
        mPaintCenter.setTextSize(size);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        mPaintCenter.setColor(color);
    }

    public void setDividerColor(int color) {
        mPaintDivider.setColor(color);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // Values below 1 are raised to 1, so a row is never shorter than the text's
        // ascent-to-descent height.
        mLineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
    }

    /**
     * The number of rows shown; made odd so one row is in the middle.
     */
    public void setItemsVisibleCount(int count) {
        // An even count is raised by one, e.g. 4 shows 5 rows while 7 stays 7.
        mItemsVisible = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setCurrentItem(int currentItem) {
        cancelFuture();
        // Clamped into the adapter's range, e.g. 10 with 5 items gives 4, -3 gives 0, and an empty
        // adapter gives 0; the scroll restarts at 0 from there.
        mInitPosition = Math.max(0, Math.min(currentItem, Math.max(0, getItemsCount() - 1)));
        mTotalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Float division then rounding: with item height 60, scroll 95 gives 1.58, rounded to 2,
        // so start index 3 selects 5; cyclic with 5 items wraps it to 0, otherwise it is clamped
        // to 4.
        int index = mInitPosition + Math.round(mTotalScrollY / getItemHeight());
        if (mLoop) {
            // Adding count before the second modulo keeps negatives positive, e.g. -1 with 5 items
            // gives 4.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        return index;
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    public void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            // cancel(true) also interrupts the task if it is running; the field is cleared so the
            // next check sees no task.
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    public boolean isLoop() {
        return mLoop;
    }

    public int getInitPosition() {
        return mInitPosition;
    }

    public float getItemHeight() {
        Paint.FontMetrics metrics = mPaintCenter.getFontMetrics();
        // Text height from ascent to descent times the spacing, e.g. 40 px text with 1.6 gives 64
        // px rows.
        return (metrics.descent - metrics.ascent) * mLineSpacingMultiplier;
    }

    public int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public int getTotalScrollY() {
        return mTotalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        mTotalScrollY = totalScrollY;
    }

    /**
     * Snaps to the nearest item, then reports the selection.
     */
    private void smoothScroll() {
        cancelFuture();
        float itemHeight = getItemHeight();
        // Nearest whole row in pixels: with height 64, scroll 100 is 1.56 rows, rounded to 2, so
        // the target is 128.
        int target = Math.round(Math.round(mTotalScrollY / itemHeight) * itemHeight);
        if (!mLoop) {
            // Without looping the target stays between the first and last item, e.g. start index 2
            // of 5 items with height 64 keeps it within -128 to 128.
            int min = (int) (-mInitPosition * itemHeight);
            int max = (int) ((getItemsCount() - 1 - mInitPosition) * itemHeight);
            target = Math.max(min, Math.min(target, max));
        }
        // A one-element array, as the lambda can only capture effectively final locals and the
        // task has to count the rest down on each tick.
        final int[] offset = {target - mTotalScrollY};
        mFuture = EXECUTOR.scheduleWithFixedDelay(() -> {
            // Moves 10% of what is left per 10 ms tick, cast toward zero, at least 1 px: 28 left
            // moves 2, and once 1 px or less is left the last branch finishes.
            int step = (int) (offset[0] * 0.1f);
            if (step == 0) {
                step = offset[0] < 0 ? -1 : 1;
            }
            // The last tick adds the remainder, stops the task, redraws and reports the selection,
            // so the listener hears only after the wheel has landed.
            if (offset[0] == 0 || Math.abs(offset[0]) <= 1) {
                synchronized (mScrollLock) {
                    mTotalScrollY += offset[0];
                }
                offset[0] = 0;
                cancelFuture();
                mHandler.sendEmptyMessage(MSG_INVALIDATE);
                mHandler.sendEmptyMessage(MSG_ITEM_SELECTED);
                return;
            }
            synchronized (mScrollLock) {
                mTotalScrollY += step;
            }
            offset[0] -= step;
            mHandler.sendEmptyMessage(MSG_INVALIDATE);
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for the visible rows plus padding; the parent's spec may still shrink it
        // through resolveSize.
        int height = (int) (getItemHeight() * mItemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private String textAt(int index) {
        Object item = mAdapter.getItem(index);
        String text;
        if (item instanceof IPickerViewData) {
            text = ((IPickerViewData) item).getPickerViewText();
        } else {
            // Items that are not IPickerViewData are shown through String.valueOf, so a null item
            // is drawn as the text null.
            text = String.valueOf(item);
        }
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float dividerTop = centerY - itemHeight / 2;
        float dividerBottom = centerY + itemHeight / 2;
        canvas.drawLine(0, dividerTop, getWidth(), dividerTop, mPaintDivider);
        canvas.drawLine(0, dividerBottom, getWidth(), dividerBottom, mPaintDivider);

        // Fractional index at the centre, e.g. start index 2, scroll 96 and height 64 give 3.5, so
        // center is 3 and fraction 0.5.
        float exact = mInitPosition + mTotalScrollY / itemHeight;
        int center = (int) Math.floor(exact);
        float fraction = exact - center;
        // One row more than half the visible count on each side, e.g. 7 gives 4, so i runs from -4
        // to 4 and rows partly in view at the edges are drawn too.
        int half = mItemsVisible / 2 + 1;
        Paint.FontMetrics metrics = mPaintCenter.getFontMetrics();
        // Moves the baseline so the text's middle sits on y, not its baseline.
        float baselineOffset = -(metrics.ascent + metrics.descent) / 2;
        for (int i = -half; i <= half; i++) {
            int index = center + i;
            if (mLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + (i - fraction) * itemHeight;
            // Only the row within half a row of the middle gets the centre paint and the label.
            boolean isCenter = Math.abs(y - centerY) < itemHeight / 2;
            String text = textAt(index);
            if (isCenter && mLabel != null) {
                text = text + mLabel;
            }
            Paint paint = isCenter ? mPaintCenter : mPaintOuter;
            // Outer rows fade with distance, down to 30% alpha at half rows away: with half 4, a
            // row one height away has distance 0.25 and alpha 210.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * half));
            paint.setAlpha(isCenter ? 255 : (int) (255 * (1 - distance * 0.7f)));
            canvas.drawText(text, getWidth() / 2f, y + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the event goes to View's default handling, and the wheel does not take the
        // drag.
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event first; on release its result is taken as a fling having
        // started, and then the snap is left to that fling.
        boolean flung = mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                mLastY = event.getRawY();
                // Keeps a scrolling parent from taking the drag away once the finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Screen coordinates, so moving the view does not change the distance; moving the
                // finger up gives a positive dy and later items.
                float dy = mLastY - event.getRawY();
                mLastY = event.getRawY();
                synchronized (mScrollLock) {
                    mTotalScrollY += (int) dy;
                    if (!mLoop) {
                        float itemHeight = getItemHeight();
                        // Without looping a drag may go half a row past the first and last item,
                        // e.g. start index 0 and height 64 give -32 as the top; the snap on
                        // release pulls it back.
                        float top = -mInitPosition * itemHeight - itemHeight / 2;
                        float bottom = (getItemsCount() - 1 - mInitPosition) * itemHeight + itemHeight / 2;
                        mTotalScrollY = (int) Math.max(top, Math.min(mTotalScrollY, bottom));
                    }
                }
                invalidate();
                break;
            default:
                // Covers ACTION_UP, ACTION_CANCEL and every other action not handled above; each
                // snaps unless the detector reported a fling.
                if (!flung) {
                    smoothScroll();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the running task so it no longer posts to a wheel that is off the window.
        cancelFuture();
        super.onDetachedFromWindow();
    }
}
