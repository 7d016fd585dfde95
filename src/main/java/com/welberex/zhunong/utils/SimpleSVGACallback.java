/*
 * SVGACallback with every callback empty, so a subclass overrides only the events it uses, such as
 * onFinished or onStep.
 */
package com.welberex.zhunong.utils;

import com.opensource.svgaplayer.SVGACallback;

public class SimpleSVGACallback implements SVGACallback {
    @Override
    public void onPause() {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
