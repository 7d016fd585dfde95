/*
 * Binds each goods line of an order detail into one row: image, name, price, count, up to two
 * link-info texts, and a return tag whose visibility depends on both item flags and order-wide
 * status. The order-wide values live in three fields that setStatus writes together and every
 * later convert call reads, so setStatus should run before the list is bound, or be followed by a
 * refresh. Taps on the return tag reach the host through the base adapter's child-click listener,
 * not through a listener kept here.
 */
package com.welberex.zhunong.adapter.my.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.order.OrderDetailBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderDetailBean.ItemListBean, OrderGoodsAdapter.GoodsVH> {

    /**
     * Defaults to 0 until setStatus runs.
     */
    private int shippingStatus;//为2时隐藏退货退款按钮
    private int payStatus;
    /**
     * Defaults to "0", which selects the plain money price; convert calls pay.equals, so setStatus
     * must not pass null.
     */
    private String pay = "0";


    public OrderGoodsAdapter() {
        super(R.layout.adapter_order_selfgoods);
    }

    @Override
    protected void convert(GoodsVH helper, OrderDetailBean.ItemListBean item) {
        AppCompatTextView tvPriceYuanbao= helper.getView(R.id.tv_price_yuanbao);

        Glide.with(mContext)
                .load(item.getPic())
                .placeholder(R.drawable.default_img80)
                .centerCrop()
                .into(helper.imgPic);

        helper.setText(R.id.text_name, item.getGoodsName());

                // Both price views are set in each branch because rows are recycled; "13" shows
                // attr_txs_price in the yuanbao view and hides text_price, any other value does
                // the reverse.
                if (pay.equals("13")) {
                    tvPriceYuanbao.setText(item.getAttr_txs_price());
                    helper.getView(R.id.text_price).setVisibility(View.GONE);
                    tvPriceYuanbao.setVisibility(View.VISIBLE);
                } else {
                    helper.setText(R.id.text_price, mContext.getString(R.string.money) + item.getAttrPrice());
                    helper.getView(R.id.text_price).setVisibility(View.VISIBLE);
                    tvPriceYuanbao.setVisibility(View.GONE);
                }

        helper.setText(R.id.text_count, "×" + item.getNum());

        // Cleared first so a recycled row does not keep old texts when linkInfo is null or empty.
        helper.textColor.setText("");
        helper.textSize.setText("");
        if (item.getLinkInfo() != null) {
            // The first entry goes to textColor and each later entry overwrites textSize, so
            // ["red","L","XL"] shows "red" and "XL".
            for (int i = 0; i < item.getLinkInfo().size(); i++) {
                if (i == 0) {
                    helper.textColor.setText(item.getLinkInfo().get(i));
                } else {
                    helper.textSize.setText(item.getLinkInfo().get(i));
                }
            }
        }

        //goodsIsRefund为2或pay为13时不显示退货退款按钮
        if (TextUtils.equals("2", item.getGoodsIsRefund()) || pay.equals("13")) {
            helper.textReturnTag.setVisibility(View.GONE);
        } else {
            //shippingStatus为2时不显示退货退款按钮
            if (shippingStatus == 2) {
                helper.textReturnTag.setVisibility(View.GONE);
            } else {
                //payStatus为0或isRefund为2时不显示退货退款按钮
                if (payStatus == 0 || TextUtils.equals("2", item.getIsRefund())) {
                    helper.textReturnTag.setVisibility(View.GONE);
                } else {
                    // Reached only when goodsIsRefund is not "2", pay is not "13", shippingStatus
                    // is not 2, payStatus is nonzero and isRefund is not "2"; the tag text comes
                    // from the item.
                    helper.textReturnTag.setText(item.getReturnTag());
                    helper.textReturnTag.setVisibility(View.VISIBLE);
                }
            }
        }

        // Registered even while the tag is hidden; a hidden view receives no taps, so the listener
        // only fires when the tag is shown.
        helper.addOnClickListener(R.id.text_returntag);

    }

    /**
     * Only stores the values and does not notify, so rows already on screen keep their old state
     * until the caller refreshes.
     */
    public void setStatus(int shippingStatus, int payStatus, String pay) {
        this.shippingStatus = shippingStatus;
        this.payStatus = payStatus;
        this.pay = pay;
    }

    /**
     * Caches the views that convert uses directly; the price views are fetched through getView on
     * each bind.
     */
    static class GoodsVH extends BaseViewHolder {

        RoundedImageView imgPic;

        TextView textReturnTag;

        TextView textColor;
        TextView textSize;

        public GoodsVH(View view) {
            super(view);
            textReturnTag = view.findViewById(R.id.text_returntag);
            imgPic = view.findViewById(R.id.img_pic);
            textSize = view.findViewById(R.id.text_size);
            textColor = view.findViewById(R.id.text_color);
        }
    }

}
