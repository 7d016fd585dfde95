/*
 * Finds the ten views that NewYorkerFragment marks with @BindView by their resource ids inside
 * source and assigns them to its fields. The lookup fails when a view is missing or not of the
 * expected class. unbind sets those fields back to null and throws if called again.
 */
package com.welberex.zhunong.ui.yorker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.tab.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewYorkerFragment_ViewBinding implements Unbinder {
    private NewYorkerFragment target;

    public NewYorkerFragment_ViewBinding(NewYorkerFragment target, View source) {
        this.target = target;

        target.llTitleBg = Utils.findRequiredViewAsType(source, R.id.ll_title_bg, "field 'llTitleBg'", LinearLayout.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'mIvLeft'", ImageView.class);
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'mTvLeft'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_centre, "field 'mTvTitle'", TextView.class);
        // mLine is declared as a plain View, so it is looked up without a type check.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvRight'", ImageView.class);
        target.reView = Utils.findRequiredViewAsType(source, R.id.re_view, "field 'reView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is nulled, so its view fields can still
        // be cleared below.
        NewYorkerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field makes a second unbind call hit the exception above.
        this.target = null;

        target.llTitleBg = null;
        target.mIvLeft = null;
        target.mTvLeft = null;
        target.mTvTitle = null;
        target.mLine = null;
        target.mIvRight = null;
        target.reView = null;
        target.mRefreshLayout = null;
        target.tabLayout = null;
        target.nsView = null;
    }
}
