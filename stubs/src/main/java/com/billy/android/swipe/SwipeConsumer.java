// Stand-in for SmartSwipe (com.billy.android.swipe): opens and closes one side by drag or on request, reporting progress 0..1.
package com.billy.android.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the right side is modelled, and every listener call reports DIRECTION_RIGHT, while the
 * library's consumers also open from the left, top and bottom.
 */
public abstract class SwipeConsumer {
    public static final int DIRECTION_RIGHT = 2;

    protected SmartSwipeWrapper mWrapper;
    private final List<SwipeListener> mListeners = new ArrayList<>();
    private boolean mRightLocked;
    private float mProgress;
    private ValueAnimator mAnimator;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mDownProgress;
    private boolean mDragging;

    void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        mWrapper = wrapper;
        mTouchSlop = ViewConfiguration.get(wrapper.getContext()).getScaledTouchSlop();
        onDisplay();
    }

    /** Places the views for the current progress. */
    protected abstract void onDisplay();

    /** How far a drag has to go to open fully, in pixels. */
    protected abstract int getOpenDistance();

    protected float getProgress() {
        return mProgress;
    }

    public SwipeConsumer lockRight() {
        mRightLocked = true;
        return this;
    }

    public SwipeConsumer unlockRight() {
        mRightLocked = false;
        return this;
    }

    public SwipeConsumer addListener(SwipeListener listener) {
        mListeners.add(listener);
        return this;
    }

    public boolean isOpened() {
        return mProgress >= 1f;
    }

    public boolean isClosed() {
        return mProgress <= 0f;
    }

    public void setRightOpen() {
        cancelAnimation();
        moveTo(1f, false);
    }

    public void smoothRightOpen() {
        animateTo(1f);
    }

    public void smoothClose() {
        animateTo(0f);
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void animateTo(float target) {
        cancelAnimation();
        if (mProgress == target) {
            return;
        }
        if (isOpened() || isClosed()) {
            for (SwipeListener l : new ArrayList<>(mListeners)) {
                l.onSwipeStart(mWrapper, this, DIRECTION_RIGHT);
            }
        }
        ValueAnimator animator = ValueAnimator.ofFloat(mProgress, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((float) a.getAnimatedValue(), true));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void moveTo(float progress, boolean settling) {
        progress = Math.max(0f, Math.min(1f, progress));
        if (progress == mProgress) {
            return;
        }
        mProgress = progress;
        onDisplay();
        for (SwipeListener l : new ArrayList<>(mListeners)) {
            l.onSwipeProcess(mWrapper, this, DIRECTION_RIGHT, settling, progress);
        }
        if (progress >= 1f || progress <= 0f) {
            for (SwipeListener l : new ArrayList<>(mListeners)) {
                if (progress >= 1f) {
                    l.onSwipeOpened(mWrapper, this, DIRECTION_RIGHT);
                } else {
                    l.onSwipeClosed(mWrapper, this, DIRECTION_RIGHT);
                }
            }
        }
    }

    boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRightLocked || getOpenDistance() <= 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownProgress = mProgress;
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // a leftward drag opens the right drawer, a rightward one closes it
                boolean towardsChange = isClosed() ? dx < 0 : isOpened() ? dx > 0 : dx != 0;
                if (!mDragging && towardsChange && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    cancelAnimation();
                    for (SwipeListener l : new ArrayList<>(mListeners)) {
                        l.onSwipeStart(mWrapper, this, DIRECTION_RIGHT);
                    }
                }
                return mDragging;
            default:
                return false;
        }
    }

    boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return onInterceptTouchEvent(ev) || (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !mRightLocked);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo(mDownProgress - (ev.getX() - mDownX) / getOpenDistance(), false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // A release settles by progress alone, opening at half way or more; the library's
                // consumer also takes the fling velocity into account.
                animateTo(mProgress >= 0.5f ? 1f : 0f);
                return true;
            default:
                return true;
        }
    }
}
