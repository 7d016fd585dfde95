/*
 * Wires LiveDetailFinishActivity's annotated views from a root view and connects the back control
 * to onBackClick. Each required lookup fails with an exception naming the field when its id is
 * missing from the layout. unbind clears every field and the listener, and a second call throws.
 */
package com.welberex.zhunong.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class LiveDetailFinishActivity_ViewBinding implements Unbinder {
    private LiveDetailFinishActivity target;

    private View viewBack;

    /**
     * With no root given, it searches the activity window's decor view, which holds the whole
     * content layout.
     */
    public LiveDetailFinishActivity_ViewBinding(LiveDetailFinishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups follow the layout ids one to one. Each typed lookup also checks that the found view
     * is of the declared class.
     */
    public LiveDetailFinishActivity_ViewBinding(LiveDetailFinishActivity target, View source) {
        this.target = target;

        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvShellNum = Utils.findRequiredViewAsType(source, R.id.tv_shell_num, "field 'mTvShellNum'", TextView.class);
        target.mLlValue = Utils.findRequiredViewAsType(source, R.id.ll_value, "field 'mLlValue'", LinearLayout.class);
        target.mLlNewFans = Utils.findRequiredViewAsType(source, R.id.ll_new_fans, "field 'mLlNewFans'", LinearLayout.class);
        // The divider is a plain View, so it needs only a lookup and no cast.
        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
        target.mTvNewFans = Utils.findRequiredViewAsType(source, R.id.tv_new_fans, "field 'mTvNewFans'", TextView.class);
        target.mTvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'mTvPersonNum'", TextView.class);
        target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);

        View view;
        // The back control is bound only for its click, with no field. The view is kept in
        // viewBack so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackClick'");
        viewBack = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so the event is not posted twice
        // before finish takes effect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        LiveDetailFinishActivity target = this.target;
        // Copies target to a local first so the fields can still be cleared after this.target is
        // set to null to mark the binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mIvBg = null;
        target.mIvHeader = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvShellNum = null;
        target.mLlValue = null;
        target.mLlNewFans = null;
        target.mViewDivider = null;
        target.mTvNewFans = null;
        target.mTvPersonNum = null;
        target.mTvLikeNum = null;


        // Clearing the listener drops the anonymous listener's reference to this binding and to
        // the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;

    }
}
