/*
 * Drives a fling on a WheelView. Each run moves the wheel's total scroll offset by a hundredth of
 * the current velocity and reduces the speed by 20. It then posts an invalidate message to the
 * wheel's handler. The first run clamps the starting velocity to ±2000. When the wheel does not
 * loop, reaching either end pins the offset there. The task stops the fling once the speed is 20
 * or less.
 */
package com.welberex.zhunong.pickerview.contrarywind.timer;

import com.welberex.zhunong.pickerview.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 滚轮滑动惯性任务
 */
public final class InertiaTimerTask extends TimerTask {
    private final float mFirstVelocityY;
    private final WheelView mWheelView;

    private float mCurrentVelocityY;

    public InertiaTimerTask(WheelView wheelView, float initialVelocityY) {
        super();
        mWheelView = wheelView;
        mFirstVelocityY = initialVelocityY;
        // Integer.MAX_VALUE is a sentinel meaning the velocity has not been set yet; the first run
        // replaces it.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // Example: an initial velocity of -3500 becomes -2000, while 1500 stays 1500.
            if (Math.abs(mFirstVelocityY) > 2000F) {
                if (mFirstVelocityY > 0.0F) {
                    mCurrentVelocityY = 2000F;
                } else {
                    mCurrentVelocityY = -2000F;
                }

            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }

        // A speed of 20 or less ends the fling: the future is cancelled and the wheel's handler is
        // asked to smooth-scroll.
        if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_SMOOTH_SCROLL);
            return;
        }
        // A velocity of 2000 moves 20 pixels this step; the int cast drops fractions, so 150 moves
        // only 1.
        int dy = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            // With itemHeight 50, initPosition 2 and 10 items, top is -100 and bottom is
            // (10-1-2)*50 = 350.
            float top = (float) (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (float) (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, that edge becomes the offset before this step
            // (total + dy), so a step heading past it is undone by the clamp below.
            if ((double) mWheelView.getTotalScrollY() - (double) itemHeight * 0.25D < top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if ((double) mWheelView.getTotalScrollY() + (double) itemHeight * 0.25D > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }
            // After pinning, the velocity is set to ±40; the decrement below leaves ±20, so the
            // next run ends the fling.
            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        // The speed falls by 20 per run, so a clamped 2000 reaches 20 after 99 runs and the fling
        // ends on the 100th.
        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY += 20F;
        } else {
            mCurrentVelocityY -= 20F;
        }
        mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_INVALIDATE);
    }
}
