/*
 * Connects four views of a cart settlement layout to the dialog's click handlers: a close icon, a
 * zone row, the zone settle button and the other settle button. The constructor looks up each view
 * by id, keeps it in a field and attaches a debouncing listener that forwards the click. unbind()
 * later removes each listener and drops the references. A view missing from the layout makes the
 * lookup throw, so construction fails instead of leaving a handler unwired.
 */
package com.welberex.zhunong.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public final class ShopCartSettleDialog_ViewBinding implements Unbinder {
    private ShopCartSettleDialog target;

    private View view2131297187;

    private View view2131297773;

    private View view2131299365;

    private View view2131299057;

    public ShopCartSettleDialog_ViewBinding(ShopCartSettleDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and the description string
        // names the handler in that error.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        view2131297187 = view;
        // DebouncingOnClickListener filters clicks that arrive in rapid succession before it calls
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener uses the constructor's target parameter, not the field, so nulling
                // the field in unbind() does not stop it; only removing the listener does.
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_woman_zone, "method 'onWomanZoneClick'");
        view2131297773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWomanZoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_woman_zone_settle, "method 'onWomanZoneSettleClick'");
        view2131299365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWomanZoneSettleClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_settle, "method 'onOtherSettleClick'");
        view2131299057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOtherSettleClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared on the first call, so a second unbind() throws instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener holds the dialog directly, so removing it is what stops clicks from
        // reaching the dialog after unbinding.
        view2131297187.setOnClickListener(null);
        view2131297187 = null;
        view2131297773.setOnClickListener(null);
        view2131297773 = null;
        view2131299365.setOnClickListener(null);
        view2131299365 = null;
        view2131299057.setOnClickListener(null);
        view2131299057 = null;
    }
}
