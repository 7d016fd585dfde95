/*
 * Binds account notices to the shared message row and hides its go link. Delete taps and row taps
 * are handed to two separate listeners.
 */
package com.welberex.zhunong.adapter.my.message;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.AccountMsgBean;

import java.util.List;

/**
 * Account notices: title, content and time, an unread dot, and a delete link.
 */
public class AccountMsgAdapter extends BaseQuickAdapter<AccountMsgBean.DataBean, BaseViewHolder> {

    private OnDeleteActListener mDeleteListener;
    private OnItemsClickListener mItemsListener;

    public AccountMsgAdapter(List<AccountMsgBean.DataBean> data) {
        super(R.layout.item_msg_common, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountMsgBean.DataBean item) {
        // The unread flag, title, content and time go to the shared binder.
        MsgItemBinder.bindCommon(helper, item.getIs_read(), item.getTitle(), item.getContent(), item.getTime());
        // null is passed for the picture.
        MsgItemBinder.bindImage(helper, null);
        // Account notices never show the go link.
        helper.setGone(R.id.tv_msg_go, false);
        helper.getView(R.id.tv_msg_delete).setOnClickListener(v -> {
            if (mDeleteListener != null) mDeleteListener.onDeleteActClick(item.getId());
        });
        helper.itemView.setOnClickListener(v -> {
            // The arguments go in the interface's order: read flag, id, title, time, content. This
            // order differs from the order of the fields above.
            if (mItemsListener != null)
                mItemsListener.onItemsClick(item.getIs_read(), item.getId(), item.getTitle(), item.getTime(), item.getContent());
        });
    }

    /**
     * A setter, despite carrying the interface's name.
     */
    public void OnDeleteActListener(OnDeleteActListener listener) {
        mDeleteListener = listener;
    }

    public void setOnItemsListener(OnItemsClickListener listener) {
        mItemsListener = listener;
    }

    public interface OnDeleteActListener {
        void onDeleteActClick(String id);
    }

    public interface OnItemsClickListener {
        void onItemsClick(String actRead, String activityId, String actTitle, String actTime, String actContent);
    }
}
