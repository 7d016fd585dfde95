/*
 * Shows new goods grouped by title as one flat list mixing title rows and goods cards.
 * ShopClassify wraps each row with its type, group title and optional GoodsBean; from builds a
 * first page and addFrom builds later pages. convert picks the title layout or the goods card by
 * type, and goods cards format price, original price and sales.
 */
package com.welberex.zhunong.adapter.shop;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.GoodsBean;
import com.welberex.zhunong.bean.shop.GoodsNewBean;
import com.welberex.zhunong.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsNewAdapter extends BaseMultiItemQuickAdapter<ShopGoodsNewAdapter.ShopClassify, BaseViewHolder> {
    public ShopGoodsNewAdapter() {
        // Both item types must be registered with addItemType, since convert and the layouts
        // depend on getItemType.
        super(null);

        addItemType(ShopClassify.TYPE_TITLE, R.layout.item_shop_goods_new_time);
        addItemType(ShopClassify.TYPE_ITEM, R.layout.item_shop_home_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopClassify item) {
        // Title rows carry no GoodsBean, so only the else branch reads getData.
        if (item.getItemType() == ShopClassify.TYPE_TITLE) {
            helper.setText(R.id.tv, item.getText());
        } else {
            ImageView iv = helper.getView(R.id.iv);
            Glide.with(mContext).load(item.getData().getPic()).placeholder(R.drawable.default_img80).error(R.drawable.default_img80).into(iv);

            TitleLayout layoutTitle = helper.getView(R.id.layout_title);
            layoutTitle.setText(item.getData().getGoodsName(), item.getData().getSelfLabelId());

            SpannableString spannableString = new SpannableString(String.format("¥%s", item.getData().getPrice()));
            spannableString.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Shrinks the last two characters, e.g. "¥8.50" has length 5, so indexes 3 to 5, "50",
            // become 0.76 size like the "¥".
            spannableString.setSpan(new RelativeSizeSpan(0.76f), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_price, spannableString);

            SpannableString ssOPrice = new SpannableString(String.format("¥%s", item.getData().getOriginalPrice()));
            ssOPrice.setSpan(new StrikethroughSpan(), 0, ssOPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_original_price, ssOPrice);

            String sales = String.format("已售%s件", item.getData().getVirtualSales());
            SpannableString ssSales = new SpannableString(sales);
            int indexOf = sales.indexOf("售");
            // "售" always sits at index 1 of the fixed prefix, so the count from index 2 to length
            // - 1 is bold, e.g. "已售120件" bolds "120".
            if (indexOf > 0) {
                ssSales.setSpan(new StyleSpan(Typeface.BOLD), indexOf + 1, sales.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            helper.setText(R.id.tv_sales, ssSales);
        }
    }

    /**
     * A title row has a null data field; a goods row keeps its GoodsBean and the title of its
     * group.
     */
    public static class ShopClassify implements MultiItemEntity {
        public final static int TYPE_TITLE = 0;
        public final static int TYPE_ITEM = 1;
        private String text;
        private int type;
        private GoodsBean data;

        ShopClassify(String text, int type, GoodsBean bean) {
            this.text = text;
            this.type = type;
            this.data = bean;
        }

        public static ShopClassify newTitle(String text) {
            return new ShopClassify(text, TYPE_TITLE, null);
        }

        public static ShopClassify newContent(String text, GoodsBean bean) {
            return new ShopClassify(text, TYPE_ITEM, bean);
        }

        public String getText() {
            return text;
        }

        @Override
        public int getItemType() {
            return type;
        }

        /**
         * True only for title rows, so a grid layout can give titles the full width.
         */
        public boolean isFullSpanSize() {
            return type == TYPE_TITLE;
        }

        /**
         * Emits each group's title followed by its goods in input order, e.g. groups A with 2
         * goods and B with 1 give A, a1, a2, B, b1.
         */
        public static List<ShopClassify> from(List<GoodsNewBean> list) {
            List<ShopClassify> result = new ArrayList<>();
            for (GoodsNewBean bean : list) {
                result.add(newTitle(bean.getTitle()));
                for (GoodsBean goodsBean : bean.getList()) {
                    result.add(newContent(bean.getTitle(), goodsBean));
                }
            }
            return result;
        }

        /**
         * firstTile must not be null, as equals is called on it; every group whose title matches
         * it, not only the first, is added without a title row.
         */
        public static List<ShopClassify> addFrom(String firstTile, List<GoodsNewBean> list) {
            List<ShopClassify> result = new ArrayList<>();
            for (GoodsNewBean bean : list) {
                // the group continuing the previous page reuses its existing title
                if (!firstTile.equals(bean.getTitle())) {
                    result.add(newTitle(bean.getTitle()));
                }
                for (GoodsBean goodsBean : bean.getList()) {
                    result.add(newContent(bean.getTitle(), goodsBean));
                }
            }
            return result;
        }

        public GoodsBean getData() {
            return data;
        }
    }


}
