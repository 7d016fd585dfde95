/*
 * Links TransfersActivity's four views and its confirm-button click to views found in a source
 * view, and undoes the links in unbind. The one-argument constructor uses the activity's decor
 * view as that source. Every lookup is required, so a missing id fails while the object is being
 * built. The click goes through a debouncing listener that passes the clicked view to
 * onViewClicked.
 */
package com.welberex.zhunong.ui.contracts;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class TransfersActivity_ViewBinding implements Unbinder {
    private TransfersActivity target;

    /**
     * Keeps the confirm button so unbind can remove its listener.
     */
    private View view7f09088d;

    public TransfersActivity_ViewBinding(TransfersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransfersActivity_ViewBinding(final TransfersActivity target, View source) {
        this.target = target;

        View view;
        target.yuanbaoTv = Utils.findRequiredViewAsType(source, R.id.yuanbao_tv, "field 'yuanbaoTv'", TextView.class);
        target.etTransfer = Utils.findRequiredViewAsType(source, R.id.et_transfer, "field 'etTransfer'", EditText.class);
        target.transferYuanbaoTv = Utils.findRequiredViewAsType(source, R.id.transfer_yuanbao_tv, "field 'transferYuanbaoTv'", TextView.class);
        target.ruleTv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'ruleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onViewClicked'");
        view7f09088d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransfersActivity target = this.target;
        // The target is cleared first, so unbind works once and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yuanbaoTv = null;
        target.etTransfer = null;
        target.transferYuanbaoTv = null;
        target.ruleTv = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f09088d.setOnClickListener(null);
        view7f09088d = null;
    }
}
