/*
 * Binds the views of YiGouActivity's layout to its fields and routes taps on the two opening views
 * to onViewClicked, and unbind undoes all of it. Every lookup is required: a missing id or a view
 * of the wrong type fails at bind time with a message that names the field. The two clickable
 * views are also held here so unbind can detach their listeners.
 */
package com.welberex.zhunong.ui.shop.balance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.welberex.zhunong.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class YiGouActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private YiGouActivity target;

    /**
     * Kept only so unbind can remove the click listener later.
     */
    private View tvOpeningView;
    private View tvOpening1View;

    @UiThread
    public YiGouActivity_ViewBinding(YiGouActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YiGouActivity_ViewBinding(YiGouActivity target, View source) {
        this.target = target;

        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mClCollapsed = Utils.findRequiredViewAsType(source, R.id.cl_collapsed, "field 'mClCollapsed'", ConstraintLayout.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
        target.mClLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout_title, "field 'mClLayout'", ConstraintLayout.class);
        target.mFfTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'mFfTitle'", FrameLayout.class);
        target.mTvPrive = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrive'", AppCompatTextView.class);
        target.mTvPrive1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'mTvPrive1'", AppCompatTextView.class);
        // Found as a plain View first because the same view feeds both a field and a click method;
        // castView then checks its type.
        View view = Utils.findRequiredView(source, R.id.tv_opening, "field 'mTtvOpening' and method 'onViewClicked'");
        target.mTtvOpening = Utils.castView(view, R.id.tv_opening, "field 'mTtvOpening'", AppCompatTextView.class);
        tvOpeningView = view;
        // The debouncing listener ignores a second tap that arrives before the first one has been
        // handled, so the activity is not launched twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as above for the second opening view, routed to the same handler.
        View view1 = Utils.findRequiredView(source, R.id.tv_opening1, "field 'mTtvOpening1' and method 'onViewClicked'");
        target.mTtvOpening1 = Utils.castView(view1, R.id.tv_opening1, "field 'mTtvOpening1'", AppCompatTextView.class);
        tvOpening1View = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    /**
     * Clears every bound field and detaches both click listeners so the activity's views are no
     * longer referenced from here.
     */
    @Override
    @CallSuper
    public void unbind() {
        YiGouActivity target = this.target;
        // A second call throws, since the target was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLeft = null;
        target.mClCollapsed = null;
        target.mAppBar = null;
        target.mClLayout = null;
        target.mFfTitle = null;
        target.mTvPrive = null;
        target.mTvPrive1 = null;
        target.mTtvOpening = null;
        target.mTtvOpening1 = null;
        target.mMagicIndicator = null;
        target.mViewPager = null;
        target.coordinatorLayout = null;

        // Removing the listener stops the stored view from calling back into the released
        // activity.
        tvOpeningView.setOnClickListener(null);
        tvOpeningView = null;

        tvOpening1View.setOnClickListener(null);
        tvOpening1View = null;
    }
}
