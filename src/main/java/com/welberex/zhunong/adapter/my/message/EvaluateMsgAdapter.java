/*
 * Binds each evaluation message into the shared message row. MsgItemBinder fills the unread dot,
 * the texts and the picture, and the go link is hidden. The delete link and the whole row report
 * back through two optional listeners that the screen sets. A tap while a listener is still null
 * does nothing.
 */
package com.welberex.zhunong.adapter.my.message;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.CommentMsgBean;

import java.util.List;

/**
 * Evaluation messages: picture, title, content and time, an unread dot, and a delete link.
 */
public class EvaluateMsgAdapter extends BaseQuickAdapter<CommentMsgBean.DataBean, BaseViewHolder> {

    /**
     * Both listeners are read when a click happens, not when the row binds, so one set after the
     * list is shown still gets taps.
     */
    private OnDeleteActListener mDeleteListener;
    private OnItemsClickListener mItemsListener;

    public EvaluateMsgAdapter(List<CommentMsgBean.DataBean> data) {
        super(R.layout.item_msg_common, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentMsgBean.DataBean item) {
        MsgItemBinder.bindCommon(helper, item.getRead_flag(), item.getTitle(), item.getContent(), item.getTime());
        MsgItemBinder.bindImage(helper, item.getImage());
        // Evaluation messages have no use for the go link of the shared row, so it is hidden on
        // every bind.
        helper.setGone(R.id.tv_msg_go, false);
        // convert runs on every bind and each lambda captures that bind's item, so a recycled row
        // always reports the message it now shows.
        helper.getView(R.id.tv_msg_delete).setOnClickListener(v -> {
            if (mDeleteListener != null) mDeleteListener.onDeleteActClick(item.getMsg_id());
        });
        // A row tap passes the read flag and the details URL along with the id, so the screen can
        // open the message and mark it read.
        helper.itemView.setOnClickListener(v -> {
            if (mItemsListener != null)
                mItemsListener.onItemsClick(item.getRead_flag(), item.getMsg_id(), item.getDetails_url());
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
        void onItemsClick(String readFlag, String msgId, String msgDetailsUrl);
    }
}
