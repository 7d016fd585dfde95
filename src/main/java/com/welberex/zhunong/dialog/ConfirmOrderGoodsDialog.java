/*
 * Shows a bottom sheet listing the goods of an order being confirmed. The builder carries the item
 * list. convertView writes the item count into the title and hands the list to GoodsAdapter, which
 * draws each row with its picture, name, space-joined spec strings, price, quantity and a
 * return-policy tag. The close button dismisses.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.OrderBean;
import com.welberex.zhunong.utils.TextViewTools;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderGoodsDialog extends BaseDialog {

    private static ConfirmOrderGoodsDialog newInstance(Builder build) {
        ConfirmOrderGoodsDialog dialog = new ConfirmOrderGoodsDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", build);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        // The title reads mDataList.size(), so setDataList must be given a non-null list before
        // the dialog is shown.
        Builder build = (Builder) mBuilder;
        ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.dialog_more_goods_title,
                String.valueOf(build.mDataList.size())));

        RecyclerView rv = view.findViewById(R.id.rv);
        GoodsAdapter adapter = new GoodsAdapter();
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv.setAdapter(adapter);
        adapter.replaceData(build.mDataList);

        view.findViewById(R.id.img_closed).setOnClickListener(v -> dismiss());
    }

    static class GoodsAdapter extends BaseQuickAdapter<OrderBean.ListBeanXXX.ListBeanXX, BaseViewHolder> {

        GoodsAdapter() {
            super(R.layout.dialog_item_confirm_order_goods);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OrderBean.ListBeanXXX.ListBeanXX item) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_pic);
            // The same default drawable serves as both placeholder and error image.
            Glide.with(mContext).load(item.getGoodsPic())
                    .placeholder(R.drawable.default_img80_107)
                    .error(R.drawable.default_img80_107).into(imageView);

            baseViewHolder.setText(R.id.tv_title, item.getGoodsName());

            // Spec names are joined with single spaces, so ["红色", "L"] becomes "红色 L"; a null
            // linkInfo leaves the line empty.
            String temp = "";
            if (item.getLinkInfo() != null) {
                for (String linkName : item.getLinkInfo()) {
                    if (TextUtils.isEmpty(temp)) {
                        temp += linkName;
                    } else {
                        temp += (" " + linkName);
                    }
                }
            }
            baseViewHolder.setText(R.id.tv_info, temp);
            baseViewHolder.setText(R.id.tv_price, TextViewTools.getMoneyString(item.getPrice()));
            baseViewHolder.setText(R.id.tv_num, "×" + item.getNum());

            // Only an exact match of this text gets the active return tag; null or any other
            // wording falls back to the gray tag.
            if ("支持7天无理由退换货".equals(item.getSevenDays())) {
                baseViewHolder.setText(R.id.tv_tag_return, R.string.text_support_return);
                baseViewHolder.setBackgroundRes(R.id.tv_tag_return, R.drawable.support_return);
            } else {
                baseViewHolder.setText(R.id.tv_tag_return, R.string.text_support_return_gray);
                baseViewHolder.setBackgroundRes(R.id.tv_tag_return, R.drawable.support_return_gray);
            }
        }
    }

    /**
     * The constructor fixes the layout, dim amount, height, animation and bottom gravity.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        List<OrderBean.ListBeanXXX.ListBeanXX> mDataList;

        public Builder() {
            setLayoutRes(R.layout.dialog_confirm_order_goods)
                    .setDimAmount(0.5f)
                    .setHeight(384)
                    .setAnimStyle(R.style.DialogBottomInOutAnim)
                    .setGravity(Gravity.BOTTOM);
        }

        /**
         * Stores the caller's list reference rather than a copy.
         */
        public Builder setDataList(List<OrderBean.ListBeanXXX.ListBeanXX> list) {
            mDataList = list;
            return this;
        }

        @Override
        public ConfirmOrderGoodsDialog build() {
            return newInstance(this);
        }
    }
}
