/*
 * Connects HomeActivityDialog to its layout. It looks up the image view, stores it in mIv and
 * makes taps on it call onImageClick. It makes taps on the close view call onCloseClick, both
 * through debouncing listeners. The two clickable views are kept so unbind can remove their
 * listeners. unbind may run only once and clears the field, the listeners and the stored views.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class HomeActivityDialog_ViewBinding implements Unbinder {
    private HomeActivityDialog target;

    private View ivClickView;
    private View closeClickView;

    public HomeActivityDialog_ViewBinding(final HomeActivityDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv, "field 'mIv' and method 'onImageClick'");
        // One view serves as both the field and the click source, so it is cast to ImageView here;
        // a view of another type throws.
        target.mIv = Utils.castView(view, R.id.iv, "field 'mIv'", ImageView.class);
        ivClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        final HomeActivityDialog target = this.target;
        // Guards against a second unbind, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv = null;
        ivClickView.setOnClickListener(null);
        ivClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
