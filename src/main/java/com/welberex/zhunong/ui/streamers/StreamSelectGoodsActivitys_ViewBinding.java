/*
 * Butter Knife binding that fills the activity's tab strip, pager and settle bar fields from the
 * layout and clears them again on unbind.
 */
package com.welberex.zhunong.ui.streamers;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welberex.zhunong.R;
import com.welberex.zhunong.view.StreamSelectGoodsSettleView;

public class StreamSelectGoodsActivitys_ViewBinding implements Unbinder {
    private StreamSelectGoodsActivitys target;

    @UiThread
    public StreamSelectGoodsActivitys_ViewBinding(StreamSelectGoodsActivitys target) {
        // Uses the window's decor view as the root for finding the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StreamSelectGoodsActivitys_ViewBinding(StreamSelectGoodsActivitys target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout must contain all three ids.
        target.tabLayout = Utils.findRequiredViewAsType(source,
                R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source,
                R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.mSettleView = Utils.findRequiredViewAsType(source,
                R.id.view_settle, "field 'mSettleView'", StreamSelectGoodsSettleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StreamSelectGoodsActivitys target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view fields so the activity no longer refers to its views after unbind.
        target.tabLayout = null;
        target.viewPager = null;
        target.mSettleView = null;
    }
}
