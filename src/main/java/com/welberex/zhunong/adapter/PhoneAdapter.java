/*
 * Lists strings, each shown beside a 1-based number taken from its row's layout position.
 */
package com.welberex.zhunong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;

import java.util.List;

public class PhoneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhoneAdapter(List<String> list) {
        super(R.layout.dialog_item_phone, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Position 0 is shown as "1", position 1 as "2", and so on.
        helper.setText(R.id.text_number, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.text_tip, item);
    }
}
