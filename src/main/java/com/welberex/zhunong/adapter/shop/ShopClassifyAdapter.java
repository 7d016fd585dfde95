/*
 * Shows a shop's classes as one flat multi-type list. ShopClassify.from turns the server's nested
 * classes into rows: type 0 for a top class and type 1 for each of its children. The constructor
 * maps each type to its own layout, and getItemType picks the layout for every row. Both layouts
 * show the name in the same text view. isFullSpanSize is true only for top classes.
 */
package com.welberex.zhunong.adapter.shop;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welberex.zhunong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Classes of a shop: each top class takes a whole row (type 0), followed by its sub classes two to
 * a row (type 1).
 */
public class ShopClassifyAdapter extends BaseMultiItemQuickAdapter<ShopClassifyAdapter.ShopClassify, BaseViewHolder> {
    private static final int TYPE_CLASS = 0;
    private static final int TYPE_SUB_CLASS = 1;

    public ShopClassifyAdapter() {
        // No data is passed in, so the rows are expected to come later, built by from().
        super(null);
        // Each type constant maps to a layout. A row whose type has no mapping here would have no
        // layout.
        addItemType(TYPE_CLASS, R.layout.item_shop_classify);
        addItemType(TYPE_SUB_CLASS, R.layout.item_shop_classify_sub);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopClassify item) {
        // One bind works for both types, because both layouts use the id tv_shop_classify.
        helper.setText(R.id.tv_shop_classify, item.getText());
    }

    /** A class as the server sends it, with its sub classes. */
    public static class NetShopClassify {
        /**
         * These fields are package-private and read directly by from(); there are no getters.
         */
        String id;
        String name;
        /**
         * Only one level of children is read. Children of a child are ignored.
         */
        List<NetShopClassify> child;
    }

    public static class ShopClassify implements MultiItemEntity {
        private final String id;
        private final String text;
        private final int type;

        ShopClassify(String id, String text, int type) {
            this.id = id;
            this.text = text;
            this.type = type;
        }

        /** Flattens the classes: every top class followed by its sub classes. */
        public static List<ShopClassify> from(List<NetShopClassify> list) {
            List<ShopClassify> result = new ArrayList<>();
            if (list == null) return result;
            for (NetShopClassify net : list) {
                result.add(new ShopClassify(net.id, net.name, TYPE_CLASS));
                if (net.child != null) {
                    for (NetShopClassify sub : net.child) {
                        result.add(new ShopClassify(sub.id, sub.name, TYPE_SUB_CLASS));
                    }
                }
            }
            return result;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        /**
         * Only top classes report full span; sub classes return false.
         */
        public boolean isFullSpanSize() {
            return type == TYPE_CLASS;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
