/*
 * Binds ConversionDialog's four views and routes clicks on sure_tv to onSureClick through a
 * DebouncingOnClickListener; unbind clears the fields and detaches that listener.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ConversionDialog_ViewBinding implements Unbinder {
    private ConversionDialog target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View sureTvView;

    public ConversionDialog_ViewBinding(final ConversionDialog target, View source) {
        this.target = target;

        View view;
        target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
        target.messageIv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'messageIv'", ImageView.class);
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onSureClick'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureTvView = view;
        // The debouncing listener ignores rapid repeat taps, so onSureClick is not called twice in
        // a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSureClick();
            }
        });
    }

    @Override
    public void unbind() {
        ConversionDialog target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleIv = null;
        target.messageIv = null;
        target.messageTv = null;
        target.sureTv = null;

        // The listener is detached so the view no longer refers to the dialog after unbinding.
        sureTvView.setOnClickListener(null);
        sureTvView = null;
    }
}
