/*
 * Pages of a region picker, one per level, each page holding its own nested list of region names.
 * setData swaps one page's regions and redraws it. Taps in any page's list pass the chosen Address
 * to the listener.
 */
package com.welberex.zhunong.adapter.mall;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.Address;
import com.welberex.zhunong.bean.mall.AddressSelectItem;

import java.util.List;

/**
 * One page per region level (province, city, district), each a list of regions. A tap on a region
 * is reported to the OnAddressSelectListener.
 */
public class AddressSelectDialogAdapter extends BaseQuickAdapter<AddressSelectItem, BaseViewHolder> {
    private OnAddressSelectListener mListener;

    public AddressSelectDialogAdapter(List<AddressSelectItem> data) {
        super(R.layout.item_address_select_page, data);
    }

    /** Replaces the page at index with a new list of regions. */
    public void setData(int index, AddressSelectItem data) {
        // The index must already exist, since set does not grow the list.
        mData.set(index, data);
        // notifyItemChanged takes adapter positions, which count headers, so the header count is
        // added to the data index.
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressSelectItem item) {
        RecyclerView rv = helper.getView(R.id.rv_address_select);
        // Each bind builds a fresh layout manager and inner adapter for the page.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<Address, BaseViewHolder> adapter = new BaseQuickAdapter<Address, BaseViewHolder>(
                R.layout.item_address_select_row, item.getList()) {
            @Override
            protected void convert(BaseViewHolder holder, Address address) {
                holder.setText(R.id.tv_address_name, address.getRegionName());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // The inner position indexes this page's own list. For example, tapping the third row
            // sends item.getList().get(2).
            if (mListener != null) mListener.onAddressSelect(item.getList().get(position));
        });
        rv.setAdapter(adapter);
    }

    public interface OnAddressSelectListener {
        void onAddressSelect(Address address);
    }
}
