/*
 * Connects MallSortListActivity to its layout: the constructor looks up the title bar and both
 * lists and assigns them to the activity's fields. It also attaches click handlers to the back and
 * search buttons that call the activity's matching methods. unbind reverses all of this and may be
 * called only once per binding.
 */
package com.welberex.zhunong.ui.mall;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class MallSortListActivity_ViewBinding implements Unbinder {
    private MallSortListActivity target;

    private View view2131297369;
    private View view2131296519;

    @UiThread
    public MallSortListActivity_ViewBinding(MallSortListActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set when this binding is made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallSortListActivity_ViewBinding(final MallSortListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is absent from the
        // layout or the view has another type.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvList'", RecyclerView.class);
        target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnLeftClicked'");
        view2131297369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnLeftClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'OnSearchClicked'");
        view2131296519 = view;
        // The debouncing listener drops a click that follows another too closely, in addition to
        // the activity's own double-click check for search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSearchClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MallSortListActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.rvList = null;
        target.rvSort = null;

        // Removing the listeners drops their references to the activity, so they no longer hold it
        // once the views are released.
        view2131297369.setOnClickListener(null);
        view2131297369 = null;
        view2131296519.setOnClickListener(null);
        view2131296519 = null;
    }
}
