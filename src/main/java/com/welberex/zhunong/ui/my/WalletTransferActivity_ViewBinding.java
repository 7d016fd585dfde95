/*
 * Connects WalletTransferActivity's four annotated view fields and its click handler to views
 * found under a root view, and undoes that wiring on unbind. The one-argument constructor uses the
 * window's decor view as the root. Clicks on tv_all and tv_roll both go through debouncing
 * listeners to onViewClicked, which then switches on the view id.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class WalletTransferActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the binding as already cleared.
     */
    private WalletTransferActivity target;

    private View tvAllView;
    private View tvRollView;

    public WalletTransferActivity_ViewBinding(WalletTransferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletTransferActivity_ViewBinding(WalletTransferActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the view is missing or has the wrong
        // type.
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.et_transfer = Utils.findRequiredViewAsType(source, R.id.et_transfer, "field 'et_transfer'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
        tvAllView = view;
        // The debouncing listener drops a click that arrives right after another, which limits
        // double taps to one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_roll, "method 'onViewClicked'");
        tvRollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WalletTransferActivity target = this.target;
        // A second call to unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_text = null;
        target.tv_num = null;
        target.et_transfer = null;
        target.et_phone = null;

        // Listeners are removed before the view references are dropped, so the views stop holding
        // the activity.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvRollView.setOnClickListener(null);
        tvRollView = null;
    }
}
