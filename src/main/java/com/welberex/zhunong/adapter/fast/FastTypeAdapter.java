/*
 * Binds category tabs for the group-buy screen. The selected tab, marked by isType, gets the
 * draw_fast_type background with red text, and the others get a grey background with white text. A
 * tap reports the holder's adapter position and the category's tag id to the listener, which must
 * be set first because it is called without a null check.
 */
package com.welberex.zhunong.adapter.fast;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.fast.IndexBookingBean;

/**
 * 爆品团-类型
 **/
public class FastTypeAdapter extends BaseQuickAdapter<IndexBookingBean.DataBean.CategoryBean, BaseViewHolder> {

    private FastTypeClickListener mListener;

    public FastTypeAdapter() {
        super(R.layout.item_fast_type);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IndexBookingBean.DataBean.CategoryBean item) {
        baseViewHolder.setText(R.id.fast_type_tv, item.getName());
        if (item.isType()) {
            baseViewHolder.setBackgroundRes(R.id.fast_type_tv, R.drawable.draw_fast_type);
            baseViewHolder.setTextColor(R.id.fast_type_tv, Color.parseColor("#ff4645"));
        } else {
            baseViewHolder.setBackgroundRes(R.id.fast_type_tv, R.drawable.draw_fast_type_grey);
            baseViewHolder.setTextColor(R.id.fast_type_tv, Color.parseColor("#ffffff"));
        }
        baseViewHolder.getView(R.id.fast_type_tv).setOnClickListener(v -> mListener.onFastTypeClick(baseViewHolder.getAdapterPosition(), item.getTag_id()));
    }

    public interface FastTypeClickListener {
        void onFastTypeClick(int position, String id);
    }

    public void setOnFastTypeClickListener(FastTypeClickListener listener) {
        mListener = listener;
    }

}
