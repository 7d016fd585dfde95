/*
 * Lists service-note items from a dialog, each with a title and a message, and hides the divider
 * under the final row.
 */
package com.welberex.zhunong.adapter.mall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.dialog.ServiceNoteDialog;

import java.util.List;

/**
 * 描述  服务说明
 */
public class ServiceNoteAdapter extends BaseQuickAdapter<ServiceNoteDialog.Item, BaseViewHolder> {

    public ServiceNoteAdapter(List<ServiceNoteDialog.Item> data) {
        super(R.layout.dialog_item_service_note, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceNoteDialog.Item item) {
        helper.setText(R.id.tv, item.title);
        helper.setText(R.id.tv_message, item.message);
        // The divider is shown again in the else branch because a recycled holder may have been
        // the last row before.
        if (helper.getLayoutPosition() == this.mData.size() - 1) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }
}
