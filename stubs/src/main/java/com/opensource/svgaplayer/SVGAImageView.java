// Stand-in for SVGAPlayer (com.opensource.svgaplayer): the animation view. It renders no frames: a started animation finishes at once.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGAVideoEntity mVideoItem;
    private SVGACallback mCallback;
    private boolean mAnimating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        mVideoItem = videoItem;
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    public void startAnimation() {
        if (mVideoItem == null) {
            return;
        }
        mAnimating = true;
        // No frames are drawn and onStep and onRepeat never fire, unlike SVGAPlayer. onFinished
        // runs on the next main-loop turn unless stopAnimation is called first.
        post(() -> {
            if (mAnimating) {
                mAnimating = false;
                if (mCallback != null) {
                    mCallback.onFinished();
                }
            }
        });
    }

    public void stopAnimation() {
        mAnimating = false;
    }
}
