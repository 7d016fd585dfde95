/*
 * Binds the category names of the sort side list and highlights the row whose layout position
 * equals selectPosition, using bold text, the highlight colour and the iv_line marker. Other rows
 * are reset to normal weight and colour. The first row is selected until this is changed.
 */
package com.welberex.zhunong.adapter.mall.home;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.MallClassify;

public class MallSortListAdapter extends BaseQuickAdapter<MallClassify, BaseViewHolder> {

    private int selectPosition = 0;

    public MallSortListAdapter() {
        super(R.layout.adapter_mall_sort_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallClassify item) {
        helper.setText(R.id.tv, item.getName());
        if (selectPosition == helper.getLayoutPosition()) {
            helper.setTypeface(R.id.tv, Typeface.defaultFromStyle(Typeface.BOLD));
            helper.setVisible(R.id.iv_line, true);
            helper.setTextColor(R.id.tv, 0xffff4556);
        } else {
            helper.setTypeface(R.id.tv, Typeface.defaultFromStyle(Typeface.NORMAL));
            helper.setTextColor(R.id.tv, 0xff404040);
            helper.setVisible(R.id.iv_line, false);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the index. Rows are restyled the next time they bind, so the caller refreshes
     * the adapter after changing it.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

}
