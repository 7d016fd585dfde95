/*
 * Binds each live message into the shared message row, with a go link that appears only when the
 * message names a live act. MsgItemBinder fills the dot, the texts and the picture. When the
 * message has no picture, the head URL given to the constructor is used instead. The go link, the
 * delete link and the row each report through their own optional listener.
 */
package com.welberex.zhunong.adapter.my.message;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.LiveMsgBean;

import java.util.List;

/**
 * Live messages: picture (the head image when the message has none), title, content and time,
 * an unread dot, a link to the live and a delete link.
 */
public class LiveMsgAdapter extends BaseQuickAdapter<LiveMsgBean.DataBean, BaseViewHolder> {

    private OnDeleteActListener mDeleteListener;
    private OnItemsClickListener mItemsListener;
    private OnGoClickListener mGoListener;
    /**
     * Fallback picture for messages without an image; it is fixed for the adapter's life.
     */
    private final String mHeadUrl;

    public LiveMsgAdapter(List<LiveMsgBean.DataBean> data, String headUrl) {
        super(R.layout.item_msg_common, data);
        mHeadUrl = headUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveMsgBean.DataBean item) {
        MsgItemBinder.bindCommon(helper, item.getIs_read(), item.getTitle(), item.getContent(), item.getTime());
        // A null or empty message image switches to mHeadUrl. If that is empty too, bindImage
        // hides the picture view.
        MsgItemBinder.bindImage(helper, TextUtils.isEmpty(item.getImage()) ? mHeadUrl : item.getImage());
        // The go link is visible only when act_id is non-empty, for example "12". For null or ""
        // it is gone and takes no taps, though its listener is still set.
        helper.setGone(R.id.tv_msg_go, !TextUtils.isEmpty(item.getAct_id()));
        helper.getView(R.id.tv_msg_go).setOnClickListener(v -> {
            // The go tap carries the act id, the message id and the read flag, so the screen can
            // open the live and mark the message read.
            if (mGoListener != null) mGoListener.onGoActClick(item.getIs_read(), item.getMsg_id(), item.getAct_id());
        });
        helper.getView(R.id.tv_msg_delete).setOnClickListener(v -> {
            if (mDeleteListener != null) mDeleteListener.onDeleteActClick(item.getMsg_id());
        });
        helper.itemView.setOnClickListener(v -> {
            // A row tap reports only the read flag and the message id, not the act.
            if (mItemsListener != null) mItemsListener.onItemsClick(item.getIs_read(), item.getMsg_id());
        });
    }

    public void OnDeleteActListener(OnDeleteActListener listener) {
        mDeleteListener = listener;
    }

    public void setOnItemsListener(OnItemsClickListener listener) {
        mItemsListener = listener;
    }

    public interface OnDeleteActListener {
        void onDeleteActClick(String id);
    }

    /**
     * This setter carries the interface's name and replaces any earlier go listener.
     */
    public void OnGoListener(OnGoClickListener listener) {
        mGoListener = listener;
    }

    public interface OnItemsClickListener {
        void onItemsClick(String isRead, String msg_id);
    }

    public interface OnGoClickListener {
        void onGoActClick(String isRead, String id, String act_id);
    }
}
