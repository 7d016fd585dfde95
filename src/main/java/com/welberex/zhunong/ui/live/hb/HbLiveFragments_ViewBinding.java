package com.welberex.zhunong.ui.live.hb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.LiveTabLayout;

public class HbLiveFragments_ViewBinding implements Unbinder {
    private HbLiveFragments target;

    private View view1131;
    private View view1132;
    private View view1133;
    private View view1134;
    private View view1135;

    public HbLiveFragments_ViewBinding(HbLiveFragments target, View source) {
        this.target = target;

        View view;
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_new_search, "field 'mLlNewSearch' and method 'onNewSearchClick'");
        target.mLlNewSearch = Utils.castView(view,R.id.ll_new_search, "field 'mLlNewSearch'", LinearLayout.class);
        view1131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewSearchClick();
            }
        });
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", LiveTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'mViewPager'", ViewPager2.class);
        view = Utils.findRequiredView(source, R.id.iv_woman_zone, "field 'mIvWomanZone' and method 'onWomanZoneClick'");
        target.mIvWomanZone = Utils.castView(view, R.id.iv_woman_zone, "field 'mIvWomanZone'", ImageView.class);
        view1132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWomanZoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_woman_zone_close, "field 'mIvWomanZoneClose' and method 'onWomanZoneCloseClick'");
        target.mIvWomanZoneClose = Utils.castView(view, R.id.iv_woman_zone_close, "field 'mIvWomanZoneClose'", ImageView.class);
        view1133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWomanZoneCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_msg, "method 'onSearchClick'");
        view1134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_icon_left, "method 'onLeftClick'");
        view1135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftClick();
            }
        });
    }

    @Override
    public void unbind() {
        HbLiveFragments target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlSearch = null;
        target.mLlNewSearch = null;
        target.mLlTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mIvWomanZone = null;
        target.mIvWomanZoneClose = null;

        view1131.setOnClickListener(null);
        view1131 = null;
        view1132.setOnClickListener(null);
        view1132 = null;
        view1133.setOnClickListener(null);
        view1133 = null;
        view1134.setOnClickListener(null);
        view1134 = null;
        view1135.setOnClickListener(null);
        view1135 = null;
    }
}
