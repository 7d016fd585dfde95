/*
 * Binds ContributionItem rows to item_contribution cells. Each row loads the avatar through Glide,
 * using one shared image as placeholder and on error, then sets the rank number, nickname and
 * diamond sum as text. The line view is hidden on the row at layout position 0 and shown on later
 * rows, unless setShowLine(false) hides it on every row.
 */
package com.welberex.zhunong.adapter.my;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.ContributionItem;

/**
 * description：贡献榜
 */
public class ContributionAdapter extends BaseQuickAdapter<ContributionItem, BaseViewHolder> {

    /**
     * Starts as true and is read only in convert, so rows that are already bound keep their line
     * state until they are bound again.
     */
    private boolean showLine = true;

    public ContributionAdapter() {
        super(R.layout.item_contribution);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContributionItem item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(iv.getContext()).load(item.getHeadImage()).placeholder(R.drawable.default_img80).error(R.drawable.default_img80).into(iv);
        helper.setText(R.id.tv_number, item.getNum());
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_shell, item.getDiamondNumSum());
        if (showLine) {
            // Only the first row by layout position hides its line.
            if (helper.getLayoutPosition() == 0) {
                helper.setVisible(R.id.line, false);
            } else {
                helper.setVisible(R.id.line, true);
            }
        } else {
            helper.setVisible(R.id.line, false);
        }
    }


    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
