// Stand-in for SmartSwipe (com.billy.android.swipe): a right drawer (the wrapper's child with layout_gravity right/end) that slides in over the content.
package com.billy.android.swipe.consumer;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.billy.android.swipe.SwipeConsumer;

public class DrawerConsumer extends SwipeConsumer {
    public DrawerConsumer() {
    }

    /**
     * Only a right drawer is looked up; the library's drawer consumer also supports left, top and
     * bottom drawers.
     */
    private View drawer() {
        for (int i = 1; i < mWrapper.getChildCount(); i++) {
            View child = mWrapper.getChildAt(i);
            int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
            if (gravity != -1 && (Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onDisplay() {
        View drawer = drawer();
        if (drawer != null) {
            drawer.setTranslationX(drawer.getWidth() * (1f - getProgress()));
            drawer.setVisibility(getProgress() > 0f ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected int getOpenDistance() {
        View drawer = drawer();
        return drawer == null ? 0 : drawer.getWidth();
    }
}
