/*
 * Binds one shop row of the mall home list: the shop's head image and name, a "fans | goods" line
 * with both counts in bold, and up to three preview goods from the shop's attach list, each with
 * picture, name and a price formatted by TextViewTools. Rows are recycled, so every bind sets the
 * visibility of all three goods slots instead of relying on layout defaults. Taps on the shop
 * button and on each goods slot are registered as child clicks. The owning screen receives them
 * through the adapter's item-child click listener and tells them apart by view id.
 */
package com.welberex.zhunong.adapter.mall.home;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.MallHomeBean;
import com.welberex.zhunong.utils.TextViewTools;

public class MallHomeAdapter extends BaseQuickAdapter<MallHomeBean.ShopBean.DataBean, BaseViewHolder> {

    public MallHomeAdapter() {
        super(R.layout.adapter_mall_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallHomeBean.ShopBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_shop);
        Glide.with(mContext)
                .load(item.getShopHeadimage())
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(imageView);
        helper.setText(R.id.tv_shop, item.getShopName());

        String fansNum = item.getFansNum();
        String goodsNum = item.getGoodsNum();

        // "粉丝 | " is five characters and "件宝贝" three, so the goods count always ends three
        // characters before the end of the string.
        String source = fansNum + "粉丝 | " + goodsNum + "件宝贝";

        // Bold the fans count and the goods count
        SpannableString ss2 = new SpannableString(source);
        ss2.setSpan(new StyleSpan(Typeface.BOLD), 0,
                fansNum.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Example: fansNum "12" and goodsNum "5" give "12粉丝 | 5件宝贝" of length 11. The first span
        // covers [0, 2), and this one covers [11 - 3 - 1, 11 - 3) = [7, 8), which is the "5".
        ss2.setSpan(new StyleSpan(Typeface.BOLD), source.length() - 3 - goodsNum.length(),
                source.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_shop_info, ss2);

        ImageView imageView1 = helper.getView(R.id.iv_goods_pic1);
        ImageView imageView2 = helper.getView(R.id.iv_goods_pic2);
        ImageView imageView3 = helper.getView(R.id.iv_goods_pic3);

        // Slot n is shown only when the list has more than n entries, so a shop with two goods
        // shows slots one and two and hides the third. A null or empty list hides all three. The
        // else branches matter because a recycled row may still show slots from a previous shop.
        if (item.getAttach() != null && item.getAttach().size() > 0) {
            MallHomeBean.ShopBean.DataBean.AttachBean goods1 = item.getAttach().get(0);
            helper.setVisible(R.id.ll_goods1, true);
            Glide.with(mContext)
                    .load(goods1.getPic())
                    .centerCrop()
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80)
                    .into(imageView1);
            helper.setText(R.id.tv_goods_name1, goods1.getGoodsName());
            helper.setText(R.id.tv_goods_price1, TextViewTools.getMoneyFloatString(goods1.getGoodsPrice()));
        }else {
            helper.setVisible(R.id.ll_goods1, false);
        }
        if (item.getAttach() != null && item.getAttach().size() > 1) {
            MallHomeBean.ShopBean.DataBean.AttachBean goods1 = item.getAttach().get(1);
            helper.setVisible(R.id.ll_goods2, true);
            Glide.with(mContext)
                    .load(goods1.getPic())
                    .centerCrop()
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80)
                    .into(imageView2);
            helper.setText(R.id.tv_goods_name2, goods1.getGoodsName());
            helper.setText(R.id.tv_goods_price2, TextViewTools.getMoneyFloatString(goods1.getGoodsPrice()));
        }else {
            helper.setVisible(R.id.ll_goods2, false);
        }
        if (item.getAttach() != null && item.getAttach().size() > 2) {
            MallHomeBean.ShopBean.DataBean.AttachBean goods1 = item.getAttach().get(2);
            helper.setVisible(R.id.ll_goods3, true);
            Glide.with(mContext)
                    .load(goods1.getPic())
                    .centerCrop()
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80)
                    .into(imageView3);
            helper.setText(R.id.tv_goods_name3, goods1.getGoodsName());
            helper.setText(R.id.tv_goods_price3, TextViewTools.getMoneyFloatString(goods1.getGoodsPrice()));
        }else {
            helper.setVisible(R.id.ll_goods3, false);
        }
        helper.addOnClickListener(R.id.btn_shop);
        helper.addOnClickListener(R.id.ll_goods1);
        helper.addOnClickListener(R.id.ll_goods2);
        helper.addOnClickListener(R.id.ll_goods3);
    }
}
