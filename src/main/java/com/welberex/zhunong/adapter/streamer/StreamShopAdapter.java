/*
 * Shows shop cards, each with a logo, a name, bold fan and goods counts, and up to three goods
 * previews. Each card's state comes from LiveUtils.checkShopBuy(shop, mIsAllGoods), used in the
 * same way for drawing and for clicks. When it is true, the card is drawn at half opacity and a
 * click shows a toast. Otherwise the click hands the Shop to OnShopItemClickListener.
 */
package com.welberex.zhunong.adapter.streamer;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.bean.streamer.Shop;
import com.welberex.zhunong.utils.LiveUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.MaxWidthTextView;

import java.util.List;

public class StreamShopAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * These four arrays run in parallel. The same index i picks the container, image, name and
     * price views of one preview slot.
     */
    private static final int[] ID_GOODS = {R.id.ll_goods1, R.id.ll_goods2, R.id.ll_goods3};
    private static final int[] ID_IMAGE = {R.id.iv_goods1, R.id.iv_goods2, R.id.iv_goods3};
    private static final int[] ID_NAME = {R.id.tv_name1, R.id.tv_name2, R.id.tv_name3};
    private static final int[] ID_PRICE = {R.id.tv_price1, R.id.tv_price2, R.id.tv_price3};
    private boolean mIsAllGoods;

    private OnShopItemClickListener mListener;

    public StreamShopAdapter(boolean isAllGoods) {
        super(R.layout.item_stream_shop);
        mIsAllGoods = isAllGoods;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Shop item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(iv);
        MaxWidthTextView tvShopName = helper.getView(R.id.tv_name);
        tvShopName.setCustomText(item.getName());
        String fansNum = item.getFansNum();
        SpannableString fansSS = new SpannableString(Utils.getString(R.string.hblive_recommend_fans, fansNum));
        // Bolds the first fansNum.length() characters of the formatted text. For example, a count
        // of "12" bolds characters 0 and 1.
        fansSS.setSpan(new StyleSpan(Typeface.BOLD), 0, fansNum.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_fans_num, fansSS);

        String goodsNum = item.getGoodsNum();
        SpannableString goodsSS = new SpannableString(Utils.getString(R.string.hblive_recommend_goods, goodsNum));
        goodsSS.setSpan(new StyleSpan(Typeface.BOLD), 0, goodsNum.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_goods_num, goodsSS);

        List<Goods2> goodsList = item.getGoodsList();
        int goodsSize = goodsList.size();
        for (int i = 0; i < goodsSize; i++) {
            Goods2 goods = goodsList.get(i);
            helper.setVisible(ID_GOODS[i], true);
            ImageView ivGoods = helper.getView(ID_IMAGE[i]);
            Glide.with(mContext)
                    .load(goods.getImage())
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80)
                    .into(ivGoods);
            helper.setText(ID_NAME[i], goods.getName());
            // Example: "¥12.50". The ¥ sign (character 0) is drawn at 0.76 size. The "." is at
            // index 3, so "50" (index 4 to the end) is drawn at 0.92. Without a ".", only the sign
            // is made smaller.
            String price = "¥" + goods.getPrice();
            SpannableString priceSS = new SpannableString(price);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.76f);
            priceSS.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            int index = price.indexOf(".");
            if (index != -1) {
                sizeSpan = new RelativeSizeSpan(0.92f);
                priceSS.setSpan(sizeSpan, index + 1, priceSS.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            helper.setText(ID_PRICE[i], priceSS);
        }
        // Slots with no goods are hidden again, because a recycled row may still show an earlier
        // shop's previews. With one goods item, slots 1 and 2 are hidden.
        for (int i = goodsList.size(),j = ID_GOODS.length; i < j; i++) {
            helper.setVisible(ID_GOODS[i], false);
        }
        // This is the same check onItemClick uses, so a faded card is exactly one that only shows
        // the toast when clicked.
        helper.itemView.setAlpha(LiveUtils.checkShopBuy(item,mIsAllGoods) ? 0.5f : 1f);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Shop shop = mData.get(position);
        if (LiveUtils.checkShopBuy(shop, mIsAllGoods)) {
            ToastUtils.showShortToast("购买该店铺商品后可以选择");
        }else {
            if (mListener != null) {
                mListener.onShopClick(shop);
            }
        }
    }

    public void setOnShopItemClickListener(OnShopItemClickListener listener) {
        mListener = listener;
    }

    public interface OnShopItemClickListener {
        void onShopClick(Shop shop);
    }
}
