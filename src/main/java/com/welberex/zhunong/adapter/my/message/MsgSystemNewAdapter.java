/*
 * Binds each system notice into the shared message row with no picture and no go link.
 * MsgItemBinder fills the unread dot and the texts. The delete link reports the message id. A row
 * tap hands the read flag, the id, the int notice type and the shown texts to an optional
 * listener.
 */
package com.welberex.zhunong.adapter.my.message;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.SystemMsgBean;

import java.util.List;

/**
 * System notices: title, content and time, an unread dot, and a delete link. A tap hands the
 * notice type to the screen.
 */
public class MsgSystemNewAdapter extends BaseQuickAdapter<SystemMsgBean.DataBean, BaseViewHolder> {

    private OnDeleteActListener mDeleteListener;
    private OnItemsClickListener mItemsListener;

    public MsgSystemNewAdapter(List<SystemMsgBean.DataBean> data) {
        super(R.layout.item_msg_common, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgBean.DataBean item) {
        MsgItemBinder.bindCommon(helper, item.getIs_read(), item.getTitle(), item.getContent(), item.getTime());
        // Passing null makes bindImage hide the picture, because notices carry no image.
        MsgItemBinder.bindImage(helper, null);
        // The go link is hidden because notices have no target.
        helper.setGone(R.id.tv_msg_go, false);
        helper.getView(R.id.tv_msg_delete).setOnClickListener(v -> {
            // The listener is read at click time, so setting it after the list is shown still
            // works.
            if (mDeleteListener != null) mDeleteListener.onDeleteActClick(item.getMsg_id());
        });
        helper.itemView.setOnClickListener(v -> {
            // The title, content and time are passed along with the type, so the receiver has
            // everything the row shows.
            if (mItemsListener != null)
                mItemsListener.onItemsClick(item.getIs_read(), item.getMsg_id(), item.getType(), item.getTitle(),
                        item.getContent(), item.getTime());
        });
    }

    /**
     * This setter carries the interface's name and replaces any earlier delete listener.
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
        /**
         * typeS receives the notice's int type; its meanings are decided by the receiver.
         */
        void onItemsClick(String isRead, String msgId, int typeS, String title, String msg, String time);
    }
}
