/*
 * Connects SettingPayActivity's two rows to its click handlers. The constructor finds each
 * required view, keeps it in a private field and attaches a debounced listener that calls
 * onPayPassClick or onBankCardClick. No activity fields are filled, so unbind only detaches the
 * two listeners, and it throws if called a second time.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class SettingPayActivity_ViewBinding implements Unbinder {
    private SettingPayActivity target;

    /**
     * Uses the window's decor view, so the layout must already be inflated or the required lookups
     * throw.
     */
    public SettingPayActivity_ViewBinding(SettingPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingPayActivity_ViewBinding(final SettingPayActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_pay_pass, "method 'onPayPassClick'");
        payPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayPassClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bank_card, "method 'onBankCardClick'");
        bankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBankCardClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listeners breaks the reference from each view back to the activity, which
        // the anonymous listener holds.
        payPassView.setOnClickListener(null);
        payPassView = null;
        bankCardView.setOnClickListener(null);
        bankCardView = null;
    }

    private View payPassView;

    private View bankCardView;
}
