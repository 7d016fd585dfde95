/*
 * Shows report pictures from URL strings, where an empty string stands for an add-image slot. Each
 * real picture shows a delete button whose clicks reach the adapter's child-click listener.
 * getRealData returns the list without the empty slots.
 */
package com.welberex.zhunong.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReportDetailImgAdapter(List<String> list) {
        super(R.layout.item_report_detail_img, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_pic);
        helper.addOnClickListener(R.id.iv_delete);
        // An empty entry shows the add icon and hides the delete button.
        if (TextUtils.isEmpty(item)) {
            helper.setVisible(R.id.iv_delete, false);
            Glide.with(iv.getContext()).load(R.drawable.report_detail_add_img).into(iv);
        } else {
            helper.setVisible(R.id.iv_delete, true);
            Glide.with(iv.getContext()).load(item).placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(iv);
        }
    }

    /**
     * Builds a new list that keeps the original order and drops every null or empty entry.
     */
    public List<String> getRealData() {
        List<String> path = new ArrayList<>();
        for (String item : mData) {
            if (!TextUtils.isEmpty(item)) {
                path.add(item);
            }
        }
        return path;
    }

}
