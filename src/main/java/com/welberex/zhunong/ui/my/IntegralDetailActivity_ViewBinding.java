/*
 * Binds the activity's three views to its fields and sends clicks on the completion row and the
 * date label to onViewClicked. Click listeners are debounced. The two clickable views are kept so
 * unbind can detach them. After unbind, the activity's fields are null, and a second unbind
 * throws.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
    private IntegralDetailActivity target;

    private View llCompleteView;
    private View tvDateView;

    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
        // Views are looked up from the window's decor view, so the activity's layout must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method; it is used when a required view is
        // missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.ll_complete, "field 'll_complete' and method 'onViewClicked'");
        target.ll_complete = Utils.castView(view, R.id.ll_complete, "field 'll_complete'", LinearLayout.class);
        llCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextDrawable.class);
        tvDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is only read as a field and gets no click listener.
        target.rv = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IntegralDetailActivity target = this.target;
        // Clearing the target first makes a repeated unbind fail at once instead of nulling fields
        // a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_complete = null;
        target.tvDate = null;
        target.rv = null;

        // Detaching the listeners drops their hold on the activity through target.
        llCompleteView.setOnClickListener(null);
        llCompleteView = null;
        tvDateView.setOnClickListener(null);
        tvDateView = null;
    }
}
