/*
 * Wires FindCodeDialog's annotated fields and its done handler to the views of a given layout, and
 * undoes that on unbind. The constructor looks up each view by id and throws if one is missing or
 * has the wrong type. It also attaches a debouncing click listener to the done view that calls
 * onDoneClick. unbind may run only once; it clears the fields and the listener so the dialog no
 * longer holds the views.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class FindCodeDialog_ViewBinding implements Unbinder {
    private FindCodeDialog target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View viewTvDone;

    public FindCodeDialog_ViewBinding(final FindCodeDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
        target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_done, "method 'onDoneClick'");
        viewTvDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick();
            }
        });
    }

    @Override
    public void unbind() {
        final FindCodeDialog target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTv1 = null;
        target.mTv2 = null;
        target.mTv3 = null;
        target.mTv4 = null;
        viewTvDone.setOnClickListener(null);
        viewTvDone = null;
    }
}
