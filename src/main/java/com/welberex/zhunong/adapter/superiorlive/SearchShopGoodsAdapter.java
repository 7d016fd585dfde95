/*
 * Binds GoodsBean rows for a shop's goods search results. Each row shows a picture, a title with
 * its self label, a row of label tags that stops before it would overflow the screen, a styled
 * current price, a struck-through original price and a bolded sold count. All of this is done per
 * row in convert.
 */
package com.welberex.zhunong.adapter.superiorlive;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.GoodsBean;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.view.TitleLayout;

/**
 * 店铺搜索商品列表
 */
public class SearchShopGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public SearchShopGoodsAdapter() {
        super(R.layout.item_search_shop_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean bean) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        Glide.with(mContext).load(bean.getPic())
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80)
                .into(ivPic);

        //商品名称
        TitleLayout title = holder.getView(R.id.layout_title);
        title.setText(bean.getGoodsName(), bean.getSelfLabelId());
        // 标签
        LinearLayout llLabel = holder.getView(R.id.ll_tags);
        // Rows are recycled, so the previous bean's tags are removed before new ones are added.
        llLabel.removeAllViews();
        if (bean.getLabel() != null) {// 有标签的
            int margin = ScreenUtils.dp2px(mContext, 5);
            // width starts at 128dp, room kept for the rest of the row, and grows with each tag.
            // The first tag that would push the total past the screen width is dropped, along with
            // every tag after it.
            int width = ScreenUtils.dp2px(mContext, 128);
            if (bean.getLabel() != null) {
                for (int i = 0; i < bean.getLabel().size(); i++) {
                    // Inflated with no parent, so the tag layout's own root params are not
                    // applied. The first tag gets LinearLayout defaults from addView; later tags
                    // get explicit params with the gap as their left margin.
                    @SuppressLint("InflateParams") TextView tvSales = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_sales, null);
                    tvSales.setText(bean.getLabel().get(i));
                    // 计算文本的widthpx
                    int wid = ScreenUtils.getTextWidth(bean.getLabel().get(i), tvSales.getPaint()) + margin * 2;  // margin
                    int mWidth = wid;
                    if (i != 0) {
                        mWidth += margin;
                    }
                    width += mWidth;
                    // 如果宽度超屏了，不在添加TextView
                    if (width > ScreenUtils.getScreenWidth()) {
                        break;
                    }
                    llLabel.addView(tvSales);
                    if (i != 0) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params.leftMargin = margin;
                        tvSales.setLayoutParams(params);
                    }
                }
            }
        }

        //现价
        SpannableString sbPrice = new SpannableString(String.format("¥%s",bean.getPrice()));
        //第一个参数是字号倍数，第二个参数是起始位置，第三个参数是终止位置
        sbPrice.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Shrinks the last two characters whatever they are. "¥19.90" shrinks "90", while "¥5" is
        // only two characters long, so the whole string shrinks.
        sbPrice.setSpan(new RelativeSizeSpan(0.76f), sbPrice.length()-2, sbPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_price, sbPrice);
        //原价
        SpannableString sbOPrice = new SpannableString(String.format("¥%s",bean.getOriginalPrice()));
        //第一个参数是StrikethroughSpan实例，第二个参数是起始位置，第三个参数是终止位置
        sbOPrice.setSpan(new StrikethroughSpan(), 0, sbOPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_oprice, sbOPrice);
        //已售件数
        String sd = String.format("已售%s件",bean.getVirtualSales());
        SpannableString sb = new SpannableString(sd);
        // With this format "售" is always at index 1, so the bold span covers exactly the number
        // before the final "件". For 36 the text "已售36件" bolds indices 2..4.
        int index = sd.indexOf("售");
        if (index > 0) {
            //第一个参数是StyleSpan实例，第二个参数是起始位置(包括)，第三个参数是终止位置(不包括)
            sb.setSpan(new StyleSpan(Typeface.BOLD), index + 1, sd.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.setText(R.id.tv_sold_number, sb);
    }

}
