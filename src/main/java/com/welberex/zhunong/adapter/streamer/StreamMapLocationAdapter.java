/*
 * Lists the places around the map centre and tracks one selected place by its position. The
 * constructor's item click asks an optional OnLocationClickListener whether the tapped place may
 * be chosen. If it may, the selection moves and every row rebinds so only that row shows the tick.
 * If it may not, a toast explains that only nearby places can be picked.
 */
package com.welberex.zhunong.adapter.streamer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.StreamLocation;
import com.welberex.zhunong.utils.ToastUtils;

/**
 * Places around the map centre. A tap selects a place when the OnLocationClickListener accepts
 * it; the selected place is ticked.
 */
public class StreamMapLocationAdapter extends BaseQuickAdapter<StreamLocation, BaseViewHolder> {
    /**
     * A value of -1 means nothing is selected. getSelectLocation and convert both rely on this.
     */
    private int mSelectPosition = -1;
    private OnLocationClickListener mListener;

    public StreamMapLocationAdapter() {
        super(R.layout.item_stream_map_location);
        setOnItemClickListener((adapter, view, position) -> {
            // With no listener set, every tap is accepted.
            if (mListener == null || mListener.onLocationClick(getItem(position))) {
                mSelectPosition = position;
                // Every row rebinds, so the tick leaves the previous row as well as appearing on
                // the new one.
                notifyDataSetChanged();
            } else {
                // The toast says that only places within 5 km can be chosen.
                ToastUtils.showShortToast("只能选择附近5公里内的位置");
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, StreamLocation item) {
        helper.setText(R.id.tv_location_name, item.getLocation());
        helper.setText(R.id.tv_location_address, item.getAddress());
        // The tick is shown only on the row whose layout position equals the stored selection.
        helper.setVisible(R.id.iv_location_select, helper.getLayoutPosition() == mSelectPosition);
    }

    public void setOnLocationClickListener(OnLocationClickListener listener) {
        mListener = listener;
    }

    public StreamLocation getSelectLocation() {
        // Returns null when nothing is selected, or when the stored index is past the end of the
        // current list.
        return mSelectPosition >= 0 && mSelectPosition < mData.size() ? mData.get(mSelectPosition) : null;
    }

    /** Drops the places and the selection. */
    public void clearData() {
        // The selection is reset along with the data, so getSelectLocation returns null
        // afterwards.
        mSelectPosition = -1;
        mData.clear();
        notifyDataSetChanged();
    }

    public interface OnLocationClickListener {
        /** @return whether the place may be selected */
        boolean onLocationClick(StreamLocation location);
    }
}
