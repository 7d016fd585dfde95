/*
 * Fills each unlock-record row from its item: time, count, amount, image, and a status label
 * styled by whether getStatus() is "1". Tapping that label passes the item's id and credit to the
 * registered OnTransferClickListener, but only for rows whose status is "1".
 */
package com.welberex.zhunong.adapter.tasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.tasks.ThawStockBean;

public class UnlockRecordAdapter extends BaseQuickAdapter<ThawStockBean.DataBean.BrokenLineBean, BaseViewHolder> {

    /**
     * Read when the label is tapped, not when the row is bound. A listener set after rows are
     * bound therefore still receives clicks, but the label's visibility changes only when a row
     * binds again.
     */
    private  OnTransferClickListener mListener;

    public UnlockRecordAdapter() {
        super(R.layout.item_unlock_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThawStockBean.DataBean.BrokenLineBean item) {
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_count, item.getStatistic_dec_num());
        // Concatenating with an empty string turns the value into a String for setText, whatever
        // its type.
        helper.setText(R.id.tv_money, item.getStatistic_inc_yuanbao() + "");

        // Shown only where a transfer listener is set; ConsumeRecordActivity sets none and keeps it hidden.
        TextView status = helper.getView(R.id.tv_status);
        status.setVisibility(mListener != null ? View.VISIBLE : View.GONE);

        Glide.with(mContext).load(item.getImg())
                .placeholder(R.drawable.default_img165)
                .error(R.drawable.default_img165)
                .into((ImageView) helper.getView(R.id.image));

        // Both branches set the text, colour and background, so a recycled row never keeps the
        // previous item's look. getStatus() must be non-null here.
        if (item.getStatus().equals("1")) {
            status.setText("转让");
            status.setTextColor(mContext.getResources().getColor(R.color.white));
            status.setBackgroundResource(R.drawable.shape_red_radius_5);
        } else {
            status.setText("转让成功");
            status.setTextColor(mContext.getResources().getColor(R.color.black));
            // Resource id 0 removes the red background.
            status.setBackgroundResource(0);
        }

        helper.getView(R.id.tv_status).setOnClickListener(v -> {
            // Rows with any other status ignore taps.
            if (item.getStatus().equals("1")) {
                if (null != mListener) {
                    mListener.onTransferClick(item.getId(), item.getCredit());
                }
            }
        });
    }

    public interface OnTransferClickListener {
        void onTransferClick(String creId, String credit);
    }

    public void setOnTransferClickListener(OnTransferClickListener listener) {
        mListener = listener;
    }

}
