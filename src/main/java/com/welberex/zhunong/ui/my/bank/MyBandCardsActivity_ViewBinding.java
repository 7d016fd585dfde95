/*
 * Connects MyBandCardsActivity's two rows to its click handler and releases them again. The
 * constructor finds both row views under the given root, keeps each in a field and installs a
 * listener that forwards the tapped view to onViewClicked. unbind clears the target and both
 * listeners.
 */
package com.welberex.zhunong.ui.my.bank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class MyBandCardsActivity_ViewBinding implements Unbinder {
    private MyBandCardsActivity target;

    private View view2131299500;
    private View view2131296944;

    public MyBandCardsActivity_ViewBinding(MyBandCardsActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's content
        // must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MyBandCardsActivity_ViewBinding(final MyBandCardsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.yinlian_rl, "method 'onViewClicked'");
        view2131299500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.helibao_rl, "method 'onViewClicked'");
        view2131296944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is nulled on the first call.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131299500.setOnClickListener(null);
        view2131299500 = null;
        view2131296944.setOnClickListener(null);
        view2131296944 = null;
    }
}
