/*
 * Wires LiveDetailActivity2's annotated fields to views found under a root view, and connects the
 * reward banner's click to onGetAwardClick. unbind reverses this exactly once.
 */
package com.welberex.zhunong.ui.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.CircleTextProgressbar;

public class LiveDetailActivity2_ViewBinding implements Unbinder {
    private LiveDetailActivity2 target;

    private View viewGetAward;

    public LiveDetailActivity2_ViewBinding(LiveDetailActivity2 target) {
        // With no root given, it searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LiveDetailActivity2_ViewBinding(LiveDetailActivity2 target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
        View view;
        // One view serves as both the getAwardLl field and the click target. It is kept in
        // viewGetAward so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.get_award_ll, "field 'getAwardLl' and method 'onGetAwardClick'");
        target.getAwardLl = Utils.castView(view, R.id.get_award_ll, "field 'getAwardLl'", LinearLayout.class);
        viewGetAward = view;
        // DebouncingOnClickListener drops quick repeat clicks, so a double tap does not open login
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetAwardClick();
            }
        });
        target.getAwardTv = Utils.findRequiredViewAsType(source, R.id.get_award_tv, "field 'getAwardTv'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", CircleTextProgressbar.class);
    }

    @Override
    public void unbind() {
        LiveDetailActivity2 target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mViewPager = null;
        target.getAwardLl = null;
        target.getAwardTv = null;
        target.mTvCount = null;


        // Clearing the listener drops the reference that the anonymous listener keeps to this
        // binding.
        viewGetAward.setOnClickListener(null);
        viewGetAward = null;

    }
}
