/*
 * Binds each after-sale record into one row: goods image, shop name, quantity through the
 * order_num format string, amount, status, goods name, unit price, count, and up to two link-info
 * texts. The status text and its arrow icon are shown only when statusDes is non-empty. The shop
 * area is registered for child clicks, so taps on it reach the host through the base adapter's
 * child-click listener.
 */
package com.welberex.zhunong.adapter.my.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.order.AfterSaleBean;

public class OrderServiceAdapter extends BaseQuickAdapter<AfterSaleBean, BaseViewHolder> {

    public OrderServiceAdapter() {
        super(R.layout.adapter_aftersale);
    }

    @Override
    protected void convert(BaseViewHolder holder, AfterSaleBean item) {
        ImageView imageView = holder.getView(R.id.img_pic);
        ImageView imageViewArrow = holder.getView(R.id.img_icon);


        Glide.with(mContext)
                .load(item.getPic())
                .placeholder(R.drawable.default_img80)
                .centerCrop()
                .into(imageView);

        holder.setText(R.id.text_shop, item.getShopName());
        // The quantity is formatted into the order_num string resource as its argument.
        holder.setText(R.id.text_num, mContext.getString(R.string.order_num, item.getNum()));
        holder.setText(R.id.text_money, mContext.getString(R.string.money) + item.getPrice());

        // A null or empty statusDes hides both the arrow and the status text; otherwise both show
        // and the text is set.
        if (TextUtils.isEmpty(item.getStatusDes())) {
            imageViewArrow.setVisibility(View.INVISIBLE);
            holder.setVisible(R.id.text_status, false);
        } else {
            imageViewArrow.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.text_status, true);
            holder.setText(R.id.text_status, item.getStatusDes());
        }

        holder.setText(R.id.text_name, item.getGoodsName());
        holder.setText(R.id.text_price, mContext.getString(R.string.money) + item.getAttrPrice());
        holder.setText(R.id.text_count, "×" + item.getNum());
        // Cleared first so a recycled row does not keep old texts when linkInfo is null or empty.
        holder.setText(R.id.text_color, "");
        holder.setText(R.id.text_size, "");
        if (item.getLinkInfo() != null) {
            // The first pass writes index 0 to text_color and each later pass writes index 1 to
            // text_size.
            for (int i = 0; i < item.getLinkInfo().size(); i++) {
                if (i == 0) {
                    holder.setText(R.id.text_color, item.getLinkInfo().get(0));
                } else {
                    holder.setText(R.id.text_size, item.getLinkInfo().get(1));
                }
            }
        }
        // Makes taps on layout_shop reach the adapter's child-click listener.
        holder.addOnClickListener(R.id.layout_shop);
    }

}
