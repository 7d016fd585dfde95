/*
 * Shows shopping-cart lines grouped by shop. It flattens a server cart reply into rows, keeps a
 * local set of ids chosen for deletion, and reports user actions to listeners set by the screen.
 * In settle mode, ticks, quantity buttons and long-press deletes go to listeners, and nothing
 * changes here until new data arrives through changeData. In delete mode, ticks only change the
 * local set; deleteMulti and getDeleteGoodsId read that set. setType and setDeleteAll reset the
 * set.
 */
package com.welberex.zhunong.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.Goods;
import com.welberex.zhunong.bean.shop.Shop;
import com.welberex.zhunong.bean.shop.ShopCart;
import com.welberex.zhunong.dialog.NormalSelectDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Cart lines grouped by shop; the first line of a shop also shows the shop's name. In settle mode
 * (the default) the tick of a line is its server-side "checked" state; in delete mode the ticks
 * choose the lines to delete. A long press offers to delete the line.
 */
public class ShopCartAdapter extends BaseMultiItemQuickAdapter<Goods, BaseViewHolder> {
    /** Same value as ShopCartFragment.TYPE_DELETE. */
    private static final int TYPE_DELETE = 2184;

    /**
     * Either TYPE_DELETE or any other value, which means settle mode; the default is 0.
     */
    private int mType;
    /**
     * Cart ids ticked in delete mode. Insertion order is kept, so the joined string follows the
     * order of the taps.
     */
    private final Set<String> mDeleteIds = new LinkedHashSet<>();
    private OnDeleteAllSelectedListener mDeleteAllSelectedListener;
    private OnCartItemSelectChangedListener mSelectChangedListener;
    private OnCartItemNumChangedListener mNumChangedListener;
    private OnCartDeleteListener mDeleteListener;
    private OnItemJumpListener mJumpListener;
    private OnCartCountChangeListener mCountChangeListener;

