/*
 * Connects an ExceedDialog to its inflated layout. The constructor stores the message TextView in
 * the dialog's msgTv field and attaches a debounced click listener to know_iv that calls
 * onKnowClick. unbind undoes both steps one time only.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ExceedDialog_ViewBinding implements Unbinder {
    private ExceedDialog target;

    private View knowView;

    public ExceedDialog_ViewBinding(ExceedDialog target, View source) {
        this.target = target;

        View view;
        target.msgTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'msgTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.know_iv, "method 'onKnowClick'");
        knowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKnowClick();
            }
        });
    }

    @Override
    public void unbind() {
        ExceedDialog target = this.target;
        // The target is cleared before the views are released, so a second unbind finds it null
        // and throws. Callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msgTv = null;

        knowView.setOnClickListener(null);
        knowView = null;
    }
}
