/*
 * Binds followed-shop cards: logo, name, fan and goods counts with the number in bold, and a strip
 * of up to three preview goods. The four static id arrays map slot i to its container, image, name
 * and price views. The first loop fills slots by index, and the second hides the slots that were
 * not used. Card, slot and delete taps are all reported as child clicks.
 */
package com.welberex.zhunong.adapter.my;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.FollowGoods;
import com.welberex.zhunong.bean.my.FollowShop;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.MaxWidthTextView;

import java.util.List;

/**
 * description：我的关注--店铺列表
 */
public class FollowShopAdapter extends BaseQuickAdapter<FollowShop, BaseViewHolder> {

    /**
     * These arrays run in parallel and each has three entries. Index i in each one belongs to the
     * same slot, so a goods list may hold at most three entries.
     */
    private static final int ID_GOODS[] = new int[]{R.id.ll_goods1, R.id.ll_goods2, R.id.ll_goods3};
    private static final int ID_IMAGE[] = new int[]{R.id.iv_goods1, R.id.iv_goods2, R.id.iv_goods3};
    private static final int ID_NAME[] = new int[]{R.id.tv_goods1, R.id.tv_goods2, R.id.tv_goods3};
    private static final int ID_PRICE[] = new int[]{R.id.tv_price1, R.id.tv_price2, R.id.tv_price3};

    public FollowShopAdapter() {
        super(R.layout.item_follow_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowShop item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext).load(item.getImage()).placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(iv);

        MaxWidthTextView tvName = helper.getView(R.id.tv_name);
        tvName.setCustomText(item.getName());

        String fansNum = item.getFansNum();
        SpannableString fansStr = new SpannableString(Utils.getString(R.string.hblive_recommend_fans, fansNum));
        // Bolds the first fansNum.length() characters, so the count is expected at the start of
        // the formatted text. For example, "120" bolds indices 0 to 2. fansNum must not be null.
        // The goods count below follows the same rule.
        fansStr.setSpan(new StyleSpan(Typeface.BOLD), 0, fansNum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_fans_num, fansStr);

        String goodsNum = item.getGoodsNum();
        SpannableString goodsStr = new SpannableString(Utils.getString(R.string.hblive_recommend_goods, goodsNum));
        goodsStr.setSpan(new StyleSpan(Typeface.BOLD), 0, goodsNum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_goods_num, goodsStr);

        List<FollowGoods> goodsList = item.getGoodsList();
        // An empty list shows the placeholder text and hides the whole strip. A null list throws.
        if (goodsList.isEmpty()) {
            helper.setVisible(R.id.tv_goods_empty, true);
            helper.setVisible(R.id.ll_goods, false);
        } else {
            helper.setVisible(R.id.tv_goods_empty, false);
            helper.setVisible(R.id.ll_goods, true);
            int size = goodsList.size();
            for (int i = 0; i < size; i++) {
                FollowGoods goods = goodsList.get(i);
                // Each filled slot is made visible again, because a recycled card may have had it
                // hidden for a shorter list.
                helper.setVisible(ID_GOODS[i], true);

                ImageView ivGoods = helper.getView(ID_IMAGE[i]);
                Glide.with(mContext).load(goods.getImage()).placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(ivGoods);
                helper.setText(ID_NAME[i], goods.getName());

                // For a text of length 6 with the dot at index 3, the first character shrinks to
                // 76% and indices 4 to 5 shrink to 88%.
                String price = Utils.getString(R.string.my_price_prefix, goods.getPrice());
                SpannableString priceStr = new SpannableString(price);
                // 第一个字符的字体大小的比例
                priceStr.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // 小数点后的字体比例
                int index = price.indexOf(".");
                if (index != -1) {
                    priceStr.setSpan(new RelativeSizeSpan(0.88f), index + 1, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                helper.setText(ID_PRICE[i], priceStr);
            }
            // 没有三个，则隐藏剩下的
            for (int i = goodsList.size(); i < ID_GOODS.length; i++) {
                helper.setVisible(ID_GOODS[i], false);
            }
        }
        // Slot taps arrive with the card's position. The view id, ll_goods1 to ll_goods3, tells
        // which goods-list entry, index 0 to 2, was tapped.
        helper.addOnClickListener(R.id.fl_container, R.id.ll_goods1, R.id.ll_goods2, R.id.ll_goods3, R.id.iv_delete);
    }
}
