/*
 * Connects MallVipActivity to its layout: the back button, title, title bar and list are looked up
 * and assigned to the activity's fields. The back button's clicks are routed to onViewClicked.
 * unbind clears all of this and may run only once.
 */
package com.welberex.zhunong.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class MallVipActivity_ViewBinding implements Unbinder {
    private MallVipActivity target;

    private View view2131296483;

    @UiThread
    public MallVipActivity_ViewBinding(MallVipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallVipActivity_ViewBinding(final MallVipActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the btnBackTop field and its click handler, so the cast below
        // fails if the view isn't an ImageView.
        view = Utils.findRequiredView(source, R.id.btn_back_top, "field 'btnBackTop' and method 'onViewClicked'");
        target.btnBackTop = Utils.castView(view, R.id.btn_back_top, "field 'btnBackTop'", ImageView.class);
        view2131296483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, because onViewClicked chooses its action by view id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallVipActivity target = this.target;
        // Throws if called a second time, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBackTop = null;
        target.tvTitle = null;
        target.titleLayout = null;
        target.rv = null;

        // Detaching the listener drops the click handler's reference to the activity.
        view2131296483.setOnClickListener(null);
        view2131296483 = null;
    }
}
