/*
 * Multi-type adapter for the category content grid. Items of type 0 use the title layout and show
 * a section name; every other type uses the item layout with a picture and a name. It starts with
 * no data, and the list is supplied later through the base class.
 */
package com.welberex.zhunong.adapter.mall.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.MallClassifyItem;

public class MallSortItemAdapter extends BaseMultiItemQuickAdapter<MallClassifyItem, BaseViewHolder> {


    public MallSortItemAdapter() {
        super(null);
        addItemType(0, R.layout.adapter_mall_sort_title);
        addItemType(1, R.layout.adapter_mall_sort_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MallClassifyItem item) {
        switch (item.getItemType()) {
            case 0://标题item
                // The divider above a title is made invisible only for the first row, so the list
                // does not open with a line.
                if (holder.getLayoutPosition() == 0) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }
                holder.setText(R.id.tv_shop_sort_item_title, item.getName());
                break;
            default://普通item
                ImageView imageView = (ImageView) holder.getView(R.id.iv_shop_item);
                Glide.with(mContext)
                        .load(item.getPic())
                        .centerCrop()
                        .placeholder(R.drawable.default_img51)
                        .error(R.drawable.default_img51)
                        .into(imageView);
                holder.setText(R.id.tv_bottom, item.getName());
                break;
        }
    }


}
