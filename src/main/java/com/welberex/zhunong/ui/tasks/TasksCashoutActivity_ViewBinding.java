/*
 * Connects TasksCashoutActivity's annotated fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each view by id, casts it into the activity field and, for
 * clickable ones, installs a debouncing listener that forwards to onViewClicked; the views with
 * listeners are also kept in private fields. unbind reverses this once, clearing the activity
 * fields and detaching the listeners.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

public class TasksCashoutActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind so a second unbind fails.
     */
    private TasksCashoutActivity target;

    /**
     * Views holding click listeners, kept only so unbind can remove those listeners.
     */
    private View view7f09012e;
    private View view7f090074;
    private View view7f090c9f;
    private View view7f09082f;
    private View view7f0907ad;
    private View view7f090c9e;

    /**
     * Binds against the activity's decor view, so every id must be present in its current window
     * content.
     */
    public TasksCashoutActivity_ViewBinding(TasksCashoutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TasksCashoutActivity_ViewBinding(final TasksCashoutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the quoted text names the field and method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.card_infomation_tv, "field 'cardInfomationTv' and method 'onViewClicked'");
        target.cardInfomationTv = Utils.castView(view, R.id.card_infomation_tv, "field 'cardInfomationTv'", TextDrawable.class);
        view7f09012e = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which passes
        // the clicked view on so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_card_infomation, "field 'addCardInfomation' and method 'onViewClicked'");
        target.addCardInfomation = Utils.castView(view, R.id.add_card_infomation, "field 'addCardInfomation'", TextDrawable.class);
        view7f090074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handler, so they are only looked up and cast.
        target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
        target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
        target.presentScoreTv = Utils.findRequiredViewAsType(source, R.id.present_score_tv, "field 'presentScoreTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.withdraws_tv, "field 'withdrawsTv' and method 'onViewClicked'");
        target.withdrawsTv = Utils.castView(view, R.id.withdraws_tv, "field 'withdrawsTv'", TextView.class);
        view7f090c9f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.signs_tv, "field 'signsTv' and method 'onViewClicked'");
        target.signsTv = Utils.castView(view, R.id.signs_tv, "field 'signsTv'", TextView.class);
        view7f09082f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_z, "field 'rlz' and method 'onViewClicked'");
        target.rlz = Utils.castView(view, R.id.rl_z, "field 'rlz'", RelativeLayout.class);
        view7f0907ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // withdraw_tv has no field in the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.withdraw_tv, "method 'onViewClicked'");
        view7f090c9e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        TasksCashoutActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be released after unbinding.
        target.cardInfomationTv = null;
        target.addCardInfomation = null;
        target.signTv = null;
        target.etScore = null;
        target.presentScoreTv = null;
        target.withdrawsTv = null;
        target.signsTv = null;
        target.rlz = null;

        // Listeners are removed from the stored views so no click reaches the released activity.
        view7f09012e.setOnClickListener(null);
        view7f09012e = null;
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
        view7f090c9f.setOnClickListener(null);
        view7f090c9f = null;
        view7f09082f.setOnClickListener(null);
        view7f09082f = null;
        view7f0907ad.setOnClickListener(null);
        view7f0907ad = null;
        view7f090c9e.setOnClickListener(null);
        view7f090c9e = null;

    }
}
