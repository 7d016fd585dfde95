/*
 * Connects a FenGuaDialog to its inflated layout. The iv_fengua_svga view is cast to SVGAImageView
 * and stored in the dialog's mSVGAImageView field. A debounced listener on the same view calls
 * onImageClick. unbind nulls that field and detaches the listener, and it throws if called a
 * second time.
 */
package com.welberex.zhunong.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.opensource.svgaplayer.SVGAImageView;

public class FenGuaDialog_ViewBinding implements Unbinder {
    private FenGuaDialog target;

    private View svgaClickView;

    public FenGuaDialog_ViewBinding(FenGuaDialog target, View source) {
        this.target = target;

        View view;
        // One view is both the animation target and the click target, so it is found once and used
        // for both.
        view = Utils.findRequiredView(source, R.id.iv_fengua_svga, "field 'mSVGAImageView' and method 'onImageClick'");
        target.mSVGAImageView = Utils.castView(view, R.id.iv_fengua_svga, "field 'mSVGAImageView'", SVGAImageView.class);
        svgaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClick();
            }
        });
    }

    @Override
    public void unbind() {
        FenGuaDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSVGAImageView = null;

        svgaClickView.setOnClickListener(null);
        svgaClickView = null;
    }
}
