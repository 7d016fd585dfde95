/*
 * Connects the annotated fields and click handler of JiujiuFragment to views in the inflated
 * layout, and clears them again. The constructor looks up each view by id, throwing if one is
 * absent or of the wrong type, and wires the activate-now button to target.onClick through a
 * listener that drops rapid repeat taps. unbind must be called at most once; it nulls every bound
 * field and removes the button's listener.
 */
package com.welberex.zhunong.ui.mall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JiujiuFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a second call.
     */
    private JiujiuFragment target;

    /**
     * Holds the button view so unbind can remove its click listener after the fragment's fields
     * are cleared.
     */
    private View view7f090985;

    @UiThread
    public JiujiuFragment_ViewBinding(final JiujiuFragment target, View source) {
        this.target = target;

        View view;
        target.mFfTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mFfTitle'", FrameLayout.class);
        target.mIvTitleLeft = Utils.findRequiredViewAsType(source, R.id.mIvTitleLeft, "field 'mIvTitleLeft'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLLHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ll_header_layout, "field 'mLLHeaderLayout'", LinearLayout.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.shop_member_image, "field 'mImageView'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.shop_member_name, "field 'mTvName'", AppCompatTextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", AppCompatTextView.class);
        // This view is both a field and a click source, so it is found first and then cast,
        // keeping the plain View reference for the listener.
        view = Utils.findRequiredView(source, R.id.tv_activate_now, "field 'mTvActivateNow' and method 'onClick'");
        target.mTvActivateNow = Utils.castView(view, R.id.tv_activate_now, "field 'mTvActivateNow'", AppCompatTextView.class);
        view7f090985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        JiujiuFragment target = this.target;
        // A second unbind call throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFfTitle = null;
        target.mIvTitleLeft = null;
        target.mTvTitle = null;
        target.mLLHeaderLayout = null;
        target.mImageView = null;
        target.mTvName = null;
        target.mTvMoney = null;
        target.mTvActivateNow = null;
        target.mMagicIndicator = null;
        target.mViewPager = null;
        target.coordinatorLayout = null;

        // Removing the listener drops the listener's reference to the fragment.
        view7f090985.setOnClickListener(null);
        view7f090985 = null;
    }
}
