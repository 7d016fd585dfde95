/*
 * Builds the selectable tags of the feedback form for FlowLayout, making each item into a TextView
 * in code. onSelected switches a tag to white text on the selected background, and unSelected
 * restores gray text on the normal background. The padding and margins are converted from dp once
 * and shared by all tags.
 */
package com.welberex.zhunong.adapter.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.FeedbackItem;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.view.flowlayout.FlowLayout;
import com.welberex.zhunong.view.flowlayout.TagAdapter;

import java.util.List;

public class FeedbackTagAdapter extends TagAdapter<FeedbackItem> {
    /**
     * Pixel sizes taken from 12, 6, 14 and 17 dp. Zero means they have not been converted yet.
     */
    private int padding1;
    private int padding2;
    private int marginTop;
    private int marginEnd;

    public FeedbackTagAdapter(List<FeedbackItem> data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, FeedbackItem item) {
        // If any of the four fields is still zero, all four are converted through
        // ScreenUtils.dp2px using the parent's context. Later calls reuse the stored values.
        if (padding1 == 0 || padding2 == 0 || marginTop == 0 || marginEnd == 0) {
            Context c = parent.getContext();
            padding1 = ScreenUtils.dp2px(c, 12);
            padding2 = ScreenUtils.dp2px(c, 6);
            marginTop = ScreenUtils.dp2px(c, 14);
            marginEnd = ScreenUtils.dp2px(c, 17);
        }
        // A new view is created on every call. No view is reused.
        TextView tv = new TextView(parent.getContext());
        tv.setText(item.getDesc());
        tv.setTextColor(0xff5e5e5e);
        tv.setTextSize(12);
        // Relative padding puts 12dp at start and end and 6dp at top and bottom, and follows the
        // layout direction.
        tv.setPaddingRelative(padding1, padding2, padding1, padding2);
        tv.setBackgroundResource(R.drawable.feedback_item_tag_normal_bg);
        // The top margin spaces tag rows apart, and the end margin spaces neighbouring tags in a
        // row.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = marginTop;
        lp.setMarginEnd(marginEnd);
        tv.setLayoutParams(lp);
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // The cast holds because getView only ever returns TextViews.
        TextView tv = (TextView) view;
        tv.setTextColor(0xffffffff);
        tv.setBackgroundResource(R.drawable.feedback_item_tag_select_bg);
    }

    @Override
    public void unSelected(int position, View view) {
        TextView tv = (TextView) view;
        tv.setTextColor(0xff5e5e5e);
        tv.setBackgroundResource(R.drawable.feedback_item_tag_normal_bg);
    }
}
