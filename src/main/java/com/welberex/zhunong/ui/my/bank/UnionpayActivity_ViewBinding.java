/*
 * Binds UnionpayActivity's list and empty-state views and its add-card row, and clears them again
 * on unbind. The list view goes into rv and the empty view into homeEmptyRl. The row's listener
 * calls onAddBankCard.
 */
package com.welberex.zhunong.ui.my.bank;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class UnionpayActivity_ViewBinding implements Unbinder {
    private UnionpayActivity target;

    private View view2131299285;

    public UnionpayActivity_ViewBinding(UnionpayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnionpayActivity_ViewBinding(final UnionpayActivity target, View source) {
        this.target = target;

        View view;
        // Both fields must exist in the layout with the stated types, or binding throws before the
        // click listener is set.
        target.rv = Utils.findRequiredViewAsType(source, R.id.my_band_card_rv, "field 'rv'", RecyclerView.class);
        target.homeEmptyRl = Utils.findRequiredViewAsType(source, R.id.home_empty_rl, "field 'homeEmptyRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.my_info_rl, "method 'onAddBankCard'");
        view2131299285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddBankCard();
            }
        });
    }

    @Override
    public void unbind() {
        UnionpayActivity target = this.target;
        // A repeat unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.homeEmptyRl = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view2131299285.setOnClickListener(null);
        view2131299285 = null;
    }
}
