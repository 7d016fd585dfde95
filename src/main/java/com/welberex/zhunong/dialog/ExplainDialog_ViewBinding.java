/*
 * Connects an ExplainDialog to its inflated layout. The title, message and image views are looked
 * up by id and stored in the dialog's fields, which convertView then fills. A debounced listener
 * on sure_tv routes clicks to onCloseClick. unbind clears the fields and the listener.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ExplainDialog_ViewBinding implements Unbinder {
    private ExplainDialog target;

    private View sureView;

    public ExplainDialog_ViewBinding(ExplainDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when an id is missing or has the wrong view type, so the
        // layout must contain all three ids.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.explainMessageTv = Utils.findRequiredViewAsType(source, R.id.explain_message_tv, "field 'explainMessageTv'", TextView.class);
        target.explainIv = Utils.findRequiredViewAsType(source, R.id.explain_iv, "field 'explainIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onCloseClick'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        ExplainDialog target = this.target;
        // A second unbind finds the target already cleared and fails rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.explainMessageTv = null;
        target.explainIv = null;

        // Detaching the listener stops the anonymous class from keeping the dialog reachable
        // through the view after unbind.
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
