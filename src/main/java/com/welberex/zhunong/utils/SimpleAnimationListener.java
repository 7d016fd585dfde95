/*
 * Animation.AnimationListener whose three callbacks all do nothing, so a subclass or anonymous
 * class overrides only the ones it needs.
 */
package com.welberex.zhunong.utils;

import android.view.animation.Animation;

public class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
