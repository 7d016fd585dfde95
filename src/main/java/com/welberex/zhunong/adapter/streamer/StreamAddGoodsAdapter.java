/*
 * Shows goods thumbnails in which a null entry stands for an "add" tile and a non-null entry shows
 * its image with a delete icon. Tapping delete first removes the row and then tells the delete
 * listener which item was removed. Long presses are reported by the custom view holder, not by the
 * library's own listener. getGoodsList returns the entries that are neither null nor selected.
 */
package com.welberex.zhunong.adapter.streamer;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.Goods2;

import java.util.ArrayList;

public class StreamAddGoodsAdapter extends BaseQuickAdapter<Goods2, StreamAddGoodsAdapter.GoodsViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    private OnDeleteClickListener mOnDeleteClickListener;
    /**
     * This listener is called from GoodsViewHolder's long-click handler with the holder and its
     * current layout position.
     */
    private OnLongClickListener mOnLongClickListener;

    public StreamAddGoodsAdapter() {
        super(R.layout.item_stream_add_goods);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(GoodsViewHolder helper, Goods2 item) {
        if (item != null) {
            helper.setBackgroundColor(R.id.root_layout, Color.TRANSPARENT);
            helper.setVisible(R.id.iv_add, false);
            helper.setVisible(R.id.iv, true);
            // The delete icon is visible only for items not marked selected, so a selected item
            // cannot be removed from its row.
            helper.setVisible(R.id.iv_delete, !item.isSelect());
            ImageView iv = helper.getView(R.id.iv);
            Glide.with(mContext).load(item.getImage()).placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(iv);
        } else {
            // A null entry draws the add-tile background and plus icon, and hides both the image
            // and the delete icon.
            helper.setBackgroundRes(R.id.root_layout, R.drawable.stream_add_goods_bg);
            helper.setVisible(R.id.iv_add, true);
            helper.setVisible(R.id.iv, false);
            helper.setVisible(R.id.iv_delete, false);
        }
        // The delete icon is registered on every row, including the add tile, where it is
        // invisible.
        helper.addOnClickListener(R.id.iv_delete);
    }

    /**
     * Keeps the entries that are neither null nor selected, in list order. For example, [A, null,
     * B(selected)] gives [A].
     */
    public ArrayList<Goods2> getGoodsList() {
        ArrayList<Goods2> goods = new ArrayList<>();
        for (Goods2 item : mData) {
            if (item == null || item.isSelect()) {
                continue;
            }
            goods.add(item);
        }
        return goods;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        mOnLongClickListener = listener;
    }

    /**
     * Declared as an inner class so the holder can reach the adapter's long-click listener. The
     * handler returns false, so the long press is not consumed.
     */
    class GoodsViewHolder extends BaseViewHolder {
        public GoodsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnLongClickListener(v -> {
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.onLongClick(this, getLayoutPosition());
                }
                return false;
            });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            // The item is read before remove so the listener still receives it. The position
            // passed on is its former index, which the next entry now occupies.
            Goods2 goods = mData.get(position);
            remove(position);
            if (mOnDeleteClickListener != null) {
                mOnDeleteClickListener.onDeleteClick(position, goods);
            }
        }
    }

    public interface OnDeleteClickListener {

        void onDeleteClick(int position, Goods2 goods);
    }


    public interface OnLongClickListener {

        void onLongClick(RecyclerView.ViewHolder viewHolder, int position);
    }
}
