/*
 * Binds wallet transaction rows: a consume or recharge icon, the title, time, amount and balance.
 * The two divider views are hidden on the last data row only. `convertPayloads` recomputes just
 * the dividers, so after rows are added or removed a payload notify can fix the row that became,
 * or stopped being, last.
 */
package com.welberex.zhunong.adapter.my;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.WalletItem;

import java.util.List;

public class WalletAdapter extends BaseQuickAdapter<WalletItem, BaseViewHolder> {
    public WalletAdapter() {
        super(R.layout.item_wallet_normal);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletItem item) {

        // Subtracts header rows to get the index in `mData`. With 1 header and 5 items, layout
        // position 5 gives index 4, which is last, so both dividers are removed.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        boolean isLast = position == mData.size() - 1;
        boolean isShowLine = !isLast;

        helper.setGone(R.id.line, isShowLine);
        helper.setGone(R.id.iv_line, isShowLine);

        ImageView imageView = helper.getView(R.id.iv_state);
        //消费、充值图标
        Glide.with(mContext).load(item.isConsume() ? R.drawable.wallet_consume_img : R.drawable.wallet_recharge_img).into(imageView);
        helper.setText(R.id.tv_wallet_title, item.getPayTitle());
        //消费时显示描述
        helper.setGone(R.id.tv_content, item.isConsume());
        // The description is always set, but the view shows only for consumption entries.
        helper.setText(R.id.tv_content, item.getBuyDesc());
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_amount, item.getAmount());
        helper.setText(R.id.tv_balance, item.getLastAmount());

    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, WalletItem item, List<Object> payloads) {

        // Same last-row check as `convert`, so a payload update leaves the dividers matching a
        // full bind.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        boolean isLast = position == mData.size() - 1;
        boolean isShowLine = !isLast;

        helper.setGone(R.id.line, isShowLine);
        helper.setGone(R.id.iv_line, isShowLine);
    }
}
