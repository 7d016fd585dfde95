/*
 * Binds LiveShareFragment's fifteen view fields from the inflated layout, and connects five
 * clickable views to its close, save, WeChat, moment and copy-link handlers. The constructor does
 * all lookups and listener setup. unbind clears each field and listener and forgets the target, so
 * the fragment's views and handlers can no longer be reached through this binding. A second unbind
 * throws.
 */
package com.welberex.zhunong.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class LiveShareFragment_ViewBinding implements Unbinder {
    private LiveShareFragment target;

    private View closeView;
    private View saveView;
    private View wechatView;
    private View timelineView;
    private View linkView;

    /**
     * Only a constructor taking an explicit source view exists, so the caller supplies the
     * fragment's inflated root. Every lookup below searches within that view.
     */
    public LiveShareFragment_ViewBinding(final LiveShareFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if its id is missing from the
        // layout or the view has a different type. A layout change therefore shows up as soon as
        // the binding is created.
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mRlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
        target.mTvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'mTvLiveTitle'", TextView.class);
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
        target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        target.mLlLiveId = Utils.findRequiredViewAsType(source, R.id.ll_live_id, "field 'mLlLiveId'", LinearLayout.class);
        target.mLlLiveIng = Utils.findRequiredViewAsType(source, R.id.ll_live_ing, "field 'mLlLiveIng'", LinearLayout.class);
        target.mTvSeeNum = Utils.findRequiredViewAsType(source, R.id.tv_see_num, "field 'mTvSeeNum'", TextView.class);
        target.mIvLink = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'mIvLink'", ImageView.class);
        target.mIvSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'mIvSave'", ImageView.class);
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
        // The click views are kept in fields only so unbind can detach their listeners. Their
        // debouncing listener lets only the first of several rapid taps through to the handler.
        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        saveView = Utils.findRequiredView(source, R.id.ll_save, "method 'onSaveClick'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        wechatView = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onWechatClick'");
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWechatClick();
            }
        });
        timelineView = Utils.findRequiredView(source, R.id.ll_timeline, "method 'onTimelineClick'");
        timelineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimelineClick();
            }
        });
        linkView = Utils.findRequiredView(source, R.id.ll_link, "method 'onLinkClick'");
        linkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLinkClick();
            }
        });
    }

    @Override
    public void unbind() {
        LiveShareFragment target = this.target;
        // target doubles as the bound flag, and setting it to null below is what makes a repeated
        // unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so any handler or callback that runs
        // later and touches them, such as an async save result, would hit a null view.
        target.mIvBg = null;
        target.mRlShare = null;
        target.mIv = null;
        target.mTvCode = null;
        target.mTvLiveTitle = null;
        target.mIvHeader = null;
        target.mTvName = null;
        target.mTvFans = null;
        target.mIvQrcode = null;
        target.mLlLiveId = null;
        target.mLlLiveIng = null;
        target.mTvSeeNum = null;
        target.mIvLink = null;
        target.mIvSave = null;
        target.mTvSave = null;

        // Removing each listener keeps the views from pointing back at the fragment through the
        // anonymous listeners, which capture target.
        closeView.setOnClickListener(null);
        closeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        timelineView.setOnClickListener(null);
        timelineView = null;
        linkView.setOnClickListener(null);
        linkView = null;
    }
}
