// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): drives MagicIndicators without a ViewPager, animating the switch between tabs.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;
    private int mDuration = 150;

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) {
            return;
        }
        if (smooth) {
            float from = mLastSelectedIndex;
            if (mScrollAnimator != null) {
                from = (float) mScrollAnimator.getAnimatedValue();
                mScrollAnimator.cancel();
            } else {
                dispatchPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
            }
            dispatchPageSelected(selectedIndex);
            ValueAnimator animator = ValueAnimator.ofFloat(from, selectedIndex);
            animator.addUpdateListener(a -> {
                float sum = (float) a.getAnimatedValue();
                int position = (int) Math.floor(sum);
                dispatchPageScrolled(position, sum - position, 0);
            });
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        mScrollAnimator = null;
                        dispatchPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                    }
                }
            });
            // The interpolator is fixed here, while the library's helper also offers
            // setInterpolator to change it.
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(mDuration);
            mScrollAnimator = animator;
            animator.start();
        } else {
            if (mScrollAnimator != null) {
                mScrollAnimator.cancel();
                mScrollAnimator = null;
            }
            dispatchPageSelected(selectedIndex);
            dispatchPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            dispatchPageScrolled(selectedIndex, 0f, 0);
        }
        mLastSelectedIndex = selectedIndex;
    }

    private void dispatchPageSelected(int pageIndex) {
        for (MagicIndicator m : mMagicIndicators) {
            m.onPageSelected(pageIndex);
        }
    }

    private void dispatchPageScrollStateChanged(int state) {
        for (MagicIndicator m : mMagicIndicators) {
            m.onPageScrollStateChanged(state);
        }
    }

    private void dispatchPageScrolled(int position, float offset, int offsetPixel) {
        for (MagicIndicator m : mMagicIndicators) {
            m.onPageScrolled(position, offset, offsetPixel);
        }
    }
}
