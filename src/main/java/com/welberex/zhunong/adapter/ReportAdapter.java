/*
 * Binds a plain list of report reasons to rows, one string per row, each shown as the text of a
 * single label.
 */
package com.welberex.zhunong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;

import java.util.List;

/**
 * One row per report reason.
 */
public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReportAdapter(List<String> data) {
        super(R.layout.item_report_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The reason string is shown exactly as given, with no formatting.
        helper.setText(R.id.tv_report_reason, item);
    }
}
