/*
 * Wires a ShopMoreDialog to its layout. The constructor stores the badge TextView into the
 * dialog's field and attaches a debouncing click listener to each of the four menu rows,
 * forwarding to the matching handler. unbind() reverses this by clearing the dialog's field,
 * removing the listeners and dropping the view references, and it may run only once. Any id
 * missing from the layout makes construction throw.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ShopMoreDialog_ViewBinding implements Unbinder {
    private ShopMoreDialog target;

    private View view2131297613;

    private View view2131297586;

    private View view2131297644;

    private View view2131297554;

    public ShopMoreDialog_ViewBinding(ShopMoreDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also casts the view to TextView and throws, naming the field, if
        // the view is another type.
        target.mTvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'mTvMessageNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_message, "method 'onMessageClick'");
        view2131297613 = view;
        // After filtering rapid repeat clicks, this calls the dialog handler, which notifies the
        // activity and then dismisses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMessageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home, "method 'onHomeClick'");
        view2131297586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHomeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onPersonalClick'");
        view2131297644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPersonalClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onFeedbackClick'");
        view2131297554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedbackClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared first while the dialog's fields are still nulled
        // through the local.
        ShopMoreDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, the dialog must not touch mTvMessageNum until it is bound again.
        target.mTvMessageNum = null;

        view2131297613.setOnClickListener(null);
        view2131297613 = null;
        view2131297586.setOnClickListener(null);
        view2131297586 = null;
        view2131297644.setOnClickListener(null);
        view2131297644 = null;
        view2131297554.setOnClickListener(null);
        view2131297554 = null;
    }
}