    public ShopCartAdapter() {
        super(null);
        // The first line of a shop gets its own layout, which adds the shop-name view that convert
        // fills below.
        addItemType(Goods.TYPE_GOODS_FIRST, R.layout.item_shop_cart_goods_first);
        addItemType(Goods.TYPE_GOODS, R.layout.item_shop_cart_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        // Only first-line rows have the shop-name view, so it is bound and made clickable just for
        // them.
        if (item.getItemType() == Goods.TYPE_GOODS_FIRST) {
            helper.setText(R.id.tv_cart_shop_name, item.getShopName());
            helper.getView(R.id.tv_cart_shop_name).setOnClickListener(v -> {
                if (mJumpListener != null) mJumpListener.onJumpShop(item.getShopIntId());
            });
        }
        boolean deleteMode = mType == TYPE_DELETE;
        // Views are reused, so the tick is set on every bind. In delete mode it comes from the
        // local set; otherwise it comes from the line's checked flag.
        helper.getView(R.id.iv_cart_select).setSelected(deleteMode ? mDeleteIds.contains(item.getId()) : item.isChecked());
        helper.getView(R.id.iv_cart_select).setOnClickListener(v -> onSelectClick(item));
        Glide.with(mContext).load(item.getPic()).placeholder(R.drawable.default_img80).into((ImageView) helper.getView(R.id.iv_cart_pic));
        helper.setText(R.id.tv_cart_name, item.getGoodsName());
        helper.setText(R.id.tv_cart_info, item.getInfoList() == null ? "" : TextUtils.join(" ", item.getInfoList()));
        helper.setText(R.id.tv_cart_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_cart_num, String.valueOf(item.getNum()));
        // Asks for one more; the shown number only changes when new cart data is loaded.
        helper.getView(R.id.tv_cart_add).setOnClickListener(v -> {
            if (mNumChangedListener != null)
                mNumChangedListener.onCartItemNumChanged(item.getLinkId(), item.getShopId(), item.getGoodsId(), "1");
        });
        helper.getView(R.id.tv_cart_reduce).setOnClickListener(v -> {
            // A tap at quantity 1 is ignored, so this button never asks to go below one.
            if (item.getNum() > 1 && mNumChangedListener != null)
                mNumChangedListener.onCartItemNumChanged(item.getLinkId(), item.getShopId(), item.getGoodsId(), "2");
        });
        helper.itemView.setOnClickListener(v -> {
            if (mJumpListener != null) mJumpListener.onJumpGoods(item.getGoodsIntId(), item.getDetailUrl());
        });
        helper.itemView.setOnLongClickListener(v -> {
            // Returning false leaves the long press unconsumed when no one handles deletes or when
            // the context cannot host the dialog that showDialog needs.
            if (mDeleteListener == null || !(mContext instanceof FragmentActivity)) return false;
            new NormalSelectDialog.Builder()
                    .setSingle("确认将这个宝贝删除？")
                    .setOnLeftClickListener("我再想想", null)
                    .setOnRightClickListener("删除", (id, data) -> mDeleteListener.onCartDelete(item.getId()))
                    .build()
                    .showDialog((FragmentActivity) mContext);
            return true;
        });
    }

    private void onSelectClick(Goods item) {
        if (mType == TYPE_DELETE) {
            // Toggles the id. With {"a"}, tapping "a" leaves {} and tapping "b" gives {"a","b"}.
            if (!mDeleteIds.remove(item.getId())) mDeleteIds.add(item.getId());
            notifyDataSetChanged();
            // Reports "all selected" when the set is as large as the list. For example, 3 lines
            // with 3 ids gives true, and an empty cart gives false.
            if (mDeleteAllSelectedListener != null)
                mDeleteAllSelectedListener.onDeleteAllSelected(!mData.isEmpty() && mDeleteIds.size() == mData.size());
        } else if (mSelectChangedListener != null) {
            // Sends the flipped state: "0" when the line is checked, "1" when not. The tick here
            // stays as it is until the data is replaced.
            mSelectChangedListener.onCartItemSelectChanged(item.getId(), item.isChecked() ? "0" : "1");
        }
    }

    /** Shows the cart from a server reply: each shop's lines, the first one marked. */
    public void changeData(ShopCart cart) {
        List<Goods> lines = new ArrayList<>();
        if (cart != null && cart.getCartTotal() != null) {
            for (Shop shop : cart.getCartTotal()) {
                if (shop.getGoodsList() == null) continue;
                for (int i = 0; i < shop.getGoodsList().size(); i++) {
                    Goods goods = shop.getGoodsList().get(i);
                    // Only index 0 of each shop is marked first, so the shop name appears once per
                    // shop. Shops with a null goods list add no lines.
                    if (i == 0) goods.setFirst();
                    // Fills anotherShopId from shopId when it is missing.
                    if (goods.getAnotherShopId() == null) goods.setAnotherShopId(goods.getShopId());
                    lines.add(goods);
                }
            }
        }
        // Drops chosen ids whose lines are gone, so the count and the joined ids match the cart
        // now shown.
        mDeleteIds.retainAll(idsOf(lines));
        replaceData(lines);
        if (mCountChangeListener != null) {
            int count = 0;
            // Sums quantities, not lines. Lines of 2 and 3 give 5, and an empty cart gives 0.
            for (Goods goods : lines) count += goods.getNum();
            mCountChangeListener.onCartCountChange(count);
        }
    }

    /** Switches between settle and delete mode; a mode change clears the delete choice. */
    public void setType(int type) {
        mType = type;
        // Clears the choice on every call, even when the mode does not change.
        mDeleteIds.clear();
        notifyDataSetChanged();
    }

    public void setDeleteAll(boolean all) {
        mDeleteIds.clear();
        // Chooses every line now shown; false leaves the choice empty.
        if (all) mDeleteIds.addAll(idsOf(mData));
        notifyDataSetChanged();
    }

    /** @return how many lines are chosen for deletion */
    public int deleteMulti() {
        return mDeleteIds.size();
    }

    /** The cart ids chosen for deletion, comma separated. */
    public String getDeleteGoodsId() {
        // Joins in insertion order, for example "12,15". It returns an empty string when nothing
        // is chosen.
        return TextUtils.join(",", mDeleteIds);
    }

    private static Set<String> idsOf(List<Goods> lines) {
        // A LinkedHashSet keeps line order and collapses repeated ids into one.
        Set<String> ids = new LinkedHashSet<>();
        for (Goods goods : lines) ids.add(goods.getId());
        return ids;
    }

    public void setOnDeleteAllSelectedListener(OnDeleteAllSelectedListener listener) {
        mDeleteAllSelectedListener = listener;
    }

    public void setOnCartItemSelectChangedListener(OnCartItemSelectChangedListener listener) {
        mSelectChangedListener = listener;
    }

    public void setOnCartItemNumChangedListener(OnCartItemNumChangedListener listener) {
        mNumChangedListener = listener;
    }

    public void setOnCartDeleteListener(OnCartDeleteListener listener) {
        mDeleteListener = listener;
    }

    public void setOnItemJumpListener(OnItemJumpListener listener) {
        mJumpListener = listener;
    }

    public void setCartCountChangeListener(OnCartCountChangeListener listener) {
        mCountChangeListener = listener;
    }

    public interface OnDeleteAllSelectedListener {
        void onDeleteAllSelected(boolean isAllSelect);
    }

    public interface OnCartItemSelectChangedListener {
        void onCartItemSelectChanged(String linkId, String checked);
    }

    /** type "1" adds one, "2" removes one. */
    public interface OnCartItemNumChangedListener {
        void onCartItemNumChanged(String linkId, String shopId, String goodsId, String type);
    }

    public interface OnCartDeleteListener {
        void onCartDelete(String id);
    }

    public interface OnItemJumpListener {
        void onJumpShop(int shopId);

        void onJumpGoods(int goodsId, String detailUrl);
    }

    public interface OnCartCountChangeListener {
        void onCartCountChange(int count);
    }
}
