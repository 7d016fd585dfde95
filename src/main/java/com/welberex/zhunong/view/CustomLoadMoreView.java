/*
 * Builds the load-more footer in code as three stacked full-size children of a 48 dp FrameLayout:
 * a loading row, a fail text and an end text. The last two start hidden. The ids given to these
 * children are the ones the three id getters return. This lets the library's LoadMoreView base
 * class find the view for each state in the built row.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.DensityUtils;

/**
 * The lists' load-more row: a spinner with "正在加载...", a retry hint after a failure and a
 * "没有更多了" line at the end. Built in code.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // No layout resource is given; the row is built in createView instead.
        return 0;
    }

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        FrameLayout root = new FrameLayout(context);
        // The row spans the full width and is 48 dp tall.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(context, 48)));

        LinearLayout loading = new LinearLayout(context);
        // This id must match getLoadingViewId; the same pairing holds for the fail and end views.
        loading.setId(R.id.core_load_more_loading);
        loading.setGravity(Gravity.CENTER);
        // A small system spinner, fixed at 18 dp square, with its label 8 dp to its right. Gravity
        // centres the pair in the row.
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        int size = DensityUtils.dip2px(context, 18);
        loading.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        TextView loadingText = createText(context, "正在加载...");
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = DensityUtils.dip2px(context, 8);
        loading.addView(loadingText, textParams);
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Both state texts start GONE, so on creation only the loading row shows.
        TextView fail = createText(context, "加载失败，请点我重试");
        fail.setId(R.id.core_load_more_fail);
        fail.setVisibility(View.GONE);
        root.addView(fail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView end = createText(context, "—— 没有更多了 ——");
        end.setId(R.id.core_load_more_end);
        end.setVisibility(View.GONE);
        root.addView(end, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * Every state text shares this style: centred grey 13 sp.
     */
    private static TextView createText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return textView;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.core_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.core_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.core_load_more_end;
    }
}
