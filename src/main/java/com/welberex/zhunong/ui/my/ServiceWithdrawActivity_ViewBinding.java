/*
 * Wires the activity's bound fields and click handler. The constructor finds each view by id,
 * assigns it to the target's field, and attaches debouncing listeners on tv_roll, tv_all and
 * ll_title_left that all call onViewClicked. unbind undoes this once, nulling the fields and
 * detaching the three listeners. The click views are kept here so they can still be reached after
 * the target's fields are cleared.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ServiceWithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the marker for bindings already cleared.
     */
    private ServiceWithdrawActivity target;

    private View rollClickView;
    private View allClickView;
    /**
     * ll_title_left has no field in the target, so this reference is the only way to detach its
     * listener.
     */
    private View titleLeftClickView;

    public ServiceWithdrawActivity_ViewBinding(ServiceWithdrawActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceWithdrawActivity_ViewBinding(ServiceWithdrawActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw, naming the field, when the id is absent or the view has another
        // type.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'mRlTitle'", RelativeLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.etTransfer = Utils.findRequiredViewAsType(source, R.id.et_transfer, "field 'etTransfer'", EditText.class);
        // tv_roll is found once and serves both as a field and as a click source, so the error
        // text names both.
        view = Utils.findRequiredView(source, R.id.tv_roll, "field 'tvRoll' and method 'onViewClicked'");
        target.tvRoll = Utils.castView(view, R.id.tv_roll, "field 'tvRoll'", TextView.class);
        rollClickView = view;
        // The debouncing listener ignores further clicks until the main thread runs its next
        // posted task. This is separate from the activity's one-second throttle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        allClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
        target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.viewWithdraw = Utils.findRequiredView(source, R.id.view_withdraw, "field 'viewWithdraw'");
        // The back area is bound only as a click target.
        view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
        titleLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceWithdrawActivity target = this.target;
        // A second unbind throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.tvNum = null;
        target.etTransfer = null;
        target.tvRoll = null;
        target.tvTitle = null;
        target.tvType = null;
        target.tvWithdraw = null;
        target.tvAll = null;
        target.llWithdraw = null;
        target.llUser = null;
        target.etPhone = null;
        target.viewWithdraw = null;

        // Detaching the listeners stops these views from calling into the activity after unbind.
        rollClickView.setOnClickListener(null);
        rollClickView = null;
        allClickView.setOnClickListener(null);
        allClickView = null;
        titleLeftClickView.setOnClickListener(null);
        titleLeftClickView = null;
    }
}
