/*
 * Binds title rows with a text, an icon and a count badge, and hides the divider on the final row.
 */
package com.welberex.zhunong.adapter.window;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.window.TitleItemBean;

import java.util.List;

public class GoodsTitleItemAdapter extends BaseQuickAdapter<TitleItemBean, BaseViewHolder> {

    public GoodsTitleItemAdapter(List<TitleItemBean> data) {
        super(R.layout.window_adapter_title_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleItemBean item) {
        helper.setText(R.id.tv, item.getTitle());
        helper.setImageResource(R.id.iv, item.getPicResId());

        int number = item.getNumber();
        // Zero hides the badge. Counts above 99 are capped: 150 shows "99", while 7 shows "7".
        if (number == 0){
            helper.setVisible(R.id.tv_number,false);
        }else{
            if (number > 99){
                helper.setText(R.id.tv_number,"99");
            }else{
                helper.setText(R.id.tv_number, String.valueOf(number));
            }
            // Visibility is set on every path because rows are recycled.
            helper.setVisible(R.id.tv_number,true);
        }

        int pos = helper.getLayoutPosition();
        // With four items, positions run 0 to 3, so only the row at position 3 drops its divider.
        if (pos == getData().size() - 1) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }
}
