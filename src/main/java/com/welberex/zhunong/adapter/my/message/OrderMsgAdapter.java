/*
 * Binds each order message into the shared message row. The go link is relabelled as a shop link
 * and shown only when a shop id exists. MsgItemBinder fills the dot, the texts and the goods
 * picture. The shop link, the delete link and the row report through three separate optional
 * listeners; the row tap carries the order id and order type.
 */
package com.welberex.zhunong.adapter.my.message;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.OrderMsgBean;

import java.util.List;

/**
 * Order messages: goods picture, title, content and time, an unread dot, a link to the shop and
 * a delete link. A tap opens the order.
 */
public class OrderMsgAdapter extends BaseQuickAdapter<OrderMsgBean.DataBean, BaseViewHolder> {

    private OnDeleteActListener mDeleteListener;
    private OnItemsClickListener mItemsListener;
    private OnGoShopClickListener mGoShopListener;

    public OrderMsgAdapter(List<OrderMsgBean.DataBean> data) {
        super(R.layout.item_msg_common, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMsgBean.DataBean item) {
        MsgItemBinder.bindCommon(helper, item.getIs_read(), item.getTitle(), item.getContent(), item.getTime());
        MsgItemBinder.bindImage(helper, item.getImage());
        // The shared go link gets a shop label before its visibility is decided.
        helper.setText(R.id.tv_msg_go, "进店");
        // It is visible only for a non-empty shop_id; null or "" hides it.
        helper.setGone(R.id.tv_msg_go, !TextUtils.isEmpty(item.getShop_id()));
        helper.getView(R.id.tv_msg_go).setOnClickListener(v -> {
            // The shop tap sends the shop id first, then the read flag and the message id.
            if (mGoShopListener != null) mGoShopListener.onGoShopActClick(item.getShop_id(), item.getIs_read(), item.getMsg_id());
        });
        helper.getView(R.id.tv_msg_delete).setOnClickListener(v -> {
            if (mDeleteListener != null) mDeleteListener.onDeleteActClick(item.getMsg_id());
        });
        helper.itemView.setOnClickListener(v -> {
            // Unlike the shop link, a row tap reports the order id and order type so the order can
            // be opened.
            if (mItemsListener != null)
                mItemsListener.onItemsClick(item.getOrder_id(), item.getOrder_type(), item.getIs_read(), item.getMsg_id());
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

    /**
     * This setter carries the interface's name and replaces any earlier shop listener.
     */
    public void OnGoShopActListener(OnGoShopClickListener listener) {
        mGoShopListener = listener;
    }

    public interface OnItemsClickListener {
        void onItemsClick(String id, String type, String isRead, String msgId);
    }

    public interface OnGoShopClickListener {
        void onGoShopActClick(String shopId, String isRead, String id);
    }
}
