/*
 * Connects LaunchDialog's annotated fields to the views found in the source view. It also sends
 * debounced clicks on the left and right buttons to onTvLeftClick and onTvRightClick. unbind
 * undoes this once, nulling the fields and removing both listeners, and it throws if called again.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class LaunchDialog_ViewBinding implements Unbinder {
    private LaunchDialog target;

    /**
     * Only the two buttons with listeners are kept here, so unbind can clear them; the other bound
     * views are just nulled on the target.
     */
    private View view7f0900f9;
    private View view7f090105;

    public LaunchDialog_ViewBinding(final LaunchDialog target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onTvLeftClick'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        view7f0900f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onTvRightClick'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
        view7f090105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvRightClick();
            }
        });
        // line is declared as a plain View, so no cast is needed.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    }

    @Override
    public void unbind() {
        LaunchDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so that a repeated unbind throws at the check above.
        this.target = null;

        target.textTitle = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.line = null;
        target.messageTv = null;

        // Removing the listeners drops the anonymous classes that capture the target.
        view7f0900f9.setOnClickListener(null);
        view7f0900f9 = null;
        view7f090105.setOnClickListener(null);
        view7f090105 = null;
    }
}
