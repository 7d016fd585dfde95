/*
 * Assigns GetNoticeDialog's seven annotated text fields from the views of a given layout and
 * clears them again on unbind. Every lookup is required: a missing id, or a view that is not a
 * TextView, throws at bind time. The layout must therefore contain all seven views, even though
 * this class sets no listeners. unbind works once; a second call throws because target is already
 * null.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class GetNoticeDialog_ViewBinding implements Unbinder {
    private GetNoticeDialog target;


    /**
     * ButterKnife.bind(this, contentView) in the dialog reaches this constructor, with the content
     * view as source.
     */
    public GetNoticeDialog_ViewBinding(GetNoticeDialog target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
        target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);

    }

    @Override
    public void unbind() {
        final GetNoticeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTime = null;
        target.tvDays = null;
        target.tvHour = null;
        target.tvMinutes = null;
        target.tvSeconds = null;
        target.titleTv = null;
        target.contentTv = null;
    }
}
